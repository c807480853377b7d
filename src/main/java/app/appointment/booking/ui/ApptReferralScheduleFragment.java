/*
 * Shows the open appointment slots for one referral, grouped by facility in an expandable list,
 * and lets the member filter them, load more for one facility, or open a slot for confirmation.
 * When no earlier result is held, onCreateView calls initSession, whose reply reaches
 * handleRepsonse; status 0 or 4 starts searchApptsWithContext, and the ReferralScheduleTask reply
 * goes through handleScheduleResponse and handleApptsResponse into bindAppointmentList. The flags
 * loadingMore and expandFirstGroup, plus selectedGroupIndex, carry each request's intent to the
 * bind step, and the AppState click flag blocks a second request until a reply is handled. Leaving
 * by the dismiss icon or destroying the view posts a terminate-search call and, when slots were
 * shown, a booking audit.
 */
package app.appointment.booking.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.appointment.state.AppState;
import app.appointment.state.ServiceUrls;
import app.data.facade.DataServiceFacade;
import app.data.facade.ErrorMapper;
import app.net.task.AuditTrackingTask;
import app.net.task.ContextRequestTask;
import app.net.task.InitSessionTask;
import app.net.task.ReferralScheduleTask;
import app.common.util.AlertDialogWrapper;
import app.common.util.AppUtils;
import app.common.util.AppointmentHelper;
import app.common.util.AppointmentTimeChecker;
import app.common.util.AuditTrackingJsonBuilder;
import app.common.util.BlueClickableSpan;
import app.common.util.DateUtils;
import app.common.util.Logger;
import app.common.util.PermissionUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.model.ApptSpecialityReferralData;
import org.kp.tpmg.preventivecare.alpha.model.ApptSpecialityReferralScheduleData;
import org.kp.tpmg.preventivecare.alpha.model.KPError;
import org.kp.tpmg.preventivecare.alpha.model.json.AvailableApptBookingDTO;
import org.kp.tpmg.preventivecare.alpha.model.json.AvailableApptRmndDTO;
import org.kp.tpmg.preventivecare.alpha.model.json.AvailableApptsReferralRescheduleJson;
import org.kp.tpmg.preventivecare.alpha.model.json.AvailableApptsReferralRescheduleSeeNextJson;
import org.kp.tpmg.preventivecare.alpha.model.json.AvailableApptsRescheduleReferralParamsJson;
import org.kp.tpmg.preventivecare.alpha.model.json.AvailableApptsRescheduleReferralParamsSeeNextJson;
import org.kp.tpmg.preventivecare.alpha.model.json.BookApptAvailableApptsRespJson;
import org.kp.tpmg.preventivecare.alpha.model.json.InitApptServerResponse;
import org.kp.tpmg.preventivecare.alpha.model.json.InitBookApptJson;
import org.kp.tpmg.preventivecare.alpha.model.json.InitBookApptParamsJson;
import org.kp.tpmg.preventivecare.alpha.model.json.ReferralStateHolder;

public class ApptReferralScheduleFragment extends Fragment implements InitSessionTask.InitSessionListener, ReferralScheduleTask.ReferralScheduleListener, ReferralScheduleAdapter.ItemClickListener, SearchFilterFragment.SearchFilterListener {

    public String mrn;
    public Handler handler;
    public String serviceGroupId, contextId;
    public ExpandableListView apptListView;
    public ReferralScheduleAdapter apptAdapter;
    /**
     * Maps facility name to that facility's slots; the LinkedHashMap keeps insertion order, so
     * group position N in the adapter matches facilityNames index N.
     */
    public Map<String, List<AvailableApptBookingDTO>> groupedAppts = null;
    /**
     * Distinct facility names in first-seen order from bookedAppts; set to null before each fresh
     * search so bindAppointmentList rebuilds it.
     */
    public List<String> facilityNames = null;
    public RelativeLayout footerLayout;
    public Activity hostActivity;
    public TextView needHelpText;
    public TextView errorMessageView;
    public ProgressBar progressBar;
    public AlertDialogWrapper dialog;
    public ImageView dismissImage, footerCallIcon ;
    public String referralRequestId;
    public FragmentManager fragmentManager;
    public Context appContext;
    public String rbkPhoneNumber;
    public FragmentTransaction transaction;
    public Bundle arguments;
    /**
     * Key of the single group that bindAppointmentList replaces after a per-facility load-more
     * reply.
     */
    public String selectedFacName = null;
    /**
     * Copy of the notify flag last passed to buildAvailApptsParams; openApptDetail forwards it as
     * "appts_isNext".
     */
    public String seeNextFlag;
    public String facilityId;
    public String facilityFullName;
    public Window window;
    public Typeface typeface;
    public TextView titleText;
    /**
     * Group that bindAppointmentList expands when expandFirstGroup is set; a fresh bind resets it
     * to 0 or to the group matching facilityId.
     */
    public int selectedGroupIndex;
    /**
     * True from a per-facility load-more request until its bind; it decides whether a reply goes
     * into bookedAppts or nextAppts, and which of them filterApptsByFacility reads.
     */
    public boolean loadingMore = false;
    /**
     * Set by load-more and filter requests; makes the bind expand selectedGroupIndex, and makes
     * dismissListener keep the screen open instead of finishing the activity.
     */
    public boolean expandFirstGroup = false;
    public View rootView;
    public String apptDate;
    public String weekdayFilter;
    public String notifyFlag;
    public Fragment bookingFragment;
    public String timeOfDayFilter;
    /**
     * Result of the last full search; when it is already set as onCreateView runs again, the list
     * is rebound from it with no new session.
     */
    public BookApptAvailableApptsRespJson bookedAppts;
    /**
     * Result of the last per-facility load-more request; only one facility's group is rebuilt from
     * it.
     */
    public BookApptAvailableApptsRespJson nextAppts;
    public RelativeLayout visitTypeLayout;
    public ImageView visitTypeIcon ;
    public TextView visitTypeText;
    /**
     * When true, onDestroyView posts the terminate-search call; it is cleared when the user leaves
     * via the dismiss icon (which posts the call itself) or opens a slot's detail.
     */
    public boolean terminateOnDestroy = true;
    public DataServiceFacade apptRepository;
    public String preferenceFlag;
    public ApptSpecialityReferralScheduleData scheduleData;
    public CardView cardLayout;
    public ReferralStateHolder stateHolder;
    /**
     * Ensures the snackbar appears at most once per fragment instance, however many results
     * arrive.
     */
    public boolean snackbarShown = false;
    /**
     * Last slot the adapter reported a click on; onSearchFilterDataSet and the reminder-text
     * methods read it, so they need a prior click.
     */
    public AvailableApptBookingDTO selectedAppt;
    /**
     * Stays -1 until filterApptsByFacility counts preference-matched slots; passed on to each new
     * adapter.
     */
    public int matchedCount = -1;

    public ApptReferralScheduleFragment() {

    }

    /**
     * Shared OK/Cancel handler for the error and network dialogs on this screen.
     */
    public final DialogInterface.OnClickListener dismissListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            // The follow-up runs only when AppointmentTimeChecker.isFragmentManagerNull returns
            // false for the activity's fragment manager.
            if (!(AppointmentTimeChecker.isFragmentManagerNull(getActivity().getSupportFragmentManager(), appContext))) {
                // With no load-more or filter request in flight, dismissing leaves the screen by
                // finishing the host activity; otherwise the flag is cleared and only the spinner
                // is hidden, so the list already shown stays usable.
                if (!expandFirstGroup)
                    getActivity().finish();
                else {
                    expandFirstGroup = false;
                    progressBar.setVisibility(View.GONE);
                }
            }
        }
    };

    /**
     * Asks the server to end the current search context; AppUtils.prepareTerminateSearchUrl fills
     * params and returns the URL. The call is skipped with no network and its reply is not read
     * here.
     */
    public final void postTerminateSearch(){
        Map<String, String> params = new HashMap<>();
        Map<String, String> headers = new HashMap<>();

        if(AppUtils.isNetworkAvailable(appContext))
            new ContextRequestTask(appContext, AppUtils.prepareTerminateSearchUrl(appContext, params, headers, mrn, apptRepository, stateHolder, null, scheduleData, serviceGroupId, contextId, null), "POST", params, AppUtils.buildGuidSsoSesionHeaders(apptRepository.getSsoSessionId(appContext), apptRepository.getGuid(appContext))).execute();

    }

    /**
     * Posts a "no appointments" audit event built by buildNoApptsAuditParams; its reply is not
     * read here.
     */
    public final void postNoApptsAudit() {
        Map<String, String> params = new HashMap<>();
        Map<String, String> headers = new HashMap<>();

        new AuditTrackingTask(appContext, buildNoApptsAuditParams(params, headers), "POST", params, AppUtils.buildGuidSsoSesionHeaders(apptRepository.getSsoSessionId(appContext), apptRepository.getGuid(appContext))).execute();
    }

    /**
     * Posts the audit that slots were offered but none was confirmed; callers only invoke it when
     * bookedAppts holds at least one slot.
     */
    public final void postBookingAudit() {
        Map<String, String> params = new HashMap<>();
        Map<String, String> headers = new HashMap<>();

        new AuditTrackingTask(appContext, buildNonConfirmAuditParams(params, headers), "POST", params, AppUtils.buildGuidSsoSesionHeaders(apptRepository.getSsoSessionId(appContext), apptRepository.getGuid(appContext))).execute();

    }

    /**
     * First network step of the screen; its reply arrives in onInitResponseReceived on this
     * fragment.
     */
    public final void initSession() {
        Map<String, String> params = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        new InitSessionTask(buildInitBookParams(params, headers), "POST", params, AppUtils.buildGuidSsoSesionHeaders(apptRepository.getSsoSessionId(appContext), apptRepository.getGuid(appContext)), appContext, this).execute();
    }

    /**
     * Fills params for the init-session call and returns its URL. If Jackson fails to serialize
     * the request object, json stays null and "dataInput" is stored as null.
     */
    public final String buildInitBookParams(Map<String, String> params, Map<String, String> headers) {

        String json = null;
        // targetMrn is the referral member's MRN from the arguments, while "mrn" below comes from
        // the repository.
        String targetMrn = mrn;
        InitBookApptJson obj = new InitBookApptJson();
        InitBookApptParamsJson paramsObj = new InitBookApptParamsJson("ANY", "", "Y");
        obj.setParams(paramsObj);

        try {
            ObjectMapper mapper = new ObjectMapper();
            //Object to JSON in String
            json = mapper.writeValueAsString(obj);
        } catch (JsonProcessingException e) {
            Logger.exception(e.getMessage());
        }
        params.putAll(AppUtils.getBaseParams());
        params.put("deviceId", AppUtils.getDeviceId(appContext));
        params.put("targetMrn", targetMrn);
        params.put("mrn", apptRepository.getMRN(appContext));
        params.put("token", apptRepository.getToken(appContext));
        params.put("dataInput", json);
        // The state holder is built with flag "N" here and for the first search; "Y" is used when
        // a facility id is given and when handing off to the confirm fragment.
        params.put("stateHolder", AppUtils.getStateHolderForScheduleAppts("N", stateHolder, bookedAppts));
        params.put("referral", AppUtils.getReferralDataForScheduleAppts(scheduleData, false));
        headers.putAll(AppUtils.buildGuidSsoSesionHeaders(apptRepository.getSsoSessionId(appContext), apptRepository.getGuid(appContext)));

        return ServiceUrls.getInitBookApptSessionUrlUpdated();
    }

    /**
     * Build Non Confirm Audit Param
     */
    public final String buildNonConfirmAuditParams(Map<String, String> params, Map<String, String> headers){
        // Collects the base params, token and device id, then a dataInput JSON naming the referral
        // and the first slot per facility.
        params.putAll(AppUtils.getBaseParams());
        params.put("token", apptRepository.getToken(appContext));
        params.put("deviceId", AppUtils.getDeviceId(appContext));

        // Read from the same argument key that onCreateView stores in referralRequestId.
        String referralReqId = arguments.getString("referralrequestid");
        JSONObject dataInputJsonObj = new JSONObject();
        JSONArray firstApptJsonArr = new JSONArray();
        // Used only to skip facilities already listed; the JSON array is the real output.
        Map<String, String> facilities = new HashMap<>();

        try {
            dataInputJsonObj.put("referralId", referralRequestId);

            // Keeps one entry per facility, the first slot seen in response order: slots (X,
            // day1), (X, day2), (Y, day3) give [{X, day1}, {Y, day3}], each date passed through
            // DateUtils.getReferralInitDate. Requires bookedAppts to be non-null.
            for(int i = 0; i < bookedAppts.getAppts().size(); i++) {
                if (!facilities.containsKey(bookedAppts.getAppts().get(i).getFacName())) {
                    facilities.put(bookedAppts.getAppts().get(i).getFacName(), DateUtils.getReferralInitDate(bookedAppts.getAppts().get(i).getApptDate()));

                    JSONObject jsonItem = new JSONObject();
                    jsonItem.put("facNm", bookedAppts.getAppts().get(i).getFacName());
                    jsonItem.put("apptDt", DateUtils.getReferralInitDate(bookedAppts.getAppts().get(i).getApptDate()));

                    firstApptJsonArr.put(jsonItem);
                }
            }

            dataInputJsonObj.put("firstAppt", firstApptJsonArr);

        } catch (JSONException e) {
            Logger.exception(e.getMessage());
        }

        params.put("dataInput", AuditTrackingJsonBuilder.prepareJsonDataForeConsultAuditTrackingForNonConfirm(referralReqId, dataInputJsonObj.toString(), arguments.getString("member_id"), arguments.getString("primary_member_id"),
                "Bookings_initiated_but_not_confirmed", "Referral + Schedule Appointment", referralReqId));

        headers.putAll(AppUtils.buildGuidSsoSesionHeaders(apptRepository.getSsoSessionId(appContext), apptRepository.getGuid(appContext)));

        return ServiceUrls.getAuditTrackerUrl();
    }

    /**
     * Build No Appt Audit Param
     */
    public final String buildNoApptsAuditParams(Map<String, String> params, Map<String, String> headers) {
        // Requires a serializable "referralObject" in the arguments; without it passedObject is
        // null and the getter calls below throw a NullPointerException.
        ApptSpecialityReferralData passedObject = (ApptSpecialityReferralData) arguments.getSerializable("referralObject");

        params.putAll(AppUtils.getBaseParams());
        params.put("token", apptRepository.getToken(appContext));
        params.put("deviceId", AppUtils.getDeviceId(appContext));

        // The id is wrapped between literal plus signs: an id "R1" yields "Referral +R1+ :No
        // appointments page".
        String eventDesc = "Referral +" + referralRequestId + "+ :No appointments page";

        params.put("dataInput", AuditTrackingJsonBuilder.prepareJsonDataForeConsultAuditTracking(referralRequestId,
                passedObject.getProviderFacilityFullName(),
                passedObject.getProviderSpecialtyAreaName(), passedObject.getReferralSpecialityAreaName(), arguments.getString("member_id"),
                arguments.getString("primary_member_id"), "Bookings_initiated_but_not_confirmed", eventDesc, null));

        headers.putAll(AppUtils.buildGuidSsoSesionHeaders(apptRepository.getSsoSessionId(appContext), apptRepository.getGuid(appContext)));

        return ServiceUrls.getAuditTrackerUrl();
    }

    /**
     * The task replies asynchronously, so the reply is dropped once the host activity is gone or
     * finishing.
     */
    @Override
    public void onInitResponseReceived(String initJsonResponse) {
        Logger.info("Init Session Response is : " + initJsonResponse);
        if (hostActivity != null && !hostActivity.isFinishing())
            handleRepsonse(initJsonResponse);
    }

    /**
     * Routes the init-session reply by status code. An empty or null body shows the generic server
     * error, whose OK finishes the activity unless expandFirstGroup is set.
     */
    public final void handleRepsonse(String initJsonResponse) {
        if (initJsonResponse == null || initJsonResponse.isEmpty()) {
            hideProgress();
            dialog = new AlertDialogWrapper(appContext, appContext.getString(R.string.server_error_title),
                    appContext.getString(R.string.reschedule_alert_msg_wifi_airplane_mode_off),
                    appContext.getString(R.string.ok_text),
                    dismissListener, null, null);
            dialog.showDialog();
            return;
        }

        InitApptServerResponse response = apptRepository.parseInitApptJsonResponse(appContext, initJsonResponse);
        switch (response.getStatusCode()) {
            // Codes 0 and 4 both continue: the spinner stays up because the search request follows
            // at once.
            case 0:
            case 4:
                serviceGroupId = response.getServiceGroupId();
                contextId = response.getContextId();
                // The ids are saved to fields first because every later request (load-more,
                // filter, terminate) reuses them.
                searchApptsWithContext(serviceGroupId, contextId);
                Logger.info("Init Session Response status code is " + response.getStatusCode());
                break;
            // Unlike 105 and 400, this code offers no retry; its dialog only has OK.
            case 20:
                showErrorStatus20Dialog();
                break;
            // Shows the inline no-slots text instead of a dialog.
            case 130:
                hideProgress();
                showNoApptsMessage(appContext.getString(R.string.appointment_slot_empty));
                break;
            case 105:
                hideProgress();
                showErrorDialogWithRetry(appContext.getString(R.string.referral_error_105));
                break;
            case 125:
                showSignOffDialog();
                break;
            case 400:
                hideProgress();
                showErrorDialogWithRetry(appContext.getString(R.string.session_timedout_alert_msg));
                break;
            default:
                hideProgress();
                dialog = new AlertDialogWrapper(appContext, appContext.getString(R.string.server_error_title),
                        appContext.getString(R.string.reschedule_alert_msg_wifi_airplane_mode_off),
                        appContext.getString(R.string.ok_text),
                        dismissListener, null, null);
                dialog.showDialog();
                break;
        }
    }

    /**
     * Hides the spinner, then shows a title-less dialog whose OK goes through dismissListener.
     */
    public final void showErrorStatus20Dialog() {

        hideProgress();
        if (!(AppointmentTimeChecker.isFragmentManagerNull(getActivity().getSupportFragmentManager(), appContext))) {
            dialog = new AlertDialogWrapper(appContext, "", appContext.getString(R.string.error_status_20),
                    appContext.getString(R.string.ok_text),
                    dismissListener, null, null);
            dialog.showDialog();
        }

    }

    /**
     * Cancel goes through dismissListener; Retry restarts from initSession, so a new session and a
     * fresh full search run, not a repeat of the last request.
     */
    public final void showErrorDialogWithRetry(String message) {
        dialog = new AlertDialogWrapper(appContext, getString(R.string.error_title), message, getString(R.string.cancel_text), dismissListener,
                getString(R.string.btn_txt_retry), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                dialogInterface.dismiss();
                // Connectivity is checked again at the moment of retry, not when the dialog was
                // built.
                if (AppUtils.isNetworkAvailable(appContext)) {
                    initSession();

                } else {
                    dialog = new AlertDialogWrapper(appContext, "Network Error", appContext.getString(R.string.alert_network_error),
                            appContext.getString(R.string.ok_text),
                            dismissListener, null, null);
                    dialog.showDialog();
                }
            }
        });
        if (dialog != null && !dialog.isShowing())
            dialog.showDialog();
    }

    /**
     * Called from onAttach so the async callbacks can test hostActivity.isFinishing without
     * calling getActivity.
     */
    public final void captureActivity() {
        hostActivity = getActivity();
    }

    /**
     * Used on the init path: it hides the spinner before asking the member to sign off; OK
     * dismisses and calls apptRepository.signOff.
     */
    public final void showSignOffDialog() {
        hideProgress();
        ErrorMapper errorMapper = new ErrorMapper();
        KPError kpError = errorMapper.getErrorDetails(125);

        dialog = new AlertDialogWrapper(appContext, kpError.getTitle(), kpError.getMessage(), getString(R.string.ok_text), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (!(AppointmentTimeChecker.isFragmentManagerNull(getActivity().getSupportFragmentManager(), appContext))) {
                    dialog.dismiss();
                    apptRepository.signOff(getActivity());
                }
            }
        }, null, null);
        dialog.showDialog();
    }

    /**
     * Same sign-off dialog without hiding the spinner; on the schedule path handleScheduleResponse
     * has already hidden it.
     */
    public final void showSignOffPrompt() {
        ErrorMapper errorMapper = new ErrorMapper();
        KPError kpError = errorMapper.getErrorDetails(125);

        dialog = new AlertDialogWrapper(appContext, kpError.getTitle(), kpError.getMessage(), getString(R.string.ok_text), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                if (!(AppointmentTimeChecker.isFragmentManagerNull(getActivity().getSupportFragmentManager(), appContext))) {
                    dialog.dismiss();
                    apptRepository.signOff(getActivity());
                }

            }
        }, null, null);
        dialog.showDialog();
    }

    /**
     * Replaces the list and footer with an inline message containing a tappable phone number.
     */
    public final void showNoApptsMessage(String message) {
        String dialogMessage;
        // With a rebook number, the appointment_slot_empty text has its login_phone_number
        // substring swapped for the formatted rebook number; without one,
        // appointment_slot_empty_message is used.
        if (rbkPhoneNumber != null && rbkPhoneNumber.length() > 0) {
            dialogMessage = appContext.getString(R.string.appointment_slot_empty)
                    .replace(appContext.getResources().getString(R.string.login_phone_number), AppUtils.formatPhoneNumber(rbkPhoneNumber));
        } else {
            dialogMessage = appContext.getString(R.string.appointment_slot_empty_message);
        }
        errorMessageView.setVisibility(View.VISIBLE);
        footerLayout.setVisibility(View.GONE);
        errorMessageView.setText(dialogMessage);
        apptListView.setVisibility(View.GONE);

        // Equality holds only when the swap left the template unchanged; then the span covers the
        // login_phone_number text and dials a fixed literal, else it covers the formatted rebook
        // number and dials rbkPhoneNumber.
        if(dialogMessage.equals(getString(R.string.appointment_slot_empty))){
            AppUtils.clickableText(errorMessageView, appContext.getResources().getString(R.string.login_phone_number), new BlueClickableSpan.BlueSpanClickListener() {
                @Override
                public void onClick() {

                    // The number is saved in AppState before the permission check and cleared only
                    // when permission is already granted, so it stays pending when it is not.
                    AppState.getInstance().pendingCallNumber = "8005550199";
                    if (PermissionUtils.checkCallPermission(appContext)) {
                        AppState.getInstance().pendingCallNumber = null;
                        if (isCallOptionAvailable(appContext)) {
                            Intent callIntent = new Intent(Intent.ACTION_CALL,
                                    Uri.parse("tel:" + "8005550199"));
                            // Fragment.startActivity throws IllegalStateException when the
                            // fragment is not attached; the call is then retried on the context,
                            // on KitKat and later.
                            try {
                                startActivity(callIntent);
                            } catch (IllegalStateException ise) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                    appContext.startActivity(callIntent);
                                }
                            } catch (Exception exception) {
                                Logger.exception("Can't load the view");
                            }
                        }
                    }
                }
            });
        }else {
            String phoneNumber = AppUtils.formatPhoneNumber(rbkPhoneNumber);
            AppUtils.clickableText(errorMessageView, phoneNumber, new BlueClickableSpan.BlueSpanClickListener() {
                @Override
                public void onClick() {

                    AppState.getInstance().pendingCallNumber = rbkPhoneNumber;
                    if (PermissionUtils.checkCallPermission(appContext)) {
                        AppState.getInstance().pendingCallNumber = null;
                        if (isCallOptionAvailable(appContext)) {
                            Intent callIntent = new Intent(Intent.ACTION_CALL,
                                    Uri.parse("tel:" + rbkPhoneNumber));
                            try {
                                startActivity(callIntent);
                            } catch (IllegalStateException ise) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                    appContext.startActivity(callIntent);
                                }
                            } catch (Exception exception) {
                                Logger.exception("Can't load the view");
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Hides the spinner by posting to handler, so it can be called from any callback; handler is
     * created in onActivityCreated, so it must not be used before that has run once.
     */
    public final void hideProgress() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (progressBar != null)
                    progressBar.setVisibility(View.GONE);
            }
        });

    }

    /**
     * initialize UI
     */
    public final void initUI() {
        // Looked up again here though onCreateView also assigns it; both reads give the same view.
        progressBar = (ProgressBar) rootView.findViewById(R.id.termsandcondition_progressBar);
        // On Lollipop and later the status bar is drawn opaque in the referral theme colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window = getActivity().getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(appContext, R.color.colorPrimaryDark_appt_referral));
        }
        titleText.setTypeface(typeface);
        // Marks in the shared AppState that this screen's UI has been set up.
        AppState.getInstance().referralScheduleUiInitialized = true;
        dismissImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Cleared before the back press so the onDestroyView it triggers does not post the
                // terminate call and audit a second time.
                terminateOnDestroy = false;
                postTerminateSearch();
                // Terminate the search, reset its stored parameters, leave, then reset the filter
                // days; the booking audit is posted only when slots were offered.
                AppState.getInstance().setTriggerTerminateSearch(false);
                AppUtils.resetParametersForTerminateSearch();
                getActivity().onBackPressed();
                AppState.getInstance().resetSearchFilterDays();
                if(bookedAppts != null && !bookedAppts.getAppts().isEmpty()){
                    postBookingAudit();
                }
            }
        });
        visitTypeLayout = (RelativeLayout) rootView.findViewById(R.id.rl_appt_visit_type);
        // Hidden until bindAppointmentList decides whether the slots carry a visit type.
        visitTypeLayout.setVisibility(View.GONE);
        visitTypeIcon = (ImageView) rootView.findViewById(R.id.img_appt_visit_type);
        visitTypeText = (TextView) rootView.findViewById(R.id.txt_appt_visit_type);
    }

    /**
     * @return true or false if Call option is available
     */
    public boolean isCallOptionAvailable(Context context) {
        // Returns false and shows its own alert when the device has no phone radio or no SIM, so
        // callers need no message of their own; context must be able to show a dialog.
        boolean result = true;
        final TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        //Check if there is the SIM card inserted, if your app requires calling features
        if (telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE || telephonyManager.getSimState() == TelephonyManager.SIM_STATE_ABSENT) {
            result = false;
            // Device doesn't support calling
            AlertDialog.Builder alert = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
            alert.setMessage("This Feature is not supported on your device." + "");
            alert.setCancelable(false);
            alert.setPositiveButton(context.getString(R.string.ok_text), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            alert.show();
        }

        return result;
    }

    /**
     * load data
     */
    public final void loadData() {
        // Loads the member's state holder and this referral's schedule data from the repository,
        // keyed by mrn and referralRequestId.
        stateHolder = apptRepository.getStateHolderListForMRN(appContext, mrn);
        scheduleData = apptRepository.getAppointmentSpecialityReferralDataSchedule(appContext, referralRequestId, mrn);

        // rbkPhoneNumber stays null when no schedule data exists, and the footer then shows the
        // no-phone dialog; openApptDetail reads scheduleData without such a check.
        if(scheduleData != null)
            rbkPhoneNumber =  scheduleData.getRbkPhoneNbr().trim();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The host must be an AppCompatActivity with a support action bar, or the cast or hide
        // call throws.
        super.onActivityCreated(savedInstanceState);
        ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
        // Created here on the main thread, so posted runnables run on the UI thread.
        handler = new Handler();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Captures the host as soon as the fragment is attached, before any async callback can
        // arrive.
        captureActivity();
    }

    // Appointment list item click
    @Override
    public void onClickRecieved(String buttonId, AvailableApptBookingDTO apptBookingDto, int pos, int groupIndex) {
        // Stored before the busy check, so even a click ignored while a request is pending
        // replaces selectedAppt.
        selectedAppt = apptBookingDto;
        // The AppState click flag acts as a busy lock: set here, and released by
        // handleScheduleResponse, bindAppointmentList, openApptDetail, the search branch, or the
        // no-network return below.
        if (!AppState.getInstance().isClickFlg()) {
            AppState.getInstance().setClickFlg(true);
            if (!AppUtils.checkNetworkAvailablity(appContext)) {
                AppState.getInstance().setClickFlg(false);
                return;
            }
            // "main_layout" opens the slot's detail, "card_layout_search" opens the filter
            // overlay, and any other id loads more slots for the clicked facility.
            if (buttonId.equalsIgnoreCase("main_layout")) {
                // The detail replaces this fragment, so its view is destroyed without ending the
                // search.
                terminateOnDestroy = false;
                openApptDetail(selectedAppt, pos);
            } else if (buttonId.equalsIgnoreCase("card_layout_search")) {
                // The filter is added over this screen, not replacing it, and is not put on the
                // back stack; its result comes back through onSearchFilterDataSet.
                transaction = fragmentManager.beginTransaction();
                SearchFilterFragment searchFilterFragment = new SearchFilterFragment();
                searchFilterFragment.setCallBackFragment(this);
                this.selectedGroupIndex = groupIndex;
                AppState.getInstance().setClickFlg(false);
                transaction.add(R.id.fragment_container, searchFilterFragment, "");
                transaction.commit();
            } else {
                // Load-more uses today, all seven days, all three time-of-day codes, notify flag
                // "Y" and preference flag "N".
                apptDate = DateUtils.getCurrentDateForAppt();
                weekdayFilter = "Y,Y,Y,Y,Y,Y,Y";
                notifyFlag = "Y";
                preferenceFlag = "N";
                timeOfDayFilter = "M,A,E";

                if (AppUtils.isNetworkAvailable(appContext)) {
                    selectedFacName = apptBookingDto.getFacName();
                    facilityFullName = apptBookingDto.getFacName();

                    // loadingMore routes the reply into nextAppts, and expandFirstGroup plus
                    // selectedGroupIndex reopen the clicked facility's group after binding.
                    loadingMore = true;
                    expandFirstGroup = true;
                    this.selectedGroupIndex = groupIndex;

                    Map<String, String> params = new HashMap<>();
                    Map<String, String> headers = new HashMap<>();

                    progressBar.setVisibility(View.VISIBLE);
                    new ReferralScheduleTask(buildAvailApptsParams(params, headers, serviceGroupId, contextId, notifyFlag, apptBookingDto.getFacId(), weekdayFilter, apptDate, timeOfDayFilter, preferenceFlag, apptBookingDto.getFacName()), "POST", params,
                            AppUtils.buildGuidSsoSesionHeaders(apptRepository.getSsoSessionId(appContext), apptRepository.getGuid(appContext)), appContext, this).execute();

                } else {
                    dialog = new AlertDialogWrapper(appContext, "Network Error", appContext.getString(R.string.alert_network_error),
                            appContext.getString(R.string.ok_text), dismissListener, null, null);
                    dialog.showDialog();
                }
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The context is the host activity, so it can also be used to show dialogs.
        appContext = this.getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reset on every view creation, so returning from the confirm fragment re-enables
        // termination on destroy.
        terminateOnDestroy = true;
        AppState.getInstance().setTriggerTerminateSearch(true);
        rootView = inflater.inflate(R.layout.appt_referral_schedule_fragment_layout, container, false);
        apptRepository = DataServiceFacade.getInstance(appContext);

        // The arguments must hold the referral MRN, request id and provider facility keys read
        // below.
        arguments = this.getArguments();
        mrn = arguments.getString("referralmrn");
        referralRequestId = arguments.getString("referralrequestid");
        facilityId = arguments.getString("referral_provider_fac_id");
        facilityFullName = arguments.getString("referral_provider_fac_fullname");

        // initialize UI controls
        progressBar = (ProgressBar) rootView.findViewById(R.id.termsandcondition_progressBar);
        dismissImage = (ImageView) rootView.findViewById(R.id.appt_dismiss_imageview);
        errorMessageView = (TextView) rootView.findViewById(R.id.error_msg_tv);
        apptListView = (ExpandableListView) rootView.findViewById(R.id.lvExp);
        footerLayout = (RelativeLayout) rootView.findViewById(R.id.footer_layout);
        needHelpText = (TextView) rootView.findViewById(R.id.txt_need_help_sch);
        footerCallIcon = (ImageView) rootView.findViewById(R.id.footer_call_icn);
        cardLayout = (CardView) rootView.findViewById(R.id.card_layout);

        fragmentManager = getActivity().getSupportFragmentManager();
        titleText = (TextView) rootView.findViewById(R.id.appt_title_textview);
        typeface = AppUtils.setFontStyle(appContext, "Roboto-Regular.ttf");
        needHelpText.setTypeface(typeface);

        // initialize UI
        initUI();

        // load data
        loadData();

        // No earlier result means a fresh visit: open a session; otherwise (for example back from
        // the detail screen) rebind the kept result.
        if (bookedAppts == null) {
            initSession();
        } else {
            // bind appts list
            bindAppointmentList();
        }

        return rootView;
    }

    @Override
    public void onDestroyView(){
        Logger.info("onDestroyView");
        // Skipped when the view is leaving via the dismiss icon or the slot detail, which cleared
        // terminateOnDestroy.
        if(terminateOnDestroy) {
            postTerminateSearch();
            AppState.getInstance().setTriggerTerminateSearch(false);
            AppUtils.resetParametersForTerminateSearch();
            if(bookedAppts != null && !bookedAppts.getAppts().isEmpty()){
                postBookingAudit();
            }
        }

        super.onDestroyView();
    }

    @Override
    public void referralScheduleSessionInterface(String response) {
        Logger.info("Schedule Session Response is : " + response);
        // Drops the reply once the host activity is gone or finishing.
        if (hostActivity != null && !hostActivity.isFinishing())
            handleScheduleResponse(response);
    }

    public final void handleScheduleResponse(String scheduleResponse) {

        // The spinner is hidden and the current ids are stored for a later terminate call before
        // the reply is even examined.
        hideProgress();
        AppUtils.prepareParametersForTerminateSearch(contextId, serviceGroupId, apptRepository, stateHolder, null, mrn, scheduleData);
        if (scheduleResponse == null || scheduleResponse.length() == 0 || "".equalsIgnoreCase(scheduleResponse)) {
            // show unknown error message
            dialog = new AlertDialogWrapper(appContext, appContext.getString(R.string.server_error_title),
                    appContext.getString(R.string.reschedule_alert_msg_wifi_airplane_mode_off),
                    appContext.getString(R.string.ok_text),
                    dismissListener, null, null);
            dialog.showDialog();

        } else {

            BookApptAvailableApptsRespJson bookApptAvailableApptsRespJson = apptRepository.parseAvailableApptsJsonResponse(appContext, scheduleResponse);

            // Codes 0 and 4 carry slots; the others map to dialogs as in handleRepsonse, except 20
            // here offers a retry and 400 also posts the no-appointments audit.
            switch (bookApptAvailableApptsRespJson.getStatusCode()) {
                case 0:
                case 4:
                    handleApptsResponse(bookApptAvailableApptsRespJson);
                    break;

                case 20:
                    showErrorDialogWithRetry(appContext.getString(R.string.error_status_20));
                    break;

                case 130:
                    showNoApptsMessage(appContext.getString(R.string.appointment_slot_empty));
                    break;

                case 105:
                    showErrorDialogWithRetry(appContext.getString(R.string.referral_error_105));
                    break;

                case 125:
                    showSignOffPrompt();
                    break;

                case 400:
                    showErrorDialogWithRetry(appContext.getString(R.string.session_timedout_alert_msg));
                    postNoApptsAudit();
                    break;

                default:
                    dialog = new AlertDialogWrapper(appContext, appContext.getString(R.string.server_error_title),
                            appContext.getString(R.string.reschedule_alert_msg_wifi_airplane_mode_off),
                            appContext.getString(R.string.ok_text),
                            dismissListener, null, null);
                    dialog.showDialog();
                    break;
            }
        }

        // Releases the busy lock after any reply, including error replies.
        AppState.getInstance().setClickFlg(false);

    }

    //Search button click
    @Override
    public void onSearchFilterDataSet(String bookApptDate, String weekdayFlag, String timeOfDay) {

        // Needs selectedAppt, which the "card_layout_search" click sets before the filter is
        // shown.
        facilityId = selectedAppt.getFacId();
        facilityFullName = selectedAppt.getFacName();

        // A filter with no weekday selected is treated as all seven days: "N,N,N,N,N,N,N" becomes
        // "Y,Y,Y,Y,Y,Y,Y"; any other value, null included, is used as given.
        if ("N,N,N,N,N,N,N".equalsIgnoreCase(weekdayFlag)) {
            this.weekdayFilter = "Y,Y,Y,Y,Y,Y,Y";
        } else if (weekdayFlag != null) {
            this.weekdayFilter = weekdayFlag;
        } else {
            this.weekdayFilter = weekdayFlag;
        }

        apptDate = bookApptDate;
        // A filtered search sends notify flag "N" and preference flag "Y", the reverse of a
        // load-more.
        notifyFlag = "N";
        preferenceFlag = "Y";

        this.timeOfDayFilter = timeOfDay;
        progressBar.setVisibility(View.VISIBLE);

        if (AppUtils.isNetworkAvailable(appContext)) {
            loadingMore = false;
            // A filter result is a fresh bind: groups are rebuilt, and the group matching
            // facilityId is expanded.
            expandFirstGroup = true;

            facilityNames = null;
            groupedAppts = null;

            Map<String, String> params = new HashMap<>();
            Map<String, String> headers = new HashMap<>();

            // The spinner is already showing, but the request is only sent when no other request
            // holds the click flag.
            if (!AppState.getInstance().isClickFlg()) {
                AppState.getInstance().setClickFlg(true);
                new ReferralScheduleTask(buildAvailApptsParams(params, headers, serviceGroupId, contextId, notifyFlag, facilityId, weekdayFilter, apptDate, timeOfDayFilter, preferenceFlag, facilityFullName), "POST", params,
                        AppUtils.buildGuidSsoSesionHeaders(apptRepository.getSsoSessionId(appContext), apptRepository.getGuid(appContext)), appContext, this).execute();
            }

        } else {
            dialog = new AlertDialogWrapper(appContext, "Network Error", appContext.getString(R.string.alert_network_error),
                    appContext.getString(R.string.ok_text), dismissListener, null, null);
            dialog.showDialog();
        }

    }

    /**
     * Build Appts Params
     */
    public final String buildAvailApptsParams(Map<String, String> params, Map<String, String> headers, String serviceGroupId, String contextId, String notifyFlag, String facilityId, String weekdayFlag, String dateFlag, String slotTime, String preferenceFlag, String facilityName) {
        // Fills params and returns the available-slots URL; it also writes seeNextFlag,
        // facilityFullName and the facilityId field. The serviceGroupId and contextId parameters
        // shadow the fields.
        String json = null;
        seeNextFlag = notifyFlag;
        facilityFullName = facilityName;
        this.facilityId = facilityId;
        // An empty facilityId, as the first search passes, asks for all facilities with
        // state-holder flag "N"; a non-empty one targets that facility with flag "Y". facilityId
        // must not be null.
        if (facilityId.isEmpty()) {
            AvailableApptsReferralRescheduleJson obj = new AvailableApptsReferralRescheduleJson();

            AvailableApptsRescheduleReferralParamsJson paramsObj = new AvailableApptsRescheduleReferralParamsJson("Y", "N", dateFlag, weekdayFlag, seeNextFlag, slotTime, serviceGroupId, contextId, "");
            obj.setParams(paramsObj);

            params.put("stateHolder", AppUtils.getStateHolderForScheduleAppts("N", stateHolder, bookedAppts));

            params.put("eConsultJSessionId", arguments.getString("eConsultJSessionID"));

            try {
                ObjectMapper mapper = new ObjectMapper();
                //Object to JSON in String
                json = mapper.writeValueAsString(obj);
            } catch (JsonProcessingException e) {
                Logger.exception(e.getMessage());
            }
            Logger.info("Params: JSON:  " + json);
        } else {
            AvailableApptsReferralRescheduleSeeNextJson obj = new AvailableApptsReferralRescheduleSeeNextJson();

            AvailableApptsRescheduleReferralParamsSeeNextJson paramsObj = new AvailableApptsRescheduleReferralParamsSeeNextJson("Y", "N", dateFlag, weekdayFlag, seeNextFlag, slotTime, serviceGroupId, contextId, facilityId);
            obj.setParams(paramsObj);
            try {
                ObjectMapper mapper = new ObjectMapper();
                //Object to JSON in String
                json = mapper.writeValueAsString(obj);
            } catch (JsonProcessingException e) {
                Logger.exception(e.getMessage());
            }
            Logger.info("Params: JSON:  " + json);

            params.put("stateHolder", AppUtils.getStateHolderForScheduleAppts("Y", stateHolder, bookedAppts));
            params.put("eConsultJSessionId", arguments.getString("eConsultJSessionID"));

        }

        // Shared by both request shapes; if serialization failed above, "dataInput" is null.
        params.putAll(AppUtils.getBaseParams());
        params.put("deviceId", AppUtils.getDeviceId(appContext));
        params.put("dataInput", json);
        params.put("referral", AppUtils.getReferralDataForScheduleAppts(scheduleData, false));
        params.put("targetMrn", mrn);
        params.put("mrn", apptRepository.getMRN(appContext));
        params.put("token", apptRepository.getToken(appContext));

        headers.putAll(AppUtils.buildGuidSsoSesionHeaders(apptRepository.getSsoSessionId(appContext), apptRepository.getGuid(appContext)));

        return ServiceUrls.getAvailableAppointmentBookingsUrlUpdated();
    }

    /**
     * Runs the first full search after a session opens: today, all days, all times, every
     * facility, notify flag "N".
     */
    public final void searchApptsWithContext(String serviceGroupId, String contextId) {
        progressBar.setVisibility(View.VISIBLE);
        apptDate = DateUtils.getCurrentDateForAppt();
        weekdayFilter = "Y,Y,Y,Y,Y,Y,Y";
        notifyFlag = "N";
        timeOfDayFilter = "M,A,E";
        preferenceFlag = "N";

        if (AppUtils.isNetworkAvailable(appContext)) {
            // Clearing the lists makes bindAppointmentList build them afresh from the new result.
            loadingMore = false;
            facilityNames = null;
            groupedAppts = null;

            Map<String, String> params = new HashMap<>();
            Map<String, String> headers = new HashMap<>();

            new ReferralScheduleTask(buildAvailApptsParams(params, headers, serviceGroupId, contextId, notifyFlag, "", weekdayFilter, apptDate, timeOfDayFilter, preferenceFlag, facilityFullName), "POST", params,
                    AppUtils.buildGuidSsoSesionHeaders(apptRepository.getSsoSessionId(appContext), apptRepository.getGuid(appContext)), appContext, this).execute();
        } else {

            dialog = new AlertDialogWrapper(appContext, "Network Error", appContext.getString(R.string.alert_network_error),
                    appContext.getString(R.string.ok_text), dismissListener, null, null);
            dialog.showDialog();
        }
    }

    /**
     * Joins each reminder option's default value with commas: defaults "Y" and "N" give "Y,N"; an
     * empty option list, or a join that is empty, gives "Y".
     */
    public final String getDefaultReminderText(int position) {
        String reminder = "";

        List<AvailableApptRmndDTO> apptReminders = selectedAppt.getReminderOptions();
        StringBuilder stringBuilder = new StringBuilder();
        if (!apptReminders.isEmpty()) {
            for (int i = 0; i < apptReminders.size(); i++) {

                Logger.info("apptReminders.get(i).getReminderText() " + apptReminders.get(i).getDefaultReminder());
                stringBuilder.append(apptReminders.get(i).getDefaultReminder());
                stringBuilder.append(",");
            }
            String reminderText = stringBuilder.toString();
            // Drops the trailing comma added after the last item.
            reminder = reminderText.substring(0, reminderText.length() - 1);

        }
        if (reminder.length() > 0) {
            return reminder;
        } else {
            return "Y";
        }
    }

    /**
     * getReminderText joins the reminder texts in the same way and falls back to "None".
     */
    public final String getReminderText(int position) {
        String reminder = "";

        List<AvailableApptRmndDTO> apptReminders = selectedAppt.getReminderOptions();
        StringBuilder stringBuilder = new StringBuilder();
        if (!apptReminders.isEmpty()) {
            for (int i = 0; i < apptReminders.size(); i++) {

                Logger.info("apptReminders.get(i).getReminderText() " + apptReminders.get(i).getReminderText());
                stringBuilder.append(apptReminders.get(i).getReminderText());
                stringBuilder.append(",");
            }
            String reminderText = stringBuilder.toString();
            // Drops the trailing comma: texts "Email" and "Text" give "Email,Text".
            reminder = reminderText.substring(0, reminderText.length() - 1);

        }
        if (reminder.length() > 0) {
            return reminder;
        } else {
            return "None";
        }
    }

    public final void showAppointmentList() {
        errorMessageView.setVisibility(View.GONE);
        apptListView.setVisibility(View.VISIBLE);

    }

    /**
     * An empty or missing slot list shows the inline no-slots message and posts the
     * no-appointments audit, also when it came from a load-more request.
     */
    public final void handleApptsResponse(BookApptAvailableApptsRespJson bookApptAvailableApptsRespJson) {
        if (bookApptAvailableApptsRespJson.getAppts() != null && !bookApptAvailableApptsRespJson.getAppts().isEmpty()) {
            if(!snackbarShown){
                snackbarShown = true;
                AppUtils.showSnackBar(cardLayout, getResources().getString(R.string.you_have_three_min_message), 0).show();
            }
            // A fresh search replaces bookedAppts; a load-more reply is kept apart in nextAppts so
            // the other facilities' groups stay as they were.
            if(!loadingMore)
                bookedAppts = bookApptAvailableApptsRespJson;
            else
                nextAppts = bookApptAvailableApptsRespJson;
            // The reply's ids replace the stored ones, so the next request continues the server's
            // updated context.
            serviceGroupId = AppUtils.handleStrNull(bookApptAvailableApptsRespJson.getServiceGroupId());
            contextId = bookApptAvailableApptsRespJson.getContextId();

            // A new eConsult session id, when sent, is saved for this MRN.
            if(bookApptAvailableApptsRespJson.geteConsultJSessionId() != null)
                apptRepository.updateEConsultJSessionID(appContext, mrn,
                        bookApptAvailableApptsRespJson.geteConsultJSessionId());
            showAppointmentList();
            bindAppointmentList();
            scrollToFacility(bookApptAvailableApptsRespJson.getAppts());
        } else {
            showNoApptsMessage(appContext.getString(R.string.appointment_slot_empty));
            postNoApptsAudit();
        }

        Logger.info("Schedule Session Response status code is " + bookApptAvailableApptsRespJson.getStatusCode());

    }

    /**
     * Rebuilds the adapter from bookedAppts (or, for a load-more, swaps one group from nextAppts)
     * and rewires the list and footer listeners.
     */
    public final void bindAppointmentList() {
        // Releases the busy lock set by the click that led here.
        AppState.getInstance().setClickFlg(false);
        if (bookedAppts != null && !bookedAppts.getAppts().isEmpty()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (progressBar != null)
                        progressBar.setVisibility(View.GONE);
                }
            });
            int totalAppts;
            // New lists are made only when a fresh search cleared both; on a rebind from
            // onCreateView the existing lists are reused, and the contains check keeps facility
            // names from repeating.
            if (facilityNames == null && !loadingMore && groupedAppts == null) {
                facilityNames = new ArrayList<>();
                groupedAppts = new LinkedHashMap<>();
            }
            totalAppts = bookedAppts.getAppts().size();
            if (!loadingMore) {
                selectedGroupIndex = 0;
                int i;
                // Names are kept in first-appearance order; selectedGroupIndex points at the
                // facility whose first slot's id equals facilityId. Slots from X(id1), Y(id2),
                // X(id1) with facilityId id2 give names [X, Y] and index 1.
                for (i = 0; i < totalAppts; i++) {
                    if (!facilityNames.contains(bookedAppts.getAppts().get(i).getFacName())) {
                        facilityNames.add(bookedAppts.getAppts().get(i).getFacName());
                        if((facilityId != null) && (facilityId.equalsIgnoreCase(bookedAppts.getAppts().get(i).getFacId()))){
                            selectedGroupIndex = facilityNames.size() - 1;
                        }
                    }
                }
                // Each facility's slots are filtered from bookedAppts, since loadingMore is false
                // on this branch.
                for (i = 0; i < facilityNames.size(); i++) {
                    groupedAppts.put(facilityNames.get(i), filterApptsByFacility(facilityNames.get(i)));
                }

            } else {
                // Only the chosen facility's group is replaced; putting an existing key into a
                // LinkedHashMap keeps its position, so group indexes do not shift.
                if (groupedAppts != null)
                    groupedAppts.put(selectedFacName, filterApptsByFacility(selectedFacName));
                // Reset only after the filtering above, which reads nextAppts while this is still
                // true.
                loadingMore = false;
            }
        } else {
            //To Handle No Appt Situation
            getActivity().getSupportFragmentManager().popBackStackImmediate();
        }
        apptAdapter = null;
        // A new adapter is made on every bind so it picks up the current lists and matchedCount.
        apptAdapter = new ReferralScheduleAdapter(appContext, facilityNames, groupedAppts, this, matchedCount);
        apptListView.setAdapter(apptAdapter);
        apptListView.setGroupIndicator(null);
        // The target group is expanded once and the flag cleared, so a later plain rebind falls
        // back to the first group.
        if (expandFirstGroup) {
            apptListView.expandGroup(selectedGroupIndex);
            expandFirstGroup = false;
        } else {
            apptListView.expandGroup(0);
        }
        apptListView.setChildIndicator(null);
        apptListView.setDivider(ContextCompat.getDrawable(appContext, R.color.transparent));

        apptListView.setOnGroupClickListener(null);
        // With one group or none, group clicks are consumed, so the only group cannot be
        // collapsed.
        if (apptAdapter.getGroupCount() <= 1) {
            apptListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                    return true;
                }
            });
        }
        // Keeps at most one group open: expanding any group collapses every other one.
        apptListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                ReferralScheduleAdapter expandableListAdapter = (ReferralScheduleAdapter) apptListView.getExpandableListAdapter();
                if (expandableListAdapter == null) return;
                for (int i = 0; i < expandableListAdapter.getGroupCount(); i++) {
                    if (i != groupPosition) {
                        apptListView.collapseGroup(i);
                    }
                }
            }
        });

        // The footer is shown either way; with a rebook number it offers a call dialog, without
        // one it shows the contact-your-doctor's-office message.
        if (rbkPhoneNumber != null && rbkPhoneNumber.length() > 0) {
            footerLayout.setVisibility(View.VISIBLE);
            needHelpText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.showCallDialogForScheduling(R.string.need_help_scheduling, AppUtils.formatPhoneNumber(rbkPhoneNumber), appContext, "Need help scheduling?");
                }
            });

            footerCallIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.showCallDialogForScheduling(R.string.need_help_scheduling, AppUtils.formatPhoneNumber(rbkPhoneNumber), appContext, "Need help scheduling?");
                }
            });

        } else {
            footerLayout.setVisibility(View.VISIBLE);
            needHelpText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.showDialogForWithoutPhoneNumberWithTitle(appContext, appContext.getString(R.string.contact_doc_office_for_scheduling), appContext.getString(R.string.need_help_scheduling));
                }
            });

            footerCallIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.showDialogForWithoutPhoneNumberWithTitle(appContext, appContext.getString(R.string.contact_doc_office_for_scheduling), appContext.getString(R.string.need_help_scheduling));
                }
            });
        }
        // The visit-type row is shown only when AppointmentHelper finds slot types available, and
        // then reflects the first slot's type.
        if(AppointmentHelper.getInstance().isAppointmentSlotsTypeAvailable(bookedAppts.getAppts())){
            visitTypeLayout.setVisibility(View.VISIBLE);
            AppointmentHelper.getInstance().appointmentTypeView(visitTypeIcon, visitTypeText, visitTypeLayout, bookedAppts.getAppts().get(0).getApptType(), appContext);
        }else{
            visitTypeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Adds the slot and session details to this fragment's own arguments Bundle and hands that
     * same Bundle to ApptConfirmFragment, so the added keys stay visible here too.
     */
    public final void openApptDetail(AvailableApptBookingDTO selectedAppt, int positon) {
        loadingMore = false;
        bookingFragment = new ApptConfirmFragment();

        arguments.putSerializable("appt_booking_dto", selectedAppt);
        arguments.putString("memeber_mrn", mrn);
        // The reminder texts come from selectedAppt's reminder options, not from the position.
        arguments.putString("appt_reminder_text", getReminderText(positon));
        arguments.putString("appt_default_reminder_text", getDefaultReminderText(positon));
        arguments.putString("state_holder", AppUtils.getStateHolderForScheduleAppts("Y", stateHolder, bookedAppts));
        arguments.putString("referral_obj", AppUtils.getReferralDataForScheduleAppts(scheduleData, true));

        // Requires scheduleData to be non-null.
        arguments.putString("rebook_phone_number", scheduleData.getRbkPhoneNbr());
        arguments.putString("context_id", contextId);
        arguments.putString("appt_item_serviceGroupId", serviceGroupId);
        arguments.putString("referral_problem_short_desc", arguments.getString("referral_problem_short_desc"));
        arguments.putString("appts_isNext", seeNextFlag);
        transaction = fragmentManager.beginTransaction();
        bookingFragment.setArguments(arguments);
        AppState.getInstance().setClickFlg(false);
        // Replaced and put on the back stack, so Back returns here and onCreateView rebinds from
        // bookedAppts without a new session.
        transaction.replace(R.id.fragment_container, bookingFragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Returns the slots of one facility, matched by name ignoring case, from bookedAppts or,
     * during a load-more, from nextAppts; a load-more with no nextAppts gives an empty list.
     */
    public final List<AvailableApptBookingDTO> filterApptsByFacility(String facName) {
        List<AvailableApptBookingDTO> apptList = new ArrayList<>();
        BookApptAvailableApptsRespJson apptsResponse;
        if (!loadingMore) {
            apptsResponse = bookedAppts;
            for (int i = 0; i < bookedAppts.getAppts().size(); i++) {
                if (bookedAppts.getAppts().get(i).getFacName().equalsIgnoreCase(facName)) {
                    apptList.add(bookedAppts.getAppts().get(i));
                }
            }
        } else {
            apptsResponse = nextAppts;
            if (apptsResponse != null) {
                for (int i = 0; i < nextAppts.getAppts().size(); i++) {
                    if (nextAppts.getAppts().get(i).getFacName().equalsIgnoreCase(facName)) {
                        apptList.add(nextAppts.getAppts().get(i));
                    }
                }
            }
        }
        List<AvailableApptBookingDTO> transferApptList = new ArrayList<>();
        try {
            // When the reply marks member preferences as matched ("Y"), the list is kept as is and
            // matchedCount is left alone.
            if (apptsResponse != null &&
                    apptsResponse.getMemberPreferenceMatched() != null &&
                    "Y".equalsIgnoreCase(apptsResponse.getMemberPreferenceMatched())) {
                transferApptList = apptList;
            } else {
                // Otherwise AppUtils.getApptMatchedPrefences reorders or marks the list, and
                // matchedCount counts slots flagged "Y": flags Y, N, Y give 2.
                transferApptList = AppUtils.getApptMatchedPrefences(apptList);
                matchedCount = 0;
                for (int i = 0; i < transferApptList.size(); i++) {
                    if ("Y".equalsIgnoreCase(transferApptList.get(i).getMemberPreferencesMatched()))
                        matchedCount++;
                }
            }
        } catch (Exception e) {
            // If getApptMatchedPrefences throws, the empty list made above is returned, so that
            // facility's group shows no slots.
            Logger.error(e.getMessage());
        }
        return transferApptList;
    }

    // Walks the list up to the first slot of the selected facility
    public final void scrollToFacility(final List<AvailableApptBookingDTO> bookApptAvails){
                     for(AvailableApptBookingDTO apptSlots : bookApptAvails) {
                        if (apptSlots.getFacId().equalsIgnoreCase(facilityId)) {
                            break;
                        }
                    }
    }
}
