/*
 * Callbacks a settings screen offers: fragment switching, fingerprint display, device-reset
 * navigation.
 */
package app.member.adapter;

import androidx.fragment.app.Fragment;

public interface SettingsNavigator {
    void setFragment(Fragment fragment);
    void showFingerPrint();
    void resetDevicelaunchLoginActivity();
}
