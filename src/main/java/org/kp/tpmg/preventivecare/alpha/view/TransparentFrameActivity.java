/*
 * Shows a notification alert, or a short pause, on top of whatever screen is active, then closes
 * itself; for some choices it first sends the user to a tab of the main screens. onCreate protects
 * the window from capture, reads the starting intent and calls handleIntentAction, which picks a
 * dialog from the "action", "tab" and "category" extras. Each dialog button clears
 * NotificationAlreadyPresent in the shared AppState singleton, cancels all of the app's posted
 * notifications, returns the intent as RESULT_OK and finishes; View buttons first call one of the
 * open... methods. onResume, onRestart and onStop read AppState and the session to redirect to the
 * app-lock sign-in screen or to close early. Back presses are ignored, so the dialog buttons and
 * these lifecycle checks are the ways out.
 */
package org.kp.tpmg.preventivecare.alpha.view;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import analytics.Analytics;

import java.util.List;

import app.appointment.state.AppState;
import app.data.facade.DataServiceFacade;
import app.common.util.AppUtils;
import app.common.util.AlertDialogWrapper;
import app.common.util.Logger;
import org.kp.tpmg.preventivecare.alpha.utilities.PreferenceStore;
import app.data.facade.SessionManager2;

import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.KPApplication;
import org.kp.tpmg.preventivecare.alpha.model.PackageData;
import org.kp.tpmg.preventivecare.alpha.model.TimelyTipRichNotiObject;

/**
 * Transparent Frame activity used to show dialog on any screen.
 * 
 */
public class TransparentFrameActivity extends Activity implements DataServiceFacade.DbEventListener {

	/**
	 * The intent that started this activity. handleIntentAction, onResume, onStop and every dialog
	 * listener read extras from it, and several paths reassign it from getIntent() before
	 * returning it through setResult.
	 */
	public Intent intentExtra;

	public Context context;
	/**
	 * Kept so that onResume can dismiss the notification dialog before switching to the app-lock
	 * screen. It stays null until handleIntentAction builds a dialog for the "alert" action, and
	 * it stays null on the running-late path.
	 */
	public AlertDialogWrapper alertDialog;
	/**
	 * The running-late dialog for appt alerts, which cannot be cancelled. onResume dismisses it
	 * when a timeout sends the user to sign in.
	 */
	private androidx.appcompat.app.AlertDialog runningLateDialog;
	/**
	 * Opened on the "authcodePref" store in onCreate. onResume reads its "error" flag, and a true
	 * value skips the timeout redirect.
	 */
	public PreferenceStore preferences;

	public RelativeLayout transparentRelativeLayout;

	/**
	 * Filled from DataServiceFacade when the surgery alert's View button is pressed.
	 * openSurgeryScreen reads only its first entry.
	 */
	public List<PackageData> surgeryList;

	/**
	 * Read from the "rich_notification_object" extra. The RichMediaList View button forwards it to
	 * RichNotificationTimelyTipActivity.
	 */
	public TimelyTipRichNotiObject richNotificationObject;

	/** Set while the sign-in screen's overlay is up, so that screen starts at most one. */
	public static boolean isTransparentLayoutTriggeredForLogin;


	/**
	 * Sets up the overlay, then shows the dialog or starts the delay chosen by the intent's
	 * extras. Everything after setContentView depends on the layout's views existing.
	 */
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		Logger.info("TransparentFrameActivity : onCreate");
		// FLAG_SECURE keeps the window's contents out of screenshots, screen recordings and
		// displays that are not secure.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
				WindowManager.LayoutParams.FLAG_SECURE);
		// Resets the shared home-button event to 0 as the overlay comes up. onResume resets it
		// again, and onStop may later set it from the intent.
		AppState.getInstance().setHomeButtonPressed(0);
		intentExtra = getIntent();
		// True only when the "from" extra is exactly "LoginActivity". A missing extra gives false
		// because the literal is the receiver. The field is static, and onDestroy of any instance
		// clears it.
		isTransparentLayoutTriggeredForLogin = "LoginActivity".equals(intentExtra.getStringExtra("from"));
		preferences = PreferenceStore.getInstance(this,
				"authcodePref");
		setContentView(R.layout.activity_transparent_frame);

		transparentRelativeLayout = (RelativeLayout) findViewById(R.id.relative_transparent);
		// Resource id 0 removes the root layout's background drawable.
		transparentRelativeLayout.setBackgroundResource(0);

		// The layout's loading toolbar and loading text are hidden, because this activity only
		// hosts dialogs.
		findViewById(R.id.loading_screen_tool_bar).setVisibility(View.GONE);
		findViewById(R.id.loading_text).setVisibility(View.GONE);
		// Must run after the view lookups above. With "alert" it shows a dialog at once, with
		// "launch" it starts the one-second delay, and with any other action or none it shows
		// nothing.
		handleIntentAction();

		// When the overlay was opened from the landing page, the application's timer task is
		// restarted. The comparison ignores case, and a missing extra never matches.
		if("landingPage".equalsIgnoreCase(getIntent().getStringExtra("from"))){
			((KPApplication)this.getApplication()).restartTimerTask();
		}

		// Read after handleIntentAction. The RichMediaList listener reads this field only when
		// clicked, after onCreate has returned, so the value is already in place by then.
		richNotificationObject = (TimelyTipRichNotiObject) getIntent().getSerializableExtra("rich_notification_object");
	}



	@Override
	public void onDestroy() {
		// Clearing the static flag here lets the sign-in screen start the overlay again once this
		// instance is gone.
		super.onDestroy();
		isTransparentLayoutTriggeredForLogin = false;
		Logger.info("TransparentFrameActivity : onDestroy");
	}

	@Override
	public void onPause() {
		super.onPause();
		Logger.info("TransparentFrameActivity : onPause");
		// Marks the app as not visible in AppState. onResume sets it back to true.
		AppState.getInstance().setAppVisibleFlg(false);
	}

	@Override
	public void onRestart() {
		// If AppState's interrupt-screen back flag was set while this activity was stopped, the
		// flag is reset to false and the overlay closes. Resetting first makes the flag act only
		// once.
		super.onRestart();
		Logger.info("TransparentFrameActivity : onRestart");
		if (AppState.getInstance().isInterruptScreenBackButtonClicked()) {
			AppState.getInstance().setInterruptScreenBackButtonClicked(false);
			finish();
		}
	}

	// Checks for session time out and opens the app lock screen.
	public void onResume() {
		// The redirect applies only when the "type" extra is not "simple" (a missing type counts
		// as not simple), the session is active, checkForTimeOut returns true and the stored
		// "error" flag is false. The checks are joined by &&, so checkForTimeOut runs only when
		// SessionManager2 reports an active session.
		super.onResume();
		Logger.info("TransparentFrameActivity : onResume");
		AppState.getInstance().setAppVisibleFlg(true);
		if (!"simple"
				.equalsIgnoreCase(intentExtra
						.getStringExtra("type")))
			if (new SessionManager2().isSessionActive(this)
					&& DataServiceFacade.getInstance(this)
							.checkForTimeOut(this)
					&& !preferences.getBoolean(
							"error", false)) {
				// A set TimeOutNotReqFlg skips the redirect exactly once. It is cleared here, so
				// the next resume checks again.
				if (AppState.getInstance().isTimeOutNotReqFlg()) {
					AppState.getInstance().setTimeOutNotReqFlg(false);
				} else {
					// The dialog is dismissed before finish so that its window does not stay
					// attached to an activity that is closing.
					if (alertDialog != null && alertDialog.isShowing()) {
						alertDialog.dismissDialog();
					}
					Logger.info("xx:starting passcode with on resume");
					Intent intent = new Intent(this,
							LoginActivity.class);
					// NEW_TASK together with CLEAR_TASK empties the current task, so LoginActivity
					// becomes its only activity and Back cannot return to the screens behind it.
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
							| Intent.FLAG_ACTIVITY_CLEAR_TASK);
					intent.putExtra("type",
							"appLock");
					startActivity(intent);
					AppState.getInstance()
							.setIgnoreStackOperation(true);
					if (runningLateDialog != null && runningLateDialog.isShowing()) {
						runningLateDialog.dismiss();
					}
					finish();
					Logger.warning("Time out detected.");
				}
			}
		// Runs on every resume after the timeout check, whether or not a redirect happened.
		AppState.getInstance().setHomeButtonPressed(0);
		// If AppState reports a missing app profile key or value, the overlay closes with no
		// further action.
		if (AppState.getInstance().isAppProfileKeyOrValueMissing()) {
			finish();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		Logger.info("TransparentFrameActivity : onStart");
	}

	@Override
	public void onStop() {
		super.onStop();
		Logger.info("TransparentFrameActivity : onStop");

		// The home-button event is copied only when the intent sets "needHomeButtonEvent" and its
		// type is not "simple". The stored value defaults to 0 when "homeButtonEvent" is absent,
		// and the overlay then finishes so it does not stay behind when the user leaves.
		if(getIntent().getBooleanExtra("needHomeButtonEvent", false) && !"simple".equalsIgnoreCase(intentExtra.getStringExtra("type"))) {
			AppState.getInstance().setHomeButtonPressed(getIntent().getIntExtra("homeButtonEvent", 0));
			finish();
		}

	}

	/**
	 * Progress callback from DataServiceFacade.DbEventListener, left empty. Downloads that
	 * refreshIfydData starts with this activity as listener report nothing here.
	 */
	@Override
	public void updateMaxProgress(int maxProgress) {

	}

	/**
	 * Starts KpLandingPage as the only activity of a cleared task and marks the navigation in
	 * AppState as coming from a notification alert. The surgery alert calls it when more than one
	 * surgery record exists.
	 */
	public final void openLandingPage() {
		Intent intentLandingPage = new Intent(TransparentFrameActivity.this,
				KpLandingPage.class);

		intentLandingPage.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				|Intent.FLAG_ACTIVITY_CLEAR_TASK);
		AppState.getInstance().setIsFromNotificationAlert(true);
		startActivity(intentLandingPage);
	}
	/**
	 * Uses only FLAG_ACTIVITY_SINGLE_TOP, so a KpLandingPage already at the top of the stack
	 * receives the intent instead of a new copy starting, and the task is not cleared. The
	 * maternity View button calls it.
	 */
	public final void openLandingPageClearTop() {
		Intent intentLandingPage = new Intent(TransparentFrameActivity.this,
				KpLandingPage.class);

		intentLandingPage.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		AppState.getInstance().setIsFromNotificationAlert(true);
		startActivity(intentLandingPage);

	}

	/**
	 * Logs a "referral_screen" analytics event with source "Push notification". It then starts two
	 * activities in one call: KpLandingPage, which clears the task, goes at the bottom and
	 * KpUserMainActivity goes on top, so Back from the user screen lands on the landing page. Tab
	 * position 11 and row 0 travel as extras, and both notification flags are set before launch.
	 */
	public final void openReferralScreen() {

		Analytics.getInstance().logEvent(context, "referral_screen",
				"Source", "Push notification");


		Intent intentLandingPage = new Intent(TransparentFrameActivity.this,
				KpLandingPage.class);
		intentLandingPage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				|Intent.FLAG_ACTIVITY_CLEAR_TASK);

		Intent intentUserMain = new Intent(TransparentFrameActivity.this,KpUserMainActivity.class);

		intentUserMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		intentUserMain.putExtra("KPLandingPageTabPosition",
				11);
		intentUserMain.putExtra(
				"KPLandingPageRowPosition", 0);
		AppState.getInstance().setIsFromNotificationAlert(true);
		AppState.getInstance().setFromNotificationFlg(true);
		startActivities(new Intent[] { intentLandingPage, intentUserMain });

	}


	/**
	 * Opens the 'surgery' package tab for the first surgery record.
	 */
	public final void openSurgeryScreen() {
		// Precondition: surgeryList holds at least one record, and its only caller checks that it
		// holds exactly one. AppUtils.addSurgeryIDToDB returns the ID that is sent along with the
		// record and its mrn.
		String surgeryID = AppUtils.addSurgeryIDToDB(surgeryList.get(0), this);
		Bundle data = new Bundle();
		data.putSerializable("surgery_data", surgeryList.get(0));
		data.putString("mrn", surgeryList.get(0).getMrn());
		data.putString("surgery_id", surgeryID);

		Intent intentLandingPage = new Intent(TransparentFrameActivity.this,
				KpLandingPage.class);
		// The same bundle goes on both intents, so the landing page and the user screen get the
		// same surgery data. The user screen also receives tab position 12 and row 0.
		intentLandingPage.putExtras( data );
		intentLandingPage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TASK);

		Intent intentUserMain = new Intent(TransparentFrameActivity.this,
				KpUserMainActivity.class);

		intentUserMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intentUserMain.putExtras( data );

		AppState.getInstance().setFromNotificationFlg(true);
		intentUserMain.putExtra("KPLandingPageTabPosition",
				12);
		intentUserMain.putExtra(
				"KPLandingPageRowPosition", 0);
		AppState.getInstance().setIsFromNotificationAlert(true);

		startActivities(new Intent[] { intentLandingPage, intentUserMain });

	}
	/**
	 * Builds the same two-activity stack as openReferralScreen, with tab position 6, and sets no
	 * AppState flags itself. The tip alert's View button sets FromNotificationFlg and
	 * RefreshTipList before calling it.
	 */
	public final void openSecondaryTab() {

		Intent intentLandingPage = new Intent(TransparentFrameActivity.this,
				KpLandingPage.class);
		intentLandingPage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				|Intent.FLAG_ACTIVITY_CLEAR_TASK);

		Intent intentUserMain = new Intent(TransparentFrameActivity.this,KpUserMainActivity.class);

		intentUserMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		intentUserMain.putExtra("KPLandingPageTabPosition",
				6); 
		intentUserMain.putExtra(
				"KPLandingPageRowPosition", 0);

		startActivities(new Intent[] { intentLandingPage, intentUserMain });

	}

	/**
	 * Builds the same two-activity stack with tab position 3. It sets ApptListType to 1 and both
	 * notification flags before startActivities, so these values are already in AppState when the
	 * new screens are created.
	 */
	public final void openAppointmentsTab() {

		Intent intentLandingPage = new Intent(TransparentFrameActivity.this,
				KpLandingPage.class);
		intentLandingPage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				|Intent.FLAG_ACTIVITY_CLEAR_TASK);

		Intent intentUserMain = new Intent(TransparentFrameActivity.this,KpUserMainActivity.class);

		intentUserMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		intentUserMain.putExtra("KPLandingPageTabPosition",
				3); 
		intentUserMain.putExtra(
				"KPLandingPageRowPosition", 0);
		AppState.getInstance().setApptListType(1);
		AppState.getInstance().setIsFromNotificationAlert(true);
		AppState.getInstance().setFromNotificationFlg(true);
		startActivities(new Intent[] { intentLandingPage, intentUserMain });

	}

	/**
	 * Only the "action" values "alert" and "launch" (any case) do anything. For "alert", the "tab"
	 * extra is matched exactly, except "ifyd", which ignores case. The checks run in the order
	 * appt, ssb, surgery, maternity, ifyd, then the "category" RichMediaList, then tab "tip", then
	 * a fallback OK dialog. A RichMediaList category whose tab matches one of the first five
	 * therefore gets that tab's dialog instead.
	 */
	public final void handleIntentAction() {
		if ("alert"
				.equalsIgnoreCase(intentExtra
						.getStringExtra("action")))
		{

			intentExtra = getIntent();
			// The appt tab has two forms. A "vvRunningLate" extra equal to "true" in any case
			// shows a one-button running-late dialog; any other value shows the View/Close
			// appointment dialog.
			if (intentExtra.getStringExtra("tab") != null
					&& intentExtra.getStringExtra(
					"tab").equals(
					"appt"))
			{
				// Shown when the doctor is running late.
				if(intentExtra.getStringExtra(
						"vvRunningLate") != null &&
						intentExtra.getStringExtra(
								"vvRunningLate").equalsIgnoreCase("true")){

					// Built with the AppCompat builder and its own style. setCancelable(false)
					// below means neither Back nor a touch outside closes it, so only OK ends this
					// activity.
					androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(TransparentFrameActivity.this, R.style.AppCompatAlertDialogStyleForVV);
					alertDialogBuilder.setTitle(intentExtra.getStringExtra("title"));
					alertDialogBuilder
							.setMessage(getString(R.string.your_doctor_late));
					alertDialogBuilder.setPositiveButton(android.R.string.ok,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
													int which) {
									dialog.dismiss();

									AppState.getInstance().setNotificationAlreadyPresent(false);
									NotificationManager notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
									notificationManager.cancelAll();
									AppState
											.getInstance()
											.setTabName(
													intentExtra
															.getStringExtra("tab"));

									// Returns the starting intent, extras included, as RESULT_OK.
									// This dialog opens no other screen.
									setResult(RESULT_OK, intentExtra);
									finish();
								}
							});
					alertDialogBuilder.setCancelable(false);
					runningLateDialog = alertDialogBuilder.create();
					runningLateDialog.show();
				}else {
					// View buttons here and below follow one order: dismiss, clear
					// NotificationAlreadyPresent, cancel notifications, store the tab name, set
					// the result, run any pending terminate-search, call handleCAAPSLogout, open
					// the target screen, then finish. Close buttons keep the early steps and skip
					// search, logout and navigation.
					alertDialog = new AlertDialogWrapper(this, null,
							intentExtra.getStringExtra("msg"), "View",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();

									// At most one appointment flag is cleared: the vv flag if it
									// is set, otherwise the ECI flag if that is set.
									// AppointmentRefreshStatusFlg then becomes true, while Close
									// sets it to false.
									if (AppState.getInstance().isVvApptNotification()) {
										AppState.getInstance().setVvApptointment(false);
									}else if (AppState.getInstance().getECIAppointmentNotification()){
										AppState.getInstance().setECIAppointmentNotification(false);
									}
									AppState.getInstance().setAppointmentRefreshStatusFlg(true);
									AppState.getInstance().setNotificationAlreadyPresent(false);
									NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
									notificationManager.cancelAll();
									AppState
											.getInstance()
											.setTabName(
													intentExtra
															.getStringExtra("tab"));

									setResult(RESULT_OK, intentExtra);
									// The service call, clearing the flag and resetting the
									// parameters happen together, so one pending request triggers
									// one call.
									if (AppState.getInstance()
											.isTriggerTerminateSearch()) {
										AppUtils.callTerminateSearchWebService(TransparentFrameActivity.this);
										AppState.getInstance()
												.setTriggerTerminateSearch(
														false);
										AppUtils.resetParametersForTerminateSearch();
									}
									AppUtils.handleCAAPSLogout(TransparentFrameActivity.this, null);
									openAppointmentsTab();
									finish();
								}
							},
							"Close",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
									AppState.getInstance().setNotificationAlreadyPresent(false);
									AppState.getInstance().setAppointmentRefreshStatusFlg(false);
									NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
									notificationManager.cancelAll();
									AppState
											.getInstance()
											.setTabName(
													intentExtra
															.getStringExtra("tab"));

									setResult(RESULT_OK, intentExtra);

									finish();
								}
							});
					alertDialog.showDialog();

				}



			} else if (intentExtra.getStringExtra(
					"tab") != null
					&& intentExtra.getStringExtra(
							"tab").equals(
							"ssb")) {

				// For ssb, View picks the referral screen or the appointments tab from the stored
				// referral count.
				alertDialog = new AlertDialogWrapper(this, null,
						intentExtra.getStringExtra("msg"), "View",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
								AppState.getInstance().setNotificationAlreadyPresent(false);
								NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
								notificationManager.cancelAll();
								AppState
										.getInstance()
										.setTabName(
												intentExtra
														.getStringExtra("tab"));

								setResult(RESULT_OK, intentExtra);
								if (AppState.getInstance()
										.isTriggerTerminateSearch()) {
									AppUtils.callTerminateSearchWebService(TransparentFrameActivity.this);
									AppState.getInstance()
											.setTriggerTerminateSearch(false);
									AppUtils.resetParametersForTerminateSearch();
								}
								AppUtils.handleCAAPSLogout(TransparentFrameActivity.this, null);

								int referralsCount = DataServiceFacade.getInstance(TransparentFrameActivity.this).getReferralCount(TransparentFrameActivity.this);

								// Worked through: a count of 3 stays 3 and passes the > 0 test, so
								// openReferralScreen runs. A count of 0 becomes -1 and fails the
								// test, so openAppointmentsTab runs; any negative count goes the
								// same way.
								referralsCount = referralsCount == 0 ? -1 : referralsCount;
								if(referralsCount > 0){
									openReferralScreen();
								}else{
									openAppointmentsTab();
								}


								finish();
							}
						},
						"Close",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
								AppState.getInstance().setNotificationAlreadyPresent(false);
								NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
								notificationManager.cancelAll();
								AppState
										.getInstance()
										.setTabName(
												intentExtra
														.getStringExtra("tab"));

								setResult(RESULT_OK, intentExtra);

								finish();
							}
						});
				alertDialog.showDialog();
			} else if (intentExtra.getStringExtra(
					"tab") != null
					&& intentExtra.getStringExtra(
							"tab").equals(
							"surgery")) {

				// For the surgery tab, View reloads the surgery packages before choosing where to
				// go.
				alertDialog = new AlertDialogWrapper(this, null,
						intentExtra.getStringExtra("msg"), "View",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
								AppState.getInstance().setNotificationAlreadyPresent(false);
								NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
								notificationManager.cancelAll();
								AppState
										.getInstance()
										.setTabName(
												intentExtra
														.getStringExtra("tab"));

								setResult(RESULT_OK, intentExtra);
								if (AppState.getInstance()
										.isTriggerTerminateSearch()) {
									AppUtils.callTerminateSearchWebService(TransparentFrameActivity.this);
									AppState.getInstance()
											.setTriggerTerminateSearch(false);
									AppUtils.resetParametersForTerminateSearch();
								}
								AppUtils.handleCAAPSLogout(TransparentFrameActivity.this, null);

								surgeryList = DataServiceFacade.getInstance(TransparentFrameActivity.this).getSurgeryPackageData(TransparentFrameActivity.this);

								// Exactly one record opens that record's surgery screen, and two
								// or more open the landing page. A null or empty list opens
								// nothing before finish.
								if (surgeryList != null && surgeryList.size() == 1) {
									openSurgeryScreen();
								} else if (surgeryList != null
										&& surgeryList.size() > 1) {

									openLandingPage();
								}

								finish();
							}
						},
						"Close",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
								AppState.getInstance().setNotificationAlreadyPresent(false);
								NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
								notificationManager.cancelAll();
								AppState
										.getInstance()
										.setTabName(
												intentExtra
														.getStringExtra("tab"));

								setResult(RESULT_OK, intentExtra);

								finish();
							}
						});
				alertDialog.showDialog();
			}else if (intentExtra.getStringExtra(
					"tab") != null
					&& intentExtra.getStringExtra(
					"tab").equals(
					"maternity")) {

				// For maternity, View goes through openLandingPageClearTop, so an existing landing
				// page on top is reused rather than the task being cleared.
				alertDialog = new AlertDialogWrapper(this, null,
						intentExtra.getStringExtra("msg"), "View",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
												int which) {
								dialog.dismiss();
								AppState.getInstance().setNotificationAlreadyPresent(false);
								NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
								notificationManager.cancelAll();
								AppState
										.getInstance()
										.setTabName(
												intentExtra
														.getStringExtra("tab"));

								setResult(RESULT_OK, intentExtra);
								if (AppState.getInstance()
										.isTriggerTerminateSearch()) {
									AppUtils.callTerminateSearchWebService(TransparentFrameActivity.this);
									AppState.getInstance()
											.setTriggerTerminateSearch(false);
									AppUtils.resetParametersForTerminateSearch();
								}
								AppUtils.handleCAAPSLogout(TransparentFrameActivity.this, null);
								openLandingPageClearTop();


								finish();
							}
						},
						"Close",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
												int which) {
								dialog.dismiss();
								AppState.getInstance().setNotificationAlreadyPresent(false);
								NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
								notificationManager.cancelAll();
								AppState
										.getInstance()
										.setTabName(
												intentExtra
														.getStringExtra("tab"));

								setResult(RESULT_OK, intentExtra);

								finish();
							}
						});
				alertDialog.showDialog();
			} else if (intentExtra.getStringExtra(
					"tab") != null
					&& "ifyd".equalsIgnoreCase(intentExtra.getStringExtra(
					"tab"))) {

				// Both ifyd buttons pass the "msg" text on, and that text decides which refresh
				// runs. View sets flags for the landing page through openIfydLanding; Close starts
				// the downloads itself through refreshIfydData just before finish.
				alertDialog = new AlertDialogWrapper(this, null,
						intentExtra.getStringExtra("msg"), "View",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
												int which) {
								dialog.dismiss();
								AppState.getInstance().setNotificationAlreadyPresent(false);
								NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
								notificationManager.cancelAll();
								AppState
										.getInstance()
										.setTabName(
												intentExtra
														.getStringExtra("tab"));

								setResult(RESULT_OK, intentExtra);
								if (AppState.getInstance()
										.isTriggerTerminateSearch()) {
									AppUtils.callTerminateSearchWebService(TransparentFrameActivity.this);
									AppState.getInstance()
											.setTriggerTerminateSearch(false);
									AppUtils.resetParametersForTerminateSearch();
								}
								AppUtils.handleCAAPSLogout(TransparentFrameActivity.this, null);
								openIfydLanding(intentExtra.getStringExtra("msg"));

								finish();
							}
						},
						"Close",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
												int which) {
								dialog.dismiss();
								AppState.getInstance().setNotificationAlreadyPresent(false);
								NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
								notificationManager.cancelAll();
								AppState
										.getInstance()
										.setTabName(
												intentExtra
														.getStringExtra("tab"));

								setResult(RESULT_OK, intentExtra);
								refreshIfydData(intentExtra.getStringExtra("msg"));
								finish();
							}
						});
				alertDialog.showDialog();
			}else if (intentExtra.getStringExtra(
					"category") != null && intentExtra.getStringExtra(
					"category").equals(
					"RichMediaList")) {

				// NotificationAlreadyPresent is cleared as soon as this dialog is built, and again
				// on either button.
				AppState.getInstance().setNotificationAlreadyPresent(false);

				alertDialog = new AlertDialogWrapper(this, null,
						intentExtra.getStringExtra("msg"), "View",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
												int which) {
								dialog.dismiss();
								AppState.getInstance().setNotificationAlreadyPresent(false);
								NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
								notificationManager.cancelAll();
								AppState
										.getInstance()
										.setTabName(
												intentExtra
														.getStringExtra("tab"));

								setResult(RESULT_OK, intentExtra);
								if (AppState.getInstance()
										.isTriggerTerminateSearch()) {
									AppUtils.callTerminateSearchWebService(TransparentFrameActivity.this);
									AppState.getInstance()
											.setTriggerTerminateSearch(false);
									AppUtils.resetParametersForTerminateSearch();
								}
								AppUtils.handleCAAPSLogout(TransparentFrameActivity.this, null);


								Intent intent = new Intent(TransparentFrameActivity.this, RichNotificationTimelyTipActivity.class);
								intent.putExtra("rich_notification_object",richNotificationObject);
								// CLEAR_TOP with NEW_TASK: if RichNotificationTimelyTipActivity
								// already runs in the target task, the activities above it are
								// closed before it gets this intent with the forwarded object.
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
										| Intent.FLAG_ACTIVITY_NEW_TASK);
								startActivity(intent);

								finish();
							}
						},
						"Close",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
												int which) {
								dialog.dismiss();
								AppState.getInstance().setNotificationAlreadyPresent(false);
								NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
								notificationManager.cancelAll();
								// This Close button returns the result without storing a tab name.
								setResult(RESULT_OK, intentExtra);


								finish();
							}
						});
				alertDialog.showDialog();
			}else if (intentExtra.getStringExtra(
					"tab") != null && intentExtra.getStringExtra(
					"tab").equals(
					"tip")) {

				// For tips, View also marks the navigation as coming from a notification and asks
				// for the tip list to refresh before openSecondaryTab runs.
				alertDialog = new AlertDialogWrapper(this, null,
						intentExtra.getStringExtra("msg"), "View",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
												int which) {
								dialog.dismiss();
								AppState.getInstance().setNotificationAlreadyPresent(false);
								AppState.getInstance().setFromNotificationFlg(true);
								AppState.getInstance().setRefreshTipList(true);
								NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
								notificationManager.cancelAll();
								AppState
										.getInstance()
										.setTabName(
												intentExtra
														.getStringExtra("tab"));

								setResult(RESULT_OK, intentExtra);
								if (AppState.getInstance()
										.isTriggerTerminateSearch()) {
									AppUtils.callTerminateSearchWebService(TransparentFrameActivity.this);
									AppState.getInstance()
											.setTriggerTerminateSearch(false);
									AppUtils.resetParametersForTerminateSearch();
								}
								AppUtils.handleCAAPSLogout(TransparentFrameActivity.this, null);
								openSecondaryTab();
								finish();
							}
						},
						"Close",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
												int which) {
								dialog.dismiss();
								AppState.getInstance().setNotificationAlreadyPresent(false);
								NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
								notificationManager.cancelAll();
								AppState
										.getInstance()
										.setTabName(
												intentExtra
														.getStringExtra("tab"));

								setResult(RESULT_OK, intentExtra);

								finish();
							}
						});
				alertDialog.showDialog();
			}else {
				// Fallback with a single "OK" button. The second label and listener are null, so
				// the only outcome is returning the intent and finishing.
				alertDialog = new AlertDialogWrapper(this, null,
						intentExtra.getStringExtra("msg"), "OK",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
								AppState.getInstance().setNotificationAlreadyPresent(false);
								NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
								notificationManager.cancelAll();
								AppState
										.getInstance()
										.setTabName(
												intentExtra
														.getStringExtra("tab"));

								setResult(RESULT_OK, intentExtra);

								finish();
							}
						}, null, null);
				alertDialog.showDialog();
			}
		}
		else if ("launch".equalsIgnoreCase(intentExtra
				.getStringExtra("action"))) {
			// "launch" waits about one second on a background thread. onPostExecute then runs on
			// the main thread, returns the intent as RESULT_OK and finishes. An interrupt is only
			// logged, and the finish still happens.
			new AsyncTask<Void, Void, Void>() {
				public Void doInBackground(Void... params) {
					try {
						Thread.sleep(1000);
					} catch (InterruptedException ie) {
						Logger.exception(ie.getMessage());
					}
					return null;
				}

				public void onPostExecute(Void result) {
					super.onPostExecute(result);
					intentExtra = getIntent();
					setResult(RESULT_OK, intentExtra);
					finish();
				}
			}.execute();
		}
	}

	/**
	 * Worked through: if strMessage equals the ifyd_title_with_appt text, ignoring case,
	 * ShouldCallAllAPIForIFYD becomes true and ShouldCallOnlyIFYD false. Any other message,
	 * including null, sets the reverse. These flags and RefreshKpLandingPage are all set before
	 * the landing page starts; SINGLE_TOP reuses a landing page already on top.
	 */
	public final void openIfydLanding(String strMessage) {

		Intent intentLandingPage = new Intent(TransparentFrameActivity.this,
				KpLandingPage.class);

		intentLandingPage.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		AppState.getInstance().setIsFromNotificationAlert(true);
		AppState.getInstance().setRefreshKpLandingPage(true);

		if(getString(R.string.ifyd_title_with_appt).equalsIgnoreCase(strMessage)){
			AppState.getInstance().setShouldCallAllAPIForIFYD(true);
			AppState.getInstance().setShouldCallOnlyIFYD(false);
		}else {
			AppState.getInstance().setShouldCallAllAPIForIFYD(false);
			AppState.getInstance().setShouldCallOnlyIFYD(true);
		}
		startActivity(intentLandingPage);

	}

	/**
	 * Same message test as openIfydLanding. A match downloads referrals, then appointments, then
	 * calls refreshApiWithApiManager with 235 and false; any other message makes only that last
	 * call. It uses the application context and passes this activity as listener.
	 */
	public final void refreshIfydData(String strMessage) {
		DataServiceFacade dataServiceFacade = DataServiceFacade.getInstance(getApplicationContext());
		if(getString(R.string.ifyd_title_with_appt).equalsIgnoreCase(strMessage)){
			dataServiceFacade.downloadReferrals(getApplicationContext(), this);
			dataServiceFacade.downloadAppointments(getApplicationContext(), this);
			dataServiceFacade.refreshApiWithApiManager(getApplicationContext(), this, 235, false);
		}else {
			dataServiceFacade.refreshApiWithApiManager(getApplicationContext(), this, 235,false);
		}
	}

	/**
	 * Back is ignored, so the dialog cannot be bypassed by Back and the overlay stays until a
	 * button or a lifecycle check finishes it.
	 */
	@Override
	public void onBackPressed() {
		// Nothing Happens here
	}

	/**
	 * Completion callback from DataServiceFacade.DbEventListener, left empty like
	 * updateMaxProgress.
	 */
	@Override
	public void onDBEventComplete(boolean flag) {

	}
}
