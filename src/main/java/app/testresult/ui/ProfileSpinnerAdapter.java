/*
 * Spinner adapter that renders each member profile as a row with the full name and a rounded
 * photo, using one row layout for both the closed spinner and its drop-down list. getView and
 * getDropDownView both delegate to getCustomView. getCustomView recycles convertView when given,
 * fills in the name from the first and last names, and loads the member photo by image URI and
 * MRN, falling back to a bundled profile drawable. The item count comes from the list passed in,
 * which is also handed to ArrayAdapter.
 */
package app.testresult.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import app.testresults.TestResultDrawableRes;
import app.testresults.TestResultIdRes;
import app.testresults.TestResultLayoutIds;
import app.testresults.util.TestResultsUtils;

import org.kp.tpmg.preventivecare.alpha.model.ProfileDropDownData;

public class ProfileSpinnerAdapter extends ArrayAdapter<ProfileDropDownData> {

    private final Context context;
    private ArrayList<ProfileDropDownData> profiles;

    public ProfileSpinnerAdapter(Context context, int textViewResourceId, ArrayList<ProfileDropDownData> objects, int lastPos) {
        super(context, textViewResourceId, objects);
        this.context = context;
        this.profiles = objects;
    }

    @Override
    public int getCount() {
        return profiles.size();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent, true);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent, false);
    }

    /**
     * Runs on every bind, so the font and photo lookups repeat each time a row is shown.
     */
    public View getCustomView(final int position, View convertView, ViewGroup parent, boolean dropdown) {
        View spinnerView;

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            spinnerView = inflater.inflate(TestResultLayoutIds.test_result_spinner_row_item, parent, false);
        } else {
            spinnerView = convertView;
        }

        ProfileDropDownData profileDropDownData = profiles.get(position);
        TextView memberName  = (TextView) spinnerView.findViewById(TestResultIdRes.testResult_MemberNameLst);
        ImageView memberImage = (ImageView) spinnerView.findViewById(TestResultIdRes.testResult_MemberImageLst);
        memberName.setTypeface(TestResultsUtils.setFontStyle(context, "Roboto-Regular.ttf"));

        // The two name parts are always joined with a single space, even when one of them is
        // blank.
        String userName = TestResultsUtils.handleStrNull(profileDropDownData.getMemberFirstName())
                + " " + TestResultsUtils.handleStrNull(profileDropDownData.getMemberLastName());

        memberName.setText(userName);

        Bitmap userImage = TestResultsUtils.getUserPhotoFromMRN(context, profileDropDownData.getMemberImageUri(), profileDropDownData.getMemberMRN());
        // A null photo selects the default profile drawable, and either bitmap then goes through
        // the same rounding.
        if(userImage == null){
            Bitmap profileImage = BitmapFactory.decodeResource(context.getResources(),TestResultDrawableRes.profile_image);
            memberImage.setImageBitmap(TestResultsUtils.getRoundedRectBitmap(profileImage));
        } else {
            memberImage.setImageBitmap(TestResultsUtils.getRoundedRectBitmap(userImage));
        }

        return spinnerView;
    }
}
