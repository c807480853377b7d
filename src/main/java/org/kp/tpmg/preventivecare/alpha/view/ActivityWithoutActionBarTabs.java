/*
 * Hosts one of several appointment referral or detail screens in a fragment container, chosen by
 * the integer "fragment" extra, and handles back, up and runtime permission results for them.
 * onCreate commits the first screen as one back-stack entry, only on a fresh start. After
 * recreation the fragment manager restores the existing stack instead. Navigation reads the action
 * bar title to choose between a discard dialog, a direct pop, or loadPreviousScreen, which pops
 * while more than one entry remains and otherwise clears the search filter days in AppState and
 * finishes. Permission results are acted on only for codes 105 and 106.
 */
package org.kp.tpmg.preventivecare.alpha.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.appointment.state.AppState;
import app.data.facade.DataServiceFacade;
import app.appointment.booking.ui.ApptConfirmFragment;
import app.appointment.booking.ui.ApptReferralFragment;
import app.appointment.booking.ui.ApptReferralScheduleFragment;
import app.appointment.booking.ui.ComposeMessageFragment;
import app.jaldalix.adapter.IfydDetailFragment;
import app.common.util.AlertDialogWrapper;
import app.common.util.AppUtils;
import app.common.util.Logger;
import app.common.util.PermissionUtils;

import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.KPBaseActivity;

public class ActivityWithoutActionBarTabs extends KPBaseActivity implements ComposeMessageFragment.ComposeListener, DataServiceFacade.ApiListenerMarker {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Passes this class's name to the base class with the no-tabs layout, which provides
        // app_bar, fragment_container and layout_container.
        super.onCreate(savedInstanceState, ActivityWithoutActionBarTabs.class.getName(), R.layout.kp_main_layout_notabs);

	/*
     * Set FLAG_SECURE to avoid screenshots and hide apps content from recent
	 * apps screen
	 */
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        Toolbar toolbar = findViewById(R.id.app_bar);
        setSupportActionBar(toolbar);
        // Resets the shared home-button value to 0 for this screen.
        AppState.getInstance().setHomeButtonPressed(0);
        getSupportActionBar().setIcon(android.R.color.transparent);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Bundle extras = getIntent().getExtras();
        // Skipped when state is restored, so no second initial transaction lands on top of
        // fragments the manager has already brought back.
        if (savedInstanceState == null) {
            showFragment(extras);
        }
    }


    /**
     * Maps the code to a screen. 105 and 106 show ApptReferralFragment without arguments, and 106
     * also sets the referral-from-landing flag. 107 shows ApptReferralScheduleFragment and 109
     * shows IfydDetailFragment, each with the extras as arguments. Code 101, a missing key (read
     * as 0) and any other value add nothing. The empty transaction is still put on the back stack
     * and committed, so it counts as one entry.
     */
    public final void showFragment(Bundle extras) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        Fragment fragment = null;
        switch (extras.getInt("fragment")) {
            case 105:
                fragment = new ApptReferralFragment();
                fragmentTransaction.replace(R.id.fragment_container, fragment);
                break;
            case 107:

                fragment = new ApptReferralScheduleFragment();
                fragment.setArguments(extras);
                fragmentTransaction.replace(R.id.fragment_container, fragment);

                break;
            case 101:

                break;

            case 106:
                AppState.getInstance().setReferralFromLanding(true);
                fragment = new ApptReferralFragment();
                fragmentTransaction.replace(R.id.fragment_container,
                        fragment);
                break;

            case 109:
                fragment = new IfydDetailFragment();
                fragment.setArguments(extras);
                fragmentTransaction.replace(R.id.fragment_container, fragment);
                break;

            default:
                break;

        }
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    public final void showDiscardDialog() {
        LinearLayout editApptLayoutContainer = findViewById(R.id.layout_container);
        // Here the keyboard is hidden through the layout_container view.
        AppUtils.hideKeyboard(ActivityWithoutActionBarTabs.this, editApptLayoutContainer);
        // Yes sets RESULT_CANCELED and steps back one screen, or finishes at the last one. No only
        // dismisses.
        new AlertDialogWrapper(ActivityWithoutActionBarTabs.this,
                getString(R.string.msg_discard_title),
                getString(R.string.msg_discard_msg),
                getString(R.string.yes_text),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface thedialog, int which) {
                        setResult(Activity.RESULT_CANCELED);
                        loadPreviousScreen();
                    }
                }, getString(R.string.no_text),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface thedialog, int which) {
                        thedialog.dismiss();
                    }
                }).showDialog();
    }

    /*
     * Pop the back stack, or reset the search filter days and finish when
     * only one entry is left
     */
    public void loadPreviousScreen() {

        // A count of 1 means only the initial transaction remains. Search filter days are reset
        // only on the finishing path, so popping between screens keeps them. Example: two entries
        // pop to one; at one entry the days are reset and the activity finishes.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            AppState.getInstance().resetSearchFilterDays();
            finish();
        }
    }


    /**
     * Uses the same title check as the email activity. A compose or reply title opens the discard
     * dialog. The app-name title is reset to reply or compose by isReplyMode before one entry is
     * popped directly. Any other title goes through loadPreviousScreen.
     */
    public final void handleUpNavigation() {
        if (getString(R.string.actionbar_title_email_compose).equalsIgnoreCase(
                getSupportActionBar().getTitle().toString())
                || getString(R.string.actionbar_title_email_reply)
                .equalsIgnoreCase(
                        getSupportActionBar().getTitle().toString())) {
            showDiscardDialog();

        } else if (getString(R.string.nav_app_name)
                .equalsIgnoreCase(
                        getSupportActionBar().getTitle()
                                .toString())) {
            if (ComposeMessageFragment.isReplyMode) {
                getSupportActionBar().setTitle(
                        getString(R.string.actionbar_title_email_reply));
            } else {
                getSupportActionBar().setTitle(
                        getString(R.string.actionbar_title_email_compose));
            }
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar()
                    .setDisplayHomeAsUpEnabled(true);

            getSupportFragmentManager().popBackStack();
        } else {
            loadPreviousScreen();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Display options are restored for every menu selection. Only home is reported as handled.
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        switch (item.getItemId()) {
            case android.R.id.home:
                handleUpNavigation();
                return true;
            default:
                super.onOptionsItemSelected(item);
                return false;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {


        // Only 105 and 106 are acted on; other codes are ignored on both grant and deny. An empty
        // grantResults array means the request was interrupted and is ignored.
        if (grantResults.length == 0 || permissions.length == 0) {
            // This early return also makes the permissions[0] reads below valid.
            return;
        }
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // A granted 106 places the call only if a call option is available. A granted 105
            // reaches its callback only when the current fragment in AppState is an
            // ApptConfirmFragment.
            if (requestCode == 106) {
                if (AppUtils.isCallOptionAvailable(this)) {
                    PermissionUtils.invokeCall(this);
                }
            } else if (requestCode == 105
                    && AppState.getInstance().currentFragment instanceof ApptConfirmFragment) {
                ((ApptConfirmFragment) AppState.getInstance().currentFragment)
                        .onPermissionReceived(requestCode, true);
            }


        } else {
            // Permission denied: disable the functionality that depends on it.
            if (requestCode != 106) {

                if (requestCode == 105) {
                    // For a denied 105 the rationale check picks the callback: true gives a plain
                    // denial, false is handled as never-ask-again. Either is dropped if another
                    // fragment is current.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                        if (AppState.getInstance().currentFragment instanceof ApptConfirmFragment) {
                            ((ApptConfirmFragment) AppState.getInstance().currentFragment).onPermissionReceived(requestCode, false);
                        }
                    } else {
                        if (AppState.getInstance().currentFragment instanceof ApptConfirmFragment) {
                            ((ApptConfirmFragment) AppState.getInstance().currentFragment).onPermissionCheckWithNeverAskAgain(requestCode, false);
                        }
                    }
                }
            } else {
                // For a denied 106, the ordinary denial dialog appears while a rationale can still
                // be shown, and the never-ask-again dialog once it cannot.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                    if (requestCode == 106) {
                        onPermissionDenied(requestCode);
                    }
                } else {
                    if (requestCode == 106) {
                        handlePermissionNeverAskAgain(requestCode);
                    }
                }
            }
        }
    }

    private void handlePermissionNeverAskAgain(int requestCode) {
        // The message for the never-ask-again dialog is chosen by request code.
        PermissionUtils.permissionDeniedDailogueForNeverAskAgain(this, PermissionUtils.permissionDeniedMessage(requestCode, this));
    }

    @Override
    public void onPermissionDenied(int requestCode) {
        // The dialog message is looked up from the request code.
        PermissionUtils.permissionDeniedDailogue(
                this,
                PermissionUtils.permissionDeniedMessage(
                        requestCode, this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only adds a log line after the base class has handled the result.
        Logger.info("On Activity Result----- ActivityWithoutActionBarTabs");
    }

    @Override
    public void onBackPressed() {
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // On the "Details" title the up arrow is hidden before leaving; every other title keeps it
        // shown.
        if ("Details".equalsIgnoreCase(
                getSupportActionBar().getTitle().toString())) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        } else {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        if ("Appointment confirmation".equalsIgnoreCase(
                getSupportActionBar().getTitle().toString())) {
            // Back is ignored on the appointment confirmation screen
        } else {
            // Back steps one entry, or at the last entry resets the search filter days and
            // finishes.
            loadPreviousScreen();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onStop() {
        super.onStop();
        // A dialog held by the base class is closed when the activity stops, so it is not left
        // showing on a stopped screen.
        if ((null != dialog) && (dialog.isShowing())) {
            dialog.dismissDialog();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On each resume this activity is stored in the shared AppState as the current instance
        // for later use.
        AppState.getInstance().setmContextForSendMsgFailed(ActivityWithoutActionBarTabs.this);
    }


}
