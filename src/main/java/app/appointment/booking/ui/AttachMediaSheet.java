/*
 * Shows a bottom sheet grid of the installed apps that can pick an image or take a photo, and
 * turns a tap into a gallery pick, a chooser or a camera capture. A getInstance factory records
 * the calling fragment in an instance field and in two static fields shared by every sheet.
 * onCreateView builds the app list and the grid. The start methods launch from the recorded host
 * fragment, so results reach that fragment with request code 100 for picks and 101 for captures.
 * onStart and onStop hide the keyboard while the sheet is shown and then restore the earlier mode.
 */
package app.appointment.booking.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

import app.appointment.state.AppState;
import app.appointment.state.ServiceUrls;
import app.common.util.PermissionUtils;

import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.view.ImageContentProvider;

public class AttachMediaSheet extends BottomSheetDialogFragment {

    /**
     * Apps that answer the image pick intent, followed by apps that answer the capture intent; a
     * grid position indexes straight into this list, so its order must match the adapter's.
     */
    public List<ResolveInfo> resolvedApps;

    public Intent captureIntent;
    public Intent pickIntent;

    /**
     * Each factory sets only one of these two hosts; the start methods choose between them by the
     * type of the static hostFragment, not by which one is non-null.
     */
    public ComposeMessageFragment fragmentHost = null;
    public TipsForPhotoFragment altHost = null;

    /**
     * Clock reading taken when a capture starts, also published as ServiceUrls.newImageTag.
     */
    public long captureTime;

    /**
     * Soft input mode read in onStart and written back in onStop.
     */
    private int savedSoftInputMode;

    /**
     * Static, so a later getInstance call replaces these for every sheet; the click handler and
     * the lifecycle methods read them rather than the instance fields.
     */
    public static Activity hostActivity;
    public static Fragment hostFragment;

    /**
     * hostActivity is taken from the caller's getActivity() at this moment, so call this only
     * while the caller is attached to an activity.
     */
    public static AttachMediaSheet getInstance(ComposeMessageFragment caller) {
        AttachMediaSheet f = new AttachMediaSheet();
        f.fragmentHost = caller;
        hostActivity = f.fragmentHost.getActivity();
        hostFragment = caller;
        return (f);
    }

    public static AttachMediaSheet getInstance(TipsForPhotoFragment caller) {
        AttachMediaSheet f = new AttachMediaSheet();
        f.altHost = caller;
        hostActivity = f.altHost.getActivity();
        hostFragment = caller;
        return (f);
    }

    /**
     * Wraps the JPEG GET_CONTENT intent in a system chooser titled Attach; it uses request code
     * 100 like startGalleryPick, so the host cannot tell the two apart by code.
     */
    public final void startAttachChooser() {
        Intent pickPhoto = new Intent(Intent.ACTION_GET_CONTENT);
        pickPhoto.setType("image/jpeg");
        if (hostFragment instanceof ComposeMessageFragment) {
            fragmentHost.startActivityForResult(Intent.createChooser(pickPhoto, "Attach"), 100);
        } else {
            altHost.startActivityForResult(Intent.createChooser(pickPhoto, "Attach"), 100);
        }
    }

    /**
     * Sends the same intent as startAttachChooser but without a chooser, letting the system
     * resolve it directly.
     */
    public final void startGalleryPick() {
        Intent pickPhoto = new Intent(Intent.ACTION_GET_CONTENT);
        pickPhoto.setType("image/jpeg");
        if (hostFragment instanceof ComposeMessageFragment) {
            fragmentHost.startActivityForResult(pickPhoto, 100);
        } else {
            altHost.startActivityForResult(pickPhoto, 100);
        }
    }

    /**
     * Makes a one-off content URI for the camera to write into: the current time in milliseconds
     * becomes both the AppState cp code and the code query parameter, so a reading of 12345 yields
     * the provider URI with ?code=12345.
     */
    public final Uri buildCaptureUri(){
        String rnd = System.currentTimeMillis()+"";
        AppState.getInstance().setCpCode(rnd);

        Uri CONTENT_URI = ImageContentProvider.CONTENT_URI;
        Uri myUri = CONTENT_URI.buildUpon().appendQueryParameter("code", rnd).build();

        return myUri;
    }

    public final void startCameraCapture() {
        // captureTime and the image tag share this reading, while buildCaptureUri reads the clock
        // again, so the code in the URI can differ from them by a few milliseconds.
        captureTime = System.currentTimeMillis();
        ServiceUrls.newImageTag = String.valueOf(captureTime);
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, buildCaptureUri());
        if (hostFragment instanceof ComposeMessageFragment) {
            fragmentHost.startActivityForResult(cameraIntent, 101);
        } else {
            altHost.startActivityForResult(cameraIntent, 101);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A sheet recreated by the framework through the no-argument constructor has no host, so
        // it closes itself at once instead of launching from a missing fragment.
        if (fragmentHost == null && altHost == null) {
            dismiss();
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layoutView = inflater.inflate(R.layout.bottom_sheet_dialog_frag,container);
        
        // Building the alert dialog with gridview to show the selectable media sources

        pickIntent = new Intent(Intent.ACTION_PICK,android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The returned list is extended in place below with the camera apps.
        resolvedApps = hostActivity.getPackageManager().queryIntentActivities(pickIntent, 0);

        captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        List<ResolveInfo> cam_apps = hostActivity.getPackageManager().queryIntentActivities(captureIntent, 0);

        resolvedApps.addAll(cam_apps);

        AppChooserAdapter adapter = new AppChooserAdapter(hostActivity,resolvedApps);
        
        GridView grid = (GridView) layoutView.findViewById(R.id.grid);
        grid.setAdapter(adapter);

        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // An app listed for image capture takes a photo, whatever its label. Other apps go
                // by their localized label, compared case-insensitively: any label other than
                // Gallery or Photos takes the last branch, which opens the chooser.
                if(cam_apps.contains(resolvedApps.get(position))){
                    // When checkVersionCode() is true, the host is stored in
                    // AppState.pendingFragment and the capture starts only if the CAMERA check
                    // returns true; otherwise it starts with no check. Either way the sheet is
                    // then dismissed.
                    if(PermissionUtils.checkVersionCode()) {

                        if (hostFragment instanceof ComposeMessageFragment) {
                            AppState.getInstance().pendingFragment = fragmentHost;
                        }else{
                            AppState.getInstance().pendingFragment = altHost;
                        }

                        if(PermissionUtils.checkRuntimePermission(101, Manifest.permission.CAMERA, hostActivity))
                            startCameraCapture();
                    }
                    else
                        startCameraCapture();
                    getDialog().dismiss();
                }
                else if(resolvedApps.get(position).loadLabel(hostActivity.getPackageManager()).toString().equalsIgnoreCase("Gallery")){

                    // The gallery path needs both storage checks to return true, and the read
                    // check runs only after the write check passes.
                    if(PermissionUtils.checkVersionCode()) {

                        if (hostFragment instanceof ComposeMessageFragment) {
                            AppState.getInstance().pendingFragment = fragmentHost;
                        }else{
                            AppState.getInstance().pendingFragment = altHost;
                        }

                        if(PermissionUtils.checkRuntimePermission(107, Manifest.permission.WRITE_EXTERNAL_STORAGE, hostActivity))
                            if(PermissionUtils.checkRuntimePermission(107, Manifest.permission.READ_EXTERNAL_STORAGE, hostActivity))
                                startGalleryPick();
                    }
                    else
                        startGalleryPick();
                    getDialog().dismiss();
                }else if(resolvedApps.get(position).loadLabel(hostActivity.getPackageManager()).toString().equalsIgnoreCase("Photos")) {


                        // Same checks as the gallery path, under request code 111, but this path
                        // opens the chooser.
                        if(PermissionUtils.checkVersionCode()) {

                            if (hostFragment instanceof ComposeMessageFragment) {
                                AppState.getInstance().pendingFragment = fragmentHost;
                            }else{
                                AppState.getInstance().pendingFragment = altHost;
                            }

                            if(PermissionUtils.checkRuntimePermission(111,Manifest.permission.WRITE_EXTERNAL_STORAGE, hostActivity))
                                if(PermissionUtils.checkRuntimePermission(111,Manifest.permission.READ_EXTERNAL_STORAGE, hostActivity))
                                    startAttachChooser();

                        }
                        else
                            startAttachChooser();

                    getDialog().dismiss();
                }
                else{

                    // Apps with any other label need only the read check before the chooser opens.
                    if(PermissionUtils.checkVersionCode()) {

                        if (hostFragment instanceof ComposeMessageFragment) {
                            AppState.getInstance().pendingFragment = fragmentHost;
                        }else{
                            AppState.getInstance().pendingFragment = altHost;
                        }

                        if(PermissionUtils.checkRuntimePermission(111,Manifest.permission.READ_EXTERNAL_STORAGE, hostActivity))
                            startAttachChooser();
                    }
                    else
                        startAttachChooser();

                    getDialog().dismiss();
                }
            }
        });
        

        return (layoutView);
    }

    @Override
    public void onStart(){
        super.onStart();
        // Saved before the change below so that onStop can restore the mode the activity had.
        savedSoftInputMode = hostActivity.getWindow().getAttributes().softInputMode;
        hostActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public void onStop(){
        hostActivity.getWindow().setSoftInputMode(savedSoftInputMode);
        super.onStop();
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
    }

}
