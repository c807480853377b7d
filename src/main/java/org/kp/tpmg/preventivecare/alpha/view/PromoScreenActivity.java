/*
 * Shows a waiting screen while a transaction of downloads runs, counting each completed database
 * event into a progress bar and finishing with a result once the expected number of events has
 * arrived. onCreate reads the "downloadItems" extra, opens a transaction on the shared
 * FrontController, and starts either the landing page API calls through a DownloadViewModel or the
 * email downloads. Through the FrontControllerCallback methods, updateMaxProgress sets the goal
 * and onDBEventComplete reports each event. The event that reaches the goal chooses between
 * success, partial success with a commit, or an error screen or dialog. The progress count and bar
 * are static, so they outlive a single instance; the finishing paths call resetProgress so the
 * next run starts from zero.
 */
package org.kp.tpmg.preventivecare.alpha.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import java.io.IOException;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.kp.tpmg.preventivecare.alpha.AppConfig2;
import org.kp.tpmg.preventivecare.alpha.R;
import org.kp.tpmg.preventivecare.alpha.RunTimeData;
import org.kp.tpmg.preventivecare.alpha.controller.ErrorDetailsProvider;
import org.kp.tpmg.preventivecare.alpha.controller.FrontController;
import org.kp.tpmg.preventivecare.alpha.download.viewmodel.DownloadViewModel;
import org.kp.tpmg.preventivecare.alpha.download.viewmodelfactory.DownloadViewModelFactory;
import org.kp.tpmg.preventivecare.alpha.model.KPError;
import org.kp.tpmg.preventivecare.alpha.utilities.AlertDialogHelper;
import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger;
import org.kp.tpmg.preventivecare.alpha.utilities.PreferenceStore;
import org.kp.tpmg.preventivecare.alpha.utilities.SignOutType;
import org.kp.tpmg.preventivecare.alpha.utilities.SignOutUtil;
import org.kp.tpmg.preventivecare.alpha.utilities.Utils;

public class PromoScreenActivity extends AppCompatActivity implements FrontController.FrontControllerCallback, TextureView.SurfaceTextureListener {

    private String videoUrl;
    private MediaPlayer mediaPlayer;
    private TextureView textureView;
    private TextView progressInfoText;
    private TextView recentTitleText;
    private TextView subtitleText;

    /**
     * Wall-clock time at creation. The minimum display delay measures elapsed seconds from this
     * value.
     */
    private long startTime;
    private FrontController downloadController;
    private Typeface regularTypeface;
    private Typeface boldTypeface;
    private AlertDialogHelper errorDialog;
    private Context context;
    private final int defaultIconSize = 16;
    /**
     * Key passed to ErrorDetailsProvider to get the title and message shown on a session time-out.
     */
    private final int errorCode = 125;
    private Map<String, String> localeStrings;
    /**
     * Created while the activity is built on the main thread, so runnables posted here build
     * dialogs and finish the activity on the UI thread.
     */
    private Handler handler = new Handler();
    private PreferenceStore preferences;
    private String downloadType;
    private Intent intent;
    /**
     * Static so that the static addProgress can redraw the bar without an activity reference.
     * onDestroy clears it only while it still points at this instance's view.
     */
    private static ProgressBar progressBar;
    /**
     * Goal for downloadProgress. updateMaxProgress replaces it with four units per expected event.
     */
    private int maxProgress = 44;
    /**
     * Sum of all addProgress calls since the last resetProgress, shared by every instance of this
     * class.
     */
    private static int downloadProgress;

    /**
     * Only zeroes the counter. The bar keeps its drawn value until the next addProgress call.
     */
    public static void resetProgress() {
        downloadProgress = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Taken before any work starts, so the minimum display delay covers the whole time the
        // screen is shown.
        startTime = System.currentTimeMillis();

        // FLAG_SECURE blocks screenshots and hides the window's content in the recent apps view.
        if (AppConfig2.secureScreenEnabled) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }

        preferences = PreferenceStore.getInstance(this, "authcodePref");
        // Only logs. The flag is neither cleared nor acted on here.
        if (preferences.getBoolean("appCrashed", false)) {
            AppLogger.error("Deprecated log: Application is not closed after a crash");
        }

        setContentView(R.layout.activity_promo_screen);
        context = this;
        localeStrings = Utils.initializeLocale(this);
        initViews();
        // Overwrites the static reference, so progress from any source now draws on this
        // instance's bar.
        progressBar = (ProgressBar) findViewById(R.id.promo_progress_bar);
        // Must come after initViews, because it writes into the text views found there.
        updateUIDynamicString();

        downloadController = FrontController.getInstance();
        RunTimeData.getInstance().setClickFlg(false);
        preferences = PreferenceStore.getInstance(this, "authcodePref");
        intent = getIntent();
        downloadType = intent.getStringExtra("downloadItems");
        // Any other value, or no extra at all, opens no transaction and starts no download here.
        if ("landingPageDownloadItems".equalsIgnoreCase(downloadType)) {
            // The transaction opened here is closed by commit or rollback on the completion paths
            // in onDBEventComplete.
            downloadController.beginTransaction(this);
            RunTimeData.getInstance().setIsReferralReqRespCompleted(false);
            DownloadViewModel downloadViewModel = new ViewModelProvider(this, new DownloadViewModelFactory(this, this)).get(DownloadViewModel.class);
            downloadViewModel.callLandingPageAPIs(this);
        } else if ("emailItems".equalsIgnoreCase(downloadType)) {
            downloadController.beginTransaction(this);
            downloadController.initiateEmailDownloads(this);
        }

    }

    /**
     * Skipped when no locale map is loaded, so the layout's own texts stay.
     */
    private void updateUIDynamicString() {
        if (localeStrings != null) {
            progressInfoText.setText(Utils.getStringOnKey(context, localeStrings, "promo_screen_please_wait_msg"));
            recentTitleText.setText(Utils.getStringOnKey(context, localeStrings, "promo_screen_title"));
            subtitleText.setText(Utils.getStringOnKey(context, localeStrings, "promo_screen_subtitle"));
        }
    }

    private void initViews() {
        progressInfoText = (TextView) findViewById(R.id.promo_progress_info_text);
        recentTitleText = (TextView) findViewById(R.id.txt_promo_recent_title);
        subtitleText = (TextView) findViewById(R.id.txt_promo_screen_subtitle);
        textureView = (TextureView) findViewById(R.id.promo_screen_texture_view);
        setupFonts();
    }

    private void setupFonts() {
        this.regularTypeface = Utils.setFontStyle(this, "Roboto-Regular.ttf");
        this.boldTypeface = Utils.setFontStyle(this, "Roboto-Bold.ttf");

        // title
        recentTitleText.setTypeface(boldTypeface);
        progressInfoText.setTypeface(regularTypeface);
        subtitleText.setTypeface(regularTypeface);
        // Registered here so onSurfaceTextureAvailable runs once the texture view has a surface.
        textureView.setSurfaceTextureListener(this);
    }

    /**
     * The body is empty and super is not called, so the back button cannot leave this screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onPause() {
        super.onPause();
        // onDBEventComplete reads this flag and starts the error screens only while the app is
        // visible.
        RunTimeData.getInstance().setAppVisibleFlg(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        RunTimeData.getInstance().setAppVisibleFlg(true);
        RunTimeData.getInstance().setHomeButtonPressed(0);

        // Reloads and reapplies the texts if the locale changed while the screen was away.
        if (Utils.isLocaleChanged()) {
            localeStrings = Utils.initializeLocale(context);
            updateUIDynamicString();
        }

        if (AppConfig2.secureScreenEnabled) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    @Override
    public void updateMaxProgress(int maxValue) {
        // Four units per expected event, which is the step onDBEventComplete adds. For example, 5
        // events give a maximum of 20.
        maxProgress = maxValue * 4;
        if (progressBar != null) {
            progressBar.setMax(maxProgress);
        }
    }

    @Override
    public void onDBEventComplete(boolean isSuccess) {
        // A goal of zero means nothing to wait for. The activity finishes at once with result code
        // 0 (RESULT_CANCELED) and touches neither progress nor the transaction.
        if (maxProgress == 0) {
            setResult(0, new Intent());
            finish();
            return;
        }
        // The event is counted before the completion check. The branches below read the overall
        // status back from RunTimeData.
        addProgress(4);
        RunTimeData.getInstance().setDownloadStatus(isSuccess);
        // Same as downloadProgress >= maxProgress. With maxProgress 20, the fifth event brings
        // progress to 20 and enters this block; earlier events only move the bar.
        if (downloadProgress > maxProgress - 1) {
            if ("landingPageDownloadItems".equalsIgnoreCase(downloadType)) {
                if (RunTimeData.getInstance().isDownloadSuccess()) {
                    long stopTime = System.currentTimeMillis();
                    long elapsedTime = TimeUnit.MILLISECONDS.toSeconds(stopTime - startTime);
                    AppLogger.info("Total number of seconds promo screen displayed : " + elapsedTime);

                    // Keeps the screen up for at least about 9 seconds. For example, finishing
                    // after 4 s sleeps 5 s. toSeconds truncates, so 8.9 s counts as 8 and adds one
                    // more second.
                    if (elapsedTime < 9) {
                        AppLogger.info("Landing page items downloaded within 10 sec. So waiting for min 10 sec to remove promo screen");
                        long waitTime = 9 - elapsedTime;
                        try {
                            Thread.sleep(waitTime * 1000);
                            stopTime = System.currentTimeMillis();
                            elapsedTime = TimeUnit.MILLISECONDS.toSeconds(stopTime - startTime);
                            AppLogger.info("Total number of seconds promo screen displayed : " + elapsedTime);
                            // Reached only after the sleep completes. If the sleep is interrupted,
                            // the exception is logged and the activity does not finish here.
                            finishWithSuccess();
                        } catch (InterruptedException e) {
                            AppLogger.exception(e.getMessage());
                        }
                    } else {
                        finishWithSuccess();
                    }
                } else {
                    // Some items arrived. The services are stopped, what arrived is kept by
                    // committing, and the activity returns RESULT_OK with partial_refresh set from
                    // getConfirmationForPartialFaliure.
                    if (RunTimeData.getInstance().partialDownloadSuccess) {
                        resetProgress();
                        downloadController.stopDownloadServices(this);
                        downloadController.commit(this);
                        downloadController.unRegisterBroadcastEvents(this);
                        if (Utils.getConfirmationForPartialFaliure(getApplicationContext())) {
                            finishAfterMinimumDelay(true);
                        } else {
                            finishAfterMinimumDelay(false);
                        }
                    } else {
                        resetProgress();
                        downloadController.unRegisterBroadcastEvents(this);
                        // A session time-out gets its own error. The flag is cleared first so it
                        // is reported once, the error screen gets the message for errorCode, and
                        // the transaction is rolled back.
                        if (preferences.getBoolean("isSessionTimeOut", false)) {
                            preferences.putBoolean("isSessionTimeOut", false, false);
                            Intent downisSessionTimeOut = new Intent(this, DownloadErrorActivity.class);
                            downisSessionTimeOut.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            ErrorDetailsProvider errorprovider = new ErrorDetailsProvider();
                            KPError errorKey = errorprovider.getErrorDetails(errorCode,
                                    this);
                            Bundle noFacilities = new Bundle();
                            noFacilities.putString("msg",
                                    errorKey.getMessage());
                            noFacilities.putBoolean("stopDownload", true);
                            downisSessionTimeOut.putExtra("Error", noFacilities);
                            // The error screen starts only while the app is visible. The activity
                            // finishes either way.
                            if (RunTimeData.getInstance().isAppVisible()) {
                                startActivity(downisSessionTimeOut);
                            }
                            downloadController.rollback(this);
                            finish();
                        } else if (!downloadController.isNewUser(this) && RunTimeData.getInstance().partialDownloadSuccess
                                && preferences.getBoolean("primaryDownloadsComplete", false)) {
                            resetProgress();
                            downloadController.stopDownloadServices(this);
                            downloadController.commit(this);
                            downloadController.unRegisterBroadcastEvents(this);
                            if (Utils.getConfirmationForPartialFaliure(getApplicationContext())) {
                                finishAfterMinimumDelay(true);
                            } else {
                                finishAfterMinimumDelay(false);
                            }
                        } else {
                            // Any other failure opens the error screen with error_status_20 and
                            // this class's name under ClassName. The transaction is committed
                            // here, not rolled back.
                            Intent downloadErrorIntent = new Intent(this, DownloadErrorActivity.class);
                            downloadErrorIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            Bundle errorBundle = new Bundle();
                            errorBundle.putString("msg",
                                    Utils.getStringOnKey(context, localeStrings, "error_status_20"));
                            errorBundle.putString("ClassName", PromoScreenActivity.class.getName());
                            errorBundle.putBoolean("stopDownload", true);
                            downloadErrorIntent.putExtra("Error", errorBundle);
                            if (RunTimeData.getInstance().isAppVisible()) {
                                startActivity(downloadErrorIntent);
                            }
                            downloadController.commit(this);
                            finish();
                        }
                    }
                }

            } else if ("emailItems".equalsIgnoreCase(downloadType)) {
                // Email downloads finish without the minimum display delay.
                if (RunTimeData.getInstance().isDownloadSuccess()) {
                    downloadSuccess();
                } else {
                    // On failure the email transaction is rolled back and its services are stopped
                    // before any dialog is shown.
                    resetProgress();
                    downloadController.unRegisterBroadcastEvents(this);
                    downloadController.rollback(this);
                    downloadController.stopDownloadServices(this);
                    if (preferences.getBoolean("isSessionTimeOut", false)) {
                        preferences.putBoolean("isSessionTimeOut", false, false);
                        // The dialog is posted to the handler so it is built on the UI thread. Its
                        // OK button signs the user out with a ClearAndSignOutType.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                ErrorDetailsProvider errorDetailsProvider = new ErrorDetailsProvider();
                                KPError errorKey = errorDetailsProvider.getErrorDetails(errorCode, PromoScreenActivity.this);
                                errorDialog = new AlertDialogHelper(PromoScreenActivity.this,
                                        errorKey.getTitle(),
                                        errorKey.getMessage(),
                                        Utils.getStringOnKey(context, localeStrings, "ok_text"),
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                SignOutType callback = new SignOutType.ClearAndSignOutType(PromoScreenActivity.this);
                                                SignOutUtil.signOut(callback);
                                            }
                                        }, null, null);
                                errorDialog.showDialog();
                            }
                        });
                    } else {
                        // New and returning users see different messages, alert_error_status_20
                        // and error_status_20. Both dialogs finish the activity with result code 0
                        // when OK is pressed.
                        if (downloadController.isNewUser(this)) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    errorDialog = new AlertDialogHelper(PromoScreenActivity.this,
                                            Utils.getStringOnKey(context, localeStrings, "error"),
                                            Utils.getStringOnKey(context, localeStrings, "alert_error_status_20"),
                                            Utils.getStringOnKey(context, localeStrings, "ok_text"),
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                    Intent intent = new Intent();
                                                    setResult(0, intent);
                                                    finish();
                                                }
                                            }, null, null);
                                    errorDialog.showDialog();
                                }
                            });

                        } else {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    errorDialog = new AlertDialogHelper(PromoScreenActivity.this,
                                            Utils.getStringOnKey(context, localeStrings, "error"),
                                            Utils.getStringOnKey(context, localeStrings, "error_status_20"),
                                            Utils.getStringOnKey(context, localeStrings, "ok_text"),
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                    Intent intent = new Intent();
                                                    setResult(0, intent);
                                                    finish();
                                                }
                                            }, null, null);
                                    errorDialog.showDialog();
                                }
                            });
                        }
                    }
                }
            }
        }
    }

    /**
     * Public and static, so it can be called without an activity instance. It redraws the bar only
     * while one is attached.
     */
    public static void addProgress(int progress) {
        downloadProgress = downloadProgress + progress;
        AppLogger.info("Download Progress value : " + downloadProgress);
        if (progressBar != null) {
            progressBar.setProgress(downloadProgress);
        }
    }

    /**
     * Applies the same minimum display rule as the landing page success path. It then releases the
     * player and returns RESULT_OK at once, with partial_refresh carrying the caller's choice.
     */
    private void finishAfterMinimumDelay(final boolean isPartialRefresh) {
        long stopTime = System.currentTimeMillis();
        long elapsedTime = TimeUnit.MILLISECONDS.toSeconds(stopTime - startTime);
        AppLogger.info("Total number of seconds promo screen displayed : " + elapsedTime);

        // For example, 3 elapsed seconds sleeps 6. An interrupted sleep is logged and the activity
        // is left open.
        if (elapsedTime < 9) {
            AppLogger.info("Landing page items downloaded within 10 sec. So waiting for min 10 sec to remove promo screen");
            long waitTime = 9 - elapsedTime;
            try {
                Thread.sleep(waitTime * 1000);
                stopTime = System.currentTimeMillis();
                elapsedTime = TimeUnit.MILLISECONDS.toSeconds(stopTime - startTime);
                AppLogger.info("Total number of seconds promo screen displayed : " + elapsedTime);

                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                }

                Intent intent = new Intent();
                intent.putExtra("partial_refresh", isPartialRefresh);
                setResult(Activity.RESULT_OK, intent);
                finish();
            } catch (InterruptedException e) {
                AppLogger.exception(e.getMessage());
            }
        } else {

            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
            }

            Intent intent = new Intent();
            intent.putExtra("partial_refresh", isPartialRefresh);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Unlike finishAfterMinimumDelay, this waits another 2 seconds on the handler before clearing
     * the download state, finishing, and fading out.
     */
    private void finishWithSuccess() {

        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                clearDownloadState();

                Intent resultIntent = new Intent();
                resultIntent.putExtra("download", "success");
                setResult(Activity.RESULT_OK, resultIntent);
                finish();
                overridePendingTransition(R.anim.fadein, R.anim.fadeout);
            }
        }, 2000);
    }

    /**
     * Besides stopping the services and committing, this marks primaryDownloadsComplete.
     * onDBEventComplete checks that flag when a later landing page download fails.
     */
    private void clearDownloadState() {
        resetProgress();
        downloadController.stopDownloadServices(this);
        downloadController.commit(this);
        // The refresh time is stored only on success, after the commit.
        preferences.putLong("dataRefreshedTime", new Date().getTime(), true);
        preferences.putBoolean("primaryDownloadsComplete", true, true);
        downloadController.unRegisterBroadcastEvents(this);
    }

    /**
     * Email success does the same cleanup as clearDownloadState but leaves
     * primaryDownloadsComplete untouched and finishes at once.
     */
    private void downloadSuccess() {
        resetProgress();
        downloadController.stopDownloadServices(this);
        downloadController.commit(this);
        preferences.putLong("dataRefreshedTime", new Date().getTime(), true);
        downloadController.unRegisterBroadcastEvents(this);

        Intent emaildataIntent = new Intent();
        emaildataIntent.putExtra("download", "success");
        setResult(Activity.RESULT_OK, emaildataIntent);
        finish();
    }

    @Override
    protected void onDestroy() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Clears the static bar only if it is still this instance's view, so a newer instance that
        // reassigned it keeps its bar.
        if (progressBar == findViewById(R.id.promo_progress_bar)) {
            progressBar = null;
        }
        super.onDestroy();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // The video starts once the texture exists. The placeholder stays visible until the player
        // is prepared, or for good when no video is set.
        if (videoUrl == null) {
            return;
        }
        // Wraps the texture for setSurface. The wrapper is released in finally whatever happens.
        Surface mSurface = new Surface(surface);
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(getApplicationContext(), Uri.parse(videoUrl));
            mediaPlayer.setSurface(mSurface);
            mediaPlayer.setLooping(true);
            // prepareAsync returns at once. Playback starts in onPrepared, which also hides the
            // placeholder, and looping repeats the video.
            mediaPlayer.prepareAsync();
            final View placeholderLayout = findViewById(R.id.promo_placeholder_layout);
            placeholderLayout.setVisibility(View.VISIBLE);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                // Called when the MediaPlayer is ready to play.
                @Override
                public void onPrepared(MediaPlayer player) {
                    placeholderLayout.setVisibility(View.GONE);
                    player.start();
                }
            });
        } catch (IllegalArgumentException e) {
            AppLogger.exception(e.getMessage());

        } catch (SecurityException e) {
            AppLogger.exception(e.getMessage());

        } catch (IllegalStateException e) {
            AppLogger.exception(e.getMessage());

        } catch (IOException e) {
            AppLogger.exception(e.getMessage());
        } finally {
            mSurface.release();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) { }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {  }
}
