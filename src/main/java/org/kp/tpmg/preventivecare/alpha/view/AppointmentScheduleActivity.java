/*
 * Runs the appointment booking flow and hosts its fragments in one container. onCreate compares
 * the MRN in the launch extras with the target MRN in AppState and takes one of three paths: a
 * fresh init session request, a CAAPS logout whose callback then starts the init session, or reuse
 * of the ids already stored in AppState. onInitResponseReceived maps the server status to either a
 * success path or an error dialog. On success, the service group id, context id and target MRN are
 * saved in AppState, and the language and interpreter codes go into static fields. The launch
 * extras bundle is then filled with these values and passed as the ApptBookingReasonFragment
 * arguments. Dismissing, pressing back or restarting reuses the same bundle and ids, sending a
 * terminate search request when the AppState flag asks for one.
 */
package org.kp.tpmg.preventivecare.alpha.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.HashMap;
import java.util.Map;

import app.appointment.state.AppState;
import app.data.facade.DataServiceFacade;
import app.data.facade.ErrorMapper;
import app.net.task.CaapsLogoutTask;
import app.net.task.ContextRequestTask;
import app.net.task.InitSessionTask;
import app.appointment.booking.ui.ApptBookingReasonFragment;
import app.appointment.booking.ui.ApptConfirmFragment;
import app.appointment.booking.ui.AppointmentSlotsFragment;
import app.common.util.AlertDialogWrapper;
import app.common.util.AppUtils;
import app.common.util.AppointmentTimeChecker;
import app.common.util.Logger;
import app.common.util.PermissionUtils;

import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.KPBaseActivity;
import org.kp.tpmg.preventivecare.alpha.model.KPError;
import org.kp.tpmg.preventivecare.alpha.model.json.InitApptServerResponse;
import org.kp.tpmg.preventivecare.alpha.model.json.InitBookApptParamsJson;

/**
 * Activity class for appointment scheduling
 * 
 */

public class AppointmentScheduleActivity extends KPBaseActivity implements InitSessionTask.InitSessionListener, View.OnClickListener, AppointmentSlotsFragment.SlotsListener, CaapsLogoutTask.CaapsLogoutListener, ApptConfirmFragment.ErrorCode99Listener {

	public TextView carePathTitle;
	public ImageView dismissImage;
	public ProgressBar progressBar;
	public FrameLayout fragmentContainer;
	public Typeface typeface;
	/**
	 * Bundle from the launching intent. The booking keys are written into it before it is passed
	 * as fragment arguments, and onResetBookingClicked puts it into the restart intent, so a
	 * restarted activity sees those keys too.
	 */
	public Bundle intentExtras;
	public Context appContext;
	/**
	 * sgId, conId and mrn are set either in onCreate's reuse branch or during the init session,
	 * and are later sent with terminate search and retry requests.
	 */
	public String sgId;
	public String conId;
	public DataServiceFacade sManager;
	public String mrn;
	public FragmentManager fManager = null;
	/**
	 * When true, onResume finishes the activity as soon as it returns to the foreground.
	 */
	public boolean finishFlag=false;
	/**
	 * Static, so the values from the last successful init session carry over to later instances.
	 * showBookingFragment sends them without a new init session.
	 */
	public static String prefLang;
	public static String interpReqd;

	public TextView txtNeedHelp;

	/**
	 * Created in onCreate on the main thread, so posted runnables touch views on that thread.
	 */
	public Handler mHandler;
	public ImageView callIcon;

	/**
	 * Wires the footer. The call icon and the help text both reach onClick, which shows the same
	 * scheduling help call dialog.
	 */
	public final void initViews() {
		txtNeedHelp = (TextView)findViewById(R.id.txt_need_help_sch);
		callIcon = (ImageView)findViewById(R.id.footer_call_icn);
		Typeface typefaceRegular = AppUtils.setFontStyle(this, "Roboto-Regular.ttf");
		txtNeedHelp.setTypeface(typefaceRegular);
		
		txtNeedHelp.setOnClickListener(this);
		callIcon.setOnClickListener(this);
	}

	/**
	 * Sets up the views and either starts a new init session, logs out of the
	 * CAAPS session or shows the booking fragment directly.
	 * 
	 * @param savedInstanceState
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// FLAG_SECURE keeps this window out of screenshots and hides its content in the recent
		// apps screen.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
		setContentView(R.layout.appt_schedule_activity_layout);
		appContext = getApplicationContext();
		mHandler=new Handler();

		carePathTitle = (TextView)findViewById(R.id.txt_appt_carepath_title);
		dismissImage = (ImageView)findViewById(R.id.appt_dismiss_imageview);
		progressBar = (ProgressBar)findViewById(R.id.loading_progressBar);
		fragmentContainer = (FrameLayout)findViewById(R.id.fragment_container);

		dismissImage.setOnClickListener(this);

		fManager = getSupportFragmentManager();
		sManager = DataServiceFacade.getInstance(this);

		intentExtras = getIntent().getExtras();

		// Must run before any fragment is built, because both fragment paths read the title back
		// from carePathTitle into the arguments.
		setTitleFromBundle(intentExtras);
		//include footer
		initViews();
		
		// Example: with no stored target MRN, a fresh init runs. If the stored MRN is "A" and the
		// extras hold "B", a CAAPS logout runs first and onCaapsLogoutResponseReceived then calls
		// fetchInitSession. The same MRN in any letter case, or no MRN extra at all, reuses the
		// stored ids.
		if(AppState.getInstance().getTargetMRN() == null) {
			//Hit init session and start normal booking
			fetchInitSession();
		}
		else if(intentExtras.getString("php_member_mrn")!=null && !intentExtras.getString("php_member_mrn").equalsIgnoreCase(AppState.getInstance().getTargetMRN())) {
			//If target mrn has changed, Do a CaapsLogout
			AppUtils.handleCAAPSLogout(appContext, AppointmentScheduleActivity.this);
		}
		else {
			//If target mrn is unchanged, directly show the booking fragment
			mrn = AppState.getInstance().getTargetMRN();
			// Copied into fields so a later terminate search request carries the same ids as the
			// booking flow.
			sgId = AppState.getInstance().getBookingFlowServiceGroupId();
			conId = AppState.getInstance().getBookingFlowContextID();

			showBookingFragment();
		}
	}

	/**
	 * Sets the title on the Appointment Booking Flow
	 * 
	 * @param intentExtras
	 */
	public final void setTitleFromBundle(Bundle intentExtras) {
		typeface = AppUtils.setFontStyle(this, "Roboto-Bold.ttf");
		carePathTitle.setTypeface(typeface);
		carePathTitle.setText(intentExtras.getString("php_care_path_title"));
	}

	/**
	 * Shows the booking fragment using the booking flow values stored in the app state
	 */
	public final void showBookingFragment() {
		// Same fragment setup as onInitSessionSuccess, but the ids come from AppState instead of a
		// server response.
		FragmentTransaction fragTransaction = fManager.beginTransaction();
		Fragment schedulingFragment = new ApptBookingReasonFragment();
		intentExtras.putString("php_item_serviceGroupId", AppState.getInstance().getBookingFlowServiceGroupId());
		intentExtras.putString("php_item_contextId", AppState.getInstance().getBookingFlowContextID());
		intentExtras.putString("php_item_preferred_lang1", prefLang);
		intentExtras.putString("php_item_interpreter_req_code", interpReqd);
		intentExtras.putString("php_care_path_title", carePathTitle.getText().toString());
		schedulingFragment.setArguments(intentExtras);

		// The transaction is skipped while the activity is finishing, yet the visibility swap
		// below is still posted.
		if(!isFinishing()) {
			fragTransaction.replace(R.id.fragment_container, schedulingFragment);
			fragTransaction.commit();
		}

		// Posted to the handler so the swap runs in a later message. The progress bar is hidden
		// and the container shown whether or not the commit happened.
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				progressBar.setVisibility(View.GONE);
				fragmentContainer.setVisibility(View.VISIBLE);
			}
		});
	}

	/**
	 * Initial Init session validation hit
	 * 
	 */
	public final void fetchInitSession() {
		// Both maps go to prepareApptInitSessionUrl; only urlParnMap is then handed to the task.
		HashMap<String, String> urlParnMap = new HashMap<String, String>();
		HashMap<String, String> requestParamMap = new HashMap<String, String>();
		// mrn comes from the launch extras here, and onInitSessionSuccess later stores it as the
		// AppState target MRN.
		mrn = intentExtras.getString("php_member_mrn");

		if (AppUtils.isNetworkAvailable(this)) {
			InitBookApptParamsJson jsonRequest = new InitBookApptParamsJson("ANY", "", "Y");
			String url = AppUtils.prepareApptInitSessionUrl(mrn, this, jsonRequest, urlParnMap, requestParamMap, "normalbooking");
			Map<String, String> requestHeaders = AppUtils.buildGuidSsoSesionHeaders(sManager.getSsoSessionId(appContext), sManager.getGuid(appContext));

			// The activity is passed both as context and as listener; the reply arrives in
			// onInitResponseReceived.
			new InitSessionTask(url, "POST", urlParnMap, requestHeaders, this, this).execute();

		} else {
			// Offline there is no retry: OK closes the dialog and finishes the activity.
			dialog =new AlertDialogWrapper(this, "Network Error",
					getResources().getString(R.string.alert_network_error),
					getResources().getString(R.string.ok_text), new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							finish();
						}
					}, null, null);
			dialog.showDialog();
		}
	}

	/**
	 * Call back for Failure/Success Init Session Booking.
	 * 
	 * @param initSessionResponse
	 *            raw init session response
	 */
	@Override
	public void onInitResponseReceived(String initSessionResponse) {
		
		// The task can reply after the activity has started finishing, so nothing is shown in that
		// case.
		if(isFinishing()) {
			return;
		}

		if (initSessionResponse != null && !initSessionResponse.isEmpty()) {

			InitApptServerResponse jsonResponse = DataServiceFacade.getInstance(AppointmentScheduleActivity.this).parseInitApptJsonResponse(appContext, initSessionResponse);
			// When the checker reports true, the parsed response is dropped without any UI.
			if(AppointmentTimeChecker.isFragmentManagerNull(this.getSupportFragmentManager(), this)) {
				return;
			}

			if (jsonResponse != null) {

				// Status 0 or 4 takes the success path, and 20, 105, 130, 125 and 400 each get
				// their own dialog. Any other code, for example 7, shows the server error dialog,
				// as does an empty body or a failed parse.
				int status = jsonResponse.getStatusCode();
				if (status == 0 || status == 4) {
					onInitSessionSuccess(jsonResponse);
				} else if (status == 20) {
					showErrorStatus20Dialog();
				} else if (status == 105) {
					showCancelError105Dialog();
				} else if (status == 130) {
					showPhoneCallDialog();
				} else if (status == 125) {
					showCaapsLogoutDialog();
				} else if (status == 400) {
					showSessionTimeoutDialog();
				} else {
					showServerErrorDialog();
				}

			} else {
				showServerErrorDialog();
			}
		} else {
			showServerErrorDialog();
		}
	}

	/**
	 * Stores the booking flow values of a successful init session and shows the booking fragment
	 */
	public final void onInitSessionSuccess(InitApptServerResponse jsonResponse) {
		// Saving these in AppState lets a later start with the same MRN skip the init session
		// through onCreate's else branch.
		sgId = jsonResponse.getServiceGroupId();
		conId = jsonResponse.getContextId();
		prefLang = jsonResponse.getPreferredLanguage1SpokenCode();
		interpReqd = jsonResponse.getInterpreterRequiredCode();
		AppState.getInstance().setBookingFlowContextID(conId);
		AppState.getInstance().setTargetMRN(mrn);
		AppState.getInstance().setBookingFlowServiceGroupId(sgId);

		// Ids are put into the arguments straight from the response rather than read back from
		// AppState.
		FragmentTransaction fragTransaction = fManager.beginTransaction();
		Fragment schedulingFragment = new ApptBookingReasonFragment();
		intentExtras.putString("php_item_serviceGroupId", jsonResponse.getServiceGroupId());
		intentExtras.putString("php_item_contextId", jsonResponse.getContextId());
		intentExtras.putString("php_item_preferred_lang1", prefLang);
		intentExtras.putString("php_item_interpreter_req_code", interpReqd);
		intentExtras.putString("php_care_path_title", carePathTitle.getText().toString());
		schedulingFragment.setArguments(intentExtras);

		if(!isFinishing()) {
			fragTransaction.replace(R.id.fragment_container, schedulingFragment);
			fragTransaction.commit();
		}

		mHandler.post(new Runnable() {
			@Override
			public void run() {
				progressBar.setVisibility(View.GONE);
				fragmentContainer.setVisibility(View.VISIBLE);
			}
		});
	}

	/**
	 * Path for status 130. It shows the reschedule phone number together with its call message.
	 */
	public final void showPhoneCallDialog() {
		
		String phoneNumber = getResources().getString(R.string.reschedule_appt_screen_footer_phonenum_text);
		String title = getResources().getString(R.string.reschedule_appt_alert_call_msg_text);
		
		showCallDialog(phoneNumber, title);
	}
	
	/**
	 *  Shows a dialog to call the given number or to search again
	 */
	public void showCallDialog(final CharSequence phoneNumber,
			String title) {
		// The dialog cannot be cancelled, so the user must either call or retry the search.
		AlertDialog.Builder callAlertDialogBuilder = new AlertDialog.Builder(
				AppointmentScheduleActivity.this);
		callAlertDialogBuilder.setMessage(title);
		callAlertDialogBuilder.setCancelable(false);
		callAlertDialogBuilder.setPositiveButton(
				getString(R.string.call),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						if(AppointmentTimeChecker.isFragmentManagerNull(AppointmentScheduleActivity.this.getSupportFragmentManager(), AppointmentScheduleActivity.this)) {
							return;
						}			
						dialog.dismiss();
						// The number stays in AppState.pendingCharSequence when
						// checkCallPermission returns false, and is cleared once it returns true.
						AppState.getInstance().pendingCharSequence = phoneNumber;
						AppState.getInstance().setEventLabel("Call AACC");
						if (PermissionUtils
								.checkCallPermission(AppointmentScheduleActivity.this)) {
							AppState.getInstance().pendingCharSequence = null;
							// Uses this class's own check, which finishes the activity from its
							// dialog when the device cannot call.
							if (isCallOptionAvailable(AppointmentScheduleActivity.this)) {
								Uri telphonenumber = Uri.parse("tel:" + phoneNumber);
								final Intent phoneCallIntent = new Intent(Intent.ACTION_CALL, telphonenumber);

								// An IllegalStateException gets one more startActivity attempt on
								// KitKat and above; any other exception is only logged.
								try {
									startActivity(phoneCallIntent);
								}catch (java.lang.IllegalStateException e) {
									if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
										startActivity(phoneCallIntent);
									}
								}catch (Exception e) {
									Logger.exception("Can't load the view");
								}
							}
							AppState.getInstance().setEventLabel(null);
						}
					}
				});
		callAlertDialogBuilder.setNegativeButton(
				getString(R.string.search),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						dialog.dismiss();
						if(AppointmentTimeChecker.isFragmentManagerNull(AppointmentScheduleActivity.this.getSupportFragmentManager(), AppointmentScheduleActivity.this)) {
							return;
						}
						dialog.dismiss();
						// Same init request as fetchInitSession but without the network check. Its
						// reply comes back through onInitResponseReceived, so another status 130
						// shows this dialog again.
						HashMap<String, String> urlParnMap = new HashMap<String, String>();
						HashMap<String, String> requestParamMap = new HashMap<String, String>();
						InitBookApptParamsJson jsonRequest = new InitBookApptParamsJson("ANY", "", "Y");
						String url = AppUtils.prepareApptInitSessionUrl(mrn, AppointmentScheduleActivity.this, jsonRequest, urlParnMap, requestParamMap, "normalbooking");
						Map<String, String> requestHeaders = AppUtils.buildGuidSsoSesionHeaders(sManager.getSsoSessionId(appContext), sManager.getGuid(appContext));

						new InitSessionTask(url, "POST", urlParnMap, requestHeaders, AppointmentScheduleActivity.this, AppointmentScheduleActivity.this).execute();
					}
				});
		// show it
		callAlertDialogBuilder.show();
	}

	/**
	 * Shown only when the checker reports false; OK runs finishListener and closes the activity.
	 */
	public final void showErrorStatus20Dialog() {
		if(!AppointmentTimeChecker.isFragmentManagerNull(AppointmentScheduleActivity.this.getSupportFragmentManager(), this)) {
			dialog = new AlertDialogWrapper(AppointmentScheduleActivity.this, "", this.getString(R.string.error_status_20),
					this.getString(R.string.ok_text), finishListener, null, null);
			dialog.showDialog();
		}
	}
	
	/**
	 * Status 400 path; OK closes the activity.
	 */
	public final void showSessionTimeoutDialog() {
		dialog =new AlertDialogWrapper(AppointmentScheduleActivity.this, this.getString(R.string.application_display_name),
				this.getString(R.string.session_timedout_alert_msg),
				this.getString(R.string.ok_text), finishListener, null, null);
		dialog.showDialog();
	}

	/**
	 * Shared fallback for unknown statuses, unparsed replies and empty replies; OK closes the
	 * activity.
	 */
	public final void showServerErrorDialog() {
		dialog = new AlertDialogWrapper(AppointmentScheduleActivity.this,
				getString(R.string.server_error_title),
				getString(R.string.reschedule_alert_msg_wifi_airplane_mode_off),
				getString(R.string.ok_text), finishListener, null, null);
		dialog.showDialog();
	}
	
	/**
	 * Refreshes the slots of the schedule fragment after an error code 99
	 */
	@Override
	public void onErrorCode99CallBack() {
		// Casts the fragment tagged "php_schedule" to AppointmentSlotsFragment and asks it to
		// refresh its slots.
		AppointmentSlotsFragment schedulingFragment = (AppointmentSlotsFragment)getSupportFragmentManager().findFragmentByTag("php_schedule");
		schedulingFragment.errorRefereshSlots();
	}

	/**
	 * Terminates the search and finishes when only one fragment is on the back
	 * stack, otherwise pops the back stack.
	 */

	@Override
	public void onBackPressed() {
		// With exactly one back stack entry, the terminate search request is sent even if the
		// AppState trigger flag is off, unlike the dismiss path. The flag, the search parameters
		// and the filter days are then reset before finishing. With more entries one is popped;
		// with none the default back handling runs.
		if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
			sendTerminateSearchRequest();
			AppState.getInstance().setTriggerTerminateSearch(false);
			AppUtils.resetParametersForTerminateSearch();
			// final filter day value should be set to zero
			AppState.getInstance().resetSearchFilterDays();
			finish();
		} else if (getSupportFragmentManager().getBackStackEntryCount() > 0)
			getSupportFragmentManager().popBackStack();
		else
			super.onBackPressed();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// Dismiss button: terminate search only if flagged, reset the filter days, then close.
		case R.id.appt_dismiss_imageview:
			terminateSearchIfNeeded();
			//final filter day value should be set to zero
			AppState.getInstance().resetSearchFilterDays();
			finish();
			break;
		// Falls through, so both footer views show the same help dialog.
		case R.id.footer_call_icn:
		case R.id.txt_need_help_sch:
			AppUtils.showCallDialogForScheduling(R.string.appt_advice_title, getString(R.string.appt_advice_number), this, "Need help scheduling?");
			break;
		}
	}

	/**
	 * Restarts this activity with the current extras, which by now hold the booking keys written
	 * earlier, and closes this instance.
	 */
	public void onResetBookingClicked() {
		Intent intent = new Intent(AppointmentScheduleActivity.this, AppointmentScheduleActivity.class);
		intent.putExtras(intentExtras);
		startActivity(intent);
		finish();
	}

	/**
	 * Method to send terminate search request to server
	 */
	public final void sendTerminateSearchRequest() {

		HashMap<String, String> urlParnMap = new HashMap<String, String>();
		HashMap<String, String> requestParamMap = new HashMap<String, String>();

		// Offline, no request is sent and nothing is shown; callers still clear the trigger flag.
		if (AppUtils.isNetworkAvailable(appContext)) {
			String url = AppUtils.prepareTerminateSearchUrl(appContext, urlParnMap, requestParamMap, mrn, sManager, null, null, null, sgId, conId, intentExtras.getString("php_bookingcode"));
			Map<String, String> requestHeaders = AppUtils.buildGuidSsoSesionHeaders(sManager.getSsoSessionId(appContext), sManager.getGuid(appContext));
			// Fire and forget with no listener. It gets the application context instead of the
			// activity.
			ContextRequestTask contextRequestTask = new ContextRequestTask(appContext, url, "POST", urlParnMap, requestHeaders);
			contextRequestTask.execute();
		}
	}

	/**
	 * Each of the three blocks sends only when the trigger flag is set and clears it right after,
	 * so one call sends at most one request. Example: title not mammogram, one back stack entry,
	 * flag true, and the first block sends while the other two see false. With the same flag but
	 * an empty back stack, only the last block sends.
	 */
	public final void terminateSearchIfNeeded() {
		if (!carePathTitle.getText().toString().equalsIgnoreCase(getString(R.string.mammogram))) {
			if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
				if (AppState.getInstance().isTriggerTerminateSearch()) {
					sendTerminateSearchRequest();
					AppState.getInstance().setTriggerTerminateSearch(false);
					AppUtils.resetParametersForTerminateSearch();
				}
			}
		}

		if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
			if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
				if (AppState.getInstance().isTriggerTerminateSearch()) {
					sendTerminateSearchRequest();
					AppState.getInstance().setTriggerTerminateSearch(false);
					AppUtils.resetParametersForTerminateSearch();
				}
			}
		}

		if (AppState.getInstance().isTriggerTerminateSearch()) {
			sendTerminateSearchRequest();
			AppState.getInstance().setTriggerTerminateSearch(false);
			AppUtils.resetParametersForTerminateSearch();
		}
	}

	@Override
	public void onPause() {

		super.onPause();

		// The AppState visibility flag is false while paused and set back to true in onResume.
		AppState.getInstance().setAppVisibleFlg(false);
	}

	@Override
	public void onResume() {

		super.onResume();
		AppState.getInstance().setAppVisibleFlg(true);

		// Runs after super.onResume, so a flagged activity is shown briefly and then finishes.
		if(finishFlag) {
			finish();
		}
	}

	/**
	 * Returns false when the device has no phone radio or no SIM, after showing a non-cancelable
	 * notice whose OK button finishes the activity.
	 */
	public boolean isCallOptionAvailable(Context con) {
		TelephonyManager telMgr = (TelephonyManager) con.getSystemService(Context.TELEPHONY_SERVICE);
		if(telMgr.getPhoneType()==TelephonyManager.PHONE_TYPE_NONE||telMgr.getSimState()==TelephonyManager.SIM_STATE_ABSENT)
		{
			AlertDialog.Builder dlgAlertBuilder = new AlertDialog.Builder(con, R.style.AppCompatAlertDialogStyle);
			dlgAlertBuilder.setMessage("This Feature is not supported on your device.");
			dlgAlertBuilder.setCancelable(false);
			dlgAlertBuilder.setPositiveButton(con.getString(R.string.ok_text), new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialogInterface, int arg1) {
					dialogInterface.dismiss();
					finish();
				}
			});
			dlgAlertBuilder.show();
			return false;
		}
		return true;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Only request code 106 is handled. Checks run in order: a grant with a usable phone
		// (AppUtils' check) places the call, a denial where a rationale can still be shown gets
		// the denial dialog, and any other result with a non-empty permissions array gets the
		// never-ask-again dialog. An empty permissions array does nothing.
		if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && requestCode == 106 && AppUtils.isCallOptionAvailable(this)) {
			PermissionUtils.invokeCall(this);
		} else if (permissions.length > 0 && ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0]) && requestCode == 106) {
			// user has denied this permission
			onPermissionDenied(requestCode);
		} else if (requestCode == 106 && permissions.length > 0) {
			handleSchedulePermissionNeverAskAgain(requestCode);
		}
	}

	private void handleSchedulePermissionNeverAskAgain(int requestCode) {
		PermissionUtils.permissionDeniedDailogueForNeverAskAgain(this, PermissionUtils.permissionDeniedMessage(requestCode, this));
	}

	@Override
	public void onPermissionDenied(int request) {
		PermissionUtils.permissionDeniedDailogue(this, PermissionUtils.permissionDeniedMessage(request, this));
	}
	
	/**
	 * Starts a new init session once the CAAPS session logout has completed
	 */
	@Override
	public void onCaapsLogoutResponseReceived() {
		// Completes onCreate's MRN change path by starting the init session for the new MRN.
		fetchInitSession();
	}
	
	public final void showCaapsLogoutDialog() {
		// Passes null instead of this activity as the logout listener, unlike onCreate. The
		// dialog's OK button then signs off through the data facade.
		AppUtils.handleCAAPSLogout(appContext, null);
		ErrorMapper errorMapper = new ErrorMapper();
		// Title and message for status 125 come from ErrorMapper rather than string resources.
		KPError errorDetails = errorMapper.getErrorDetails(125);

		dialog = new AlertDialogWrapper(this, errorDetails.getTitle(), errorDetails.getMessage(), getString(R.string.ok_text), new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				sManager.signOff(AppointmentScheduleActivity.this);
			}
		}, null, null);

		dialog.showDialog();
	}
	
	/**
	 * Does not dismiss the dialog itself; refreshAppts finishes the activity right after starting
	 * the new screens.
	 */
	public final DialogInterface.OnClickListener refreshListener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			refreshAppts();
		}
	};

	public final DialogInterface.OnClickListener finishListener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
			finish();
		}
	};
	
	/**
	 * Launches two activities as one stack: the landing page, which clears the task, and on top
	 * the main activity opened at tab 3, row 0. The refresh flag and list type 1 are stored in
	 * AppState before the launch.
	 */
	public void refreshAppts() {
		AppState.getInstance().setAppointmentRefreshStatusFlg(true);
		Intent landpgIntent = new Intent(this, KpLandingPage.class);
		landpgIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		Intent resultIntent = new Intent(this, KpUserMainActivity.class);
		resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		resultIntent.putExtra("KPLandingPageTabPosition", 3);
		resultIntent.putExtra("KPLandingPageRowPosition", 0);
		AppState.getInstance().setApptListType(1);
		startActivities(new Intent[]{landpgIntent, resultIntent});
		finish();
	}
	
	public final void showCancelError105Dialog() {
		// The refresh flag is set as soon as the dialog shows and again by refreshAppts when OK is
		// tapped.
		AppState.getInstance().setAppointmentRefreshStatusFlg(true);
		dialog = new AlertDialogWrapper(this, "", this.getString(R.string.cancel_appt_error_status_105),
				 this.getString(R.string.ok_text), refreshListener, null, null);
		dialog.showDialog();
	}

}
