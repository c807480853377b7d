/*
 * Runs the email-item download behind a plain screen and settles it once the reported progress
 * reaches the threshold. onCreate begins a transaction and starts the email downloads through
 * DataServiceFacade, which reports back through updateMaxProgress and onDBEventComplete. Each
 * report adds 4 to the static progress counter. At maxProgress, a successful status commits,
 * stores the refresh time and returns RESULT_OK, while a failure rolls back and shows one of three
 * alerts. This counter is separate from DownloadActivity's.
 */
package org.kp.tpmg.preventivecare.alpha.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import java.util.Date;

import app.appointment.state.AppState;
import app.data.facade.DataServiceFacade;
import app.data.facade.ErrorMapper;
import app.common.util.AlertDialogWrapper;
import org.kp.tpmg.preventivecare.alpha.utilities.PreferenceStore;
import app.common.util.Logger;

import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.model.KPError;

public class EmailDownloadActivity extends Activity implements DataServiceFacade.DbEventListener {

	/**
	 * Static and shared by all instances; it is reset when the threshold is reached so the next
	 * email download counts from zero.
	 */
	public static int progress = 0;
	// Each download source advances the progress in steps of 4
	public int maxProgress = 44;
	public Intent intent;
	public DataServiceFacade downloader;
	public String downloadItems;
	public AlertDialogWrapper dialog;
	public PreferenceStore preferences;
	public Handler handler = new Handler();

	public static void addProgress(int amount) {
		progress += amount;
	}

	public static void resetProgress() {
		progress = 0;
	}

	/**
	 * Creates a display for download screen and begins downloading the email
	 * items for the user.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_SECURE,
				WindowManager.LayoutParams.FLAG_SECURE);
		 preferences =PreferenceStore.getInstance(this,"authcodePref");
			if(preferences.getBoolean("appCrashed", false) && Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN){				
				Logger.error("Deprecated log: Application is not closed after a crash");			
			}
		setContentView(R.layout.download_email);

		downloader = DataServiceFacade.getInstance(this);
		AppState.getInstance().setClickFlg(false);
		preferences = PreferenceStore.getInstance(this, "authcodePref");

		intent = getIntent();
		downloadItems = intent.getStringExtra("downloadItems");

		// Only an "emailItems" request outside split-window mode begins the transaction; any other
		// extra leaves the screen open with nothing started here.
		if ("emailItems".equalsIgnoreCase(downloadItems)&& !AppState.getInstance().isSplitWindowMode()) {
			downloader.beginTransaction(this);
			downloader.initiateEmailDownloads(this);
		}
	}
	
	/**
	 * Left empty so the back key cannot interrupt the download.
	 */
	@Override
	public void onBackPressed () {
		
	}

	/**
	 * Updates the download progress when a download step reports its status
	 * 
	 * @param status
	 *            status is the result from the last download step
	 */
	@Override
	public void onDBEventComplete(boolean status) {

		// Zero sources means there is nothing to wait for, so the caller gets RESULT_CANCELED on
		// the first report.
		if (maxProgress == 0) {
			setResult(Activity.RESULT_CANCELED, new Intent());
			finish();
			return;
		}
		addProgress(4);
		AppState.getInstance().setDownloadStatus(status);

		// Example: with 3 sources maxProgress is 12; the third report makes progress 12, and 12 >
		// 11 settles the outcome.
		if (progress > maxProgress - 1 && "emailItems".equalsIgnoreCase(downloadItems)) {
			
			if (AppState.getInstance().isDownloadSuccess()) {
				resetProgress();
				downloader.stopDownloadServices(this);
					// Unlike in DownloadActivity, this commit does not depend on split-window
					// mode.
					downloader.commit(this);
				
				preferences.putLong("dataRefreshedTime", new Date().getTime(), true);
				downloader.unRegisterBroadcastEvents(this);
				Intent intent = new Intent();
				intent.putExtra("download", "success");
				// Both AppState flags are set before the result is returned, for code that reads
				// them after this screen closes.
				AppState.getInstance().eciAppointmentNotification = true;
				AppState.getInstance().setFromEmailDownloadActivity(true);
				setResult(Activity.RESULT_OK, intent);
				this.finish();
				return;
			} else {
				resetProgress();
				downloader.unRegisterBroadcastEvents(this);
				// Whichever alert follows, the transaction is rolled back and the download
				// services are stopped first.
				downloader.rollback(this);
				downloader.stopDownloadServices(this);
				// On session timeout the flag is cleared, then the error 125 alert is shown and
				// its OK signs the user off.
				if (preferences.getBoolean("isSessionTimeOut", false)) {
					preferences.putBoolean("isSessionTimeOut", false, false);
					// Dialogs are built on the handler, which was created with the activity on the
					// main thread, because download reports can come from worker threads.
					handler.post(new Runnable() {
						@Override
						public void run() {
							KPError errObj = new ErrorMapper()
									.getErrorDetails(125);
							dialog = new AlertDialogWrapper(
									EmailDownloadActivity.this,
									errObj.getTitle(), errObj.getMessage(), getString(R.string.ok_text),
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog, int which) {
											dialog.dismiss();
											downloader
													.signOff(EmailDownloadActivity.this);
										}
									}, null, null);
							dialog.showDialog();
						}
					});
					
				} else if (downloader.isNewUser(this)) {
					handler.post(new Runnable() {
						@Override
						public void run() {

							dialog = new AlertDialogWrapper(
									EmailDownloadActivity.this,
									"Error",
									getString(R.string.alert_error_status_20),
									getString(R.string.ok_text),
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog,
												int which) {
											dialog.dismiss();
											Intent intent = new Intent();
											setResult(Activity.RESULT_CANCELED,
													intent);
											finish();
										}
									}, null, null);
							dialog.showDialog();
						}
					});

				} else {
					handler.post(new Runnable() {
						@Override
						public void run() {
							dialog = new AlertDialogWrapper(
									EmailDownloadActivity.this,
									"Error",
									getString(R.string.error_status_20),
									getString(R.string.ok_text),
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog,
												int which) {
											dialog.dismiss();
											Intent intent = new Intent();
											setResult(Activity.RESULT_CANCELED,
													intent);
											finish();
										}
									}, null, null);

							dialog.showDialog();
						}
					});
				}
				return;
			}
		}
	}



	/**
	 * Records split-window mode, which onCreate checks before starting the download.
	 */
	@Override 
	public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
	    super.onMultiWindowModeChanged(isInMultiWindowMode);
	    AppState.getInstance().setSplitWindowMode(isInMultiWindowMode);
	}
	
	/**
	 * The visibility flag lives in AppState and is shared with the other download screens.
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

	/**
	 * A threshold of 4 per source matches the step that each report adds.
	 */
	@Override
	public void updateMaxProgress(int numSources) {
		this.maxProgress = 4 * numSources;
	}


}
