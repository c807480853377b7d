/*
 * Shows the member's appointment list with a referral section, a video-visit row, a schedule
 * button and a past-visit menu item, and keeps the list in step with background downloads run
 * through DataServiceFacade. A refresh from swipe, resume or retry goes through refreshReferral,
 * which sets dbEventPending and starts the referral download on a worker thread. The facade then
 * calls onDBEventComplete, which clears that flag and starts the appointment download on another
 * thread. Its completion, processed once under the guard of dbEventHandled, posts to the
 * main-thread handler to reload rows, redraw the referral section, or show session-timeout,
 * partial-download or retry dialogs. State is shared through the AppState singleton and this
 * fragment's public fields, and handler must exist before any completion arrives.
 */
package app.appointment.booking.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Build.VERSION_CODES;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import analytics.Analytics;

import java.util.ArrayList;
import java.util.List;

import app.appointment.state.AppState;
import app.appointment.state.ServiceUrls;
import app.common.util.AlertDialogWrapper;
import app.common.util.AppUtils;
import app.common.util.Logger;
import app.common.util.PermissionUtils;
import org.kp.tpmg.preventivecare.alpha.utilities.PreferenceStore;
import app.data.facade.DataServiceFacade;
import app.data.facade.ErrorMapper;
import sso.session.AppConfig;

import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.model.AppointmentListData;
import org.kp.tpmg.preventivecare.alpha.model.InterruptListInfo;
import org.kp.tpmg.preventivecare.alpha.model.KPError;
import org.kp.tpmg.preventivecare.alpha.view.ActivityWithoutActionBarTabs;
import org.kp.tpmg.preventivecare.alpha.view.AppUpgradeDialog;
import org.kp.tpmg.preventivecare.alpha.view.ApptOnlineBookingActivity;
import org.kp.tpmg.preventivecare.alpha.view.KpUserMainActivity;
import org.kp.tpmg.preventivecare.alpha.view.TransparentFrameActivity;
import org.kp.tpmg.preventivecare.alpha.view.VVSessionEndAlertActivity;

/**
 * To render the Appointment List in a screen.
 */
public class AppointmentListFragment extends Fragment implements
        DataServiceFacade.DbEventListener, AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener, KpUserMainActivity.ActivityMarker {

    public RecyclerView recyclerView;
    public TextView video_visit_text;
    public RelativeLayout videoVisitLayout;
    public TextView videoVisit_button;
    public RelativeLayout referralLayout;
    /**
     * Rows shown in the list. loadData replaces this list and leaves it non-null; refreshContent
     * reads it to decide whether the past-visit item is visible.
     */
    public List<AppointmentListData> appointments;
    /**
     * Set to the host activity in onCreateView. Several paths later cast it to Activity, so it
     * must stay an Activity.
     */
    public Context context;
    public DataServiceFacade appointmentManager;
    public CardView referralCard;
    public Typeface regular, bold;
    public TextView referralTextView;
    public Button referralButton;
    /**
     * Set to true once a completion of the appointment download has been processed, so repeated
     * completions are ignored. Reset to false before each new appointment download and on Retry.
     */
    public boolean dbEventHandled = false;
    /**
     * True from the start of the referral download until its completion arrives; it tells
     * onDBEventComplete that this completion belongs to the referral step and not the appointment
     * step.
     */
    public boolean dbEventPending = false;
    /**
     * Created on the main thread in onRefresh and refreshReferral; completions that arrive on
     * worker threads post all UI work through it.
     */
    public android.os.Handler handler;
    /**
     * Captured in refreshReferral; completions call finishActivity(0) on it to close the overlay
     * started with request code 0.
     */
    public Activity activity;
    /**
     * Only read in refreshContent, where null checks guard it.
     */
    public MenuItem pastVisitMenuItem;
    public SwipeRefreshLayout refreshLayout;
    public Button scheduleButton;
    /**
     * Holds the most recently built dialog; onDestroy dismisses it if it is still showing.
     */
    public AlertDialogWrapper dialog;
    /**
     * Id of the single stored appointment that matches the DATE, TIME and mrn arguments, when
     * exactly one matches.
     */
    public String pendingApptId;

    /**
     * The fragment arguments captured in onCreateView; the keys DATE, TIME, mrn and
     * php_detail_fragment are read from it.
     */
    public Bundle arguments;
    public NestedScrollView scrollView;
    public FragmentManager fragmentManager;

    /**
     * Handles the end of a database download: after a referral download it starts the
     * appointment download, otherwise it refreshes the list or shows the matching error.
     */
    @Override
    public void onDBEventComplete(final boolean isDbSuccessful) {

        // The first completion after refreshReferral belongs to the referral download. It is
        // consumed here and chains the appointment download, so the list is rebuilt only after
        // both downloads finish.
        if (dbEventPending) {
            dbEventPending = false;
            // The listener is unregistered here and registered again on the worker thread just
            // before the appointment download starts.
            appointmentManager.unRegisterBroadcastEvents(context);

            if (AppUtils.isNetworkAvailable(context)) {
                // Reset so that the completion of the appointment download is processed by the
                // branch below.
                dbEventHandled = false;
                AppState.getInstance().refreshStarted = true;

                // The download runs on a new thread; its completion re-enters this method with
                // dbEventPending already false.
                Thread thread = new Thread(new Runnable() {

                    @Override
                    public void run() {
                        appointmentManager.registerDownloadEvent(context);
                        appointmentManager.downloadAppointments(context, AppointmentListFragment.this);

                    }
                });
                thread.start();
            } else {
                // Offline between the two steps: the overlay is closed, the container and referral
                // section are shown again with whatever data is already held, and a network alert
                // appears.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        activity.finishActivity(0);
                        refreshContent();

                        dialog = new AlertDialogWrapper(context, "", context.getString(R.string.alert_network_error),
                                "Ok", dismissListener, null, null);
                        dialog.showDialog();
                    }
                });

            }

        } else if (!dbEventHandled) {

            // Reached for the appointment download's completion. Setting dbEventHandled at the end
            // makes later completions skip this block until a new download resets it.
            if (isDbSuccessful) {
                appointmentManager.unRegisterBroadcastEvents(context);
                handler.post(new Runnable() {
                    @Override
                    public void run() {

                        // Deep-link check: if the arguments hold DATE, TIME and mrn and exactly
                        // one stored appointment matches them, that appointment is the target. A
                        // count of 0 or of 2 or more falls back to showing the whole list.
                        if (arguments != null && arguments.getString("DATE") != null && arguments.getString("TIME") != null
                                && arguments.getString("mrn") != null &&
                                appointmentManager.getCountOfAppointmentsHavingSameDateAndTime(
                                        context, arguments.getString("DATE"), arguments.getString("TIME")
                                        , arguments.getString("mrn")) == 1) {
                            pendingApptId = appointmentManager.getApptIdFromAppointmentTable(context, arguments.getString("DATE"),
                                    arguments.getString("TIME"), arguments.getString("mrn"));

                            // The detail screen opens directly only in the IFYD detail flow and
                            // only when an id was found; otherwise the list is rebuilt and shown.
                            if (AppState.getInstance().isFromIFYDDetail() && !AppUtils.isEmpty(pendingApptId)) {
                                showApptDetail(createApptBundle(appointmentManager.
                                        getApptDataFromApptId(context, pendingApptId)));
                            } else {
                                loadData();
                                refreshContent();
                            }
                        } else {
                            loadData();
                            refreshContent();
                        }


                        // If the appointment refresh flag is set, it is consumed here and the
                        // swipe spinner is left alone; otherwise the spinner is stopped.
                        if (AppState.getInstance().getAppointmentRefreshStatus()) {
                            AppState.getInstance().setAppointmentRefreshStatusFlg(false);
                        } else {
                            if (refreshLayout != null) {
                                refreshLayout.setRefreshing(false);
                            }
                        }
                        // Closes the transparent overlay that refreshReferral started with request
                        // code 0.
                        activity.finishActivity(0);
                        // A partial download flagged as status 50 gets its own dialog after the
                        // list is shown; showError50Dialog clears the flag.
                        if (AppState.getInstance().isApptRefreshStatusCode50()) {
                            showError50Dialog();
                        }
                    }
                });
            } else {
                // The failure branch unregisters the listener the same way, then decides between
                // the session-timeout, partial-download and retry paths on the main thread.
                appointmentManager.unRegisterBroadcastEvents(context);
                handler.post(new Runnable() {
                    @Override
                    public void run() {

                        if (AppState.getInstance().getAppointmentRefreshStatus()) {
                            AppState.getInstance().setAppointmentRefreshStatusFlg(false);
                        } else {
                            if (refreshLayout != null) {
                                refreshLayout.setRefreshing(false);
                            }
                        }

                        // The session-timeout flag lives in the "authcodePref" store. It is
                        // cleared before the dialog is built, so the timeout dialog appears once
                        // for each time the flag is set.
                        PreferenceStore mPrefs = PreferenceStore.getInstance(context,
                                "authcodePref");
                        activity.finishActivity(0);
                        boolean isSessionTimeOut = mPrefs.getBoolean(
                                "isSessionTimeOut", false);
                        if (isSessionTimeOut) {
                            mPrefs.putBoolean("isSessionTimeOut",
                                    false, false);
                            // The title and message come from ErrorMapper for code 125; the OK
                            // button dismisses the dialog and signs the user off through the
                            // facade.
                            KPError error = new ErrorMapper().getErrorDetails(125);
                            if (context != null) {

                                dialog = new AlertDialogWrapper(context, error.getTitle(), error.getMessage(),
                                        context.getResources()
                                                .getString(R.string.ok_text),
                                        new DialogInterface.OnClickListener()

                                        {

                                            @Override
                                            public void onClick(DialogInterface dialog,
                                                                int which) {
                                                dialog.dismiss();
                                                appointmentManager.signOff(
                                                        getActivity());
                                            }
                                        }, null, null);

                                // The dialog is skipped when the host activity is already
                                // finishing; context is cast to Activity for that check.
                                if (context != null && !((Activity) context).isFinishing()) {
                                    dialog.showDialog();
                                }
                            }
                        } else if (AppState.getInstance().isApptRefreshStatusCode50()) {
                            // A partial download still counts as usable data. After its dialog,
                            // the same single-match deep-link check as the success path chooses
                            // between the detail screen and the list.
                            showError50Dialog();
                            if (arguments != null && arguments.getString("DATE") != null && arguments.getString("TIME") != null
                                    && arguments.getString("mrn") != null &&
                                    appointmentManager.getCountOfAppointmentsHavingSameDateAndTime(
                                            context, arguments.getString("DATE"), arguments.getString("TIME")
                                            , arguments.getString("mrn")) == 1) {
                                pendingApptId = appointmentManager.getApptIdFromAppointmentTable(context, arguments.getString("DATE"),
                                        arguments.getString("TIME"), arguments.getString("mrn"));

                                if (AppState.getInstance().isFromIFYDDetail() && !AppUtils.isEmpty(pendingApptId)) {
                                    showApptDetail(createApptBundle(appointmentManager.
                                            getApptDataFromApptId(context, pendingApptId)));
                                } else {
                                    loadData();
                                    refreshContent();
                                }
                            } else {
                                loadData();
                                refreshContent();
                            }
                        } else {

                            // Any other failure shows the retry dialog: Cancel shows the stored
                            // data, and Retry starts the whole referral-plus-appointment chain
                            // again.
                            showRetryErrorDialog();
                        }
                    }
                });
            }

            // Set synchronously, before the posted runnables run, so a second completion arriving
            // meanwhile is already ignored.
            dbEventHandled = true;
        }
    }

    /**
     * Terminates a pending search, logs out of CAAPS and dismisses an open dialog.
     */

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The terminate-search web call runs only while the flag is set; the flag and its
        // parameters are then reset so it fires once.
        if (AppState.getInstance().isTriggerTerminateSearch()) {
            AppUtils.callTerminateSearchWebService(context);
            AppState.getInstance().setTriggerTerminateSearch(false);
            AppUtils.resetParametersForTerminateSearch();
        }
        // The CAAPS logout runs each time the fragment is destroyed, independent of the search
        // flag.
        AppUtils.handleCAAPSLogout(context, null);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismissDialog();
        }

        // Clearing the IFYD flag keeps a later list instance from treating its arguments as an
        // IFYD deep link.
        AppState.getInstance().setFromIFYDDetail(false);
    }

    /**
     * Opens the detail screen for the clicked appointment.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View arg1, int position,
                            long id) {
        Fragment appointmentdetailfragment;
        FragmentTransaction ft = getActivity().getSupportFragmentManager()
                .beginTransaction();
        Bundle data = new Bundle();

        // The row data is the adapter's item at the clicked position; the fields below copy it
        // into the detail screen's arguments.
        AppointmentListData appointmentdata = (AppointmentListData) adapterView
                .getItemAtPosition(position);
        Logger.info("Appt position " + appointmentdata.getDoctorName());
        data.putString("membername", appointmentdata.getMemberName());
        data.putString("membermrn", appointmentdata.getMemberMRN());
        data.putString("appointmenttime",
                appointmentdata.getAppointmentDate());
        data.putString("appointmentbegintime",
                appointmentdata.getAppointmentBeginTime());
        data.putString("appt_Id", appointmentdata.getAppointmentId());
        data.putString("appointmentdate", appointmentdata.getAppointmentDate());
        data.putInt("nml_show_checkin",
                appointmentdata.getShowCheckinBtn());
        data.putString("apptTime", appointmentdata.getAppointmentTime());
        String appttype = AppUtils.handleStrNull(appointmentdata.getAppttype());
        String memberMRN = appointmentdata.getMemberMRN();
        // Type V (any case), with video visits switched "On" and proxy access enabled for the
        // row's member, opens the video-visit fragment. Every other combination, including a
        // missing type, opens the plain detail fragment.
        if ("V".equalsIgnoreCase(appttype)) {
            if ("On".equalsIgnoreCase(appointmentManager.getVideoVisitStatus(context)) &&
                    isProxyMember(memberMRN)) {
                Logger.info("launch Video visit fragment");
                appointmentdetailfragment = new AppointmentVideoVisitFragment();
            } else {
                Logger.info("Launch 1 Appnt detail fragement");
                appointmentdetailfragment = new AppointmentDetailFragment();
            }
        } else {
            Logger.info("Launch 2 Appnt detail fragement");
            appointmentdetailfragment = new AppointmentDetailFragment();
        }
        appointmentdetailfragment.setArguments(data);
        // The new fragment replaces the list in fragment_container and is added to the back stack,
        // so Back returns to this list.
        if (appointmentdetailfragment.isAdded()) {
            ft.show(appointmentdetailfragment);
        } else {
            ft.replace(R.id.fragment_container, appointmentdetailfragment);
            ft.addToBackStack(null);
            ft.commit();
        }
    }

    /**
     * Receives the response of a permission request and
     * updates the UI according to the granted status.
     *
     * @param requestCode permission id.
     * @param isGranted   is permission granted.
     */
    public void onPermissionReceived(int requestCode, boolean isGranted) {
        // currentFragment was set in startVideoVisitFlow before the request; it is cleared first
        // so this fragment is no longer the permission target.
        AppState.getInstance().currentFragment = null;
        if (isGranted) {
            switch (requestCode) {
                // Only request code 109 has a grant action: it resumes the video visit that was
                // waiting on permissions. Other granted codes do nothing.
                case 109:
                    startVideoVisit();
                    break;
                default:
                    break;
            }
        } else {
            // On denial, the message is chosen by request code, and the OK button uses
            // clearStateListener to reset the click state as well.
            String strPermissionMsg = PermissionUtils.permissionDeniedMessage(requestCode,
                    context);

            dialog = new AlertDialogWrapper(context, context.getResources().getString(
                    R.string.permission_denied), strPermissionMsg, context.getString(R.string.ok_text),
                    clearStateListener, null, null);
            dialog.showDialog();
        }
    }

    /**
     * Receives the response when a requested permission is denied
     * with never ask again checked.
     *
     * @param requestCode permission id.
     * @param isCheckedAll   is permission denied.
     */
    public void onPermissionCheckWithNeverAskAgain(int requestCode, boolean isCheckedAll) {
        AppState.getInstance().currentFragment = null;
        String strPermissionMsg = PermissionUtils.permissionDeniedMessage(requestCode,
                context);
        // Same as the denial dialog in onPermissionReceived, plus a hint pointing the user to the
        // system settings, since the system will not ask again.
        dialog = new AlertDialogWrapper(context, context.getResources().getString(
                R.string.permission_denied), strPermissionMsg + " " +
                context.getResources()
                        .getString(R.string.permission_denied_settings),
                context.getString(R.string.ok_text), clearStateListener, null, null
        );
        dialog.showDialog();
    }

    /**
     * Refreshes referrals and appointments when the network is available,
     * otherwise shows a network error.
     */
    @Override
    public void onRefresh() {

        if (AppUtils.isNetworkAvailable(context)) {
            // The swipe spinner is stopped at once; progress is covered by the transparent overlay
            // activity that refreshReferral starts.
            refreshLayout.setEnabled(true);
            refreshLayout.setRefreshing(false);
            AppState.getInstance().refreshStarted = true;

            // Created on the main thread so that the worker-thread completion can post UI work
            // back to it.
            handler = new android.os.Handler();

            refreshReferral();
        } else {
            // Offline: after a 100 ms sleep on the calling thread, swipe refresh is disabled and
            // its listener detached. It stays that way until initUI runs again for a new view.
            try {
                Thread.sleep(100);
                refreshLayout.setEnabled(false);
                refreshLayout.setOnRefreshListener(null);
                refreshLayout.setRefreshing(false);

                dialog = new AlertDialogWrapper(context, "", context.getString(R.string.alert_network_error),
                        "Ok", dismissListener, null, null);
                dialog.showDialog();

            } catch (InterruptedException e) {
                // If the sleep is interrupted, the swipe state is left unchanged and no alert is
                // shown.
                Logger.exception(e.getMessage());
            }
        }

    }

    /**
     * Method onResume will load the referral data when the screen is back.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Handles a pending video-visit session end before any list work, which may start an alert
        // activity.
        handleVVSessionEnd();
        // After a booking confirmed with a partial download, the stored list is shown with the
        // status-50 dialog instead of a network refresh.
        if (AppState.getInstance().isApptConfirmed() && AppState.getInstance().isApptRefreshStatusCode50()) {
            showError50Dialog();
            loadData();
            refreshContent();

        } else {
            // This flag, set in onCreateView or left set by an earlier resume, asks for the full
            // referral-plus-appointment refresh. The list container is hidden until a completion
            // or the offline path shows it again.
            if (AppState.getInstance().isNeedReferralsReqInAppt()) {
                hideRefreshLayout();
                // In maintenance mode the refresh is skipped and only the mode flag is cleared.
                // The request flag stays set, so the next resume tries again.
                if (!ServiceUrls.isMaintenanceMode) {
                    if (AppUtils.isNetworkAvailable(context)) {
                        refreshReferral();
                    } else {
                        refreshContent();

                        dialog = new AlertDialogWrapper(context, context.getString(R.string.data_unavailable_title),
                                this.context.getString(R.string.alert_network_error),
                                "Ok", dismissListener, null, null);
                        dialog.showDialog();
                    }
                } else {
                    ServiceUrls.isMaintenanceMode = false;
                }
            } else if (AppState.getInstance().restoreStatusBar) {
                // Restores the status bar once after a screen that made it translucent, then
                // clears the restore flag.
                if (Build.VERSION.SDK_INT >= VERSION_CODES.LOLLIPOP) {
                    Window window = getActivity().getWindow();
                    window.clearFlags(LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.addFlags(LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    if (Build.VERSION.SDK_INT >= VERSION_CODES.LOLLIPOP) {
                        window.setStatusBarColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
                    }
                    AppState.getInstance().restoreStatusBar = false;
                }
            }

            ((AppCompatActivity) getActivity()).getSupportActionBar().show();
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(context.getString(R.string.actionbar_title_appt));
        }
        // Cleared on every resume, so the status-50 path at the top runs at most once per
        // confirmation.
        AppState.getInstance().setApptConfirmed(false);

    }

    @Override
    public void onStart() {
        super.onStart();

    }

    /**
     * Downloads the referrals and refreshes the app config in the background.
     */
    public void refreshReferral() {

        // Captured so that worker-thread completions can close the overlay later.
        activity = getActivity();
        // Clearing this flag makes the completion stop the swipe spinner itself.
        AppState.getInstance().setAppointmentRefreshStatusFlg(false);
        handler = new android.os.Handler();
        // Starts the transparent overlay with request code 0; onDBEventComplete closes it with
        // finishActivity(0).
        activity.startActivityForResult(new Intent(activity, TransparentFrameActivity.class), 0);

        Thread thread = new Thread(new Runnable() {

            @Override
            public void run() {
                // dbEventPending is set before the download starts so that the referral completion
                // is routed to the chaining branch of onDBEventComplete.
                AppState.getInstance().setNeedReferralsReqInAppt(false);
                dbEventPending = true;
                appointmentManager.registerDownloadEvent(context);
                appointmentManager.downloadReferrals(context, AppointmentListFragment.this);
                // A separate app-config refresh with id 235 and this fragment as the listener runs
                // right after the referral download call.
                appointmentManager.refreshApiWithApiManager(context, AppointmentListFragment.this, 235, true);
            }
        });
        thread.start();
    }

    /**
     * Builds the view and binds the facade, then uses the arguments and AppState to choose between
     * opening a detail screen, loading stored data now, or leaving the refresh to onResume.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(
                R.layout.appt_list_items_fragment_layout, container, false);

        // context must be set before initUI, which reads it for strings, fonts and the layout
        // manager.
        context = getActivity();
        appointmentManager = DataServiceFacade.getInstance(context);

        fragmentManager = getActivity().getSupportFragmentManager();
        setHasOptionsMenu(true);
        initUI(view);

        arguments = getArguments();
        // A php_detail_fragment value of "true" (any case) opens the detail screen at once. It is
        // rewritten to "false" so that coming back to this fragment shows the list instead.
        if (arguments != null && arguments.getString("php_detail_fragment") != null
                && arguments.getString("php_detail_fragment")
                .equalsIgnoreCase("true")) {
            arguments.putString("php_detail_fragment", "false");
            showApptDetail(arguments);
        } else {
            Analytics.getInstance().logScreenEvent(context, "Appointment List");
            // If a referral request has already finished, a new one is needed only when forced or
            // when the appointment refresh flag is set; otherwise the stored data loads now. If
            // none has finished, onResume runs the full refresh.
            if (AppState.getInstance().isReferralReqRespCompleted()) {
                AppState.getInstance().setNeedReferralsReqInAppt(false);
                if (AppState.getInstance().forceReferralsReq) {
                    AppState.getInstance().setNeedReferralsReqInAppt(true);
                    AppState.getInstance().forceReferralsReq = false;
                } else if (AppState.getInstance().getAppointmentRefreshStatus()) {
                    AppState.getInstance().setNeedReferralsReqInAppt(true);
                } else {
                    loadData();
                }
            } else {
                AppState.getInstance().setNeedReferralsReqInAppt(true);
            }
        }

        return view;
    }

    /**
     * To load layout
     */
    public final void initUI(View view) {
        ((AppCompatActivity) getActivity()).getSupportActionBar()
                .setDisplayShowCustomEnabled(false);
        ((AppCompatActivity) getActivity()).getSupportActionBar()
                .setTitle(context.getString(R.string.actionbar_title_appt));
        referralTextView = (TextView) view
                .findViewById(R.id.speciality_referral_txtView);
        referralButton = (Button) view.findViewById(R.id.speciality_referral_view_txtView);
        referralLayout = (RelativeLayout) view.findViewById(R.id.appt_referral_relative_layout);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeContainer);
        refreshLayout.setOnRefreshListener(this);
        recyclerView = (RecyclerView) view.findViewById(R.id.appointment_recyclerview);
        scrollView = (NestedScrollView) view.findViewById(R.id.nestedScroll);
        // Gives focus to the scroll view and scrolls it to the top, so the screen opens at its top
        // edge.
        ViewParent vp = scrollView.getParent();
        vp.requestChildFocus(scrollView, scrollView);
        scrollView.smoothScrollTo(0, 0);
        referralCard = (CardView) view.findViewById(R.id.referral_card);
        recyclerView.setHasFixedSize(false);
        // The list itself cannot scroll vertically; scrolling is left to the enclosing
        // NestedScrollView.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(linearLayoutManager);
        referralButton.setOnClickListener(AppointmentListFragment.this);
        referralLayout.setOnClickListener(AppointmentListFragment.this);
        // Fonts are loaded by asset file name through AppUtils and reused for the referral,
        // schedule and video-visit text.
        regular = AppUtils.setFontStyle(context, "Roboto-Regular.ttf");
        bold = AppUtils.setFontStyle(context, "Roboto-Bold.ttf");

        referralTextView.setTypeface(regular);
        referralButton.setTypeface(bold);
        referralButton.setOnClickListener(AppointmentListFragment.this);
        referralLayout.setOnClickListener(AppointmentListFragment.this);

        regular = AppUtils.setFontStyle(context, "Roboto-Regular.ttf");
        bold = AppUtils.setFontStyle(context, "Roboto-Bold.ttf");

        scheduleButton = (Button) view.findViewById(R.id.schedule_appointment_btn);

        scheduleButton.setTypeface(bold);
        scheduleButton.setOnClickListener(this);

        videoVisitLayout = (RelativeLayout) view.findViewById(R.id.rl);
        video_visit_text = (TextView) view.findViewById(R.id.rl_video_visit_text);
        videoVisit_button = (TextView) view.findViewById(R.id.rl_video_visit_view_button);
        video_visit_text.setTypeface(regular);
        videoVisit_button.setTypeface(regular);
        // The whole video-visit row is the click target and reaches startVideoVisitFlow through
        // the R.id.rl case in onClick.
        videoVisitLayout.setOnClickListener(AppointmentListFragment.this);


    }

    /**
     * Rebuilds the referral section and the rows from getAppointmentListView, and installs a new
     * adapter on each call.
     */
    public final void loadData() {
        appointments = null;
        loadRefferalData();
        appointments = appointmentManager.getAppointmentListView(context, false);

        // A null result becomes an empty list so the adapter and refreshContent do not receive
        // null. The video-visit row shows only when at least one appointment exists.
        if (appointments == null) {
            appointments = new ArrayList<>();
            videoVisitLayout.setVisibility(View.GONE);
        } else if (appointments.isEmpty()) {
            videoVisitLayout.setVisibility(View.GONE);
        } else {
            videoVisitLayout.setVisibility(View.VISIBLE);
        }
        // The adapter also receives the update-banner info for code "001-002-001", looked up on
        // each load.
        AppointmentListAdapter adp = new AppointmentListAdapter(context,
                R.layout.list_adapter, appointments, fragmentManager,
                AppUtils.isVVUpdateBannerRequired(appointmentManager, context, "001-002-001"));

        recyclerView.setAdapter(adp);

    }

    /*
     * If there are referrals, the referral layout is shown
     * to display them
    */
    public void loadRefferalData() {

        // getReferralCount maps zero to -1, so this branch runs only for one or more referrals.
        // Otherwise the section is hidden.
        if (getReferralCount() > 0) {
            referralLayout.setVisibility(View.VISIBLE);
            referralCard.setVisibility(View.VISIBLE);
            // getResources needs the fragment attached, so the texts are set only when
            // getActivity() is non-null; visibility is updated either way.
            referralButton.setTypeface(bold);
            if (getActivity() != null) {
                referralTextView.setText(getResources().getString(R.string.schedule_referral));
                referralButton.setText(getResources().getString(R.string.schedule));
            }
        } else {
            referralLayout.setVisibility(View.GONE);
            referralCard.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // The referral button and its surrounding layout share one action; ids not listed here are
        // ignored.
        int id = v.getId();
        switch (id) {
            case R.id.speciality_referral_view_txtView:
            case R.id.appt_referral_relative_layout:
                openReferralScreen();
                break;
            case R.id.schedule_appointment_btn:
                openScheduleAppointment();
                break;
            case R.id.rl:
                startVideoVisitFlow();
                break;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.past_visit_menu, menu);
        menu.findItem(R.id.past_visit_icon).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                // The past-visit URL comes from the app profile config; a null or empty value
                // shows the generic error dialog instead of a page.
                String strPastVisitUrl = AppUtils
                        .getKeyValueFromConFigMapAppProfile("kpPastVisitSummaryUrl");
                if (AppUtils.handleStrNull(strPastVisitUrl).isEmpty()) {
                    AppUtils.showErrorDialog(context);
                } else {
                    Analytics.getInstance().logEvent(context, "past_visits", "Source", "Appointment List");
                    // Opens the page in the in-app web view, passing the member MRN from the
                    // facade.
                    AppUtils.launchAEMPageInAppWebView(context, getActivity(), context
                            .getString(R.string.past_visits), strPastVisitUrl, appointmentManager.getMRN(context), true);
                }
                // Returning false does not consume the click, so normal menu handling still runs.
                return false;
            }
        });
    }

    /**
     * startVideoVisitFlow method checks the network and requests the video visit permissions if needed
     */
    public final void startVideoVisitFlow() {

        if (AppUtils.isNetworkAvailable(context)) {
            // When checkVersionCode() is true, this fragment registers as currentFragment before
            // asking for permissions. If the check returns true the visit starts now; otherwise
            // onPermissionReceived calls startVideoVisit for request code 109.
            if (PermissionUtils.checkVersionCode()) {
                AppState.getInstance().currentFragment = this;
                if (PermissionUtils.checkAndRequestPermissionsForVV(context, getActivity())) {
                    startVideoVisit();
                }
            } else {
                startVideoVisit();
            }
        } else {
            // Offline, only a network alert appears and no permission request is made.
            AppUtils.showNetworkAlert(context);

        }
    }

    /**
     * start video visit if all required values exists.
     */
    public final void startVideoVisit() {

        // Requires a non-empty config list and a videoLiteAuthLoginUrl entry; if either is
        // missing, the generic error dialog shows.
        if (AppConfig.getInstance().getConfigListParams() == null || AppConfig.getInstance().getConfigListParams()
                .size() <= 0 || AppUtils.getKeyValueFromConFigMapAppProfile("videoLiteAuthLoginUrl")
                == null) {
            AppUtils.showErrorDialog(context);
        } else {

            InterruptListInfo vvUpdateBannerObj = AppUtils.isVVUpdateBannerRequired
                    (appointmentManager, context, "001-004-001");
            // A banner of type hard or soft (any case) for code "001-004-001" sends the user to
            // the upgrade screen; no banner, an empty type or any other type starts the visit.
            if (vvUpdateBannerObj != null && !AppUtils.isEmpty(vvUpdateBannerObj.getType())
                    && (vvUpdateBannerObj.getType().equalsIgnoreCase("hard")
                    || vvUpdateBannerObj.getType().equalsIgnoreCase("soft"))) {
                startAppUpgrade(vvUpdateBannerObj);
            } else {
                AppUtils.startTempVideoVisit(context, true);
            }
        }
    }

    /**
     * Hides the whole list container, not just the spinner; refreshContent makes it visible again.
     */
    public final void hideRefreshLayout() {
        if (refreshLayout != null) {
            refreshLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the list container again and updates the referral section and the menu item.
     */
    public final void refreshContent() {
        if (refreshLayout != null) {
            refreshLayout.setVisibility(View.VISIBLE);
        }
        // Redraws only the referral section; the appointment rows are not reloaded here.
        loadRefferalData();

        // The past-visit item shows only when there are no appointments: with 3 rows it is hidden,
        // with 0 or a null list it is shown.
        if (pastVisitMenuItem != null) {
            if (appointments != null && !appointments.isEmpty()) {
                pastVisitMenuItem.setVisible(false);
            } else {
                pastVisitMenuItem.setVisible(true);
            }
        }
    }

    /**
     * return empty method for pending interface implementation.
     *
     * @param progress
     */
    @Override
    public void updateMaxProgress(int progress) {
        //no implementation in the class required for the overriden method.
    }

    /**
     * showApptDetail opens the appointment detail or video visit screen for the given data.
     */
    public final void showApptDetail(Bundle data) {

        Fragment apptDetailFragment;
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // Reads "apptType", the key written by createApptBundle; onItemClick does not write this
        // key.
        String appttype = AppUtils.handleStrNull(data.getString("apptType"));
        String memberMRN = data.getString("membermrn");
        if ("V".equalsIgnoreCase(appttype)) {
            if ("On".equalsIgnoreCase(appointmentManager.getVideoVisitStatus(context)) &&
                    isProxyMember(memberMRN)) {
                Logger.info("launch Video visit fragment");
                // The legacy-endpoint switch is turned off only on the video-visit path.
                ServiceUrls.useLegacyEndpoints = false;

                apptDetailFragment = new AppointmentVideoVisitFragment();
            } else {
                Logger.info("Launch 1 Appnt detail fragement");
                apptDetailFragment = new AppointmentDetailFragment();
            }
        } else {
            Logger.info("Launch 2 Appnt detail fragement");
            apptDetailFragment = new AppointmentDetailFragment();
        }
        // The list's own arguments go to the detail screen by default. In the IFYD flow they are
        // replaced by data and the flag is cleared. In the php deep link, data is those same
        // arguments.
        apptDetailFragment.setArguments(arguments);
        if (AppState.getInstance().isFromIFYDDetail()) {
            AppState.getInstance().setFromIFYDDetail(false);
            apptDetailFragment.setArguments(data);
        }
        if (apptDetailFragment.isAdded()) {
            ft.show(apptDetailFragment);
        } else {
            ft.replace(R.id.fragment_container, apptDetailFragment);
            ft.addToBackStack(null);
            ft.commit();
        }
    }

    /**
     * showError50Dialog display message if the refresh appointment status code is 50
     */
    public final void showError50Dialog() {
        // The flag is cleared first so that each status-50 event shows this dialog once.
        AppState.getInstance().setApptRefreshStatusCode50(false);
        dialog = new AlertDialogWrapper(context, null, context.getString(
                R.string.partial_appt_download_error_50), this.getString(R.string.ok_text)
                , new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        }, null, null);

        if (dialog != null && !dialog.isShowing()) {
            dialog.showDialog();
        }
    }

    /**
     * showRetryErrorDialog display message if any failure occurs
     */
    public final void showRetryErrorDialog() {
        // The button labelled with the cancel text dismisses the dialog and shows whatever data is
        // already stored.
        dialog = new AlertDialogWrapper(context, this.getString(R.string.error_title), this.getString(
                R.string.error_status_20), this.getString(R.string.cancel_text),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        loadData();
                        refreshContent();
                    }
                }, this.getString(R.string.btn_txt_retry), new DialogInterface.OnClickListener() {

            // Retry resets dbEventHandled so the next appointment completion is processed, hides
            // the container, and restarts the referral chain when online.
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                hideRefreshLayout();
                dbEventHandled = false;
                if (AppUtils.isNetworkAvailable(getActivity())) {
                    hideRefreshLayout();
                    refreshReferral();
                } else {

                    // The click parameter shadows the field named dialog, so the field is reached
                    // through the outer instance. OK on this dialog shows the stored data.
                    AppointmentListFragment.this.dialog = new AlertDialogWrapper(context,
                            context.getString(R.string.data_unavailable_title),
                            context.getString(R.string.alert_network_error),
                            context.getString(R.string.ok_text), new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            loadData();
                            refreshContent();
                        }

                    }, null, null);
                    AppointmentListFragment.this.dialog.showDialog();

                }
            }
        });

        if (dialog != null && !dialog.isShowing()) {
            dialog.showDialog();
        }
    }

    /**
     * Get the Referral Count
     *
     * @return referral count, or -1 if there are none
     */
    public final int getReferralCount() {
        // Zero is mapped to -1, for example 0 becomes -1 and 3 stays 3; a negative count from the
        // facade passes through unchanged and also fails the > 0 check.
        int referralCount = appointmentManager.getReferralCount(context);
        if (referralCount == 0) {
            return -1;
        } else {
            return referralCount;
        }
    }

    /**
     * Starts the booking activity with the "fragment" extra set to 110, read by that activity.
     */
    public final void openScheduleAppointment() {

        Bundle bundle = new Bundle();
        Intent i = new Intent(getActivity(), ApptOnlineBookingActivity.class);
        bundle.putInt("fragment", 110);
        i.putExtras(bundle);
        getActivity().startActivity(i);
    }

    /**
     * Logs the analytics event, clears the click flag, then opens the referral screen with the
     * "fragment" extra set to 105.
     */
    public final void openReferralScreen() {

        Analytics.getInstance().logEvent(context, "referral_screen", "Source", "Appointment List");
        Bundle fragmentData = new Bundle();
        Intent intent = new Intent(getActivity(),
                ActivityWithoutActionBarTabs.class);
        AppState.getInstance().setClickFlg(false);
        fragmentData.putInt("fragment",
                105);
        intent.putExtras(fragmentData);
        getActivity().startActivity(intent);
    }

    /**
     * When the session-end flag is set and enableDebugLogging is on, both flags are cleared and no
     * alert appears. Otherwise, with only the session-end flag set, it is cleared and
     * VVSessionEndAlertActivity starts.
     */
    public final void handleVVSessionEnd() {
        if (AppState.getInstance().isVVSessionEnd() && ServiceUrls.enableDebugLogging) {
            ServiceUrls.enableDebugLogging = false;
            AppState.getInstance().setVVSessionEnd(false);
        } else if (AppState.getInstance().isVVSessionEnd()) {
            AppState.getInstance().setVVSessionEnd(false);
            Intent vvEndIntent = new Intent();
            vvEndIntent.setClass(context, VVSessionEndAlertActivity.class);
            startActivity(vvEndIntent);
        }
    }

    /**
     * checks whether proxy access is enabled for the member
     */
    public final boolean isProxyMember(String proxyMRN) {
        // Both detail paths use this to gate the video-visit fragment for the given member MRN.
        return appointmentManager.isProxyAccessEnabled(context, proxyMRN);
    }

    /**
     * set Appointment bundle data
     */
    public final Bundle createApptBundle(AppointmentListData apptdata) {
        // Builds the bundle that showApptDetail reads, including "apptType"; appt_detail_fragment
        // is set to "true" to mark it.
        Bundle data = new Bundle();
        data.putString("appt_Id", apptdata.getAppointmentId());
        data.putString("membermrn", apptdata.getMemberMRN());
        data.putString("membername", apptdata.getMemberName());
        data.putString("lastName", apptdata.getMemberLastName());
        data.putString("appointmenttime",
                apptdata.getAppointmentDate());
        data.putString("apptTime", apptdata.getAppointmentTime());
        data.putString("apptType", apptdata.getAppttype());

        data.putString("appt_detail_fragment", "true");
        return data;
    }

    /**
     * Passes the message (null-handled), the interrupt type and the list origin to
     * AppUpgradeDialog, started from context.
     */
    public final void startAppUpgrade(InterruptListInfo appInterruptResponse) {
        Intent appUpgradeIntent = new Intent(context, AppUpgradeDialog.class);
        appUpgradeIntent.putExtra("appUpgradeMessage", AppUtils.handleStrNull(appInterruptResponse.getMsg()));
        appUpgradeIntent.putExtra("interruptType", appInterruptResponse.getType());
        appUpgradeIntent.putExtra("isFromApptList", true);
        context.startActivity(appUpgradeIntent);
    }

    /**
     * Used for network-error alerts: it only dismisses and changes no state.
     */
    public final DialogInterface.OnClickListener dismissListener = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }

    };

    /**
     * Used for permission-denied dialogs: it also clears currentFragment and the click flag, so a
     * later permission result is not routed here.
     */
    public final DialogInterface.OnClickListener clearStateListener = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            AppState.getInstance().currentFragment = null;
            AppState.getInstance().setClickFlg(false);
            dialog.dismiss();
        }

    };
}
