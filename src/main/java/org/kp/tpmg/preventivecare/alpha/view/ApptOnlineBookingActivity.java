/*
 * Runs the online appointment booking screens. onCreate secures the window, creates the view
 * model, wires the toolbar and footer click targets, reads the intent extras and calls
 * loadScheduleFragment, which places a WhoSchedulingFragment in the fragment container under the
 * tag "TAG_SCHEDULE". The AppState singleton carries flags between this activity and the booking
 * fragments: restoreActionBar decides whether the action bar comes back, and the search-filter
 * flags are checked on back navigation. Back navigation keeps the footer only while the slots
 * fragment is attached; otherwise it asks the view model to end the search. Call-permission
 * results and the confirmation fragment's error-99 callback are handled here too.
 */
package org.kp.tpmg.preventivecare.alpha.view;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import analytics.Analytics;

import java.util.Objects;

import app.appointment.state.AppState;
import app.appointment.booking.ui.ApptConfirmFragment;
import app.appointment.booking.ui.AppointmentSlotsFragment;
import app.appointment.booking.ui.WhoSchedulingFragment;
import app.common.util.AppUtils;
import app.common.util.PermissionUtils;
import appointment.booking.ApptDataViewModel;

import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.KPBaseActivity;

/**
 * This activity mode is responsible to launch the schedule appointment screens
 * via online booking
 */
public class ApptOnlineBookingActivity extends KPBaseActivity implements View.OnClickListener,ApptConfirmFragment.ErrorCode99Listener {

    public Toolbar toolbar;
    public TextView titleView;
    public Typeface typeface;
    public RelativeLayout footerLayout;
    public ImageView dismissImage, callIcon;
    public TextView needHelpText;
    /**
     * Set to this activity in onCreate; it serves as the context for resources, analytics and
     * dialogs.
     */
    public Context context;
    /**
     * Intent extras captured in onCreate. loadScheduleFragment reads "comingFromGetCareAppt" from
     * this field, not from its parameter.
     */
    public Bundle extras;
    /**
     * Scoped to this activity through ViewModelProvider, so the same instance survives
     * configuration changes.
     */
    public ApptDataViewModel viewModel;
    /**
     * Assigned only in onCreate on Lollipop and above, so it stays null on older devices. Every
     * use in loadScheduleFragment sits behind the same API check.
     */
    public Window window;

    /**
     * Loads the scheduling fragment selected by the passed extras.
     *
     * @param extras extras coming from the calling activity.
     */
    public final void loadScheduleFragment(Bundle extras) {
        // extras must be non-null, because getInt is called on it directly. A missing "fragment"
        // key gives 0, which matches no case, so an empty transaction is committed.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        int fragmentType = extras.getInt("fragment");
        // Get fragment based on fragment type
        switch (fragmentType) {
            // 110 is the only fragment type handled. It selects the "who is scheduling" screen.
            case 110:
                // The tag lookup finds a fragment that was already added under "TAG_SCHEDULE", for
                // example on re-entry, so a second copy is not stacked.
                Fragment f = fragmentManager.findFragmentByTag("TAG_SCHEDULE");
                // If the fragment is already present, only the footer and action bar are adjusted.
                // The early return leaves the begun transaction uncommitted.
                if (f instanceof WhoSchedulingFragment) {
                    footerLayout.setVisibility(View.GONE);
                    // When restoreActionBar is set, the action bar is shown again and the status
                    // bar goes back to the primary dark colour. The flag is cleared only inside
                    // the API check, so on devices below Lollipop it stays set.
                    if (AppState.getInstance().restoreActionBar) {
                        getSupportActionBar().show();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                            // finally change the color
                            window.setStatusBarColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
                            AppState.getInstance().restoreActionBar = false;
                        }
                    }else {
                        getSupportActionBar().hide();
                    }
                    return;
                } else if (f == null) {
                    // First load: the footer is hidden and a new WhoSchedulingFragment receives
                    // the same extras as its arguments.
                    footerLayout.setVisibility(View.GONE);
                    f = new WhoSchedulingFragment();
                    f.setArguments(extras);
                    // A case-insensitive match against the get_care string records that the
                    // booking started from Get Care. A missing or different value stores false.
                    if (this.extras.getString("comingFromGetCareAppt") != null && context.getString(R.string.get_care).equalsIgnoreCase(this.extras.getString("comingFromGetCareAppt"))) {
                        AppState.getInstance().setGetCareApptBookingConfirmed(true);
                    } else {
                        AppState.getInstance().setGetCareApptBookingConfirmed(false);
                    }
                    // The "TAG_SCHEDULE" tag written here is the one the lookup above searches
                    // for.
                    ft.replace(R.id.fragment_container, f, "TAG_SCHEDULE");
                }
                break;

        }
        // Reached for an unmatched type and for a newly created fragment, but not when an existing
        // fragment caused the early return.
        ft.commit();

    }

    /* (non-Javadoc)
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps this window out of screenshots and off non-secure displays.
        this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.appt_online_booking_activity);
        viewModel = new ViewModelProvider(this).get(ApptDataViewModel.class);
        // Must be assigned before the analytics calls and loadScheduleFragment, which both use
        // context.
        context = this;
        Analytics.getInstance().logScreenEvent(context, "Primary Care Booking");
        Analytics.getInstance().logEvent(context,"schedule","Type","Primary Care");
        toolbar = findViewById(R.id.tool_bar);
        titleView = findViewById(R.id.txt_appt_title);
        setSupportActionBar(toolbar);
        dismissImage = findViewById(R.id.appt_dismiss_imageview);
        // The dismiss image, call icon and help text all route to onClick below.
        dismissImage.setOnClickListener(this);
        callIcon = findViewById(R.id.footer_call_icn);
        needHelpText = findViewById(R.id.txt_need_help_sch);
        callIcon.setOnClickListener(this);
        needHelpText.setOnClickListener(this);
        footerLayout = findViewById(R.id.main_footer_layout);

        // Can be null when the intent carries no extras. loadScheduleFragment would then fail on
        // its getInt call.
        extras = getIntent().getExtras();

        // The action bar starts hidden and the status bar uses the referral colour.
        // loadScheduleFragment may later show the bar again if restoreActionBar is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(context, R.color.colorPrimaryDark_appt_referral));
            Objects.requireNonNull(getSupportActionBar()).hide();
        }

        // Load appropriate scheduling fragment
        loadScheduleFragment(extras);

        // The title font is applied after the fragment load, and only to titleView.
        this.typeface = AppUtils.setFontStyle(context, "Roboto-Medium.ttf");
        titleView.setTypeface(this.typeface);
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onBackPressed()
     */
    @Override
    public void onBackPressed(){
        // super runs first so the fragment back stack is popped before the slots-fragment lookup
        // below, which then sees the screen being returned to.
        super.onBackPressed();
        // Leaving the medical-emergency screen clears restoreActionBar, so loadScheduleFragment
        // keeps the action bar hidden.
        if (this.getString(R.string.actionbar_title_medical_emergency).equalsIgnoreCase(getSupportActionBar().getTitle().toString())) {
            AppState.getInstance().restoreActionBar = false;
        }
        // Filter days are reset only if the filter changed and was not marked as retained.
        if(AppState.getInstance().searchFilterChanged && !AppState.getInstance().searchFilterRetained){
            viewModel.resetSearchFilterDays();
        }
        //If the slots fragment is present keep the footer visible
        if(getSupportFragmentManager().findFragmentByTag("slot_fragment") instanceof AppointmentSlotsFragment)
            footerLayout.setVisibility(View.VISIBLE);
        else {
            // With no slots fragment left, the footer is hidden and the view model is asked to end
            // the running search.
            footerLayout.setVisibility(View.GONE);
            viewModel.callTerminateSearch(context);
        }
    }

    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.appt_dismiss_imageview:
                // The activity itself is passed so the view model can act on this screen.
                viewModel.apptDismissFunctionality(this);
                break;
            case R.id.footer_call_icn:
            // The call icon and the help text share one handler: log through the view model, then
            // offer the scheduling advice number in a call dialog.
            case R.id.txt_need_help_sch:
                viewModel.apptNeedHelpSchdFunc(context);
                AppUtils.showCallDialogForScheduling(R.string.appt_advice_title,  this.getString(R.string.appt_advice_number),context, "Need help scheduling?");
                break;
            default:
                break;
        }
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onOptionsItemSelected(android.view.MenuItem)
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The flag is cleared before the shared back path runs, so the schedule screen
                // does not re-show the action bar.
                AppState.getInstance().restoreActionBar = false;
                onBackPressed();
                return true;
        }
        // Other items still reach super, but this method reports them as not handled.
        super.onOptionsItemSelected(item);
        return false;
    }

    /*
     * (non-Javadoc)
     *
     * @see android.app.Activity#onRequestPermissionsResult(int, java.lang.String[], int[])
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Request code 106 places the call only if the first permission was granted and the device
        // can make calls.
        if(((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED) && (requestCode ==  106)) && AppUtils.isCallOptionAvailable(this)) {
            PermissionUtils.invokeCall(this);
        } else if (permissions.length > 0 && ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0]) && requestCode == 106) {
            // User has clicked DENY. Show Custom dialog and pass the permission name to display the same.
            // based on our application logic how to handle denied cases
            onPermissionDenied(requestCode);
        }else if (requestCode == 106 && grantResults.length > 0) {
            // A denial with no rationale to show gets the never-ask-again dialog instead of the
            // plain denial dialog.
            showNeverAskAgainDenied(requestCode);
        }
    }

    @Override
    public void onPermissionDenied(int requestCodeVal) {
        PermissionUtils.permissionDeniedDailogue(this, PermissionUtils.permissionDeniedMessage(requestCodeVal, this));
    }

    private void showNeverAskAgainDenied(int requestCodeVal) {
        PermissionUtils.permissionDeniedDailogueForNeverAskAgain(this, PermissionUtils.permissionDeniedMessage(requestCodeVal, this));
    }

    /**
     * Assumes the slots fragment is attached under "slot_fragment"; it is cast and told to refresh
     * its slots.
     */
    @Override
    public void onErrorCode99CallBack() {
        ((AppointmentSlotsFragment)getSupportFragmentManager().findFragmentByTag("slot_fragment")).errorRefereshSlots();
    }

}
