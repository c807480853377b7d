/*
 * Declares reads for the saved member profile list and a member's photo; ProfilePresenter
 * implements them.
 */
package app.member.presenter;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.List;

import org.kp.tpmg.preventivecare.alpha.model.json.MbrInfoJsonObj;

public interface ProfileSource {
    List<MbrInfoJsonObj> getProfileList(Context context);

    Bitmap getUserPhoto(Context context, String memberRxRecId);
}
