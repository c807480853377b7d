/*
 * Shows one appointment or surgical procedure for a family member and lets the user reschedule,
 * cancel, share it by email, get directions, add it to or open it in the device calendar, and open
 * questionnaires. The record is loaded from the local database using the ids in the fragment
 * arguments. onCreateView runs initUI and then loadData, and onStart fills in the type title and
 * calendar description once the view is ready. A cancel posts through an AsyncTask to the data
 * facade. onAppointmentCancelled then either closes the page or starts a referral and appointment
 * download, and onDBEventComplete finishes that download in two steps using awaitingConfirm and
 * dbEventPending. A click flag in AppState blocks further taps until the running action or its
 * dialog clears it.
 */
package app.appointment.booking.ui;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import analytics.Analytics;
import app.appointment.state.AppState;
import app.appointment.state.ServiceUrls;
import app.data.facade.DataServiceFacade;
import app.data.facade.ErrorMapper;
import app.database.AppointmentQueries;
import app.download.ImageLoaderManager;
import app.net.task.AuditTrackingTask;
import app.common.util.AlertDialogWrapper;
import app.common.util.AppUtils;
import app.common.util.AppointmentHelper;
import app.common.util.AppointmentTimeChecker;
import app.common.util.AuditTrackingJsonBuilder;
import app.common.util.DateUtils;
import app.common.util.LocationTracker;
import app.common.util.Logger;
import app.common.util.MailUtils;
import app.common.util.PermissionUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.model.AppointmentDetailsInfo;
import org.kp.tpmg.preventivecare.alpha.model.ApptCalendarInfo;
import org.kp.tpmg.preventivecare.alpha.model.KPError;
import org.kp.tpmg.preventivecare.alpha.model.QuestionnaireData;
import org.kp.tpmg.preventivecare.alpha.model.json.Address;
import org.kp.tpmg.preventivecare.alpha.model.json.AppointmentSurgeryObject;
import org.kp.tpmg.preventivecare.alpha.model.json.Providers;
import org.kp.tpmg.preventivecare.alpha.model.json.ReferralStateHolder;
import org.kp.tpmg.preventivecare.alpha.view.AppointmentReScheduleActivity;
import org.kp.tpmg.preventivecare.alpha.view.CircularImage;
import org.kp.tpmg.preventivecare.alpha.view.KpUserMainActivity;
import org.kp.tpmg.preventivecare.alpha.view.TransparentFrameActivity;

/**
 * This Fragment shows All the Appointments/Procedures details 
 */
public class AppointmentDetailFragment extends Fragment implements View.OnClickListener,
		GoogleMap.OnInfoWindowClickListener, GoogleMap.OnMarkerClickListener,
		DataServiceFacade.DbEventListener, KpUserMainActivity.KpUserMainActivityListener, QuestionnaireAdapter.QuestionnaireItemListener,
		QuestionnaireAdapter.IfydCardListener {
	
	/**
	 * dbEventPending marks the second download step, so the next onDBEventComplete does the final
	 * UI work. returnedFromEci is set when the user comes back from the questionnaire web view; it
	 * makes onResume refresh and stops onDBEventComplete from popping the page. isProcedure comes
	 * from the "appt_has_surgery" argument and switches most sections to surgeryData.
	 */
	public boolean dbEventPending = false, returnedFromEci = false, isProcedure = false;
	/**
	 * appointmentDetails is read from the database in loadData by apptId and memberMrn; when it
	 * stays null, onStart hides the page and shows an error. referralAppointment, together with
	 * stateHolder and the facade's referral check, selects the referral form of cancel and
	 * reschedule.
	 */
	public AppointmentDetailsInfo appointmentDetails, referralAppointment;
	public TextView dateText, timeText,  deptText, doctorNameText, addOrViewButton, apptTypeText, apptTypeInfoText, apptLinkText, notesText, 
	specialInstructionsText, memberNameText, doctorHomePageText;
	public Button rescheduleButton, cancelButton;
	/**
	 * apptDateTime and apptTime come from the "appointmenttime" and "apptTime" arguments and are
	 * combined into apptDateMillis. emailContent is filled by prepareEmailShare after its
	 * background step and read later by emailClickListener.
	 */
	public String apptDateTime, memberName, apptTime, memberFirstName, memberMrn,
	lastName, apptId, emailContent;
	public Context context;
	public View rootView, buttonDivider;
	public Activity hostActivity;
	public DataServiceFacade appointmentManager;
	public AppointmentTimeChecker fragmentUtils;
	public LinearLayout memberLayout, buttonContainer, notesLayout, rescheduleCancelLayout;
	public NetworkImageView doctorNetworkImage;
	public Bundle arguments;
	/**
	 * Newest calendar event id taken just before the calendar insert screen opens;
	 * onActivityResult compares against it to tell whether a new event was saved.
	 */
	public long lastCalendarEventId;
	/**
	 * Combined appointment date and time from DateUtils, passed as a string to the date formatters
	 * and to AppointmentTimeChecker.
	 */
	public Long apptDateMillis;
	public ImageView memberProfileImage, doctorImage, apptTypeImage;
	public TextView emptyImageText;
	public FrameLayout memberFrame;
	/**
	 * Device location filled by isLocationAndNetworkAvailable and used as the route origin in
	 * openDirections. It is non-null whenever that check returns true.
	 */
	public Location location2;
	public Typeface regularTypeface ;
	public Typeface boldTypeface ;
	/**
	 * Created in cancelAppointment before the background call, and dismissed by whichever result
	 * handler runs and by onDBEventComplete.
	 */
	public AlertDialog progressDialog;
	public ContentResolver contentResolver;
	/**
	 * Title text for the calendar event. onStart builds it for each appointment type, and
	 * buildCalendarLocation and addOrViewInCalendar overwrite it for procedures and webinars.
	 */
	public StringBuilder eventDescription;
	public RecyclerView questionnaireRecycler;
	/**
	 * Rebuilt on every loadQuestionnaires call; the same list is handed to the adapter and to
	 * launchIFYDDetail, so item positions line up.
	 */
	public List<QuestionnaireData> questionnaireList;
	public QuestionnaireAdapter questionnaireAdapter;
	public TextView additionalInfoText;
	public LinearLayout addViewCalendarLayout, doctorLayout, doctorHomepageLayout, directionsLayout;
	/**
	 * awaitingRefresh is set only on the referral cancel path and is consumed by
	 * onAppointmentCancelled to start a download. awaitingConfirm is raised just before a download
	 * and cleared by the first onDBEventComplete.
	 */
	public boolean awaitingRefresh = false,awaitingConfirm = false;
	/**
	 * Set when a cancel succeeds while the app is hidden, so that onResume can pop the page later.
	 * It is cleared once popped and in onDestroyView.
	 */
	public boolean pendingPopBack = false;	
	public ReferralStateHolder stateHolder;
	/**
	 * Created on the main thread just before work moves to a worker thread, so onDBEventComplete
	 * can post UI updates back to the main looper.
	 */
	public Handler handler;
	public LinearLayout providersLayout;
	public TextView surgeryRescheduleText;
	/**
	 * Procedure data from the "appt_surgery_data" argument; it may be null, so every reader checks
	 * it and its facility, address and providers first.
	 */
	public AppointmentSurgeryObject surgeryData;	
	
	/**
	 * Attached to each provider row by addProviderViews, whose tag carries that provider's home
	 * page URL; a row with no URL in its tag shows the same network error dialog.
	 */
	public View.OnClickListener providerClickListener =  (v) -> {
		// Opens the provider's home page stored in the tag of the clicked view
		if (v.getTag() != null) {
			// Checked first so that no browser intent is started while offline; the else branch
			// shows a dialog instead.
			if(AppUtils.isNetworkAvailable(context))
			{
				Uri uri = Uri.parse(v.getTag().toString());
	            Intent intentT = new Intent(Intent.ACTION_VIEW, uri);
		       	// Fragment.startActivity throws IllegalStateException when the fragment is not
		       	// attached, so the catch below retries through the saved context.
		       	try {
		                startActivity(intentT);
		            } catch (IllegalStateException ise) {
		            	if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
		            	{
		            		if(context!=null)
		                    context.startActivity(intentT);
		            	}
		            } catch (Exception e) {
		     			// Any other failure, such as no app able to open the URL, is only logged
		     			// and the page stays as it is.
		     			Logger.exception("Can't load the view");
		     		}
			}
			else
			{
				// The OK button clears the shared click flag; without that, every later tap on
				// this page would be ignored.
				new AlertDialogWrapper(context, context.getString(R.string.data_unavailable_title),
						 context.getString(R.string.alert_network_error),context.getString(R.string.ok_text),(dialog, button) -> {
								dialog.dismiss();
								AppState.getInstance().setClickFlg(false);
						 }, null, null).showDialog();
			
			}
	    }
		else
		{
			new AlertDialogWrapper(context, context.getString(R.string.data_unavailable_title),
					 context.getString(R.string.alert_network_error),context.getString(R.string.ok_text),(dialog, button) -> {
							dialog.dismiss();
							AppState.getInstance().setClickFlg(false);
					 }, null, null).showDialog();
		}		
	};


	public AlertDialog.Builder alertBuilder;
	public AlertDialogWrapper alertDialog;

	/**
	 * Shows a "message + number" dialog for actions the user must do by phone. Call dials only
	 * when the runtime call permission is already granted and the device can place calls. The
	 * event label stored in AppState records which action (for example "Cancel" or "Reschedule")
	 * led to the call.
	 */
	public void showCallDialog(final CharSequence phoneNumber, final String messageString, final String eventLabel) {

		// For example, messageString "Call to cancel" and number "(555) 555-0100" give "Call to
		// cancel (555) 555-0100".
		String phoneNumberString =messageString+" "+phoneNumber;		
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
		AppState.getInstance().setEventLabel(eventLabel);
		
		alertDialogBuilder.setMessage(phoneNumberString);
		// Not cancelable, so the user must pick Call or Cancel; both buttons clear the click flag.
		alertDialogBuilder.setCancelable(false);

		alertDialogBuilder.setPositiveButton(context.getString(R.string.call),
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialogInt, int which) {
						// All of the Call handling is skipped when isFragmentManagerNull reports
						// true, which covers a fragment whose activity is gone.
						if(!AppointmentTimeChecker.isFragmentManagerNull(getActivity().getSupportFragmentManager(),context)){
						dialogInt.dismiss();
						AppState.getInstance().setClickFlg(false);
						AppState.getInstance().setEventLabel(eventLabel);
						// Stored before the permission check so that a permission request started
						// by checkCallPermission has a number to use; it is cleared just below
						// once permission is already held.
						AppState.getInstance().pendingCharSequence = phoneNumber;
						if (PermissionUtils.checkCallPermission(context)) {
							AppState.getInstance().pendingCharSequence =null;
							if (AppUtils.isCallOptionAvailable(context)) {
								// ACTION_CALL dials at once without the dialer confirmation
								// screen, which is why it is gated behind the permission check.
								Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + String.valueOf(phoneNumber)));

							       	try {
							                startActivity(intent);
							            } catch (IllegalStateException ise) {
											if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
							            	 context.startActivity(intent);
							            } catch (Exception e) {
							     			Logger.exception("Can't load the view");
							     		}
							}
							// Reset only after a call attempt with permission held; when
							// permission is still pending, the label stays set for the grant flow.
							AppState.getInstance().setEventLabel(null);
						}
					 }
					}
				});
		alertDialogBuilder.setNegativeButton(context.getString(R.string.cancel_text),
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialogInt, int which) {
						dialogInt.dismiss();
						AppState.getInstance().setClickFlg(false);

					}
				});

		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}	
	
	/**
	 * Runs after the privacy warning in prepareEmailShare. It picks the procedure or appointment
	 * subject and opens a mail chooser with an empty recipient and the HTML body built earlier.
	 */
	public final DialogInterface.OnClickListener emailClickListener = new DialogInterface.OnClickListener(){
		@Override
		public void onClick(DialogInterface dialog,int which) {
			dialog.dismiss();
			AppState.getInstance().setClickFlg(false);
			
			Intent intent = null;
			if(isProcedure){
				intent = MailUtils.callMailClient("", context.getString(R.string.procedure_email_sub), AppUtils.handleStrNull(emailContent));
			}else{
				intent = MailUtils.callMailClient("",context.getString(R.string.appt_email_sub), AppUtils.handleStrNull(emailContent));
			}
		
            // createChooser lets the user pick the mail app; the fragment's context is used
            // directly because this runs from a dialog callback.
            context.startActivity(Intent.createChooser(intent, "Email:"));
		}
	};
	
	/**
	 * Shared by most alert dialogs on this page: it clears the click flag and closes the dialog.
	 */
	public final DialogInterface.OnClickListener dismissListener = (dialog, which) -> {
            AppState.getInstance().setClickFlg(false);
			dialog.dismiss();
	};

	/**
	 * Yes button of the cancel confirmation. Both branches post to the same cancel URL with base
	 * params, member ids, token and device id. The referral branch also sends the encoded
	 * appointment, referral, state holder and eConsult session, and sets awaitingRefresh so a
	 * successful cancel reloads referrals. The plain branch sends only the appointment id.
	 */
	public final DialogInterface.OnClickListener cancelConfirmListener = new DialogInterface.OnClickListener() {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			if (stateHolder != null && referralAppointment != null && appointmentManager.isAppointHasReferral(context, appointmentDetails.getAppointmentID())) {

				awaitingRefresh = true;
				Map<String, String> params = new HashMap<String, String>();
				params.putAll(AppUtils.getBaseParams());
				params.put("mrn", appointmentManager.getMRN(context));
				params.put("token", appointmentManager.getToken(context));
				params.put("apptMrn", memberMrn);
				params.put("deviceId", AppUtils.getDeviceId(context));
				params.put("dataInput", AppUtils.getDataInputForCancelAppts(appointmentDetails));
				params.put("referral", AppUtils.createParamsForReferral(referralAppointment, false));
				params.put("stateHolder", AppUtils.createParamsForStateHolder(stateHolder));
				params.put("eConsultJSessionId", appointmentManager.getEconsultJSessionID(context, memberMrn));
				// Cleared so that onDBEventComplete closes the page after the post-cancel refresh.
				returnedFromEci = false;

				// Created here on the main thread, before cancelAppointment and the later download
				// threads need it for onDBEventComplete.
				handler = new Handler();

				cancelAppointment(ServiceUrls.getCancelApptUrl(), "POST", params,
						AppUtils.buildGuidSsoSesionHeaders(appointmentManager.getSsoSessionId(context),
						appointmentManager.getGuid(context)));
			} else {

				// No refresh afterwards; onAppointmentCancelled pops the page directly.
				awaitingRefresh = false;
				Map<String, String> params = new HashMap<String, String>();
				params.putAll(AppUtils.getBaseParams());
				params.put("mrn", appointmentManager.getMRN(context));
				params.put("token", appointmentManager.getToken(context));
				params.put("apptMrn", memberMrn);
				params.put("deviceId",AppUtils.getDeviceId(context));
				params.put("appointmentId", appointmentDetails.getAppointmentID());
				returnedFromEci = false;

				handler = new Handler();

				cancelAppointment(ServiceUrls.getCancelApptUrl(), "POST", params,
						AppUtils.buildGuidSsoSesionHeaders(appointmentManager.getSsoSessionId(context),
						appointmentManager.getGuid(context)));
			}
            AppState.getInstance().setClickFlg(false);
			dialog.dismiss();
		}
	};
	/**
	 * No button of the cancel confirmation: nothing is sent, only the dialog closes and taps are
	 * enabled again.
	 */
	public final DialogInterface.OnClickListener cancelDeclineListener= new DialogInterface.OnClickListener() {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
            AppState.getInstance().setClickFlg(false);
			
		}
	};

	/**
	 * Same behaviour as dismissListener; used by the cancel error dialogs.
	 */
	public final DialogInterface.OnClickListener dismissClearFlagListener=  (dialog, which) -> {
            AppState.getInstance().setClickFlg(false);
			dialog.dismiss();
	};
	
	public final DialogInterface.OnClickListener dismissAndClearFlagListener= (dialog, which) -> {
            AppState.getInstance().setClickFlg(false);
			dialog.dismiss();
	};

	/**
	 * OK button of the status 105 dialog. When the fragment manager is gone it clears the refresh
	 * status flag that showCancelStatus105Error set; otherwise it pops this page.
	 */
	public final DialogInterface.OnClickListener popBackStackListener =  (dialog, which) -> {
            AppState.getInstance().setClickFlg(false);

			if(AppointmentTimeChecker.isFragmentManagerNull(getActivity().getSupportFragmentManager(),context)){
				AppState.getInstance().setAppointmentRefreshStatusFlg(false);}
			else
				getActivity().getSupportFragmentManager().popBackStack();
	};

	/**
	 * Clears currentFragment so later permission results are no longer routed to this fragment.
	 */
	public final DialogInterface.OnClickListener permissionDeniedListener = (dialog, which) -> {
	   AppState.getInstance().currentFragment = null;	
	   AppState.getInstance().setClickFlg(false);
	   dialog.dismiss();
	};

	public final DialogInterface.OnClickListener dismissPlainListener = (dialog, which) -> dialog.dismiss();


	/**
	 * Continues the refresh chain once a database download has finished
	 */
	@Override
	public void onDBEventComplete(boolean  error) {
		// First step: the referral and API download has finished. The state moves to
		// dbEventPending and appointments are downloaded, so this method runs again for the second
		// step.
		if(awaitingConfirm){
			awaitingConfirm = false;
			dbEventPending = true;
			AppState.getInstance().setApptConfirmed(true);
			appointmentManager.downloadAppointments(context,this);
			
		}
		else if (dbEventPending) {
			dbEventPending = false;
			// Broadcast events were registered by registerDownloadEvent before the download; they
			// are released once the chain ends.
			appointmentManager.unRegisterBroadcastEvents(context);
			
			// Posted to the main thread. It reloads questionnaires for "P" appointments that have
			// a facility name or address line, and finishes the overlay started with request code
			// 0 in refreshReferral.
			handler.post(new Runnable(){
				public void run(){
					
					String address = formatNameAndAddress(appointmentDetails.getFacilityName(), appointmentDetails.getAddreesLine1());
	    			if(appointmentDetails.getApptType().equalsIgnoreCase("P") && !AppUtils.isEmpty(address))
	    			{
	    				loadQuestionnaires(appointmentDetails.getAppointmentID(),memberMrn,appointmentDetails.getShowCheckinBtn(),apptDateTime,apptTime);
	    			}
	    			hostActivity.finishActivity(0);
	    			// This runs later than the check below, so that check still sees the
	    			// returnedFromEci value from the refresh.
	    			returnedFromEci = false;
				}
			});			

			// After a cancel returnedFromEci is false, so the page closes; after a questionnaire
			// refresh it is true, so the page stays.
			if ((!returnedFromEci) && (!(AppointmentTimeChecker.isFragmentManagerNull(getActivity().getSupportFragmentManager(),context)))) {
				if (progressDialog != null && progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
				getActivity().getSupportFragmentManager().popBackStack();
			}
		}
	}

	/**
	 * Returns true only when a current location was found and the network is up. In every other
	 * case it shows an alert (location unavailable takes priority over no network) and returns
	 * false.
	 */
	public final boolean  isLocationAndNetworkAvailable()
	{
		boolean provideringError = false;
		String title, msg;
        LocationTracker locationManager = appointmentManager.getLocationUtilInstance(context);
		// The locator must be initialised before getCurrentLocation can return a fix; a null
		// result means no location.
		locationManager.initializeLocator(context);
		  location2 = locationManager.getCurrentLocation();
		if(location2 == null)
		{
            title = getString(R.string.location_unavailable);
			msg=getString(R.string.location_unavailable_alert_msg);
		}
		else
		{
			provideringError = AppUtils.isNetworkAvailable(context);
			if(provideringError){
				return provideringError;
			}
            title = getString(R.string.data_unavailable_title);
			msg = getString(R.string.alert_network_error);
		}
		alertDialog = new AlertDialogWrapper(context, title, msg,context.getString(R.string.ok_text),dismissAndClearFlagListener, null, null);
		alertDialog.showDialog();	
		return provideringError;
	}

	/**
	 * Called from onResume after a questionnaire. Online, it marks a pending refresh in AppState
	 * and starts refreshReferral; offline, it shows a plain network alert.
	 */
	public final void refreshIfNetworkAvailable()
	{
		if(AppUtils.isNetworkAvailable(context)){
			AppState.getInstance().pendingFlagM = true;
			handler = new Handler();
			refreshReferral();
		}
		else
		{
			try {
				// Waits 100 ms on the calling thread before showing the alert.
				Thread.sleep(100);
					alertDialog = new AlertDialogWrapper(context, "", context.getString(R.string.alert_network_error),"Ok",dismissPlainListener, null, null);
				alertDialog.showDialog();
				
				} 
			catch (InterruptedException e) {
				Logger.exception(e.getMessage());
			}
		}
	}

	
	/**
	 * Share menu action. A procedure on today's date always proceeds. Otherwise, if the current
	 * Pacific time in millis is greater than the parsed appointment value, the "too late" alert is
	 * shown instead. Offline, a no-network alert is shown.
	 */
	public final void onShareClicked()
	{
		if(AppUtils.isNetworkAvailable(context))
		{

			final Calendar calendar = Calendar.getInstance();
    		// The current time is taken in the Pacific zone from DateUtils before it is compared
    		// with the appointment value.
    		calendar.setTimeZone(DateUtils.setTimeZoneToPST());    		
    		calendar.setTime(new Date());
    		
    		final Calendar datePST = DateUtils.setCalendarData(calendar);
			// Local copy that shadows the field of the same name; it holds the appointment value
			// from appointmentDetails rather than from the arguments.
			String apptDateTime = String.valueOf(DateUtils.getApptDateTimeyyyymmddHHmm(appointmentDetails.getAppointmentDate(),appointmentDetails.getAppointmentTime()));
				
			if(isProcedure && DateUtils.isApptOnToday(appointmentDetails.getAppointmentDate())){

						startEmailShare();
			}
			else if(datePST.getTimeInMillis() > Long.parseLong(apptDateTime))
			{
				alertDialog = new AlertDialogWrapper(context, "", context.getString(R.string.email_alert_msg_appt_60sec), context.getString(R.string.ok_text),dismissListener, null, null);
				alertDialog.showDialog();
			}
			else
			{
				startEmailShare();
			}
		}
		else
		{

			alertDialog = new AlertDialogWrapper(context, context.getString(R.string.email_alert_title_appt_no_network), context.getString(R.string.alert_network_error),context.getString(R.string.ok_text),dismissListener, null, null);
			alertDialog.showDialog();
		}
	}
	/**
	 * Kept as a single entry point for the two share paths in onShareClicked; all the work happens
	 * in prepareEmailShare.
	 */
	public final void startEmailShare()
	{

		prepareEmailShare();

	}
	
	/**
	 * Packs the appointment into extras for AppointmentReScheduleActivity. The member MRN goes
	 * under both "membermrn" and "memeber_mrn", so readers can use either key. The booking code is
	 * fixed at "ANY" and the booking type at "appt_booking".
	 */
	public final void launchReschedule()
	{

		arguments = new Bundle();
		arguments.putString("membername",memberName);
		arguments.putString("membermrn",memberMrn);
		arguments.putString("memeber_mrn",memberMrn);
		arguments.putString("appt_item_bookingcode","ANY");
		arguments.putString("appt_Id",appointmentDetails.getAppointmentID());
		arguments.putString("appt_activitycode",appointmentDetails.getActivityCode());
		arguments.putString("appt_facName",appointmentDetails.getFacilityName());
		arguments.putString("appt_facID",appointmentDetails.getFacilityID());
		arguments.putString("appt_booking_guidelineid",appointmentDetails.getBookingGuidelineID());
		arguments.putString("appointmenttime",String.valueOf(appointmentDetails.getAppointmentDate()));
		arguments.putString("appointmentbegintime",appointmentDetails.getAppointmentBeginTime());
		arguments.putString("appt_facdeptID",appointmentDetails.getFacilityDeptID());
        arguments.putString("appt_resouceID",appointmentDetails.getResourceID());
		arguments.putString("appt_bookingReasonNote",appointmentDetails.getBookingReasonNote());
		arguments.putString("appt_item_appt_startdate",appointmentDetails.getAppointmentDate());
		arguments.putString("member_appt_phone_number",appointmentDetails.getMemberApptPhoneNumber());
		arguments.putString("apptTime",appointmentDetails.getAppointmentTime());
		// The reschedule phone number is added only when present. It is formatted and also stored
		// in AppState so the next screen can show it.
		if(appointmentDetails.getreschedulePhoneNumber()!=null && appointmentDetails.getreschedulePhoneNumber().length()>0)
		{
			arguments.putString("reschedule_phone_number",AppUtils.formatPhoneNumber(appointmentDetails.getreschedulePhoneNumber()));
			AppState.getInstance().setReschedulePhoneNumber(AppUtils.formatPhoneNumber(appointmentDetails.getreschedulePhoneNumber()));
		}
		arguments.putString("php_booking_type","appt_booking");
		Intent i = new Intent(getActivity(), AppointmentReScheduleActivity.class);
		i.putExtras(arguments);
		getActivity().startActivity(i);
		// Marks that the reschedule flow started from this screen, then enables taps again.
		AppState.getInstance().setIsFromDetailScreen(true);
		AppState.getInstance().setClickFlg(false);
	}

	/**
	 * With canCancel not "Y", the user is sent to a phone call, with or without a known number.
	 * Otherwise a true result from canApptReschedulableOrCancallable blocks the cancel with an
	 * alert, and a false result logs Specialty or Primary Care and asks for confirmation. Offline,
	 * only a network alert is shown.
	 */
	public final void onCancelClicked() {
		
		if (AppUtils.isNetworkAvailable(context)) {

			if (appointmentDetails.getCanCancel() == null || !("Y"
					.equalsIgnoreCase(appointmentDetails.getCanCancel()))) {
				
				// Null and empty numbers both become "", so the single length check below covers
				// both.
				String phoneNumber = (appointmentDetails.getcancelPhoneNumber() != null && appointmentDetails.getcancelPhoneNumber().length() > 0) ? appointmentDetails
						.getcancelPhoneNumber() : "";
				if(phoneNumber!=null && phoneNumber.length()>0)
				{
					phoneNumber = AppUtils.formatPhoneNumber(phoneNumber);
					showCallDialog(phoneNumber, context.getString(R.string.cancel_appt_call_msg), "Cancel");
				}
				else
				{
					// No number on file: a dialog with the without-number message is shown instead
					// of a call prompt.
					AppUtils.showCallDialogForWithoutPhoneNumber(context, context.getString(R.string.cancel_appt_call_msg_without_phone_number));
				}
			}
			else {
				
				Boolean canApptCancellable = DateUtils.canApptReschedulableOrCancallable(appointmentDetails.getAppointmentDate(),appointmentDetails.getAppointmentTime());
				
				if(canApptCancellable)
				{
					alertDialog =  new AlertDialogWrapper(context, "", context.getString(R.string.cancel_alert_msg_appt_60sec), context.getString(R.string.ok_text), dismissListener, null, null);
					alertDialog.showDialog();					
				}
				else {
					
					// Same referral test that cancelConfirmListener uses to build the request, so
					// the logged type matches the request sent.
					if(stateHolder != null && referralAppointment != null && appointmentManager.isAppointHasReferral(context, appointmentDetails.getAppointmentID()))
	        		{
						Analytics.getInstance().logEvent(context, "cancel", "Type", "Specialty");
	        		}    	
					else
					{
						Analytics.getInstance().logEvent(context, "cancel", "Type", "Primary Care");
					}
					showCancelConfirmDialog();
				}
			}
		} else {
				alertDialog = new AlertDialogWrapper(context, context.getString(R.string.cancel_appt_msg_title), context.getString(R.string.alert_network_error),context.getString(R.string.ok_text), dismissListener, null, null);
				alertDialog.showDialog();
		}
	}
	
	/**
	 * Yes runs cancelConfirmListener, which sends the request; No runs cancelDeclineListener.
	 */
	public final void showCancelConfirmDialog() {
        alertDialog = new AlertDialogWrapper(context, context.getString(R.string.cancel_appt_msg_title), context.getString(R.string.cancel_appt_msg),context.getString(R.string.yes_text),cancelConfirmListener, context.getString(R.string.no_text), cancelDeclineListener);
        alertDialog.showDialog();
	}
	
	/**
	 * On versions that need runtime permissions, this fragment is registered as currentFragment so
	 * that a grant for request code 104 comes back through onPermissionReceived and then calls
	 * openDirections.
	 */
	public final void onDirectionsClicked() {
		Analytics.getInstance().logEvent(context, "appointment_detail", "Action", "Directions to here");
		if(PermissionUtils.checkVersionCode()){
			AppState.getInstance().currentFragment = this;
			if(PermissionUtils.checkRuntimePermission(104,  Manifest.permission.ACCESS_FINE_LOCATION,context)){
				openDirections();
			}
		}else {
			openDirections();
		}
		
	}

	/**
	 * Builds a maps URL from the device location to the appointment or procedure facility and
	 * opens it. The coordinate pair is used only when the facility has a latitude or a longitude;
	 * the address is used only when both are empty. As the origin it prefers a reverse-geocoded
	 * address and falls back to lat,lng.
	 */
	public final void openDirections()
	{
		// Stops before location2 is read, because the check fails exactly when there is no fix or
		// no network; the flag is cleared since no dialog callback will do it.
		if(!isLocationAndNetworkAvailable()){
			AppState.getInstance().setClickFlg(false);
			return;
		}

		 String str;

			if(isProcedure)
			{
				// Example destination: line "100 Main St", city "Springfield", state "CA", zip
				// "90000" becomes "100 Main St,Springfield,CA 90000", which is then URI-encoded.
				// An empty part drops its separator.
				if((AppUtils.isEmpty(surgeryData.getFacility().getLatitude())) && (AppUtils.isEmpty(surgeryData.getFacility().getLongitude())))
				{
					String addLine = AppUtils.getAddresses(context, location2.getLatitude(), location2.getLongitude());
					if(!AppUtils.isEmpty(addLine))
						  str = new StringBuffer("https://maps.google.com/maps?saddr=").append(Uri.encode(addLine)).append("&daddr=")
									.append(Uri.encode(new StringBuffer(AppUtils.handleStrNull(surgeryData.getFacility().getAddress().getAddressLine1()))
									.append((!AppUtils.isEmpty(surgeryData.getFacility().getAddress().getAddressLine1())) ? ",": "")
									.append(AppUtils.handleStrNull(surgeryData.getFacility().getAddress().getCity()))
				    	.append((AppUtils.isEmpty(surgeryData.getFacility().getAddress().getCity())) ? "" : ",")
						.append(AppUtils.handleStrNull(surgeryData.getFacility().getAddress().getState()))
				    	.append((AppUtils.isEmpty(surgeryData.getFacility().getAddress().getState())) ? "" : " ")
				    	.append(AppUtils.handleStrNull(surgeryData.getFacility().getAddress().getZip()))
				    	.toString())).toString();
						else
							str = new StringBuffer("https://maps.google.com/maps?saddr=").append(location2.getLatitude()).append(",")
				    	.append(location2.getLongitude())
				    	.append("&daddr=")
				    	.append(Uri.encode(new StringBuffer(AppUtils.handleStrNull(surgeryData.getFacility().getAddress().getAddressLine1()))
				    	.append((!AppUtils.isEmpty(surgeryData.getFacility().getAddress().getAddressLine1())) ? ",": "")
				    	.append(AppUtils.handleStrNull(surgeryData.getFacility().getAddress().getCity()))
				    	.append((AppUtils.isEmpty(surgeryData.getFacility().getAddress().getCity())) ? "" : ",")
				    	.append(AppUtils.handleStrNull(surgeryData.getFacility().getAddress().getState()))
				    	.append((AppUtils.isEmpty(surgeryData.getFacility().getAddress().getState())) ? "" : " ")
				    	.append(AppUtils.handleStrNull(surgeryData.getFacility().getAddress().getZip())).toString())).toString();
				}
				else
				{					
							 // Facility coordinates are known, so both ends are sent as "lat,lng"
							 // pairs and need no encoding.
							 str = new StringBuffer("https://maps.google.com/maps?saddr=").append(location2.getLatitude()).append(",")
											.append(location2.getLongitude()).append("&daddr=").append(surgeryData.getFacility().getLatitude())
											.append(",").append(surgeryData.getFacility().getLongitude()).toString();
						
				}
			}
			else if((AppUtils.isEmpty(appointmentDetails.getApptLATITUDE())) && (AppUtils.isEmpty(appointmentDetails.getApptLONGITUDE())))
			{
				// Same address-based destination as the procedure case above, but built from the
				// appointment's own address fields.
				String addLine = AppUtils.getAddresses(context, location2.getLatitude(), location2.getLongitude());
				if(!AppUtils.isEmpty(addLine))
					  str = new StringBuffer("https://maps.google.com/maps?saddr=").append(Uri.encode(addLine)).append("&daddr=")
								.append(Uri.encode(new StringBuffer(AppUtils.handleStrNull(appointmentDetails.getAddreesLine1()))
								.append((!AppUtils.isEmpty(appointmentDetails.getAddreesLine1())) ? ",": "")
								.append(AppUtils.handleStrNull(appointmentDetails.getAddreesCity()))
			    	.append((AppUtils.isEmpty(appointmentDetails.getAddreesCity())) ? "" : ",")
					.append(AppUtils.handleStrNull(appointmentDetails.getAddreesState()))
			    	.append((AppUtils.isEmpty(appointmentDetails.getAddreesState())) ? "" : " ")
			    	.append(AppUtils.handleStrNull(appointmentDetails.getAddreesZip())).toString())).toString();
					else
						str = new StringBuffer("https://maps.google.com/maps?saddr=").append(location2.getLatitude()).append(",")
			    	.append(location2.getLongitude())
			    	.append("&daddr=")
			    	.append(Uri.encode(new StringBuffer(AppUtils.handleStrNull(appointmentDetails.getAddreesLine1()))
			    	.append((!AppUtils.isEmpty(appointmentDetails.getAddreesLine1())) ? ",": "")
			    	.append(AppUtils.handleStrNull(appointmentDetails.getAddreesCity()))
			    	.append((AppUtils.isEmpty(appointmentDetails.getAddreesCity())) ? "" : ",")
			    	.append(AppUtils.handleStrNull(appointmentDetails.getAddreesState()))
			    	.append((AppUtils.isEmpty(appointmentDetails.getAddreesState())) ? "" : " ")
			    	.append(AppUtils.handleStrNull(appointmentDetails.getAddreesZip())).toString())).toString();
			}
			else
			str = new StringBuffer("https://maps.google.com/maps?saddr=").append(location2.getLatitude()).append(",")
	    	.append(location2.getLongitude())
	    	.append("&daddr=")
	    	.append(appointmentDetails.getApptLATITUDE())
	    	.append(",")
	    	.append(appointmentDetails.getApptLONGITUDE()).toString();		
    	// openMap targets the maps app directly; its catch blocks handle a device without that
    	// app.
    	openMap(str);
    	
			AppState.getInstance().setClickFlg(false);
	}

	/**
	 * Joins the non-empty address parts with ", " for the calendar location; for example "100 Main
	 * St", "Springfield", "CA", "90000" give "100 Main St, Springfield, CA, 90000". For procedures
	 * it also resets eventDescription to "Procedure with" plus the provider names, and returns an
	 * empty builder when the facility address is missing.
	 */
	public final StringBuilder buildCalendarLocation()
	{
		StringBuilder streetSB = new StringBuilder();
		
		
		if(isProcedure)
		{
			eventDescription = new StringBuilder()
            .append("Procedure with ")
            .append(AppUtils.handleStrNull(getProviderNames()));

            if(surgeryData != null && surgeryData.getFacility() != null && surgeryData.getFacility().getAddress() != null)
			{
            	streetSB = new StringBuilder();
				Address address = surgeryData.getFacility().getAddress();
				if (address.getAddressLine1() != null
						&& !address.getAddressLine1().equalsIgnoreCase(""))
					streetSB.append(address.getAddressLine1());
				if (address.getCity() != null && !address.getCity().equalsIgnoreCase("")) {
					streetSB.append(", ");
					streetSB.append(address.getCity());
				}
				if (address.getState() != null
						&& !address.getState().equalsIgnoreCase("")) {
					streetSB.append(", ");
					streetSB.append(address.getState());
				}
				if (address.getZip() != null && !address.getZip().equalsIgnoreCase("")) {
					streetSB.append(", ");
					streetSB.append(address.getZip());
				}

			}
		}else{
			streetSB = new StringBuilder();
			if ((appointmentDetails.getAddreesLine1() != null)
					&& !(appointmentDetails.getAddreesLine1().equalsIgnoreCase("")))
				streetSB.append(appointmentDetails.getAddreesLine1());
			if ((appointmentDetails.getAddreesCity() != null)
					&& !(appointmentDetails.getAddreesCity().equalsIgnoreCase("")))
			{
				streetSB.append(", ");
				streetSB.append(appointmentDetails.getAddreesCity());
			}
			if ((appointmentDetails.getAddreesState() != null)
					&& !(appointmentDetails.getAddreesState().equalsIgnoreCase("")))
			{
				streetSB.append(", ");
				streetSB.append(appointmentDetails.getAddreesState());
			}
			if ((appointmentDetails.getAddreesZip() != null)
					&& !(appointmentDetails.getAddreesZip().equalsIgnoreCase("")))
			{
				streetSB.append(", ");
				streetSB.append(appointmentDetails.getAddreesZip());
			}
		}
		return streetSB;
	}

	/**
	 * Runs on the main thread after a successful cancel. With awaitingRefresh it starts the
	 * referral and API downloads on a worker thread, and onDBEventComplete later closes the page.
	 * Otherwise it closes the page now, or defers that to onResume while the app is hidden. In
	 * every case it sends referral audit tracking when it applies, and removes the stored calendar
	 * link.
	 */
	public final void  onAppointmentCancelled()
	{

		AppUtils.resetTgtMrnAndSessionContextId();	
		// Set before any branch so a page that cannot pop now is popped by onResume; cleared below
		// once popBackStack is issued.
		pendingPopBack = true;
		if(awaitingRefresh){
			awaitingRefresh = false;


			new Thread(new Runnable() {
				public void run() {
					// Checked again on the worker thread because the network can drop between the
					// tap and the download; offline, nothing is downloaded and awaitingConfirm
					// stays false.
					if (AppUtils.isNetworkAvailable(getActivity())) 
					{
						// Must be set before the downloads start, so that the first
						// onDBEventComplete goes down the confirm branch.
						awaitingConfirm = true;

						appointmentManager.registerDownloadEvent(context);
						appointmentManager.downloadReferrals(context, AppointmentDetailFragment.this);
						appointmentManager.refreshApiWithApiManager(context, AppointmentDetailFragment.this, 235, true);


					}
				}
			}).start();
		}
		else if(!(AppointmentTimeChecker.isFragmentManagerNull(getActivity().getSupportFragmentManager(),context)))
		{
			if (progressDialog != null && progressDialog.isShowing())
			{
				progressDialog.dismiss();
			}
			if(AppState.getInstance().isAppVisible())
			{
				getActivity().getSupportFragmentManager().popBackStack();
				pendingPopBack = false;
			}
			else
			{
				pendingPopBack = true;
			}
		}
		if(stateHolder != null && referralAppointment != null && appointmentManager.isAppointHasReferral(context, appointmentDetails.getAppointmentID()))
		{
			sendCancelAuditTracking();
		}
		 // The device calendar link for this appointment is removed from the app database; the
		 // event in the calendar itself is left alone.
		 appointmentManager.deleteAddedCalApptFromDB(context,memberMrn,apptId);
		 }

	
	/**
	 * Runs the facade's cancel call off the main thread and routes its integer status to a handler
	 * on the main thread: 0 and 4 count as success, 20, 105 and 125 have their own dialogs, and
	 * any other value shows the generic network error.
	 */
	public final void cancelAppointment(final String url, final String httpMethod,final Map<String, String> postData,final Map<String, String> headers){

		new AsyncTask<String, Void, Integer>(){
		
		    protected void onPostExecute(Integer result)
		    {
		    	switch(result)
		        {		
		            // No break here: 4 falls through to 0, so both statuses run
		            // onAppointmentCancelled.
		            case 4:
		            	
		            case 0:
		            {
		            		onAppointmentCancelled();
		                    break;
		            }
		            case 20:
		            {
		            	showCancelStatus20Error();
		                break;
		            }
		            case 105:
		            {
		            	showCancelStatus105Error();
		                break;
		            }
		            case 125:
		            {
		            	showSessionExpiredError();
		                break;
		            }
		           default:
		           {
		        	   
		        	   showCancelNetworkError();
		                break;
		           }
		        }
		    }
		    
		    protected void onPreExecute()
		    {
		    	 // Shown before the background call starts; every handler reached from
		    	 // onPostExecute or onDBEventComplete dismisses it.
		    	 progressDialog = AppointmentHelper.showProgressDialog(context, progressDialog, alertBuilder, context.getString(R.string.cancel_prg_text));
					progressDialog.show();
		    }
		    @Override
			protected Integer doInBackground(String... url) {
				
				// url[0] is the URL given to execute; the appointment id is sent alongside
				// postData for the facade.
				return appointmentManager.cancelAppointment(context, url[0], httpMethod, postData, headers,appointmentDetails.getAppointmentID());
			
		}
		    
		}.execute(url);
	
	}

	/**
	 * The message is the app display name followed by the cancel error text, for example "App Name
	 * could not cancel...". The OK button clears the click flag.
	 */
	public final void showCancelNetworkError() {
		String networkError = new StringBuffer(context.getString(R.string.application_display_name)).append(" ")
		.append(context.getString(R.string.cancel_appt_network_error)).toString();
		 
		 // The dialog is shown only while a fragment manager exists, so no dialog is opened for a
		 // detached page.
		 if(!(AppointmentTimeChecker.isFragmentManagerNull(getActivity().getSupportFragmentManager(),context))){
			 if (progressDialog != null && progressDialog.isShowing()) {	
	 				progressDialog.dismiss();
	 			}
			 alertDialog = new AlertDialogWrapper(context,"",networkError,context.getString(R.string.ok_text),dismissClearFlagListener, null, null);
			 alertDialog.showDialog();
		 }	
	
	}

	/**
	 * Sets the refresh status flag before the dialog; its OK button pops the page or, with no
	 * fragment manager, clears that flag again.
	 */
	public final void showCancelStatus105Error() {

		if(!(AppointmentTimeChecker.isFragmentManagerNull(getActivity().getSupportFragmentManager(),context)))
		{
			if (progressDialog != null && progressDialog.isShowing()) {		
					progressDialog.dismiss();
			}
			AppState.getInstance().setAppointmentRefreshStatusFlg(true);
			 alertDialog = new AlertDialogWrapper(context,"",context.getString(R.string.cancel_appt_error_status_105),context.getString(R.string.ok_text),popBackStackListener, null, null);
				 alertDialog.showDialog();
		}
	}
	
	
	/**
	 * Any open alert is closed first so the session dialog is the only one left. Its title and
	 * text come from ErrorMapper for code 125, and OK signs the user off.
	 */
	public final void showSessionExpiredError() {
				
		if(alertDialog != null && alertDialog.isShowing())
			alertDialog.dismissDialog();
	  KPError error = new ErrorMapper().getErrorDetails(125);
	
		 if(!(AppointmentTimeChecker.isFragmentManagerNull(getActivity().getSupportFragmentManager(),context))){
			 if (progressDialog != null && progressDialog.isShowing()) {	
				 progressDialog.dismiss();
			 }
			 alertDialog = new AlertDialogWrapper(context,error.getTitle(),error.getMessage(),getString(R.string.ok_text),new DialogInterface.OnClickListener(){
	
				    @Override
				    public void onClick(DialogInterface dialog, int which) {
				    	if(!(AppointmentTimeChecker.isFragmentManagerNull(getActivity().getSupportFragmentManager(),context))){
				    		
					    	dialog.dismiss();
					    	   appointmentManager.signOff(getActivity());
				    	}
				    }
			      }, null, null);
			 alertDialog.showDialog();
		 }

	}

	public final void showCancelStatus20Error() {
	 if(!(AppointmentTimeChecker.isFragmentManagerNull(getActivity().getSupportFragmentManager(),context))){
		 if (progressDialog != null && progressDialog.isShowing()) {	
 				progressDialog.dismiss();
 			}
		 alertDialog = new AlertDialogWrapper(context,"",context.getString(R.string.error_status_20),context.getString(R.string.ok_text),dismissClearFlagListener, null, null);
		 alertDialog.showDialog();
	 }	
	}
	
    /**
     * Fills the caller's params and headers maps and returns the audit URL. With referral id 42,
     * referralData reads "Referral + 42 + Cancel" and the JSON outcome holds name
     * "eConsult_ref_ID_start", value 42. Empty strings stand in for missing facility and
     * department names.
     */
    public final String prepareAuditTrackingRequest(final Map<String, String> params, final Map<String, String> headers)
    {
    	String referralData = "Referral + "+ referralAppointment.getSpcltyRqstIk() +" + Cancel";
    	String facilityName = (appointmentDetails.getFacilityName() != null && appointmentDetails.getFacilityName().length() > 0) ? appointmentDetails
				.getFacilityName() : "";    			    		
    	String deptName = (appointmentDetails.getFacilityDeptName() != null && appointmentDetails.getFacilityDeptName().length() > 0) ? appointmentDetails
				.getFacilityDeptName() : "";    	
    	
    	JSONObject eConsultOutCome = new JSONObject();
		// A JSONException is only logged, and the outcome object is sent with whatever was put
		// before the failure.
		try
		{	
			eConsultOutCome.put("name", "eConsult_ref_ID_start");
			eConsultOutCome.put("value",referralAppointment.getSpcltyRqstIk());
		}
		catch(JSONException ex)
		{
			Logger.exception(ex.getMessage());
		}
		
		params.putAll(AppUtils.getBaseParams());
		params.put("token", appointmentManager.getToken(context));
		params.put("deviceId", AppUtils.getDeviceId(context));
    	params.put("dataInput", AuditTrackingJsonBuilder.prepareJsonDataForeConsultAuditTracking(referralAppointment.getSpcltyRqstIk(), facilityName,
			        						deptName, "", String.valueOf(appointmentDetails.getMemberID()), appointmentManager.getMemberId(context, appointmentManager.getMRN(context)), "Cancel", referralData,eConsultOutCome));
    	headers.putAll(AppUtils.buildGuidSsoSesionHeaders(appointmentManager.getSsoSessionId(context), appointmentManager.getGuid(context)));
        return ServiceUrls.getAuditTrackerUrl() ;
    }
	
	 /**
	  * Called after a successful referral cancel. It builds the request with
	  * prepareAuditTrackingRequest and posts it through AuditTrackingTask without waiting for the
	  * result.
	  */
	 public final void sendCancelAuditTracking()
    	{

    		HashMap<String, String> params = new HashMap<String, String>();
    		HashMap<String, String> headers = new HashMap<String, String>();
    		
    		String url = prepareAuditTrackingRequest(params, headers);
			
			new AuditTrackingTask(this.context, url, "POST", params,
					AppUtils.buildGuidSsoSesionHeaders(appointmentManager.getSsoSessionId(context), appointmentManager.getGuid(context))).execute();
		
    	}

	/**
	 * With no appointment loaded, the page is hidden and an error dialog pops it right away.
	 * Otherwise it sets the type title, icon and calendar event description. When both coordinates
	 * are present, only webinar ("W") and office apply; without coordinates, "V", "T", "W" and
	 * office are checked in that order.
	 */
	@Override
	public void onStart(){
		super.onStart();

		if(appointmentDetails == null)
		{
			rootView.setVisibility(View.GONE);
			new AlertDialogWrapper(getActivity(), "Error", "Unable to fecth data for this appointment.", "OK", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    getActivity().getSupportFragmentManager().popBackStackImmediate();
                }
            }, null, null).showDialog();

			return;
		}
		rootView.setVisibility(View.VISIBLE);
		if(appointmentDetails.getApptLATITUDE() != null && appointmentDetails.getApptLONGITUDE()!= null && !"".equalsIgnoreCase(AppUtils.handleStrNull(appointmentDetails.getApptLATITUDE())) && !"".equalsIgnoreCase(AppUtils.handleStrNull(appointmentDetails.getApptLONGITUDE())))
		{
		
		// Reached only for appointments with coordinates; the "W" branch further down handles
		// webinars that have none.
		if(appointmentDetails.getApptType().equalsIgnoreCase("W"))
        {
			apptTypeText.setText(R.string.appointment_title_webinar_class);		        	
			apptTypeImage.setBackground(ContextCompat.getDrawable(context, R.drawable.apptdetails_webinar));
            apptTypeImage.setId(R.id.appt_type_webinar);
            eventDescription = new StringBuilder()
            .append(getString(R.string.appt_type_online));
        }
		else
		{
            // Example: with first name "Ann" and doctor "Dr. Lee", this joins the office, "with"
            // and closing strings, separated by spaces, around those two values.
            eventDescription = new StringBuilder()
            .append(getString(R.string.office_appt))
            .append(" ")
            .append(memberFirstName)
            .append(" ")
            .append(getString(R.string.appt_with))
            .append(" ")
            .append(appointmentDetails.getDoctorName())
            .append(" ")
            .append(getString(R.string.appt_with_kp));
			apptTypeImage.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_building));				
            apptTypeImage.setId(R.id.appt_type_office);
		}		
		}
		else if(appointmentDetails.getApptType().equalsIgnoreCase("V"))			
        {
            eventDescription = new StringBuilder()
            .append(getString(R.string.video_appt))
            .append(" ")
            .append(memberFirstName)
            .append(" ")
            .append(getString(R.string.appt_with))
            .append(" ")
            .append(appointmentDetails.getDoctorName())
            .append(" ")
            .append(getString(R.string.appt_with_kp));
			
			apptTypeText.setText("Video Visit");
        }
		else if(appointmentDetails.getApptType().equalsIgnoreCase("T"))
		{
            eventDescription = new StringBuilder()
            .append(getString(R.string.telephone_appt))
            .append(" ")
            .append(memberFirstName)
            .append(" ")
            .append(getString(R.string.appt_with))
            .append(" ")
            .append(appointmentDetails.getDoctorName())
            .append(" ")
            .append(getString(R.string.appt_with_kp));
			
			apptTypeText.setText("Phone Visit");
			apptTypeImage.setId(R.id.appt_type_telephone);
		}
		else if(appointmentDetails.getApptType().equalsIgnoreCase("W"))
        {
			apptTypeText.setText(R.string.appointment_title_webinar_class);		        	
			apptTypeImage.setBackground(ContextCompat.getDrawable(context,R.drawable.apptdetails_webinar));
            apptTypeImage.setId(R.id.appt_type_webinar);
            eventDescription = new StringBuilder()
            .append(getString(R.string.appt_type_online));
        }	
		else{
            eventDescription = new StringBuilder()
            .append(getString(R.string.office_appt))
            .append(" ")
            .append(memberFirstName)
            .append(" ")
            .append(getString(R.string.appt_with))
            .append(" ")
		    .append(appointmentDetails.getDoctorName())
		    .append(" ")
            .append(getString(R.string.appt_with_kp));
			
			// Office title: the facility name for appointments, the surgery facility name for
			// procedures, or "Office" when neither is known.
			if (!isProcedure && appointmentDetails.getFacilityName() != null) {
				apptTypeText.setText(appointmentDetails.getFacilityName());
			}
			else if(isProcedure && surgeryData != null && surgeryData.getFacility() != null && !AppUtils.isEmpty(surgeryData.getFacility().getFacilityName())){
				apptTypeText.setText(surgeryData.getFacility().getFacilityName());
			}
			else {
				apptTypeText.setText("Office");
			}
				apptTypeImage.setId(R.id.appt_type_office);
			 apptTypeImage.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_building));	
		}

	}
	
	
	/**
	 * Stores the new event id against this appointment. On success the button switches to "view",
	 * which makes addOrViewInCalendar open the event next time; on failure it stays "add".
	 */
	public final void saveCalendarEvent(long lastCalendarEventID) {
		if(appointmentManager.setAddedAppointmentToDB(context, apptId, memberMrn,String.valueOf(lastCalendarEventID),"true",apptDateTime,"false"))
		{	
			addOrViewButton.setText(context.getString(R.string.appointment_view_in_calendar));
			addOrViewButton.setId(R.id.view_in_calendar);

		}
		else
		{
			addOrViewButton.setText(context.getString(R.string.appointment_add_to_calendar));
			addOrViewButton.setContentDescription(context.getString(R.string.appt_add_to_calender));
			addOrViewButton.setId(R.id.add_to_calendar);
		}
	}


	/**
	 * The calendar insert screen gives no event id back, so the newest id is read again. For
	 * example, snapshot 57 and current 58 mean an event was saved and 58 is stored; equal ids mean
	 * the user backed out.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		long currentCalendarEventId = AppUtils.getLastCalendarEventId(context, contentResolver);
		if(currentCalendarEventId > lastCalendarEventId){
			saveCalendarEvent(currentCalendarEventId);
		}
		super.onActivityResult(requestCode, resultCode, data);

	}

	/**
	 * Sets the maps app's activity class explicitly. If that app is missing, the
	 * ActivityNotFoundException is caught by the general catch and only logged.
	 */
	public final void openMap(String url){

		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.setClassName("com.google.android.apps.maps","com.google.android.maps.MapsActivity");
           try {
            startActivity(intent);
        } catch (IllegalStateException ise) {
        	if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        	{
        		if(context!=null)
	            context.startActivity(intent);
        	}
        } catch (Exception e) {
 			Logger.exception("Can't load the view");
 		}
	}

	@Override
	public void onClick(View v) {

		
		// The flag is set before dispatch so that a second tap is ignored until a handler, dialog
		// or permission result clears it.
		if((!AppState.getInstance().isClickFlg()))
				{
			AppState.getInstance().setClickFlg(true);
		switch (v.getId()) {
		case R.id.appdtlvv_reschedulebtn:
			onRescheduleClicked();
			
			break;
		case R.id.appdtlvv_cancelbtn:
			onCancelClicked();
			break;

		case R.id.add_view_calendar_layout:
			onCalendarClicked();
			break;
		case R.id.directions_layout:
			onDirectionsClicked();
			break;
		default:
			break;
		}
	  }
	}

	/**
	 * Same structure as onCancelClicked: no rights leads to a phone dialog, a true time check
	 * shows the too-late alert, and otherwise the type is logged and AppointmentReScheduleActivity
	 * is opened.
	 */
	public final void onRescheduleClicked()
	{
		if(AppUtils.isNetworkAvailable(context))
		{

			if ((appointmentDetails.getCanReschedule() == null) || (!("Y"
					.equalsIgnoreCase(appointmentDetails.getCanReschedule())))){

				String phoneNumber = (appointmentDetails.getreschedulePhoneNumber() != null && appointmentDetails.getreschedulePhoneNumber().length() > 0) ? appointmentDetails
						.getreschedulePhoneNumber() : "";
				if(phoneNumber!=null && phoneNumber.length()>0)
				{
					phoneNumber = AppUtils.formatPhoneNumber(phoneNumber);
				
					showCallDialog(phoneNumber, context.getString(R.string.reschedule_appt_call_msg), "Reschedule");
					
				}
				else
				{
					AppUtils.showCallDialogForWithoutPhoneNumber(context,context.getString(R.string.reschedule_appt_call_msg_without_phone_number));
				}
	        }
		    else{

		    	// A true result blocks the reschedule, just as it hides the buttons in loadData.
		    	Boolean isApptReschedulable = DateUtils.canApptReschedulableOrCancallable(appointmentDetails.getAppointmentDate(),appointmentDetails.getAppointmentTime());
				
				if(isApptReschedulable)
				{
					alertDialog = new AlertDialogWrapper(context, "",context.getString(R.string.reschedule_alert_msg_appt_60sec),context.getString(R.string.ok_text), dismissListener, null, null);
					alertDialog.showDialog();
				}
				else{
					if(stateHolder != null && referralAppointment != null && appointmentManager.isAppointHasReferral(context, appointmentDetails.getAppointmentID()))
		        		{
							Analytics.getInstance().logEvent(context, "reschedule", "Type", "Specialty");
		        		}    	
						else
						{
							Analytics.getInstance().logEvent(context, "reschedule", "Type", "Primary Care");
						}
					launchReschedule();	
						
	  }
		    }
	}
		else{
		    alertDialog = new AlertDialogWrapper(context, context.getString(R.string.application_display_name),context.getString(R.string.alert_network_error),context.getString(R.string.ok_text), dismissListener, null, null);
		    alertDialog.showDialog();
} }

	/**
	 * Inflates the share menu through the activity's inflater and retitles the share item from
	 * resources.
	 */
	@Override
	public void onCreateOptionsMenu(Menu menu,
			MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		getActivity().getMenuInflater().inflate(R.menu.kp_menu_share, menu);
		MenuItem item = menu.findItem(R.id.menu_share);
		item.setTitle(context.getString(R.string.appt_share_btn));

	}

	/**
	 * Returns true for every item, including those passed to super, so no other handler sees them.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		if (item.getItemId() != R.id.menu_share) {
			super.onOptionsItemSelected(item);
		} else {
			onShareClicked();
		}

		return true;
	}
	
	
	
	/**
	 * Order matters: context and the facade must exist before initUI and loadData, and the surgery
	 * arguments must be read before initUI, which picks the action bar title from isProcedure.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		AppState.getInstance().setClickFlg(false);
		rootView = inflater.inflate(R.layout.layout_app_detail, container, false);
		context = getActivity();
		hostActivity = getActivity();
		Analytics.getInstance().logScreenEvent(context,
                "Appointment Detail");
		appointmentManager = DataServiceFacade.getInstance(context);
		arguments = getArguments();
		fragmentUtils = new AppointmentTimeChecker();
		contentResolver = context.getContentResolver();
		setHasOptionsMenu(true);
        regularTypeface = AppUtils.setFontStyle(context, "Roboto-Regular.ttf");
    	boldTypeface = AppUtils.setFontStyle(context, "Roboto-Bold.ttf");
    	AppState.getInstance().setVVBtnColorWhite(1);

		// May be null when the caller sent no procedure data; readers check it.
		surgeryData = (AppointmentSurgeryObject) arguments.getSerializable("appt_surgery_data");
		isProcedure = arguments.getBoolean("appt_has_surgery");

		initUI();
		loadData();
		
		getActivity().invalidateOptionsMenu();
		return rootView;
	}
	
	/**
	 * Binds the views, sets fonts and click listeners, and sets the action bar title and up
	 * button. It needs isProcedure and appointmentManager to be set already.
	 */
	public final void initUI() {
		((AppCompatActivity) getActivity()).getSupportActionBar()
		.setDisplayShowCustomEnabled(false);
		((AppCompatActivity) getActivity()).getSupportActionBar()
		.setDisplayHomeAsUpEnabled(true);
		if(isProcedure) {
				((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(
			context.getString(R.string.actionbar_title_procedure_detail));
		}
		else
			((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(
				context.getString(R.string.actionbar_title_appt_detail));
		

		memberLayout = (LinearLayout) rootView.findViewById(R.id.member_layout);
		memberNameText = (TextView) rootView.findViewById(R.id.tv_member_name);
		
		buttonContainer = (LinearLayout)rootView.findViewById(R.id.button_container);
		dateText = (TextView) rootView.findViewById(R.id.tv_appt_date);
		timeText = (TextView) rootView.findViewById(R.id.tv_appt_time);
		addOrViewButton = (TextView) rootView.findViewById(R.id.app_add_or_view_button);
		doctorNameText = (TextView) rootView.findViewById(R.id.appdtl_doctor_name);
		deptText = (TextView) rootView.findViewById(R.id.appdtl_dept_name);
		doctorHomePageText = (TextView)rootView.findViewById(R.id.tv_doctor_home_page);
		buttonDivider = rootView.findViewById(R.id.button_divider);
		apptTypeText = (TextView)rootView.findViewById(R.id.tv_appointment_type);
		apptTypeInfoText = (TextView)rootView.findViewById(R.id.tv_appointment_type_info);
		apptLinkText = (TextView)rootView.findViewById(R.id.tv_appointment_link);
		notesLayout = (LinearLayout)rootView.findViewById(R.id.ll_notes_layout);
		notesText = (TextView)rootView.findViewById(R.id.tv_notes);
		specialInstructionsText = (TextView)rootView.findViewById(R.id.tv_special_instructions);
		doctorImage = (ImageView)rootView.findViewById(R.id.iv_doctor_image);
		doctorNetworkImage = (NetworkImageView) rootView.findViewById(R.id.iv_doctor_network_image);
		apptTypeImage = (ImageView) rootView.findViewById(R.id.iv_appointment_type_image);	
		rescheduleButton = (Button) rootView.findViewById(R.id.appdtlvv_reschedulebtn);
		cancelButton = (Button) rootView.findViewById(R.id.appdtlvv_cancelbtn);
    	rescheduleCancelLayout = (LinearLayout) rootView.findViewById(R.id.reschedule_cancel_btn_layout);
		additionalInfoText = (TextView)rootView.findViewById(R.id.tv_appointment_additional_info);

    	//Setting Font style
		rescheduleButton.setTypeface(boldTypeface);
		cancelButton.setTypeface(boldTypeface);
		apptTypeText.setTypeface(boldTypeface);
		apptTypeInfoText.setTypeface(regularTypeface);
		apptLinkText.setTypeface(regularTypeface);
		doctorHomePageText.setTypeface(regularTypeface);
		deptText.setTypeface(regularTypeface);
		doctorNameText.setTypeface(boldTypeface);
		addOrViewButton.setTypeface(regularTypeface);
		timeText.setTypeface(regularTypeface);
		dateText.setTypeface(boldTypeface);
		memberNameText.setTypeface(regularTypeface);
    	rescheduleButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		emptyImageText = (TextView) rootView.findViewById(R.id.empty_img_txt);
		memberFrame = (FrameLayout) rootView.findViewById(R.id.member_frame);
		memberProfileImage = (ImageView) rootView.findViewById(R.id.member_profile_img);
		
		questionnaireRecycler = rootView.findViewById(R.id.rv_eci_questionnaire);
        addViewCalendarLayout = rootView.findViewById(R.id.add_view_calendar_layout);
        addViewCalendarLayout.setClickable(true);
        addViewCalendarLayout.setOnClickListener(this);		
		doctorHomepageLayout = (LinearLayout)rootView.findViewById(R.id.doctor_homepage_layout);
		directionsLayout = (LinearLayout)rootView.findViewById(R.id.directions_layout);
		directionsLayout.setOnClickListener(this);
		
		//If Calendar is not present, hide the Add to calendar buttons
		if(appointmentManager.getApptCalendarRowCount(context) == -1)
		{
			addOrViewButton.setVisibility(View.GONE);
			addViewCalendarLayout.setClickable(false);
		}
		
		doctorLayout   = rootView.findViewById(R.id.appointment_doctor_layout);
		providersLayout = rootView.findViewById(R.id.providers_layout);
		surgeryRescheduleText = rootView.findViewById(R.id.surgery_rescheduler_text);
		
	}

	/**
	 * Reads the argument ids, loads the appointment, state holder and referral, and then fills
	 * every section. It returns early when the appointment is missing, leaving onStart to show the
	 * error.
	 */
	public final void loadData()
	{
		
				
		// Show MemberList layout only if App contains more than one member
		if(appointmentManager.getMemberListCount(context) <= 1)
		{
			memberLayout.setVisibility(View.GONE);
			rootView.findViewById(R.id.member_layout_divider).setVisibility(View.GONE);
		}
		
		// Get Data from Bundle
		memberName = arguments.getString("membername");
		memberMrn = arguments.getString("membermrn");		
		memberFirstName = appointmentManager.getMemberFirstName(context, memberMrn);
		lastName = arguments.getString("lastName");
		apptDateTime = arguments.getString("appointmenttime");
		apptTime = arguments.getString("apptTime");
		apptId =  arguments.getString("appt_Id");
		// The last argument is passed as null; the lookup uses only the appointment id and member
		// MRN.
		appointmentDetails = appointmentManager.getAppointmentDetails(context,apptId,memberMrn, null);
		stateHolder = appointmentManager.getStateHolderListForMRN(context, memberMrn);
		referralAppointment = appointmentManager.getAppointmentDetailsReferralInfo(context,apptId, memberMrn);
		
		if(appointmentDetails == null)
		{
			return;
		}
        // Built from the argument strings rather than from appointmentDetails; the date and time
        // labels are formatted from it.
        apptDateMillis = DateUtils.getApptDateTimeyyyymmddHHmm(apptDateTime, apptTime);
		if(!appointmentManager.isApptAddedToCalendar( context, memberMrn, apptId)){
			addOrViewButton.setText(context.getString(R.string.appointment_add_to_calendar));
			addOrViewButton.setContentDescription(context.getString(R.string.appt_add_to_calender));
			addOrViewButton.setId(R.id.add_to_calendar);

		}
		else
		{
			addOrViewButton.setText(context.getString(R.string.appointment_view_in_calendar));
			addOrViewButton.setId(R.id.view_in_calendar);
		}
		
		// When checkAppointmentDetails returns 1, the calendar control is removed. Procedures
		// dated today are the exception and keep it.
		if((!isProcedure || !DateUtils.isApptOnToday(apptDateTime)) && (1 == fragmentUtils.checkAppointmentDetails(String.valueOf(apptDateMillis))))
		{
			addOrViewButton.setEnabled(false);
			addOrViewButton.setVisibility(View.GONE);
			addViewCalendarLayout.setClickable(false);			
		}		
		setMemberDetails();
		setDoctorDetails();
        setAppointmentTypeDetails();
		String specialinstructions = appointmentDetails.getInstructionsText();
		String notes =  appointmentDetails.getAdditionalInfo();
		if((notes != null) && (notes.length() > 0)){
			additionalInfoText.setText(notes);
			additionalInfoText.setVisibility(View.VISIBLE);
		}
		else
		{
			additionalInfoText.setText("");
			additionalInfoText.setVisibility(View.GONE);
		}
		// Phone visits never show notes; other types show them only when special instructions
		// exist.
		if(!"T".equalsIgnoreCase(appointmentDetails.getApptType()))
		{
			
				if (AppUtils.isEmpty(specialinstructions)) {
					rootView.findViewById(R.id.notes_divider).setVisibility(View.GONE);
					notesLayout.setVisibility(View.GONE);
				} else {
					setNotes(notes, specialinstructions);
				}
		}
		else
		{
			rootView.findViewById(R.id.notes_divider).setVisibility(View.GONE);
			notesLayout.setVisibility(View.GONE);
		}
		// Procedures never show the reschedule/cancel buttons. Their reschedule hint is shown for
		// today's date, or when canApptReschedulableOrCancallable returns false.
		if(isProcedure)
		{
			if(DateUtils.isApptOnToday(appointmentDetails.getAppointmentDate()))
				surgeryRescheduleText.setVisibility(View.VISIBLE);
			else {
				Boolean isApptReschedulable = DateUtils.canApptReschedulableOrCancallable(appointmentDetails.getAppointmentDate(),appointmentDetails.getAppointmentTime());
				surgeryRescheduleText.setVisibility(isApptReschedulable?View.GONE:View.VISIBLE);
			}

			rescheduleCancelLayout.setVisibility(View.GONE);
		}
		else
		{
			// A true result hides the reschedule/cancel buttons for normal appointments.
			Boolean canRescheduleOrCancel = DateUtils.canApptReschedulableOrCancallable(appointmentDetails.getAppointmentDate(),appointmentDetails.getAppointmentTime());
		
			if(canRescheduleOrCancel)
			{
				rescheduleCancelLayout.setVisibility(View.GONE);	
			}
		}
		// Without any address part or coordinate there is nowhere to route, so the directions link
		// is hidden and disabled. Procedures are handled in the else branch.
		if(!isProcedure && AppUtils.isEmpty(appointmentDetails.getAddreesLine1())
				&& AppUtils.isEmpty(appointmentDetails.getAddreesCity())
				&& AppUtils.isEmpty(appointmentDetails.getAddreesState())
				&& AppUtils.isEmpty(appointmentDetails.getApptLATITUDE())
				&& AppUtils.isEmpty(appointmentDetails.getApptLONGITUDE()))
		{
			apptLinkText.setVisibility(View.GONE);
			directionsLayout.setClickable(false);
		}
		else {
			// A procedure shows the link only when its facility has line, city, state and both
			// coordinates. With no surgery data it is hidden; other cases keep the state set
			// earlier.
			if(isProcedure && surgeryData != null  && surgeryData.getFacility()!=null && surgeryData.getFacility().getAddress() != null &&
					(!AppUtils.isEmpty(surgeryData.getFacility().getAddress().getAddressLine1()) &&
							!AppUtils.isEmpty(surgeryData.getFacility().getAddress().getCity()) &&
							!AppUtils.isEmpty(surgeryData.getFacility().getAddress().getState()) &&
							!AppUtils.isEmpty(surgeryData.getFacility().getLatitude()) &&
							!AppUtils.isEmpty(surgeryData.getFacility().getLongitude())))
			{
				apptLinkText.setVisibility(View.VISIBLE);
				directionsLayout.setClickable(true);
			}
			else if(isProcedure && surgeryData == null){
				apptLinkText.setVisibility(View.GONE);
				directionsLayout.setClickable(false);
			}
		}	
	}
	/**
	 * Fills the date and, for appointments, the time from apptDateMillis. It sets up the doctor,
	 * or the provider rows for procedures, and the doctor photo.
	 */
	public final void setDoctorDetails() {
		
		String doctorName = appointmentDetails.getDoctorName();
		 String apptDate = AppointmentHelper.getApptDateFullDayString(String.valueOf(apptDateMillis));
		 dateText.setText(apptDate);
		 updateDoctorLayout(isProcedure);
		 if(!isProcedure)
		 timeText.setText(AppointmentHelper.getApptTime(String.valueOf(apptDateMillis)));
		 doctorNameText.setText(doctorName);
		 deptText.setText(appointmentDetails.getFacilityDeptName());
				 
		 // With a photo URL, Volley's NetworkImageView loads it through the shared ImageLoader;
		 // otherwise the local placeholder image stays visible.
		 if(!AppUtils.isEmpty(appointmentDetails.getDoctorImageURL())){				
			doctorImage.setVisibility(View.GONE);
			doctorNetworkImage.setVisibility(View.VISIBLE);		    			    		
	    	ImageLoaderManager imgManager = ImageLoaderManager.getInstance(context);
	    	ImageLoader imageLoader =  imgManager.getImageLoader();
	    	doctorNetworkImage.setImageUrl(appointmentDetails.getDoctorImageURL(), imageLoader);
			}
			else
			{	
				doctorNetworkImage.setVisibility(View.GONE);	
				doctorImage.setVisibility(View.VISIBLE);
			}	
	    		
	    	// Add Click Listener for Linking Doctors url
	    	if((appointmentDetails.getDoctorHomepageURL() != null) && (appointmentDetails.getDoctorHomepageURL().trim().length() > 0) && (!appointmentDetails.getApptType().equalsIgnoreCase("W")))
	    	{
	    	 doctorHomepageLayout.setOnClickListener(new View.OnClickListener() {
	    			
	    			@Override
	    			public void onClick(View v) {
	    				if(AppUtils.isNetworkAvailable(context))
	    				{
	    					Uri uri = Uri.parse(appointmentDetails.getDoctorHomepageURL());
	    		            Intent intentT = new Intent(Intent.ACTION_VIEW, uri);
	    		           	try {
	    		                startActivity(intentT);
	    		            } catch (IllegalStateException ise) {
	    		            	if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
	    		            	{
	    		            		if(context!=null)
	    		            		context.startActivity(intentT);
	    		            	}
	    		            } catch (Exception e) {
	    		     			Logger.exception("Can't load the view");
	    		     		}
	    				}
	    				else
	    				{
	    					new AlertDialogWrapper(context, context.getString(R.string.data_unavailable_title),
	    							 context.getString(R.string.alert_network_error),context.getString(R.string.ok_text),new DialogInterface.OnClickListener(){

										@Override
										public void onClick(DialogInterface dialog, int which) {
												dialog.dismiss();
												AppState.getInstance().setClickFlg(false);
										}
	    					
	    					}, null, null).showDialog();
	    				
	    				  }
	    			}
	    				
	    		});
	    	}
	    	else
	    	{
	    		doctorHomepageLayout.setClickable(false);
	    		doctorHomePageText.setVisibility(View.GONE);
	    	}
	}

	/**
	 * Fills the location card. In-person "P" appointments show facility and address; webinars with
	 * an address line show it with the medical center message; all other cases show the call icon
	 * and the booking reason note. Directions are turned off in the last two. Questionnaires are
	 * loaded every time.
	 */
	public final void setAppointmentTypeDetails() {
		
		String facilityName = appointmentDetails.getFacilityName();	

		// Facility name and first address line joined by formatNameAndAddress; an empty result
		// means nothing to show for a "P" appointment.
		String address = formatNameAndAddress(appointmentDetails.getFacilityName(), appointmentDetails.getAddreesLine1());
		
		directionsLayout.setClickable(true);

		if((appointmentDetails.getApptType()).equalsIgnoreCase("P"))
		{
			if(isProcedure)
			{
				if(surgeryData != null && surgeryData.getFacility() != null) {
					apptTypeText.setText(AppUtils.handleStrNull(surgeryData.getFacility().getFacilityName()));
					if(surgeryData.getFacility().getAddress() != null)
						apptTypeInfoText.setText(formatNameAndAddress(AppUtils.handleStrNull(surgeryData.getFacility().getAddress().getAddressLine1()),AppUtils.handleStrNull(surgeryData.getFacility().getAddress().getCity())));
					apptTypeImage.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_building));
				}
			}
			else
			{

				if(!AppUtils.isEmpty(address)) {
					apptTypeText.setText(facilityName);
					apptTypeInfoText.setText(formatNameAndAddress(appointmentDetails.getAddreesLine1(),appointmentDetails.getAddreesCity()));
             	  	apptTypeImage.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_building));
					apptTypeInfoText.setText(formatNameAndAddress(appointmentDetails.getAddreesLine1(),appointmentDetails.getAddreesCity()));
				if((appointmentDetails.getAddreesLine1()!=null && !(appointmentDetails.getAddreesLine1().equalsIgnoreCase(""))))
				{
					apptTypeInfoText.setVisibility(View.VISIBLE);
				}
				else if(((appointmentDetails.getAddreesLine1()!=null && !(appointmentDetails.getAddreesLine1().equalsIgnoreCase(""))) &&
						 ((appointmentDetails.getAdditionalInfo()!=null && !(appointmentDetails.getAdditionalInfo().equalsIgnoreCase("")))))) {
					if ((appointmentDetails.getAddreesLine1() != null && !(appointmentDetails.getAddreesLine1().equalsIgnoreCase("")))) {

						apptTypeInfoText.setVisibility(View.VISIBLE);
						apptLinkText.setVisibility(View.VISIBLE);
					} else {
						apptTypeInfoText.setVisibility(View.GONE);
						apptLinkText.setVisibility(View.GONE);
						directionsLayout.setClickable(false);
					}
				}
				else {
					// Shown when the first address line is empty; directions are disabled because
					// there is no address to route to.
					apptTypeInfoText.setText("No Information Available");
					apptTypeInfoText.setVisibility(View.VISIBLE);
					apptLinkText.setVisibility(View.GONE);
					directionsLayout.setClickable(false);
				}
			}
			}
		}
    	else if((appointmentDetails.getApptType()).equalsIgnoreCase("W") && !AppUtils.isEmpty(appointmentDetails.getAddreesLine1()))
    	{
				apptTypeImage.setBackground(ContextCompat.getDrawable(context, R.drawable.apptdetails_webinar));
				apptTypeInfoText.setText(appointmentDetails.getAddreesLine1());
			apptLinkText.setText(context.getString(R.string.vv_appt_message_medical_center));
				apptLinkText.setTextColor(ContextCompat.getColor(context, R.color.group2_header));
			directionsLayout.setClickable(false);
    	}
    	else
    	{
			apptTypeImage.setBackground(ContextCompat.getDrawable(context, R.drawable.nav_call));
			apptTypeInfoText.setText(appointmentDetails.getBookingReasonNote());
			apptLinkText.setText(context.getString(R.string.vv_appt_message_medical_center));
			apptLinkText.setTextColor(ContextCompat.getColor(context, R.color.group2_header));
			directionsLayout.setClickable(false);    	
    	}
        // Runs for every type, so the questionnaire list always matches the current appointment.
        loadQuestionnaires(appointmentDetails.getAppointmentID(),memberMrn,appointmentDetails.getShowCheckinBtn(),apptDateTime,apptTime);
	}

	/**
	 * Shows the member's first name and photo; with no stored photo, the initials of first and
	 * last name are shown in the frame instead.
	 */
	public final void setMemberDetails() {
		memberNameText.setText(memberFirstName);
		Bitmap bitmap = appointmentManager.getUserPhoto(context, memberMrn);
		if(bitmap == null)
		{
			memberProfileImage.setVisibility(View.GONE);
			emptyImageText.setVisibility(View.VISIBLE);
			memberFrame.setVisibility(View.VISIBLE);
			// Initials come from AppointmentHelper using memberFirstName and the "lastName"
			// argument.
			emptyImageText.setText(AppointmentHelper.getInitialsToDisplay(memberFirstName, lastName));
		}
		else
		{
			memberProfileImage.setVisibility(View.VISIBLE);
			emptyImageText.setVisibility(View.GONE);
			memberProfileImage.setImageBitmap(AppUtils.getRoundedRectBitmap(bitmap));
		}
	}

	/**
	 * The permission was denied with "never ask again", so the message points the user to
	 * settings.
	 */
	public void onPermissionCheckWithNeverAskAgain(int requestCode, boolean showRationale) {
		AppState.getInstance().currentFragment = null;
		String message = PermissionUtils.permissionDeniedMessage(requestCode,context);
        alertDialog = new AlertDialogWrapper(context, context.getResources().getString(R.string.permission_denied) , message +" "+ context.getResources().getString(R.string.permission_denied_settings), context.getString(R.string.ok_text), permissionDeniedListener, null, null);
        alertDialog.showDialog();
	}

	/**
	 * Routes a grant by request code: 104 opens directions and 110 adds to or views the calendar.
	 * A denial shows an explanation. currentFragment is cleared first, so each request reaches
	 * this fragment only once.
	 */
	public void onPermissionReceived(int requestCode, boolean isGranted) {
		AppState.getInstance().currentFragment = null;
        if(isGranted){
        	if(requestCode == 104)
            openDirections();
        	else if(requestCode == 110)
        	addOrViewInCalendar();
        }
        else
        {
            String message = PermissionUtils.permissionDeniedMessage(requestCode,context);
            alertDialog = new AlertDialogWrapper(context, context.getResources().getString(R.string.permission_denied), message, context.getString(R.string.ok_text), permissionDeniedListener, null, null);
            alertDialog.showDialog();

        }
        
	}

	
	/**
	 * Same permission pattern as onDirectionsClicked, using READ_CALENDAR and request code 110.
	 */
	public final void onCalendarClicked()
	{
		if(PermissionUtils.checkVersionCode()){
			AppState.getInstance().currentFragment = this;
			if(PermissionUtils.checkRuntimePermission(110,  Manifest.permission.READ_CALENDAR,context)){
				addOrViewInCalendar();
			}
		}else {
			addOrViewInCalendar();
		}
		
	}
	/**
	 * The button text decides the mode. "Add" builds the title, location and notes, takes the
	 * event id snapshot and opens the calendar insert screen for result 1, which onActivityResult
	 * handles. "View" opens the stored event by id.
	 */
	public final void addOrViewInCalendar() {
		if(addOrViewButton.getText().toString().equalsIgnoreCase(context.getString(R.string.appointment_add_to_calendar))){
			
			StringBuilder apptLocation = null, apptInfo = null;
			// Phone and video visits get no location or notes in the calendar event.
			if(!("T".equalsIgnoreCase(appointmentDetails.getApptType())) && !("V".equalsIgnoreCase(appointmentDetails.getApptType()))  ){
				apptLocation = buildCalendarLocation();
				if(isProcedure) {
					eventDescription = new StringBuilder()
							.append("Procedure with ")
							.append(AppUtils.handleStrNull(getProviderNames()));
				}
				else {
					apptInfo = new StringBuilder();
					if (appointmentDetails != null && appointmentDetails.getAdditionalInfo() != null) {
						apptInfo.append(appointmentDetails.getAdditionalInfo());
					}
				}
			}
			lastCalendarEventId = AppUtils.getLastCalendarEventId(context, contentResolver);

			String apptType = appointmentDetails.getApptType();
			// Webinars always get their own title with the member's first name, whatever onStart
			// built.
			if("W".equalsIgnoreCase(apptType)){
				eventDescription = new StringBuilder()
						.append(getString(R.string.webinar_calendar_title))
							.append(" ")
							.append(appointmentManager.getMemberFirstName(context, memberMrn))
							.append(" ")
							.append(getString(R.string.appt_with_kp));
			}
			startActivityForResult(AppUtils.addApptToNativeCalendar(getActivity(), lastCalendarEventId, eventDescription ,
				DateUtils.getApptDateTimeyyyymmddHHmmForNativeCalendar(appointmentDetails.getAppointmentDate(),appointmentDetails.getAppointmentTime()), apptLocation ,apptType,apptInfo, isProcedure) , 1);
			Analytics.getInstance().logEvent(context, "appointment_detail", "Action", "Add to Calendar");

		}
		else
		{
			ApptCalendarInfo item = appointmentManager.getAddedCalApptFromDB(context, memberMrn, apptId);

			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("content://com.android.calendar/events/" + item.getCalendarId()));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
			Analytics.getInstance().logEvent(context, "appointment_detail", "Action", "View in Calendar");
		}
		AppState.getInstance().setClickFlg(false);
	}

	/**
	 * Runs handleCAAPSLogout with the page's context and clears pendingPopBack, so a later
	 * onResume does not pop.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		AppUtils.handleCAAPSLogout(context,null);
		pendingPopBack = false;
	}

	/**
	 * message holds the additional info and tag holds the special instructions (see the call in
	 * loadData). For video visits the message goes into notes with its start in bold; for other
	 * types the instructions are shown, or hidden when both are empty.
	 */
	public final void setNotes(final String message,final String tag) {
		
		if (appointmentDetails.getApptType().equalsIgnoreCase("V")) {
			SpannableString ss=  new SpannableString(AppUtils.handleStrNull(message));
			StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
			// Bolds up to the first nine characters of the video-visit message.
			ss.setSpan(boldSpan, 0, Math.min(9, ss.length()), 0);
			notesText.setText(ss);
		}else{

			if(!AppUtils.isEmpty(message) || !AppUtils.isEmpty(tag)){	
				specialInstructionsText.setText(tag);
				specialInstructionsText.setTypeface(regularTypeface);}
			else
				specialInstructionsText.setVisibility(View.GONE);
		
		}
		notesText.setTypeface(regularTypeface);
	}
	
	/**
	 * HTML address block for the procedure email, for example "<br/><br/>100 Main
	 * St<br/><br/>Springfield, CA 90000"; empty when any surgery level is missing.
	 */
	public final String getSurgeryAddressHtml()
	{		
		return surgeryData != null && surgeryData.getFacility() != null && surgeryData.getFacility().getAddress() != null
				? "<br/><br/>" + AppUtils.handleStrNull(surgeryData.getFacility().getAddress().getAddressLine1()) + "<br/><br/>"
				+ formatCityStateZip(AppUtils.handleStrNull(surgeryData.getFacility().getAddress().getCity()),
					AppUtils.handleStrNull(surgeryData.getFacility().getAddress().getState()),
					AppUtils.handleStrNull(surgeryData.getFacility().getAddress().getZip())) : "";
	}

	/**
	 * Builds the email body on a background thread, then picks a dialog on the main thread. "Error
	 * in Webservices" shows a share error, and another non-null value other than "ERROR" shows the
	 * privacy warning whose Continue runs emailClickListener. Anything else shows a network alert.
	 */
	public final void prepareEmailShare() {
				
		new AsyncTask<String, Void, String> () {
			
			@Override
			protected String doInBackground(String... params)
			{
				return generateEmailContent();
			}
			protected void onPostExecute(String result)
			{
				AppointmentDetailFragment.this.emailContent = result;
				// With no fragment manager, no dialog is shown and only the click flag is cleared.
				if (AppointmentTimeChecker.isFragmentManagerNull(
						getActivity().getSupportFragmentManager(), context)) {
					AppState.getInstance().setClickFlg(false);
				} else {
					if (result != null
							&& result.equalsIgnoreCase("Error in Webservices")) {
						alertDialog = new AlertDialogWrapper(
								context,
								context.getString(
										R.string.alert_appt_share_error_heading),
								context.getString(
										R.string.alert_appt_share_error),
								context.getString(R.string.ok_text), dismissListener,
								null, null);
						alertDialog.showDialog();
					} else if (result != null
							&& !result.equalsIgnoreCase("ERROR")) {
						String data = new StringBuffer()
								.append(context.getString(
										R.string.email_alert_msg_part1))
								.append(" "
										+ context.getString(R.string.application_display_name)
										+ " ")
								.append(context.getString(
										R.string.email_alert_msg_part2)).toString();
						alertDialog = new AlertDialogWrapper(
								context,
								context.getString(
										R.string.privacy_warning_title), data,
								context.getString(R.string.btn_continue),
								emailClickListener, context.getString(
												R.string.close),
								dismissListener);
						alertDialog.showDialog();
					} else {
						alertDialog = new AlertDialogWrapper(
								context,
								context.getString(
										R.string.privacy_warning_title),
								context.getString(
										R.string.alert_network_error),
								context.getString(R.string.ok_text),
								dismissListener, null, null);
						alertDialog.showDialog();
					}

				}
			}
		}.execute();
	}
	
	/**
	 * Returns the HTML email body: a bold heading, then date and time, member, provider, facility,
	 * department, address, additional info and instructions, each in a styled span. It reads
	 * database values and is called from the background task in prepareEmailShare.
	 */
	public String generateEmailContent()
	{
		String orderType, apptType, description, doctorName, address;

		Long appointmentTime = DateUtils.getApptDateTimeyyyymmddHHmm(appointmentDetails.getAppointmentDate(),appointmentDetails.getAppointmentTime());
		String apptMonthtime = DateUtils.getDateWeekMonDayTime(String.valueOf(appointmentTime));
		
		String memberName = appointmentManager.getMbrFullNameByMrn(context, memberMrn);
		
		String additionalInfo = AppUtils.handleStrNull(appointmentDetails.getAdditionalInfo());
		String specialinstructions = AppUtils.handleStrNull(appointmentDetails.getInstructionsText());
		
		if(isProcedure)
		{
			orderType = new StringBuilder().append(appointmentManager.getMemberName(context, appointmentManager.getMRN(context))).
					append(context.getString(R.string.procedure_email_sub_body)).toString() ;
			apptType = AppUtils.handleStrNull(getSurgeryFacilityName());
			description = AppUtils.handleStrNull(getSurgeryDepartmentName());
			doctorName = AppUtils.handleStrNull(getProviderNames());

			// The formatted date string is cut at its last comma; procedures keep only the part
			// before it, so no time is shown.
			String apptMonthResult = apptMonthtime.substring(0, apptMonthtime.lastIndexOf(','));

			apptMonthtime = new StringBuilder().append("</span><br/><br/><span style=\"font-family:Verdana,Arial,Helvetica,sans-serif; font-size:18px; color:black;\">")
					.append(apptMonthResult).append("<br><br>").toString();
		}
		else
		{
			orderType = new StringBuilder().append(appointmentManager.getMemberName(context, appointmentManager.getMRN(context))).
					append(context.getString(R.string.appt_email_sub_body)).toString() ;
			apptType = AppUtils.handleStrNull(appointmentDetails.getFacilityName());
			description = AppUtils.handleStrNull(appointmentDetails.getFacilityDeptName());
			doctorName = AppUtils.handleStrNull(appointmentDetails.getDoctorName());

			// For appointments the part after the last comma is appended after a line break below
			// the date.
			String apptMonthResult = apptMonthtime.substring(0, apptMonthtime.lastIndexOf(','));
			String apptExtraInfo = apptMonthtime.substring(apptMonthtime.lastIndexOf(',')+1);

			apptMonthtime = new StringBuilder().append("</span><br/><br/><span style=\"font-family:Verdana,Arial,Helvetica,sans-serif; font-size:18px; color:black;\">")
					.append(apptMonthResult).append("<br><br>").append(apptExtraInfo).toString();

			// When checkIfEmpty reports true, the name is used as it is; otherwise "Provider: " is
			// put before it.
			doctorName = AppUtils.checkIfEmpty(doctorName) ? (doctorName) : "Provider: " +
					appointmentDetails.getDoctorName();
		}


		// The same rule adds the "Additional Info: " and instructions labels.
		additionalInfo = AppUtils.checkIfEmpty(additionalInfo) ? additionalInfo : "Additional Info: "+ appointmentDetails.getAdditionalInfo();
		specialinstructions = AppUtils.checkIfEmpty(specialinstructions) ? specialinstructions : context.getResources().getString(R.string.instructions) + appointmentDetails.getInstructionsText();

    	// Phone visits have no address, and their additional info is replaced by a fixed "provider
    	// will call" line.
    	if("T".equalsIgnoreCase(appointmentDetails.getApptType())){
			address = "";
    		additionalInfo = "YOUR PROVIDER WILL CALL YOU.";
    	}
    	else
    	{		
    		if(isProcedure)
        	{
        		address = AppUtils.handleStrNull(getSurgeryAddressHtml());
        	}
        	else
        	{
    			address = new StringBuilder().append("<br/><br/>").append(AppUtils.handleStrNull(appointmentDetails.getAddreesLine1()))
    		    		 .append("<br/><br/>").append(formatCityStateZip(AppUtils.handleStrNull(appointmentDetails.getAddreesCity()),AppUtils.handleStrNull(appointmentDetails.getAddreesState()),
    		    				 AppUtils.handleStrNull(appointmentDetails.getAddreesZip()))).toString();
 
        	}
    	}  	
		
    	// Spans are opened and closed in sequence, and the date part already starts with a closing
    	// span tag, which matches the heading span opened here.
    	StringBuffer emailContent = new StringBuffer()
		.append("<div> <span style=\"font-family:Verdana,Arial,Helvetica,sans-serif; font-size:14px; font-weight:bold; color:black;\">")
		.append("<b>").append(AppUtils.handleStrNull(orderType)).append("</b>")
		.append(apptMonthtime)
		.append("</span><br/><br/>")
		.append("<span style=\"font-family:Verdana,Arial,Helvetica,sans-serif; font-size:14px; color:black;\"> Member: ").append(AppUtils.handleStrNull(memberName))
		.append("<br/><br/>").append(doctorName)
		.append("</span><br/><br/>")
		.append("<span style=\"font-family:Verdana,Arial,Helvetica,sans-serif; font-size:14px; color:black;\">")
		.append(apptType)
		.append("</span><br/><br/>")
		.append("<span style=\"font-family:Verdana,Arial,Helvetica,sans-serif; font-size:14px; color:black;\">")
		.append(description)
		.append("</span>")
		.append("<span style=\"font-family:Verdana,Arial,Helvetica,sans-serif; font-size:14px; color:black;\">")
		.append(address)
		.append("</span>")
		.append("<br/><br/>")
		.append("<span style=\"font-family:Verdana,Arial,Helvetica,sans-serif; font-size:14px; color:black;\">")
		.append(additionalInfo)
		.append("<br/><br/>").append(specialinstructions);

		return emailContent.toString();
	}

	/**
	 * Returns "" rather than null when there is no surgery data or facility, so it can be
	 * concatenated directly.
	 */
	public final String getSurgeryFacilityName()
	{	
		return surgeryData!=null && surgeryData.getFacility()!=null ? AppUtils.handleStrNull(surgeryData.getFacility().getFacilityName()):"";
	}
	
	public final String getSurgeryDepartmentName()
	{	
		return surgeryData!=null && surgeryData.getFacility()!=null ? AppUtils.handleStrNull(surgeryData.getFacility().getDepartmentName()):"";
	}
	
	/**
	 * Joins provider display names with ", "; for example "Dr. A" and "Dr. B" give "Dr. A, Dr. B".
	 * A null name becomes an empty entry, and the result is trimmed and empty when there are no
	 * providers.
	 */
	public final String getProviderNames(){
		StringBuilder doctorNameSB = new StringBuilder();
		if(surgeryData != null && surgeryData.getProviders() != null)
		{
			List<Providers> providers = surgeryData.getProviders();
			doctorNameSB = new StringBuilder();
			for(int i =0; i < providers.size();i++)
			{
				doctorNameSB.append(AppUtils.handleStrNull(providers.get(i).getDisplayName()));
				if(i < (providers.size()-1))
					doctorNameSB.append(", ");
			}
		}
		return doctorNameSB.toString().trim();
	}
	
	/**
	 * Example: "Springfield", "CA", "90000" give "Springfield, CA 90000". With only a city,
	 * "Springfield, " ends with a comma after trimming, so its last two characters are cut to give
	 * "Springfield".
	 */
	public final String formatCityStateZip(final String city, final String state,final String zip)
	{
		StringBuilder sb = new StringBuilder();
		if(!AppUtils.isEmpty(city))
		{
			sb.append(city);
			sb.append(", ");
		}
		if(!AppUtils.isEmpty(state))
		{
			sb.append(state);
			sb.append(" ");
		}
		if(!AppUtils.isEmpty(zip))
		{
			sb.append(zip);
		}
		String address = sb.toString();
		if(address.trim().endsWith(","))
			address = address.substring(0,sb.length()-2);
		return address;
	}
	
	/**
	 * Example: "Clinic" and "100 Main St" give "Clinic, \n100 Main St". With no address, "Clinic,
	 * " loses its trailing ", " and becomes "Clinic". With no name, only the address is returned.
	 */
	public final String formatNameAndAddress(final String facilityName, final String address)
	{
		StringBuilder addrs = new StringBuilder();
		if(!AppUtils.isEmpty(facilityName))
		{
		addrs.append(facilityName);
		addrs.append(", ");
		if(address!=null && address.length()>0)
		addrs.append("\n");
		}
		if(address!=null && address.length()>0)
		{
			addrs.append(address);
		}
		
		String addressString = addrs.toString();
		if(addressString.trim().endsWith(","))
			addressString = addressString.substring(0,addressString.length()-2);
		return addressString;
	}

	/**
	 * Tapping a marker's info window just closes it.
	 */
	@Override
	public void onInfoWindowClick(final Marker marker) {
			marker.hideInfoWindow();
	}
	
	/**
	 * Returning false keeps the map's default marker behaviour, which centers the marker and shows
	 * its info window.
	 */
	@Override
	public boolean onMarkerClick(final Marker marker) {
	   return false;
	}

	/**
	 * Part of the facade's listener contract; this page shows no download progress, so the value
	 * is ignored.
	 */
	@Override
	public void updateMaxProgress(final int maxValue) {
		
	}
	
	/**
	 * Consumes the AppState flag for the questionnaire view first, then refreshes when returning
	 * from it. A pop that was deferred while the app was hidden is completed here.
	 */
	@Override
	public void onResume() {
		super.onResume();

		if (AppState.getInstance().isECILaunched()) {
			AppState.getInstance().setECILaunched(false);
			returnedFromEci = true;
		}

		if (returnedFromEci) {
			refreshIfNetworkAvailable();
		}

		if (AppState.getInstance().isAppVisible() && pendingPopBack && getActivity().getSupportFragmentManager() != null) {
			getActivity().getSupportFragmentManager().popBackStack();
		}
	}

	/**
	 * Marks returnedFromEci before opening the questionnaire page, so onResume refreshes when the
	 * user comes back. The URL comes from the "kpQuestionnaireUrl" profile key.
	 */
	@Override
	public void onViewQuestionnaireItemClick(int pos) {
		returnedFromEci = true;
        AppState.getInstance().setEnableJavaScript(5);
		Analytics.getInstance().logEvent(context, "questionnaire", "Source", "Appointment");
		AppUtils.launchAEMPageInAppWebView(context,hostActivity, context.getString(R.string.email_quest),
				AppUtils.getKeyValueFromConFigMapAppProfile("kpQuestionnaireUrl"), memberMrn,true);
	}

	/**
	 * Starts TransparentFrameActivity with request code 0 as an overlay during the refresh;
	 * onDBEventComplete finishes it with finishActivity(0). The downloads run on a worker thread
	 * and report back through onDBEventComplete.
	 */
	public void refreshReferral() {
		AppState.getInstance().setAppointmentRefreshStatusFlg(false);
		handler = new Handler();
		hostActivity.startActivityForResult(new Intent(hostActivity, TransparentFrameActivity.class), 0);
		new Thread(new Runnable() {
			public void run() {
				if (AppUtils.isNetworkAvailable(getActivity())) {
					AppState.getInstance().setNeedReferralsReqInAppt(false);
					// Set before the downloads so that the first completion callback runs the
					// confirm step.
					awaitingConfirm = true;
					appointmentManager.registerDownloadEvent(context);
					appointmentManager.downloadReferrals(context, AppointmentDetailFragment.this);
					appointmentManager.refreshApiWithApiManager(context, AppointmentDetailFragment.this, 235, true);
				}
			}
		}).start();
	}

	/**
	 * Records that the detail was opened from this screen, then passes the tapped position and the
	 * list shown by the adapter.
	 */
	@Override
	public void onIfydCardItemClick(int pos) {
        AppState.getInstance().setFromApptDetail(true);
		AppUtils.launchIFYDDetail(context,pos,questionnaireList);
	}

	/**
	 * Procedures hide the single-doctor card and the time line and add one row per provider
	 * instead; appointments show both.
	 */
	public final void updateDoctorLayout(final boolean isProcedure)
	{
		if (isProcedure) {
			doctorLayout.setVisibility(View.GONE);
			timeText.setVisibility(View.GONE);
			if (surgeryData != null && surgeryData.getProviders() != null) {

				addProviderViews(surgeryData.getProviders());

			}
		} else {
			doctorLayout.setVisibility(View.VISIBLE);
			timeText.setVisibility(View.VISIBLE);

		}
	}

	/**
	 * Adds a row to providersLayout for each provider that has a display name. Each row holds a
	 * 40dp icon or photo and a column with name, specialty and a home page link. Rows are added
	 * without clearing earlier ones.
	 */
	public final void addProviderViews(List<Providers> providers)
	{
		for(int i=0;i<providers.size();i++)
		{
			if(providers.get(i).getDisplayName() != null) {
				LinearLayout parentLayout = new LinearLayout(context);
				LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				parentLayout.setPadding(0, 0, 0, AppUtils.convertToDp(15,context));
				parentLayout.setLayoutParams(parentParam);

				ImageView doctorIcon = new ImageView(context);
				LinearLayout.LayoutParams doctorIconParams = new LinearLayout.LayoutParams(AppUtils.convertToDp(40,context), AppUtils.convertToDp(40,context));
				doctorIconParams.setMargins(0, 0, AppUtils.convertToDp(20,context), 0);
				doctorIcon.setBackgroundResource(R.drawable.nav_doctors);
				doctorIcon.setLayoutParams(doctorIconParams);
				parentLayout.addView(doctorIcon);

				CircularImage circularImage = new CircularImage(context);
				circularImage.setLayoutParams(doctorIconParams);
				parentLayout.addView(circularImage);

				// With a photo URL the circular image loads it, with the doctor drawable while
				// loading; otherwise the plain icon is shown.
				if (!AppUtils.isEmpty(providers.get(i).getPhoto())) {
					doctorIcon.setVisibility(View.GONE);
					circularImage.setVisibility(View.VISIBLE);
					ImageLoaderManager imgManager = ImageLoaderManager.getInstance(context);
					ImageLoader imageLoader = imgManager.getImageLoader();
					circularImage.setDefaultImageResId(R.drawable.doctor);
					circularImage.setImageUrl(providers.get(i).getPhoto(), imageLoader);
				} else {
					circularImage.setVisibility(View.GONE);
					doctorIcon.setVisibility(View.VISIBLE);
				}

				LinearLayout childLayout = new LinearLayout(context);
				LinearLayout.LayoutParams childParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				childLayout.setOrientation(LinearLayout.VERTICAL);
				childLayout.setLayoutParams(childParam);

				TextView doctorNameTxt = new TextView(context);
				LinearLayout.LayoutParams textParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				doctorNameTxt.setLayoutParams(textParam);
				doctorNameTxt.setText(providers.get(i).getDisplayName());
				doctorNameTxt.setTypeface(boldTypeface, Typeface.BOLD);
				doctorNameTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0F);
				doctorNameTxt.setTextColor(ContextCompat.getColor(context, R.color.group2_header));
				childLayout.addView(doctorNameTxt);

				TextView doctorSpecialityTxt = new TextView(context);
				doctorSpecialityTxt.setLayoutParams(textParam);
				doctorSpecialityTxt.setText(AppUtils.handleStrNull(providers.get(i).getDisplaySpecialty()));
				doctorSpecialityTxt.setTypeface(regularTypeface);
				doctorSpecialityTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0F);
				doctorSpecialityTxt.setTextColor(ContextCompat.getColor(context, R.color.group2_header));
				childLayout.addView(doctorSpecialityTxt);

				TextView viewDoctorHomePageTxt = new TextView(context);
				viewDoctorHomePageTxt.setLayoutParams(textParam);
				viewDoctorHomePageTxt.setText(context.getString(R.string.view_home_page));
				viewDoctorHomePageTxt.setTypeface(regularTypeface);
				viewDoctorHomePageTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0F);
				viewDoctorHomePageTxt.setTextColor(ContextCompat.getColor(context, R.color.blue_lp));
				childLayout.addView(viewDoctorHomePageTxt);
				viewDoctorHomePageTxt.setVisibility(!AppUtils.isEmpty(providers.get(i).getHomePageUrl()) ? View.VISIBLE : View.GONE);

				// The URL travels in the view tag that providerClickListener reads; rows without a
				// URL are not clickable and hide the link text.
				childLayout.setClickable(!AppUtils.isEmpty(providers.get(i).getHomePageUrl()));
				childLayout.setTag(providers.get(i).getHomePageUrl());
				childLayout.setOnClickListener(providerClickListener);

				parentLayout.addView(childLayout);

				providersLayout.addView(parentLayout);

			}
		}
	}

	/**
	 * When the appointment has assets, questionnaires and IFYD cards are loaded together, filtered
	 * by the appointment date and time; otherwise only questionnaires. The list then replaces the
	 * recycler's adapter, and this fragment receives item clicks.
	 */
	public final void loadQuestionnaires(String appointmentId, String mrn, int isShowCheckInBtn, String apptDate, String apptTime) {
		if(appointmentManager.getCountOFAssestOnApptId(context,appointmentId)>0) {
			String dateInput = DateUtils.getDateTimeyyyymmddHHmm(apptDate,apptTime);
			questionnaireList = AppointmentQueries.getInstance(getActivity()).getQuestionnaireAndIFYDList(appointmentId, mrn, isShowCheckInBtn, dateInput);
		}
		else {
			questionnaireList = AppointmentQueries.getInstance(getActivity()).getQuestionnaireList(appointmentId, mrn, isShowCheckInBtn);
		}
		questionnaireAdapter = new QuestionnaireAdapter(context,questionnaireList,isShowCheckInBtn,memberMrn, appointmentDetails.getEpicApptId(),this, this);
		questionnaireRecycler.setHasFixedSize(true);
		LinearLayoutManager layoutManager = new LinearLayoutManager(context);
		questionnaireRecycler.setLayoutManager(layoutManager);
		questionnaireRecycler.setAdapter(questionnaireAdapter);
		// An empty list hides the recycler and its divider. Otherwise the button container, the
		// recycler and its divider are shown.
		if(questionnaireList.isEmpty()) {
			questionnaireRecycler.setVisibility(View.GONE);
			buttonDivider.setVisibility(View.GONE);
		}
		else {
			buttonContainer.setVisibility(View.VISIBLE);
			questionnaireRecycler.setVisibility(View.VISIBLE);
			buttonDivider.setVisibility(View.VISIBLE);
		}
	}

}
