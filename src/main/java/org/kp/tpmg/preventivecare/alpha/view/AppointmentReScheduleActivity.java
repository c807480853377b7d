/*
 * Runs the appointment reschedule flow. onCreate reads the intent extras, loads the member's
 * referral state and appointment details through DataServiceFacade, and shows
 * ApptRescheduleFragment on the back stack. That fragment passes the chosen search filters and
 * referral state back through sendData, and terminateSearch later sends them in a POST request.
 * Leaving through the dismiss image, or pressing back when only the first fragment remains, sends
 * that request if the network is up, resets the shared AppState search values and finishes. The
 * call icon and help text open a call dialog, or a plain message when no phone number was
 * supplied.
 */
package org.kp.tpmg.preventivecare.alpha.view;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.HashMap;
import java.util.Map;

import app.appointment.state.AppState;
import app.data.facade.DataServiceFacade;
import app.net.task.ContextRequestTask;
import app.appointment.booking.ui.ApptRescheduleFragment;
import app.appointment.booking.ui.RescheduleConfirmFragment;
import app.common.util.AppUtils;

import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.KPBaseActivity;
import org.kp.tpmg.preventivecare.alpha.model.AppointmentDetailsInfo;
import org.kp.tpmg.preventivecare.alpha.model.json.ReferralStateHolder;

/**
 * This class controls the navigation between Fragments in reschedule flow
 *
 */
public class AppointmentReScheduleActivity extends KPBaseActivity implements View.OnClickListener, ApptRescheduleFragment.BookingDataListener, RescheduleConfirmFragment.ErrorCode99Callback {
    /**
     * Field fragmentManager.
     */
    public FragmentManager fragmentManager = null;

    /**
     * Field titleView.
     */
    public TextView titleView = null;

    /**
     * Field typeface.
     */
    public Typeface typeface;


    /**
     * Field dismissImage.
     */
    public ImageView dismissImage;

    /**
     * Field appContext.
     */
    public Context appContext;

    /**
     * Field appointmentDataManager.
     */
    public DataServiceFacade appointmentDataManager;

    /**
     * Read from the "membermrn" extra in onCreate and used as the key for loading referral state
     * and appointment details.
     */
    public String memberMrn;

    /**
     * Field referralState.
     */
    public ReferralStateHolder referralState;

    /**
     * Field appointmentDetails.
     */
    public AppointmentDetailsInfo appointmentDetails;

    /**
     * Field extras.
     */
    public Bundle extras;

    /**
     * Stays null until sendData runs; it is passed with searchFilterSecond to the terminate-search
     * URL builder.
     */
    public String searchFilterFirst;

    public String searchFilterSecond;

    /**
     * Field callIcon.
     */
    public ImageView callIcon;

    /**
     * Taken from the "reschedule_phone_number" extra; a null or empty value makes callForHelp show
     * the dialog without a number.
     */
    public String phoneNumber;

    public TextView needHelpText;

    /**
     * titleView must already be assigned, which onCreate does before calling this; the extras
     * argument is not read.
     */
    public final void initTitle(Bundle extras) {
        typeface = AppUtils.setFontStyle(this, "Roboto-Bold.ttf");
        titleView.setTypeface(typeface);
        titleView.setText(getResources().getString(
                R.string.reschedule_appt_title));
    }

    /**
     * Does nothing when the network is unavailable. Both maps start empty and are handed to the
     * URL builder, and the first map is then sent as the request data.
     */
    public final void terminateSearch() {

        Map<String, String> referralStateHoldermapData = new HashMap<String, String>();
        Map<String, String> parameters = new HashMap<String, String>();
        if (AppUtils.isNetworkAvailable(appContext)) {

            // build the URL
            String url = AppUtils.prepareTerminateSearchUrl(appContext,
                    referralStateHoldermapData, parameters,
                    extras.getString("membermrn"),
                    appointmentDataManager, referralState, appointmentDetails,
                    null, searchFilterFirst, searchFilterSecond, null);

            // The request carries headers built from the facade's SSO session id and GUID.
            final Map<String, String> headers = AppUtils
                    .buildGuidSsoSesionHeaders(appointmentDataManager
                            .getSsoSessionId(appContext), appointmentDataManager
                            .getGuid(appContext));
            ContextRequestTask task = new ContextRequestTask(appContext, url,
                    "POST", referralStateHoldermapData, headers);

            // The task runs without being awaited, so callers go on to reset state and finish
            // right away.
            task.execute();

        }

    }

    /**
     * terminateSearch runs first so the request is built from the current filters and referral
     * state before the AppState and AppUtils resets run.
     */
    public final void closeFlow() {
        terminateSearch();
        AppState.getInstance().resetSearchFilterDays();
        AppState.getInstance().setTriggerTerminateSearch(false);
        AppUtils.resetParametersForTerminateSearch();
        finish();
    }


    public final void callForHelp() {
        // True only when a phone number exists and is non-empty.
        if (!(phoneNumber == null || phoneNumber.length() <= 0)) {
            AppUtils.showCallDialog(R.string.need_help_scheduling,
                    phoneNumber, this, "Need help scheduling?");
        } else {
            AppUtils.showDialogForWithoutPhoneNumberWithTitle(this, appContext.getString(
                    R.string.reschedule_appt_call_msg_without_phone_number), appContext.getString(R.string.need_help_scheduling));
        }

    }

    public final void initViews() {
        needHelpText = (TextView) findViewById(R.id.txt_need_help_sch);
        callIcon = findViewById(R.id.footer_call_icn);
        phoneNumber = extras.getString("reschedule_phone_number");
        Typeface typeFace = AppUtils
                .setFontStyle(this, "Roboto-Regular.ttf");
        needHelpText.setTypeface(typeFace);
        needHelpText.setOnClickListener(this);
        callIcon.setOnClickListener(this);
    }

    /**
     * Method onBackPressed.
     */
    @Override
    public void onBackPressed() {
        // onCreate puts the reschedule fragment on the back stack, so a count of 1 means only it
        // is left. A count of 2, with another fragment pushed on top, pops back to the reschedule
        // fragment instead of closing the flow.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {

            // Performs the same steps as closeFlow, though the resets run in a different order.
            terminateSearch();
            AppState.getInstance().setTriggerTerminateSearch(false);
            AppUtils.resetParametersForTerminateSearch();
            AppState.getInstance().resetSearchFilterDays();
            finish();
        }

    }

    /**
     * Method onClick.
     *
     * @param v View
     * @see android.view.View.OnClickListener#onClick(View)
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // IDs not listed below are ignored.
        switch (viewId) {

            case R.id.appt_dismiss_imageview:
                closeFlow();
                break;
            case R.id.footer_call_icn:
            case R.id.txt_need_help_sch:
                callForHelp();
                break;

        }
    }

    /**
     * Method onConfigurationChanged.
     *
     * @param newConfig     Configuration
     * @see android.app.Activity#onConfigurationChanged(Configuration)
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    /**
     * Method onCreate.
     *
     * @param savedInstanceState Bundle
     * @see android.app.Activity#onCreate(Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE blocks screenshots and hides the window contents in the recent-apps preview.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.appt_reschedule_activity_layout);
        appContext = this.getApplicationContext();
        titleView = findViewById(R.id.appt_title_textview);
        dismissImage = findViewById(R.id.appt_dismiss_imageview);
        dismissImage.setOnClickListener(this);
        fragmentManager = getSupportFragmentManager();
        appointmentDataManager = DataServiceFacade
                .getInstance(this);

        // Extras are required here, because the following lines call methods on the bundle
        // directly.
        extras = getIntent().getExtras();
        initTitle(extras);
        memberMrn = extras.getString("membermrn");
        // Starts with the stored state for this member; sendData may replace it later.
        referralState = appointmentDataManager.getStateHolderListForMRN(appContext, memberMrn);
        String apptId = extras.getString("appt_Id");
        appointmentDetails = appointmentDataManager.getAppointmentDetailsReferralInfo(appContext, apptId, memberMrn);
        FragmentTransaction ft = fragmentManager.beginTransaction();
        Fragment apptRescheduleFragment = new ApptRescheduleFragment();
        // The fragment receives the same extras bundle the activity was started with.
        apptRescheduleFragment.setArguments(extras);
        if (apptRescheduleFragment.isAdded()) {
            ft.show(apptRescheduleFragment);
        } else {
            // Adding to the back stack gives the entry count that onBackPressed checks, and the
            // "reschedule_fragment" tag is how onErrorCode99CallBack finds this fragment.
            ft.addToBackStack(null);
            ft.replace(R.id.fragment_container, apptRescheduleFragment,
                    "reschedule_fragment");
            ft.commit();
        }

        // Runs last because it needs both the inflated layout and the extras.
        initViews();
    }

    @Override
    public void onErrorCode99CallBack() {
        // Looks the fragment up by the tag set in onCreate and asks it to refresh its slots after
        // the confirm step reports the error.
        ApptRescheduleFragment errorFragment = (ApptRescheduleFragment) getSupportFragmentManager().findFragmentByTag("reschedule_fragment");
        errorFragment.errorRefreshSlots();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears the shared visibility flag while this screen is paused; onResume sets it again.
        AppState.getInstance().setAppVisibleFlg(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppState.getInstance().setAppVisibleFlg(true);
    }

    @Override
    public void sendData(String searchFilterFirst, String searchFilterSecond, ReferralStateHolder referralState) {
        // These values replace the ones used by the next terminateSearch call.
        this.searchFilterFirst = searchFilterFirst;
        this.searchFilterSecond = searchFilterSecond;
        this.referralState = referralState;
    }
}
