package app.fingerprint;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;

import org.kp.kpsecurity.FingerprintPrefs;
import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.utilities.PreferenceStore;

import app.common.util.AlertDialogWrapper;
import app.fingerprint.res.FingerprintInitializer;

/**
 * Fingerprint sign-in for the signed-in user: whether the device and the user can use it, the
 * user's choice, the password kept encrypted for it, and the alerts shown when it is locked out.
 */
public final class FingerprintHelper {

    private static final String PREFS = "authcodePref";
    private static final String KEY_USER = "fingerprintUser";
    private static final String KEY_PASSWORD = "fingerprintPassword";

    private static AlertDialogWrapper alertDialog;

    private FingerprintHelper() {
    }

    /** The device has a secure lock screen and a fingerprint sensor with a fingerprint enrolled. */
    public static boolean isDeviceEligibleForFingerprintOptIn(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && FingerprintPrefs.isLockScreenSecured(context)
                && FingerprintPrefs.isFingerprintAvailable(context)
                && FingerprintPrefs.isFingerprintEnrolled(context);
    }

    /** Opt-in is possible, the user opted in and their credentials are kept. */
    public static boolean isDeviceEligibleForFingerprintSignIn(Context context) {
        return isDeviceEligibleForFingerprintOptIn(context)
                && PreferenceStore.getInstance(context, PREFS).getBoolean("FINGERPRINT_OPTED_IN", false)
                && isCredentialsSaved(context);
    }

    /** Records the user's fingerprint decision. */
    public static void setFingerprintSignInForUser(Context context, boolean optedIn) {
        PreferenceStore prefs = PreferenceStore.getInstance(context, PREFS);
        prefs.putBoolean("FINGERPRINT_DECISION_TAKEN", true, true);
        prefs.putBoolean("FINGERPRINT_OPTED_IN", optedIn, true);
    }

    /** Keeps the password, encrypted, for the user name stored at sign-on. */
    public static void encryptAndStorePassword(Context context, String password) {
        String userName = PreferenceStore.getInstance(context, PREFS).getString("userName", null);
        FingerprintPrefs.INSTANCE.encryptData(KEY_USER, userName, context);
        FingerprintPrefs.INSTANCE.encryptData(KEY_PASSWORD, password, context);
    }

    /** The password kept for userName, or null when none is kept for that user. */
    public static String getDecryptedPassword(Context context, String userName) {
        String storedUser = FingerprintPrefs.INSTANCE.decryptData(KEY_USER, context);
        if (userName == null || !userName.equalsIgnoreCase(storedUser)) {
            return null;
        }
        String password = FingerprintPrefs.INSTANCE.decryptData(KEY_PASSWORD, context);
        return password.isEmpty() ? null : password;
    }

    public static boolean isCredentialsSaved(Context context) {
        return !FingerprintPrefs.INSTANCE.decryptData(KEY_PASSWORD, context).isEmpty();
    }

    /**
     * Forgets the kept credentials and the user's decision, and deletes the fingerprint key, so
     * fingerprint sign-in has to be set up again.
     */
    public static void resetAndPurgeKeyStore(Context context) {
        FingerprintPrefs.INSTANCE.encryptData(KEY_USER, null, context);
        FingerprintPrefs.INSTANCE.encryptData(KEY_PASSWORD, null, context);
        PreferenceStore prefs = PreferenceStore.getInstance(context, PREFS);
        prefs.putBoolean("FINGERPRINT_DECISION_TAKEN", false, true);
        prefs.putBoolean("FINGERPRINT_OPTED_IN", false, true);
        FingerprintInitializer.deleteKey();
    }

    /** Turns fingerprint sign-in off for the user (the settings switch): the choice is kept as no. */
    public static void disableFingerprintFromSettings(Context context) {
        resetAndPurgeKeyStore(context);
        setFingerprintSignInForUser(context, false);
    }

    public static void dismissAlertDialog() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismissDialog();
        }
        alertDialog = null;
    }

    /** Three fingerprints in a row were not recognized. */
    public static void showLocalThresholdReachedMessage(Activity activity, DialogInterface.OnClickListener listener) {
        showAlert(activity, activity.getString(R.string.dialog_fingerprint_local_threshold_reached_message), listener);
    }

    /** The sensor locked itself after too many attempts. */
    public static void showGlobalThresholdReachedMessage(Activity activity, DialogInterface.OnClickListener listener) {
        showAlert(activity, activity.getString(R.string.dialog_fingerprint_sign_in_turned_off_message), listener);
    }

    private static void showAlert(Activity activity, String message, DialogInterface.OnClickListener listener) {
        alertDialog = new AlertDialogWrapper(activity, activity.getString(R.string.dialog_title_fingerprint_sign_in),
                message, activity.getString(R.string.ok_text), listener, null, null);
        alertDialog.showDialog();
    }
}
