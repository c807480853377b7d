/*
 * Hosts either the message compose screen or the photo tips screen in one fragment container,
 * chosen by the integer "fragment" extra. Back, up and permission results are routed by the
 * current action bar title and by the fragments recorded in the shared AppState. onCreate builds
 * the toolbar and commits the first screen as one back-stack entry, and later screens such as the
 * image preview are pushed over it. Back and up both end in loadPreviousScreen, which pops while
 * more than one entry remains and finishes the activity at the last one. Leaving the compose or
 * reply screen first asks the user through a discard dialog.
 */
package org.kp.tpmg.preventivecare.alpha.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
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
import app.appointment.booking.ui.AttachmentPreviewFragment;
import app.appointment.booking.ui.ComposeMessageFragment;
import app.appointment.booking.ui.TipsForPhotoFragment;
import app.common.util.AlertDialogWrapper;
import app.common.util.AppUtils;
import app.common.util.Logger;
import app.common.util.PermissionUtils;

import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.KPBaseActivity;

/*
 * Activity that hosts the email compose and photo tips fragments without tabs
 */

public class ActivityWithoutActionBarForEmail extends KPBaseActivity implements ComposeMessageFragment.ComposeListener, DataServiceFacade.ApiListenerMarker {

    /**
     * Intent extras kept from onCreate. The discard dialog reads its "activity" and
     * "comingFromGetCare" keys later, so they are only usable after onCreate has run.
     */
    public Bundle extras;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base class inflates the no-tabs layout, which provides the app_bar toolbar, the
        // fragment_container used by every transaction here, and layout_container.
        super.onCreate(savedInstanceState, ActivityWithoutActionBarTabs.class.getName(), R.layout.kp_main_layout_notabs);

	/*
	 * Set FLAG_SECURE to avoid screenshots and hide apps content from recent
	 * apps screen
	 */
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // Installing the toolbar first gives the getSupportActionBar calls below a bar to
        // configure.
        Toolbar toolbar = (Toolbar) findViewById(R.id.app_bar);
        setSupportActionBar(toolbar);
        // Resets the shared home-button value to 0 for this screen.
        AppState.getInstance().setHomeButtonPressed(0);
        // A transparent icon keeps the home slot present but blank, so only the up arrow shows.
        getSupportActionBar().setIcon(android.R.color.transparent);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        extras = getIntent().getExtras();
        showInitialFragment(extras);
    }

    /**
     * Reads the screen code from extras, where a missing key reads as 0. Code 101 adds the compose
     * fragment, 110 adds the photo tips fragment, and any other code adds nothing. The transaction
     * goes on the back stack and is committed in every case, so the first screen is one entry and
     * loadPreviousScreen finishes rather than pops when it is the only one left.
     */
    public final void showInitialFragment(Bundle extras) {
        Fragment fragment = null;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager
                .beginTransaction();
        switch (extras.getInt("fragment")) {
            case 101:
                addComposeFragment(fragment, extras, fragmentTransaction);
                break;
            case 110:
                addTipsForPhotosFragment(extras, fragmentTransaction);
                break;
            default:
                break;
        }

        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /*
     * Add TipsForPhotoFragment to the given transaction
     */
    public final void addTipsForPhotosFragment(Bundle extras,
                                          FragmentTransaction fragmentTransaction) {
        // Choosing this screen also sets the shared referral-from-landing flag, before the caller
        // commits the transaction.
        AppState.getInstance().setReferralFromLanding(true);
        Fragment tipsFragment = new TipsForPhotoFragment();
        // The whole intent extras bundle becomes the fragment's arguments.
        tipsFragment.setArguments(extras);
        fragmentTransaction.addToBackStack(null);
        // The TAG_TIPS_FOR_PHOTOS tag lets onBackPressed find this fragment and finish the
        // activity instead of popping. Nothing is committed here; the caller commits.
        fragmentTransaction.replace(R.id.fragment_container, tipsFragment,
                "TAG_TIPS_FOR_PHOTOS");
    }

    /* Add the compose fragment if it is not already present */

    public final void addComposeFragment(Fragment fragment, Bundle extras,
                                    FragmentTransaction fragmentTransaction) {
        // The fragment argument is overwritten at once by a lookup under TAG_COMPOSE. A compose
        // screen the fragment manager has already restored is found and reused, not added a second
        // time.
        fragment = getSupportFragmentManager().findFragmentByTag(
                "TAG_COMPOSE");
        // An existing compose fragment ends the method early, so the medical-emergency flag below
        // keeps its old value.
        if (fragment instanceof ComposeMessageFragment) {
            return;
        }
        // A non-null fragment of another type under this tag gets no replacement, yet still
        // reaches the flag reset.
        if (fragment == null) {
            fragment = new ComposeMessageFragment();
            fragment.setArguments(extras);
            fragmentTransaction.replace(R.id.fragment_container,
                    fragment, "TAG_COMPOSE");
        }
        AppState.getInstance().setCmgFromMedicalEmergency(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // On each resume this activity is stored in the shared AppState, so code reading that
        // value later gets the instance now in front.
        AppState.getInstance().setmContextForSendMsgFailed(ActivityWithoutActionBarForEmail.this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Title, home and up display are switched back on for every menu selection, before the
        // item is handled.
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        switch (item.getItemId()) {
            case android.R.id.home:
                handleUpNavigation();
                return true;
            default:
                // Other items still reach the base class, but this method reports them as
                // unhandled by returning false whatever the base class returns.
                super.onOptionsItemSelected(item);
                return false;

        }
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

    /**
     * Used for a denied 106 when the system no longer offers a rationale, typically after the user
     * chose not to be asked again. It shows a different dialog from onPermissionDenied.
     */
    private void handlePermissionNeverAskAgain(int requestCode) {
        PermissionUtils.permissionDeniedDailogueForNeverAskAgain(this, PermissionUtils.permissionDeniedMessage(requestCode, this));
    }

    // An empty permissions array (a cancelled request) counts as an ordinary denial.
    private boolean isRationaleCase(String[] permissions) {
        return permissions.length == 0
                || ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0]);
    }

    public final void showDiscardDialog() {
        LinearLayout editApptLayoutContainer = (LinearLayout) findViewById(R.id.layout_container);
        AppUtils.hideSoftKeyboard(ActivityWithoutActionBarForEmail.this);
        // Yes discards the draft: the result becomes RESULT_CANCELED and the screen is left. No
        // only dismisses, so the compose screen stays as it was.
        new AlertDialogWrapper(ActivityWithoutActionBarForEmail.this,
                getString(R.string.msg_discard_title),
                getString(R.string.msg_discard_msg),
                getString(R.string.yes_text),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface thedialog, int which) {
                        setResult(Activity.RESULT_CANCELED);

                        // Opened from the landing page, yes returns to the previous screen only
                        // when comingFromGetCare matches the get_care string; otherwise the
                        // landing page is started fresh. Example: activity "Landing Page"
                        // (compared ignoring case) with no comingFromGetCare extra gives null, the
                        // match fails, and the landing page restarts.
                        if ("landing page".equalsIgnoreCase(extras
                                .getString("activity"))) {
                            if(getString(R.string.get_care).equalsIgnoreCase(extras.getString("comingFromGetCare"))) {
                                loadPreviousScreen();
                            } else {
                                // Set before startActivity, so the flag is already in AppState
                                // when the landing page runs.
                                AppState.getInstance().setFromLandingPage(true);
                                Intent intent = new Intent(
                                        ActivityWithoutActionBarForEmail.this,
                                        KpLandingPage.class);
                                // NEW_TASK with CLEAR_TASK removes every activity in the task, so
                                // the landing page becomes the only screen. finish() ends this
                                // instance directly.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();
                            }
                        } else {
                            loadPreviousScreen();
                        }
                    }
                }, getString(R.string.no_text),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface thedialog, int which) {
                        thedialog.dismiss();
                    }
                }).showDialog();
    }

    /**
     * Pushes the attachment preview over the current screen with add rather than replace, so the
     * compose fragment stays in the container beneath it. Because of the back-stack entry, the
     * next pop removes only the preview. Example: compose (1 entry) plus preview gives 2, so
     * loadPreviousScreen pops instead of finishing.
     */
    public void onPreviewImageClicked(Context mContext, Uri data,
                                      Bitmap srcBitmap) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        AttachmentPreviewFragment mPreviewFragment = AttachmentPreviewFragment
                .getInstance(mContext, null, srcBitmap);

        ft.add(R.id.fragment_container, mPreviewFragment);
        ft.addToBackStack(null);

        ft.commit();
    }

    /*
     * Pop the back stack, or finish when only one entry is left
     */
    public void loadPreviousScreen() {

        // The initial transaction is itself an entry, so a count of 1 means only the first screen
        // is showing. Popping it would empty the container, so the activity finishes instead.
        // Example: count 2 after opening the preview pops; count 1 finishes.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }


    /**
     * Chooses by the action bar title, compared ignoring case. A compose or reply title opens the
     * discard dialog. The app-name title is set back to reply or compose by the static isReplyMode
     * flag, then one entry is popped directly, without the one-entry check that loadPreviousScreen
     * makes. Any other title goes through loadPreviousScreen.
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

    /**
     * Routes by request code. 101, 107, 111 and 112 belong to the pending compose or tips fragment
     * held in AppState, 105 goes to a current ApptConfirmFragment, and 106 is handled here as a
     * call. A result counts as granted only when the first entry is PERMISSION_GRANTED, so an
     * empty grantResults array is handled as a denial.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {

        // If request is cancelled, the result arrays are empty.

        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == 106) {
                // Even when granted, the call is placed only if AppUtils reports a call option.
                if (AppUtils.isCallOptionAvailable(this)) {
                    PermissionUtils.invokeCall(this);
                }
            } else if (requestCode != 101 && requestCode != 107
                    && requestCode != 111 && requestCode != 112) {
                if (requestCode == 105
                        && AppState.getInstance().currentFragment instanceof ApptConfirmFragment) {
                    ((ApptConfirmFragment) AppState.getInstance()
                            .currentFragment).onPermissionReceived(requestCode, true);
                }
            } else {
                // These request codes are forwarded to the pending compose or photo tips fragment
                if (AppState.getInstance().pendingFragment instanceof ComposeMessageFragment) {
                    ((ComposeMessageFragment) AppState.getInstance()
                            .pendingFragment).onPermissionReceived(requestCode, true);
                }
                if (AppState.getInstance().pendingFragment instanceof TipsForPhotoFragment) {
                    ((TipsForPhotoFragment) AppState.getInstance()
                            .pendingFragment).onPermissionReceived(requestCode, true);
                }
            }
        } else {
            // Permission denied: disable the functionality that depends on it.
            if (requestCode != 101 && requestCode != 107
                    && requestCode != 111 && requestCode != 112) {
                // Denied codes outside the fragment group other than 105 and 106 are ignored. For
                // 106, a rationale (or an empty permissions array) gives the ordinary denial
                // dialog, otherwise the never-ask-again dialog.
                if (requestCode == 106) {
                    if (isRationaleCase(permissions)) {
                        if (requestCode == 106) {
                            onPermissionDenied(requestCode);
                        }
                    } else if (requestCode == 106) {
                        handlePermissionNeverAskAgain(requestCode);
                    }
                } else if (requestCode == 105) {
                    // A denied 105 reaches the ApptConfirmFragment as a plain denial or as a
                    // never-ask-again case, depending on the rationale check. If another fragment
                    // is current, nothing happens.
                    if (isRationaleCase(permissions)) {
                        if (AppState.getInstance().currentFragment instanceof ApptConfirmFragment) {
                            ((ApptConfirmFragment) AppState.getInstance()
                                    .currentFragment).onPermissionReceived(requestCode, false);
                        }
                    } else if (AppState.getInstance().currentFragment instanceof ApptConfirmFragment) {
                        ((ApptConfirmFragment) AppState.getInstance()
                                .currentFragment).onPermissionCheckWithNeverAskAgain(
                                requestCode, false);
                    }
                }
            } else if (isRationaleCase(permissions)) {

                // Group codes with a rationale available report a plain denial to whichever
                // pending fragment type matches.
                if (AppState.getInstance().pendingFragment instanceof ComposeMessageFragment) {
                    ((ComposeMessageFragment) AppState.getInstance()
                            .pendingFragment).onPermissionReceived(requestCode, false);
                }

                if (AppState.getInstance().pendingFragment instanceof TipsForPhotoFragment) {
                    ((TipsForPhotoFragment) AppState.getInstance()
                            .pendingFragment).onPermissionReceived(requestCode, false);
                }

            } else {
                // Without a rationale, the pending fragment gets the never-ask-again callback
                // instead.
                if (AppState.getInstance().pendingFragment instanceof ComposeMessageFragment) {
                    ((ComposeMessageFragment) AppState.getInstance()
                            .pendingFragment).onPermissionCheckWithNeverAskAgain(requestCode,
                            false);
                }

                if (AppState.getInstance().pendingFragment instanceof TipsForPhotoFragment) {
                    ((TipsForPhotoFragment) AppState.getInstance()
                            .pendingFragment).onPermissionCheckWithNeverAskAgain(requestCode,
                            false);
                }
            }
        }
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
        // Title, home and up display are turned on before the title is checked, so they stay
        // visible whichever branch runs.
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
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
            // App-name title: the compose or reply title is put back by isReplyMode. Unlike up
            // navigation, this goes through loadPreviousScreen, so with one entry left the
            // activity finishes.
            if (ComposeMessageFragment.isReplyMode) {
                getSupportActionBar().setTitle(
                        getString(R.string.actionbar_title_email_reply));
            } else {
                getSupportActionBar().setTitle(
                        getString(R.string.actionbar_title_email_compose));
            }
            loadPreviousScreen();
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        } else if ("Appointment confirmation".equalsIgnoreCase(
                getSupportActionBar().getTitle().toString())) {
            // Back is ignored on the appointment confirmation screen
        } else {
            // Any other title: if the photo tips fragment is found under its tag, the whole
            // activity finishes; otherwise one entry is popped, or the activity finishes at the
            // last one.
            if (getSupportFragmentManager().findFragmentByTag("TAG_TIPS_FOR_PHOTOS") instanceof TipsForPhotoFragment) {
                finish();
            } else {
                loadPreviousScreen();
            }

        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
