/*
 * Runs the main springboard screen for a signed-in user. It hosts a features fragment, a patient
 * view pager, an optional patient bar and an alert dialog fragment. onPostCreateActivity selects
 * the saved patient and may show a secondary-login setup prompt, then finds or creates the
 * features and alert-dialog fragments. Alert callbacks (listened for only between onResume and
 * onPause) and the push-registration broadcast all route into showPendingAlert, which adds the
 * dialog only when shouldShowAlertDialog allows it. patientIndex, the alert state and the
 * prompt-dismissed flag survive recreation through saveState and restoreInstanceState. Patient
 * changes animate the color bar and name, and launchComponentFragment routes component fragments
 * by navigation type.
 */
package epic.mychart.android.library.springboard;

import android.app.ActivityOptions;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.brivitra.patientengagement.authentication.login.models.MyChartPatient;
import com.brivitra.patientengagement.authentication.login.models.EpicServicesAvailable2014;
import com.brivitra.patientengagement.authentication.login.models.EpicServicesAvailable2018;
import com.brivitra.patientengagement.authentication.login.utilities.BiometricUtils;
import com.brivitra.patientengagement.core.component.ComponentHost;
import com.brivitra.patientengagement.core.component.NavigationType;
import com.brivitra.patientengagement.core.images.ImageDataSource;
import com.brivitra.patientengagement.core.images.ImageLoadListener;
import com.brivitra.patientengagement.core.images.ImageCache;
import com.brivitra.patientengagement.core.images.ImageSource;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.utilities.LogoUtils;
import com.brivitra.patientengagement.core.utilities.broadcast.BroadcastFilters;
import com.brivitra.patientengagement.core.utilities.broadcast.BroadcastManager;
import com.brivitra.patientengagement.core.webservice.WebServiceError;

import epic.mychart.android.library.R;
import epic.mychart.android.library.accountsettings.AccountSettingsHelper;
import epic.mychart.android.library.accountsettings.Device;
import epic.mychart.android.library.accountsettings.accountsettings.AccountSettingsView;
import epic.mychart.android.library.alerts.AlertManager;
import epic.mychart.android.library.api.classes.WPAPIUserManager;
import epic.mychart.android.library.api.enums.WPAPIAuthenticationStatus;
import epic.mychart.android.library.components.ComponentActivity;
import epic.mychart.android.library.components.ComponentPopupActivity;
import epic.mychart.android.library.customactivities.TitledMyChartActivity;
import epic.mychart.android.library.customobjects.MyChartManager;
import epic.mychart.android.library.customviews.SwipeableToggleViewPager;
import epic.mychart.android.library.general.AppEnvironment;
import epic.mychart.android.library.personalize.LegacyPersonalizeActivity;
import epic.mychart.android.library.personalize.PersonalizeUtil;
import epic.mychart.android.library.prelogin.WebServer;
import epic.mychart.android.library.utilities.AppPreferences;
import epic.mychart.android.library.utilities.ClickTracker;
import epic.mychart.android.library.utilities.PreferenceUtils;
import epic.mychart.android.library.utilities.TextUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * This activity holds the features fragment, patient bar, and alert dialog fragment.
 */
public class MainActivity extends TitledMyChartActivity implements PatientBarFragment.PatientBarCallbacks,
        FeaturesFragment.FeaturesListener, AlertDialogFragment.AlertDialogListener,
        PatientSwitcher.PatientChangeListener, View.OnClickListener, Animation.AnimationListener,
        ComponentHost, AlertManager.AlertListener {

    /**
     * Tracks whether the alert dialog may still be offered: shouldShowAlertDialog refuses on SHOWN
     * or NOT_SHOWING, while NONE (the start value) and SHOWING (written by saveState when the
     * dialog is attached) let it through.
     */
    public enum AlertState {
        NONE,
        SHOWING,
        NOT_SHOWING,
        SHOWN
    }

    private ViewGroup colorBar; // ColorBar
    private TextView patientNameView;
    /**
     * Overlay that carries the previous patient's color and name while it slides out; it is
     * inflated lazily in updateColorBar and hidden again in onAnimationEnd.
     */
    private View colorBarView;
    private SwipeableToggleViewPager patientViewPager;
    private PatientPagerAdapter pagerAdapter;
    /**
     * True while the secondary-login prompt is on screen; it makes updateNotificationIcon return
     * early and makes shouldShowAlertDialog refuse, so the two dialogs never stack.
     */
    private boolean secondaryLoginShown;
    /**
     * Set once the secondary-login prompt is dismissed and saved in the bundle, so a recreated
     * activity does not prompt again.
     */
    private boolean secondaryLoginPopup;

    private PatientBarFragment patientBarFragment;
    private FeaturesFragment featuresFragment;
    private AlertDialogFragment alertDialogFragment;
    private AlertState alertState = AlertState.NONE;
    /**
     * Index into the current user's patient list; onPatientChanged updates it only after the color
     * bar and name have read it as the old index.
     */
    private int patientIndex = 0;
    /**
     * Blocks a second shared-element NEW_WORKFLOW launch until onActivityResult clears it.
     */
    private boolean workflowLaunched = false;

    /**
     * Set in onResume when push is on but no token is recorded as sent; it holds back the alert
     * dialog until registrationReceiver clears it.
     */
    private boolean pushRegistrationPending = false;

    @Override
    public void onClick(View v) {
        // The action bar icon gets this listener in setUpNotificationIcon. The isAdded check keeps
        // the single dialog instance from being shown twice, and the tag matches the one
        // restoreAlertDialogFragment looks up.
        if (v.getId() == R.id.wp_actionbar_icon) {
            if (!alertDialogFragment.isAdded()) {
                alertDialogFragment.show(getSupportFragmentManager(), ".springboard.MainActivity#_alertDialogFragment");
            }
        }
    }

    /**
     * Restores the state of this activity to a defined state stored in the provided Bundle.
     * @param savedInstanceState The bundle containing the state for this activity.
     */
    @Override
    public void restoreInstanceState(Bundle savedInstanceState) {
        // Falls back to the current index (0 on a fresh instance) when the key is absent.
        patientIndex = savedInstanceState.getInt(".springboard.MainActivity#_ptIndex", patientIndex);
        String alertStateString = savedInstanceState.getString(".springboard.MainActivity#_alertState");
        // valueOf needs an exact constant name, which saveState writes with name().
        alertState = AlertState.valueOf(alertStateString);
        secondaryLoginPopup = savedInstanceState.getBoolean(".springboard.MainActivity#_secondaryLoginPopup");
    }

    /**
     * Saves the state of this activity to the provided Bundle.
     * @param outState The bundle to hold the state for this activity.
     */
    @Override
    public void saveState(Bundle outState) {
        outState.putInt(".springboard.MainActivity#_ptIndex", patientIndex);
        // Storing SHOWING rather than SHOWN while the dialog is attached keeps the restored state
        // from blocking shouldShowAlertDialog; a re-attached dialog is caught by its own isAdded
        // check instead.
        AlertState stateToSave = alertDialogFragment.isAdded() ? AlertState.SHOWING : alertState;
        outState.putString(".springboard.MainActivity#_alertState", stateToSave.name());
        outState.putBoolean(".springboard.MainActivity#_secondaryLoginPopup", secondaryLoginPopup);
    }

    @Override
    public void onPostCreateActivity(Bundle savedInstanceState) {
        super.onPostCreateActivity(savedInstanceState);
        // Selects the restored patient before any fragment is set up, so later reads of the
        // current patient see this index.
        AppEnvironment.getCurrentUser().selectPatient(this, patientIndex);

        // secondaryLoginShown is raised before the prompt appears so alert callbacks arriving
        // meanwhile do not open the alert dialog over it.
        if (!secondaryLoginPopup && AccountSettingsHelper.shouldShowSecondaryLoginPrompt()) {
            secondaryLoginShown = true;
            showSecondaryLoginAlert();
        }

        // Assigns featuresFragment and alertDialogFragment; onClick, saveState and
        // shouldShowAlertDialog dereference alertDialogFragment without a null check.
        setUpFragments();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WPAPIUserManager.getAuthenticationStatus();
        WPAPIAuthenticationStatus status = WPAPIAuthenticationStatus.NOT_AUTHENTICATED;
    }

    /**
     * Returns the main activity layout.
     */
    @Override
    public int getLayoutResourceId() {
        return R.layout.wp_spr_main;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setupViews() {
        // Returning here leaves patientViewPager, colorBar and patientNameView unset; the methods
        // that use the pager check for null.
        if (WPAPIUserManager.getAuthenticationStatus() == WPAPIAuthenticationStatus.NOT_AUTHENTICATED) {
            // User is not currently logged in, so we don't need to set up any views.
            return;
        }
        ViewGroup root = (ViewGroup) findViewById(R.id.wp_main_root);

        patientViewPager = (SwipeableToggleViewPager) findViewById(R.id.wp_patient_view_pager);
        patientViewPager.setCurrentItem(patientIndex, false);

        if (featuresFragment != null) {
            // The pager adapter is created only once the features have loaded, and
            // setUpPagerAdapter does nothing if an adapter is already set.
            if (featuresFragment.isLoaded()) {
                setUpPagerAdapter();
            }
            // With a blocking alert, every view under the root is removed. showPendingAlert is
            // still called, but shouldShowAlertDialog refuses while a blocking alert exists, so
            // only an already attached dialog changes alertState.
            if (featuresFragment.isLoaded() && AlertManager.getInstance().hasBlockingAlert(this)) {
                if (root != null)
                    root.removeAllViews();

                showPendingAlert(getSupportFragmentManager());
            } else if (!featuresFragment.isAdded()) {
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.add(featuresFragment, ".springboard.MainActivity#_featuresFragment");
                fragmentTransaction.commit();
            }
        }

        colorBar = (ViewGroup) findViewById(R.id.wp_main_colorbar);
        patientNameView = (TextView) findViewById(R.id.wp_main_current_patient_name);
        // Color and name are set only when a current patient exists; the name is taken from
        // patientIndex.
        if (AppEnvironment.getCurrentPatient() != null) {
            colorBar.setBackgroundColor(ClickTracker.getCurrentPatientColor(this));
            patientNameView.setText(getPatientTitle((AppEnvironment.getCurrentUser()).getPatient(patientIndex)));
        }
    }

    /**
     * Sets up the icon in the notification bar.
     */
    @Override
    public void setUpNotificationIcon() {
        // Chooses the on or off icon and its matching accessibility text by whether any alert is
        // held; updateNotificationIcon applies the same rule later.
        int size = AlertManager.getInstance().getAlerts().size();
        if (size > 0) {
            actionBarIcon.setImageResource(R.drawable.wp_icon_notifications_on);
            actionBarIcon.setContentDescription(getString(R.string.wp_main_notificationson));
        } else {
            actionBarIcon.setImageResource(R.drawable.wp_icon_notifications);
            actionBarIcon.setContentDescription(getString(R.string.wp_main_notificationsoff));
        }

        actionBarIcon.setOnClickListener(this);
        actionBarIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Sets up the action bar.
     */
    @Override
    public void setupActionBarViews() {
        // Only a signed-in user gets the themed background and brand logo.
        if (actionBar != null && WPAPIUserManager.getAuthenticationStatus() != WPAPIAuthenticationStatus.NOT_AUTHENTICATED) {
            // Set the ActionBar background to the custom theme color.
            actionBar.setBackgroundDrawable(ClickTracker.getActionBarBackground(this));
            // Set the action bar logo.
            final ImageView logoView = (ImageView) actionBar.getCustomView().findViewById(R.id.wp_actionbar_logo);
            final WebServer webServer = WebServer.currentServer;
            final IPETheme theme = SessionManager.getThemeForCurrentOrganization();
            // With a brand logo URL, the image loads asynchronously and is merged with the theme
            // logo when it arrives; a failed load leaves the view's current image. Without a URL,
            // the server's own action bar logo is merged at once.
            if (webServer != null) {
                if (!TextUtil.isNullOrEmpty(webServer.getBrandLogoUrl())) {
                    ImageCache.loadImage(this, new ImageDataSource() {
                        @Override
                        public String getImageURL() {
                            return webServer.getBrandLogoUrl();
                        }
                    }, new ImageLoadListener() {
                        @Override
                        public void onImageLoadFailed(ImageSource imageSource) {

                        }

                        @Override
                        public void onImageLoaded(BitmapDrawable bitmapDrawable, ImageSource imageSource) {
                            Bitmap logoBitmap = LogoUtils.combineEpicLogoWithBrandLogo(bitmapDrawable.getBitmap(), theme, MainActivity.this);
                            logoView.setImageBitmap(logoBitmap);
                        }
                    });
                } else {
                    Bitmap logoBitmap = LogoUtils.combineEpicLogoWithBrandLogo(WebServer.currentServer.getActionBarLogo(this, false), theme, this);
                    logoView.setImageBitmap(logoBitmap);
                }
            }

            // Hide the actionbar CustomView title.
            View titleView = actionBar.getCustomView().findViewById(R.id.wp_actionbar_title);
            View titleContainer = actionBar.getCustomView().findViewById(R.id.wp_actionbar_title_container);
            // The logo replaces the title, so the title is hidden and its container's start margin
            // is set to zero.
            titleView.setVisibility(View.GONE);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) titleContainer.getLayoutParams();
            params.setMarginStart(0);
            logoView.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Enables options menu.
     * @param menu The options menu.
     * @return True if the options menu has been created. False if not.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.wp_options_main_settings);
        if (item == null) {
            getMenuInflater().inflate(R.menu.wp_main, menu);
            // Items are pruned only for signed-in users: personalize and settings are removed when
            // their features are unavailable.
            if (WPAPIUserManager.getAuthenticationStatus() != WPAPIAuthenticationStatus.NOT_AUTHENTICATED) {
                if (!PersonalizeUtil.isPersonalizeAvailable()) {
                    menu.removeItem(R.id.wp_option_main_patient_personalize);
                }
                if (!AccountSettingsHelper.isAccountSettingsAvailable()) {
                    menu.removeItem(R.id.wp_options_main_settings);
                }
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        Intent intent;
        if (id == R.id.wp_option_main_patient_personalize) {
            // Request code 1717 is matched in handleActivityResult to refresh the patients the
            // personalize screen changed.
            startActivityForResult(LegacyPersonalizeActivity.createIntent(this), 1717);

            return true;
        }
        if (id == R.id.wp_options_main_settings) {
            intent = AccountSettingsView.makeIntent2(this);
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem settingsMenuItem = menu.findItem(R.id.wp_options_main_settings);
        if (settingsMenuItem != null) {
            // Keeps the menu label equal to the account settings feature's display name.
            settingsMenuItem.setTitle(BaseFeatureType.ACCOUNT_SETTINGS.getName(this));
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Null data or a missing index list is ignored. Example: a returned list [0, 2] with
        // patientIndex 2 updates only the patient bar for 0, and for 2 also recolors the bar and
        // resets the shown name.
        if (requestCode == 1717 && data != null) {
            List<Integer> indexList = data.getIntegerArrayListExtra(".springboard.LegacyPersonalizeFragment#changedPtNdxs");
            if (indexList != null) {
                for (Integer index : indexList) {
                    refreshPatient(index);
                }
            }
        }
    }

    /**
     * Registers for alert updates and, when push notifications are available, for the push registration broadcast.
     */
    @Override
    public void onResume() {
        super.onResume();

        // The listener is removed again in onPause, so alert callbacks reach this activity only
        // while it is resumed.
        AlertManager.getInstance().addListener(this);
        AlertManager.getInstance().refreshAlerts(this, this);

        if (AccountSettingsHelper.isPushNotificationAvailable()) {
            // Registered under the same condition that onPause uses to unregister it.
            BroadcastManager.registerLocalReceiver(this, registrationReceiver,
                    "epic.mychart.android.library.broadcast.RegistrationIntentService#ACTION_PUSH_NOTIFICATION_REGISTRATION_COMPLETE");
            // The flag is only raised here; registrationReceiver is what lowers it.
            if (Device.getPushNotificationStatus() != Device.PnStatus.OFF &&
                    PreferenceUtils.getString("epic.mychart.utilities.ThisDevice#sent_pn_token_to_server", null) == null) {
                pushRegistrationPending = true;
            }
        }

        // The web-only alert jump is handled on every resume while that service is available.
        if (AppEnvironment.isServiceAvailable(EpicServicesAvailable2018.WEB_ONLY_ALERT_JUMP)) {
            AlertManager.getInstance().handleWebOnlyAlertJump(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Mirrors the registrations made in onResume.
        if (AccountSettingsHelper.isPushNotificationAvailable()) {
            BroadcastManager.unregisterReceiver(this, registrationReceiver);
        }
        AlertManager.getInstance().removeListener(this);
    }

    /**
     * Moves the task to the back instead of leaving, unless this is a self-submitted app.
     */
    @Override
    public boolean shouldInterceptBack() {
        // Unless the app is self-submitted, Back sends the whole task to the background and
        // reports the key as handled; otherwise the superclass decides.
        if (!MyChartManager.isSelfSubmittedApp()) {
            moveTaskToBack(true);
            return true;
        }
        return super.shouldInterceptBack();
    }

    private void updateNotificationIcon() {
        // Does nothing while the secondary-login prompt is up; onAlertDismissed requests a fresh
        // alert refresh once it closes.
        if (secondaryLoginShown) {
            return;
        }

        List alerts = AlertManager.getInstance().getAlerts();
        // The pending alert is offered only after the features have loaded; the icon update below
        // runs regardless of that.
        if (featuresFragment != null && featuresFragment.isLoaded()) {
            showPendingAlert(getSupportFragmentManager());
        }

        if (alerts.size() > 0 && actionBarIcon != null) {
            actionBarIcon.setImageResource(R.drawable.wp_icon_notifications_on);
            actionBarIcon.setContentDescription(getString(R.string.wp_main_notificationson));
        } else if (actionBarIcon != null) {
            actionBarIcon.setImageResource(R.drawable.wp_icon_notifications);
            actionBarIcon.setContentDescription(getString(R.string.wp_main_notificationsoff));
        }
    }

    private void setUpPagerAdapter() {
        // The adapter is built once, sized to the patient count at that moment.
        if (patientViewPager != null && patientViewPager.getAdapter() == null) {
            pagerAdapter = new PatientPagerAdapter(AppEnvironment.getAllPatients().size(), getSupportFragmentManager());
            patientViewPager.setAdapter(pagerAdapter);
        }
    }

    /**
     * Opens the account settings screen that matches the available secondary login method.
     * @param biometricAvailable {@code true} if biometric login is available, {@code false} otherwise
     * @param dialog The current alert dialog
     * @param which The number of the button pressed
     */
    private void openAccountSettings(boolean biometricAvailable, DialogInterface dialog, int which) {
        Intent intent;

        // With biometrics, opens the general account settings screen; without them, the passcode
        // setup screen.
        if (biometricAvailable) {
            intent = AccountSettingsView.makeIntent2(this);
        } else {
            intent = AccountSettingsView.makePasscodeIntent(this);
        }

        startActivity(intent);
    }

    private void setUpFragments() {
        FragmentManager fragmentManager = getSupportFragmentManager();

        // Both fragments are found by tag first, so after recreation the fragment manager's
        // restored instances are reused.
        attachFeaturesFragment(fragmentManager);
        restoreAlertDialogFragment(fragmentManager);
    }

    private String getPatientTitle(MyChartPatient patient) {
        // Patients still on their default nickname use the context-aware getNickname overload;
        // others show their stored nickname.
        return patient.hasDefaultNickname() ? patient.getNickname(this, true) : patient.getNickname();
    }

    private void restoreAlertDialogFragment(FragmentManager fragmentManager) {
        // Reusing the restored instance keeps isAdded meaningful for the dialog that is actually
        // on screen.
        alertDialogFragment = (AlertDialogFragment) fragmentManager.findFragmentByTag(".springboard.MainActivity#_alertDialogFragment");
        if (alertDialogFragment == null) {
            alertDialogFragment = AlertDialogFragment.newInstance();
        }
    }

    @Override
    public void onAlertsUpdated(MyChartPatient patient, List alerts) {
        updateNotificationIcon();
    }

    @Override
    public void onAlertsFailed(MyChartPatient patient) {
        updateNotificationIcon();
    }

    @Override
    public boolean isAlertSuppressed(Object provider) {
        // Alerts are never suppressed by this host.
        return false;
    }

    /**
     * Shows the alert dialog
     * @param fragmentManager the {@code FragmentManager} for the alert dialog activity
     */
    private void showPendingAlert(FragmentManager fragmentManager) {

        // Moves the pager to the current patient, without animation, before the dialog appears.
        if (patientViewPager != null) {
            patientViewPager.setCurrentItem(patientIndex, false);
        }

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        if (alertDialogFragment != null) {
            // alertState becomes SHOWN both when the dialog is added here and when it is already
            // attached, so later calls will not add it again.
            if (shouldShowAlertDialog()) {
                fragmentTransaction.add(alertDialogFragment, ".springboard.MainActivity#_alertDialogFragment");
                alertState = AlertState.SHOWN;
            } else if (alertDialogFragment.isAdded()) {
                alertState = AlertState.SHOWN;
            }
        }
        // An empty transaction is not committed. State loss is allowed because this runs from
        // broadcast and alert callbacks that may fire after the state is saved.
        if (!fragmentTransaction.isEmpty())
            fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Checks run in order: already attached, state SHOWN or NOT_SHOWING, then alerts present with
     * no blocking alert. Example: three alerts, none blocking, state NONE and no prompt or push
     * registration pending gives true; the same case with pushRegistrationPending set gives false
     * until the broadcast arrives.
     */
    private boolean shouldShowAlertDialog() {
        if (alertDialogFragment.isAdded()) {
            return false;
        }
        if (alertState == AlertState.SHOWN || alertState == AlertState.NOT_SHOWING) {
            return false;
        }
        List alerts = AlertManager.getInstance().getAlerts();
        if (alerts.size() != 0 && !AlertManager.getInstance().hasBlockingAlert(this)) {
            if (secondaryLoginShown) {
                return false;
            }
            if (pushRegistrationPending) {
                return false;
            }
            return true;
        }
        return false;
    }

    private void attachFeaturesFragment(FragmentManager fragmentManager) {
        featuresFragment = (FeaturesFragment) fragmentManager.findFragmentByTag(".springboard.MainActivity#_featuresFragment");
        if (featuresFragment == null) {
            featuresFragment = FeaturesFragment.newInstance();
        }

        // Without the custom-features service, the fragment falls back to the default feature set.
        if (!AppEnvironment.isServiceAvailable(EpicServicesAvailable2014.CustomFeatures)) {
            featuresFragment.setUseDefaultFeatures(true);
        }
    }

    @Override
    public void setComponentTitle(String title) {

    }

    @Override
    public List getFeatures() {
        // Before setUpFragments has run, callers get an empty list rather than null.
        if (featuresFragment != null) {
            return featuresFragment.getFeatures();
        }
        return new ArrayList();
    }

    @Override
    public Object getBottomBarView() {
        return null;
    }

    @Override
    public void launchComponentFragment(Fragment componentFragment, NavigationType navType) {
        // With no view pairs, a NEW_WORKFLOW launch falls back to a plain startActivity.
        launchComponentFragment(componentFragment, navType, null);
    }

    @Override
    public void launchComponentFragment(Fragment componentFragment, NavigationType navType,
                                        Pair[] viewPairs) {
        Intent intent;

        switch (navType) {
            case REPLACEMENT:
                // Popping with a null name and the inclusive flag clears the entire back stack, so
                // a replacement starts fresh and is not added to it.
                getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.wp_component_frame, componentFragment, ".springboard.MainActivity#_componentFragment");
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                fragmentTransaction.commit();
                break;
            case DRILLDOWN:
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.wp_component_frame, componentFragment, ".springboard.MainActivity#_componentFragment");
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                // Unlike REPLACEMENT, a drilldown is recorded on the back stack so Back returns to
                // the previous component.
                transaction.addToBackStack(null);
                transaction.commit();
                break;
            case INFORMATION_POPOVER:
                // Masks the screen size bucket. Small, normal or undefined screens (for example
                // NORMAL, 2, below LARGE, 3) get a full-screen ComponentActivity; large and
                // extra-large screens get the popup activity.
                int screenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
                if (screenSize < Configuration.SCREENLAYOUT_SIZE_LARGE) {
                    intent = ComponentActivity.createIntent(this, componentFragment);
                } else {
                    intent = ComponentPopupActivity.createIntent(this, componentFragment);
                }
                startActivity(intent);

                break;
            case NEW_WORKFLOW:
                // With shared views, a scene transition is launched for request code 1, and
                // workflowLaunched ignores repeat taps until onActivityResult resets it.
                if (viewPairs != null && viewPairs.length > 0) {
                    if (!workflowLaunched) {
                        workflowLaunched = true;
                        intent = ComponentActivity.createIntentWithOptions(this, componentFragment, false, false, true);
                        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(this, viewPairs);
                        startActivityForResult(intent, 1, options.toBundle());
                    }
                } else {
                    intent = ComponentActivity.createIntent(this, componentFragment);
                    startActivity(intent);
                }
                break;
            case ALERT:
                // ALERT only shows DialogFragment instances; any other fragment is ignored.
                if (componentFragment instanceof DialogFragment) {
                    ((DialogFragment) componentFragment).show(getSupportFragmentManager(), ".springboard.MainActivity#_componentFragment");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void closeComponentFragment(int rc) {

    }

    @Override
    public boolean handleWebServiceTaskFailedAndClose(WebServiceError error) {

        return false;
    }

    @Override
    public boolean handleWebServiceTaskFailed(WebServiceError error) {

        return false;
    }

    @Override
    public void onDataRefreshed() {}

    @Override
    public void onRefreshComplete() {}

    @Override
    public boolean isSwitchingPatient() {
        return false;
    }

    @Override
    public boolean isPatientLocked() {
        return false;
    }

    @Override
    public void setAllowPopUpInterruptions(boolean allowPopUpInterruptions) { }

    @Override
    public boolean allowPopUpInterruptions() {
        return false;
    }

    @Override
    public void switchPatientBar(int patientIndex) {
        // patientBarFragment is null when there is only one patient, and the call is then skipped.
        if (patientBarFragment != null) {
            patientBarFragment.switchToPatientAtIndex(patientIndex);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any activity result, not only request code 1, re-enables workflow launches.
        workflowLaunched = false;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Only the out animation registers this listener, so the overlay is hidden when it
        // finishes sliding away.
        colorBarView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {}

    @Override
    public void onAnimationStart(Animation animation) {}

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // With one patient, the bar is hidden and removed, and the null field makes
        // switchPatientBar and refreshPatient skip it.
        if (fragment instanceof PatientBarFragment) {
            // The patient bar is only kept when there is more than one patient.
            if (AppEnvironment.getAllPatients().size() > 1) {
                patientBarFragment = (PatientBarFragment) fragment;
            } else {
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.hide(fragment);
                fragmentTransaction.remove(fragment);
                fragmentTransaction.commit();
                patientBarFragment = null;
            }
        }
    }

    @Override
    public void onPatientChanged(List patients, int index) {
        // Reselecting the current patient does nothing, so no animation runs.
        if (index == patientIndex) {
            return;
        }

        updateColorBar(index);
        updatePatientName(index);
        // Updated after the two calls above, which read patientIndex as the old index for the
        // outgoing color, name and slide direction.
        patientIndex = index;

        if (patientViewPager != null) {
            patientViewPager.setCurrentItem(index, false);
        }
    }

    @Override
    public void onPatientsLoaded(List patients) {
        // Once the patients have loaded, the pager can be sized to them.
        setUpPagerAdapter();

        // With a blocking alert, no dialog is offered here.
        if (!AlertManager.getInstance().hasBlockingAlert(this)) {
            showPendingAlert(getSupportFragmentManager());
        }
    }

    private void showSecondaryLoginAlert() {
        // Inflated without a parent because the dialog hosts the layout.
        LinearLayout customAlertLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.wp_secondary_login_alert, null);

        ImageView fingerprintImageView = (ImageView) customAlertLayout.findViewById(R.id.wp_fingerprint_image);
        ImageView passcodeImageView = (ImageView) customAlertLayout.findViewById(R.id.wp_passcode_image);

        // Icon Tint
        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        if (theme != null) {
            fingerprintImageView.setColorFilter(theme.getBrandedColor(this, IPETheme.BrandedColor.TINT_COLOR));
            passcodeImageView.setColorFilter(theme.getBrandedColor(this, IPETheme.BrandedColor.TINT_COLOR));
        }

        boolean biometricAvailable = BiometricUtils.isBiometricAvailable(this);

        // Without biometrics, the fingerprint icon is hidden and the message switches to the
        // passcode wording.
        if (!biometricAvailable) {
            fingerprintImageView.setVisibility(View.GONE);
            TextView wantSetupMessage = (TextView) customAlertLayout.findViewById(R.id.wp_secondaryloginalert_message);
            wantSetupMessage.setText(R.string.wp_secondarylogin_wantsetup_message_passcode);
        }

        // Build and show the alert
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        // Set now opens settings, Never stores a per-account preference against future prompts,
        // and Not now only closes; each path also runs the dismiss listener.
        alert.setView(customAlertLayout)
                .setTitle(R.string.wp_secondarylogin_wantsetup_title) // Specifying title in alert allows for custom layout
                .setPositiveButton(R.string.wp_secondarylogin_wantsetup_setnow, (dialog, which) -> openAccountSettings(biometricAvailable, dialog, which))
                .setNegativeButton(R.string.wp_secondarylogin_wantsetup_never, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        AppPreferences.setPreventSecondaryLoginAlert(AppEnvironment.getCurrentUser().accountId);
                    }
                })
                .setNeutralButton(R.string.wp_secondarylogin_wantsetup_notnow, null)
                .setOnDismissListener(dialog -> onAlertDismissed(dialog));

        AlertDialog setupAlert = alert.create();
        setupAlert.show();

        // Show the button labels without all-caps
        setupAlert.getButton(AlertDialog.BUTTON_NEGATIVE).setAllCaps(false);
        setupAlert.getButton(AlertDialog.BUTTON_POSITIVE).setAllCaps(false);
        setupAlert.getButton(AlertDialog.BUTTON_NEUTRAL).setAllCaps(false);
    }

    private void onAlertDismissed(DialogInterface dialog) {
        // Marks the prompt as handled for this activity, then re-requests alerts so a held-back
        // alert dialog can appear.
        secondaryLoginPopup = true;
        secondaryLoginShown = false;
        AlertManager.getInstance().refreshAlerts(this, this);
    }

    private void updateColorBar(int index) {
        AppEnvironment appEnvironment = AppEnvironment.getCurrentUser();
        // patientIndex still holds the previous patient here, so oldColor belongs to the patient
        // being left.
        int oldColor = ClickTracker.getPatientColor(this, appEnvironment.getPatient(patientIndex).accountId);
        int newColor = ClickTracker.getPatientColor(this, appEnvironment.getPatient(index).accountId);
        colorBar.setBackgroundColor(newColor);

        // The overlay is created once and reused; clearAnimation cancels any slide still running
        // from a rapid earlier switch.
        if (colorBarView == null) {
            colorBarView = getLayoutInflater().inflate(R.layout.wp_spr_color_bar, colorBar, false);
            colorBar.addView(colorBarView);
        }
        colorBarView.clearAnimation();

        colorBarView.setVisibility(View.VISIBLE);
        colorBarView.setBackgroundColor(oldColor);
        ((TextView) colorBarView.findViewById(R.id.wp_patient_name)).setText(getPatientTitle((AppEnvironment.getCurrentUser()).getPatient(patientIndex)));

        // The out animation plays 500 ms and the name's in animation 400 ms, so the new name
        // settles before the overlay is hidden.
        Animation animation = createOutAnimation(index);
        colorBarView.setAnimation(animation);
    }

    private void updatePatientName(int index) {
        patientNameView.clearAnimation();
        patientNameView.setText(getPatientTitle(AppEnvironment.getCurrentUser().getPatient(index)));
        Animation animation = createInAnimation(index);
        patientNameView.setAnimation(animation);
    }

    private Animation createOutAnimation(int newIndex) {
        // Moving to a lower index slides the overlay right in left-to-right layouts and left in
        // right-to-left ones. Example: going from 2 to 0 in a left-to-right layout uses
        // wp_out_right.
        boolean rightToLeft = getResources().getBoolean(R.bool.wp_is_right_to_left);
        boolean direction = newIndex < patientIndex;

        int animFileId;
        if (direction) {
            animFileId = rightToLeft ? R.anim.wp_out_left : R.anim.wp_out_right;
        } else {
            animFileId = rightToLeft ? R.anim.wp_out_right : R.anim.wp_out_left;
        }
        Animation colorBarOutAnim = AnimationUtils.loadAnimation(this, animFileId);
        colorBarOutAnim.setAnimationListener(this);
        colorBarOutAnim.setDuration(500);
        return colorBarOutAnim;
    }

    private Animation createInAnimation(int newIndex) {
        // Mirrors createOutAnimation, so the name enters from the side the overlay leaves from:
        // going from 2 to 0 in a left-to-right layout uses wp_in_left.
        boolean rightToLeft = getResources().getBoolean(R.bool.wp_is_right_to_left);
        boolean direction = newIndex < patientIndex;

        int animFileId;
        if (direction) {
            animFileId = rightToLeft ? R.anim.wp_in_right : R.anim.wp_in_left;
        } else {
            animFileId = rightToLeft ? R.anim.wp_in_left : R.anim.wp_in_right;
        }

        Animation animation = AnimationUtils.loadAnimation(this, animFileId);
        animation.setDuration(400);
        return animation;
    }

    private void refreshPatient(int index) {
        if (index == patientIndex) {
            // Only the current patient's color bar and name are on screen, so they are refreshed
            // only for that index.
            colorBar.setBackgroundColor(ClickTracker.getPatientColorAtIndex(this, index));
            patientNameView.setText(getPatientTitle((AppEnvironment.getCurrentUser()).getPatient(index)));
        }
        if (patientBarFragment != null) {
            patientBarFragment.didChangePatientNickname(index);
            patientBarFragment.didChangePatientImage(index);
            patientBarFragment.didChangePatientColor(index);
        }
    }

    private final BroadcastReceiver registrationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is unwrapped first, and comparing with the constant on the left also
            // handles a null action.
            String action = BroadcastFilters.unwrapAction(intent);
            if ("epic.mychart.android.library.broadcast.RegistrationIntentService#ACTION_PUSH_NOTIFICATION_REGISTRATION_COMPLETE".equals(action)) {
                pushRegistrationPending = false;
                // Once registration completes, an alert held back by pushRegistrationPending may
                // now be shown.
                showPendingAlert(getSupportFragmentManager());
            }
        }
    };
}
