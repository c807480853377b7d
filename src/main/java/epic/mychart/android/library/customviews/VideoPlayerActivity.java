package epic.mychart.android.library.customviews;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import com.brivitra.patientengagement.core.utilities.ToastUtil;
import com.brivitra.patientengagement.core.utilities.file.FileDownloadCallback;
import com.google.android.material.appbar.AppBarLayout;

import epic.mychart.android.library.R;
import epic.mychart.android.library.utilities.ActionUtil;
import epic.mychart.android.library.utilities.DeviceUtil;

import java.io.File;
import java.io.IOException;

/**
 * Activity for playing videos
 */
public class VideoPlayerActivity extends MediaDownloadActivity {

    /**
     * Key used to insert the video path into the bundle.
     */
    private static final String KEY_VIDEO_PATH = "keyvideopath";

    /**
     * Key used to insert whether the video can be downloaded into the bundle.
     * Adds a save action to the action bar if true.
     */
    private static final String KEY_ALLOW_DOWNLOAD = "keyallowdownload";

    /**
     * Key used to insert whether the video is a patient document into the bundle.
     */
    private static final String KEY_IS_PATIENT_DOCUMENT = "keyispatientdocument";

    /**
     * Key used to insert the DCS ID into the bundle, for patient documents.
     */
    private static final String KEY_DCS_ID = "keydcsid";

    private VideoView videoView;
    private FrameLayout videoContainer;
    private String videoPath;
    private int savedPosition;
    private boolean allowDownload;
    private boolean patientDocument;
    private String dcsId;

    /**
     * Creates an intent for the VideoPlayerActivity.  Does not support downloading.
     *
     * @param srcContext The {@link Context} to create this activity from
     * @param videoPath  Path to this video
     * @return An {@link Intent} that can be passed to an activity calling startActivity.
     */
    public static Intent createIntent(Context srcContext, String videoPath) {
        Intent launchIntent = new Intent(srcContext, VideoPlayerActivity.class);
        launchIntent.putExtra(KEY_VIDEO_PATH, videoPath);
        return launchIntent;
    }

    /**
     * Creates an intent for the VideoPlayerActivity.
     *
     * @param srcContext    The {@link Context} from which to get the {@link Intent}
     * @param videoPath     The absolute path of the video you wish to view.
     * @param allowDownload Whether the video can be downloaded
     * @param isPatientDocument    Whether this video is a patient document.
     * @param dcsId         The DCS ID of the video, for patient videos.
     * @return An {@link Intent} that can be passed to an activity calling startActivity.
     */
    public static Intent createIntent(Context srcContext, String videoPath, boolean allowDownload, boolean isPatientDocument, String dcsId) {
        Intent launchIntent = createIntent(srcContext, videoPath);
        launchIntent.putExtra(KEY_ALLOW_DOWNLOAD, allowDownload);
        launchIntent.putExtra(KEY_IS_PATIENT_DOCUMENT, isPatientDocument);
        launchIntent.putExtra(KEY_DCS_ID, dcsId);
        return launchIntent;
    }

    public static FrameLayout getVideoContainer(VideoPlayerActivity context){
        return context.videoContainer;
    }

    public static AppBarLayout getAppBarLayout(VideoPlayerActivity context){
        return context.appBarLayout;
    }

    public static AppBarLayout getAppBar(VideoPlayerActivity context){
        return context.appBarLayout;
    }
    @Override
    public int getLayoutResourceId() {
        return R.layout.wp_video_player;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoView = (VideoView) findViewById(R.id.wp_video_view);
        videoContainer = (FrameLayout) findViewById(R.id.wp_video_view_container);
        // There is no null check here, so the layout must contain wp_video_view_container. This
        // works like the photo viewer: it waits for the app bar, sets the margin once, then
        // removes itself.
        videoContainer.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (VideoPlayerActivity.getAppBarLayout(VideoPlayerActivity.this) == null) {
                    return true;
                }
                VideoPlayerActivity.getVideoContainer(VideoPlayerActivity.this).getViewTreeObserver().removeOnPreDrawListener(this);
                ViewGroup.MarginLayoutParams childParams = (ViewGroup.MarginLayoutParams) VideoPlayerActivity.getVideoContainer(VideoPlayerActivity.this).getLayoutParams();
                childParams.setMargins(0, 0, 0, VideoPlayerActivity.getAppBar(VideoPlayerActivity.this).getMeasuredHeight());
                VideoPlayerActivity.getVideoContainer(VideoPlayerActivity.this).requestLayout();
                return true;
            }
        });
        videoPath = getIntent().getStringExtra(KEY_VIDEO_PATH);
        allowDownload = getIntent().getBooleanExtra(KEY_ALLOW_DOWNLOAD, false);
        patientDocument = getIntent().getBooleanExtra(KEY_IS_PATIENT_DOCUMENT, false);
        dcsId = getIntent().getStringExtra(KEY_DCS_ID);

        // videoPath must be non-null.
        File file = new File(videoPath);
        try {
            // A read failure leaves pendingFileData as it was. Playback uses the path, not these
            // bytes.
            pendingFileData = DeviceUtil.readFileBytes(file);
        } catch(IOException e) {
            //Just leave it unset
        }
        MediaController mc = new MediaController(this); //Adds the controls to pause, play, skip, and the slide
        videoView.setMediaController(mc);
        videoView.setVideoPath(file.getAbsolutePath());
        videoView.requestFocus();
        videoView.start();

        // 0 means no position is saved; see onResume.
        savedPosition = 0;

        // The path must hold a '/' with a '.' after it. For example, "/media/clip.mp4" gives
        // "/clip.mp4" and then "clip".
        String title = videoPath.substring(videoPath.lastIndexOf("/"));
        title = title.substring(1, title.lastIndexOf('.'));
        setTitle(title);
    }

    /**
     * Downloads this video
     */
    public void downloadVideo(){
        // For example, "/media/clip.mp4" gives the name "clip" and the extension "mp4". With no
        // slash, the name starts at index 0, but a '.' is still required.
        int fileNameStart = videoPath.lastIndexOf("/");
        int extStart = videoPath.lastIndexOf('.');
        if (fileNameStart < 0) {
            fileNameStart = 0;
        } else {
            fileNameStart++;
        }

        String fileName = videoPath.substring(fileNameStart, extStart);
        String fileExt = videoPath.substring(extStart + 1);

        DeviceUtil.downloadFile(this, fileName, fileExt, new File(videoPath), new FileDownloadCallback() {
            @Override
            public void onFailure() {
                ToastUtil.makeErrorText(VideoPlayerActivity.this, R.string.wp_file_download_error,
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
     * If the video is classified as a patient document, logs the download.
     */
    public void onDownloadComplete() {
        if (patientDocument) {
            ActionUtil.recordDcsId(dcsId);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //If the save item has not yet been inflated and downloading is allowed, init it now
        //If we add more option menu items next we eventually want to make this a lot smarter
        if(allowDownload && menu.findItem(R.id.wp_menu_save) == null) {
            getMenuInflater().inflate(R.menu.wp_save_option, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.wp_menu_save) {
            // The save item also falls through to super.
            downloadVideo();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        if(videoView != null) {
            // recording saved Position before pausing.
            savedPosition = videoView.getCurrentPosition();
            videoView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A saved position of 0 is treated as nothing saved, so pausing at the very start does not
        // seek on resume.
        if(videoView != null && savedPosition != 0) {
            // resuming from the saved position.
            videoView.seekTo(savedPosition);
            // Cleared so a later resume without a pause does not seek back again.
            savedPosition = 0;
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        super.onOffsetChanged(appBarLayout, verticalOffset);
        if (videoContainer == null || appBarLayout == null) {
            return;
        }
        ViewGroup.MarginLayoutParams childParams = (ViewGroup.MarginLayoutParams) videoContainer.getLayoutParams();
        // The bottom margin follows the app bar offset. With a 168 px bar and an offset of -168,
        // the margin is 0.
        childParams.setMargins(0, 0, 0, appBarLayout.getMeasuredHeight() + verticalOffset);
        videoContainer.requestLayout();

    }
}
