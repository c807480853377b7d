/*
 * Shows a screen of photo-taking tips with an attach button that opens AttachMediaSheet. When a
 * permission callback reports a grant for the matching request code, the fragment starts the
 * camera, an image picker or a gallery chooser. Whatever those activities return is not processed
 * here but handed to the host activity as its own result, after which the activity finishes. The
 * camera path first stores a timestamp in AppState and builds an ImageContentProvider URI from it,
 * which the camera writes to; a second timestamp goes to ServiceUrls.newImageTag. The attach
 * button is hidden when the arguments report three attachments.
 */
package app.appointment.booking.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import analytics.Analytics;
import app.appointment.state.AppState;
import app.appointment.state.ServiceUrls;
import app.common.util.AppUtils;
import app.common.util.PermissionUtils;

import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.KPBaseActivity;
import org.kp.tpmg.preventivecare.alpha.view.ImageContentProvider;

/**
 * Implements CompletionListener so that the host's permission results can reach this fragment;
 * onClick also passes this fragment to AttachMediaSheet.
 */
public class TipsForPhotoFragment extends Fragment implements View.OnClickListener,
        KPBaseActivity.CompletionListener {

    public View rootView;
    public Typeface fontBold;
    public Typeface fontRegular;
    public TextView tipsOnPhotoText;
    public TextView attachPhotoText ,tipsOnPhotoDis,tipsOnPhotoCloseUp;
    public Button attachBtn;
    public Bundle bundle;
    public Context context;
    /**
     * Set on each camera capture and mirrored as a string in ServiceUrls.newImageTag.
     */
    public long mImageTag;
    public AttachMediaSheet attachMediaSheet;
    public ImageView imgBack;


    /**
     * An ACTION_PICK chooser limited to JPEG; it shares request code 100 with the gallery chooser,
     * so onActivityResult cannot tell the two apart.
     */
    public final void showImagePickingOptions() {
        Intent chooseIntent = new Intent(Intent.ACTION_PICK);
        chooseIntent.setType("image/jpeg");
        startActivityForResult(Intent.createChooser(chooseIntent,
                "Attach"), 100);

    }


    /**
     * Same as the picker but with ACTION_GET_CONTENT, which also offers document providers.
     */
    public final void showImageGallery() {
        Intent chooseIntent = new Intent(Intent.ACTION_GET_CONTENT);
        chooseIntent.setType("image/jpeg");
        startActivityForResult(Intent.createChooser(chooseIntent,
                "Attach"), 100);

    }

    public final Uri getCameraImageContentUri() {
        String temp = "" + System.currentTimeMillis();

        /** storing the timestamp used in camera image's name as part of AppState */
        AppState.getInstance().setCpCode(temp);
        // The same timestamp goes both into AppState and into the URI's code query parameter, so
        // both refer to one image.
        return ImageContentProvider.contentUri.buildUpon().appendQueryParameter("code", temp).build();
    }

    /*
    To display the camera image, a content provider is used. The URI
    to be passed to the camera image capture activity's input extra is built here
     */
    public void startCameraCapture() {
        // Taken by a separate currentTimeMillis call from the one in getCameraImageContentUri, so
        // the two values can differ.
        mImageTag = System.currentTimeMillis();
        ServiceUrls.newImageTag = String.valueOf(mImageTag);

        Uri cameraContentUri = getCameraImageContentUri();

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT the camera writes the image to this URI instead of returning it in the
        // result intent, which is why onActivityResult does not need data for request 101.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraContentUri);


        startActivityForResult(intent, 101);
    }



    /*
     * onCreateView of fragment
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Needed for onCreateOptionsMenu to be called for this fragment.
        setHasOptionsMenu(true);
        bundle = getArguments();
        context = getActivity();

       ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
        Analytics.getInstance().logScreenEvent(context, "Photo Tips");

        rootView = inflater.inflate(R.layout.tips_for_taking_photo_layout, container, false);
        // initUI reads bundle, so getArguments must be assigned above first.
        initUI(rootView);

        return rootView;
    }



    /**
     * This method is used to add the implementation for the UI elements.
     */
    public void initUI(View rootView) {

        fontBold = AppUtils.setFontStyle(getActivity(), "Roboto-Bold.ttf");
        fontRegular = AppUtils.setFontStyle(getActivity(), "Roboto-Regular.ttf");

        attachBtn = (Button) rootView.findViewById(R.id.attach_btn);
        tipsOnPhotoText = (TextView) rootView.findViewById(R.id.skin_rashes_txt);
        imgBack = (ImageView) rootView.findViewById(R.id.appt_dismiss_imageview);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands off to the activity's back handling, the same as the system back key.
                getActivity().onBackPressed();
            }
        });


        attachPhotoText = (TextView) rootView.findViewById(R.id.attach_photo);
        tipsOnPhotoDis = (TextView)rootView.findViewById(R.id.photo_distance);
        tipsOnPhotoCloseUp = (TextView)rootView.findViewById(R.id.photo_closeup);

        attachBtn.setTypeface(fontBold);
        tipsOnPhotoText.setTypeface(fontBold);
        attachPhotoText.setTypeface(fontRegular);
        tipsOnPhotoDis.setTypeface(fontRegular);
        tipsOnPhotoCloseUp.setTypeface(fontRegular);

        // Three attachments hide the attach button so that no more can be added. Any other count
        // shows it, including a missing key, which reads as 0.
        if (bundle.getInt("attachmentCount") == 3) {
            attachBtn.setVisibility(View.GONE);
        } else {
            attachBtn.setVisibility(View.VISIBLE);

        }



        // Handled by onClick below, which reacts only to this button's id.
        attachBtn.setOnClickListener(this);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {


        // A resultCode of 0 is Activity.RESULT_CANCELED, so cancels are ignored and the screen
        // stays open. For the camera a fresh intent carrying only the request code is sent, since
        // the photo is already at the output URI.
        if (requestCode == 101 && resultCode != 0) {
            Intent intent = new Intent();
            intent.putExtra("requestCode", requestCode);
            getActivity().setResult(resultCode, intent);

            getActivity().finish();
        } else if (resultCode != 0 && data != null) {
            // Picker and gallery results (request 100) need a non-null data intent; the request
            // code is added to it so that the receiver can tell the source.
            data.putExtra("requestCode", requestCode);
            getActivity().setResult(resultCode, data);
            getActivity().finish();
        }



    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if(id == R.id.attach_btn){
            // The sheet is fetched from AttachMediaSheet.getInstance on each click, with this
            // fragment passed in.
            attachMediaSheet = AttachMediaSheet.getInstance(TipsForPhotoFragment.this);



            FragmentTransaction fragemantTransaction = getActivity().
                    getSupportFragmentManager().
                    beginTransaction();
            // Shown through a transaction from the activity's fragment manager, under the tag
            // bottomsheet.
            attachMediaSheet.show(fragemantTransaction, "bottomsheet");


        }

    }

    /**
     * This method is call back method to display a alert popup for the permission access to the user.
     *
     * @param request_code request code.
     * @param send_receive whether the permission was granted
     */
    @Override
    public void onPermissionReceived(int request_code, boolean send_receive) {
        // Clears the pending fragment in AppState first, for granted and denied outcomes alike.
        AppState.getInstance().pendingFragment = null;
        if (send_receive) {
            // 101 starts the camera, 107 the picker and 111 the gallery; any other granted code
            // does nothing.
            if (request_code == 101) {
                startCameraCapture();

            } else if (request_code == 107) {
                showImagePickingOptions();

            } else if (request_code == 111) {
                showImageGallery();
            }
        } else {
            // The denial message depends on the request code and is shown in a dialog.
            String alert = PermissionUtils.permissionDeniedMessage(request_code, getActivity());
            PermissionUtils.permissionDeniedDailogue(getActivity(), alert);
        }

    }

    /**
     * This method is call back method to display a alert popup for the permission access to the user by allow never ask.
     *
     * @param request_code request code.
     * @param send_receive whether the permission was granted
     */

    @Override
    public void onPermissionCheckWithNeverAskAgain(int request_code, boolean send_receive) {
        // send_receive is ignored: a never-ask-again outcome always shows the denial dialog meant
        // for that case.
        AppState.getInstance().pendingFragment = null;
        String alert = PermissionUtils.permissionDeniedMessage(request_code, getActivity());
        PermissionUtils.permissionDeniedDailogueForNeverAskAgain(getActivity(), alert);
    }



    /*
* Menu creation in our supporting fragments' activities
* */
    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        // Adds the close item, then swaps in the white icon.
        menuInflater.inflate(R.menu.close, menu);
        MenuItem item = menu.findItem(R.id.close);
        item.setIcon(R.drawable.close_white);


    }


}
