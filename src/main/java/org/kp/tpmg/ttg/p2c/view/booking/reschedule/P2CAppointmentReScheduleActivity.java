/*
 * Runs the appointment reschedule screen: onCreate builds the header and footer, loads localized
 * strings into localeStrings, and puts a RescheduleFragment, given the launch intent's extras,
 * into the fragment container under the tag "reschedule_fragment". onClick sends taps on header
 * and footer controls to the exit confirmation, the call dialogs, the fragment's filter action, or
 * back navigation. Back handling first asks the fragment to consume the press. Otherwise it pops
 * the back stack when more than one entry exists, or else fires the stored terminate call, resets
 * the shared RunTimeData and Utils search state, and finishes. The call dialog and the analytics
 * helper share the activity's application context and locale map.
 */
package org.kp.tpmg.ttg.p2c.view.booking.reschedule;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.Map;

import fireBaseServices.AnalyticsTracker;
import org.kp.tpmg.preventivecare.alpha.AppConfig2;
import org.kp.tpmg.preventivecare.alpha.KPBaseActivity;
import org.kp.tpmg.preventivecare.alpha.R;
import org.kp.tpmg.preventivecare.alpha.RunTimeData;
import org.kp.tpmg.preventivecare.alpha.controller.FrontController;
import org.kp.tpmg.preventivecare.alpha.utilities.AlertDialogHelper;
import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger;
import org.kp.tpmg.preventivecare.alpha.utilities.AppointmentStatusHelper;
import app.common.util.PermissionUtils;
import org.kp.tpmg.preventivecare.alpha.utilities.Utils;
import org.kp.tpmg.ttg.mdogenericdialog.listener.GenericDialogListener;
import org.kp.tpmg.ttg.mdogenericdialog.ui.GenericDialogFragment;
import org.kp.tpmg.ttg.p2c.callbacks.P2CCallbacks;
import org.kp.tpmg.ttg.p2c.constants.AppConstants;
import org.kp.tpmg.ttg.p2c.models.TerminateDataClass;
import org.kp.tpmg.ttg.p2c.utils.TerminateUtils;

public class P2CAppointmentReScheduleActivity extends KPBaseActivity implements View.OnClickListener, P2CCallbacks {
    /**
     * Extras of the launching intent, read once in onCreate. They become the fragment's arguments,
     * and initViews reads "reschedule_phone_number" from them, so the activity must be started
     * with extras.
     */
    public Bundle intentExtras;
    public FrontController appController;
    /**
     * Holds the application context, not the activity. It is used for string lookups, dialogs and
     * analytics, and getActivityContext returns it.
     */
    public Context context;
    /**
     * Set in initViews. When it is null or empty, onPhoneClick falls back to the localized
     * reschedule number.
     */
    public String phoneNumber;
    public Typeface regularTypeface;
    public Typeface boldTypeface;
    public Typeface buttonTypeface;
    public TextView titleTextView, needHelpTextView, needHelpFilterTextView;
    public ImageView footerCallIcon, dismissImageView;
    public LinearLayout filterFooterLayout;
    public RelativeLayout footerLayout;
    public Button filtersButton;
    /**
     * Key-to-text map used by every Utils.getStringOnKey call here. onResume reloads it when
     * Utils.isLocaleChanged reports a change.
     */
    public Map<String, String> localeStrings;
    public FragmentManager fragmentManager = null;
    public ImageView goBackImageView;
    /**
     * Registered enabled in onCreate so that system back reaches onBackPressed, and removed in
     * onDestroy before super.
     */
    public OnBackPressedCallback backPressedCallback;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Blocks screenshots and screen recording on builds that require it
        if (AppConfig2.secureScreenEnabled) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        }
        setContentView(R.layout.appt_reschedule_activity_layout);
        // context and localeStrings must be assigned before initTitle and the string lookups
        // below, which all read them.
        context = getApplicationContext();
        localeStrings = Utils.initializeLocale(context);
        regularTypeface = Utils.setFontStyle(this, "Roboto-Regular.ttf");
        boldTypeface = Utils.setFontStyle(this, "Roboto-Bold.ttf");
        buttonTypeface = Utils.setFontStyle(this, "Roboto-Bold.ttf");
        titleTextView = (TextView) findViewById(R.id.appt_title_textview);
        intentExtras = getIntent().getExtras();

        dismissImageView = findViewById(R.id.appt_dismiss_imageview);
        dismissImageView.setOnClickListener(this);

        // The same manager is later passed to showCallAlertDialogForAppointmentFlow in
        // onPhoneClick.
        fragmentManager = getSupportFragmentManager();
        appController = FrontController.getInstance();

        needHelpTextView = findViewById(R.id.txt_need_help_sch);
        footerCallIcon = findViewById(R.id.footer_call_icn);
        filterFooterLayout = findViewById(R.id.main_footer_layout_filter);
        footerLayout = findViewById(R.id.footer_layout);
        needHelpFilterTextView = findViewById(R.id.txt_need_help_sch_filter);
        needHelpFilterTextView.setTypeface(buttonTypeface);
        filtersButton = findViewById(R.id.filters);
        filtersButton.setTypeface(buttonTypeface);
        filtersButton.setOnClickListener(this);
        needHelpFilterTextView.setOnClickListener(this);

        needHelpFilterTextView.setText(Utils.getStringOnKey(P2CAppointmentReScheduleActivity.this, localeStrings, "need_help"));
        needHelpFilterTextView.setContentDescription(Utils.getStringOnKey(context, localeStrings, "appt_need_help_scheduling"));
        needHelpTextView.setContentDescription(Utils.getStringOnKey(context, localeStrings, "appt_need_help_scheduling"));
        filtersButton.setText(Utils.getStringOnKey(P2CAppointmentReScheduleActivity.this, localeStrings, "filters"));

        goBackImageView = findViewById(R.id.appt_go_back_imageview);
        goBackImageView.setOnClickListener(this);
        // initTitle ignores its bundle argument and only needs context, localeStrings and
        // regularTypeface, which are already set at this point.
        initTitle(intentExtras);

        goBackImageView.setContentDescription(Utils.getStringOnKey(context, localeStrings, "tap_to_go_back"));
        dismissImageView.setContentDescription(Utils.getStringOnKey(context, localeStrings, "appt_tap_to_go_out_of_booking_flow"));


        FragmentTransaction ft = fragmentManager.beginTransaction();
        // Clears the shared banner timestamp to zero and the confirm-screen flag before the
        // fragment transaction is committed.
        RunTimeData.getInstance().setBannerCurrentTimeStamp(0L);
        RunTimeData.getInstance().setComingFromConfirmScreen(false);

        //use reschedule fragment for rescheduling
        Fragment fragment = new RescheduleFragment();
        // The fragment receives the same Bundle object that initViews reads the phone number from.
        fragment.setArguments(intentExtras);
        if (fragment.isAdded()) {
            ft.show(fragment);
        } else {
            // The back stack starts with one entry. onBackPressed pops only when the count is
            // above 1, so a back press at this first level finishes the activity instead of
            // leaving an empty container.
            ft.addToBackStack(null);
            // onClick's filters branch, onBackPressed and onErrorCode99CallBack all look the
            // fragment up by this tag.
            ft.replace(R.id.fragment_container, fragment, "reschedule_fragment");
            ft.commit();
        }
        // Runs after intentExtras and the footer views are assigned, because it reads the first
        // and wires listeners on the others.
        initViews();

        // handleOnBackPressed calls the onBackPressed override, so system back takes the same path
        // as the header back arrow.
        backPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBackPressed();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
    }

    private void initTitle(Bundle intentExtras) {

        titleTextView.setTypeface(regularTypeface);
        titleTextView.setText(Utils.getStringOnKey(context, localeStrings, "reschedule_appt_title"));

    }

    private void initViews() {
        // The footer phone controls read this value when tapped.
        phoneNumber = intentExtras.getString("reschedule_phone_number");
        needHelpTextView.setTypeface(Utils.setFontStyle(P2CAppointmentReScheduleActivity.this, "Roboto-Regular.ttf"));
        needHelpTextView.setOnClickListener(this);
        footerCallIcon.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set to true here and to false in onPause, so it tracks whether this screen is in the
        // foreground.
        RunTimeData.getInstance().setAppVisibleFlg(true);
        if (AppConfig2.secureScreenEnabled) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        // Only needHelpTextView gets new text after a locale change; the other labels keep the
        // text set in onCreate.
        if (Utils.isLocaleChanged()) {
            localeStrings = Utils.initializeLocale(context);
            needHelpTextView.setText(Utils.getStringOnKey(context, localeStrings, "need_help"));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        RunTimeData.getInstance().setAppVisibleFlg(false);
    }

    @Override
    public void onDestroy() {
        // Clears the persisted terminate data and the booking flow contents held in AppConstants,
        // then unregisters the back callback before super runs.
        TerminateUtils.clearTerminateDateFromSharedPref(this);
        AppConstants.bookingFlowContents.resetBookingFlowContents();
        backPressedCallback.remove();
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Shows a stay/leave dialog. Stay only dismisses it, and leave runs exitBookingFlow
        // through onLeaveConfirmed.
        if (id == R.id.appt_dismiss_imageview) {
            AlertDialogHelper alertDialog = new AlertDialogHelper(context, Utils.getStringOnKey(context, localeStrings, "appointment_closing_popup_title"),
                    Utils.getStringOnKey(context, localeStrings, "appointment_closing_popup_description_v_8_2"),
                    Utils.getStringOnKey(context, localeStrings, "appointment_closing_popup_button_stay"),
                    ((dialog, which) -> dismissDialog(dialog, which)),
                    Utils.getStringOnKey(context, localeStrings, "appointment_closing_popup_button_leave"),
                    ((dialog, which) -> onLeaveConfirmed(dialog, which))
            );
            alertDialog.showDialog();
            // The caps, bold and regular styling calls are made after showDialog.
            alertDialog.disableAllCapsTextForButtons();
            alertDialog.setBoldFontForPositiveButton();
            alertDialog.setRegularFontForNegativeButton();

        } else if (id == R.id.footer_call_icn || id == R.id.txt_need_help_sch || id == R.id.txt_need_help_sch_filter) {
            onPhoneClick();
        } else if (id == R.id.filters) {

            // Hands the tap to the fragment's filter action, and does nothing if no fragment
            // carries the tag.
            RescheduleFragment fragment  = (RescheduleFragment ) getSupportFragmentManager().findFragmentByTag("reschedule_fragment");
            if (fragment != null) {
                fragment.callFilterButtonClick();
            }

        } else if (id == R.id.appt_go_back_imageview) {
            // Hides the keyboard before taking the same back path as the system back button.
            Utils.hideSoftKeyboard(P2CAppointmentReScheduleActivity.this);
            onBackPressed();
        }
    }

    public final void onPhoneClick() {
        // A non-empty number from the extras opens the appointment-flow call dialog with that
        // number. Null or length 0 takes the else branch.
        if ((phoneNumber != null) && (phoneNumber.length() > 0)) {
            Utils.showCallAlertDialogForAppointmentFlow(P2CAppointmentReScheduleActivity.this, Utils.getStringOnKey(context, localeStrings, "appoints_and_advice"), Utils.getStringOnKey(context, localeStrings, "call_to_get_advice_and_schedule_appointments"), phoneNumber, fragmentManager);
        } else {
            //No phone number in the extras: offer the localized reschedule number instead
            showCallDialog(Utils.getStringOnKey(context, localeStrings, "reschedule_appt_reschedulable_phone_number"), Utils.getStringOnKey(context, localeStrings, "call_to_get_advice_and_schedule_appointments"), this);

        }
    }

    /**
     * Returns whatever fragment occupies the container, possibly null; a null result fails the
     * instanceof check in onBackPressed.
     */
    public Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Override
    public void onBackPressed() {
        if (getCurrentFragment() instanceof RescheduleFragment) {
            // A true result means the fragment consumed the press, so nothing below runs, not even
            // setDestroyed.
            if (((RescheduleFragment) getCurrentFragment()).handleOnBackPress()) {
                return; // Let the fragment handle the back press
            }
        }
        // Set on every back press the fragment did not consume, on both the pop path and the
        // finish path.
        RunTimeData.getInstance().setDestroyed(true);
        int eConsultFragmentCnt = getSupportFragmentManager().getBackStackEntryCount();

        // With two entries, for example, the top one is popped to leave one, the filter footer
        // replaces the plain footer and the title is reset. With one entry the else branch closes
        // the screen.
        if (eConsultFragmentCnt > 1) {
            Fragment currentFragment = getSupportFragmentManager().findFragmentByTag("reschedule_fragment");
            if (currentFragment != null) {
                if (currentFragment instanceof RescheduleFragment) {
                    footerLayout.setVisibility(View.GONE);
                    filterFooterLayout.setVisibility(View.VISIBLE);
                }
            }
            getSupportFragmentManager().popBackStack();
            titleTextView.setText(Utils.getStringOnKey(context, localeStrings, "reschedule_appt_title"));
        } else {
            //Retrieve the terminate query data from storage and call terminate
            if (TerminateUtils.retrieveTerminateDateFromSharedPref(this) != null) {
                TerminateDataClass terminateDataClass = TerminateUtils.retrieveTerminateDateFromSharedPref(this);
                if (terminateDataClass != null) {
                    TerminateUtils.callTerminateApi(this,
                            Utils.handleStrNull(terminateDataClass.getBookingType()),
                            Utils.handleStrNull(terminateDataClass.getMrn()),
                            Utils.handleStrNull(terminateDataClass.getFacilityID()),
                            terminateDataClass.getTerminateReferral(),
                            terminateDataClass.getStateHolderObj(),
                            terminateDataClass.isBookForSomeoneElse(),
                            Utils.handleStrNull(terminateDataClass.getBookForSomeoneMrn()),
                            Utils.handleStrNull(terminateDataClass.getEConsultJsessionId()),
                            Utils.handleStrNull(terminateDataClass.getContextId()),
                            Utils.handleStrNull(terminateDataClass.getSlotState())
                    );

                }

            }
            // These are the same resets exitBookingFlow performs. The terminate call above runs
            // only on this back-press path, not when leaving through the dismiss dialog.
            Utils.resetTgtMrnAndSessionContextId();
            RunTimeData.getInstance().setTriggerTerminateSearch(false);
            Utils.resetParametersForTerminateSearch();
            RunTimeData.getInstance().resetSearchFilterDays();
            // finish is called before the exit animation helper on this path, as it is in
            // exitBookingFlow.
            finish();
            Utils.doExitScreenAnimation(this);
        }
    }

    /**
     * Static handler for the stay button; it only closes the dialog and leaves the flow state
     * untouched.
     */
    public static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public final void onLeaveConfirmed(DialogInterface dialog, int which) {
        dialog.dismiss();
        exitBookingFlow();
    }

    /**
     * Leave path from the dismiss dialog. Unlike a back press at the first level, it neither calls
     * the terminate API nor sets the destroyed flag.
     */
    public final void exitBookingFlow() {
        Utils.hideSoftKeyboard(P2CAppointmentReScheduleActivity.this);
        //Resetting session context id
        Utils.resetTgtMrnAndSessionContextId();
        RunTimeData.getInstance().resetSearchFilterDays();
        RunTimeData.getInstance().setTriggerTerminateSearch(false);
        Utils.resetParametersForTerminateSearch();
        this.finish();
        Utils.doExitScreenAnimation(P2CAppointmentReScheduleActivity.this);

    }

    /**
     * The phoneNumber parameter shadows the field, so the dialog dials the number the caller
     * passes, here the localized fallback from onPhoneClick.
     */
    public final void showCallDialog(CharSequence phoneNumber, String message, Activity activity) {
        GenericDialogFragment mNoBookingDataDialog = new GenericDialogFragment(context,
                new GenericDialogListener() {
                    @Override
                    public void onPositiveButtonOfNetworkErrorClick() {
                        // The positive button clears the click flag, logs "Call" and stores the
                        // number in RunTimeData.callPhoneNumber before the permission check.
                        AppointmentStatusHelper.isFragmentManagerNull(getSupportFragmentManager(), P2CAppointmentReScheduleActivity.getActivityContext(P2CAppointmentReScheduleActivity.this));
                        RunTimeData.getInstance().setClickFlg(false);
                        trackAction(P2CAppointmentReScheduleActivity.this, "Call");
                        RunTimeData.getInstance().callPhoneNumber = phoneNumber;
                        // When the check passes, the stored number is cleared again and the call
                        // is placed only if Utils.isCallOptionAvailable agrees. When it fails, the
                        // number stays in RunTimeData.
                        if (PermissionUtils.checkCallPermission(activity)) {
                            RunTimeData.getInstance().callPhoneNumber = null;
                            if (Utils.isCallOptionAvailable(getActivityContext(P2CAppointmentReScheduleActivity.this))) {
                                // Builds a tel: URI from the dialled number and starts a direct
                                // ACTION_CALL with it.
                                Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
                                try {
                                    startActivity(callIntent);
                                } catch (IllegalStateException e) {
                                    startActivity(callIntent);
                                } catch (Exception e) {
                                    AppLogger.exception("Can't load the view");
                                }
                            }
                            // The event label is cleared only on the path where the permission
                            // check passed.
                            RunTimeData.getInstance().setEventLabel(null);
                        }
                    }

                    @Override
                    public void onNegativeButtonOfNetworkErrorClick() {
                        // The negative button only clears the click flag and logs "Cancel"; no
                        // number is stored.
                        RunTimeData.getInstance().setClickFlg(false);
                        trackAction(P2CAppointmentReScheduleActivity.this, "Cancel");
                    }
                },
                Utils.getStringOnKey(context, localeStrings, "appt_advice_title"),
                message,
                Utils.getStringOnKey(context, localeStrings, "call"),
                Utils.getStringOnKey(context, localeStrings, "cancel_text"),
                Utils.setFontStyle(context, "Roboto-Bold.ttf"),
                Utils.setFontStyle(context, "Roboto-Regular.ttf"),
                Utils.setFontStyle(context, "Roboto-Medium.ttf"),
                R.drawable.ic_alert_yellow,
                true
        );
        // Shown under AppConfig2.callDialogTag through the activity's support fragment manager.
        mNoBookingDataDialog.show(getSupportFragmentManager(), AppConfig2.callDialogTag);
    }

    // Refreshes the reschedule slots after error code 99
    @Override
    public void onErrorCode99CallBack(boolean reScheduleAppointmentsEnabled) {

        // Passes the flag to the tagged fragment's errorRefreshSlots, and does nothing when no
        // fragment carries the tag.
        RescheduleFragment fragment  = (RescheduleFragment ) getSupportFragmentManager().findFragmentByTag("reschedule_fragment");
        if (fragment != null) {
            fragment.errorRefreshSlots(reScheduleAppointmentsEnabled);
        }
    }

    /**
     * Returns the application context stored in onCreate, which is null if called before onCreate
     * has run.
     */
    public static Context getActivityContext(P2CAppointmentReScheduleActivity p2CAppointmentReScheduleActivity) {
        return p2CAppointmentReScheduleActivity.context;

    }
    /**
     * Static bridge that the dialog listener uses to reach the instance method trackClickEvent.
     */
    public static void trackAction(P2CAppointmentReScheduleActivity context, String clickedElement) {
        context.trackClickEvent(clickedElement);
    }

    public final void trackClickEvent(String clickedElement) {
        // Logs a "click_mart_element" event with fixed screen and section labels. Only the clicked
        // element varies, which in this class is "Call" or "Cancel".
        AnalyticsTracker.Companion.getInstance().logCJAClickMartEvent(context, "click_mart_element", Utils.getLanguageCDGA4(),
                "Schedule Appointment", "P2CAppointmentReScheduleActivity",
                "Php Details Screen", Utils.getSignedInStatusGA4(context), clickedElement,
                "Schedule Appointment", "Appointments", "Appointments", "");
    }
}
