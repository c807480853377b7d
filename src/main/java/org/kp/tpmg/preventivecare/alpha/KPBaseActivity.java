/*
 * Base screen that ties each activity's lifecycle to the application's inactivity timeout and
 * session checks. Subclasses call the three-argument onCreate. It closes screens after a recorded
 * crash, blocks screenshots, sets the layout and caches the KPApplication. onStart restarts the
 * 15-minute app timer, and each user interaction restarts it again. onPause hands the remaining
 * time to an AlarmManager broadcast to TimeOutReceiver, which onStart or onDestroy cancels.
 * onResume handles a changed process ID and a detected time-out, the second by signing out and
 * opening LoginActivity in "appLock" mode. Also shared here: the message-update database callback,
 * the call-permission result and the email-send-failure alert.
 */
package org.kp.tpmg.preventivecare.alpha;

import org.kp.tpmg.preventivecare.alpha.controller.FrontController;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import java.util.Set;

import app.appointment.state.AppState;
import app.data.facade.DataServiceFacade;
import app.data.facade.ErrorMapper;
import app.data.facade.SessionManager2;
import app.appointment.booking.ui.EmailInboxFragment;
import app.common.util.AlertDialogWrapper;
import app.common.util.Logger;
import app.common.util.PermissionUtils;
import org.kp.tpmg.preventivecare.alpha.utilities.AlertDialogHelper;
import org.kp.tpmg.preventivecare.alpha.utilities.PreferenceStore;
import org.kp.tpmg.preventivecare.alpha.utilities.SignOutUtil;
import org.kp.tpmg.preventivecare.alpha.utilities.Utils;

import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.model.KPError;
import org.kp.tpmg.preventivecare.alpha.utilities.TimeOutReceiver;
import org.kp.tpmg.preventivecare.alpha.view.KpLandingPage;
import org.kp.tpmg.preventivecare.alpha.view.LoginActivity;

public class KPBaseActivity extends AppCompatActivity implements DataServiceFacade.ApiListenerMarker, DataServiceFacade.MsgUpdateListener, FrontController.FrontControllerCallback {

	public PreferenceStore prefs;
	public DataServiceFacade sessionManager;
	public Context activityContext;
	public Handler handler = new Handler();
	public PendingIntent timeoutIntent;
	public KPApplication application;
	public KPApplication mKPApplication;
	public boolean flag;
	/** The screen was taken down by the system (not by the member), so it is being rebuilt. */
	public boolean removedByAndroid;
	/** Guards against a second tap while the first one's action runs. */
	public static boolean isClicked;

	public static boolean sSessionChecked;
	public AlertDialogWrapper dialog;
	/** The alert the screen shows, kept so it can be dismissed. */
	public AlertDialogHelper mAlertDialog;

	/**
	 * Callback pair for permission outcomes: one reports granted or denied, the other whether
	 * "never ask again" was chosen.
	 */
	public interface CompletionListener {

		void onPermissionReceived(int requestCode, boolean isGranted);

		void onPermissionCheckWithNeverAskAgain(int requestCode, boolean neverAskAgain);
	}

	public void getInboxDataFromDb(EmailInboxFragment fragment) {
		fragment.addEmailListData();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * Not an override of the platform onCreate; subclasses call it with their class name and
	 * layout. finish() does not stop this method, so the rest still runs and the screen closes
	 * afterwards. The crash flag is cleared only when the landing page is opened, so every other
	 * screen opened before then also finishes.
	 */
	public void onCreate(Bundle savedInstanceState, String activityName, int layoutid) {

		prefs = PreferenceStore.getInstance(this
				.getApplicationContext(), "authcodePref");
		if (prefs.getBoolean("appCrashed", false)) {
			if (KpLandingPage.class.getName().equalsIgnoreCase(activityName)) {
				prefs.putBoolean("appCrashed", false, true);
			}
			finish();
		}
		super.onCreate(savedInstanceState);

		Logger.info("CLASS NAME : Activity onCreate() : "
				+ this.getLocalClassName());

		// Prevent screenshots
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
				WindowManager.LayoutParams.FLAG_SECURE);

		activityContext = this;

		setContentView(layoutid);

		Logger.info("tim start" + activityName);
		// Keep a reference to the current application.

		application = (KPApplication) getApplication();
		// Both fields hold the same application instance.
		mKPApplication = application;

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancels the alarm set in onPause so it cannot fire for a screen that no longer exists.
		if (timeoutIntent != null) {
			timeoutIntent.cancel();
		}
	}
	

	@Override
	public void onPause() {
		super.onPause();

		// TimeoutTimerTask only opens the lock screen while this flag is true.
		AppState.getInstance().setAppVisibleFlg(false);
		Logger.info("Alarm setting....");
		Intent intentToReset = new Intent(this,
				TimeOutReceiver.class);
		// Request code 0 and the same TimeOutReceiver intent give every screen an equal
		// PendingIntent. Each pause therefore replaces the earlier alarm instead of adding
		// another.
		timeoutIntent = PendingIntent.getBroadcast(this, 0,
				intentToReset, PendingIntent.FLAG_IMMUTABLE);
		AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
		PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
		boolean screenOn = Utils.isScreenOn(powerManager);
		// With the screen off, the alarm is set for 15 minutes after the last recorded lock time.
		// Example: the last interaction was 5 minutes ago (diff 300000), so the alarm fires in
		// 600000 ms. With the screen on, the full 15 minutes counts from now.
		if (!screenOn) {
			long diff = System.currentTimeMillis()
					- AppState.getInstance().getNewLockTime();
			am.set(AlarmManager.RTC, System.currentTimeMillis()
					+ (900000L - diff), timeoutIntent);

		} else {
			am.set(AlarmManager.RTC, System.currentTimeMillis() + 900000L,
					timeoutIntent);
		}
		Logger.info("Alarm set successfully");
	}

	public void stopTimer() {
		((KPApplication) getApplication()).resetTimerTask();
	}

	@Override
	public void onResume() {

		super.onResume();
		// A changed process ID means the process was restarted, so the session is treated as timed
		// out. The dialog check stops a second alert from stacking; OK signs the member off.
		if (Utils.isProcessIDChanged(this)) {
			ErrorMapper errorMapper = new ErrorMapper();
			KPError error = errorMapper
					.getErrorDetails(125);
			if(dialog == null || !dialog.isShowing()) {
				dialog = new AlertDialogWrapper(this,
						error.getTitle(),
						getString(R.string.session_timedout_alert_msg),
						getString(R.string.ok_text), new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (sessionManager == null) {
							sessionManager = DataServiceFacade.getInstance(KPBaseActivity.this);
						}
						sessionManager.signOff(KPBaseActivity.this);
						dialog.dismiss();
					}
				}, null, null);
				dialog.showDialog();
			}
			Logger.info("PID changed ");
		} else {
			Logger.info("PID not changed ");
		}
		// Set after the process check and before the time-out check, so TimeoutTimerTask sees the
		// app as visible again.
		AppState.getInstance().setAppVisibleFlg(true);

		prefs = PreferenceStore.getInstance(this, "authcodePref");

		// check if session is in valid state
		if(new SessionManager2().isSessionActive(this)){
			if (DataServiceFacade.getInstance(this).checkForTimeOut(this)) {
				// A set flag skips this one time-out and is cleared, matching the rule in
				// TimeoutTimerTask.
				if (AppState.getInstance().isTimeOutNotReqFlg()) {
					AppState.getInstance()
					.setTimeOutNotReqFlg(false);
				} else {

					Logger.info("xx:starting passcode with on resume");
					// reset cookie
					Utils.resetCookies();
					SignOutUtil.resetDueApptPHPFlags();

					if (application == null) {
						application = (KPApplication) getApplication();
					}

					// Stops both alarms and the in-app timer before sign-off, so none of them
					// fires against the ended session.
					application.stopKeepAliveTimer();
					application.stopAPIManagerTimer();
					stopTimer();

					// Server sign-off runs on its own thread, off the main thread.
					new Thread(new Runnable() {

						@Override
						public void run() {
							if(sessionManager == null) {
								sessionManager = DataServiceFacade.getInstance(KPBaseActivity.this);
							}
							sessionManager.performServerSignOff(KPBaseActivity.this);
						}

					}).start();

					// CLEAR_TASK with NEW_TASK removes every screen of the app, leaving only the
					// lock screen.
					Intent intent = new Intent(this,
							LoginActivity.class);
					prefs.putBoolean("timeOut", true, true);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
							| Intent.FLAG_ACTIVITY_CLEAR_TASK);
					intent.putExtra("type", "appLock");
					startActivity(intent);

					AppState.getInstance().setIgnoreStackOperation(true);
					finish();

					// The time-out alert is requested only if a time-out notification has not
					// already been shown.
					if (!AppState.getInstance().timeOutNotificationDisplayed) {

						AppState.getInstance().setShowTimeOutAlert(true);

					}

					Logger.info("Time out detected.");

				}
			}

		}

	}

	@Override
	public void onStart() {

		super.onStart();

		// Cancels any pending task and schedules a new 15-minute one with this screen as the
		// timer's context.
		stopTimer();
		Logger.info(getLocalClassName() + " Resetting timer before start");

		KPApplication applicationSet = (KPApplication) getApplication();
		applicationSet.startTimerTask(this);

		// Cancelling the PendingIntent keeps the alarm from onPause from reaching TimeOutReceiver
		// now that the screen is back.
		if (timeoutIntent != null) {
			timeoutIntent.cancel();
		}

	}

	@Override
	public void onUserInteraction() {
		// Any touch or key press moves the time-out 15 minutes forward, though only while the
		// screen is on.
		super.onUserInteraction();

		// Reset the session timer.
		((KPApplication) getApplication()).restartTimerTask();

	}

	@Override
	public void updateMaxProgress(int count) {

	}

	@Override
	public void onDBEventComplete(boolean isSuccess) {
	}

	@Override
	public void onMsgUpdateDBEventComplete(boolean textMsgFlag) {

		sessionManager = DataServiceFacade.getInstance(this);

		// The handler was created with the activity, so this work runs on the main thread, where
		// the dialogs and fragment views are touched.
		handler.post(new Runnable() {

			@Override
			public void run() {

				PreferenceStore prefs = PreferenceStore.getInstance(
						KPBaseActivity.this,
						"authcodePref");
				EmailInboxFragment fragment = AppState.getInstance().appointmentScheduler;

				// Merges the stored message ids with the pending ones. An empty result removes the
				// stored id; otherwise the merged set is saved and the pending set cleared.
				Set<String> messageIds = Utils
						.getEpicMessageSet(KPBaseActivity.this);

				messageIds.addAll(AppState.getInstance()
						.getPendingEpicMessageSet());
				if (messageIds.isEmpty()) {
					sessionManager.removeLastEpicMessageId(
							activityContext);
				} else {
					prefs.putStringSet(
							"lastEpicMessageId",
							messageIds);
					AppState.getInstance().getPendingEpicMessageSet().clear();
				}

				sessionManager.unRegisterBroadcastEvents(
						activityContext);
				AppState.getInstance().setLoadMoreMsgInProgress(false);

				// The flag is reset before the alert appears, so it shows once per time-out; OK
				// signs the member off.
				if (prefs.getBoolean(
						"isSessionTimeOut", false)) {
					prefs.putBoolean(
							"isSessionTimeOut", false,
							false);
					ErrorMapper errorMapper = new ErrorMapper();
					KPError error = errorMapper
							.getErrorDetails(125);

					new AlertDialogWrapper(KPBaseActivity.this,
							error.getTitle(),
							error.getMessage(),
							getString(R.string.ok_text),
							new DialogInterface.OnClickListener() {

								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
									sessionManager.signOff(
											KPBaseActivity.this);
								}
							}, null, null).showDialog();

				} else {
					// Re-enables refresh and the spinner, then ends the activity the fragment
					// started with request code 0.
					if (fragment != null) {

						fragment.swipeRefresh.setEnabled(true);

						fragment.emailSpinner.setEnabled(true);
						fragment.activity.finishActivity(0);
					}

					// The inbox is reloaded from the database only when textMsgFlag is true.
					if (fragment != null && textMsgFlag) {
						getInboxDataFromDb(fragment);

					}
				}
			}

		});
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Only request code 106 is handled. Granted starts the call when the option is available.
		// Denial shows a normal alert if a rationale may still be shown, and the never-ask-again
		// dialog otherwise.
		if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) { //Permission is granted
			if ((requestCode == 106) && Utils.isCallOptionAvailable(this)) {
				PermissionUtils.invokeCall(this);
			}
		} else {
			if (requestCode == 106 && permissions.length > 0) {
				if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) { //permission denied
					onPermissionDenied(requestCode); //Show alert
				} else { // Permission denied with never ask again
					handlePermissionNeverAskAgain(requestCode);
				}
			}
		}
	}

	/**
	 * this is called when user selects never ask again option
	 * @param resultCode
	 */
	private void handlePermissionNeverAskAgain(int resultCode) {
		PermissionUtils.permissionDeniedDailogueForNeverAskAgain(this, PermissionUtils.permissionDeniedMessage(resultCode, this));
	}

	/**
	 * If user denies the permission for any permission request
	 * then this method is called
	 * @param resultCode
	 */
	public void onPermissionDenied(int resultCode) {
		PermissionUtils.permissionDeniedDailogue(this, PermissionUtils.permissionDeniedMessage(resultCode, this));
	}

	public void onEmailSendFailed() {
		// Alerts on the activity stored in AppState, not on this one, and does nothing when none
		// is stored.
		final Activity activity = AppState.getInstance()
				.getmContextForSendMsgFailed();
		if (activity == null) {
			return;
		}
		String alertTitle = activity.getString(R.string.error_title);

		String message = activity
				.getString(R.string.reschedule_alert_msg_wifi_airplane_mode_off);
		// A precondition message in AppState takes priority over the default text.
		if (AppState.getInstance().getEydPreConditionMessage() != null) {
			message = AppState.getInstance().getEydPreConditionMessage();
		}
		AlertDialogWrapper dialog = new AlertDialogWrapper(activity,
				alertTitle, message, "OK", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();

			}

		}, null, null);
		// Showing on a finishing activity is skipped.
		if (!activity.isFinishing() && !dialog.isShowing()){
			dialog.showDialog();
		}
	}

}
