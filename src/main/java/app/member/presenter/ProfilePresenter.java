/*
 * Drives the settings screen through SettingsNavigator and hands data and device work to a
 * DeviceResetHelper that it creates itself. It passes itself as the HomeNavigator.Listener, so the
 * helper's callbacks return here and become view calls. Fingerprint eligibility shows the
 * fingerprint option, and a finished device reset launches the login reset.
 */
package app.member.presenter;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.fragment.app.Fragment;

import java.util.List;

import app.member.adapter.SettingsNavigator;
import app.member.data.DeviceResetHelper;
import app.member.data.HomeNavigator;

import org.kp.tpmg.preventivecare.alpha.model.json.MbrInfoJsonObj;

public class ProfilePresenter implements ProfileSource, HomeNavigator.Listener {

    public DeviceResetHelper deviceReset = new DeviceResetHelper();
    public SettingsNavigator view;

    public ProfilePresenter(SettingsNavigator view) {
        this.view = view;
    }

    public void addFragment(Fragment fragment) {
        view.setFragment(fragment);
    }

    public void checkWeatherToDisplayFingerPrintLayout(Context context) {
        deviceReset.checkFingerPrintPermissions(context, ProfilePresenter.this);
    }

    /**
     * resetDeviceData completes its reset steps before navigateToHomeFragment tells the view to
     * relaunch.
     */
    public void deactivateDevice(Context context) {
        deviceReset.resetDeviceData(context, this);
    }

    @Override
    public List<MbrInfoJsonObj> getProfileList(Context context) {
        return deviceReset.getProfileListData(context);
    }

    @Override
    public Bitmap getUserPhoto(Context context, String memberRxId) {
        return deviceReset.getUserPhoto(context, memberRxId);
    }

    @Override
    public void navigateToHomeFragment() {
        view.resetDevicelaunchLoginActivity();
    }

    @Override
    public void onFingerPrintEnabled() {
        view.showFingerPrint();
    }
}
