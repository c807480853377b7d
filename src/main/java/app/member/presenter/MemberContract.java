/*
 * Lists what a member profile screen asks its presenter for. Allergies and preferences come back
 * through the screen, while initials, photo handling and pregnancy subscription status are
 * returned directly.
 */
package app.member.presenter;

import android.content.Context;
import android.graphics.Bitmap;

public interface MemberContract {
    void getAllergies(Context context, String userId);

    String getInitialsToDisplay(String firstName, String memberRxLastName);

    void getMemberPreferences(Context context);

    Bitmap getUserPhoto(Context context, String memberRxRecId);

    void setUserPhoto(Context context, String userPhotoPath, Bitmap cellBitmap);

    boolean removeUserImage(Context context, String memberRxRecId);

    boolean isPregnancySubscribed(Context context, String memberRxId);
}
