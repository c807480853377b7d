package epic.mychart.android.library.utilities;

import android.content.Context;

import androidx.annotation.Nullable;

import epic.mychart.android.library.prelogin.WebServer;

/**
 * The device's secondary sign-ins (passcode and biometric): whether the current organization
 * offers them, and their removal for one organization or for all.
 */
public final class LoginRemovalUtils {

    private LoginRemovalUtils() {
    }

    /**
     * The current organization offers sign-in with a passcode or biometrics.
     */
    public static boolean isSecondaryLoginEnabled() {
        WebServer server = WebServer.currentServer;
        return server != null && server.isSecondaryLoginEnabled();
    }

    public static boolean isPasscodeEnabled() {
        return isSecondaryLoginEnabled();
    }

    public static boolean isBiometricEnabled() {
        return isSecondaryLoginEnabled();
    }

    public static void removePasscodeLogin(Context context, @Nullable String orgId) {
        AppPreferences.removePasscodeLogin(orgId);
    }

    /**
     * The current organization's passcode sign-in.
     */
    public static void removePasscodeLogin(Context context) {
        WebServer server = WebServer.currentServer;
        if (server != null) {
            removePasscodeLogin(context, server.getOrgId());
        }
    }

    public static void removeBiometricLogin(Context context, @Nullable String orgId) {
        AppPreferences.removeBiometricLogin(orgId);
    }

    /**
     * The organization's passcode and biometric sign-ins.
     */
    public static void removeSecondaryLoginForOrg(Context context, String orgId) {
        removePasscodeLogin(context, orgId);
        removeBiometricLogin(context, orgId);
    }

    public static void removeAllSecondaryLogins(Context context) {
        AppPreferences.removePasscodeLogin(null);
        AppPreferences.removeBiometricLogin(null);
    }
}
