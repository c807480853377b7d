/*
 * Implements MemberDataStore by passing database reads and writes to the AppointmentQueries
 * instance and the server push to the DataDownloadManager instance. Photos are handled as files
 * named user_<id>.jpg in the app's files directory. updateSettings also sets the AppState
 * pref-updated flag, which later decides whether a server push is tried.
 */
package app.member.data;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.util.List;
import java.util.Map;

import app.appointment.state.AppState;
import app.common.util.AppUtils;
import app.common.util.Logger;
import app.database.AppointmentQueries;
import app.download.DataDownloadManager;

import org.kp.tpmg.preventivecare.alpha.model.json.MbrInfoJsonObj;

public class MemberDataStoreImpl implements MemberDataStore {

    @Override
    public List<String> getAllergiesFromDB(Context context, String memberRxId) {
        return getDataBaseUtilInstance(context).getAllergies(memberRxId);
    }

    /**
     * Each call fetches the instance through AppointmentQueries.getInstance; this class keeps no
     * reference of its own.
     */
    public AppointmentQueries getDataBaseUtilInstance(Context context) {
        return AppointmentQueries.getInstance(context);
    }

    @Override
    public Map<String, MbrInfoJsonObj> getMemberPreferencesFromDB(Context context) {
        return getDataBaseUtilInstance(context).getMemberPreferences();
    }

    public DataDownloadManager getServiceDelegateInstance(Context context) {
        return DataDownloadManager.getInstance(context);
    }

    @Override
    public Bitmap getUserPhotoFromDB(Context context, String memberRxId) {
        File file = new File(context.getFilesDir(), "user_" + memberRxId + ".jpg");
        if (file.exists()) {
            return AppUtils.loadBitMapFromFile(context, "user_" + memberRxId + ".jpg");
        }
        return null;
    }

    @Override
    public boolean isPregnancySubscribed(Context context, String memberRxId) {
        return getDataBaseUtilInstance(context).isPregnancySubscribed(context, memberRxId);
    }

    @Override
    public boolean removeUserImageFromDB(Context context, String memberRxRecId) {
        File file = new File(context.getFilesDir(), "user_" + memberRxRecId + ".jpg");
        // Returns false when no file exists or the delete fails, and true only when a file was
        // actually removed.
        return file.exists() && file.delete();
    }

    @Override
    public void setUserPhoto(Context context, String path, String fileName, Bitmap cellBitmap) {
        // The bitmap is saved under fileName, which MemberPresenter builds as user_<id>.jpg so
        // that getUserPhotoFromDB can find it again.
        AppUtils.saveBitMapFile(context, fileName, cellBitmap);
    }

    @Override
    public boolean updatePrefsToServer(Context context) {
        return getServiceDelegateInstance(context).updatePrefsToServer(context);
    }

    @Override
    public void updateSettings(Context context, String name, String userid, boolean isChecked) {
        Logger.info("Changed " + name + " of " + userid + " to " + isChecked);
        getDataBaseUtilInstance(context).updateSettings(name, userid, isChecked);
        // Setting the flag after the database write marks the local preferences as not yet sent to
        // the server.
        AppState.getInstance().setPrefUpdated(true);
    }
}
