/*
 * Shows the appointment slots open at one facility, lets the member pick a slot to confirm, and
 * handles every error the slot search can return. The lifecycle callbacks run in order: onCreate
 * gets the SlotsViewModel, onAttach stores the host activity, onCreateView inflates the layout and
 * fetches the DataServiceFacade and fragment manager, and onActivityCreated binds views, reads
 * arguments and loads data. reloadSlotsView sends the search through the view model, and its
 * LiveData observer passes the raw response to handleAvailApptsSlotsResponse, which picks a
 * handler by status code. Which activity hosts the fragment changes the argument keys, the footer
 * view and whether the facility picker shows. State shared with other screens (click guard,
 * terminate-search trigger, pending call number, filter days) lives in the AppState singleton.
 */
package app.appointment.booking.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.appointment.state.AppState;
import app.appointment.state.ServiceUrls;
import app.booking.reschedule.SlotsViewModel;
import app.common.util.AppUtils;
import app.common.util.AppointmentHelper;
import app.common.util.AppointmentTimeChecker;
import app.common.util.AlertDialogWrapper;
import app.common.util.BlueClickableSpan;
import app.common.util.DateUtils;
import app.common.util.Logger;
import app.common.util.PermissionUtils;
import app.data.facade.DataServiceFacade;
import app.data.facade.ErrorMapper;
import app.net.task.InitSessionTask;

import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.model.KPError;
import org.kp.tpmg.preventivecare.alpha.model.json.AvailableApptBookingDTO;
import org.kp.tpmg.preventivecare.alpha.model.json.AvailableApptRmndDTO;
import org.kp.tpmg.preventivecare.alpha.model.json.BookApptAvailableApptsRespJson;
import org.kp.tpmg.preventivecare.alpha.model.json.BookApptConfirmDataJson;
import org.kp.tpmg.preventivecare.alpha.model.json.InitApptServerResponse;
import org.kp.tpmg.preventivecare.alpha.model.json.MbrFacJsonObj;
import org.kp.tpmg.preventivecare.alpha.view.AppointmentScheduleActivity;
import org.kp.tpmg.preventivecare.alpha.view.ApptOnlineBookingActivity;
import org.kp.tpmg.preventivecare.alpha.view.KpUserMainActivity;

/**
 * Acts as the click listener for its own views, as the callback that SearchFilterFragment reports
 * new filters to, and as the receiver of InitSessionTask responses, so all three paths end in
 * reloadSlotsView or an error handler here.
 */
public class AppointmentSlotsFragment extends Fragment implements View.OnClickListener, SearchFilterFragment.SearchFilterListener, InitSessionTask.InitSessionListener {

    /**
     * The host screen's part in the slot search: starting the booking over.
     */
    public interface SlotsListener {
        void onResetBookingClicked();
    }



    /**
     * Holds "N" for a normal search and "Y" once the user asks for the next batch of slots. It is
     * sent with every slot request, and handleRescheduleError and handleUnknownError branch on it.
     */
    public String rescheduleFlag;
    public String memberMrn;
    public String facId;
    /**
     * reasonCode, guideLineId, bookingReasonNote, preferredLang and interpreterCode are filled by
     * readArguments. They are sent with the slot request or written back into the bundle for the
     * confirm screen.
     */
    public String reasonCode;
    public String guideLineId;
    public String bookingReasonNote;
    public String preferredLang;
    public String interpreterCode;
    /**
     * contextId and serviceGroupId come from the arguments at first. handleRepsonse replaces them
     * when the init-session response succeeds, so the next search uses the new values.
     */
    public String contextId;
    public String serviceGroupId;
    /**
     * Seven comma-separated flags. resetSearchFilters sets all of them to "N", and
     * onSearchFilterDataSet replaces them with the filter screen's choice.
     */
    public String dayFilter;
    /**
     * Defaults to "M,A,E" in resetSearchFilters. SearchFilterFragment can narrow it.
     */
    public String timeOfDayFilter;
    /**
     * Formatted by DateUtils.getDateyyyymmdd from the current time on each reset.
     */
    public String searchDate;
    /**
     * Position of the current facility in facilityNames, or -1 when indexOf finds no match. The
     * picker compares the tapped row against it.
     */
    public int     selectedFacIndex;
    /**
     * Read from AppState in onActivityCreated. facilityNames is built from it in the same order,
     * so one index addresses both lists.
     */
    public List<MbrFacJsonObj.MemberFac> memberFacilities;
    public String             facilityName;
    public RecyclerView        slotsRecyclerView;
    public RecyclerView.LayoutManager slotsLayoutManager;
    public LinearLayout       errorMessageLayout;
    public TextView           searchOptionsText;
    public TextView           seeNextText;
    public TextView           errorMessageText;
    public LinearLayout       coordinateLayout;
    public TextView           facilityNameText;
    public ImageView          facilityDownArrow;
    public RelativeLayout     facilityPickerLayout;
    public Typeface           boldTypeface;
    public Typeface           regularTypeface;
    /**
     * The last parsed slot response. loadData shows it again instead of fetching when this
     * instance already holds one.
     */
    public BookApptAvailableApptsRespJson availableApptsResponse;
    public RelativeLayout bottomButtonsLayout;
    /**
     * Built only when AppointmentScheduleActivity hosts the fragment. The picker dialog lists
     * these names.
     */
    public ArrayList<String>  facilityNames;
    public TextView titleText;
    public SlotsViewModel slotsViewModel;
    public RelativeLayout visitTypeLayout;
    public ImageView visitTypeIcon;
    public TextView visitTypeText;
    public String reschedulePhoneNumber;
    /**
     * Ensures the snackbar about the time limit appears at most once per fragment instance, even
     * across see-next and filter reloads.
     */
    public boolean timerWarningShown = false;
    /**
     * The bundle from getArguments. showConfirmScreen adds the chosen slot and search values to it
     * and hands it to the confirm fragment.
     */
    public Bundle arguments;
    public FragmentTransaction fragmentTransaction;
    public RelativeLayout footerLayout;
    public FragmentManager fragmentManager;
    public View rootView;
    /**
     * Set in onAttach. Most methods test its concrete type to choose between the schedule flow and
     * the online-booking flow.
     */
    public Activity  activity;
    /**
     * The same object as activity, assigned in onCreateView. Dialog code casts it back to Activity
     * when signing off.
     */
    public Context context;
    public AlertDialogWrapper alertDialog;
    public DataServiceFacade sessionManager;
    
    /**
     * The order matters. resetSearchFilters sets defaults before any request, bindViews must run
     * before readArguments and loadData touch the views, and loadData needs the facId that
     * readArguments sets.
     */
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        arguments = getArguments();
        reschedulePhoneNumber = AppState.getInstance().getReschedulePhoneNumber();
        resetSearchFilters();
        memberFacilities = AppState.getInstance().getMemberCustomFacilitiesList();
        bindViews(rootView);
        readArguments();
        loadData();
    }
    
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored here so that onCreateView, which runs later, can copy it into context.
        activity = getActivity();
    }
    
    /**
     * The dismiss icon clears the saved filter days before closing the activity, so the next visit
     * starts unfiltered. The three picker ids all open the same facility dialog.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.appt_dismiss_imageview :
                AppState.getInstance().resetSearchFilterDays();
                activity.finish();
                return;
            case R.id.rl_facility_picker :
            case R.id.txt_facility_name :
            case R.id.img_fac_down_arrow :
                showFacilityPicker();
                return;
            case R.id.search_options :
                openSearchOptions();
                return;
            case R.id.see_next :
                onSeeNextOrReset();
            default :
                return;
        }
    }
    
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Scoped to this fragment, so the view model outlives view recreation but not the
        // fragment.
        slotsViewModel = new ViewModelProvider(this).get(SlotsViewModel.class);
    }
    
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        rootView = layoutInflater.inflate(R.layout.appt_fac_slots_picker_layout, viewGroup, false);
        context = activity;
        sessionManager = DataServiceFacade.getInstance(context);
        fragmentManager = getActivity().getSupportFragmentManager();
        // Marks that a search is open. The first facility change, or a terminating error handler,
        // sends the terminate-search call and clears this flag.
        AppState.getInstance().setTriggerTerminateSearch(true);
        return rootView;
    }
    
    /**
     * Drops the response when the host is gone or finishing, since handleRepsonse shows dialogs on
     * it.
     */
    public void onInitResponseReceived(String responseText) {
        Logger.info("Init Session Response received");
        if (activity != null && !activity.isFinishing()) {
            handleRepsonse(responseText);
        }
    }
    
    public void onResume() {
        super.onResume();
        // The status bar colour is changed only on API 21 and above, and only when
        // ApptOnlineBookingActivity hosts the fragment.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP && activity instanceof ApptOnlineBookingActivity) {
            Window window = getActivity().getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(context, R.color.colorPrimaryDark_appt_referral));
        }
    }
    
    /**
     * New filters start a fresh search, so rescheduleFlag goes back to "N" before the fields are
     * copied and the slots reload. The bottom buttons are hidden until the response decides the
     * view.
     */
    public void onSearchFilterDataSet(String searchDate, String dayFilter, String timeOfDayFilter) {
        Logger.info((new StringBuilder()).append("onSearchFilterDataSet : ")
                .append(searchDate)
                .append("------------")
                .append(dayFilter)
                .append("------------")
                .append(timeOfDayFilter)
                .toString());
        rescheduleFlag = "N";
        this.timeOfDayFilter = timeOfDayFilter;
        this.searchDate = searchDate;
        this.dayFilter = dayFilter;
        bottomButtonsLayout.setVisibility(View.GONE);
        reloadSlotsView();
    }
    
    public void onStart() {
        super.onStart();
    }

    public final void reloadSlotsView() {
        // Clears any earlier error first, so an old message does not stay on screen while the new
        // request runs.
        errorMessageText.setText("");
        errorMessageLayout.setVisibility(View.GONE);
        // Passes every current search field. The observer is bound to the view lifecycle owner, so
        // it stops receiving responses once the view is destroyed.
        slotsViewModel.getBookingSlotsIfNotDownloaded(context, 
            getActivity(), 
            ServiceUrls.getAvailableAppointmentBookingsUrlUpdated(), 
            memberMrn, 
            reasonCode, 
            contextId, 
            facId, 
            serviceGroupId, 
            searchDate, 
            dayFilter, 
            timeOfDayFilter, 
            rescheduleFlag, 
            guideLineId, 
            bookingReasonNote).observe(getViewLifecycleOwner(), new Observer<String>() {
            
            public void onChanged(String str) {
                handleAvailApptsSlotsResponse(str);
            }
        });
    }

    // Routes the available-slots response by its status code.
    public final void handleAvailApptsSlotsResponse(String response) {
        activity.finishActivity(0);
        AppUtils.prepareParametersForTerminateSearch(contextId, serviceGroupId, sessionManager, null, null, memberMrn, null);
        Logger.info("handleAvailApptsSlotsResponse is : " + response);
        if (response == null) {
            showServerError();
        } else {
            availableApptsResponse = sessionManager.parseAvailableApptsJsonResponse(context, response);
            // Codes 0 and 4 go to showSlotsOrError. Codes 105 and 400 show the timed-out message
            // inline with the footer visible. Every code not listed goes to handleUnknownError.
            switch (availableApptsResponse.getStatusCode()) {
                case 0:
                case 4:
                    showSlotsOrError();
                    break;
                case 20:
                    handleCaapsError();
                    break;
                case 77:
                    handleStatus77();
                    break;
                case 125:
                    handleSessionExpired();
                    break;
                case 130:
                    handleRescheduleError();
                    break;
                case 105:
                case 400:
                    showErrorMessage(context.getString(R.string.session_timedout_alert_msg));
                    footerLayout.setVisibility(View.VISIBLE);
                    break;
                default:
                    handleUnknownError();
            }
        }
    }

    /**
     * The AppState click flag keeps the picker from opening twice. It is set when the dialog opens
     * and cleared on dismiss, on the back key, or when the same row is tapped again.
     */
    public final void showFacilityPicker() {
        // While the label still shows the choose-a-facility prompt, the flag is cleared so that a
        // tap always opens the picker.
        if (facilityNameText.getText().toString().equalsIgnoreCase(getResources().getString(R.string.choose_a_facility))) {
            AppState.getInstance().setClickFlg(false);
        }
        if (!AppState.getInstance().isClickFlg()) {
            AppState.getInstance().setClickFlg(true);
            AlertDialog.Builder builder = new AlertDialog.Builder(context);

            View titleView = activity.getLayoutInflater().inflate(R.layout.fac_picker_title_layout, null);

            builder.setCustomTitle(titleView);
            selectedFacIndex = facilityNames.indexOf(facilityName);

            CharSequence[] items = facilityNames.toArray(new CharSequence[facilityNames.size()]);

            builder.setItems(items, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Tapping the facility that is already selected only clears the flag and
                    // leaves the search unchanged.
                    if (selectedFacIndex != which) {
                        selectedFacIndex = which;

                        if (!AppointmentTimeChecker.isFragmentManagerNull(getActivity().getSupportFragmentManager(), context)) {
                            if (selectedFacIndex != -1) {
                                facilityName = facilityNames.get(selectedFacIndex);
                                facId = memberFacilities.get(selectedFacIndex).getFacCode();
                            }

                            facilityNameText.setText(facilityName);
                            // A search in progress for the old facility is terminated once, and
                            // its trigger and parameters are reset, before the new facility is
                            // stored.
                            if (AppState.getInstance().isTriggerTerminateSearch()) {
                                AppUtils.callTerminateSearchWebService(context);
                                AppState.getInstance().setTriggerTerminateSearch(false);
                                AppUtils.resetParametersForTerminateSearch();
                            }

                            AppState.getInstance().setSelectedFacFromApptSlotsScreen(facilityName);
                            AppState.getInstance().setSelectedFacIdStrFromApptSlotsScreen(facId);
                            // The chosen name and id are saved in AppState before popping the back
                            // stack, so the previous screen can read them.
                            fragmentManager.popBackStack();
                        }
                    } else {
                        AppState.getInstance().setClickFlg(false);
                    }

                }
            });


            Dialog dialog = builder.create();

            // The back key clears the flag. Returning false lets the dialog still process back and
            // close.
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        AppState.getInstance().setClickFlg(false);
                    }

                    return false;
                }
            });

            // dialog.dismiss in the item handler also triggers this listener, so the flag is
            // cleared after every selection.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                public void onDismiss(DialogInterface dialogInterface) {
                    AppState.getInstance().setClickFlg(false);
                }
            });

            dialog.show();
        }
    }

    /**
     * Runs the CAAPS logout first, then shows the ErrorMapper entry for code 125. Pressing OK
     * signs the member off through the session facade, using context as the Activity.
     */
    public final void handleInitSessionExpired() {
        AppUtils.handleCAAPSLogout(context, null);
        activity.finishActivity(0);
        KPError error = new ErrorMapper().getErrorDetails(125);
        this.alertDialog = new AlertDialogWrapper(
                this.context, error.getTitle(),
                error.getMessage(), this.getString(R.string.ok_text), new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                sessionManager.signOff((Activity) context);
            }
        }, null, null
        );
        this.alertDialog.showDialog();
    }

    /**
     * Clears both the filter days in AppState and the local filter fields before fetching again,
     * so the retry runs with the defaults.
     */
    public void errorRefereshSlots() {
        AppState.getInstance().resetSearchFilterDays();
        resetSearchFilters();
        reloadSlotsView();
    }

    /**
     * Parses the init-session response. When parsing succeeds with code 0 or 4, it stores the
     * returned contextId and serviceGroupId and reruns the slot search with them. A null or empty
     * response and a failed parse show the same server-error dialog. The method stops silently
     * when AppointmentTimeChecker reports no usable fragment manager.
     */
    public void handleRepsonse(String initSessionResponseDTO) {
        if (initSessionResponseDTO != null && !initSessionResponseDTO.isEmpty()) {
            InitApptServerResponse server = sessionManager.parseInitApptJsonResponse(context, initSessionResponseDTO);
            if (AppointmentTimeChecker.isFragmentManagerNull(this.getActivity().getSupportFragmentManager(), this.context)) {
                return;
            }

            if (server == null) {
                this.alertDialog = new AlertDialogWrapper(this.context, this.context.getString(R.string.server_error_title), this.context.getString(R.string.reschedule_alert_msg_wifi_airplane_mode_off), this.context.getString(R.string.ok_text), dismissListener, null, null);
                this.alertDialog.showDialog();
            } else {
                switch (server.getStatusCode()) {
                    case 0:
                    case 4:
                        this.contextId = server.getContextId();
                        this.serviceGroupId = server.getServiceGroupId();
                        this.reloadSlotsView();
                        break;
                    case 20:
                        this.activity.finishActivity(0);
                        if (!AppointmentTimeChecker.isFragmentManagerNull(this.getActivity().getSupportFragmentManager(), this.context)) {
                            this.alertDialog = new AlertDialogWrapper(this.context, "", this.context.getString(R.string.error_status_20), this.context.getString(R.string.ok_text), dismissListener, null, null);
                            this.alertDialog.showDialog();
                        }
                        break;
                    // Sets the refresh flag in AppState. The OK button then runs refreshAppts
                    // through refreshListener, which reopens the main activity.
                    case 105:
                        this.activity.finishActivity(0);
                        AppState.getInstance().setAppointmentRefreshStatusFlg(true);
                        this.alertDialog = new AlertDialogWrapper(this.context, "", this.context.getString(R.string.cancel_appt_error_status_105), this.context.getString(R.string.ok_text), refreshListener, null, null);
                        this.alertDialog.showDialog();
                        break;
                    case 125:
                        this.handleInitSessionExpired();
                        break;
                    case 130:
                        this.activity.finishActivity(0);
                        // Offers a call to the reschedule footer number instead of showing an
                        // inline message.
                        this.showCallDialog(this.context.getResources().getString(R.string.reschedule_appt_screen_footer_phonenum_text), this.context.getResources().getString(R.string.reschedule_appt_alert_call_msg_text));
                        break;
                    case 400:
                        this.activity.finishActivity(0);
                        this.alertDialog = new AlertDialogWrapper(this.context, this.context.getString(R.string.application_display_name), this.context.getString(R.string.session_timedout_alert_msg), this.context.getString(R.string.ok_text), dismissListener, null, null);
                        this.alertDialog.showDialog();
                        break;
                    default:
                        this.activity.finishActivity(0);
                        this.alertDialog = new AlertDialogWrapper(this.context, this.context.getString(R.string.server_error_title), this.context.getString(R.string.reschedule_alert_msg_wifi_airplane_mode_off), this.context.getString(R.string.ok_text), dismissListener, null, null);
                        this.alertDialog.showDialog();
                }
            }
        } else {
            this.alertDialog = new AlertDialogWrapper(this.context, this.context.getString(R.string.server_error_title), this.context.getString(R.string.reschedule_alert_msg_wifi_airplane_mode_off), this.context.getString(R.string.ok_text), dismissListener, null, null);
            this.alertDialog.showDialog();
        }
    }

    /**
     * Sends the terminate-search call, resets the trigger, the search parameters and the filter
     * days, and logs out through CAAPS before the blocking dialog appears. The dialog's OK button
     * signs off, so the member cannot go on from this state.
     */
    public final void handleSessionExpired() {

        AppUtils.callTerminateSearchWebService(this.context);
        AppState.getInstance().setTriggerTerminateSearch(false);
        AppUtils.resetParametersForTerminateSearch();
        AppState.getInstance().resetSearchFilterDays();
        AppUtils.handleCAAPSLogout(context, null);

        footerLayout.setVisibility(View.VISIBLE);
        ErrorMapper errorMapper = new ErrorMapper();
        KPError kpError = errorMapper.getErrorDetails(125);
        alertDialog = new AlertDialogWrapper(context, kpError.getTitle(), kpError.getMessage(),
                getString(R.string.ok_text), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                sessionManager.signOff((Activity) context);
            }
        }, null, null);
        alertDialog.showDialog();
    }


    public final void handleRescheduleError() {

        // "Y" means the request was for the next batch, so the error is shown inline with the
        // footer left visible.
        if ("Y".equalsIgnoreCase(rescheduleFlag)) {
            showErrorMessage(context.getString(R.string.online_booking_error_message_130));
            clearState();
            footerLayout.setVisibility(View.VISIBLE);
        } else {
            clearState();
            footerLayout.setVisibility(View.GONE);
            // With AppointmentScheduleActivity as host, the message goes inline. showErrorMessage
            // makes the phone text in that exact message tappable. Other hosts get the call dialog
            // with the newer number strings.
            if(activity instanceof AppointmentScheduleActivity) {
                showErrorMessage(context.getString(R.string.reschedule_appt_alert_call_msg_text));
            }else {
                showCallDialog(context.getResources().getString(R.string.reschedule_appt_screen_footer_phonenum_text_newnumber), context.getResources().getString(R.string.reschedule_appt_alert_call_msg_text_alertnewnumber));
            }
        }
    }


    /**
     * Does the same teardown as handleSessionExpired. The logout here goes through
     * callCAAPSLogoutWebservice with the MRN and contextId, and the error is shown inline rather
     * than as a sign-off dialog.
     */
    public final void handleCaapsError() {

        AppUtils.callTerminateSearchWebService(this.context);
        AppState.getInstance().setTriggerTerminateSearch(false);
        AppUtils.resetParametersForTerminateSearch();
        AppState.getInstance().resetSearchFilterDays();
        AppUtils.callCAAPSLogoutWebservice(context, sessionManager.getMRN(context), contextId, null);
        showErrorMessage(context.getString(R.string.error_status_20));
        footerLayout.setVisibility(View.VISIBLE);
    }

    /**
     * A non-empty list shows the slots and, on the first success only, the time-limit snackbar. An
     * empty list shows the no-results message and leaves the footer visible.
     */
    public final void showSlotsOrError() {

        if (!availableApptsResponse.getAppts().isEmpty()) {
            if (!timerWarningShown) {
                timerWarningShown = true;
                AppUtils.showSnackBar(coordinateLayout,
                        getResources().getString(R.string.you_have_three_min_message),
                        0).show();
            }
            showAvailableSlots(availableApptsResponse);
            showResultsView();
        } else {
            showErrorMessage(context.getString(R.string.no_reason_error_message));
            footerLayout.setVisibility(View.VISIBLE);
            clearState();
        }
    }

    /**
     * Does the fullest teardown: terminate search, CAAPS logout, and a reset of the stored MRN and
     * session context id. The dialog's OK button uses backOrFinishListener to leave the flow.
     */
    public final void handleStatus77() {
        AppUtils.callTerminateSearchWebService(context);
        AppState.getInstance().setTriggerTerminateSearch(false);
        AppUtils.resetParametersForTerminateSearch();
        AppState.getInstance().resetSearchFilterDays();
        AppUtils.callCAAPSLogoutWebservice(context, sessionManager.getMRN(context), contextId, null);
        AppUtils.resetTgtMrnAndSessionContextId();
        activity.finishActivity(0);
        alertDialog = new AlertDialogWrapper(context, "", context.getString(R.string.error_status_77),
                context.getString(R.string.ok_text), backOrFinishListener, null, null);
        alertDialog.showDialog();
    }


    /**
     * For a "Y" request, the call dialog uses reschedulePhoneNumber when it is not empty. The
     * number replaces the placeholder text inside the alert message. For example, a stored number
     * turns the template's placeholder into that number in both the message and the dial target.
     * With no number stored, the resource strings are used unchanged. A normal search shows the
     * no-results message inline.
     */
    public final void handleUnknownError() {

        footerLayout.setVisibility(View.VISIBLE);
        clearState();
        if ("Y".equalsIgnoreCase(rescheduleFlag)) {
            if (!"".equalsIgnoreCase(AppUtils.handleStrNull(reschedulePhoneNumber))) {
                String aTemp1 = context.getString(R.string.reschedule_appt_alert_call_msg_text_alertnewnumber);
                aTemp1 = aTemp1.replace("1-800-555-0199", reschedulePhoneNumber);
                showCallDialog(reschedulePhoneNumber, aTemp1);
            } else {
                showCallDialog(context.getResources().getString(R.string.reschedule_appt_screen_footer_phonenum_text_newnumber), context.getResources().getString(R.string.reschedule_appt_alert_call_msg_text_alertnewnumber));
            }
        } else {
            showErrorMessage(context.getString(R.string.no_reason_error_message));
        }
    }





    /**
     * A device with no phone radio or with no SIM gets a non-cancelable notice and a false result.
     * Callers build the ACTION_CALL intent only when this returns true.
     */
    public boolean isCallOptionAvailable(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (manager.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE
                || manager.getSimState() == TelephonyManager.SIM_STATE_ABSENT) {
            AlertDialog.Builder alertDialog =
                    new AlertDialog.Builder(context,
                            R.style.AppCompatAlertDialogStyle);
            alertDialog.setMessage("This Feature is not supported on your device.");
            alertDialog.setCancelable(false);
            alertDialog.setPositiveButton(context.getString(R.string.ok_text),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            alertDialog.show();
            return false;
        } else {
            return true;
        }
    }


    /**
     * With AppointmentScheduleActivity as host, it builds facilityNames from memberFacilities in
     * the same order. An empty facId then shows the choose-a-facility prompt and starts no search.
     * Other hosts only set the title, which depends on whether the member books for someone else.
     */
    public final void loadData() {

        if (activity instanceof AppointmentScheduleActivity) {
            facilityNames = new ArrayList<>();
            for (MbrFacJsonObj.MemberFac memberFac : memberFacilities) {
                facilityNames.add(memberFac.getFacName());
            }
            facilityNameText.setText(facilityName);
            if (AppUtils.isEmpty(facId)) {
                bottomButtonsLayout.setVisibility(View.GONE);
                facilityNameText.setText(context.getResources().getString(R.string.choose_a_facility));
            }
        } else {
            titleText = (TextView) activity.findViewById(R.id.txt_appt_title);
            if(AppState.getInstance().getBookForSomeoneElse()){
                titleText.setText(R.string.schedule_an_appointment_for_someone_else);
            }else{
                titleText.setText(R.string.schedule_appt_title);
            }
        }
        // A search runs only when a facility id is present. A response already held by this
        // instance is shown again instead of being fetched.
        if (!AppUtils.isEmpty(facId)) {
            if (availableApptsResponse != null) {
                showAvailableSlots(availableApptsResponse);
            } else {
                reloadSlotsView();
            }
        }
    }


    /**
     * Switches the see_next label from reset to see next. onSeeNextOrReset reads that label to
     * decide whether a tap resets or loads more slots.
     */
    public final void showResultsView() {

        activity.finishActivity(0);
        errorMessageLayout.setVisibility(View.GONE);
        bottomButtonsLayout.setVisibility(View.GONE);
        slotsRecyclerView.setVisibility(View.VISIBLE);
        seeNextText.setText(context.getResources().getString(R.string.see_next));
        footerLayout.setVisibility(View.VISIBLE);
    }


    /**
     * The dialog is given no button listener, so OK only closes it and the screen stays as it was.
     */
    public final void showServerError() {
        activity.finishActivity(0);
        alertDialog = new AlertDialogWrapper(context, context.getString(R.string.server_error_title),
                context.getString(R.string.reschedule_alert_msg_wifi_airplane_mode_off), context.getString(R.string.ok_text), null, null, null);
        alertDialog.showDialog();
    }

    /**
     * Uses the context set in onCreateView. The footer is looked up in the activity's layout, not
     * the fragment's, and its id depends on the host.
     */
    public final void bindViews(View rootView) {

        boldTypeface = AppUtils.setFontStyle(context, "Roboto-Medium.ttf");
        regularTypeface = AppUtils.setFontStyle(context, "Roboto-Regular.ttf");
        facilityNameText = (TextView) rootView.findViewById(R.id.txt_facility_name);
        facilityNameText.setTypeface(boldTypeface);
        facilityNameText.setText(facilityName);
        facilityNameText.setOnClickListener(this);
        facilityPickerLayout = (RelativeLayout) rootView.findViewById(R.id.rl_facility_picker);
        facilityPickerLayout.setOnClickListener(this);
        facilityDownArrow = (ImageView) rootView.findViewById(R.id.img_fac_down_arrow);
        facilityDownArrow.setOnClickListener(this);
        if (activity instanceof AppointmentScheduleActivity) {
            facilityPickerLayout.setVisibility(View.VISIBLE);
            facilityDownArrow.setVisibility(View.VISIBLE);
        } else {
            facilityPickerLayout.setVisibility(View.GONE);
            facilityDownArrow.setVisibility(View.GONE);
        }
        searchOptionsText = (TextView) rootView.findViewById(R.id.search_options);
        searchOptionsText.setTypeface(regularTypeface);
        searchOptionsText.setOnClickListener(this);
        seeNextText = (TextView) rootView.findViewById(R.id.see_next);
        seeNextText.setTypeface(boldTypeface);
        // The label starts as reset, so a tap before any results arrive resets the search rather
        // than requesting more.
        seeNextText.setText(getString(R.string.reset));
        seeNextText.setContentDescription(getString(R.string.appt_tap_to_reset));
        seeNextText.setOnClickListener(this);

        slotsRecyclerView = (RecyclerView) rootView.findViewById(R.id.list_appt_slots);
        slotsRecyclerView.setHasFixedSize(true);

        slotsLayoutManager = new LinearLayoutManager(context);
        slotsRecyclerView.setLayoutManager(slotsLayoutManager);
        bottomButtonsLayout = (RelativeLayout) rootView.findViewById(R.id.bottom_buttons_layout);
        errorMessageLayout = (LinearLayout) rootView.findViewById(R.id.error_msg_ll);
        errorMessageText = (TextView) rootView.findViewById(R.id.error_msg_tv);
        if (activity instanceof AppointmentScheduleActivity) {
            footerLayout = (RelativeLayout) activity.findViewById(R.id.footer_layout);
        } else {
            footerLayout = (RelativeLayout) activity.findViewById(R.id.main_footer_layout);
        }
        coordinateLayout = (LinearLayout) rootView.findViewById(R.id.coordinate_layout);
        visitTypeLayout = (RelativeLayout) rootView.findViewById(R.id.rl_appt_visit_type);
        visitTypeLayout.setVisibility(View.GONE);
        visitTypeIcon = (ImageView) rootView.findViewById(R.id.img_appt_visit_type);
        visitTypeText = (TextView) rootView.findViewById(R.id.txt_appt_visit_type);
    }




    // Argument keys differ between the online booking flow and the schedule flow.
    public final void readArguments() {

        // Each value is read from the online-booking key when ApptOnlineBookingActivity hosts the
        // fragment, and from the php_ key otherwise. Only some online values are trimmed.
        memberMrn = activity instanceof ApptOnlineBookingActivity ?
                AppUtils.handleStrNull(arguments.getString("memeber_mrn")) :
                AppUtils.handleStrNull(arguments.getString("php_member_mrn"));


        serviceGroupId = activity instanceof ApptOnlineBookingActivity ?
                AppUtils.handleStrNull(arguments.getString("service_grp_id")) :
                AppUtils.handleStrNull(arguments.getString("php_item_serviceGroupId"));

        contextId = activity instanceof ApptOnlineBookingActivity ?
                AppUtils.handleStrNull(arguments.getString("context_id")) :
                AppUtils.handleStrNull(arguments.getString("php_item_contextId"));

        facId = activity instanceof ApptOnlineBookingActivity ?
                AppUtils.handleStrNull(arguments.getString("fac_id")).trim() :
                AppUtils.handleStrNull(arguments.getString("php_item_facID"));

        reasonCode = activity instanceof ApptOnlineBookingActivity ?
                AppUtils.handleStrNull(arguments.getString("reason_code")).trim() :
                AppUtils.handleStrNull(arguments.getString("php_item_bookingcode"));

        guideLineId = activity instanceof ApptOnlineBookingActivity ?
                AppUtils.handleStrNull(arguments.getString("guide_line_id")).trim() :
                AppUtils.handleStrNull(arguments.getString("php_item_bookingGuideLineId"));

        bookingReasonNote = activity instanceof ApptOnlineBookingActivity ?
                AppUtils.handleStrNull(arguments.getString("booking_reaason_code")).trim() :
                AppUtils.handleStrNull(arguments.getString("php_item_bookingReasonNote"));

        preferredLang = activity instanceof ApptOnlineBookingActivity ?
                AppUtils.handleStrNull(arguments.getString("preferred_lang1")) :
                AppUtils.handleStrNull(arguments.getString("php_item_preferred_lang1"));

        interpreterCode = activity instanceof ApptOnlineBookingActivity ?
                AppUtils.handleStrNull(arguments.getString("interpreter_requiredCode")) :
                AppUtils.handleStrNull(arguments.getString("php_item_interpreter_req_code"));
        // The facility name comes from the session facade. If that is empty, the code looks for a
        // member facility with the same code, and the last match wins if codes repeat.
        facilityName = sessionManager.getFacName(context, facId);

        if (AppUtils.isEmpty(facilityName)) {
            for (MbrFacJsonObj.MemberFac memberFac : memberFacilities) {
                if (memberFac.getFacCode().equals(facId)) {
                    this.facilityName = memberFac.getFacName();
                }
            }
        }
    }

    /**
     * Sets the defaults used by the first search and by every reset: seven "N" day flags, all
     * three time-of-day codes, a normal (non-next) request and today's date.
     */
    public final void resetSearchFilters() {

        this.dayFilter = "N,N,N,N,N,N,N";
        this.rescheduleFlag = "N";
        this.timeOfDayFilter = "M,A,E";
        searchDate = DateUtils.getDateyyyymmdd(String.valueOf(new Date().getTime()));
    }


    /**
     * Adds the filter fragment on top of this one without replacing it or using the back stack.
     * The filter fragment sends its result back through onSearchFilterDataSet.
     */
    public final void openSearchOptions() {
        AppState.getInstance().navigatedFromSlots = true;
        fragmentTransaction = fragmentManager.beginTransaction();
        SearchFilterFragment searchFilterFragment = new SearchFilterFragment();
        searchFilterFragment.setCallBackFragment(this);
        fragmentTransaction.add(R.id.fragment_container, searchFilterFragment, "");
        fragmentTransaction.commit();
    }

    /**
     * The tap meaning depends on the label. "reset" clears the saved filter days, then either
     * hands the reset to AppointmentScheduleActivity or reloads here with default filters. Any
     * other label requests the next batch with rescheduleFlag "Y".
     */
    public final void onSeeNextOrReset() {
        if (seeNextText.getText().equals(getString(R.string.reset))) {
            AppState.getInstance().resetSearchFilterDays();
            if (activity instanceof AppointmentScheduleActivity) {
                ((AppointmentScheduleActivity) activity).onResetBookingClicked();
            } else {
                resetSearchFilters();
                reloadSlotsView();
            }

        } else {
            rescheduleFlag = "Y";
            reloadSlotsView();
        }
    }


    /**
     * Copies the booking fields of the chosen slot, adds this fragment's bookingReasonNote, and
     * stores the reminder codes joined by getReminderCodes.
     */
    public final BookApptConfirmDataJson buildConfirmData(AvailableApptBookingDTO availableApptBooking) {
        BookApptConfirmDataJson apptConfirmData = new BookApptConfirmDataJson();
        apptConfirmData.setActivityCode(availableApptBooking.getActivityCode());
        apptConfirmData.setApptBeginTime(availableApptBooking.getApptBeginTime());
        apptConfirmData.setApptDate(availableApptBooking.getApptDate());
        apptConfirmData.setBookingReasonNote(bookingReasonNote);
        apptConfirmData.setChartRequestCode(availableApptBooking.getChartRequestCode());
        apptConfirmData.setClinicId(availableApptBooking.getClinicId());
        apptConfirmData.setConfirmationSwitch(availableApptBooking.getConfirmationSwitch());
        apptConfirmData.setFacId(availableApptBooking.getFacId());
        apptConfirmData.setMedicalRecordRequestCode(availableApptBooking.getMedicalRecordRequestCode());
        apptConfirmData.setReminderCode(getReminderCodes(availableApptBooking));
        apptConfirmData.setResourceId(availableApptBooking.getResourceId());
        apptConfirmData.setXrayRequestCode(availableApptBooking.getXrayRequestCode());
        return apptConfirmData;
    }

    /**
     * Joins each reminder code with commas and drops the trailing comma. For example, codes A and
     * B give "A,B,", which becomes "A,B". An empty list, or one whose joined text ends up empty (a
     * single empty code gives "," and then ""), returns "N".
     */
    public final String getReminderCodes(AvailableApptBookingDTO availableApptBooking) {
        StringBuilder stringBuilder = new StringBuilder();
        List<AvailableApptRmndDTO> apptReminders = availableApptBooking.getReminderOptions();
        String reminderCode = "";
        if (!apptReminders.isEmpty()) {
            for (int i = 0; i < apptReminders.size(); i++) {
                Logger.info("apptReminders.get(i).getReminderText() " + apptReminders.get(i).getReminderText());
                stringBuilder.append(apptReminders.get(i).getReminderCode());
                stringBuilder.append(",");
            }
            reminderCode = stringBuilder.toString();
            reminderCode = reminderCode.substring(0, reminderCode.length() - 1);
        }

        if (reminderCode.length() > 0) {
            return reminderCode;
        } else {
            reminderCode = "N";
        }
        return reminderCode;
    }

    /**
     * Joins the reminder texts the same way as getReminderCodes, but the fallback for an empty
     * result is "None".
     */
    public final String getReminderTexts(AvailableApptBookingDTO availableApptBooking) {
        StringBuilder stringBuilder = new StringBuilder();
        List<AvailableApptRmndDTO> apptReminders = availableApptBooking.getReminderOptions();
        String reminderTexts = "";
        if (!apptReminders.isEmpty()) {
            for (int i = 0; i < apptReminders.size(); i++) {
                Logger.info("apptReminders.get(i).getReminderText() " + apptReminders.get(i).getReminderText());
                stringBuilder.append(apptReminders.get(i).getReminderText());
                stringBuilder.append(",");
            }
            reminderTexts = stringBuilder.toString();
            reminderTexts = reminderTexts.substring(0, reminderTexts.length() - 1);
        }

        if (reminderTexts.length() > 0) {
            return reminderTexts;
        } else {
            reminderTexts = "None";
        }
        return reminderTexts;
    }


    /**
     * Joins each option's default-reminder value with commas. An empty result falls back to "Y".
     */
    public final String getDefaultRemindersText(AvailableApptBookingDTO availableApptBooking) {
        StringBuilder stringBuilder = new StringBuilder();
        List<AvailableApptRmndDTO> apptReminders = availableApptBooking.getReminderOptions();
        String reminderTexts = "";
        if (!apptReminders.isEmpty()) {
            for (int i = 0; i < apptReminders.size(); i++) {
                Logger.info("apptReminders.get(i).getReminderText() " + apptReminders.get(i).getDefaultReminder());
                stringBuilder.append(apptReminders.get(i).getDefaultReminder());
                stringBuilder.append(",");
            }
            reminderTexts = stringBuilder.toString();
            reminderTexts = reminderTexts.substring(0, reminderTexts.length() - 1);
        }

        if (reminderTexts.length() > 0) {
            return reminderTexts;
        } else {
            reminderTexts = "Y";
        }
        return reminderTexts;
    }


    /**
     * Writes the chosen slot, reminder strings and search values into this fragment's argument
     * bundle and gives it to a new ApptConfirmFragment. Language and interpreter values go under
     * both key styles, so both flows can read them.
     */
    public final void showConfirmScreen(AvailableApptBookingDTO item) {

        BookApptConfirmDataJson bookApptConfirmDataJson = buildConfirmData(item);
        arguments.putSerializable("appt_confirm_data", bookApptConfirmDataJson);
        arguments.putString("appt_reminder_text", getReminderTexts(item));
        arguments.putString("appt_default_reminder_text", getDefaultRemindersText(item));
        arguments.putString("memeber_mrn", memberMrn);
        arguments.putString("appt_item_serviceGroupId", serviceGroupId);
        arguments.putString("context_id", contextId);
        arguments.putString("fac_id", facId);
        arguments.putString("reason_code", reasonCode);
        arguments.putString("guide_line_id", guideLineId);
        arguments.putString("booking_reaason_code", bookingReasonNote);
        arguments.putString("preferred_lang1", preferredLang);
        arguments.putString("interpreter_requiredCode", interpreterCode);
        arguments.putSerializable("appt_booking_dto",item);

        arguments.putSerializable("php_item_preferred_lang1",preferredLang);
        arguments.putSerializable("php_item_interpreter_req_code", interpreterCode);

        fragmentTransaction = fragmentManager.beginTransaction();
        Fragment confirmFragment = new ApptConfirmFragment();
        confirmFragment.setArguments(arguments);
        // Clears the picker click guard so the facility dialog can open again when the user comes
        // back.
        AppState.getInstance().setClickFlg(false);
        if (confirmFragment.isAdded()) {
            fragmentTransaction.show(confirmFragment);
        } else {
            // Added on the back stack, so back returns to this slot list.
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.add(R.id.fragment_container, confirmFragment);
            fragmentTransaction.commit();
        }
    }


    /**
     * A null response closes the activity. Otherwise the results view is shown and the slot list
     * is passed to a new adapter with a position value.
     */
    public final void showAvailableSlots(BookApptAvailableApptsRespJson bookApptAvailableDataJson) {
        if (bookApptAvailableDataJson == null) {
            activity.finish();
        } else {
            showResultsView();
            List<AvailableApptBookingDTO> availableSlots = new ArrayList<>();
            // Counts slots matching member preferences when the response itself did not match them.
            int position = -1;
            if ("Y".equalsIgnoreCase(bookApptAvailableDataJson.getMemberPreferenceMatched())) {
                availableSlots = bookApptAvailableDataJson.getAppts();
            } else {
                availableSlots = AppUtils.getApptMatchedPrefences(bookApptAvailableDataJson.getAppts());
                position = 0;
                for (int i = 0; i < availableSlots.size(); i++) {
                    if ("Y".equalsIgnoreCase(availableSlots.get(i).getMemberPreferencesMatched())) {
                        position++;
                    }
                }
            }
            // The visit-type row appears only when AppointmentHelper accepts the list, and it
            // takes its type from the first slot.
            if (AppointmentHelper.getInstance().isAppointmentSlotsTypeAvailable(availableSlots)) {
                visitTypeLayout.setVisibility(View.VISIBLE);
                AppointmentHelper.getInstance().appointmentTypeView(visitTypeIcon, visitTypeText, visitTypeLayout, availableSlots.get(0).getApptType(), context);
            } else {
                visitTypeLayout.setVisibility(View.GONE);
            }

            AvailableSlotsAdapter2 slotsAdapter = new AvailableSlotsAdapter2(context, availableSlots, position);
            slotsRecyclerView.setAdapter(slotsAdapter);
            slotsAdapter.setOnItemClickListener(new AvailableSlotsAdapter2.SlotClickListener() {
                @Override
                public void onItemClick(AvailableApptBookingDTO item) {
                    // The flag is set only for the online-booking host and is cleared for the
                    // schedule host.
                    if (activity instanceof ApptOnlineBookingActivity)
                        AppState.getInstance().navigatedFromSlots = true;
                    else
                        AppState.getInstance().navigatedFromSlots = false;
                    showConfirmScreen(item);
                }

                // Does the same as openSearchOptions, but is triggered from inside the adapter.
                @Override
                public void onSearchOptionsClick() {
                    AppState.getInstance().navigatedFromSlots = true;
                    fragmentTransaction = fragmentManager.beginTransaction();
                    SearchFilterFragment searchFilterFragment = new SearchFilterFragment();
                    searchFilterFragment.setCallBackFragment(AppointmentSlotsFragment.this);
                    fragmentTransaction.add(R.id.fragment_container, searchFilterFragment, "");
                    fragmentTransaction.commit();
                }

                // Does the same as the see-next path of onSeeNextOrReset: it asks for the next
                // batch with rescheduleFlag "Y".
                @Override
                public void onSeeNextClick() {
                    rescheduleFlag = "Y";
                    reloadSlotsView();
                }
            });
        }
    }


    /**
     * Hides the slot list, shows the bottom buttons and sets the label back to reset, so the next
     * tap starts over. Only the exact call-message string makes the phone text tappable.
     */
    public final void showErrorMessage(String errorMessage) {
        errorMessageLayout.setVisibility(View.VISIBLE);
        errorMessageText.setText(errorMessage);
        slotsRecyclerView.setVisibility(View.GONE);
        bottomButtonsLayout.setVisibility(View.VISIBLE);
        seeNextText.setText(getString(R.string.reset));
        visitTypeLayout.setVisibility(View.GONE);
        if (errorMessage.equals(getString(R.string.reschedule_appt_alert_call_msg_text))) {
            AppUtils.clickableText(errorMessageText, context.getResources().getString(R.string.schedule_appt_screen_footer_phonenum_text), new BlueClickableSpan.BlueSpanClickListener() {
                @Override
                public void onClick() {

                    // Kept so the call can be placed once the call permission is granted.
                    AppState.getInstance().pendingCharSequence = "8005550123";
                    if (PermissionUtils.checkCallPermission(context)) {
                        AppState.getInstance().pendingCharSequence = null;
                        if (isCallOptionAvailable(context)) {
                            Intent callIntent = new Intent(Intent.ACTION_CALL,
                                    Uri.parse("tel:8005550123"));
                            try {
                                startActivity(callIntent);
                            } catch (IllegalStateException li) {
                                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                    context.startActivity(callIntent);
                                }
                            } catch (Exception ex) {
                                Logger.exception("Can't load the view");
                            }
                        }
                    }
                }
            });
        }
    }


    /**
     * With ApptOnlineBookingActivity as host, it pops one entry per back-stack entry counted when
     * OK is pressed, which unwinds the whole flow. Other hosts close the activity.
     */
    public final DialogInterface.OnClickListener backOrFinishListener = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
            if (!AppointmentTimeChecker.isFragmentManagerNull(getActivity().getSupportFragmentManager(), context)) {
                dialog.dismiss();
                if (activity instanceof ApptOnlineBookingActivity) {
                    int backStack = getActivity().getSupportFragmentManager().getBackStackEntryCount();
                    while (backStack > 0) {
                        backStack--;
                        getActivity().getSupportFragmentManager().popBackStack();
                    }

                } else {
                    activity.finish();
                }
            }
        }
    };


    /**
     * Clears the refresh flag and sets the list type in AppState, opens KpUserMainActivity in a
     * new task with the tab and row extras, then closes this activity.
     */
    public void refreshAppts() {
        if (!AppointmentTimeChecker.isFragmentManagerNull(getActivity().getSupportFragmentManager(), context)) {
            AppState.getInstance().setAppointmentRefreshStatusFlg(false);
            Intent intent = new Intent(activity, KpUserMainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("KPLandingPageTabPosition", 3);
            intent.putExtra("KPLandingPageRowPosition", 0);
            AppState.getInstance().setApptListType(1);
            startActivity(intent);
            activity.finish();
        }
    }

    /**
     * Used by the init-session code-105 dialog to go to refreshAppts.
     */
    public final DialogInterface.OnClickListener refreshListener = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
            refreshAppts();
        }
    };

    /**
     * Shared by dialogs that only need to close.
     */
    public final DialogInterface.OnClickListener dismissListener = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    };

    /**
     * Builds a non-cancelable dialog. The call button dials phoneNum once the permission and
     * device checks pass, and the search button pops back to the previous screen. The
     * online-booking host stores the number in AppState before the dialog shows, so a permission
     * grant can place the call later.
     */
    public void showCallDialog(CharSequence phoneNum, String message) {
        AlertDialog.Builder builder =
                new AlertDialog.Builder(context);

        if (activity instanceof ApptOnlineBookingActivity) {
            AppState.getInstance().pendingCharSequence = phoneNum;
        }
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton(context.getString(R.string.call),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (!AppointmentTimeChecker.isFragmentManagerNull(getActivity().getSupportFragmentManager(), context)) {
                            dialog.dismiss();
                            // Without the call permission, the stored pending number stays in
                            // AppState. The dialog is already closed at this point.
                            if (PermissionUtils.checkCallPermission(context)) {
                                AppState.getInstance().pendingCharSequence = null;
                                if (isCallOptionAvailable(context)) {
                                    Intent callIntent = new Intent(Intent.ACTION_CALL,
                                            Uri.parse("tel:" + phoneNum));
                                    try {
                                        startActivity(callIntent);
                                    } catch (IllegalStateException li) {
                                        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                            context.startActivity(callIntent);
                                        }
                                    } catch (Exception ex) {
                                        Logger.exception("Can't load the view");
                                    }
                                }
                            }
                        }
                    }
                });

        builder.setNegativeButton(context.getString(R.string.search),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        if (!AppointmentTimeChecker.isFragmentManagerNull(getActivity().getSupportFragmentManager(), context)) {
                            dialog.dismiss();
                            fragmentManager.popBackStack();
                        }

                    }
                });
        builder.show();
    }

    public final void clearState() {}

    public interface SlotsCallback {}

}
