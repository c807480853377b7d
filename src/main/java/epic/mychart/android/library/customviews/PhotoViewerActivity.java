package epic.mychart.android.library.customviews;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.brivitra.patientengagement.core.ui.ZoomableImageView;
import com.brivitra.patientengagement.core.utilities.EdgeToEdgeHelper;
import com.brivitra.patientengagement.core.utilities.ToastUtil;
import com.brivitra.patientengagement.core.utilities.file.FileDownloadCallback;
import com.google.android.material.appbar.AppBarLayout;

import epic.mychart.android.library.R;
import epic.mychart.android.library.utilities.ActionUtil;
import epic.mychart.android.library.utilities.DeviceUtil;
import epic.mychart.android.library.utilities.TextUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Activity for displaying a photo.
 */
public class PhotoViewerActivity extends MediaDownloadActivity {

    /**
     * Key used to insert the photo path into the bundle.
     */
    private static final String KEY_PHOTO_PATH = "keyphotopath";

    /**
     * Key used to insert the photo's file name into the bundle, including extension
     */
    private static final String KEY_PHOTO_FILENAME = "keyphotofilename";

    /**
     * Key used to insert the photo's title into the bundle; this is the text displayed in the action bar
     */
    private static final String KEY_PHOTO_TITLE = "keyphototitle";

    /**
     * Key used to insert whether the photo can be downloaded into the bundle.
     * Adds a save action to the action bar if true.
     */
    private static final String KEY_ALLOW_DOWNLOAD = "keyallowdownload";

    /**
     * Key used to insert whether the photo is a patient document into the bundle.
     */
    private static final String KEY_IS_PATIENT_DOCUMENT = "keyispatientdocument";

    /**
     * Key used to insert the DCS ID into the bundle, for patient documents.
     */
    private static final String KEY_DCS_ID = "keydcsid";

    /**
     * Stores the photo path.
     */
    private String photoPath;

    /**
     * Stores the filename of the photo.
     */
    private String photoFileName;

    /**
     * Stores the photo title
     */
    private String photoTitle;
    /**
     * Stores whether the download action should be added to the action bar.
     */
    private boolean allowDownload;
    private boolean patientDocument;
    private String dcsId;

    /**
     * getAppBarLayout and getAppBar return the same field. The pre-draw listener below uses both.
     */
    public static AppBarLayout getAppBarLayout(PhotoViewerActivity context){
        return context.appBarLayout;
    }

    public static AppBarLayout getAppBar(PhotoViewerActivity context){
        return context.appBarLayout;
    }

    /**
     * The layout that is used to display the photo
     */
    private RelativeLayout photoContainer;

    public static RelativeLayout getContainer(PhotoViewerActivity context){
        return context.photoContainer;
    }
    /**
     * Creates an intent for the PhotoViewerActivity.
     *
     * @param srcContext The {@link Context} from which to get the {@link Intent}
     * @param photoPath  The absolute path of the photo you wish to view.
     * @return An {@link Intent} that can be passed to an activity calling startActivity.
     */
    public static Intent createIntent(Context srcContext, String photoPath) {
        Intent launchIntent = new Intent(srcContext, PhotoViewerActivity.class);
        launchIntent.putExtra(KEY_PHOTO_PATH, photoPath);
        return launchIntent;
    }

    /**
     * Creates an intent for the PhotoViewerActivity, using the file name as the title.
     *
     * @param srcContext    The {@link Context} from which to get the {@link Intent}
     * @param photoPath     The absolute path of the photo you wish to view.
     * @param allowDownload Whether the photo can be downloaded.
     * @param isPatientDocument Whether the photo is a patient document.
     * @param dcsId         The DCS ID of the photo, for patient documents.
     * @param fileName      The name of the photo.  Must contain the extension
     * @return An {@link Intent} that can be passed to an activity calling startActivity.
     */
    public static Intent createIntent(Context srcContext, String photoPath, boolean allowDownload, boolean isPatientDocument, String dcsId, String fileName) {
        // The file name doubles as the action bar title.
        return createIntent(srcContext, photoPath, allowDownload, isPatientDocument, dcsId, fileName, fileName);

    }

    /**
     * Creates an intent for the PhotoViewerActivity.
     *
     * @param srcContext    The {@link Context} from which to get the {@link Intent}
     * @param photoPath     The absolute path of the photo you wish to view.
     * @param allowDownload Whether the photo can be downloaded.
     * @param isPatientDocument Whether the photo is a patient document.
     * @param dcsId         The DCS ID of the photo, for patient documents.
     * @param fileName      The name of the photo.  Must contain the extension
     * @param title         The title of the action bar
     * @return An {@link Intent} that can be passed to an activity calling startActivity.
     */
    public static Intent createIntent(Context srcContext, String photoPath, boolean allowDownload, boolean isPatientDocument, String dcsId, String fileName, String title) {
        Intent launchIntent = createIntent(srcContext, photoPath);
        launchIntent.putExtra(KEY_ALLOW_DOWNLOAD, allowDownload);
        launchIntent.putExtra(KEY_IS_PATIENT_DOCUMENT, isPatientDocument);
        launchIntent.putExtra(KEY_DCS_ID, dcsId);
        launchIntent.putExtra(KEY_PHOTO_FILENAME, fileName);
        launchIntent.putExtra(KEY_PHOTO_TITLE, title);
        return launchIntent;
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.wp_photo_viewer;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ZoomableImageView image = (ZoomableImageView) findViewById(R.id.wp_photo_viewer_imageview);
        photoContainer = (RelativeLayout) findViewById(R.id.wp_photo_viewer_container);

        // If the container or its observer is missing, this whole block is skipped. No extras are
        // read, no image is loaded and no title is set.
        if(photoContainer != null && photoContainer.getViewTreeObserver() != null) {
            photoContainer.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Returning true lets drawing continue. The listener stays registered until
                    // the app bar exists, then removes itself, so the margin is set only once.
                    if (PhotoViewerActivity.getAppBarLayout(PhotoViewerActivity.this) == null) {
                        return true;
                    }
                    PhotoViewerActivity.getContainer(PhotoViewerActivity.this).getViewTreeObserver().removeOnPreDrawListener(this);
                    ViewGroup.MarginLayoutParams childParams = (ViewGroup.MarginLayoutParams) PhotoViewerActivity.getContainer(PhotoViewerActivity.this).getLayoutParams();
                    // The bottom margin starts at the full app bar height. onOffsetChanged shrinks
                    // it as the bar collapses.
                    childParams.setMargins(0, 0, 0, PhotoViewerActivity.getAppBar(PhotoViewerActivity.this).getMeasuredHeight());
                    PhotoViewerActivity.getContainer(PhotoViewerActivity.this).requestLayout();
                    return true;

                }
            });

            photoPath = getIntent().getStringExtra(KEY_PHOTO_PATH);
            photoFileName = getIntent().getStringExtra(KEY_PHOTO_FILENAME);
            photoTitle = getIntent().getStringExtra(KEY_PHOTO_TITLE);
            //Set up the file name for use in storage if the file name extra is not included.
            if (TextUtil.isNullOrEmpty(photoFileName)) {
                // photoPath must be non-null here. For example, "/files/scan.jpg" gives
                // "scan.jpg", and a path with no slash is used whole.
                int startIndex = photoPath.lastIndexOf("/");
                if (startIndex < 0) {
                    photoFileName = photoPath;
                } else {
                    photoFileName = photoPath.substring(startIndex + 1);
                }
            }
            //If the title is not set, use the filename
            if (TextUtil.isNullOrEmpty(photoTitle)) {
                photoTitle = photoFileName;
            }
            allowDownload = getIntent().getBooleanExtra(KEY_ALLOW_DOWNLOAD, false);
            patientDocument = getIntent().getBooleanExtra(KEY_IS_PATIENT_DOCUMENT, false);
            dcsId = getIntent().getStringExtra(KEY_DCS_ID);
            try {
                File file = new File(photoPath);
                try {
                    // A read failure leaves pendingFileData as it was. The photo is still decoded
                    // from the path below.
                    pendingFileData = DeviceUtil.readFileBytes(file);
                } catch(IOException e) {
                    //Just leave it unset
                }

                //Load the image at the maximum allowed size
                BitmapFactory.Options options = ActionUtil.getImageBounds(photoPath);
                // Both dimensions are 2000 pixels. calculateInSampleSize picks the downsampling
                // from these and the bounds read above.
                int width = 200 * 10;
                int height = 200 * 10;
                options.inSampleSize = ActionUtil.calculateInSampleSize(options, width, height);

                //By default, BitmapFactory will return null for this operation. If we set it to false,
                // this will return us the decoded bitmap
                options.inJustDecodeBounds = false;
                Bitmap photo;
                try (FileInputStream stream = new FileInputStream(file)) {
                    photo = BitmapFactory.decodeStream(stream, null, options);
                }
                image.setImageBitmap(photo);
            } catch (Exception ex) {
                // finish() does not return early, so the title and edge-to-edge setup below still
                // run.
                finish();
            }

            setTitle(photoTitle);
            EdgeToEdgeHelper.configureEdgeToEdge(this, findViewById(R.id.wp_sudo_status_bar), findViewById(R.id.wp_sudo_action_bar), findViewById(R.id.wp_root_component_view), findViewById(R.id.wp_main_layout_view), findViewById(R.id.wp_photo_viewer_container));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // If the save item has not yet been inflated and downloading is allowed, inflate it
        // now.  If we add more option menu items to this activity in the future,
        // this will need a more thorough check
        if (allowDownload && menu.findItem(R.id.wp_menu_save) == null) {
            getMenuInflater().inflate(R.menu.wp_save_option, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.wp_menu_save) {
            // Unlike the PDF viewer, the save item also falls through to super.
            downloadPhoto();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Downloads the photo to the device's file storage.
     */
    public void downloadPhoto() {
        // Saves from the file on disk, not from pendingFileData, so a failed read in onCreate does
        // not block saving.
        DeviceUtil.downloadFile(this, getFileNameWithoutExtension(), getFileExtension(), new File(photoPath), new FileDownloadCallback() {
            @Override
            public void onFailure() {
                ToastUtil.makeErrorText(PhotoViewerActivity.this, R.string.wp_file_download_error,
                        Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNoClicked() {
                // do nothing 
            }

            @Override
            public void onSuccess() {
                onDownloadComplete();
            }
        });
    }

    /**
     * Records the DCS ID if the photo is a patient document.
     */
    public void onDownloadComplete() {
        if (patientDocument) {
            ActionUtil.recordDcsId(dcsId);
        }
    }

    /**
     * Gets the file extension of the photo from the stored filename. Defaults to "PNG" if none exists.
     *
     * @return The file extension, PNG if none exists
     */
    private String getFileExtension() {
        // For example, "scan.jpeg" gives "jpeg", "a.tar.gz" gives "gz", and "scan" gives "PNG".
        int extIndex = photoFileName.lastIndexOf('.');
        String extension;
        if (extIndex < 0) {
            extension = "PNG";
        } else {
            extension = photoFileName.substring(extIndex + 1);
        }
        return extension;
    }
    /**
     * Gets the file name of the photo for use when saving, without the stored filetype.
     *
     * @return The name of the file without the type
     */
    private String getFileNameWithoutExtension() {
        // Cuts at the last dot, so "a.tar.gz" gives "a.tar" and "scan" stays "scan".
        int extIndex = photoFileName.lastIndexOf('.');
        if(extIndex < 0) {
            return photoFileName;
        }
        return photoFileName.substring(0, extIndex);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        super.onOffsetChanged(appBarLayout, verticalOffset);
        if(photoContainer == null || appBarLayout == null){
            return;
        }
        ViewGroup.MarginLayoutParams childParams = (ViewGroup.MarginLayoutParams) photoContainer.getLayoutParams();
        // verticalOffset is 0 when the bar is fully expanded and negative as it collapses. With a
        // 168 px bar and an offset of -56, the margin is 112. Fully collapsed, it is 0.
        childParams.setMargins(0, 0, 0, appBarLayout.getMeasuredHeight() + verticalOffset);
        photoContainer.requestLayout();
    }
}
