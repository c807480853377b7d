/*
 * Declares the member data operations a presenter needs: reading allergies, preferences and
 * photos, saving or removing a photo, changing a setting, pushing preferences to the server and
 * checking a pregnancy subscription.
 */
package app.member.data;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.List;
import java.util.Map;

import org.kp.tpmg.preventivecare.alpha.model.json.MbrInfoJsonObj;

public interface MemberDataStore {

    List<String> getAllergiesFromDB(Context context, String userid);

    Map<String, MbrInfoJsonObj> getMemberPreferencesFromDB(Context context);

    Bitmap getUserPhotoFromDB(Context context, String memberRxRecId);

    void setUserPhoto(Context context, String path, String fileName, Bitmap cellBitmap);

    boolean removeUserImageFromDB(Context context, String memberRxRecId);

    /**
     * MemberPresenter reads the boolean result as whether the server update succeeded.
     */
    boolean updatePrefsToServer(Context context);

    void updateSettings(Context context, String name, String userid, boolean isChecked);

    boolean isPregnancySubscribed(Context context, String memberRxId);
}
