/*
 * Supplies health tips as LiveData, either read from the local database or published after a
 * download. The download path shows a transparent overlay with request code 0, clears the AppState
 * refresh flags and creates a Handler on the calling thread. A background thread then registers
 * for download events and starts the tips download, with this loader as listener.
 * onDBEventComplete handles one completion, unregisters the broadcasts and posts the follow-up to
 * the Handler. startDownload must run before a completion arrives, because handler is created
 * there.
 */
package app.tips;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.appointment.state.AppState;
import app.database.AppointmentQueries;
import app.data.facade.DataServiceFacade;
import app.data.facade.ErrorMapper;
import app.common.util.AlertDialogWrapper;
import app.common.util.AppUtils;
import org.kp.tpmg.preventivecare.alpha.utilities.PreferenceStore;

import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.model.KPError;
import org.kp.tpmg.preventivecare.alpha.model.json.TipsJsonObj;
import org.kp.tpmg.preventivecare.alpha.view.TransparentFrameActivity;

public class TipsLoader implements DataServiceFacade.DbEventListener {
	private Context context;
	private Activity activity;
	private DataServiceFacade sessionManager;
	/**
	 * Set after the first completion so that repeated completions are ignored; only the Retry
	 * button resets it.
	 */
	private boolean dbEventHandled;
	private MutableLiveData<List<TipsJsonObj>> tipsData;
	/**
	 * Created in startDownload, so it posts to the looper of the thread that started the download.
	 */
	private Handler handler;
	private AlertDialogWrapper dialog;

	public TipsLoader(Context context, Activity activity) {
		this.context = context;
		this.activity = activity;
		sessionManager = DataServiceFacade.getInstance(context);
		tipsData = new MutableLiveData<List<TipsJsonObj>>();
	}

	public LiveData<List<TipsJsonObj>> getDownloadedHealthTips() {

		// Queries synchronously and publishes at once; no network access is involved.
		tipsData.setValue(AppointmentQueries.getInstance(context)
				.getTipsListData());
		return tipsData;
	}

	public LiveData<List<TipsJsonObj>> getHealthTipsDataIfNotDownloaded() {

		startDownload();
		return tipsData;
	}
	/**
	 * Progress updates from the facade are ignored.
	 */
	@Override
	public void updateMaxProgress(int max) {
		// Nothing to do

	}

	@Override
	public void onDBEventComplete(boolean success) {
		if (!dbEventHandled) {
			if (success) {
				sessionManager.unRegisterBroadcastEvents(context);
				// Running through the Handler puts setValue and finishActivity on the thread that
				// started the download.
				handler.post(

						new Runnable() {

							public void run() {
								
								tipsData.setValue(AppointmentQueries.getInstance(
										context).getTipsListData());
								activity.finishActivity(0);
							}

						});

			} else {
				sessionManager.unRegisterBroadcastEvents(context);

				handler.post(

						new Runnable() {

							public void run() {
								activity.finishActivity(0);
								// A stored session-timeout flag switches to the error details for
								// code 125; the flag is cleared first, and OK signs the user off.
								PreferenceStore pref =
										PreferenceStore
												.getInstance(context,
														"authcodePref");
								boolean isSessionTimeOut = pref.getBoolean(
										"isSessionTimeOut", false);
								if (isSessionTimeOut) {
									pref.putBoolean(
											"isSessionTimeOut",
											false, false);
									ErrorMapper ems = new ErrorMapper();
									KPError errorDetail = ems
											.getErrorDetails(125);
									dialog = new AlertDialogWrapper(
											context,
											errorDetail.getTitle(),
											errorDetail.getMessage(), context
													.getString(R.string.ok_text),
											new DialogInterface.OnClickListener() {

												@Override
												public void onClick(
														DialogInterface dialogInterface,
														int which) {

													dialogInterface.dismiss();
													sessionManager.signOff(activity);

												}

											}, null, null);
									dialog.showDialog();
								} else {
									// Any other failure shows the generic error dialog with Cancel
									// and Retry buttons.
									buildErrorDialog();
								}
							
							}
						});
			}
			// Marked handled on both success and failure.
			dbEventHandled = true;
		}

	}

	/**
	 * Cancel publishes the tips list held by the facade. Retry resets the guard and downloads
	 * again when the network is available; otherwise it shows an alert whose OK publishes that
	 * stored list.
	 */
	private void buildErrorDialog() {

		dialog = new AlertDialogWrapper(context,
				context.getString(R.string.error_title),
				context.getString(R.string.error_status_20),
				context.getString(R.string.cancel_text),
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialogInterface, int which) {
						dialogInterface.dismiss();
						tipsData.setValue(sessionManager.getTipsList(context));

					}

				},
				context.getString(R.string.btn_txt_retry),
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialogInterface, int which) {
						dialogInterface.dismiss();
						// Resetting the guard lets the next download's completion be processed.
						dbEventHandled = false;
						if (AppUtils.isNetworkAvailable(context)) {
							startDownload();
						} else {
							dialog = new AlertDialogWrapper(
									context,
									context.getString(R.string.data_unavailable_title),
									context.getString(R.string.alert_network_error),
									context.getString(R.string.ok_text),
									new DialogInterface.OnClickListener() {

										@Override
										public void onClick(
												DialogInterface dialogInterface, int which) {

											tipsData.setValue(sessionManager
													.getTipsList(context));

										}

									}, null, null);

							dialog.showDialog();

						}
					}

				});

		// The dialog field was just assigned, so this check only prevents showing a dialog that is
		// already visible.
		if (null != dialog && (!dialog.isShowing())) {
			dialog.showDialog();

		}
	}

	/**
	 * This method is used to start the download
	 */
	private void startDownload() {
		Intent intent = new Intent(activity, TransparentFrameActivity.class);

		activity.startActivityForResult(intent, 0);

		// Both refresh flags are cleared as soon as the download starts, before its outcome is
		// known.
		AppState.getInstance().tipsDownloadPending = false;

		AppState.getInstance().setRefreshTipList(false);
		handler = new Handler();

		// Registration for download events runs before the download starts, and both happen off
		// the calling thread.
		Thread initFetchTipsThread = new Thread(new Runnable() {
			public void run() {

				sessionManager.registerDownloadEvent(context);

				sessionManager.downloadTimelyTips(context, TipsLoader.this);
			}
		});
		initFetchTipsThread.start();
	}

}
