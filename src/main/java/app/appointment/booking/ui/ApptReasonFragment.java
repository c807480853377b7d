/*
 * Shows the booking reasons for an appointment in a RecyclerView, after opening or reusing a
 * booking session for the member MRN passed in the arguments. onCreate builds the view model,
 * onCreateView caches the arguments, activity, fragment manager and session facade, and
 * onActivityCreated then picks a path: start a new init session, log out first when a different
 * MRN is stored, reuse the stored context id, or load reasons for a script response in a pushed
 * follow-up instance. Status codes from the init and reason calls lead to error dialogs, and their
 * shared clickListener pops the back stack, all of it when the isLogout flag is set.
 */
package app.appointment.booking.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.appointment.state.AppState;
import app.data.facade.DataServiceFacade;
import app.data.facade.ErrorMapper;
import app.net.task.CaapsLogoutTask;
import app.common.util.AlertDialogWrapper;
import app.common.util.AppUtils;
import app.common.util.AppointmentTimeChecker;
import app.common.util.Logger;
import appointment.booking.BookingReasonsViewModel;

import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.model.KPError;
import org.kp.tpmg.preventivecare.alpha.model.json.BookApptReasonRespJson;
import org.kp.tpmg.preventivecare.alpha.model.json.BookApptReasons;
import org.kp.tpmg.preventivecare.alpha.model.json.InitApptServerResponse;
import org.kp.tpmg.preventivecare.alpha.view.TransparentFrameActivity;

/**
 * Acts as its own CAAPS logout listener and as the callback handed to each ReasonAdapter it
 * builds, so a chosen reason can push a follow-up instance through onCallReasonsWRTNextActionCode.
 */
public class ApptReasonFragment extends Fragment implements View.OnClickListener, ReasonAdapter.ReasonCallback, CaapsLogoutTask.CaapsLogoutListener {

    /**
     * Holds the most recently built dialog; each error path overwrites it.
     */
    public AlertDialogWrapper dialog;
    public RelativeLayout footerLayout;
    public RecyclerView recyclerView;
    public DataServiceFacade appSession;
    public ReasonAdapter adapter;
    public Bundle arguments;
    public TextView titleView;
    public Context context;
    public FragmentManager fragmentManager;
    /**
     * Session context id sent with every reasons request; it comes from AppState, the init
     * response or the follow-up arguments, depending on the path taken.
     */
    public String contextId;
    public BookingReasonsViewModel viewModel;
    /**
     * Static so that follow-up instances, which skip the init call, still pass the language and
     * interpreter codes stored by the first instance's handleInitSuccess to their adapter.
     */
    public static String preferredLanguageCode;
    public static String interpreterRequiredCode;


    /**
     * Runs after onCreateView, so arguments, context, appSession and the view lifecycle owner used
     * by the observers are already set here.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (AppState.getInstance().isCallingReasonsFirstTime()) {

            // With no target MRN stored, no session exists yet, so a new one is opened.
            if (AppState.getInstance().getTargetMRN() == null) {
                startInitSession();
            } else {

                final String requestedMRN = arguments.getString("memeber_mrn");
                // A requested MRN that differs from the stored one, ignoring case, logs out first,
                // and onCaapsLogoutResponseReceived then opens a fresh session. A null requested
                // MRN reuses the stored session.
                if (requestedMRN != null && !requestedMRN.equalsIgnoreCase(AppState.getInstance().getTargetMRN())) {
                    AppUtils.handleCAAPSLogout(context, this);
                } else {
                    contextId = AppState.getInstance().getBookingFlowContextID();
                    loadReasons();
                }
            }

        } else {
            // Follow-up instance: its arguments were filled by onCallReasonsWRTNextActionCode, so
            // the context id and script values come from there.
            contextId = arguments.getString("contextId");
            // Starts the overlay activity with request code 0. The finishActivity(0) calls in the
            // response and error handlers close the activity started under that code.
            getActivity().startActivityForResult(new Intent(getActivity(), TransparentFrameActivity.class), 0);

            final String scriptResponseCode = arguments.getString("scriptResponseCode");
            final String scriptId = arguments.getString("scriptId");
            loadBookingReasons(scriptResponseCode, scriptId, arguments.getString("isNew"));
        }

    }

    /**
     * Offline, the only choice is a dialog whose OK closes the hosting activity. Online, the view
     * model is given the target MRN before the init task is requested, and the result goes to
     * handleInitResponse.
     */
    public final void startInitSession() {
        if (AppUtils.isNetworkAvailable(context)) {

            final String targetMrn = arguments.getString("memeber_mrn");
            viewModel.setTargetMrn(targetMrn);

            viewModel.getInitSessionForRescheduleTask(getActivity(), getActivity())
                    .observe(getViewLifecycleOwner(), responseJson -> handleInitResponse(responseJson));

        } else {
            dialog = new AlertDialogWrapper(context, "Network Error",
                    context.getString(R.string.alert_network_error), context.getString(R.string.ok_text), new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface arg0, int arg1) {
                    arg0.dismiss();
                    getActivity().finish();
                }
            }, null, null);
            dialog.showDialog();
        }
    }

    /**
     * First load of a session: empty script codes and "Y" for isNew, the same values
     * handleInitSuccess sends.
     */
    public final void loadReasons() {
        loadBookingReasons("", "", "Y");
    }


    /**
     * Called after the logout started in onActivityCreated for a changed MRN, so the new session
     * is opened only once the old one has ended.
     */
    @Override
    public void onCaapsLogoutResponseReceived() {
        startInitSession();
    }

    /**
     * Ends the CAAPS session with no listener, then shows the message ErrorMapper gives for code
     * 125; OK signs off through the session facade, which needs context to be an Activity.
     */
    public final void showSignOffError() {
        AppUtils.handleCAAPSLogout(context, null);
        final KPError error = new ErrorMapper().getErrorDetails(125);
        dialog = new AlertDialogWrapper(context, error.getTitle(),
                error.getMessage(), getString(R.string.ok_text), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                arg0.dismiss();
                appSession.signOff((Activity) context);
            }
        }, null, null);
        dialog.showDialog();
    }

    /**
     * Sets isLogout before the early return, so any later press of a clickListener dialog pops the
     * whole back stack.
     */
    public final void showStatus20Error() {
        isLogout = true;

        if (AppointmentTimeChecker.isFragmentManagerNull(((AppCompatActivity) context).getSupportFragmentManager(), context)) {
            return;
        }

        dialog = new AlertDialogWrapper(context, "",
                context.getString(R.string.error_status_20), context.getString(R.string.ok_text), clickListener, null, null);
        dialog.showDialog();

    }

    /**
     * The logout web service call and the reset of target MRN and context id happen before the
     * fragment manager check, so they run even when no dialog can be shown.
     */
    public final void showStatus77Error() {
        isLogout = true;
        AppUtils.callCAAPSLogoutWebservice(context, appSession.getMRN(context), contextId, null);
        AppUtils.resetTgtMrnAndSessionContextId();

        if (AppointmentTimeChecker.isFragmentManagerNull(((AppCompatActivity) context).getSupportFragmentManager(), context)) {
            return;
        }

        dialog = new AlertDialogWrapper(context, "",
                context.getString(R.string.error_status_77), context.getString(R.string.ok_text), clickListener, null, null);
        dialog.showDialog();
    }

    /**
     * Read and cleared by clickListener: true makes OK pop every back stack entry instead of just
     * the top one.
     */
    public boolean isLogout = false;

    /**
     * Same sign-off flow as showSignOffError, but it also closes the request-code-0 overlay, since
     * it is reached from the init response.
     */
    public final void showLogoutError() {
        AppUtils.handleCAAPSLogout(context, null);

        if (isAdded()
                && getActivity() != null
                && !getActivity().isFinishing()) {

            getActivity().finishActivity(0);
        }

        final KPError error = new ErrorMapper().getErrorDetails(125);
        dialog = new AlertDialogWrapper(context, error.getTitle(),
                error.getMessage(), getString(R.string.ok_text), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                arg0.dismiss();
                appSession.signOff((Activity) context);
            }
        }, null, null);
        dialog.showDialog();
    }

    /**
     * Init-path version of showStatus20Error: it also closes the request-code-0 overlay before the
     * dialog.
     */
    public final void showStatus20ErrorFinish() {
        isLogout = true;

        if (isAdded()
                && getActivity() != null
                && !getActivity().isFinishing()) {

            getActivity().finishActivity(0);
        }

        if (AppointmentTimeChecker.isFragmentManagerNull(((AppCompatActivity) context).getSupportFragmentManager(), context)) {
            return;
        }

        dialog = new AlertDialogWrapper(context, "",
                context.getString(R.string.error_status_20), context.getString(R.string.ok_text), clickListener, null, null);
        dialog.showDialog();
    }

    /**
     * Init-path version of showStatus77Error. Unlike the other Finish variants, it closes the
     * overlay without checking isAdded.
     */
    public final void showStatus77ErrorFinish() {
        isLogout = true;
        AppUtils.callCAAPSLogoutWebservice(context, appSession.getMRN(context), contextId, null);
        AppUtils.resetTgtMrnAndSessionContextId();

        if (getActivity() != null
                && !getActivity().isFinishing()) {
            getActivity().finishActivity(0);
        }

        if (AppointmentTimeChecker.isFragmentManagerNull(((AppCompatActivity) context).getSupportFragmentManager(), context)) {
            return;
        }

        dialog = new AlertDialogWrapper(context, "",
                context.getString(R.string.error_status_77), context.getString(R.string.ok_text), clickListener, null, null);
        dialog.showDialog();
    }

    /**
     * Used for unlisted init status codes: same text as the status 20 dialog, but isLogout is left
     * unchanged, so OK normally pops only the top entry.
     */
    public final void showStatus20ErrorAfterFinish() {
        if (isAdded()
                && getActivity() != null
                && !getActivity().isFinishing()) {

            getActivity().finishActivity(0);
        }

        if (AppointmentTimeChecker.isFragmentManagerNull(((AppCompatActivity) context).getSupportFragmentManager(), context)) {
            return;
        }

        dialog = new AlertDialogWrapper(context, "",
                context.getString(R.string.error_status_20), context.getString(R.string.ok_text), clickListener, null, null);
        dialog.showDialog();
    }

    // After a logout error the whole back stack is popped, otherwise only the top entry
    public DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {

            // Returns before dismissing, so the dialog stays open when the fragment manager check
            // fails.
            if (AppointmentTimeChecker.isFragmentManagerNull(((AppCompatActivity) context).getSupportFragmentManager(), context)) {
                return;
            }
            dialog.dismiss();
            if (isLogout) {
                isLogout = false;
                // popBackStack is asynchronous and the entry count does not drop during the loop,
                // so the count is read once and counted down. For example, 3 entries give three
                // pop calls.
                int count = getActivity().getSupportFragmentManager().getBackStackEntryCount();
                while (count > 0) {
                    count--;
                    getActivity().getSupportFragmentManager().popBackStack();
                }
            } else if (getActivity().getSupportFragmentManager() != null) {
                getActivity().getSupportFragmentManager().popBackStack();
            }
        }
    };

    /**
     * Shown when the reasons list comes back empty. Cancel closes the activity; Retry runs
     * startInitSession again, which opens a new session rather than reloading with the current
     * context id.
     */
    public final void showNoAppointmentDialog() {

        dialog = new AlertDialogWrapper(context, getString(R.string.error_title),
                getString(R.string.appointment_not_available),
                getString(R.string.cancel_text),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                        getActivity().finish();
                    }
                }, getString(R.string.btn_txt_retry),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                        startInitSession();
                    }
                }
        );
        // The wrapper was just created, so the isShowing check only guards against the wrapper
        // reporting itself already visible.
        if (dialog != null && !dialog.isShowing()) {
            dialog.showDialog();
        }
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            default:
                break;
        }
    }

    /**
     * Reorders the reasons before building the adapter, and passes the static language and
     * interpreter codes along with the facility id and MRN from the arguments.
     */
    public void loadReasonData(BookApptReasonRespJson data) {


        final List<BookApptReasons> sortedReasons = sortReasons(data.getReasons());

        String facilityId = arguments.getString("FACILITY_ID");
        String mrn = arguments.getString("memeber_mrn");

        adapter = new ReasonAdapter(getActivity(), data, this, facilityId, mrn, fragmentManager, sortedReasons, preferredLanguageCode, interpreterRequiredCode);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * The new instance gets this fragment's own arguments Bundle, so the keys written here also
     * change what this instance reads afterwards. "N" for isNew and the current contextId make the
     * new instance take the follow-up branch in onActivityCreated, if the first-time flag in
     * AppState is false by then.
     */
    public void onCallReasonsWRTNextActionCode(String scriptResponseCode, String scriptId) {

        final Fragment apptReasonFragment = new ApptReasonFragment();
        final FragmentTransaction ft = fragmentManager.beginTransaction();

        arguments.putString("scriptResponseCode", scriptResponseCode);
        arguments.putString("scriptId", scriptId);
        arguments.putString("FACILITY_ID", arguments.getString("FACILITY_ID"));
        arguments.putString("isNew", "N");
        arguments.putString("contextId", contextId);

        apptReasonFragment.setArguments(arguments);

        // Added rather than replaced, with a back stack entry, so clickListener's single pop
        // returns to the previous reasons list.
        ft.add(R.id.fragment_container, apptReasonFragment,
                "schedule");
        ft.addToBackStack(null);
        ft.commit();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so each pushed instance has its own BookingReasonsViewModel.
        viewModel = new ViewModelProvider(this).get(BookingReasonsViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        arguments = getArguments();
        // context is the hosting activity. Later casts to Activity and AppCompatActivity depend on
        // this.
        fragmentManager = getActivity().getSupportFragmentManager();
        context = getActivity();

        appSession = DataServiceFacade.getInstance(context);
        View view = inflater.inflate(R.layout.appt_online_booking_reason_layout, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_scheduled_appointment_info);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The title and footer live in the activity layout, not in the inflated view, so they are
        // looked up on the activity. The footer is hidden while reasons are shown.
        titleView = (TextView) getActivity().findViewById(R.id.txt_appt_title);
        if (AppState.getInstance().getBookForSomeoneElse()) {
            titleView.setText(R.string.schedule_an_appointment_for_someone_else);
        } else {
            titleView.setText(R.string.schedule_appt_title);

        }
        footerLayout = ((RelativeLayout) getActivity().findViewById(R.id.main_footer_layout));
        footerLayout.setVisibility(View.GONE);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // setStatusBarColor takes effect only when the window is not translucent and draws the
        // system bar backgrounds, so both flags are set before the color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            window.setStatusBarColor(ContextCompat.getColor(context, R.color.colorPrimaryDark_appt_referral));
        }

    }

    @Override
    public void onStart() {
        super.onStart();

    }

    /**
     * A null response only closes the request-code-0 overlay and shows nothing. Codes 10 and 20
     * share one dialog; 0 continues the flow; any code not listed uses the AfterFinish variant,
     * which leaves isLogout unchanged.
     */
    public final void handleInitResponse(final String responseJson) {
        if (responseJson == null) {
            if (isAdded()
                    && getActivity() != null
                    && !getActivity().isFinishing()) {

                getActivity().finishActivity(0);
            }
            return;
        } else {
            final InitApptServerResponse response = appSession.parseInitApptJsonResponse(context, responseJson);
            switch (response.getStatusCode()) {
                case 0:
                    handleInitSuccess(response);
                    break;
                case 10:
                case 20:
                    showStatus20ErrorFinish();
                    break;
                case 77:
                    showStatus77ErrorFinish();
                    break;
                case 125:
                    showLogoutError();
                    break;
                default:
                    showStatus20ErrorAfterFinish();
                    break;

            }
        }

    }

    /**
     * The facility id and MRN come from the arguments at call time, and contextId must already be
     * set, as handleInitSuccess does before calling. The offline dialog is not kept in the dialog
     * field; its OK clears the click flag in AppState and closes the activity.
     */
    public final void loadBookingReasons(String scriptResponseCode, String scriptId, String isNew) {

        if (AppUtils.isNetworkAvailable(context)) {

            viewModel.getBookingReasonResults(getActivity(), getActivity(), scriptResponseCode,
                            scriptId, isNew, arguments.getString("FACILITY_ID"),
                            contextId, arguments.getString("memeber_mrn"))
                    .observe(getViewLifecycleOwner(), this::handleReasonResponse);

        } else {
            new AlertDialogWrapper(context, context.getString(R.string.data_unavailable_title),
                    context.getString(R.string.alert_network_error),
                    context.getString(R.string.ok_text),
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            AppState.getInstance().setClickFlg(false);
                            arg0.dismiss();
                            getActivity().finish();
                        }
                    }, null, null).showDialog();
        }
    }

    /**
     * Closes the overlay before looking at the data, so a null response still removes it. Statuses
     * 0 and 4 both count as success.
     */
    public final void handleReasonResponse(BookApptReasonRespJson data) {
        if (getActivity() != null
                && !getActivity().isFinishing()) {
            getActivity().finishActivity(0);
        }
        if (data != null) {
            switch (data.getStatusCode()) {
                case 0:
                case 4:
                    handleReasonSuccess(data);
                    break;
                case 10:
                case 20:
                    showStatus20Error();
                    break;
                case 77:
                    showStatus77Error();
                    break;
                case 125:
                    showSignOffError();
                    break;
                // Status 400 and any unlisted code leave isLogout unchanged, so OK normally pops
                // only the top back stack entry.
                case 400:
                    dialog = new AlertDialogWrapper(context, context.getString(R.string.application_display_name),
                            context.getString(R.string.session_timedout_alert_msg),
                            context.getString(R.string.ok_text), clickListener, null, null);
                    dialog.showDialog();
                    break;
                default:
                    dialog = new AlertDialogWrapper(context, "",
                            context.getString(R.string.error_status_20), context.getString(R.string.ok_text), clickListener, null, null);
                    dialog.showDialog();
                    break;

            }
        }
    }

    /**
     * An empty reasons list leads to the no-appointment dialog and no adapter is built.
     */
    public final void handleReasonSuccess(BookApptReasonRespJson data) {
        Logger.info("Response is success");

        if (!data.getReasons().isEmpty()) {

            loadReasonData(data);

        } else {
            showNoAppointmentDialog();
        }

    }

    // Reasons with next action code "S" or "G" come first, the rest keep their order after them
    public final List<BookApptReasons> sortReasons(List<BookApptReasons> dataList) {
        List<BookApptReasons> withReferralList = new ArrayList<>();

        for (int i = 0; i < dataList.size(); i++) {
            if ("S".equalsIgnoreCase(dataList.get(i).getNextActionCode())
                    || "G".equalsIgnoreCase(dataList.get(i).getNextActionCode())) {
                withReferralList.add(dataList.get(i));
            }
        }

        for (int i = 0; i < dataList.size(); i++) {
            if (!"S".equalsIgnoreCase(dataList.get(i).getNextActionCode())
                    && !"G".equalsIgnoreCase(dataList.get(i).getNextActionCode())) {
                withReferralList.add(dataList.get(i));
            }
        }

        return withReferralList;
    }

    /**
     * contextId is set before loadBookingReasons because that method reads the field. Storing it,
     * together with the MRN from the arguments, in AppState lets a later first-time call with the
     * same MRN reuse the session instead of opening a new one.
     */
    public final void handleInitSuccess(InitApptServerResponse response) {
        contextId = response.getContextId();
        preferredLanguageCode = response.getPreferredLanguage1SpokenCode();
        interpreterRequiredCode = response.getInterpreterRequiredCode();


        AppState.getInstance().setBookingFlowContextID(this.contextId);
        AppState.getInstance().setTargetMRN(arguments.getString("memeber_mrn"));

        AppState.getInstance().setBookingFlowServiceGroupId(response
                .getServiceGroupId());

        loadBookingReasons("", "", "Y");
    }

}
