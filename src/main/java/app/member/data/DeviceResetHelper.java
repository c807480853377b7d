/*
 * Gathers profile-screen helpers that work through a Context: reading saved member profiles from
 * the appointment database, loading a member's photo from app storage, checking fingerprint
 * eligibility and resetting the device. Outcomes the caller must react to come back through
 * HomeNavigator.Listener callbacks instead of return values.
 */
package app.member.data;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.util.List;

import app.appointment.state.AppState;
import app.common.util.AppUtils;
import org.kp.tpmg.preventivecare.alpha.utilities.PreferenceStore;
import app.database.AppointmentQueries;
import app.data.facade.DataServiceFacade;
import app.fingerprint.FingerprintHelper;

import org.kp.tpmg.preventivecare.alpha.model.json.MbrInfoJsonObj;

public class DeviceResetHelper implements HomeNavigator {

    public final AppointmentQueries getDbUtil(Context context) {
        return AppointmentQueries.getInstance(context);
    }

    /**
     * Calls onFingerPrintEnabled only when the device is eligible; otherwise the listener hears
     * nothing.
     */
    public void checkFingerPrintPermissions(Context context, HomeNavigator.Listener listener) {
        boolean eligibleForFingerprintOptIn = FingerprintHelper.isDeviceEligibleForFingerprintOptIn(context);
        if (eligibleForFingerprintOptIn) {
            listener.onFingerPrintEnabled();
        }
    }

    public List<MbrInfoJsonObj> getProfileListData(Context context) {
        return getDbUtil(context).getProfileListData();
    }

    public Bitmap getUserPhoto(Context context, String userId) {
        // The photo is stored in the app's files directory as user_<id>.jpg, so id 42 maps to
        // user_42.jpg. Returns null when that file does not exist.
        File file = new File(context.getFilesDir(), "user_" + userId + ".jpg");
        if (file.exists()) {
            return AppUtils.loadBitMapFromFile(context, "user_" + userId + ".jpg");
        }
        return null;
    }

    /**
     * Deactivates the device through the data facade, reloads CSS, sets two flags in the
     * authcodePref store and sets both lock times to Long.MAX_VALUE. Only then does it ask the
     * listener to navigate, so the next screen sees the reset state.
     */
    public void resetDeviceData(Context context, HomeNavigator.Listener listener) {
        DataServiceFacade.getInstance(context).deactivateDevice(context);
        AppUtils.loadCSS(context);
        PreferenceStore.getInstance(context, "authcodePref").putBoolean
                ("updatetosha", true, false);
        PreferenceStore.getInstance(context, "authcodePref").putBoolean("appfirstlaunch", true, false);
        AppState.getInstance().setDownloadActivityScreenDisplay(true);
        AppState.getInstance().setOldLockTime(Long.MAX_VALUE);
        AppState.getInstance().setNewLockTime(Long.MAX_VALUE);
        listener.navigateToHomeFragment();
    }
}
