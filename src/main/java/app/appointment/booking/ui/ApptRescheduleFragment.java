/*
 * Shows the open time slots for moving an existing appointment and hands the slot the user picks
 * to a confirm screen. onActivityCreated reads the appointment from the fragment arguments and
 * then takes one of four paths: it redisplays a response it already holds, starts a session with
 * requestSlots, runs a CAAPS logout first, or reuses the context id and service group stored in
 * AppState and calls sendBookingData. A successful session response goes through applyInitResponse
 * into loadSlots, and slots responses arrive in handleSlotsResponse. handleSlotsResponse branches
 * on the status code to list slots, show a message with a tappable phone number, or end the
 * session. The search filter fields are state shared by several methods: buildSlotsUrl reads them,
 * and resetSearchFilters, the filter callback and the See Next action rewrite them.
 */
package app.appointment.booking.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import analytics.Analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.appointment.state.AppState;
import app.appointment.state.ServiceUrls;
import app.data.facade.DataServiceFacade;
import app.data.facade.ErrorMapper;
import app.net.task.AvailableSlotsTask;
import app.net.task.CaapsLogoutTask;
import app.net.task.InitRequestTask;
import app.common.util.AlertDialogWrapper;
import app.common.util.AppUtils;
import app.common.util.AppointmentHelper;
import app.common.util.AppointmentTimeChecker;
import app.common.util.BlueClickableSpan;
import app.common.util.DateUtils;
import app.common.util.Logger;
import app.common.util.PermissionUtils;

import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.model.AppointmentDetailsInfo;
import org.kp.tpmg.preventivecare.alpha.model.KPError;
import org.kp.tpmg.preventivecare.alpha.model.json.ApptRescheduleConfirmDataJson;
import org.kp.tpmg.preventivecare.alpha.model.json.ApptRescheduleConfirmSubDataJson;
import org.kp.tpmg.preventivecare.alpha.model.json.AvailableApptBookingDTO;
import org.kp.tpmg.preventivecare.alpha.model.json.AvailableApptRmndDTO;
import org.kp.tpmg.preventivecare.alpha.model.json.AvailableApptsRescheduleJson;
import org.kp.tpmg.preventivecare.alpha.model.json.AvailableApptsRescheduleParamsJson;
import org.kp.tpmg.preventivecare.alpha.model.json.BookApptAvailableApptsRespJson;
import org.kp.tpmg.preventivecare.alpha.model.json.InitApptServerResponse;
import org.kp.tpmg.preventivecare.alpha.model.json.InitBookApptJson;
import org.kp.tpmg.preventivecare.alpha.model.json.InitBookApptParamsJson;
import org.kp.tpmg.preventivecare.alpha.model.json.ReferralStateHolder;
import org.kp.tpmg.preventivecare.alpha.view.KpLandingPage;
import org.kp.tpmg.preventivecare.alpha.view.KpUserMainActivity;

/**
 * 
 * ApptRescheduleFragment which show available appointment slots for reschedule a appointment
 * 
 * 
 */
public class ApptRescheduleFragment extends Fragment implements
		View.OnClickListener, AvailableSlotsTask.AvailableSlotsListener,
		SearchFilterFragment.SearchFilterListener,
		InitRequestTask.InitResponseListener,
		CaapsLogoutTask.CaapsLogoutListener {

	/**
	 * Set to the host activity in onCreateView and used afterwards for strings, dialogs and data
	 * calls, so it is null before the view is created.
	 */
	public Context context;
	/**
	 * The host activity cast to this interface; it receives the service group, context id and
	 * state holder each time a session or slots response supplies them.
	 */
	public BookingDataListener bookingDataListener;
	/**
	 * Filters sent with every slots request; resetSearchFilters sets the defaults of seven "N"
	 * codes, "M,A,E" and today's date. seeNextFlag is "Y" only after a See Next action and goes
	 * back to "N" on filter change or reset.
	 */
	public String searchFilterCode, seeNextFlag, timeOfDayFilter,
			searchDate;
	/**
	 * contextId and serviceGroupId come from the session response or from AppState, and
	 * buildSlotsUrl sends "" for either one when it is null. Only applyInitResponse fills the
	 * language and interpreter codes, which buildConfirmData then copies.
	 */
	public String serviceGroupId, contextId, preferredLanguageCode,
			interpreterRequiredCode, memberMrn, apptId;
	public TextView searchOptionsText, seeNextText, errorMsgText,
			facilityNameText;
	/**
	 * Makes the three-minute snackbar appear once per fragment instance, not again each time a
	 * further page of slots loads.
	 */
	public boolean warningShown = false;
	public LinearLayout coordinateLayout;
	public RecyclerView slotsRecyclerView;
	public RecyclerView.LayoutManager slotsLayoutManager;
	/**
	 * The last parsed slots response; it outlives view recreation, so returning to this fragment
	 * redraws it instead of sending a new request. loadSlots(true) also reads its state holder.
	 */
	public BookApptAvailableApptsRespJson availableApptsResponse;
	public AlertDialogWrapper errorDialog;
	public LinearLayout errorMsgLayout;
	/**
	 * footerLayout belongs to the activity layout, not this fragment's view, which is why
	 * initViews looks it up through getActivity().
	 */
	public RelativeLayout bottomButtonsLayout, footerLayout;
	public Bundle arguments;
	public String facilityId, facilityDeptId, phoneNumber;
	/**
	 * fragmentTransaction is replaced by a fresh transaction every time one is started; each one
	 * is committed once.
	 */
	public FragmentManager fragmentManager;
	public FragmentTransaction fragmentTransaction;
	public DataServiceFacade apptManager;
	/**
	 * Sent as the second argument of the session request parameters in buildInitUrl.
	 */
	public String emptyString = "";
	public ImageView facilityArrowImage;
	public View rootView; // Reference to the rootView of the Fragment

	/**
	 * Loaded per member MRN. Together with apptDetails and the referral lookup it decides the
	 * referral branch that several methods repeat.
	 */
	public ReferralStateHolder referralStateHolder;
	public AppointmentDetailsInfo apptDetails;
	public RelativeLayout visitTypeLayout;
	public ImageView visitTypeImage;
	public TextView visitTypeText;
	
	/**
	 * Used by the status 77 dialog. It dismisses the dialog, pops the back stack and finishes the
	 * activity, but only when the helper reports the fragment manager as not null; otherwise the
	 * tap does nothing.
	 */
	public final DialogInterface.OnClickListener backToLandingListener= new DialogInterface.OnClickListener() {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			if(!AppointmentTimeChecker
					.isFragmentManagerNull(getActivity()
							.getSupportFragmentManager(),
							context))
			{			
			dialog.dismiss();
			fragmentManager.popBackStack();
			getActivity().finish();
			}
		}
	};
	/**
	 * Used by the status 105 dialog, where tapping OK restarts the app at the landing screens
	 * through refreshAppts.
	 */
	public final DialogInterface.OnClickListener refreshApptsListener = new DialogInterface.OnClickListener() {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			refreshAppts();
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Only inflates the view; the views inside it are looked up later in initViews, which
		// onActivityCreated calls.
		rootView = inflater.inflate(R.layout.appt_fac_slots_picker_layout,
				container, false);
		context = getActivity();

		Analytics.getInstance().logScreenEvent(context,
				"Appointment: Reschedule - Search Criteria");
		apptManager = DataServiceFacade.getInstance(context);
		// Handlers for statuses 20, 77 and 125 call the terminate-search service and then set this
		// flag back to false.
		AppState.getInstance().setTriggerTerminateSearch(true);

		fragmentManager = getActivity().getSupportFragmentManager();
		try {
			// Fails at once with a ClassCastException if the host activity does not implement
			// BookingDataListener, instead of failing later at the first sendData call.
			bookingDataListener = (BookingDataListener) context;

		} catch (ClassCastException e) {
			throw new ClassCastException(context.toString()
					+ " must implement onSendContextAndServiceID");
		}
		return rootView; // Return the rootView as the view for the Fragment
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Every later getString call relies on this bundle, so the fragment must be created with
		// arguments or a NullPointerException follows.
		arguments = getArguments();

		facilityId = arguments.getString("appt_facID");
		facilityDeptId = arguments.getString("appt_facdeptID");

		// Can be null or empty; showNoSlotsMessage, handleNoReason and showCallNewNumberMessage
		// each pick their own fallback text or number for that case.
		phoneNumber = AppState.getInstance().getReschedulePhoneNumber();

		resetSearchFilters();

		memberMrn = arguments.getString("membermrn");
		apptId = arguments.getString("appt_Id");
		// Either lookup may return null. A null apptDetails turns off the referral branch and
		// hides the visit type in showSlots.
		referralStateHolder = apptManager.getStateHolderListForMRN(context,
				memberMrn);
		apptDetails = apptManager.getAppointmentDetailsReferralInfo(context,
				arguments.getString("appt_Id"), memberMrn);

		// Passes the current time in milliseconds, as a string, to the date helper. This repeats
		// the value resetSearchFilters has just set.
		searchDate = DateUtils.getDateyyyymmdd(String.valueOf(System
				.currentTimeMillis()));
		
		initViews();

		// Fragment instances survive a back-stack replace, so after popping back from
		// RescheduleConfirmFragment this field still holds the list and is redrawn without a
		// network call.
		if (this.availableApptsResponse != null) {

			showSlots(this.availableApptsResponse);

		} else {

			// Referral appointments always start a new session, whatever target MRN is stored.
			if (this.apptDetails != null
					&& apptManager.isAppointHasReferral(context,
							arguments.getString("appt_Id"))) {

				requestSlots();

			} else if (AppState.getInstance().getTargetMRN() == null) {
				// With no target MRN stored, no session exists to reuse, so a new one is started.
				requestSlots();
			} else if (arguments.getString("memeber_mrn") != null
					&& !arguments.getString("memeber_mrn").equalsIgnoreCase(
							AppState.getInstance().getTargetMRN())) {
				// Another member is the current target: log out of CAAPS first
				AppUtils.handleCAAPSLogout(context, this);
			} else {
				// Same member as the stored target: reuse the booking-flow ids from AppState and
				// skip the session request.
				contextId = AppState.getInstance().getBookingFlowContextID();
				serviceGroupId = AppState.getInstance()
						.getBookingFlowServiceGroupId();
				sendBookingData();
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onInitResponseRecieved(String response) {

		// Called by InitRequestTask once the session request finishes.
		handleInitResponse(response);
	}

	public final void handleInitResponse(String response)
	{
		// A null body is handled like a network failure and shows the Wi-Fi or airplane mode
		// message.
		if(response==null)
		{
			// Finishes any activity this one started with request code 0 before showing the result
			// on screen.
			getActivity().finishActivity(0);
			showMessage(context.getString(R.string.reschedule_alert_msg_wifi_airplane_mode_off));
		}
		else
		{
		// The switch below assumes the parser always returns a non-null object.
		InitApptServerResponse initResponse =  apptManager.parseInitApptJsonResponse(context, response);
		
		switch (initResponse.getStatusCode()) {
		case 0:
			// Status 0 stores the session ids and goes on to load slots.
			applyInitResponse(initResponse);
			break;
			
			
		case 125:
			handleStatus125();
			break;
			
		case 20:
			getActivity().finishActivity(0);
			// The message is shown only while the helper reports the fragment manager as present.
			if (!AppointmentTimeChecker.isFragmentManagerNull(getActivity()
					.getSupportFragmentManager(), context))
			showMessage(context.getString(R.string.error_status_20));
			break;
			
		default:
			getActivity().finishActivity(0);
			showMessage(context.getString(R.string.reschedule_alert_msg_wifi_airplane_mode_off));
			break;
		}
		}
		
	}
	
	@Override
	public void onAvailableSlotsForRescheduleCompleted(String response) {
		
		// Called by AvailableSlotsTask with the raw body, or with null on failure.
		handleSlotsResponse(response);
	}
	
	/**
	 * The flag chooses the stateHolder source in buildSlotsUrl: true takes it from the last slots
	 * response (used for See Next and refresh), false takes the stored referralStateHolder.
	 * Without a network connection it shows a dialog whose OK finishes the activity.
	 */
	public final void loadSlots(boolean flag)
	{
	
		HashMap<String, String> params = new HashMap<String, String>();

		HashMap<String, String> headers = new HashMap<String, String>();

		if (AppUtils.isNetworkAvailable(context)) {
			String url;

			// buildSlotsUrl fills params and headers in place, so it must run before the task is
			// built. The task is then given a new header map built the same way.
			url = buildSlotsUrl(seeNextFlag, params, headers, flag);
			AvailableSlotsTask availableSlotsTask = new AvailableSlotsTask(url,
					"POST", params,
					AppUtils.buildGuidSsoSesionHeaders(apptManager.getSsoSessionId(context), apptManager.getGuid(context)),
					getActivity(), this);
			availableSlotsTask.execute();
		} else {

			errorDialog = new AlertDialogWrapper(
					context,
					"Network Error",
					context.getString(R.string.alert_network_error),
					context.getString(R.string.ok_text),
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							getActivity().finish();
						}
					}, null, null);
			errorDialog.showDialog();
		}
		
	}
	
	/**
	 * Starts a new session. The result comes back through onInitResponseRecieved, and
	 * applyInitResponse then calls loadSlots(false).
	 */
	public final void requestSlots() {
		
		HashMap<String, String> params = new HashMap<String, String>();

		HashMap<String, String> headers = new HashMap<String, String>();
		
		if (AppUtils.isNetworkAvailable(context)) {
			String url;

			url = buildInitUrl(params, headers);
			
			InitRequestTask initRequestTask = new InitRequestTask(url,
					"POST", params,
					AppUtils.buildGuidSsoSesionHeaders(apptManager.getSsoSessionId(context), apptManager.getGuid(context)),
					getActivity(), this);
			initRequestTask.execute();
		} else {

			errorDialog = new AlertDialogWrapper(
					context,
					"Network Error",
					context.getString(R.string.alert_network_error),
					context.getString(R.string.ok_text),
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							getActivity().finish();
						}
					}, null, null);
			errorDialog.showDialog();
		}
		
	}
	public final void sendBookingData()
	{
		// Sends the current ids to the host first, then loads slots using the stored referral
		// state holder (flag false).
		bookingDataListener.sendData(serviceGroupId, contextId, referralStateHolder);		
		loadSlots(false);
	}

	/**
	 * Handles the available slots response by its status code
	 */
	public final void handleSlotsResponse(String response) {
		
		// This is the only result path that checks getActivity() for null before finishing the
		// child activity.
		if (null != getActivity()) {
			getActivity().finishActivity(0);
		}
		Logger.info("handleAvailApptsSlotsResponse is : "
				+ (response == null ? "null" : "received"));

		// Records the terminate-search parameters from the current ids before parsing; a referral
		// success records them again with the ids from the response.
		AppUtils.prepareParametersForTerminateSearch(
				contextId, serviceGroupId, apptManager, referralStateHolder, apptDetails,
						memberMrn, null);
		
		if (response == null) {

			// A null body means the request failed, so the status switch is skipped.
			showWifiError();
		} else {

			availableApptsResponse = apptManager
					.parseAvailableApptsJsonResponse(context, response);

			switch (availableApptsResponse.getStatusCode()) {
			case 0:
			// Statuses 0 and 4 are both handled as success; an empty list is handled inside
			// handleSlotsSuccess.
			case 4:
				handleSlotsSuccess();
				break;

			case 77:
				handleStatus77();
				break;
			case 400:
				// Status 400 shows the session timeout text with the footer visible.
				footerLayout.setVisibility(View.VISIBLE);
				showMessage(context
						.getString(R.string.session_timedout_alert_msg));
				break;

			case 20:
				handleStatus20();
				break;

			case 125:

				// Status 125 during slot loading logs out with no callback, so no new session is
				// started afterwards.
				showSignOffError();
				break;
				
			case 105:

				showRefreshError();
				break;
				
			case 130:
				showCallNewNumberMessage();
				break;

			default:

				// Any status not listed here, including unknown ones, goes to handleNoReason.
				handleNoReason();
				break;
			}
			
		}

		
		
	}

	/**
	 * 
	 * Show Slots Success Response
	 */
	public final void handleSlotsSuccess() {
		
		// Referral appointments take the eConsult session id and state holder from the response,
		// so later requests and the host use the updated values.
		if(referralStateHolder!=null && apptDetails!=null && apptManager.isAppointHasReferral(
				context,
				arguments.getString("appt_Id")))
		{			
			if (null != availableApptsResponse.geteConsultJSessionId()) {
				apptManager.updateEConsultJSessionID(context, arguments.getString("membermrn"), availableApptsResponse.geteConsultJSessionId());
			}
			
			bookingDataListener.sendData(
					availableApptsResponse.getServiceGroupId(),
					availableApptsResponse.getContextId(), availableApptsResponse.getApptStateHolder());
			AppUtils.prepareParametersForTerminateSearch(availableApptsResponse
					.getContextId(), availableApptsResponse.getServiceGroupId(), apptManager, availableApptsResponse.getApptStateHolder(), apptDetails,
							memberMrn, null);
		}

		// Assumes getAppts() is non-null on a success status.
		if (!availableApptsResponse.getAppts().isEmpty()) {

			if (!warningShown) {

				warningShown = true;
				AppUtils.showSnackBar(coordinateLayout,
						getResources().getString(R.string.you_have_three_min_message), 0)
						.show();
			}

			// showSlotList resets the visibility of the list and message views before the adapter
			// is set.
			showSlotList();
			showSlots(availableApptsResponse);

		} else {
			// Empty successful result: shows the no-slots text, or the template with the phone
			// number filled in when one is known.
			showNoSlotsMessage(context
					.getString(R.string.reschedule_no_appointment_altmsg));
		}
	}

	/**
	 * 
	 * Show Status 20 Server Response
	 */
	public final void handleStatus20() {

		// Teardown order: terminate search on the server, clear the trigger, clear its parameters,
		// reset the filter days, then log out of CAAPS with the member MRN and current context id.
		AppUtils.callTerminateSearchWebService(context);
		AppState.getInstance().setTriggerTerminateSearch(false);
		AppUtils.resetParametersForTerminateSearch();
		AppState.getInstance().resetSearchFilterDays();
		AppUtils.callCAAPSLogoutWebservice(
				context,
				apptManager.getMRN(context),
				contextId, null);
		if (!AppointmentTimeChecker.isFragmentManagerNull(getActivity()
				.getSupportFragmentManager(), context)) {
			showMessage(context.getString(R.string.error_status_20));
			footerLayout.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Show Refresh error from server
	 */
	public final void showRefreshError()
	{
		// The AppState flags mark referrals as needing a new request and the appointment list as
		// needing a refresh; the dialog's OK then calls refreshAppts.
		footerLayout.setVisibility(View.VISIBLE);
		AppState.getInstance().setIsReferralReqRespCompleted(false);
		AppState.getInstance().setNeedReferralsReqInAppt(true);
		AppState.getInstance().setAppointmentRefreshStatusFlg(true);
		errorDialog = new AlertDialogWrapper(context, "", context.getString(R.string.cancel_appt_error_status_105), context.getString(R.string.ok_text), refreshApptsListener, null, null);
		errorDialog.showDialog();
	}

	/**
	 * 
	 * Show Status 77 Server Response
	 */
	public final void handleStatus77() {

		// Does the same teardown as status 20, then also calls resetTgtMrnAndSessionContextId and
		// shows a dialog that leaves the screen.
		AppUtils.callTerminateSearchWebService(context);
		AppState.getInstance().setTriggerTerminateSearch(false);
		AppUtils.resetParametersForTerminateSearch();
		AppState.getInstance().resetSearchFilterDays();
		AppUtils.callCAAPSLogoutWebservice(
				context,
				apptManager.getMRN(context),
				contextId, null);

		AppUtils.resetTgtMrnAndSessionContextId();
		getActivity().finishActivity(0);
		errorDialog = new AlertDialogWrapper(context, "",
				context.getString(R.string.error_status_77),
				context.getString(R.string.ok_text), backToLandingListener, null, null);
		errorDialog.showDialog();

	}

	/**
	 * 
	 * Show No Reason Server Response
	 */
	public final void handleNoReason() {

		// The footer is shown first; some branches below hide it again.
		footerLayout.setVisibility(View.VISIBLE);

		// After See Next, a known phone number replaces the placeholder number in the call text,
		// and the footer stays visible. With no number, the default text and the footer number
		// string are used and the footer is hidden. Without See Next, only a generic message
		// appears.
		if ("Y".equalsIgnoreCase(seeNextFlag)) {

			if (!"".equalsIgnoreCase(AppUtils.handleStrNull(phoneNumber))) {

				showCallMessage(
						context.getString(
								R.string.reschedule_appt_alert_call_msg_text_alertnewnumber)
								.replace("1-555-010-0147", phoneNumber), phoneNumber);
			} else {

				showCallMessage(
						context.getString(R.string.reschedule_appt_alert_call_msg_text_alertnewnumber),
						context.getString(R.string.reschedule_appt_screen_footer_phonenum_text_newnumber));
				footerLayout.setVisibility(View.GONE);
			}

		} else {

			showMessage(context.getString(R.string.no_reason_error_message));
			footerLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * 
	 * Show Call New Number Server Response
	 */
	public final void showCallNewNumberMessage() {

		footerLayout.setVisibility(View.VISIBLE);

		// The reverse of handleNoReason on the flag. After See Next the no-appointment text
		// appears; otherwise the call message appears with the same phone number fallback.
		if ("Y".equalsIgnoreCase(seeNextFlag)) {

			showMessage(context
					.getString(R.string.reschedule_no_appointment_altmsg));
		} else {

			if (!"".equalsIgnoreCase(AppUtils.handleStrNull(phoneNumber))) {

				showCallMessage(
						context.getString(
								R.string.reschedule_appt_alert_call_msg_text_alertnewnumber)
								.replace("1-555-010-0147", phoneNumber), phoneNumber);
			} else {

				showCallMessage(
						context.getString(R.string.reschedule_appt_alert_call_msg_text_alertnewnumber),
						context.getString(R.string.reschedule_appt_screen_footer_phonenum_text_newnumber));
				footerLayout.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Show signoff error from server
	 */
	public final void showSignOffError() {

		// Logs out with a null listener so no follow-up request starts. The dialog's OK signs off,
		// which casts context to Activity.
		AppUtils.handleCAAPSLogout(context, null);
		footerLayout.setVisibility(View.VISIBLE);

		ErrorMapper errorMapper = new ErrorMapper();
		// The dialog title and text come from ErrorMapper's entry for code 125.
		KPError kpError = errorMapper.getErrorDetails(125);

		errorDialog = new AlertDialogWrapper(context, kpError.getTitle(),
				kpError.getMessage(), getString(R.string.ok_text),
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						apptManager.signOff((Activity) context);
					}
				}, null, null);
		errorDialog.showDialog();

	}

	/**
	 * show wifi error
	 */
	public final void showWifiError() {

		getActivity().finishActivity(0);
		// No OK listener is passed, so this dialog does not finish the activity or navigate
		// anywhere.
		errorDialog = new AlertDialogWrapper(
				context,
				context.getString(R.string.server_error_title),
				context.getString(R.string.reschedule_alert_msg_wifi_airplane_mode_off),
				context.getString(R.string.ok_text), null, null, null);
		errorDialog.showDialog();

	}
	
	/**
	 * Session-time version of the 125 handling: it does the full terminate-search teardown, then
	 * signs off from the dialog only while the fragment manager is present.
	 */
	public final void handleStatus125() {
		AppUtils.callTerminateSearchWebService(context);
		AppState.getInstance().setTriggerTerminateSearch(false);
		AppUtils.resetParametersForTerminateSearch();
		AppState.getInstance().resetSearchFilterDays();
		
		AppUtils.handleCAAPSLogout(context, null);
		getActivity().finishActivity(0);
		ErrorMapper errorMapper = new ErrorMapper();
		KPError kpError = errorMapper.getErrorDetails(125);
		errorDialog = new AlertDialogWrapper(context, kpError.getTitle(), kpError.getMessage(), getString(R.string.ok_text), new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if(!AppointmentTimeChecker
						.isFragmentManagerNull(getActivity()
								.getSupportFragmentManager(),
								context))
				{				
				dialog.dismiss();
				apptManager.signOff(getActivity());
				}
			}
		}, null, null);

		errorDialog.showDialog();
	}

	@Override
	public void onClick(View v) {

		// Views with any other id are ignored.
		switch (v.getId()) {
		case R.id.appt_dismiss_imageview:
			loadPreviousScreen();
			break;

		case R.id.search_options:
			showSearchOptions();
			break;

		case R.id.see_next:
			onSeeNextClicked();
			break;

		}
	}

	@Override
	public void onSearchFilterDataSet(String searchDate,
			String selectedApptCodes, String slotsTimeCodes) {
		Logger.info("onSearchFilterDataSet : " + searchDate + "------------"
				+ selectedApptCodes + "------------" + slotsTimeCodes);
		seeNextFlag = "N";
		timeOfDayFilter = slotsTimeCodes;
		this.searchDate = searchDate;
		this.searchFilterCode = selectedApptCodes;
		bottomButtonsLayout.setVisibility(View.GONE);

		loadSlots(false);

	}

	// -----------------------------------------------------------------------
	// Helper Methods
	// -----------------------------------------------------------------------

	public void loadPreviousScreen() {
		// Pops back to an earlier fragment if there is one; otherwise it resets the filter days
		// and closes the activity.
		if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 0)
			getActivity().getSupportFragmentManager().popBackStack();
		else
		{
			AppState.getInstance().resetSearchFilterDays();
			getActivity().finish();
		}
	}

	public final void showSearchOptions() {
		// The filter fragment is added on top, not replaced, and not put on the back stack; it
		// reports back through setCallBackFragment.
		fragmentTransaction = fragmentManager.beginTransaction();
		SearchFilterFragment searchFilterFragment = new SearchFilterFragment();
		searchFilterFragment.setCallBackFragment(this);

		fragmentTransaction.add(R.id.fragment_container,
				searchFilterFragment, "");
		fragmentTransaction.commit();
	}

	public void errorRefreshSlots() {
		AppState.getInstance().resetSearchFilterDays();
		resetSearchFilters();
		// Passing true makes buildSlotsUrl read the state holder from availableApptsResponse, so a
		// slots response must already be held.
		loadSlots(true);
	}

	public void refreshAppts() {

		if(!AppointmentTimeChecker.isFragmentManagerNull(getActivity()
				.getSupportFragmentManager(), context))
		{
		// Runs only while the helper reports the fragment manager as present; otherwise the call
		// does nothing.
		AppState.getInstance().setAppointmentRefreshStatusFlg(true);
		
		
		Intent startMain = new Intent(getActivity(), KpLandingPage.class);
		// CLEAR_TASK removes the current task, so the landing page becomes the root and the main
		// activity opens on top of it with the tab and row extras.
		startMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TASK);
		Intent lndPage = new Intent(getActivity(), KpUserMainActivity.class);
		lndPage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		lndPage.putExtra("KPLandingPageTabPosition", 3);
		lndPage.putExtra("KPLandingPageRowPosition", 0);
		AppState.getInstance().setApptListType(1);

		// Intents start in array order, so the first one clears the task before the second opens.
		getActivity().startActivities(new Intent[] { startMain, lndPage });
		getActivity().finish();
		}
	}

	@Override
	public void onCaapsLogoutResponseReceived() {
		// Runs after the CAAPS logout started in onActivityCreated, so the new session is created
		// for the current member.
		requestSlots();
	}

	/**
	 * Implemented by the host activity, which receives the current service group, context id and
	 * state holder.
	 */
	public interface BookingDataListener {
		public void sendData(String serviceGroupId, String contextId, ReferralStateHolder referralStateHolder);
	}
	
	public final void onSeeNextClicked()
	{
		// Compares the label text with the literal "Reset". In that case it resets filters and
		// starts a new session. Otherwise it pages forward with seeNextFlag "Y", today's date and
		// the state holder from the last response.
		if ("Reset".equalsIgnoreCase(seeNextText.getText().toString())) {
			AppState.getInstance().resetSearchFilterDays();
			resetSearchFilters();
			requestSlots();
		} else {
			seeNextFlag = "Y";
			searchDate = DateUtils.getDateyyyymmdd(String.valueOf(System
					.currentTimeMillis()));
			loadSlots(true);
		}
	}
	
	public final void initViews()
	{
		errorMsgLayout = (LinearLayout) rootView
				.findViewById(R.id.error_msg_ll);
		errorMsgText = (TextView) rootView.findViewById(R.id.error_msg_tv);

		facilityNameText = (TextView) rootView
				.findViewById(R.id.txt_facility_name);
		facilityArrowImage = (ImageView) rootView
				.findViewById(R.id.img_fac_down_arrow);
		// The facility chooser arrow is always hidden on this screen; initViews also hides the
		// visit type row until showSlots decides.
		facilityArrowImage.setVisibility(View.GONE);
		searchOptionsText = (TextView) rootView
				.findViewById(R.id.search_options);
		searchOptionsText.setOnClickListener(this);

		seeNextText = (TextView) rootView.findViewById(R.id.see_next);

		// The label depends on whether a response is already held: "see next" when slots exist,
		// "reset" when the first request is still pending.
		if (this.availableApptsResponse != null) {

			seeNextText.setText(getString(R.string.see_next));
			seeNextText.setContentDescription(context.getString(R.string.appt_see_next));
		} else {

			seeNextText.setText(getString(R.string.reset));
			seeNextText.setContentDescription(context.getString(R.string.appt_tap_to_reset));
		}

		seeNextText.setOnClickListener(this);

		slotsRecyclerView = (RecyclerView) rootView
				.findViewById(R.id.list_appt_slots);
		// Fixed size lets RecyclerView skip a relayout when the adapter content changes.
		slotsRecyclerView.setHasFixedSize(true);
		slotsLayoutManager = new LinearLayoutManager(context);		
		slotsRecyclerView.setLayoutManager(slotsLayoutManager);

		bottomButtonsLayout = (RelativeLayout) rootView
				.findViewById(R.id.bottom_buttons_layout);
		// Looked up in the activity's view hierarchy, so it must be called after the activity's
		// content view exists.
		footerLayout = (RelativeLayout) getActivity().findViewById(
				R.id.footer_layout);
		coordinateLayout = (LinearLayout) rootView
				.findViewById(R.id.coordinate_layout);
		
		visitTypeLayout = (RelativeLayout) rootView.findViewById(R.id.rl_appt_visit_type);
		visitTypeLayout.setVisibility(View.GONE);
		visitTypeImage = (ImageView) rootView.findViewById(R.id.img_appt_visit_type);
		visitTypeText = (TextView) rootView.findViewById(R.id.txt_appt_visit_type);
		
	}

	/**
	 * Reset the search filters to default values
	 * 
	 */
	public final void resetSearchFilters() {
		// The defaults are seven "N" codes, all three time-of-day codes, no paging and today's
		// date.
		this.searchFilterCode = "N,N,N,N,N,N,N";
		this.seeNextFlag = "N";
		this.timeOfDayFilter = "M,A,E";
		this.searchDate = DateUtils.getDateyyyymmdd(String.valueOf(System
				.currentTimeMillis()));
	}

	/**
	 * Display Slots List only
	 */
	public final void showSlotList() {
		// Hides the message area and bottom buttons, shows the list and switches the label to "see
		// next".
		errorMsgLayout.setVisibility(View.GONE);
		errorMsgText.setVisibility(View.GONE);
		bottomButtonsLayout.setVisibility(View.GONE);
		slotsRecyclerView.setVisibility(View.VISIBLE);
		seeNextText.setText(context.getString(R.string.see_next));
		footerLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * This method show (No Slots) message
	 * 
	 */
	public final void showNoSlotsMessage(String message) {
		// With a known number, the template's login_phone_number text is replaced by the formatted
		// number. Without one, the field is set to a fixed fallback number that stays stored for
		// later calls on this fragment.
		if ((phoneNumber != null) && (phoneNumber.length() > 0)) {
			String alertMsg = context
					.getString(R.string.appointment_slot_empty);
			message = alertMsg.replace(context.getResources().getString(
					R.string.login_phone_number), AppUtils
					.formatPhoneNumber(phoneNumber));
		} else {
			phoneNumber = "5550100155";
		}

		errorMsgLayout.setVisibility(View.VISIBLE);
		errorMsgText.setVisibility(View.VISIBLE);
		errorMsgText.setText(message);
		slotsRecyclerView.setVisibility(View.GONE);
		bottomButtonsLayout.setVisibility(View.VISIBLE);
		seeNextText.setText(context.getString(R.string.reset));
		footerLayout.setVisibility(View.GONE);
		// The comparison is with the unreplaced template. When it matches, the link sits on the
		// template's number text and dials the formatted resource number; otherwise the link sits
		// on the formatted phoneNumber and dials it.
		if (message.equals(getString(R.string.appointment_slot_empty))) {
			AppUtils
					.clickableText(
							errorMsgText,
							context.getResources().getString(
									R.string.login_phone_number),
							new BlueClickableSpan.BlueSpanClickListener() {

								@Override
								public void onClick() {
									// callPhoneNumber and the event label stay set if the
									// permission check fails; they are cleared only after
									// permission is granted.
									AppState.getInstance().callPhoneNumber = context
											.getResources()
											.getString(
													R.string.reschedule_appt_screen_phonenum_formatted);
									AppState.getInstance().setEventLabel("Call AACC");
									if (PermissionUtils
											.checkCallPermission(context)) {
										
										AppState.getInstance().callPhoneNumber = null;
										if(AppUtils.isCallOptionAvailable(context))
										{
										Intent intent = new Intent(
												Intent.ACTION_CALL,
												Uri.parse("tel:"
														+ context
																.getResources()
																.getString(
																		R.string.reschedule_appt_screen_phonenum_formatted)));
										// Fragment.startActivity throws IllegalStateException when
										// the fragment is not attached, so the call falls back to
										// the context on API 19 and above. Any other exception is
										// only logged.
										try {
											startActivity(intent);

										} catch (IllegalStateException e) {
											if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

												context.startActivity(
														intent);
											}

										} catch (Exception e) {
											Logger.exception("Can't load the view");
										}
										}
										AppState.getInstance().setEventLabel(null);
									}
								};
							});

		} else {
			String filterStr = AppUtils.formatPhoneNumber(phoneNumber);
			AppUtils
					.clickableText(
							errorMsgText,
							filterStr,
							new BlueClickableSpan.BlueSpanClickListener() {

								@Override
								public void onClick() {
									// The tapped number is kept in AppState before the permission
									// check, like the other branch.
									AppState.getInstance().callPhoneNumber = phoneNumber;
									AppState.getInstance().setEventLabel("Call AACC");
									if (PermissionUtils
											.checkCallPermission(context)) {
										AppState.getInstance().callPhoneNumber = null;
										
										if(AppUtils.isCallOptionAvailable(context))
										{
											Intent intent = new Intent(
													Intent.ACTION_CALL,
													Uri.parse("tel:"
															+ phoneNumber));
											try {
												startActivity(intent);

											} catch (IllegalStateException e) {
												if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

													context.startActivity(
															intent);
												}

											} catch (Exception e) {
												Logger.exception("Can't load the view");
											}
											
										}
										AppState.getInstance().setEventLabel(null);
									}
								};
							});
		}

	}

	/**
	 * This method show message
	 * 
	 */
	public final void showMessage(String message) {

		// Does not change the footer; each caller sets footer visibility itself.
		errorMsgLayout.setVisibility(View.VISIBLE);
		errorMsgText.setVisibility(View.VISIBLE);
		errorMsgText.setText(message);
		slotsRecyclerView.setVisibility(View.GONE);
		bottomButtonsLayout.setVisibility(View.VISIBLE);

		seeNextText.setText(context.getString(R.string.reset));
	}

	/**
	 * This method show call message
	 * 
	 */
	public final void showCallMessage(String message, final String phoneNumber) {
		// The phoneNumber parameter hides the field of the same name, so each link dials the
		// number it was given.
		errorMsgLayout.setVisibility(View.VISIBLE);
		errorMsgText.setVisibility(View.VISIBLE);
		errorMsgText.setText(message);
		slotsRecyclerView.setVisibility(View.GONE);
		bottomButtonsLayout.setVisibility(View.VISIBLE);
		seeNextText.setText(getString(R.string.reset));
		
		// A match means the caller used the default text with no number filled in. This branch
		// differs from the other only in that it does not set or clear the event label.
		if (message.equals(getString(R.string.reschedule_appt_alert_call_msg_text_alertnewnumber))) {

			AppUtils.clickableText(errorMsgText,
					AppUtils.formatPhoneNumber(phoneNumber),
					new BlueClickableSpan.BlueSpanClickListener() {

				@Override
				public void onClick() {
					AppState.getInstance().callPhoneNumber = phoneNumber;
					if (PermissionUtils
							.checkCallPermission(context)) {
						AppState.getInstance().callPhoneNumber = null;
						
						if(AppUtils.isCallOptionAvailable(context))
						{
							Intent intent = new Intent(
									Intent.ACTION_CALL, Uri
											.parse("tel:"
													+ phoneNumber));
							AppState.getInstance().callPhoneNumber = null;
							try {
								startActivity(intent);

							} catch (IllegalStateException e) {
								if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

									context.startActivity(
											intent);
								}

							} catch (Exception e) {
								Logger.exception("Can't load the view");
							}
						}
					}
				}

			});
		} else {
			AppUtils.clickableText(errorMsgText,
					AppUtils.formatPhoneNumber(phoneNumber),
					new BlueClickableSpan.BlueSpanClickListener() {

				@Override
				public void onClick() {
					AppState.getInstance().callPhoneNumber = phoneNumber;
					AppState.getInstance().setEventLabel("Call AACC");
						if (PermissionUtils
							.checkCallPermission(context)) {
					AppState.getInstance().callPhoneNumber = null;
					
					if(AppUtils.isCallOptionAvailable(context))
					{
							Intent intent = new Intent(
									Intent.ACTION_CALL, Uri
											.parse("tel:"
													+ phoneNumber));
							try {
								startActivity(intent);

							} catch (IllegalStateException e) {
								if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

									context.startActivity(
											intent);
								}

							} catch (Exception e) {
								Logger.exception("Can't load the view");
							}
					}
						AppState.getInstance().setEventLabel(null);
						}
				}

			});
		}

	}

	public final void showSlots(BookApptAvailableApptsRespJson model) {

		// A null model closes the activity instead of drawing an empty list.
		if (model == null) {
			getActivity().finish();

		} else {
			List<AvailableApptBookingDTO> availAppts = new ArrayList<AvailableApptBookingDTO>();
			String memberPreferenceMatch = model.getMemberPreferenceMatched();
			int index = -1;
			// When the response reports a preference match, the raw list is used and index stays
			// -1. Otherwise the list from getApptMatchedPrefences is used and index counts its
			// entries flagged "Y": flags Y, Y, N give index 2.
			if ("Y".equalsIgnoreCase(memberPreferenceMatch)) {
				
				availAppts = model.getAppts();
			} else {
				
				availAppts = AppUtils.getApptMatchedPrefences(model.getAppts());
				index = 0;
				for (int i = 0; i < availAppts.size(); i++) {
					if ("Y".equalsIgnoreCase(availAppts.get(i)
							.getMemberPreferencesMatched())) {
						index = index + 1;
					}
				}
			}
			
			// apptDetails may be null when getAppointmentDetailsReferralInfo found no stored
			// details; the visit type is then hidden.
			if(apptDetails!=null && apptDetails.getApptType()!=null)
			{
				AppointmentHelper.getInstance().appointmentTypeView(visitTypeImage, visitTypeText, visitTypeLayout, apptDetails.getApptType(), context);
				visitTypeLayout.setVisibility(View.VISIBLE);
			}
			else
			{
				visitTypeLayout.setVisibility(View.GONE);
			}
			
			// The facility name is taken from the first slot; with an empty list the previous text
			// stays.
			if(availAppts != null && availAppts.size() > 0) 
			facilityNameText.setText(AppUtils.handleStrNull(
					availAppts.get(0).getFacName()));
			

 			// The adapter receives the index computed above along with the chosen list.
 			AvailableSlotsAdapter adapter = new AvailableSlotsAdapter(context, availAppts, index);
			slotsRecyclerView.setAdapter(adapter);
			adapter.setOnItemClickListener(new AvailableSlotsAdapter.SlotListener() {
				
				@Override
				public void onSeeNextClick() {
					// Does the same as the See Next button: page forward from today using the
					// state holder from the last response.
					seeNextFlag = "Y";
					searchDate = DateUtils.getDateyyyymmdd(String.valueOf(System
							.currentTimeMillis()));
					loadSlots(true);
				}

				@Override
				public void onSearchOptionsClick() {
					// Opens the same filter overlay as showSearchOptions.
					fragmentTransaction = fragmentManager.beginTransaction();
					SearchFilterFragment searchFilterFragment = new SearchFilterFragment();
					searchFilterFragment.setCallBackFragment(ApptRescheduleFragment.this);

					fragmentTransaction.add(R.id.fragment_container,
							searchFilterFragment, "");
					fragmentTransaction.commit();
					
				}
				
				@Override
				public void onItemClick(AvailableApptBookingDTO AppTOfBooking) {
					
					openConfirmScreen(AppTOfBooking);
					
				}
			});
			
		}
	}
	
	/**
	 * Open confirm reschedule screen
	 * 
	 * @param AppTOfBooking
	 */
	public final void openConfirmScreen(AvailableApptBookingDTO AppTOfBooking)
	{
		// Puts the chosen slot, the whole response, the reminder strings, ids and confirm data
		// into the bundle for RescheduleConfirmFragment.
		Bundle bundle = new Bundle();
		bundle.putSerializable("reschedule_appt_data", AppTOfBooking);

		bundle.putSerializable("reschedule_bookavail_appts", availableApptsResponse);
		
		bundle.putString("appt_reminder_text", reminderTexts(AppTOfBooking));
		bundle.putString("appt_default_reminder_text",
				defaultReminderTexts(AppTOfBooking));

		// apptDetails is dereferenced here, so opening the confirm screen requires stored
		// appointment details.
		bundle.putString("appt_resouceID", apptDetails.getResourceID());
		bundle.putString("membermrn", memberMrn);
		bundle.putString("appt_Id", apptId);
		bundle.putString("member_appt_phone_number", arguments.getString("member_appt_phone_number"));

		bundle.putString("appointment_type", apptDetails.getApptType());
		ApptRescheduleConfirmDataJson confirmData = buildConfirmData(AppTOfBooking);

		bundle.putSerializable("appt_confirm_data", confirmData);

		fragmentTransaction = fragmentManager.beginTransaction();
		RescheduleConfirmFragment rescheduleConfirmFragment = new RescheduleConfirmFragment();

		rescheduleConfirmFragment.setArguments(bundle);
		// Replace plus addToBackStack lets the back action return here, and onActivityCreated then
		// redraws the held response.
		fragmentTransaction.replace(R.id.fragment_container,
				rescheduleConfirmFragment);
		fragmentTransaction.addToBackStack(null);
		fragmentTransaction.commit();
	}

	/**
	 * Thsi method returns String value of appt reminder text
	 * 
	 */
	public final String reminderTexts(AvailableApptBookingDTO appointment) {

		// Joins the reminder texts with commas and drops the trailing comma: texts "A" and "B"
		// give "A,B". An empty list returns "None".
		String apptRmnByText = "";
		List<AvailableApptRmndDTO> apptReminders = appointment
				.getReminderOptions();
		StringBuilder builder = new StringBuilder();
		if (!apptReminders.isEmpty()) {
			for (int i = 0; i < apptReminders.size(); i++) {
				Logger.info("apptReminders.get(i).getReminderText() "
						+ apptReminders.get(i).getReminderText());
				builder.append(apptReminders.get(i).getReminderText());
				builder.append(",");
			}
			apptRmnByText = builder.toString();
			apptRmnByText = apptRmnByText.substring(0,
					apptRmnByText.length() - 1);
		}
		if (apptRmnByText.length() > 0) {
			return apptRmnByText;
		} else {
			return "None";
		}
	}

	/**
	 * This method returns String value of appt reminder code
	 * 
	 */
	public final String reminderCodes(AvailableApptBookingDTO appointment) {

		// Same join as reminderTexts but over reminder codes, returning "N" when the list is
		// empty.
		String apptRmnByCode = "";
		List<AvailableApptRmndDTO> apptReminders = appointment
				.getReminderOptions();
		StringBuilder builder = new StringBuilder();
		if (!apptReminders.isEmpty()) {
			for (int i = 0; i < apptReminders.size(); i++) {
				Logger.info("apptReminders.get(i).getReminderText() "
						+ apptReminders.get(i).getReminderText());
				builder.append(apptReminders.get(i).getReminderCode());
				builder.append(",");
			}
			apptRmnByCode = builder.toString();

			apptRmnByCode = apptRmnByCode.substring(0,
					apptRmnByCode.length() - 1);
		}
		if (apptRmnByCode.length() > 0) {
			return apptRmnByCode;
		} else {
			return "N";
		}

	}

	/**
	 * This method returns default Reminder text
	 * 
	 */
	public final String defaultReminderTexts(AvailableApptBookingDTO appointment) {

		// Same join over the default-reminder values, returning "Y" when the list is empty.
		String apptDefaultRmnText = "";
		List<AvailableApptRmndDTO> apptReminders = appointment
				.getReminderOptions();
		StringBuilder builder = new StringBuilder();
		if (!apptReminders.isEmpty()) {
			for (int i = 0; i < apptReminders.size(); i++) {
				Logger.info("apptReminders.get(i).getReminderText() "
						+ apptReminders.get(i).getDefaultReminder());
				builder.append(apptReminders.get(i).getDefaultReminder());
				builder.append(",");
			}
			apptDefaultRmnText = builder.toString();

			apptDefaultRmnText = apptDefaultRmnText.substring(0,
					apptDefaultRmnText.length() - 1);
		}
		if (apptDefaultRmnText.length() > 0) {

			return apptDefaultRmnText;
		} else {
			return "Y";
		}
	}

	/**
	 * This method build url for available appointment for the reschedule
	 * 
	 */
	public final String buildSlotsUrl(String seeNextFlag,
			Map<String, String> params, Map<String, String> headers, boolean flag) {

		// Serializes the filters and the appointment's arguments into JSON with Jackson, together
		// with the fixed values "ANY", "Y" and "N". If serialization fails, JSON stays null and is
		// stored under dataInput as null.
		String booking_guideline_id = arguments
				.getString("appt_booking_guidelineid");

		// The seeNextFlag parameter hides the field; loadSlots passes the field.
		String start_date_yyyymmdd = searchDate;
		String deptId = arguments.getString("appt_facdeptID");
		String context_id = "";
		if (this.contextId != null) {
			context_id = this.contextId;
		}

		String activity_code = arguments.getString("appt_activitycode");
		String Appt_time = arguments.getString("appointmenttime");
		String serviceGroupID = "";
		if (this.serviceGroupId != null) {
			serviceGroupID = this.serviceGroupId;
		}
		String resource_Id = arguments.getString("appt_resouceID");

		String apptTime = arguments.getString("apptTime");
		String facilityId = arguments.getString("appt_facID");
		String bookingReasonNote = AppUtils.handleStrNull(arguments
				.getString("appt_bookingReasonNote"));

		AvailableApptsRescheduleParamsJson parameters = new AvailableApptsRescheduleParamsJson(
				booking_guideline_id, this.searchFilterCode, start_date_yyyymmdd,
				"ANY", deptId, "Y",
				context_id, activity_code, "N", Appt_time, serviceGroupID,
				resource_Id, apptTime, this.timeOfDayFilter, seeNextFlag,
				facilityId, bookingReasonNote);

		AvailableApptsRescheduleJson core = new AvailableApptsRescheduleJson();

		core.setParams(parameters);

		ObjectMapper mapper = new ObjectMapper();
		String JSON = null;
		try {

			JSON = mapper.writeValueAsString(core);

		} catch (JsonProcessingException e) {

			Logger.exception(e.getMessage());
		}

		Logger.info("Params: JSON:  " + JSON);

		// Every slots request carries the base params, device id, payload, target MRN, user MRN
		// and token; only the referral branch adds more.
		params.putAll(AppUtils.getBaseParams());
		params.put("deviceId", AppUtils.getDeviceId(context));
		params.put("dataInput", JSON);
		params.put("targetMrn",
				arguments.getString("membermrn"));
		params.put("mrn", apptManager.getMRN(context));
		params.put("token", apptManager.getToken(context));

		if(referralStateHolder!=null && apptDetails!=null && apptManager.isAppointHasReferral(
				context,
				arguments.getString("appt_Id")))
	{			
		// true requires availableApptsResponse to be set, which holds once a slots response has
		// been parsed.
		if(flag){
		params.put("stateHolder", AppUtils
				.createParamsForStateHolder(availableApptsResponse
						.getApptStateHolder()));
		} else {
			params.put("stateHolder", AppUtils
					.createParamsForStateHolder(referralStateHolder));
		}
		params.put("referral", AppUtils
				.createParamsForReferral(apptDetails, false));
		// The eConsult session id is read for the member MRN; handleSlotsSuccess updates it after
		// each referral success.
		params.put("eConsultJSessionId", apptManager.getEconsultJSessionID(
				context,  arguments.getString("membermrn")));
	}

		headers.putAll(AppUtils.buildGuidSsoSesionHeaders(apptManager.getSsoSessionId(context), apptManager.getGuid(context)));
		return ServiceUrls.getApptslotForRescheduleUrl();
	}
	
	
	/**
	 * This method build url for initialize the service
	 * 
	 */
	public final String buildInitUrl(Map<String, String> params, Map<String, String> headers) {
		
		// The session request payload is built from "ANY", an empty string and "N".
		InitBookApptParamsJson parametersInit = new InitBookApptParamsJson("ANY", emptyString, "N");

		InitBookApptJson corInit = new InitBookApptJson();

		corInit.setParams(parametersInit);

		ObjectMapper mapper = new ObjectMapper();
		String JSONInit = null;
		try {
			JSONInit = mapper.writeValueAsString(corInit);

		} catch (JsonProcessingException e) {

			Logger.exception(e.getMessage());
		}

		params.putAll(AppUtils.getBaseParams());
		params.put("deviceId", AppUtils.getDeviceId(context));
		params.put("dataInput", JSONInit);
		params.put("targetMrn",
				arguments.getString("membermrn"));
		params.put("mrn", apptManager.getMRN(context));
		params.put("token", apptManager.getToken(context));
		// Referral appointments also send the stored state holder and referral details, but no
		// eConsult id, unlike buildSlotsUrl.
		if (referralStateHolder != null && apptDetails != null
				&& apptManager.isAppointHasReferral(context,
						arguments.getString("appt_Id"))) {
				params.put("stateHolder", AppUtils
						.createParamsForStateHolder(referralStateHolder));
			
			 params.put("referral",AppUtils
			 .createParamsForReferral(apptDetails, false));

		}
		
		headers.putAll(AppUtils.buildGuidSsoSesionHeaders(apptManager.getSsoSessionId(context), apptManager.getGuid(context)));
		
		return ServiceUrls.getInitBookApptSessionUrl();
	}
	
	
	public final void applyInitResponse(InitApptServerResponse response)
	{
		// Keeps the session ids both on the fragment and in AppState. A later onActivityCreated
		// for a non-referral appointment of the same target can then reuse them through
		// sendBookingData.
		contextId = response.getContextId();
		preferredLanguageCode = response.getPreferredLanguage1SpokenCode();
		interpreterRequiredCode = response.getInterpreterRequiredCode();
		AppState.getInstance().setBookingFlowContextID(contextId);
		AppState.getInstance().setTargetMRN(arguments.getString("membermrn"));
		AppState.getInstance().setBookingFlowServiceGroupId(response.getServiceGroupId());
		this.serviceGroupId = response.getServiceGroupId();
		// The host is told about the new ids before the first slots request starts.
		bookingDataListener.sendData(response.getServiceGroupId(), response.getContextId(), referralStateHolder);
		loadSlots(false);
	}

	public final ApptRescheduleConfirmDataJson buildConfirmData(
			AvailableApptBookingDTO appointment) {
		// New-slot fields come from the chosen DTO, old-appointment fields from the fragment
		// arguments, and the cancel code "L" and cancel note are fixed.
		ApptRescheduleConfirmSubDataJson confirmSubDataJson = new ApptRescheduleConfirmSubDataJson();
		confirmSubDataJson.setXrayRequestCode(appointment.getXrayRequestCode());
		confirmSubDataJson.setNewResourceid(appointment.getResourceId());
		confirmSubDataJson.setCancelCode("L");
		confirmSubDataJson.setNewActivityCode(appointment.getActivityCode());
		confirmSubDataJson.setOldResourceid(arguments
				.getString("appt_resouceID"));
		confirmSubDataJson.setConfirmationSwitch(appointment
				.getConfirmationSwitch());
		confirmSubDataJson.setOldActivityCode(arguments
				.getString("appt_activitycode"));
		confirmSubDataJson.setNewApptBeginTime(appointment.getApptBeginTime());
		confirmSubDataJson.setMedicalRecordRequestCode(appointment
				.getMedicalRecordRequestCode());
		confirmSubDataJson.setClinicId(appointment.getClinicId());

		confirmSubDataJson.setNewApptDate(appointment.getApptDate());
		confirmSubDataJson.setBookingReasonNote(arguments
				.getString("appt_bookingReasonNote"));
		confirmSubDataJson.setCancelReasonNote("CAAPS RESCHEDULE");
		confirmSubDataJson.setReminderCode(reminderCodes(appointment));

		confirmSubDataJson.setOldApptBeginTime(arguments
				.getString("appointmentbegintime"));
		confirmSubDataJson.setOldApptDate(arguments
				.getString("appointmenttime"));
		confirmSubDataJson.setChartRequestCode(appointment
				.getChartRequestCode());
		confirmSubDataJson.setFacId(appointment.getFacId());
		confirmSubDataJson.setRoutingAddressCode(appointment
				.getRoutingAddressCode());

		
		// Only referral appointments send the resource mnemonic, availability code and old clinic
		// and facility ids, which are taken from the arguments read in onActivityCreated.
		if(referralStateHolder!=null && apptDetails!=null && apptManager.isAppointHasReferral(
				context,
				arguments.getString("appt_Id")))
		{
			confirmSubDataJson.setResourceMnemonic(appointment
					.getResourceMnemonic());
			confirmSubDataJson.setAvailablityCode(appointment
					.getAvailablityCode());
			confirmSubDataJson.setOldClinicId(facilityDeptId);
			confirmSubDataJson.setOldFacId(facilityId);

		}

		ApptRescheduleConfirmDataJson confirmSubDataProcessJson = new ApptRescheduleConfirmDataJson();
		confirmSubDataProcessJson.setAppt(confirmSubDataJson);
		confirmSubDataProcessJson.setBookingGuideLineId(arguments
				.getString("appt_booking_guidelineid"));
		confirmSubDataProcessJson.setContextId(arguments
				.getString("appt_item_contextId"));
		// A missing service group is sent as an empty string, not null.
		if (this.serviceGroupId == null) {
			confirmSubDataProcessJson.setServiceGroupId("");
		} else {

			confirmSubDataProcessJson.setServiceGroupId(this.serviceGroupId);
		}
		confirmSubDataProcessJson.setBookingCode(arguments
				.getString("appt_item_bookingcode"));
		confirmSubDataProcessJson.setIsNew("N");
		// This second setContextId replaces the argument value set above, so the fragment's own
		// contextId is the one sent.
		confirmSubDataProcessJson.setContextId(this.contextId);
		confirmSubDataProcessJson
				.setPreferredLanguage1SpokenCode(preferredLanguageCode);
		confirmSubDataProcessJson
				.setInterpreterRequiredCode(interpreterRequiredCode);

		return confirmSubDataProcessJson;

	}
	
}
