/*
 * Shows a spinner while the landing-page data downloads, then turns the download reports into one
 * outcome for the caller. onCreate opens a transaction and starts the downloads through
 * DataServiceFacade, which calls back through updateMaxProgress with the number of sources and
 * through onDBEventComplete as steps finish. Each report adds 4 to the static progress counter.
 * Once the counter reaches maxProgress, the download status recorded in AppState picks the ending:
 * a commit and a success result, a partial-failure alert, or a hand-off to DownloadErrorActivity.
 * AppState flags for visibility and split-window mode, kept current by the lifecycle callbacks,
 * decide which of those steps run.
 */
package org.kp.tpmg.preventivecare.alpha.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.ProgressBar;

import java.util.Date;

import app.appointment.state.AppState;
import app.data.facade.DataServiceFacade;
import app.data.facade.ErrorMapper;
import app.common.util.AlertDialogWrapper;
import app.common.util.AppUtils;
import app.common.util.Logger;
import org.kp.tpmg.preventivecare.alpha.utilities.PreferenceStore;

import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.model.KPError;

/**
 * This is our landing screen where we are initiating data download service
 */
public class DownloadActivity extends Activity implements DataServiceFacade.DbEventListener {

	/**
	 * Static, so every instance of this activity shares the count and it outlives a recreated
	 * activity; the ending paths reset it to 0 so the next download counts from zero.
	 */
	public static int progress = 0;
	// Each download source advances the progress in steps of 4
	public int maxProgress = 44;
	public AlertDialogWrapper dialog;
	public PreferenceStore preferences;
	public Intent intent;
	public DataServiceFacade downloader;
	public String downloadItems;
	/**
	 * Created with the activity on the main thread, so runnables posted to it run on the UI thread
	 * even though download reports arrive from worker threads.
	 */
	public Handler handler = new Handler();

	public static void addProgress(int amount) {
		progress += amount;
	}

	public static void resetProgress() {
		progress = 0;
	}

	/**
	 * Creates a display for download screen and begins downloading data for
	 * the user.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// FLAG_SECURE keeps the window out of screenshots and the recent-apps preview.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

		preferences = PreferenceStore.getInstance(this, "authcodePref");

		if (preferences.getBoolean("appCrashed", false) && Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
			Logger.error("Deprecated log: Application is not closed after a crash");
		}
		setContentView(R.layout.activity_transparent_frame);
		
		// The indeterminate spinner drawable is tinted with a fixed grey using MULTIPLY.
		ProgressBar spinner = (ProgressBar) this.findViewById(R.id.progressBar1);
		spinner.getIndeterminateDrawable().setColorFilter(0xff888888,
				PorterDuff.Mode.MULTIPLY);

		downloader = DataServiceFacade.getInstance(this);
		AppState.getInstance().setClickFlg(false);
		preferences = PreferenceStore.getInstance(this, "authcodePref");

		intent = getIntent();
		downloadItems = intent.getStringExtra("downloadItems");

		// Downloads start only when the caller asked for landing-page items and the app is not in
		// split-window mode; otherwise nothing is started here.
		if ("landingPageDownloadItems".equalsIgnoreCase(downloadItems)&& !AppState.getInstance().isSplitWindowMode()) {
			downloader.beginTransaction(this);
			AppState.getInstance().setIsReferralReqRespCompleted(false);
			downloader.initiateLandingPageDownloads(this);
		}
	}
	
	/**
	 * Left empty so the back key cannot leave the screen while downloads are running.
	 */
	@Override
	public void onBackPressed () {
		
	}
	
	/**
	 * The mode recorded here is checked in onCreate and before each commit, so a download is
	 * neither begun nor committed in split-window mode.
	 */
	@Override
	public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
	    super.onMultiWindowModeChanged(isInMultiWindowMode);
	    AppState.getInstance().setSplitWindowMode(isInMultiWindowMode);
	}
	
	@Override
    public void onStop() {
        super.onStop();
       
    }

	/**
	 * Updates the download progress when a download step reports its status
	 * 
	 * @param status
	 *            status is the result from the last download step
	 * The downloads report from their own worker threads, so one report is taken at a time.
	 */
	@Override
	public synchronized void onDBEventComplete(boolean status) {

		// A zero maximum comes from updateMaxProgress with zero sources; the caller then gets
		// RESULT_CANCELED without waiting for more reports.
		if (maxProgress == 0) {
			setResult(Activity.RESULT_CANCELED, new Intent());
			finish();
			return;
		}
		// Example: with 11 sources maxProgress is 44, so the 11th report brings progress to 44,
		// which passes the test below (44 > 43).
		addProgress(4);
		AppState.getInstance().setDownloadStatus(status);

		if (progress > maxProgress - 1 && "landingPageDownloadItems".equalsIgnoreCase(downloadItems)) {
			
			// Success ends through finishWithSuccess, which waits 500 ms before committing and
			// returning.
			if (AppState.getInstance().isDownloadSuccess()) {
				finishWithSuccess();
			} else {
				
				// With pendingFlagB set, the data received so far is committed and the user
				// continues, after an alert if one applies.
				if(AppState.getInstance().pendingFlagB){
					resetProgress();
					downloader.stopDownloadServices(this);
					if ("landingPageDownloadItems".equalsIgnoreCase(downloadItems)&& !AppState.getInstance().isSplitWindowMode()) {
						downloader.commit(this);
					}
					downloader.unRegisterBroadcastEvents(this);
					// A confirmed partial failure shows the silent-login alert, whose OK returns
					// RESULT_OK; otherwise the IFYD refresh flag brings up its own
					// partial-download alert, and with neither the caller gets RESULT_OK at once.
					if(AppUtils.getConfirmationForPartialFaliure(getApplicationContext())){
						showSilentLoginError();
					}else{
						if (AppState.getInstance().isIfydRefreshStatusCode50()) {
							handler.post(new Runnable() {
								@Override
								public void run() {
									AppUtils.showPartialDownloadAlertIFYD(DownloadActivity.this, DownloadActivity.this);
								}
							});				        
						} else {
							setResult(Activity.RESULT_OK, new Intent());
							finish();
						}
					}
				}else{
					resetProgress();
					downloader.unRegisterBroadcastEvents(this);
					// On session timeout the flag is cleared and the transaction is rolled back.
					// DownloadErrorActivity gets the error 125 message, for which it hides Retry
					// and its Cancel button signs off.
					if (preferences.getBoolean("isSessionTimeOut", false)) {
						preferences.putBoolean("isSessionTimeOut", false, false);
						Intent intent = new Intent(this, DownloadErrorActivity.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);	
						KPError errObj = new ErrorMapper().getErrorDetails(125);
						Bundle bndle = new Bundle();
						bndle.putString("msg", errObj.getMessage());
						bndle.putBoolean("stopDownload", true);
						intent.putExtra("Error", bndle);
						
						// The error screen starts only while this activity is in the foreground,
						// per the flag set in onResume and cleared in onPause; this activity
						// finishes either way.
						if(AppState.getInstance().isAppVisible()){
							startActivity(intent);	
						}
						downloader.rollback(this);
						finish();
					} else {
						
						// This branch commits what arrived and hands DownloadErrorActivity the
						// generic status message plus this class name, which it uses to choose the
						// screen that Retry relaunches.
						if (downloader.isNewUser(this) || !AppState.getInstance().pendingFlagB 
								|| !preferences.getBoolean("primaryDownloadsComplete", false)) {
							Intent intent = new Intent(this,DownloadErrorActivity.class);
							intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
							Bundle bndle = new Bundle();
							bndle.putString("msg", getString(R.string.error_status_20));
							bndle.putString("ClassName", DownloadActivity.class.getName());
							bndle.putBoolean("stopDownload", true);
							intent.putExtra("Error", bndle);
							if(AppState.getInstance().isAppVisible()){
								startActivity(intent);
							}
							if ("landingPageDownloadItems".equalsIgnoreCase(downloadItems)&& !AppState.getInstance().isSplitWindowMode()) {
								downloader.commit(this);
							}
							finish();
						} else {
							resetProgress();
							downloader.stopDownloadServices(this);
							if ("landingPageDownloadItems".equalsIgnoreCase(downloadItems)&& !AppState.getInstance().isSplitWindowMode()) {
								downloader.commit(this);
							}
							downloader.unRegisterBroadcastEvents(this);
							if(AppUtils.getConfirmationForPartialFaliure(getApplicationContext())){
								showSilentLoginError();
							}else{
								if (AppState.getInstance().isIfydRefreshStatusCode50()) {
									handler.post(new Runnable() {
										@Override
										public void run() {
											AppUtils.showPartialDownloadAlertIFYD
											(DownloadActivity.this, DownloadActivity.this);
										}
									});
								} else {
									setResult(Activity.RESULT_OK, new Intent());
									finish();
								}
							}
						}
					}
				}
			}
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {

		super.onConfigurationChanged(newConfig);
	}

	/**
	 * The visibility flag cleared here decides whether onDBEventComplete may start the error
	 * screen.
	 */
	@Override
	public void onPause() {
		super.onPause();
		AppState.getInstance().setAppVisibleFlg(false);
	}

	@Override
	public void onResume() {
		super.onResume();
		AppState.getInstance().setAppVisibleFlg(true);
		AppState.getInstance().setHomeButtonPressed(0);
	}

	/* Stops the download services and records the completed download */
	public final void finishDownload() {

		// Runs from finishWithSuccess on the handler. Besides committing, it records the refresh
		// time and the primaryDownloadsComplete flag, which the failure path of onDBEventComplete
		// reads.
		resetProgress();
		downloader.stopDownloadServices(this);
		if ("landingPageDownloadItems".equalsIgnoreCase(downloadItems)&& !AppState.getInstance().isSplitWindowMode()) {
			downloader.commit(this);
		}

		preferences.putLong("dataRefreshedTime", new Date().getTime(), true);
		preferences.putBoolean("primaryDownloadsComplete", true, true);
		downloader.unRegisterBroadcastEvents(this);
	}

	/* Return back to the calling activity */
	public final void finishWithSuccess() {

		// The delayed runnable runs on the main thread, so finish and the fade transition happen
		// there rather than on the reporting thread.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				finishDownload();
				Intent intent = new Intent();
				intent.putExtra("download", "success");
				setResult(Activity.RESULT_OK, intent);
				finish();
				overridePendingTransition(R.anim.fadein, R.anim.fadeout);
			}
		}, 500);
	}

	/**
	 * Sets the threshold so that completion comes after numSources reports of 4 each; zero sources
	 * makes onDBEventComplete cancel on its next report.
	 */
	@Override
	public void updateMaxProgress(int numSources) {
		this.maxProgress = 4 * numSources;
	}
	
	public final void showSilentLoginError() {
		// Clears the IFYD refresh flag before the alert is shown, so it is not left set for the
		// next download.
		AppState.getInstance().setIfydRefreshStatusCode50(false);
		handler.post(new Runnable() {
			@Override
			public void run() {
				dialog = new AlertDialogWrapper(DownloadActivity.this, getString(R.string.error_title), 
						getString(R.string.alert_error_for_silent_login_fail),
						getString(R.string.ok_text), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						Intent intent = new Intent();
						setResult(Activity.RESULT_OK, intent);
						finish();
					}
				}, null, null);
				// The activity may already be finishing by the time this post runs, and a dialog
				// already on screen is not shown a second time.
				if (!isFinishing() && dialog != null && !dialog.isShowing()) {
					dialog.showDialog();
				}
			}
		});
	}
}
