/*
 * Shows a promo screen while DataServiceFacade downloads data, and finishes with a result for
 * whoever started it. onCreate reads the "downloadItems" extra, opens a facade transaction and
 * starts either landing-page or email downloads. The facade calls back into updateMaxProgress and
 * onDBEventComplete. Each completion adds 4 to a static progress counter, and once the counter
 * reaches maxProgress the screen commits or rolls back, updates preferences, shows an error
 * activity or dialog, and finishes. While this runs, a looping video can play on a TextureView
 * when videoUrl is set.
 */
package app.appointment.booking.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import app.appointment.state.AppState;
import app.data.facade.DataServiceFacade;
import app.data.facade.ErrorMapper;
import app.common.util.AlertDialogWrapper;
import app.common.util.AppUtils;
import app.common.util.Logger;
import org.kp.tpmg.preventivecare.alpha.utilities.PreferenceStore;

import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.model.KPError;
import org.kp.tpmg.preventivecare.alpha.view.DownloadErrorActivity;

public class PromoScreenActivity extends AppCompatActivity implements DataServiceFacade.DbEventListener,
        TextureView.SurfaceTextureListener {

	public TextView								progressInfoText;
	public TextView								recentTitleText;
	public TextView								subtitleText;
	public TextureView							textureView;
	public MediaPlayer							mediaPlayer;
	/**
	 * When this is null, onSurfaceTextureAvailable plays nothing and the placeholder layout keeps
	 * its own visibility.
	 */
	public String								videoUrl;
	public DataServiceFacade					downloadManager;
	public PreferenceStore						prefs;
	public Intent								launchIntent;
	public String								downloadItemsType;
	public Typeface								boldFont;
	public Typeface								regularFont;
	public AlertDialogWrapper					errorDialog;
	/**
	 * The progress bar and counter are static, so they are shared by every instance of this screen
	 * and by any caller of addProgress or resetProgress.
	 */
	public static ProgressBar					progressBar;
	public static int							downloadProgress;
	/**
	 * The default of 44 equals 11 items at 4 units each, and it applies until updateMaxProgress is
	 * called.
	 */
	public int									maxProgress = 44;
	/**
	 * Holds wall-clock milliseconds taken in onCreate, used to measure how long the screen has
	 * been shown.
	 */
	public long									start_secs;
	/**
	 * Created when the activity is constructed, so it posts to the main looper; the dialogs below
	 * are built through it.
	 */
	public Handler								handler = new Handler();

	@Override
	public void updateMaxProgress(int numberOfItems) {
		// Each item is worth 4 units, which matches addProgress(4) per completion callback; 5
		// items give a maximum of 20, reached on the fifth callback.
		this.maxProgress = numberOfItems * 4;
		if (progressBar != null) {
			progressBar.setMax(maxProgress);
		}
	}

	/**
	 * Back is swallowed, so the user cannot leave while downloads are running.
	 */
	@Override
	public void onBackPressed() {
		//Back button do nothing in Promo screen
		return;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		start_secs = System.currentTimeMillis();
		// FLAG_SECURE blocks screenshots and hides the window's content in the recent-apps view.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
				WindowManager.LayoutParams.FLAG_SECURE);
		prefs = PreferenceStore.getInstance(this,
				"authcodePref");

		// The leftover crash flag is only logged here; nothing else reacts to it.
		if(prefs.getBoolean("appCrashed",false) && Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN){
			Logger.error("Deprecated log: Application is not closed after a crash");
		}
		setContentView(R.layout.activity_promo_screen);
		bindViews();
		// Assigned after setContentView, because findViewById needs the inflated layout.
		progressBar = (ProgressBar) findViewById(R.id.promo_progress_bar);
		downloadManager = DataServiceFacade.getInstance(this);
		AppState.getInstance().setClickFlg(false);
		prefs = PreferenceStore.getInstance(this,
				"authcodePref");
		launchIntent = getIntent();
		// Any other value, or a missing extra, starts no download, and onDBEventComplete then
		// matches neither of its branches.
		downloadItemsType = launchIntent.getStringExtra("downloadItems");

		if ("landingPageDownloadItems".equalsIgnoreCase(downloadItemsType)) {
			// The transaction opened here is later committed or rolled back, depending on how the
			// downloads end.
			downloadManager.beginTransaction(this);
			AppState.getInstance().setIsReferralReqRespCompleted(false);
			downloadManager.initiateLandingPageDownloads(this);
		}else if("emailItems".equalsIgnoreCase(downloadItemsType)){
			downloadManager.beginTransaction(this);
			downloadManager.initiateEmailDownloads(this);
		}
	}

	@Override
	public void onDBEventComplete(boolean success) {
		// A maximum of 0, set by updateMaxProgress(0), means there is nothing to wait for, so the
		// screen cancels at once.
		if(maxProgress == 0){
			setResult(Activity.RESULT_CANCELED, new Intent());
			finish();
			return;
		}
		addProgress(4);
		// The outcome goes to AppState, and the branches below read it back through
		// isDownloadSuccess.
		AppState.getInstance().setDownloadStatus(success);

		// This is the same as downloadProgress >= maxProgress; with the default of 44, the
		// eleventh callback reaches 44 and earlier callbacks only advance the bar.
		if (downloadProgress > maxProgress-1) {
			if ("landingPageDownloadItems"
					.equalsIgnoreCase(downloadItemsType)) {
				//If downloads are successful, remove the promo screen
				if (AppState.getInstance().isDownloadSuccess()) {

					final long end_secs = System.currentTimeMillis();
					long difference = end_secs - start_secs;
					long total_ime_taken = TimeUnit.MILLISECONDS.toSeconds(difference);
					Logger.info("Total number of seconds promo screen displayed : "+ total_ime_taken);

					// Enforces a minimum display time: 3 elapsed seconds give (9 - 3) * 1000 =
					// 6000 ms of sleep. toSeconds truncates, so 8.9 s counts as 8 and still sleeps
					// 1000 ms. If the sleep is interrupted, finishWithSuccess is not called.
					if(total_ime_taken < 9) {
						Logger.info("Landing page items downloaded within 10 sec. So waiting for min 10 sec to remove promo screen");
						long delay = (9 - total_ime_taken) * 1000;
						try {
							Thread.sleep(delay);
							final long end_secs_again = System.currentTimeMillis();
							long difference_again = end_secs_again - start_secs;
							long total_time_taken_again = TimeUnit.MILLISECONDS.toSeconds(difference_again);
							Logger.info("Total number of seconds promo screen displayed : "+ total_time_taken_again);

							finishWithSuccess();

						}catch (InterruptedException e) {
							Logger.exception(e.getMessage());
						}

					}else {
						finishWithSuccess();
					}

				} else {
					// Partial data is kept: the transaction is committed, and the returned result
					// says whether the user should see a partial-refresh prompt.
					if (AppState.getInstance().partialDataAvailable) {
						resetProgress();
						downloadManager.stopDownloadServices(this);
						downloadManager.commit(this);
						downloadManager.unRegisterBroadcastEvents(this);
						if (AppUtils.getConfirmationForPartialFaliure(getApplicationContext())) {
							finishWithPartialRefresh(true);
						} else {
							finishWithPartialRefresh(false);
						}
					} else {

						resetProgress();
						downloadManager.unRegisterBroadcastEvents(this);

						// After a session timeout, the flag is cleared first so it fires only
						// once. The error screen shows the message for error entry 125, and the
						// transaction is rolled back rather than committed.
						if (prefs.getBoolean("isSessionTimeOut",
								false)) {

							prefs.putBoolean("isSessionTimeOut", false, false);
							Intent errorIntent = new Intent(
									this,
									DownloadErrorActivity.class);
							errorIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
							ErrorMapper errorMapper = new ErrorMapper();
							KPError kpError = errorMapper
									.getErrorDetails(125);
							Bundle b_test = new Bundle();
							b_test.putString("msg", kpError.getMessage());
							b_test.putBoolean("stopDownload", true);
							errorIntent.putExtra("Error", b_test);
							// The error activity is started only while onResume has marked the app
							// visible; the screen finishes either way.
							if (AppState.getInstance().isAppVisible()) {
								startActivity(errorIntent);
							}
							downloadManager.rollback(this);
							finish();

						} else if(!downloadManager.isNewUser(this)) {
							if (AppState.getInstance().partialDataAvailable
									&& prefs.getBoolean(
											"primaryDownloadsComplete",
											false)) {
								resetProgress();
								downloadManager.stopDownloadServices(this);
								downloadManager.commit(this);
								downloadManager
										.unRegisterBroadcastEvents(this);
								if (AppUtils
										.getConfirmationForPartialFaliure(getApplicationContext())) {
									finishWithPartialRefresh(true);
								} else {
									finishWithPartialRefresh(false);
								}
							} else {
								Intent errorIntent = new Intent(
										this,
										DownloadErrorActivity.class);
								errorIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
								Bundle b = new Bundle();
								b.putString("msg", getString(R.string.error_status_20));
								b.putString("ClassName", PromoScreenActivity.class.getName());
								b.putBoolean("stopDownload", true);
								errorIntent.putExtra("Error", b);
								if (AppState.getInstance().isAppVisible()) {
									startActivity(errorIntent);
								}
								downloadManager.commit(this);
								finish();
							}
						}else {
							Intent errorIntent = new Intent(
									this,
									DownloadErrorActivity.class);
							errorIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
							Bundle b = new Bundle();
							b.putString("msg", getString(R.string.error_status_20));
							b.putString("ClassName", PromoScreenActivity.class.getName());
							b.putBoolean("stopDownload", true);
							errorIntent.putExtra("Error", b);
							if (AppState.getInstance().isAppVisible()) {
								startActivity(errorIntent);
							}
							downloadManager.commit(this);
							finish();
						}
					}
				}
			} else if ("emailItems"
					.equalsIgnoreCase(downloadItemsType)) {
				// A successful email refresh commits, stamps dataRefreshedTime and returns
				// RESULT_OK with download=success.
				if (AppState.getInstance().isDownloadSuccess()) {
					resetProgress();
					downloadManager.stopDownloadServices(this);
					downloadManager.commit(this);
					prefs.putLong("dataRefreshedTime", new Date()
									.getTime(), true);
				
					downloadManager.unRegisterBroadcastEvents(this);
					Intent intent = new Intent();
					intent.putExtra("download","success");
					setResult(RESULT_OK, intent);
					finish();

				} else {
					// On failure, the transaction is rolled back before any dialog appears; each
					// dialog is posted through the handler so it is built on the main thread.
					resetProgress();
					downloadManager.unRegisterBroadcastEvents(this);
					downloadManager.rollback(this);
					downloadManager.stopDownloadServices(this);
					if (prefs.getBoolean("isSessionTimeOut",false)) {
						prefs.putBoolean("isSessionTimeOut", false, false);
						handler.post(new Runnable() {
							@Override
							public void run() {
								ErrorMapper errorMapper = new ErrorMapper();
								final KPError kpError = errorMapper
										.getErrorDetails(125);
								errorDialog = new AlertDialogWrapper(
										PromoScreenActivity.this,
										kpError.getTitle(),
										kpError.getMessage(),
										getString(R.string.ok_text),
										new DialogInterface.OnClickListener() {
				
											@Override
											public void onClick(DialogInterface dialog,
																int which) {
												dialog.dismiss();
												// Dismissing the session-timeout dialog signs the
												// user off instead of returning a result.
												downloadManager.signOff(PromoScreenActivity.this);
											}
				
										}, null, null);
								errorDialog.showDialog();
							}
						});
					} else if (downloadManager.isNewUser(this)) {
						handler.post(new Runnable() {
							@Override
							public void run() {
								errorDialog = new AlertDialogWrapper(
										PromoScreenActivity.this, "Error",
										getString(R.string.alert_error_status_20),
										getString(R.string.ok_text),
										new DialogInterface.OnClickListener() {
				
											@Override
											public void onClick(DialogInterface dialog,
																int which) {
												dialog.dismiss();
												Intent intent = new Intent();
												// For a new user, dismissing the dialog cancels this
												// screen so the caller handles the failed email
												// download.
												setResult(RESULT_CANCELED, intent);
												finish();
											}
				
										}, null, null);
								errorDialog.showDialog();
							}
						});
					}else {
						handler.post(new Runnable() {
							@Override
							public void run() {
								errorDialog = new AlertDialogWrapper(
										PromoScreenActivity.this, "Error",
										getString(R.string.error_status_20),
										getString(R.string.ok_text),
										new DialogInterface.OnClickListener() {
				
											@Override
											public void onClick(DialogInterface dialog,
																int which) {
												dialog.dismiss();
												Intent intent = new Intent();
												setResult(RESULT_CANCELED, intent);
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

	/**
	 * Static so that code holding no reference to this activity can advance the shared counter;
	 * the bar is updated only while one is attached.
	 */
	public static void addProgress(int value) {
		downloadProgress += value;
		Logger.info("Download Progress value : "+String.valueOf(downloadProgress));
		if (progressBar != null) {
			progressBar.setProgress(downloadProgress);
		}
	}
	
	public static void resetProgress() {
		// Only the counter is cleared; the bar keeps showing its last value.
		downloadProgress = 0;
	}

	@Override
	public void onPause() {
		super.onPause();
		// This visibility flag decides whether onDBEventComplete may start the error activity.
		AppState.getInstance().setAppVisibleFlg(false);
		
	}

	@Override
	public void onResume() {
		super.onResume();
		AppState.getInstance().setAppVisibleFlg(true);
		AppState.getInstance().setHomeButtonPressed(0);
	}

	@Override
	protected void onDestroy() {
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		// Cleared only if the static field still holds this activity's own bar, so a newer
		// instance's bar is not dropped.
		if (progressBar == findViewById(R.id.promo_progress_bar)) {
			progressBar = null;
		}
		super.onDestroy();
	}

	@Override
	public void onSurfaceTextureAvailable(SurfaceTexture surface, int width,
			int height) {
		// The placeholder stays visible until prepareAsync completes, then the looping video
		// replaces it. Without a video URL nothing plays and the placeholder stays.
		if (videoUrl == null) {
			return;
		}
		// The local Surface wrapper is released in the finally block whether or not setup
		// succeeds.
		Surface sur = new Surface(surface);
		try {
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setDataSource(getApplicationContext(),
					Uri.parse(videoUrl));
			mediaPlayer.setSurface(sur);
			mediaPlayer.setLooping(true);
			// prepareAsync returns right away; the placeholder is shown now and hidden in
			// onPrepared, just before looping playback starts.
			mediaPlayer.prepareAsync();

			final View placeholder = (View) findViewById(R.id.promo_placeholder_layout);
			placeholder.setVisibility(View.VISIBLE);

			mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				@Override
				public void onPrepared(MediaPlayer mediaPlayer) {
					placeholder.setVisibility(View.GONE);
					mediaPlayer.start();
				}
			});
		} catch (IllegalArgumentException e) {
			Logger.exception(e.getMessage());
		} catch (SecurityException e) {
			Logger.exception(e.getMessage());
		} catch (IllegalStateException e) {
			Logger.exception(e.getMessage());
		} catch (IOException e) {
			Logger.exception(e.getMessage());
		} finally {
			sur.release();
		}
	}

	@Override
	public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width,
			int height) {

	}

	/**
	 * Returning true lets the TextureView release the SurfaceTexture.
	 */
	@Override
	public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
		return true;
	}

	@Override
	public void onSurfaceTextureUpdated(SurfaceTexture surface) {
		// Do nothing.
	}

	public final void bindViews(){
		progressInfoText = (TextView) findViewById(R.id.promo_progress_info_text);
		recentTitleText = (TextView) findViewById(R.id.txt_promo_recent_title);
		subtitleText = (TextView) findViewById(R.id.txt_promo_screen_subtitle);
		textureView = (TextureView) findViewById(R.id.promo_screen_texture_view);
		// Below API 24 the texture view gets the promo colour as a solid background.
		if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.N ) {
			textureView.setBackgroundColor(ContextCompat.getColor(this, R.color.promo_color));
		}
		applyFonts();
	}

	public final void applyFonts() {
		regularFont = AppUtils.setFontStyle(this, "Roboto-Regular.ttf");
		boldFont = AppUtils.setFontStyle(this, "Roboto-Bold.ttf");

		recentTitleText.setTypeface(boldFont);
		progressInfoText.setTypeface(regularFont);
		subtitleText.setTypeface(regularFont);
		// You can set a SurfaceTextureListener, which will notify you about
		// TextureView surface lifecycle events.
		textureView.setSurfaceTextureListener(this);
	}

	/**
	 * The player is stopped and released at once. Finalising and finishing are then delayed by
	 * 2000 ms and end with a fade transition.
	 */
	public final void finishWithSuccess() {
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
		}

		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				finalizeDownloads();
				Intent intent = new Intent();
				intent.putExtra("download", "success");
				setResult(Activity.RESULT_OK, intent);
				finish();
				overridePendingTransition(R.anim.fadein, R.anim.fadeout);
			}
		}, 2000);
	}

	/**
	 * Marks primaryDownloadsComplete, which lets a later run treat partial data as usable on the
	 * returning-user path of onDBEventComplete.
	 */
	public final void finalizeDownloads(){
		resetProgress();
		downloadManager.stopDownloadServices(this);
		downloadManager.commit(this);
		prefs.putLong("dataRefreshedTime", new Date().getTime(), true);
		prefs.putBoolean("primaryDownloadsComplete", true, true);
		downloadManager.unRegisterBroadcastEvents(this);
	}

	/**
	 * Applies the same 9-second minimum as the success path, then finishes immediately without the
	 * extra delay. Callers have already committed, so only the partial_refresh flag is returned;
	 * if the sleep is interrupted, the screen does not finish.
	 */
	public final void finishWithPartialRefresh(boolean showPartialRefresh) {


		final long end_secs = System.currentTimeMillis();
		long diff = end_secs - start_secs;
		long sec = TimeUnit.MILLISECONDS.toSeconds(diff);
		Logger.info("Total number of seconds promo screen displayed : "+ sec);

		if(sec < 9){
			Logger.info("Landing page items downloaded within 10 sec. So waiting for min 10 sec to remove promo screen");
			long delay = ( 9 - sec ) * 1000;
			try {
				Thread.sleep(delay);
				final long end_time_secs = System.currentTimeMillis();
				long difference = end_time_secs - start_secs;
				long time_to_display = TimeUnit.MILLISECONDS.toSeconds(difference);
				Logger.info("Total number of seconds promo screen displayed : "+ time_to_display);


				if (mediaPlayer != null) {
					mediaPlayer.stop();
					mediaPlayer.release();
				}
				Intent intent = new Intent();
				intent.putExtra("partial_refresh",showPartialRefresh);
				setResult(Activity.RESULT_OK, intent);
				finish();

			}catch (InterruptedException e){
				Logger.exception(e.getMessage());
			}

		}else {
			if (mediaPlayer != null) {
				mediaPlayer.stop();
				mediaPlayer.release();
			}
			Intent intent = new Intent();
			intent.putExtra("partial_refresh",showPartialRefresh);
			setResult(Activity.RESULT_OK, intent);
			finish();
		}

	}

}
