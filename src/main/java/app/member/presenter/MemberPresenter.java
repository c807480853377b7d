/*
 * Sits between a ProfileView screen and a MemberDataStore. Each call reads or writes through the
 * data store, and for allergies, preferences and photo changes it hands the result to the screen.
 * UpdatePreferencesTask runs a setting change off the main thread, saving it locally first and
 * then trying the server. The AppState pref-updated flag links these steps: it stays set until a
 * server push succeeds, so it records that local changes have not been sent.
 */
package app.member.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import java.util.List;
import java.util.Map;

import app.appointment.state.AppState;
import app.common.util.AppUtils;
import app.common.util.Logger;
import app.member.adapter.ProfileView;
import app.member.data.MemberDataStore;

import org.kp.tpmg.preventivecare.alpha.model.json.MbrInfoJsonObj;

public class MemberPresenter implements MemberContract {

    public final Context context;
    public ProfileView screen;
    public MemberDataStore dataSource;

    public MemberPresenter(Context context, ProfileView screen, MemberDataStore dataSource) {
        this.context = context;
        this.screen = screen;
        this.dataSource = dataSource;
    }

    /**
     * Inner class so it can use the presenter's context and dataSource fields.
     */
    public class UpdatePreferencesTask extends AsyncTask<Void, Void, Void> {

        public String name;
        public String userid;
        public boolean isChecked;

        public UpdatePreferencesTask(String name, String userid, boolean isChecked) {
            this.name = name;
            this.userid = userid;
            this.isChecked = isChecked;
        }

        @Override
        public Void doInBackground(Void... v) {
            dataSource.updateSettings(context, name, userid, isChecked);
            // The push is skipped when there is no network, and the flag set by updateSettings
            // stays true.
            if (AppUtils.isNetworkAvailable(context) && AppState.getInstance().isPrefUpdated()) {
                if (dataSource.updatePrefsToServer(context)) {
                    AppState.getInstance().setPrefUpdated(false);
                    Logger.info("Member Pref updated to server");
                } else {
                    // Marks the preferences as unsent again after a failed push.
                    AppState.getInstance().setPrefUpdated(true);
                    Logger.error("Member Pref update to server failed");
                }
            }
            return null;
        }
    }

    @Override
    public void getAllergies(Context context, String memberRxId) {
        List<String> data = dataSource.getAllergiesFromDB(context, memberRxId);
        screen.setAllergies(data);
    }

    /**
     * Builds up to two uppercase letters: ("ada", "lovelace") gives "AL" and (null, "smith") gives
     * "S". Any name that is not null needs at least one character for substring(0, 1).
     */
    @Override
    public String getInitialsToDisplay(String firstname, String lastname) {
        StringBuilder initialString = new StringBuilder();
        if (firstname != null && lastname != null) {
            initialString.append(firstname.substring(0, 1).toUpperCase());
            initialString.append(lastname.substring(0, 1).toUpperCase());
        }
        if (firstname == null) {
            initialString.append(lastname.substring(0, 1).toUpperCase());
        } else if (lastname == null) {
            initialString.append(firstname.substring(0, 1).toUpperCase());
        }
        return initialString.toString();
    }

    @Override
    public void getMemberPreferences(Context context) {
        Map<String, MbrInfoJsonObj> data = dataSource.getMemberPreferencesFromDB(context);
        screen.setPushNotification(data);
    }

    @Override
    public Bitmap getUserPhoto(Context context, String memberRxRecId) {
        return dataSource.getUserPhotoFromDB(context, memberRxRecId);
    }

    @Override
    public boolean isPregnancySubscribed(Context context, String memberRxId) {
        return dataSource.isPregnancySubscribed(context, memberRxId);
    }

    @Override
    public boolean removeUserImage(Context context, String memberRxRecId) {
        Boolean isPhotoRemoved  = dataSource.removeUserImageFromDB(context, memberRxRecId);
        // The screen is refreshed whether or not a file was removed.
        screen.setUserImage();
        return isPhotoRemoved;
    }

    @Override
    public void setUserPhoto(Context context, String userPhotoPath, Bitmap cellBitmap) {
        // The id becomes the file name, so id 42 is saved as user_42.jpg, the same name
        // getUserPhoto reads back.
        dataSource.setUserPhoto(context, userPhotoPath, "user_" + userPhotoPath + ".jpg", cellBitmap);
        screen.setUserImage();
    }
}
