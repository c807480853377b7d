/*
 * Runs the pre-login screen. It shows a ViewPager2 with one page per favorited organization and,
 * optionally, an add-organization page after them. Around the pager sit indicator dots, arrows, a
 * background per organization, and loading overlays. The activity-scoped LoginLiveModel delivers
 * organization lists to onChanged, which fills the adapter and picks the first page to show in
 * this order: preselected id, pending deep link, auto-start id, last login. Two local broadcast
 * receivers registered in onCreate route login events, org-select deep links and preference
 * changes into the same methods. Login events go through a queue and a main-thread handler that
 * retries every 100 ms while organizations load, and an event that arrives while paused is
 * replayed in onResume.
 */
package com.brivitra.patientengagement.authentication.login.fragments;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.brivitra.patientengagement.authentication.AuthenticationComponentAPI;
import com.brivitra.patientengagement.authentication.IAuthenticationComponentHostingApplication;
import com.brivitra.patientengagement.authentication.R;
import com.brivitra.patientengagement.authentication.login.activities.PreloginActivity;
import com.brivitra.patientengagement.authentication.login.models.LoginLiveModel;
import com.brivitra.patientengagement.authentication.login.models.OrganizationLogin;
import com.brivitra.patientengagement.authentication.login.utilities.IOrganizationUpdateListener;
import com.brivitra.patientengagement.authentication.login.utilities.KeyboardObserver;
import com.brivitra.patientengagement.authentication.login.utilities.LoginHelper;
import com.brivitra.patientengagement.authentication.login.utilities.LoginResultCode;
import com.brivitra.patientengagement.authentication.login.utilities.OrgViewPagerAdapter;
import com.brivitra.patientengagement.authentication.login.utilities.OrganizationLoginHelper;
import com.brivitra.patientengagement.authentication.login.utilities.SamlSessionManager;
import com.brivitra.patientengagement.core.component.ApplicationComponent;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.DeepLinkComponentAPI;
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI;
import com.brivitra.patientengagement.core.component.IMyChartRefComponentAPI;
import com.brivitra.patientengagement.core.component.IOnboardingComponentAPI;
import com.brivitra.patientengagement.core.deeplink.DeepLink;
import com.brivitra.patientengagement.core.images.ImageCache;
import com.brivitra.patientengagement.core.images.ImageLoadListener;
import com.brivitra.patientengagement.core.images.ImageSource;
import com.brivitra.patientengagement.core.locales.PELocale;
import com.brivitra.patientengagement.core.model.LiveModel;
import com.brivitra.patientengagement.core.model.ReportableIssue;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.RemoteOrgJumper;
import com.brivitra.patientengagement.core.ui.ImageLoaderImageView;
import com.brivitra.patientengagement.core.ui.MyChartTextView;
import com.brivitra.patientengagement.core.ui.buttons.CoreButton;
import com.brivitra.patientengagement.core.utilities.AccessibilityUtil;
import com.brivitra.patientengagement.core.utilities.AlertUtil;
import com.brivitra.patientengagement.core.utilities.DrawableUtil;
import com.brivitra.patientengagement.core.utilities.EdgeToEdgeHelper;
import com.brivitra.patientengagement.core.utilities.IntentUtils;
import com.brivitra.patientengagement.core.utilities.LayoutDirectionUtil;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.broadcast.BroadcastFilters;
import com.brivitra.patientengagement.core.utilities.broadcast.BroadcastManager;
import com.brivitra.patientengagement.core.utilities.tooltips.ToolTipManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Queue;
import java.util.stream.Collectors;

public class LoginFragment extends Fragment implements Observer<List<OrganizationLogin>>, KeyboardObserver.IKeyboardListener, IOrganizationUpdateListener {
    /**
     * Public action names that loginBroadcastReceiver handles; each one also has to be listed in
     * getLoginBroadcastFilter, or the receiver never sees it.
     */
    public static final String ACTION_LAUNCH_GET_HELP = "com.brivitra.patientengagement.authentication.broadcast.LoginFragment#ACTION_LAUNCH_GET_HELP";
    public static final String ACTION_ORG_SELECT = "com.brivitra.patientengagement.authentication.broadcast.LoginFragment#ACTION_ORG_SELECTED";
    public static final String ACTION_ORG_REMOVED = "com.brivitra.patientengagement.authentication.broadcast.LoginFragment#ACTION_ORG_REMOVED";
    public static final String ACTION_SUPPRESS_AUTO_START_LOGIN = "com.brivitra.patientengagement.authentication.broadcast.LoginFragment#ACTION_SUPPRESS_AUTO_START_LOGIN";
    public static final String ACTION_PHONEBOOK_DATA_LOADED = "com.brivitra.patientengagement.authentication.broadcast.LoginFragment#ACTION_PHONEBOOK_DATA_LOADED";

    public static final String SELECTED_ORG_ID = "LoginFragment.Extras_Selected_Org_Id";

    /**
     * Query parameter names read from a launch Uri in handleTokenLogin. They are compared with
     * StringUtils2.isEqualIgnoreCase, so a parameter spelled OrgId or ORGID matches the same as
     * orgid.
     */
    private static final String LOGIN_TOKEN_USERNAME_KEY = "username";
    private static final String LOGIN_TOKEN_AUTH_TOKEN_KEY = "authtoken";
    private static final String LOGIN_TOKEN_OAUTH_TOKEN_KEY = "oauthtoken";
    private static final String LOGIN_TOKEN_ORG_ID_KEY = "orgid";
    private static final String LOGIN_TOKEN_FEDERATED_LOGIN_KEY = "federatedlogout";

    /**
     * Static, so it survives across fragment instances. onResume replays it once and then nulls
     * it. When the login receiver gets an intent equal to it, it is dropped so the same event is
     * not handled a second time.
     */
    private static Intent pendingLoginEvent = null;
    /**
     * Extras key under which a LOGIN_ERROR event may carry a parcelable ReportableIssue. When
     * present, the default error text switches to the server-error string and the alert may offer
     * a get-help button.
     */
    private static final String LOGIN_REPORTABLE_ISSUE_KEY = "LoginHelper.ReportableIssue";

    /**
     * Page count and org the indicator dots were last built for. setUpIndicatorDots skips
     * rebuilding while both still match, comparing the org by reference. _dotListener and
     * onKeyboardVisibilityChanged also read these values.
     */
    private int _dotsSetUpForNumber;
    private OrganizationLogin _dotsSetUpForOrg;

    /**
     * Obtained in onCreate from a ViewModelProvider keyed on the activity, so every fragment of
     * that activity that asks for LoginLiveModel gets this same instance.
     */
    protected LoginLiveModel _loginModel;
    protected View headerView;
    private View headerContentView;

    private ImageView _myChartByEpicLogo;
    private ViewPager2 _orgPager;
    private OrgViewPagerAdapter _orgAdapter;
    private ImageLoaderImageView _orgBackground;
    private LinearLayout _indicatorDots;
    private LinearLayout _indicatorDotsClickControls;
    private View _indicatorDotsClickControlsIncrement;
    private View _indicatorDotsClickControlsDecrement;
    private HorizontalScrollView _indicatorDotsParent;
    private View _moreInfoView;
    private View _loadingView;
    private View _loadingTokenView;
    private ImageLoaderImageView _loadingTokenOrg;
    private MyChartTextView _loadingTokenName;
    private View _loadingPhonebookView;
    private AlertUtil.AlertFragment _pbFailedToLoad;
    private CoreButton _manageOrgButton;
    private CoreButton _addOrgButton;
    private CoreButton _rightArrow;
    private CoreButton _leftArrow;

    private String _preselectedOrgId;

    /**
     * Bound to the main looper and used only to retry handleLoginEvent every 100 ms while
     * organizations load. removeCallbacksAndMessages(null) on it cancels every pending retry at
     * once.
     */
    private final Handler _loginListenerHandler = new Handler(Looper.getMainLooper());
    /**
     * Set by the preferences button of the phonebook-failure popup so that onResume reloads
     * organizations on return. A successful custom server add clears it.
     */
    private boolean _tryToReloadOrgsOnResume = false;
    /**
     * FIFO of login events waiting for organizations to finish loading. The head is read with peek
     * and removed only after it has been handled or found unknown, so a retry always resumes at
     * the same event.
     */
    private final Queue<Intent> loginEventQueue = new LinkedList<>();

    /**
     * Toggled by the manage button. onPause calls toggleEditMode when it is set, so edit mode
     * never survives a pause.
     */
    private boolean _isEditingOrgs = false;
    /**
     * True while the current position equals the favorites count, which is the page after the last
     * favorite. On that page the add-org button stays hidden even in edit mode.
     */
    private boolean _currentPageIsAddOrg = false;

    /**
     * _pausedLoginEvent keeps only the latest event received while paused; a newer one overwrites
     * an older one before onResume replays it.
     */
    private boolean _isPaused = false;
    private Intent _pausedLoginEvent = null;

    // Tells onChanged() to repopulate the visible org fragments
    private boolean _orgDataNeedsReload = false;

    /**
     * The first flag is set whenever the org-not-found popup is shown or deferred; while it is
     * true, onChanged does not auto-launch org selection for an empty favorites list. The second
     * flag makes onChanged show a deferred popup once orgs load. The popup's OK button clears
     * both.
     */
    private boolean _suppressOrgSelectLaunchUntilAfterOrgNotFoundPopup = false;
    private boolean _shouldShowOrgNotFoundPopupAfterEULAAccepted = false;

    private int _debugCurrentImage = 0;
    private String _debugBaseUrl = "";
    private final String[] _debugImageNames = {"Abstract Floral", "Appalachian Exploration", "Arctic Beauty",
            "Beach Days", "Beirut Skyline", "Boston Skyline", "Bubble Up", "Canyon Mood", "Celebration", "Chalk Stars",
            "Chicago Skyline", "Conventional Contours", "Cosmos", "Cozy Neighborhood", "Dallas Skyline", "Desert Vista",
            "Detroit Skyline", "Dimensional Decor", "Enchanted Forest", "Everglades Hang Out", "Farmscape",
            "Flower Field", "Fruit Explosion", "Fun Forest", "Geo Flower Power", "Gradient Black", "Gradient White",
            "Handdrawn Floral", "Happy Hearts", "Helsinki Skyline", "Houston Skyline", "Just Dots",
            "Los Angeles Skyline", "Madison Skyline", "Medical Pattern", "Minneapolis Skyline", "Modern Blocks",
            "My Community", "New Orleans Skyline", "New York City Skyline", "Pediatric Planets", "Philadelphia Skyline",
            "Playful Palms", "Rockies", "Saint Louis Skyline", "San Francisco Skyline", "Seattle Skyline",
            "Serenity Lake", "Staccato Scores", "Starburst", "Sunflowers", "Thick Zig Zag", "Triangles",
            "Under The Sea", "Upward Paths", "Valley Shores", "Washington DC Skyline", "Watercolor Paper"};

    /**
     * Foregrounding flags a full page refresh, invalidates the model's orgs and re-observes them.
     * Login events are parked while paused and dispatched otherwise. Removal re-runs onChanged
     * with the current list.
     */
    private final BroadcastReceiver loginBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // BroadcastFilters.unwrapAction supplies the action string compared against the cases
            // below; actions with no case fall through and are ignored.
            String action = BroadcastFilters.unwrapAction(intent);
            switch (action) {
                case "com.brivitra.patientengagement.application.broadcast.IApplicationComponentAPI#ACTION_APP_FOREGROUNDED":
                    setOrgDataNeedsReload(LoginFragment.this, true);
                    _loginModel.invalidateLoginModelOrgs();
                    dispatchUpdateOrgData(LoginFragment.this);
                    break;
                case "com.brivitra.patientengagement.authentication.broadcast.IAuthenticationComponentAPI#ACTION_LOGIN_EVENT":
                    // If the static pending event equals this broadcast, the broadcast delivers it
                    // now, so the stored copy is cleared to keep onResume from replaying it.
                    if (IntentUtils.areIntentsEqual(getPendingLoginEvent(), intent)) {
                        storePendingLoginEvent(null);
                    }
                    if (isPaused(LoginFragment.this)) {
                        setPausedLoginEvent(LoginFragment.this, intent);
                    } else {
                        dispatchLoginEvent(LoginFragment.this, intent);
                    }
                    break;
                case ACTION_ORG_SELECT:
                    String orgId = intent.getStringExtra("IAuthenticationComponentAPI#EXTRA_ORG_SELECT_ORG_ID");
                    // Before orgs have loaded successfully, the pager is filled with whatever
                    // favorites exist so the deep link handling has pages to scroll through.
                    if (_loginModel.getLoadingStatus() != LiveModel.LoadingStatus.SUCCESS) {
                        onChanged(_loginModel.getFavoritedOrgs(context));
                    }
                    boolean warnUponSwitching = intent.getBooleanExtra("IAuthenticationComponentAPI#EXTRA_WARN_UPON_SWITCHING", false);
                    dispatchOrgSelectDeepLink(LoginFragment.this, orgId, warnUponSwitching);
                    break;
                case ACTION_ORG_REMOVED:
                    onChanged(_loginModel.getOrganizations(context).getValue());
                    break;
                case ACTION_LAUNCH_GET_HELP:
                    LoginFragmentKt.launchGetHelp(LoginFragment.this);
                    break;
                case ACTION_PHONEBOOK_DATA_LOADED:
                    dispatchPhonebookDataLoaded(LoginFragment.this);
                    break;
                case ACTION_SUPPRESS_AUTO_START_LOGIN:
                    // Only sets the model flag; this fragment does not read it back.
                    _loginModel.setSuppressAutoStartLogin(true);
                    break;
            }
        }
    };

    /**
     * App review mode refreshes login methods on visible pages. Demo mode invalidates the orgs,
     * runs onChanged immediately and re-observes. A custom server change adds or removes a server
     * page. An internal phonebook change rebuilds the adapter from scratch.
     */
    private final BroadcastReceiver preferenceChangeBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = BroadcastFilters.unwrapAction(intent);
            switch (action) {
                case "com.brivitra.patientengagement.authentication.broadcast.IAuthenticationComponentAPI#ACTION_APP_REVIEW_MODE_CHANGED":
                    onLoginMethodsChanged();
                    break;
                case "com.brivitra.patientengagement.authentication.broadcast.IAuthenticationComponentAPI#ACTION_DEMO_MODE_CHANGED":
                    _loginModel.invalidateLoginModelOrgs();
                    onChanged(_loginModel.getOrganizations(getContext()).getValue());
                    dispatchUpdateOrgData(LoginFragment.this);
                    break;
                case "com.brivitra.patientengagement.authentication.broadcast.IAuthenticationComponentAPI#ACTION_CUSTOM_SERVER_STATUS_CHANGED":
                    dispatchCustomServerStatusChanged(LoginFragment.this, context, intent);
                    break;
                case "com.brivitra.patientengagement.authentication.broadcast.IAuthenticationComponentAPI#ACTION_INTERNAL_PHONEBOOK_CHANGED":
                    // A missing host means the add-org page is shown. A fresh adapter replaces the
                    // old one so every page is recreated, and the reload flag makes the next
                    // onChanged repopulate visible org fragments after the model has processed the
                    // phonebook change.
                    IAuthenticationComponentHostingApplication iAuthCompApi = IAuthenticationComponentHostingApplication.getInstance();
                    boolean showOrgDisplayAdd = iAuthCompApi == null || !iAuthCompApi.shouldHideOrgSelection(getContext());
                    setOrgAdapter(LoginFragment.this, new OrgViewPagerAdapter(LoginFragment.this, showOrgDisplayAdd));
                    getOrgPager(LoginFragment.this).setAdapter(getOrgAdapter(LoginFragment.this));
                    setOrgDataNeedsReload(LoginFragment.this, true);
                    _loginModel.onPhonebookChanged(getContext());
                    dispatchUpdateOrgData(LoginFragment.this);
                    break;
            }
        }
    };

    /**
     * Starts disabled. showLoadingIndicator enables it and hideLoadingIndicator disables it, so
     * while a login overlay is up, back presses are consumed and do nothing.
     */
    private final OnBackPressedCallback _backPressedCallback = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            // Intentionally empty.
        }
    };

    /**
     * Builds the filter for loginBroadcastReceiver from its seven actions; the list and the switch
     * cases must stay in step.
     */
    private IntentFilter getLoginBroadcastFilter() {
        ArrayList<String> actions = new ArrayList<>();
        actions.add("com.brivitra.patientengagement.application.broadcast.IApplicationComponentAPI#ACTION_APP_FOREGROUNDED");
        actions.add("com.brivitra.patientengagement.authentication.broadcast.IAuthenticationComponentAPI#ACTION_LOGIN_EVENT");
        actions.add(ACTION_ORG_SELECT);
        actions.add(ACTION_ORG_REMOVED);
        actions.add(ACTION_LAUNCH_GET_HELP);
        actions.add(ACTION_PHONEBOOK_DATA_LOADED);
        actions.add(ACTION_SUPPRESS_AUTO_START_LOGIN);
        return BroadcastFilters.intentFilterOf(actions);
    }

    /**
     * Filter for preferenceChangeBroadcastReceiver; its four actions match the receiver's four
     * cases.
     */
    private IntentFilter getPreferenceChangeBroadcastFilter() {
        ArrayList<String> actions = new ArrayList<>();
        actions.add("com.brivitra.patientengagement.authentication.broadcast.IAuthenticationComponentAPI#ACTION_APP_REVIEW_MODE_CHANGED");
        actions.add("com.brivitra.patientengagement.authentication.broadcast.IAuthenticationComponentAPI#ACTION_DEMO_MODE_CHANGED");
        actions.add("com.brivitra.patientengagement.authentication.broadcast.IAuthenticationComponentAPI#ACTION_CUSTOM_SERVER_STATUS_CHANGED");
        actions.add("com.brivitra.patientengagement.authentication.broadcast.IAuthenticationComponentAPI#ACTION_INTERNAL_PHONEBOOK_CHANGED");
        return BroadcastFilters.intentFilterOf(actions);
    }

    public static LoginFragment getInstance() {
        return new LoginFragment();
    }

    public LoginFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All wiring happens only when getActivity() is non-null. The model, the organizations
        // observer, the org-update listener, the back callback and both receivers are all tied to
        // that activity.
        Optional.ofNullable(getActivity()).ifPresent(activity -> {
            _loginModel = new ViewModelProvider(activity).get(LoginLiveModel.class);
            // The fragment is both lifecycle owner and observer, so onChanged receives
            // organization updates whenever the fragment is at least started.
            _loginModel.getOrganizations(activity).observe(this, this);
            _loginModel.listenForOrgUpdates(this);
            // Registered with the fragment as owner, so the dispatcher drops the callback when the
            // fragment is destroyed.
            activity.getOnBackPressedDispatcher().addCallback(this, _backPressedCallback);
            BroadcastManager.registerLocalReceiver(activity, loginBroadcastReceiver, getLoginBroadcastFilter());
            BroadcastManager.registerLocalReceiver(activity, preferenceChangeBroadcastReceiver, getPreferenceChangeBroadcastFilter());
        });
    }

    /**
     * These accessors read or write a field of the instance passed in; the anonymous listeners and
     * receivers below call them with LoginFragment.this.
     */
    private CoreButton getAddOrgButton(LoginFragment fragment) {
        return fragment._addOrgButton;
    }

    private OrganizationLogin getDotsSetUpForOrg(LoginFragment fragment) {
        return fragment._dotsSetUpForOrg;
    }

    private HorizontalScrollView getIndicatorDotsParent(LoginFragment fragment) {
        return fragment._indicatorDotsParent;
    }

    private LinearLayout getIndicatorDots(LoginFragment fragment) {
        return fragment._indicatorDots;
    }

    private boolean isEditingOrgs(LoginFragment fragment) {
        return fragment._isEditingOrgs;
    }

    private boolean isPaused(final LoginFragment fragment) {
        return fragment._isPaused;
    }

    private OrgViewPagerAdapter getOrgAdapter(final LoginFragment fragment) {
        return fragment._orgAdapter;
    }

    private ImageLoaderImageView getOrgBackground(final LoginFragment fragment) {
        return fragment._orgBackground;
    }

    private ViewPager2 getOrgPager(final LoginFragment fragment) {
        return fragment._orgPager;
    }

    private void setCurrentPageIsAddOrg(LoginFragment fragment, boolean currentPageIsAddOrg) {
        fragment._currentPageIsAddOrg = currentPageIsAddOrg;
    }

    private void setOrgAdapter(LoginFragment fragment, OrgViewPagerAdapter orgAdapter) {
        fragment._orgAdapter = orgAdapter;
    }

    private void setOrgDataNeedsReload(LoginFragment fragment, boolean orgDataNeedsReload) {
        fragment._orgDataNeedsReload = orgDataNeedsReload;
    }

    private void setPausedLoginEvent(final LoginFragment fragment, final Intent loginEvent) {
        fragment._pausedLoginEvent = loginEvent;
    }

    private void DEBUGIncrementTheBackgroundImage() {
    }

    /**
     * Pages every demo-server org from the full organization list as a non-deep-link add. Does
     * nothing while that list is still null.
     */
    private void addDemoOrgsToFavorites() {
        final List<OrganizationLogin> orgs = _loginModel.getOrganizations(getContext()).getValue();

        if (orgs == null) {
            return;
        }

        final List<OrganizationLogin> demoOrgs = orgs.stream()
                .filter(organizationLogin -> organizationLogin.getPhonebookEntry().isDemoServer())
                .collect(Collectors.toList());

        for (OrganizationLogin orgLogin : demoOrgs) {
            addOrgToPager(orgLogin.getOrgId(), false);
        }
    }

    // Adds an org to the pager if it isn't already one of the favorites
    private void addOrgToPager(final String orgId, boolean usingDeepLink) {
        // Has three outcomes. If the org already has a page, a deep link only records it as the
        // auto-start id. If the org is known, it is added to the preferred servers and the pager
        // is rebuilt through onChanged. If the org is unknown, the not-found popup appears only
        // once loading has succeeded; while still loading, nothing happens and the phonebook
        // indicator stays up.
        final Context context = requireContext();

        if (_orgAdapter.containsOrg(orgId)) {
            if (usingDeepLink) {
                _loginModel.setAutoStartLoginOrgId(orgId);
            }
            hideLoadingPhonebookIndicator();
            return;
        }

        OrganizationLogin orgLogin = _loginModel.getOrganization(orgId);

        if (orgLogin != null) {
            OrganizationLoginHelper.Companion.addWebServerToPreferred(context, orgId);
            if(usingDeepLink) {
                _loginModel.setAutoStartLoginOrgId(orgId);
            }
            // Running onChanged with the current list rebuilds the favorites, so the newly
            // preferred org gets its page before any scroll.
            onChanged(_loginModel.getOrganizations(context).getValue());
        } else {
            if (_loginModel.getLoadingStatus() ==  LiveModel.LoadingStatus.SUCCESS) {
                hideLoadingPhonebookIndicator();
                showOrgNotFoundPopup(orgId);
            }
        }
    }

    /**
     * Returns true only when both registry components exist and pre-login onboarding has been
     * viewed. If onboarding is still pending, it starts the pre-login activity with the org id
     * marked as a pending org-select deep link and returns false. Missing components also return
     * false, without launching anything.
     */
    private boolean checkOnboardingAndLaunchIfRequired(String orgIdDeeplinkPending) {
        Context context = getContext();
        IMyChartRefComponentAPI mychartLoginCompAPI = (IMyChartRefComponentAPI) ComponentRegistry.getComponentAPIProvider()
                .get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI.class);
        IOnboardingComponentAPI onboardingCompAPI = (IOnboardingComponentAPI) ComponentRegistry.getComponentAPIProvider()
                .get(ComponentAPIKey.Onboarding, IOnboardingComponentAPI.class);

        if (mychartLoginCompAPI !=null && onboardingCompAPI !=null) {
            boolean hasUserViewedPreLoginOnboarding = mychartLoginCompAPI.hasUserViewedPreLoginOnboarding(context);
            if(!hasUserViewedPreLoginOnboarding) {
                Intent preloginFlowIntent = onboardingCompAPI.getPreLoginActivityIntent(context);
                preloginFlowIntent.putExtra("PendingOrgSelectDeeplink", true);
                preloginFlowIntent.putExtra("IAuthenticationComponentAPI#EXTRA_ORG_SELECT_ORG_ID", orgIdDeeplinkPending);
                context.startActivity(preloginFlowIntent);
            }
            return hasUserViewedPreLoginOnboarding;
        }
        return false;
    }

    /**
     * Clears the login session through the application component; does nothing when that component
     * is not registered.
     */
    private void clearLoginSession() {
        ApplicationComponent app = (ApplicationComponent) ComponentRegistry.getComponentAPIProvider()
                .get(ComponentAPIKey.Application, ApplicationComponent.class);

        if (app != null) {
            app.clearLoginSession(getContext());
        }
    }

    /**
     * Refreshes login methods only on the visible page for orgId. If that page is not among the
     * visible fragments, nothing happens.
     */
    private void disableSecondaryLoginMethodForFailedAttempt(String orgId) {
        OrgFragment frag = getOrgFragment(orgId);
        if (frag == null) {
            return;
        }

        frag.onLoginMethodsChanged();
    }

    /**
     * Static forwarders to the matching instance methods, called from the receivers and the
     * page-change callback.
     */
    private static void dispatchCustomServerStatusChanged(LoginFragment fragment, Context context, Intent intent) {
        fragment.handleCustomServerStatusChanged(context, intent);
    }

    private static void dispatchLoginEvent(final LoginFragment fragment, final Intent loginEvent) {
        fragment.handleLoginEvent(loginEvent);
    }

    private static void dispatchOrgSelected(LoginFragment fragment, OrganizationLogin orgLogin) {
        fragment.onOrgSelected(orgLogin);
    }

    private static void dispatchPagingAwayWarning(LoginFragment fragment, OrganizationLogin orgLogin) {
        fragment.showPagingAwayWarning(orgLogin);
    }

    private static void dispatchPhonebookDataLoaded(LoginFragment fragment) {
        fragment.onPhonebookDataLoaded();
    }

    private static void dispatchUpdateOrgData(LoginFragment fragment) {
        fragment.updateOrgData();
    }

    private static void dispatchOrgSelectDeepLink(final LoginFragment fragment, final String orgId, final boolean warnUponSwitching) {
        fragment.handleOrgSelectDeepLink(orgId, warnUponSwitching);
    }

    /**
     * Looks only through visible child fragments, so an org whose page is not currently visible,
     * or a null orgId, yields null.
     */
    private OrgFragment getOrgFragment(String orgId) {
        if (orgId == null) {
            return null;
        }

        List<Fragment> fragments = getVisibleFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof OrgFragment) {
                OrgFragment orgFragment = (OrgFragment) fragment;
                if (orgFragment.isCorrectOrgId(orgId)) {
                    return orgFragment;
                }
            }
        }
        return null;
    }

    /**
     * Check if the orgId is found in the list of orgs
     * It can be either return the index as:
     *  exact match position: if a specific orgId was found,
     *  affiliate position: if an orgId was NOT found, but an orgId for an affiliate was
     *  -1: if an orgId was NOT found, and an orgId for an affiliate was NOT found
     * @param filteredOrgList a list of orgs
     * @param orgId a string reflecting an orgId
     * @return an index representing whether it has found an orgId of an affiliate org or not
     */
    private int getOrgIndex(List<OrganizationLogin> filteredOrgList, final String orgId) {
        int index = -1;
        int affiliateIndex = -1;

        // Example: for ids [A, B, C], where B is an affiliate of the wanted id and C equals it,
        // the loop stores 1 as affiliateIndex and then breaks at 2, returning 2. Without C it
        // returns 1. Null entries and null ids are skipped.
        for (int i = 0; i < filteredOrgList.size(); i++) {
            OrganizationLogin organizationLogin = filteredOrgList.get(i);
            if (organizationLogin == null || organizationLogin.getOrgId() == null) {
                continue;
            }
            if (organizationLogin.getOrgId().equals(orgId)) {
                index = i;
                break;
            } else if (StringUtils2.areAffiliates(organizationLogin.getOrgId(), orgId) && affiliateIndex == -1) {
                affiliateIndex = i;
            }
        }
        return index != -1 ? index : affiliateIndex;
    }

    /**
     * Searches favorites only. The two-argument overload accepts any list and returns null for a
     * null list or when neither an exact nor an affiliate match exists.
     */
    private OrganizationLogin getOrgForOrgId(String orgId) {
        return getOrgForOrgId(_loginModel.getFavoritedOrgs(getContext()), orgId);
    }

    private OrganizationLogin getOrgForOrgId(List<OrganizationLogin> filteredOrgList, final String orgId) {
        if (filteredOrgList == null) {
            return null;
        }
        // -1 means neither an exact nor an affiliate match, which maps to null.
        int loc = getOrgIndex(filteredOrgList, orgId);
        if (loc == -1) {
            return null;
        }
        return filteredOrgList.get(loc);
    }

    /**
     * Must run before initViews, which uses most of these views right away.
     */
    private void getViews(View root) {
        _orgPager = root.findViewById(R.id.wp_org_pager);
        _orgBackground = root.findViewById(R.id.wp_org_background);
        _manageOrgButton = root.findViewById(R.id.wp_manage_organizations);
        _addOrgButton = root.findViewById(R.id.add_org_button);
        _myChartByEpicLogo = root.findViewById(R.id.wp_mychart_header_icon);
        _loadingView = root.findViewById(R.id.wp_loading_view);
        _loadingPhonebookView = root.findViewById(R.id.wp_loading_phonebook_view);
        _loadingTokenView = root.findViewById(R.id.wp_token_loading_view);
        _loadingTokenName = root.findViewById(R.id.wp_token_loading_name);
        _loadingTokenOrg = root.findViewById(R.id.wp_token_loading_org);
        _indicatorDots = root.findViewById(R.id.wp_org_indicator_dots);
        _indicatorDotsParent = root.findViewById(R.id.wp_org_indicator_dots_parent);
        _moreInfoView = root.findViewById(R.id.wp_more_info);
        _indicatorDotsClickControls = root.findViewById(R.id.wp_org_indicator_dots_click_controls);
        _indicatorDotsClickControlsIncrement = root.findViewById(R.id.wp_org_indicator_dots_click_increment);
        _indicatorDotsClickControlsDecrement = root.findViewById(R.id.wp_org_indicator_dots_click_decrement);
        _rightArrow = root.findViewById(R.id.wp_right_arrow);
        _leftArrow = root.findViewById(R.id.wp_left_arrow);
        headerView = root.findViewById(R.id.header_view);
        headerContentView = root.findViewById(R.id.header_content_view);
    }

    /**
     * The status extra defaults to true, so an intent without it is treated as an add.
     */
    private void handleCustomServerStatusChanged(final Context context, final Intent intent) {
        if (intent.getBooleanExtra("IAuthenticationComponentAPI#EXTRA_CUSTOM_SERVER_STATUS",true)) {
            if( _loginModel.tryAddCustomServer(context, this)){
                // After a successful add, page 0 is selected and the reload-on-resume flag is
                // cleared.
                _orgPager.setCurrentItem(0);
                _tryToReloadOrgsOnResume = false;
            }
        }
        else {
            // If the organization was removed.
            if (_loginModel.tryRemoveCustomServer(context)) {
                // If we don't have any orgs right now, simply refresh the ViewPager.
                if (_loginModel.getLoadingStatus() == LiveModel.LoadingStatus.FAILURE) {
                    _orgAdapter.setOrgs(new ArrayList<>());
                }
                // Otherwise step back one page.
                else {
                    // Example: removing while on page 2 moves to page 1. On page 0 there is no
                    // earlier page, so only the preselected id is dropped.
                    int currentIndex = _orgPager.getCurrentItem();
                    if (currentIndex == 0) {
                        _preselectedOrgId = null;
                    } else {
                        _orgPager.setCurrentItem(currentIndex - 1);
                    }
                }

            }
        }
    }

    /**
     * Has two entry modes: an external call passes an event, and an internal call passes null and
     * works on the queue head. An external event skips the queue when the queue is empty and orgs
     * are not loading. Otherwise it joins the tail and the queue is drained in arrival order.
     */
    private void handleLoginEvent(Intent loginEvent) {
        // If loginEvent is null, we've been called internally to clear out the intent stack. If the stack is
        // size 0, then we've nothing to do here.
        boolean internalcall = (loginEvent == null);
        if (internalcall && loginEventQueue.size() == 0) {
            return;
        }

        // When called internally, work on the head of the queue.
        // Otherwise, if we're given a new intent while other intents are still queued, add the new one
        // to the end, clear out the loginListenerHandler, and then start from the beginning of the queue.
        if (internalcall) {
            loginEvent = loginEventQueue.peek();
        } else if (loginEventQueue.size() > 0) {
            // Appending and cancelling every pending retry before draining keeps events in order
            // and stops an already posted retry from handling the head a second time.
            loginEventQueue.add(loginEvent);
            _loginListenerHandler.removeCallbacksAndMessages(null);
            handleLoginEvent(null);
            return;
        }

        // Grab our eventCode. If it's unknown, then we're going to toss the intent.
        LoginHelper.LoginEventCode eventCode = LoginHelper.getEventCode(loginEvent);
        // Unknown events are dropped. Internally, the head is removed and draining continues;
        // externally, the event is ignored without touching the queue.
        if (eventCode == LoginHelper.LoginEventCode.UNKNOWN) {
            if (internalcall) {
                loginEventQueue.remove();
                handleLoginEvent(null);
            }
            return;
        }

        // If we're still loading the organizations, then we're adding the loginEvent intent back to the queue and putting it
        // back in the handler to try a little later.
        if (_loginModel.getLoadingStatus() == LiveModel.LoadingStatus.LOADING) {
            // An internal head is already in the queue, so only an external event is appended. The
            // posted retry re-enters with null after 100 ms.
            if (!internalcall) {
                loginEventQueue.add(loginEvent);
            }
            _loginListenerHandler.postDelayed(() -> handleLoginEvent(null), 100);
            return;
        }

        // If we're no longer loading the orgs, then time to start the real processing. First we need
        // to clear out any messages in the handler, since we don't want any duplicate
        // processing from anything that's already queued up (as we will process what it is)
        // Based on the code, we decide what work needs to be done:
        _loginListenerHandler.removeCallbacksAndMessages(null);
        switch (eventCode) {
            case START_LOGIN:
                // The soft keyboard is hidden using the focused view's window token, or the
                // pager's token when nothing has focus.
                showLoadingIndicator(loginEvent);
                InputMethodManager imm;
                if (getActivity() != null && getActivity().getWindow().getCurrentFocus() != null) {
                    imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getActivity().getWindow().getCurrentFocus().getWindowToken(), 0);

                } else {
                    imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(_orgPager.getWindowToken(), 0);
                }
                break;
            case LOGIN_ERROR:
                // The session is cleared and the overlays are hidden before the alert. Afterwards
                // every visible org page refreshes its login methods.
                clearLoginSession();
                hideLoadingIndicator();

                LoginResultCode resultCode = LoginHelper.getResultCode(loginEvent);
                String secondarLoginErrorOrgId = LoginHelper.getOrgId(loginEvent);

                if (loginEvent.getExtras() != null) {
                    ReportableIssue reportableIssue = loginEvent.getExtras().getParcelable(LOGIN_REPORTABLE_ISSUE_KEY);
                    showLoginErrorAlert(resultCode, secondarLoginErrorOrgId, reportableIssue);
                } else {
                    showLoginErrorAlert(resultCode, secondarLoginErrorOrgId, null);
                }

                onLoginMethodsChanged();
                break;
            case LOGIN_SUCCESS:
                hideLoadingIndicator();
                // Favorites are published first. launchMainActivity then replaces the task with
                // the main activity, carrying the event's deep link.
                updateAuthenticationComponentAPIFavoriteOrgList();
                launchMainActivity(LoginHelper.getDeepLink(loginEvent));
                break;
            default:
                break;
        }

        // Remove the intent from our stack, then, recursive call if the next item in the stack
        // is non-null.
        if (internalcall) {
            loginEventQueue.remove();
        }
        // Each recursion level removes one head, so draining n queued events nests n calls on the
        // current stack.
        if (loginEventQueue.peek() != null) {
            handleLoginEvent(null);
        }
    }

    /**
     * Steps run in a fixed order: the onboarding check, then dismissing open support dialogs in
     * the parent manager, then resolving the id against all loaded orgs. A blank or unknown id
     * shows the not-found popup and stops.
     */
    private void handleOrgSelectDeepLink(final String orgId, boolean warnUponSwitching) {
        if(!checkOnboardingAndLaunchIfRequired(orgId)) {
            return;
        }

        for (Fragment fragment : getParentFragmentManager().getFragments()) {
            if (fragment instanceof SupportOptionsFragment) {
                SupportOptionsFragment supportOptionsFragment = (SupportOptionsFragment) fragment;
                supportOptionsFragment.dismissAllowingStateLoss();
            }
        }

        // A blank id passes null, which selects the popup's generic not-found message.
        if (StringUtils2.isNullOrWhiteSpace(orgId)) {
            hideLoadingPhonebookIndicator();
            showOrgNotFoundPopup(null);
            return;
        }

        // Look the org up among the loaded orgs
        String deepLinkOrgName = Optional.ofNullable(getOrgForOrgId(_loginModel.getOrganizations(requireContext()).getValue(),orgId))
                .map(OrganizationLogin::getOrgId).orElse("");
        // An empty result means getOrgForOrgId found neither an exact nor an affiliate match in
        // the full list.
        if (StringUtils2.isNullOrWhiteSpace(deepLinkOrgName)) {
            hideLoadingPhonebookIndicator();
            showOrgNotFoundPopup(orgId);
            return;
        } else if (!orgId.equalsIgnoreCase(deepLinkOrgName)) {
            // The full-list hit is only an affiliate, so favorites are searched as well. Example:
            // deep link id X matches only affiliate Y in the full list; if favorites hold an
            // affiliate Z, Z is used, otherwise Y stays.
            deepLinkOrgName = Optional.ofNullable(getOrgForOrgId(orgId)).map(OrganizationLogin::getOrgId).orElse(deepLinkOrgName);
        }

        hideLoadingIndicator();
        _preselectedOrgId = null;

        // The warn flag is always overwritten. The org to warn about is set only when warning is
        // requested, so a previously stored id stays when the flag is false.
        _loginModel.setWarnUponSwitching(warnUponSwitching);
        if (warnUponSwitching) {
            // Remember the deep linked org so that paging away from it shows a warning.
            _loginModel.setOrgIdToWarnUponSwitching(deepLinkOrgName);
        }

        // Adding first makes sure the page exists in the adapter before scrollToOrgPage searches
        // it.
        addOrgToPager(deepLinkOrgName, true);
        scrollToOrgPage(deepLinkOrgName);
    }

    // Performs a token login with the query parameters of a pending launch Uri, clearing it.
    private void handleTokenLogin() {
        // Runs only after orgs have loaded successfully. The launch Uri is taken and cleared
        // before any validation, so a Uri missing an org id, a token or a known org is discarded
        // without a login.
        if (_loginModel.getLoadingStatus() != LiveModel.LoadingStatus.SUCCESS) {
            return;
        }
        Uri launchUri = RemoteOrgJumper.getAndClearLaunchUri();
        if (launchUri == null) {
            return;
        }

        String orgId = null;
        String userName = null;
        String authToken = null;
        String oAuthToken = null;
        // Defaults to true. Because Boolean.parseBoolean returns true only for "true" in any case,
        // any other value of the federatedlogout parameter turns it off and clears the external
        // logout URL.
        boolean federatedLogout = true;

        for (final String queryParameter: launchUri.getQueryParameterNames()) {
            if (StringUtils2.isEqualIgnoreCase(queryParameter, LOGIN_TOKEN_USERNAME_KEY)) {
                userName = Uri.decode(launchUri.getQueryParameter(queryParameter));
            } else if (StringUtils2.isEqualIgnoreCase(queryParameter, LOGIN_TOKEN_AUTH_TOKEN_KEY)) {
                authToken = Uri.decode(launchUri.getQueryParameter(queryParameter));
            } else if (StringUtils2.isEqualIgnoreCase(queryParameter, LOGIN_TOKEN_OAUTH_TOKEN_KEY)) {
                oAuthToken = Uri.decode(launchUri.getQueryParameter(queryParameter));
            } else if (StringUtils2.isEqualIgnoreCase(queryParameter, LOGIN_TOKEN_ORG_ID_KEY)) {
                orgId = Uri.decode(launchUri.getQueryParameter(queryParameter));
            } else if (StringUtils2.isEqualIgnoreCase(queryParameter, LOGIN_TOKEN_FEDERATED_LOGIN_KEY)) {
                federatedLogout = Boolean.parseBoolean(launchUri.getQueryParameter(queryParameter));
            }
        }

        if (!federatedLogout) {
            SamlSessionManager.clearExternalLogoutUrl();
        }

        if (_loginModel != null) {
            if (!StringUtils2.isNullOrWhiteSpace(orgId)) {
                // A login needs an org id, at least one non-blank token, and an org known to the
                // model.
                if (StringUtils2.isNullOrWhiteSpace(authToken) && StringUtils2.isNullOrWhiteSpace(oAuthToken)) {
                    return;
                }
                OrganizationLogin orgLogin = _loginModel.getOrganization(orgId);
                if (orgLogin == null) {
                    return;
                }

                // An OAuth token takes precedence; the plain auth token is used with the username
                // only when no OAuth token was given.
                if (!StringUtils2.isNullOrWhiteSpace(oAuthToken)) {
                    LoginHelper.performOAuthTokenLogin(orgLogin, oAuthToken);
                } else {
                    LoginHelper.performTokenLogin(orgLogin, userName, authToken, true);
                }

                // Once the login has been started, the org is made a favorite so it has a page in
                // the pager.
                _loginModel.ensureOrgIsFavorited(getContext(), orgLogin);
            }
        }
    }

    /**
     * Re-runs page-level setup only when the updated org is the one on the current page, matched
     * by org id, and the adapter, pager and context all exist.
     */
    @Override
    public void onOrgUpdated(OrganizationLogin org) {
        if (_orgAdapter != null && _orgPager != null && getContext() != null) {
            OrganizationLogin currentOrg = _orgAdapter.getOrgAtPosition(_orgPager.getCurrentItem());
            if (currentOrg != null && currentOrg.getOrgId().equals(org.getOrgId())) {
                onOrgSelected(org);
            }
        }
    }

    /**
     * Forwards the change to every visible OrgFragment; pages that are not visible are not
     * notified.
     */
    public void onLoginMethodsChanged() {
        List<Fragment> fragments = getVisibleFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof OrgFragment) {
                OrgFragment organizationFragment = (OrgFragment) fragment;
                organizationFragment.onLoginMethodsChanged();
            }
        }
    }

    /**
     * Disabling the back callback here lets back presses work normally again once the overlays are
     * gone.
     */
    private void hideLoadingIndicator() {
        _backPressedCallback.setEnabled(false);
        _loadingView.setVisibility(View.GONE);
        _loadingTokenView.setVisibility(View.GONE);
    }

    private void hideLoadingPhonebookIndicator() {
        _loadingPhonebookView.setVisibility(View.GONE);
    }

    /**
     * Called from onCreateView after getViews. onOrgSelected(null) runs before the adapter exists;
     * setUpIndicatorDots treats a null adapter as zero pages and hides dots and arrows, and the
     * background falls back to the default theme.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initViews(View root) {
        // Apply edge-to-edge padding
        Optional.ofNullable(headerView).ifPresent(view ->
                EdgeToEdgeHelper.applyEdgeToEdgePadding(view, false, true, false, false, false)
        );
        Optional.ofNullable(headerContentView).ifPresent(view ->
                EdgeToEdgeHelper.applyEdgeToEdgePadding(view, true, false, true, false, false)
        );
        EdgeToEdgeHelper.applyEdgeToEdgePadding(root.findViewById(R.id.wp_org_content_container_view), true, false, true, true, false);

        // The dot strip re-scrolls to the selected dot after every layout pass.
        _indicatorDots.getViewTreeObserver().addOnGlobalLayoutListener(_dotListener);
        // Reports keyboard visibility changes to onKeyboardVisibilityChanged through the
        // IKeyboardListener this fragment implements.
        new KeyboardObserver(root, this);
        onOrgSelected(null);

        IAuthenticationComponentHostingApplication iAuthCompApi = IAuthenticationComponentHostingApplication.getInstance();
        boolean showOrgDisplayAdd = iAuthCompApi == null || !iAuthCompApi.shouldHideOrgSelection(getContext());
        _orgAdapter = new OrgViewPagerAdapter(this, showOrgDisplayAdd);
        _orgPager.setAdapter(_orgAdapter);
        // Example: with two favorites, position 2 is the page after the last favorite, so it is
        // flagged as the add-org page and the add button is hidden. Every page change also hides
        // the keyboard, sets the pre-login theme (null when the page has no org), re-runs page
        // setup, and checks the paging-away warning.
        _orgPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(final int position) {
                super.onPageSelected(position);

                final int numOrgs = _loginModel.getFavoritedOrgs(getContext()).size();
                if (numOrgs == position) {
                    getAddOrgButton(LoginFragment.this).setVisibility(View.GONE);
                    setCurrentPageIsAddOrg(LoginFragment.this,true);
                } else {
                    getAddOrgButton(LoginFragment.this).setVisibility(isEditingOrgs(LoginFragment.this) ? View.VISIBLE : View.GONE);
                    setCurrentPageIsAddOrg(LoginFragment.this,false);
                }

                InputMethodManager inputMethodManager;

                if (getContext() != null) {
                    if (getActivity() != null && getActivity().getWindow().getCurrentFocus() != null) {
                        inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputMethodManager.hideSoftInputFromWindow(getActivity().getWindow().getCurrentFocus().getWindowToken(), 0);
                    } else {
                        inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputMethodManager.hideSoftInputFromWindow(getOrgPager(LoginFragment.this).getWindowToken(), 0);
                    }
                }

                OrganizationLogin selectedOrg = getOrgAdapter(LoginFragment.this).getOrgAtPosition(position);

                if (selectedOrg != null) {
                    AuthenticationComponentAPI.setCurrentPreLoginTheme(selectedOrg.getLoginTheme(getContext()));
                } else {
                    AuthenticationComponentAPI.setCurrentPreLoginTheme(null);
                }

                dispatchOrgSelected(LoginFragment.this, selectedOrg);

                dispatchPagingAwayWarning(LoginFragment.this, selectedOrg);
            }
        });

        if (iAuthCompApi != null) {
            // Without a host, the manage button keeps its layout visibility.
            _manageOrgButton.setVisibility(iAuthCompApi.shouldHideOrgSelection(getContext()) ? View.GONE : View.VISIBLE);
        }
        _manageOrgButton.setOnClickListener(v -> {
            toggleEditMode();
        });
        _manageOrgButton.setIcon(ContextCompat.getDrawable(requireContext(), R.drawable.wp_pencil));

        _addOrgButton.setOnClickListener(v -> OrganizationLoginHelper.Companion.launchOrgSelection(getContext()));

        if (LayoutDirectionUtil.isRightToLeft(getContext())) {
            _manageOrgButton.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            _manageOrgButton.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }

        // The overflow menu has one handled item, preferences; any other item returns false.
        _moreInfoView.setOnClickListener(view -> {
            if (getActivity() == null)
                return;
            PopupMenu popup = new PopupMenu(getActivity(), view);
            popup.getMenuInflater().inflate(R.menu.wp_login_menu_options, popup.getMenu());
            popup.setOnMenuItemClickListener(item -> {
                if (item.getItemId() == R.id.wp_login_option_preferences) {
                    launchAppPreferences();
                    return true;
                }
                return false;
            });
            popup.show();
        });
        _moreInfoView.setContentDescription(getResources().getString(R.string.wp_login_accessibility_more_options));

        IMyChartRefComponentAPI mychartLoginCompAPI = (IMyChartRefComponentAPI) ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI.class);
        // The overflow button is shown only when a preferences intent is available.
        boolean hasPreferencesIntent = mychartLoginCompAPI != null && mychartLoginCompAPI.hasAppPreferencesIntent(getContext());
        _moreInfoView.setVisibility(hasPreferencesIntent ? View.VISIBLE : View.GONE);

        // The overlays consume every touch, so the pager behind them cannot be used during
        // loading.
        _loadingView.setOnTouchListener((v, m) -> true);
        _loadingPhonebookView.setOnTouchListener((v, m) -> true);

        _rightArrow.setOnClickListener(v -> rightArrowPressed());
        _rightArrow.setIconColorOverride(ContextCompat.getColor(getContext(), R.color.wp_White));
        _rightArrow.setToneColorOverride(Color.rgb(71, 71, 71));
        // Arrows are hidden from accessibility. With TalkBack on, setUpIndicatorDots makes the
        // unselected dots clickable page targets instead.
        _rightArrow.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        _leftArrow.setOnClickListener(v -> leftArrowPressed());
        _leftArrow.setIconColorOverride(ContextCompat.getColor(getContext(), R.color.wp_White));
        _leftArrow.setToneColorOverride(Color.rgb(71, 71, 71));
        _leftArrow.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);

        // The rotation angles for the two arrows are swapped in right-to-left layouts.
        if (LayoutDirectionUtil.isRightToLeft(getContext())) {
            _rightArrow.setIcon(DrawableUtil.rotateDrawable(getContext(), R.drawable.chevrondown, 90));
            _leftArrow.setIcon(DrawableUtil.rotateDrawable(getContext(), R.drawable.chevrondown, 270));
        } else {
            _rightArrow.setIcon(DrawableUtil.rotateDrawable(getContext(), R.drawable.chevrondown, 270));
            _leftArrow.setIcon(DrawableUtil.rotateDrawable(getContext(), R.drawable.chevrondown, 90));
        }
    }

    private void onDebugLogoClicked(View view) {
        //debug the login logo
        Animation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setInterpolator(new androidx.interpolator.view.animation.b());
        rotate.setDuration(300);
        _myChartByEpicLogo.startAnimation(rotate);
        DEBUGIncrementTheBackgroundImage();
    }

    /**
     * Opens app preferences only when a host exists and onboarding has been viewed; otherwise the
     * menu item does nothing.
     */
    private void launchAppPreferences() {
        IMyChartRefComponentAPI mychartLoginCompAPI = (IMyChartRefComponentAPI) ComponentRegistry.getComponentAPIProvider()
                .get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI.class);
        IAuthenticationComponentHostingApplication host = IAuthenticationComponentHostingApplication.getInstance();
        if (mychartLoginCompAPI != null && host != null && mychartLoginCompAPI.hasUserViewedPreLoginOnboarding(requireContext())) {
            startActivity(mychartLoginCompAPI.getAppPreferencesIntent(getContext()));
        }
    }

    /**
     * NEW_TASK together with CLEAR_TASK replaces the whole task with the main activity, and this
     * activity is finished too. Without the registry component nothing happens and the login
     * screen stays.
     */
    private void launchMainActivity(DeepLink deepLink) {
        IMyChartRefComponentAPI mychartLoginCompAPI = (IMyChartRefComponentAPI) ComponentRegistry.getComponentAPIProvider()
                .get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI.class);
        if (mychartLoginCompAPI != null) {
            Intent mainActivityIntent = mychartLoginCompAPI.getMainActivityIntent(getContext(), deepLink);
            mainActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(mainActivityIntent);
            requireActivity().finish();
        }
    }

    /**
     * Org selection opens only when a host exists and pre-login onboarding has been viewed.
     */
    private void launchOrgSelection() {
        IMyChartRefComponentAPI mychartLoginCompAPI = (IMyChartRefComponentAPI) ComponentRegistry.getComponentAPIProvider()
                .get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI.class);
        IAuthenticationComponentHostingApplication host = IAuthenticationComponentHostingApplication.getInstance();
        if (host != null && mychartLoginCompAPI != null && mychartLoginCompAPI.hasUserViewedPreLoginOnboarding(requireContext())) {
            startActivity(host.getOrgSelectionIntent(getContext()));
        }
    }

    /**
     * Moves the pager one page forward; leftArrowPressed moves it one page back.
     */
    private void rightArrowPressed() {
        int currentItem = _orgPager.getCurrentItem();
        _orgPager.setCurrentItem(currentItem + 1);
    }

    private void leftArrowPressed() {
        int currentItem = _orgPager.getCurrentItem();
        _orgPager.setCurrentItem(currentItem - 1);
    }

    /**
     * Arrow states: a non-null org disables the left arrow only at favorites index 0 and always
     * enables the right arrow. An org missing from favorites gets index -1 and keeps the left
     * arrow enabled. A null org, as on the page after the favorites, disables the right arrow and
     * enables the left one.
     */
    private void onOrgSelected(OrganizationLogin org) {
        // When a new org is selected, set up everything that is independent of orgFragment
        final PreloginActivity activity = (PreloginActivity) getActivity();
        LoginFragmentKt.setStatusBarColor(LoginFragment.this, org);
        boolean firstpage = true;
        if (org != null) {
            _manageOrgButton.setThemeOverride(org.getLoginTheme(getContext()));
            int orgIndex = _loginModel.getFavoritedOrgs(getContext()).indexOf(org);
            if (orgIndex != 0) {
                firstpage = false;
            }
            _leftArrow.setDisabled(firstpage);
            _rightArrow.setDisabled(false);
        } else {
            if (activity != null) {
                LoginFragmentKt.setStatusBarColor(LoginFragment.this, null);
            }
            _rightArrow.setDisabled(true);
            _leftArrow.setDisabled(false);
        }

        updateBackground(org);

        _manageOrgButton.setIcon(ContextCompat.getDrawable(requireContext(), R.drawable.wp_pencil));

        setUpIndicatorDots(org);
    }

    /**
     * Ignored while orgs are still loading. Otherwise demo orgs are paged, and a stored auto-start
     * org id is replayed as an org-select deep link with warning on.
     */
    private void onPhonebookDataLoaded() {
        if (_loginModel.getLoadingStatus() == LiveModel.LoadingStatus.LOADING) {
            return;
        }
        addDemoOrgsToFavorites();
        String orgIdToAutoStart = _loginModel.getAutoStartLoginOrgId();
        if (StringUtils2.isNullOrWhiteSpace(orgIdToAutoStart)) {
            return;
        }

        handleOrgSelectDeepLink(orgIdToAutoStart, true);
    }


    // Called when a login attempt cannot occur. Since the input fields are disabled during
    // login, we want to be sure to put focus on the field the user was using. And it also
    // helps if the popup occurs and the keyboard is hidden, so at least the spot where
    // the keyboard was open still shows where the focus is so the user may continue working.
    private void putFocusBackBeforeLoginAttempt(String orgId) {
        OrgFragment frag = getOrgFragment(orgId);
        if (frag == null) {
            return;
        }

        frag.putFocusBackBeforeLoginAttempt();
    }

    // Uses the pending deep link org to scroll directly to that org's page in the ViewPager.
    private boolean scrollToOrgFromDeepLink() {
        // The org id comes first from the model's auto-start id, using the model's warn flag.
        // Failing that, it comes from the deep link component's pre-login cache, which forces
        // warning on. The method returns false and keeps the cache when there is no id, the org is
        // unknown, or no page matches. On success it records the preselected id and clears the
        // cache.
        String orgIdToWarn = null;
        DeepLinkComponentAPI deepLinkCompApi = (DeepLinkComponentAPI) ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.DeepLinkManager, DeepLinkComponentAPI.class);

        if (deepLinkCompApi == null) {
            return false;
        }

        boolean warnUponSwitching = _loginModel.getWarnUponSwitching();
        String orgIdDeeplinkPending = _loginModel.getAutoStartLoginOrgId();
        if (StringUtils2.isNullOrWhiteSpace(orgIdDeeplinkPending)) {
            orgIdDeeplinkPending = deepLinkCompApi.getOrgIdCachePreLogin();
            if (StringUtils2.isNullOrWhiteSpace(orgIdDeeplinkPending)) {
                return false;
            }
            warnUponSwitching = true;
        }

        // Look the org up among the loaded orgs
        OrganizationLogin deepLinkOrg = getOrgForOrgId(_loginModel.getOrganizations(requireContext()).getValue(), orgIdDeeplinkPending);

        if(deepLinkOrg == null) {
            return false;
        }

        // An affiliate match is fine here; from this point the matched org's own id is used for
        // paging and warnings.
        orgIdToWarn = deepLinkOrg.getOrgId();

        addOrgToPager(orgIdToWarn, true);

        boolean scrollSuccessful = scrollToOrgPage(orgIdToWarn);

        if (!scrollSuccessful) {
            return false;
        }

        if (warnUponSwitching) {
            // Remember the deep linked org so that paging away from it shows a warning.
            _loginModel.setOrgIdToWarnUponSwitching(orgIdToWarn);
        }

        _preselectedOrgId = orgIdToWarn;

        // We are done with this orgIdDeeplinkPending.
        deepLinkCompApi.clearOrgIdCachePreLogin();

        return true;
    }

    /**
     * Uses the same exact-then-first-affiliate search as getOrgIndex, but over the adapter's
     * pages, where a page with no org or no org id is skipped. On a hit it selects the page and,
     * if a child fragment tagged "f" plus the index is an OrgFragment, scrolls it to the top.
     */
    private boolean scrollToOrgPage(String orgId) {
        int index = -1;
        int affiliateIndex = -1;

        for (int i = 0; i < _orgAdapter.getItemCount(); i++) {
            OrganizationLogin org = _orgAdapter.getOrgAtPosition(i);

            if (org == null || org.getOrgId() == null) {
                continue;
            }

            if (org.getOrgId().equals(orgId)) {
                index = i;
                break;
            } else if (StringUtils2.areAffiliates(org.getOrgId(), orgId) && affiliateIndex == -1) {
                affiliateIndex = i;
            }
        }

        if (index == -1 && affiliateIndex != -1) {
            index = affiliateIndex;
        }

        if (index == -1) {
            return false;
        } else {
            _orgPager.setCurrentItem(index);

            // Without such a tagged fragment the page is still selected and true is returned; only
            // the scroll to top is skipped.
            Fragment f = getChildFragmentManager().findFragmentByTag("f" + index);
            if (f instanceof OrgFragment) {
                OrgFragment orgFrag = (OrgFragment) f;
                orgFrag.scrollToTop();
            }

            return true;
        }
    }

    /**
     * Priority order is preselected id, pending deep link, auto-start id, then last login org. A
     * preselected id ends the search even if its page is not found. An auto-start or last-login id
     * becomes the preselected id only when its page was found.
     */
    private void selectFirstOrgToShow() {
        // If we already have a preselected orgId, just scroll to it.
        if (_preselectedOrgId != null) {
            scrollToOrgPage(_preselectedOrgId);
            return;
        }

        if (scrollToOrgFromDeepLink()) {
            return;
        }

        String orgIdToAutoStart = _loginModel.getAutoStartLoginOrgId();
        if (!StringUtils2.isNullOrWhiteSpace(orgIdToAutoStart)) {
            addOrgToPager(orgIdToAutoStart, false);
            if (scrollToOrgPage(orgIdToAutoStart)) {
                _preselectedOrgId = orgIdToAutoStart;
                return;
            }
        }

        // If we get here, then we don't have any preselected Org Id.
        // Check if there is a lastLogin. If one exists on the viewpager, then
        // set the current item.
        String lastLoginOrg = LoginHelper.getLastLoginOrg(getContext());
        if (lastLoginOrg != null) {
            boolean scrollSuccessful = scrollToOrgPage(lastLoginOrg);
            if (!scrollSuccessful) {
                return;
            }

            // This assumes that we successfully scrolled to the lastLoginOrg, so it sets the preselectedOrgId to the lastLoginOrg
            _preselectedOrgId = lastLoginOrg;
        }
    }

    /**
     * Shows the solid color view and sets the window background to white immediately, then loads
     * the image asynchronously. With no image source it stops after the color step.
     */
    private void setUpBackground(final int lightBackgroundColor, ImageSource imageSource) {
        _orgBackground.setVisibility(View.VISIBLE);
        _orgBackground.setBackgroundColor(lightBackgroundColor);
        ColorDrawable windClear = new ColorDrawable(Color.WHITE);
        requireActivity().getWindow().setBackgroundDrawable(windClear);


        if (imageSource == null) {
            return;
        }

        ImageLoadListener listener = new ImageLoadListener() {
            @Override
            public void onImageLoaded(final BitmapDrawable drawable, final ImageSource sourceInfo) {
                // The load can finish after the view is torn down or the user has paged on. The
                // image is applied only if the adapter, pager, background view and window still
                // exist and the loaded URL matches, ignoring case, the background URL of the org
                // on the current page.
                if ((getOrgAdapter(LoginFragment.this) == null) || (getOrgPager(LoginFragment.this) == null)) {
                    // Make sure the view hasn't detached.
                    return;
                }
                if ((getOrgBackground(LoginFragment.this) == null) || getActivity() == null || getActivity().getWindow() == null) {
                    return;
                }
                if (drawable.getBitmap() == null) {
                    return;
                }
                if ((sourceInfo == null) || (sourceInfo.getImageURL() == null)) {
                    return;
                }

                OrganizationLogin selectedOrg = getOrgAdapter(LoginFragment.this).getOrgAtPosition(_orgPager.getCurrentItem());
                if ((selectedOrg == null) || (selectedOrg.getBackgroundImage() == null)
                        || (selectedOrg.getBackgroundImage().getImageURL() == null)) {
                    return;
                }

                // A mismatched URL belongs to a page already left, so it is discarded without
                // touching the window.
                if (selectedOrg.getBackgroundImage().getImageURL().equalsIgnoreCase(sourceInfo.getImageURL())) {
                    Drawable imageDrawable = DrawableUtil.getWindowDrawableForImage(getActivity(), drawable.getBitmap(), lightBackgroundColor);

                    if (imageDrawable != null) {
                        // The image takes over from the color view: the view is hidden and the
                        // window background becomes the image drawable.
                        getOrgBackground(LoginFragment.this).setVisibility(View.GONE);
                        getActivity().getWindow().setBackgroundDrawable(imageDrawable);
                    }
                }
            }

            @Override
            public void onImageLoadFailed(final ImageSource imageSource) {

            }
        };
        ImageCache.loadImage(requireContext(), imageSource, listener);
    }

    /**
     * Example: four pages with the second org selected give four dots with index 1 filled. A null
     * org fills the last dot. With TalkBack on, unselected dots become clickable page targets with
     * their own descriptions; with it off, the increment and decrement controls are shown instead.
     */
    private void setUpIndicatorDots(OrganizationLogin org) {
        final int numberOfOrgs = _orgAdapter == null ? 0 : _orgAdapter.getItemCount();
        final int selectedIndex = org == null ? numberOfOrgs - 1 : _loginModel.getFavoritedOrgs(getContext()).indexOf(org);
        final int dotSize = getResources().getDimensionPixelSize(R.dimen.wp_indictor_dot_size);
        final int margin = getResources().getDimensionPixelSize(R.dimen.wp_general_margin);

        // The early return must stay before the cache fields are updated, or every call would
        // rebuild the dots.
        if (_dotsSetUpForNumber == numberOfOrgs && _dotsSetUpForOrg == org) {
            return;
        }
        _dotsSetUpForNumber = numberOfOrgs;
        _dotsSetUpForOrg = org;

        // Remove the dots if they already exist.
        _indicatorDots.removeAllViews();
        _indicatorDotsClickControls.setVisibility(View.GONE);
        // Hide the dots and arrows when there are fewer than two pages.
        if (numberOfOrgs < 2) {
            _indicatorDotsParent.setVisibility(View.GONE);
            _indicatorDotsClickControls.setVisibility(View.GONE);
            _rightArrow.setVisibility(View.GONE);
            _leftArrow.setVisibility(View.GONE);
            return;
        } else {
            _rightArrow.setVisibility(View.VISIBLE);
            _leftArrow.setVisibility(View.VISIBLE);
            _indicatorDotsParent.setVisibility(View.VISIBLE);
        }

        // The strip's description combines the selected org's brand name, or the add-org card
        // label for a null org, with the page count.
        String emptySlotAxName = org != null ? org.getPhonebookEntry().getMyChartBrandName() : getResources().getString(R.string.wp_login_accessibility_add_org_card);
        _indicatorDots.setContentDescription(getResources().getString(R.string.wp_login_accessibility_view_pager, emptySlotAxName, String.valueOf(numberOfOrgs)));
        _indicatorDots.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        _manageOrgButton.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        _indicatorDots.setAccessibilityTraversalAfter(_manageOrgButton.getId());

        for (int i = 0; i < numberOfOrgs; i++) {
            ImageView iv = new ImageView(getContext());
            iv.setImageDrawable(i == selectedIndex ? ResourcesCompat.getDrawable(requireContext().getResources(), R.drawable.wp_indicator_filled, null) : ResourcesCompat.getDrawable(requireContext().getResources(), R.drawable.wp_indicator_outline, null));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dotSize, dotSize);
            iv.setElevation(margin);
            // Every dot gets a full margin on the left, top and bottom, but only half a margin on
            // the right, except the last dot, which gets a full right margin.
            layoutParams.setMargins(margin, margin, i == numberOfOrgs - 1 ? margin : margin / 2, margin);
            _indicatorDots.addView(iv, layoutParams);
            // Only unselected dots get a click target; tapping one animates the pager to that
            // position.
            if (AccessibilityUtil.isTalkBackEnabled(requireContext()) && i != selectedIndex) {
                final int dotPosition = i;
                iv.setOnClickListener(l -> {
                    _orgPager.setCurrentItem(dotPosition, true);
                });
                OrganizationLogin selBrandName = _orgAdapter.getOrgAtPosition(i);
                String axEmptySlotName = selBrandName != null ? selBrandName.getPhonebookEntry().getMyChartBrandName() : getResources().getString(R.string.wp_login_accessibility_add_org_card);
                iv.setContentDescription(getResources().getString(R.string.wp_login_accessibility_view_pager_dot_selection, axEmptySlotName));
            }
        }
        if (!AccessibilityUtil.isTalkBackEnabled(getContext())) {
            _indicatorDotsClickControls.setVisibility(View.VISIBLE);
            _indicatorDotsClickControlsIncrement.setOnClickListener(view -> {
                // Bounds-checked, so a tap on the last or first page does nothing.
                int nextPosition = _orgPager.getCurrentItem() + 1;
                if (nextPosition < _orgAdapter.getItemCount()) {
                    _orgPager.setCurrentItem(nextPosition, true);
                }
            });

            _indicatorDotsClickControlsDecrement.setOnClickListener(view -> {
                int prevPosition = _orgPager.getCurrentItem() - 1;
                if (prevPosition >= 0) {
                    _orgPager.setCurrentItem(prevPosition, true);
                }
            });
        }
    }

    private void showGetHelp(OrganizationLogin orgLogin, ReportableIssue reportableIssue) {
        SupportOptionsFragment fragment = SupportOptionsFragment.getInstance(orgLogin.getOrgId(), reportableIssue);
        fragment.show(requireActivity().getSupportFragmentManager(), null);
    }

    /**
     * A token-auth event for a known org shows the token overlay with the org logo and a TalkBack
     * announcement; anything else shows the plain loading overlay. The brand name text starts
     * hidden and replaces the logo when the logo view's loading listener fires.
     */
    private void showLoadingIndicator(Intent loginEvent) {
        // Enable the back press callback while the loading indicator is up.
        _backPressedCallback.setEnabled(true);
        boolean isToken = LoginHelper.isTokenAuthEvent(loginEvent);
        String orgId = LoginHelper.getOrgId(loginEvent);
        OrganizationLogin organization = _loginModel.getOrganization(orgId);

        if (isToken && organization != null) {
            // Show the Token View.
            _loadingTokenView.setVisibility(View.VISIBLE);
            _loadingTokenOrg.setLoadingListener(() -> {
                _loadingTokenName.setVisibility(View.VISIBLE);
                _loadingTokenOrg.setVisibility(View.GONE);
            });
            _loadingTokenName.setText(organization.getPhonebookEntry().getMyChartBrandName());
            _loadingTokenName.setVisibility(View.GONE);
            _loadingTokenOrg.setVisibility(View.VISIBLE);
            _loadingTokenOrg.setScaleType(ImageView.ScaleType.FIT_CENTER);
            _loadingTokenOrg.setContentDescription(organization.getPhonebookEntry().getMyChartBrandName());
            _loadingTokenOrg.setVisibility(View.VISIBLE);
            _loadingTokenOrg.setImage(organization.getOrgLogo(getContext()), null, null, null, null, false);
            AccessibilityUtil.announceWithTalkBack(requireContext(), requireContext().getResources().getString(R.string.wp_login_logging_in_user_ax, organization.getPhonebookEntry().getMyChartBrandName()));
        } else {
            // Show the regular old view.
            _loadingView.setVisibility(View.VISIBLE);
        }
    }

    private void showLoadingPhonebookIndicator() {
        _loadingPhonebookView.setVisibility(View.VISIBLE);
    }

    /**
     * User cancellation and two-factor failure show nothing. Otherwise the default text is the
     * general login failure, or the server error text when a reportable issue is attached.
     */
    private void showLoginErrorAlert(LoginResultCode resultCode, String orgId, ReportableIssue reportableIssue) {
        // Define the error message and orgLogin. If the errorMessage is null, then we don't bother showing it.
        if (resultCode == LoginResultCode.USER_CANCELED) {
            // Don't show anything if the user cancelled.
            return;
        }
        if (resultCode == LoginResultCode.TWO_FACTOR_FAILED) {
            // Don't show anything if two factor failed
            return;
        }

        ApplicationComponent app = (ApplicationComponent) ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent.class);

        // Outside app review mode, an invalid secondary token makes that org's visible page
        // refresh its login methods.
        if (resultCode == LoginResultCode.SECONDARY_LOGIN_INVALID_AUTH_TOKEN &&
                (app == null || !app.isAppReviewModeEnabled())) {
            disableSecondaryLoginMethodForFailedAttempt(orgId);
        }

        Context context = requireContext();
        // When the org is known, the result code's own title and message replace these defaults. A
        // null message then suppresses the alert entirely.
        String errorMessage = (reportableIssue == null) ? context.getResources().getString(R.string.wp_login_failed_general) : context.getResources().getString(R.string.wp_generic_failed_servererror);
        String errorTitle = null;
        OrganizationLogin orgLogin = null;

        if (!StringUtils2.isNullOrWhiteSpace(orgId)) {
            orgLogin = _loginModel.getOrganization(orgId);
            if (orgLogin != null) {
                errorTitle = resultCode.getErrorTitle(context, orgLogin, null);
                errorMessage = resultCode.getErrorMessage(context, orgLogin, null);
            }
        }

        if (errorMessage == null) {
            return;
        }

        AlertUtil.AlertFragment alertBuilder = AlertUtil.makeAlertFragment(context, null, errorTitle, errorMessage, true);

        // If orgLogin is null, then we don't launch support options (if reportable issue exists).
        if (orgLogin == null) {
            // Without an org, only OK is offered; it returns focus to the field that was used for
            // the login attempt.
            alertBuilder.addOKButton(context, (dialog, which) -> putFocusBackBeforeLoginAttempt(orgId));
            alertBuilder.show(getChildFragmentManager(), null);
        } else {
            showLoginErrorAlertHelper(resultCode, orgLogin, errorMessage, errorTitle, reportableIssue);
        }
    }

    /**
     * Does nothing for a null org. If attempts are exhausted and the host can reset the password,
     * it offers reset and cancel. Otherwise it offers OK plus optional extra buttons.
     */
    private void showLoginErrorAlertHelper(LoginResultCode resultCode, final OrganizationLogin orgLogin, String errorMessage, String errorTitle, ReportableIssue reportableEvent) {
        if (orgLogin == null) {
            return;
        }
        Context context = requireContext();
        IAuthenticationComponentHostingApplication host = IAuthenticationComponentHostingApplication.getInstance();
        AlertUtil.AlertFragment alertBuilder = AlertUtil.makeAlertFragment(context, null, errorTitle, errorMessage, true);

        // The reset button label includes the org's own password wording, and the workflow uses
        // the org's phonebook entry and login theme.
        if (resultCode == LoginResultCode.MAX_PASSWORD_EXCEEDED_CAN_RESET && host != null && host.canLaunchResetPasswordWorkflow(getContext(), orgLogin.getPhonebookEntry())) {
            alertBuilder.addPositiveButton(getString(R.string.wp_login_max_attempts_exceeded_can_reset_password_button, orgLogin.getPasswordText(getContext())), (dialog, which) ->
                    host.launchResetPasswordWorkflow(getContext(), orgLogin.getPhonebookEntry(), orgLogin.getLoginTheme(getContext())));
            alertBuilder.addNegativeButton(getString(R.string.wp_generic_cancel), null);

        } else {
            // For a too-low app version, an update button is added when a host exists; it asks the
            // host to start an app update.
            if (resultCode == LoginResultCode.APP_VERSION_TOO_LOW) {
                if (host != null) {
                    alertBuilder.addNeutralButton(getString(R.string.wp_login_update_in_play_store),
                            (dialog, which) -> host.launchPlayStoreForAppUpdate(getActivity()));
                }
            }

            alertBuilder.addOKButton(context, (dialog, which) -> {
                if (StringUtils2.isNullOrWhiteSpace(orgLogin.getOrgId())) {
                    return;
                }
                putFocusBackBeforeLoginAttempt(orgLogin.getOrgId());
            });

            // Get help is offered only when a reportable issue came with the event and the org has
            // support options.
            if (reportableEvent != null && orgLogin.hasSupportOptions()) {
                alertBuilder.addNeutralButton(getString(R.string.wp_login_get_help_button), (dialog, which) -> showGetHelp(orgLogin, reportableEvent));
            }
        }
        alertBuilder.show(getChildFragmentManager(), null);
    }

    /**
     * Needs both the host and the registry component. If onboarding is still pending, the popup is
     * deferred: a flag makes onChanged call this method again, and the org id is kept as the
     * auto-start id. The popup is added with commitAllowingStateLoss, so the transaction is
     * accepted even after the state has been saved.
     */
    private void showOrgNotFoundPopup(String orgIdToAutoStartLogin) {
        IAuthenticationComponentHostingApplication host = IAuthenticationComponentHostingApplication.getInstance();
        IMyChartRefComponentAPI mychartLoginCompAPI = (IMyChartRefComponentAPI) ComponentRegistry.getComponentAPIProvider()
                .get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI.class);
        if (host == null || mychartLoginCompAPI == null) {
            return;
        }

        Context context = requireContext();
        _suppressOrgSelectLaunchUntilAfterOrgNotFoundPopup = true;
        if(!mychartLoginCompAPI.hasUserViewedPreLoginOnboarding(requireContext())) {
            _shouldShowOrgNotFoundPopupAfterEULAAccepted = true;
            _loginModel.setAutoStartLoginOrgId(orgIdToAutoStartLogin);
            return;
        }
        String message = StringUtils2.isNullOrWhiteSpace(orgIdToAutoStartLogin) ?
                context.getString(R.string.wp_login_organization_not_found_null_message) :
                context.getString(R.string.wp_login_organization_not_found_message, orgIdToAutoStartLogin);
        AlertUtil.AlertFragment alertBuilder = AlertUtil.makeAlertFragment(context, null, context.getString(R.string.wp_login_organization_not_found_title), message, true);

        // OK clears the auto-start id and both popup flags, opens org selection when loading
        // succeeded with no favorites, and hides the loading overlays.
        alertBuilder.addOKButton(context, (dialog, which) -> {
            _loginModel.setAutoStartLoginOrgId(null);
            _shouldShowOrgNotFoundPopupAfterEULAAccepted = false;
            _suppressOrgSelectLaunchUntilAfterOrgNotFoundPopup = false;
            if (_loginModel.getLoadingStatus() == LiveModel.LoadingStatus.SUCCESS &&
                _loginModel.getFavoritedOrgs(requireContext()).isEmpty()) {
                // No favorited orgs, so launch org selection
                launchOrgSelection();
            }
            hideLoadingIndicator();
        });
        getChildFragmentManager().beginTransaction().add(alertBuilder, null).commitAllowingStateLoss();
    }

    // Warns the user when paging away from the org that was deep linked to.
    private void showPagingAwayWarning(OrganizationLogin currentLogin) {
        // Runs on every page change. A warning appears only when an org id is remembered, it
        // resolves among the favorites, a context exists, and the current page's org is not an
        // affiliate of it according to StringUtils2.areAffiliates. A null current org counts as
        // not affiliated.
        String orgId = _loginModel.getOrgIdToWarnUponSwitching();

        if (StringUtils2.isNullOrWhiteSpace(orgId)) {
            return;
        }

        OrganizationLogin selectedLogin = getOrgForOrgId(orgId);
        Context context = getContext();
        if (selectedLogin == null || context == null) {
            return;
        }

        // We paged away from the deep linked to org. Let's warn the user.
        boolean currentAndSelectedAffiliateOrgs = Optional.ofNullable(currentLogin)
                .map(OrganizationLogin::getOrgId)
                .map(s -> StringUtils2.areAffiliates(s, orgId))
                .orElse(false);

        if (currentAndSelectedAffiliateOrgs) {
            // It's okay if paging between affiliate orgs, we don't want to warn the user
            return;
        }

        String orgName = selectedLogin.getPhonebookEntry().getMyChartBrandName();

        String message;

        IMyChartRefComponentAPI mychartLoginCompAPI = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI.class);
        // The message wording depends on whether the deep link came from a push notification.
        boolean startedFromPushNotification = mychartLoginCompAPI != null && mychartLoginCompAPI.isDeepLinkComingFromPushNotification();

        if (startedFromPushNotification) {
            message = getResources().getString(R.string.wp_login_organization_change_message, orgName);
        } else {
            message = getResources().getString(R.string.wp_deep_link_wrong_org_selection_message, orgName);
        }

        String title = getResources().getString(R.string.wp_login_organization_change_title);

        AlertUtil.AlertFragment alertBuilder = AlertUtil.makeAlertFragment(context, null, title, message, true);
        alertBuilder.addOKButton(context, null);
        alertBuilder.show(getParentFragmentManager(), null);

        // As soon as we warn the user, scroll back to the org page
        // and stop warning about this org.
        scrollToOrgPage(orgId);
        // After the alert, the pager returns to the remembered org and the id is cleared, so each
        // deep link warns at most once.
        _loginModel.setOrgIdToWarnUponSwitching(null);
    }

    // We have two modes: Either editing the columns or not editing the columns
    private void toggleEditMode() {
        // Entering edit mode shows the add button except on the add-org page; leaving edit mode
        // always hides it. Every visible OrgFragment then receives the new state.
        Context c = getContext();
        if (c == null) {
            return;
        }

        if (_isEditingOrgs) {
            _manageOrgButton.setText(c.getString(R.string.wp_login_manage_organizations));
            _manageOrgButton.setIcon(ContextCompat.getDrawable(requireContext(), R.drawable.wp_pencil));
            _isEditingOrgs = false;
            _addOrgButton.setVisibility(View.GONE);
        } else {
            _manageOrgButton.setText(c.getString(R.string.wp_login_manage_organizations_done));
            _manageOrgButton.setIcon(ContextCompat.getDrawable(requireContext(), R.drawable.wp_checkmark));
            _addOrgButton.setVisibility(_currentPageIsAddOrg ? View.GONE : View.VISIBLE);
            _isEditingOrgs = true;
        }

        List<Fragment> fragments = getVisibleFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof OrgFragment) {
                OrgFragment organizationFragment = (OrgFragment) fragment;
                organizationFragment.toggleEditMode(_isEditingOrgs);
            }
        }
    }

    /**
     * A non-null org uses its theme's header background color and its background image. A null org
     * uses the default theme's bar tint passed through getFadedColor with 10, and loads no image.
     */
    private void updateBackground(OrganizationLogin org) {
        if (org != null) {
            // Use the org's header color and background image
            setUpBackground(org.getLoginTheme(getContext()).getBrandedColor(getContext(), IPETheme.BrandedColor.HEADER_BACKGROUND_COLOR), org.getBackgroundImage());
        } else {
            // Use a faded default theme color without an image
            setUpBackground(OrganizationLoginHelper.Companion.getFadedColor(getDefaultTheme().getBrandedColor(getContext(), IPETheme.BrandedColor.BAR_TINT_COLOR), 10), null);
        }
    }

    /**
     * Registers this fragment again as the organizations observer, but only while the fragment is
     * visible.
     */
    private void updateOrgData() {
        if (isVisible()) {
            _loginModel.getOrganizations(getContext()).observe(this, this);
        }
    }

    /**
     * Scrolls the dot strip so the selected org's dot sits at its left edge, using the dot's x
     * offset. There is no scroll for a null org, or for one missing from favorites, because
     * getChildAt(-1) returns null.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener _dotListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (getContext() == null) {
                return;
            }

            View child = null;
            if (getDotsSetUpForOrg(LoginFragment.this) != null) {
                int childLoc = _loginModel.getFavoritedOrgs(getContext()).indexOf(getDotsSetUpForOrg(LoginFragment.this));
                if (getIndicatorDots(LoginFragment.this).getChildCount() > childLoc) {
                    child = getIndicatorDots(LoginFragment.this).getChildAt(childLoc);
                }
            }
            if (child != null) {
                final float childMargin = child.getX();
                HorizontalScrollView parent = getIndicatorDotsParent(LoginFragment.this);
                if (parent != null) {
                    parent.scrollTo((int) childMargin, 0);
                }
            }
        }
    };

    /*****************************************
     *   Getters, public facing functions    *
     *****************************************/
    public IPETheme getDefaultTheme() {
        // Objects.requireNonNull throws NullPointerException when the application component is not
        // registered.
        ApplicationComponent compAPI = (ApplicationComponent) ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent.class);
        return Objects.requireNonNull(compAPI).getDefaultTheme();
    }

    /**
     * Returns the immutable Collections.emptyList() when there are no child fragments; otherwise
     * returns a new list of those whose isVisible() is true.
     */
    public List<Fragment> getVisibleFragments() {
        final FragmentManager fm = getChildFragmentManager();
        final List<Fragment> fragments = fm.getFragments();
        if (fragments.isEmpty()) {
            return Collections.emptyList();
        }

        final List<Fragment> visibleFragments = new ArrayList<>();
        for (Fragment frag : fragments) {
            if (frag.isVisible()) {
                visibleFragments.add(frag);
            }
        }
        return visibleFragments;
    }

    /***************************************
     *               Actions               *
     ***************************************/
    @Override
    public void onConfigurationChanged(@NonNull final Configuration newConfig) {
        // The locale is captured before recomputeLocales so that a change can be detected. On a
        // locale change, the activity is recreated when no login is underway and the user is not
        // fully authenticated, and always for branded apps.
        super.onConfigurationChanged(newConfig);

        final ApplicationComponent applicationComponent = (ApplicationComponent) ComponentRegistry.getComponentAPIProvider()
                .get(ComponentAPIKey.Application, ApplicationComponent.class);
        if (applicationComponent == null) {
            return;
        }

        // Get the locale before we call recompute, so we can use it later.
        PELocale originalPELocale = LayoutDirectionUtil.currentPELocale();

        applicationComponent.recomputeLocales(getContext());

        // Without a locale change, or when recreation is not allowed, the screen is refreshed in
        // place below.
        if (!(originalPELocale.equals(LayoutDirectionUtil.currentPELocale()))) {

            // If the user is not logged in, then we can just recreate the activity to reflect the new locale.
            boolean activityRecreationNeeded = !LoginHelper.getAlreadyLoggingIn() && !applicationComponent.isFullyAuthenticated();

            if (activityRecreationNeeded || applicationComponent.isBrandedApp()) {
                this.requireActivity().recreate();
                return;
            }
        }

        // Set the current widget to whatever the adapter currently has for info.
        int cache = _orgPager.getCurrentItem();
        // Refreshes the background for the current page. After 200 ms the pager jumps to page 0
        // and then back to the cached page, both without animation.
        OrganizationLogin currentOrg = _orgAdapter.getOrgAtPosition(cache);
        updateBackground(currentOrg);

        // After a short delay, reset the pager to the first page and then back to the cached page.
        new Handler().postDelayed(() -> {
            _orgPager.setCurrentItem(0, false);
            _orgPager.setCurrentItem(cache, false);
        }, 200);
    }

    @Override
    public void onChanged(List<OrganizationLogin> organizations) {
        // Has three paths. A successful load fills the pager. A failed load after EULA acceptance
        // shows a reload popup once. Anything else only adjusts the phonebook indicator. The
        // finally block runs on every path, including the early returns: it shows the indicator
        // while loading, hides it on success, and leaves it untouched on failure.
        updateAuthenticationComponentAPIFavoriteOrgList();

        boolean organizationsLoaded = organizations != null && _loginModel.getLoadingStatus() == LiveModel.LoadingStatus.SUCCESS;
        IAuthenticationComponentHostingApplication iAuthCompApi = IAuthenticationComponentHostingApplication.getInstance();
        Context context = getContext();

        try {
            if (organizationsLoaded) {
                if (iAuthCompApi != null && context != null) {
                    boolean hideOrgSelection = iAuthCompApi.shouldHideOrgSelection(context);
                    _manageOrgButton.setVisibility(hideOrgSelection ? View.GONE : View.VISIBLE);
                    _orgAdapter.setShowAddOrg(!hideOrgSelection);
                }
                String orgIdToOpenFirst = _loginModel.getAutoStartLoginOrgId();

                // Shows the popup that showOrgNotFoundPopup deferred until onboarding was done,
                // now that orgs are loaded.
                if (_shouldShowOrgNotFoundPopupAfterEULAAccepted) {
                    showOrgNotFoundPopup(orgIdToOpenFirst);
                }

                final List<OrganizationLogin> favOrgs = _loginModel.getFavoritedOrgs(getContext());

                DeepLinkComponentAPI deepLinkCompApi = (DeepLinkComponentAPI) ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.DeepLinkManager, DeepLinkComponentAPI.class);
                if (deepLinkCompApi != null) {
                    // The cache is cleared as it is read, so a pending deep link goes through
                    // handleOrgSelectDeepLink only once, and this update ends there.
                    String pendingOrgId = deepLinkCompApi.getAndClearOrgIdCachePreLogin();

                    // If we're entering the login flow with a pending deep link org,
                    // open the org selection to that org
                    if (!StringUtils2.isNullOrWhiteSpace(pendingOrgId)) {
                        handleOrgSelectDeepLink(pendingOrgId, true);
                        return;
                    }
                }

                if (favOrgs.size() == 0) {
                    // No favorited orgs: unless an org is about to be opened or the org not found popup
                    // is pending, launch org selection.
                    if (StringUtils2.isNullOrWhiteSpace(orgIdToOpenFirst) && !_suppressOrgSelectLaunchUntilAfterOrgNotFoundPopup) {
                        // With no favorites, the limit becomes 1 and the adapter gets an empty
                        // list before org selection opens.
                        _orgPager.setOffscreenPageLimit(favOrgs.size() + 1);
                        _orgAdapter.setOrgs(favOrgs);
                        launchOrgSelection();
                    }
                } else {
                    // The reload flag is consumed here, so visible pages repopulate once per
                    // invalidation.
                    if (_orgDataNeedsReload) {
                        _orgDataNeedsReload = false;
                        updateOrgFragments();
                    }
                    _loginModel.ensureOrganizationsAreLoaded(getContext());
                    // The limit of favorites plus one keeps every page alive, add page included;
                    // for example, three favorites give a limit of 4 for four pages.
                    _orgPager.setOffscreenPageLimit(favOrgs.size() + 1);
                    _orgAdapter.setOrgs(favOrgs);
                    selectFirstOrgToShow();
                    OrganizationLogin currentOrg = _orgAdapter.getOrgAtPosition(_orgPager.getCurrentItem());
                    onOrgSelected(currentOrg);

                    if(_loginModel.shouldAutoStartOrgSelection()) {
                        _loginModel.setAutoStartOrgSelection(false);
                        launchOrgSelection();
                    }

                    // A token login is attempted when a launch Uri exists or a deep link is pended
                    // for login. handleTokenLogin itself returns early when there is no launch
                    // Uri.
                    boolean hasDeepLinkPendingLogin = !(deepLinkCompApi == null || deepLinkCompApi.getDeepLinkPendedForLogin() == null);

                    if (RemoteOrgJumper.hasLaunchUri() || hasDeepLinkPendingLogin) {
                        // Perform a pending token login now that the orgs are loaded.
                        handleTokenLogin();
                    }
                }
            } else if ((_loginModel.getLoadingStatus() == LiveModel.LoadingStatus.FAILURE) && (iAuthCompApi != null) &&
                    (context != null) && iAuthCompApi.isEULAAccepted(context)) {
                // We have not successfully loaded organizations, so we're going to throw a popup up telling us we failed and offer them the option of trying again.
                if (_pbFailedToLoad == null) {
                    // Checking _pbFailedToLoad prevents stacking popups, and both buttons null it
                    // so a later failure can show a new one. Try again reloads immediately, while
                    // the preferences button defers the reload to onResume.
                    _pbFailedToLoad = AlertUtil.makeAlertFragment(context, null, getResources().getString(R.string.wp_login_server_error_title), getResources().getString(R.string
                            .wp_login_failed_to_load_phonebook), false);

                    _pbFailedToLoad.addNeutralButton(getResources().getString(R.string.wp_login_failed_to_load_phonebook_try_again), (dialog, which) -> {
                        _pbFailedToLoad = null;
                        dialog.dismiss();
                        hideLoadingPhonebookIndicator();
                        _loginModel.tryToReloadOrganizations(context);
                    });

                    ApplicationComponent app = (ApplicationComponent) ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent.class);
                    IMyChartRefComponentAPI mychartLoginCompAPI = (IMyChartRefComponentAPI) ComponentRegistry.getComponentAPIProvider()
                            .get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI.class);

                    // The preferences button appears only when the application component reports
                    // an internal build or a submitted app, and a preferences intent exists.
                    if (app != null && mychartLoginCompAPI != null &&
                            (app.isInternalBuild() || app.isEpicSubmittedApp()) &&
                            mychartLoginCompAPI.hasAppPreferencesIntent(context)) {
                        _pbFailedToLoad.addButton(getResources().getString(R.string.wp_login_menu_preferences), (dialog, which) -> {
                            _tryToReloadOrgsOnResume = true;
                            _pbFailedToLoad = null;
                            dialog.dismiss();
                            context.startActivity(mychartLoginCompAPI.getAppPreferencesIntent(context));
                            hideLoadingPhonebookIndicator();
                        });
                    }

                    _pbFailedToLoad.show(getChildFragmentManager(), "");
                }
                return;
            }
        } finally {
            // Show the loading phonebook indicator based on the LoadingStatus
            if (_loginModel.getLoadingStatus() == LiveModel.LoadingStatus.LOADING) {
                showLoadingPhonebookIndicator();
            } else if (_loginModel.getLoadingStatus() != LiveModel.LoadingStatus.FAILURE) {
                hideLoadingPhonebookIndicator();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getViews must run before initViews, which reads the fields it fills.
        View view = inflater.inflate(R.layout.wp_login_fragment, container, false);
        getViews(view);
        initViews(view);
        return view;
    }

    @Override
    public void onDestroy() {
        // Unregistering the receivers and clearing the pre-login deep link org cache happen only
        // while a context is still available.
        super.onDestroy();
        Context context = getContext();
        if (context != null) {
            BroadcastManager.unregisterReceiver(context, loginBroadcastReceiver);
            BroadcastManager.unregisterReceiver(context, preferenceChangeBroadcastReceiver);

            Optional.ofNullable((DeepLinkComponentAPI) ComponentRegistry.getComponentAPIProvider()
                    .get(ComponentAPIKey.DeepLinkManager, DeepLinkComponentAPI.class))
                    .ifPresent(DeepLinkComponentAPI::clearOrgIdCachePreLogin);
        }

        // Detaching the adapter from the pager and dropping the reference ends all page fragments
        // of this instance.
        _orgPager.setAdapter(null);
        _orgAdapter = null;
    }

    @Override
    public void onKeyboardVisibilityChanged(boolean visible) {
        // With fewer than two dots, dots and click controls stay hidden. Otherwise both hide while
        // the keyboard is up, and the click controls also stay hidden under TalkBack.
        if (_dotsSetUpForNumber < 2) {
            _indicatorDotsParent.setVisibility(View.GONE);
            _indicatorDotsClickControls.setVisibility(View.GONE);
        } else {
            _indicatorDotsParent.setVisibility(visible ? View.GONE : View.VISIBLE);
            _indicatorDotsClickControls.setVisibility(visible | AccessibilityUtil.isTalkBackEnabled(requireContext()) ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onPause() {
        // From here on, login broadcasts are parked instead of handled, and edit mode is left.
        super.onPause();
        _isPaused = true;
        if(_isEditingOrgs) {
            toggleEditMode();
        }
    }

    @Override
    public void onResume() {
        // Steps run in this order: token login, the event parked while paused, the static pending
        // event, a deferred org reload, deep link scroll, tooltips, then the status bar color for
        // the current page.
        super.onResume();
        _isPaused = false;
        // Handle any pending token login, then replay login events that arrived while paused.
        handleTokenLogin();
        if(_pausedLoginEvent != null) {
            handleLoginEvent(_pausedLoginEvent);
            _pausedLoginEvent = null;
        }

        // The static event is handled after the paused one and then cleared.
        if(pendingLoginEvent != null) {
            handleLoginEvent(pendingLoginEvent);
            pendingLoginEvent = null;
        }

        // The reload is consumed once, so returning from preferences reloads organizations a
        // single time.
        if (_tryToReloadOrgsOnResume) {
            _tryToReloadOrgsOnResume = false;
            _loginModel.tryToReloadOrganizations(getContext());
        }

        // Returning from another screen may leave a deep link org pending; this scrolls to it if
        // it already has a page.
        scrollToOrgFromDeepLink();

        ToolTipManager.createToolTips(getActivity());

        OrganizationLogin selectedLogin = _orgAdapter.getOrgAtPosition(_orgPager.getCurrentItem());
        LoginFragmentKt.setStatusBarColor(LoginFragment.this, selectedLogin);
    }

    /**
     * Highest priority in selectFirstOrgToShow. handleOrgSelectDeepLink resets it, and so does
     * removing a custom server while on page 0.
     */
    public void setPreselectedOrgId(String orgId) {
        _preselectedOrgId = orgId;
    }

    public void
    setShouldShowOrgNotFoundPopupAfterOnboardingCompleted(boolean shouldShow) {
        // Sets the flag that onChanged checks to show a deferred org-not-found popup once orgs
        // load successfully.
        _shouldShowOrgNotFoundPopupAfterEULAAccepted = shouldShow;
    }

    /**
     * Copies the favorites' phonebook entries into a new ArrayList for the authentication
     * component; skipped when that component is not registered.
     */
    public void updateAuthenticationComponentAPIFavoriteOrgList() {
        Optional.ofNullable((IAuthenticationComponentAPI) ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Authentication, IAuthenticationComponentAPI.class))
                .ifPresent(component -> component.setFavoritedOrgs(_loginModel.getFavoritedOrgs(getContext()).stream()
                .map(OrganizationLogin::getPhonebookEntry).collect(Collectors.toCollection(ArrayList::new))));
    }

    /**
     * Repopulates every visible OrgFragment; onChanged calls it when _orgDataNeedsReload is set.
     */
    public void updateOrgFragments() {
        for (Fragment f: getVisibleFragments()) {
            if (f instanceof OrgFragment) {
                OrgFragment orgFragment = (OrgFragment) f;
                orgFragment.populateViews();
            }
        }
    }

    /**
     * Reads the static slot that onResume replays and the login receiver clears.
     */
    public static Intent getPendingLoginEvent() {
        return pendingLoginEvent;
    }

    /**
     * storePendingLoginEvent and setPendingLoginEvent both assign the same static slot; null
     * empties it.
     */
    public static void storePendingLoginEvent(final Intent pendingLoginEvent) {
        LoginFragment.pendingLoginEvent = pendingLoginEvent;
    }

    public static void setPendingLoginEvent(Intent pendingLoginEvent) {
        LoginFragment.pendingLoginEvent = pendingLoginEvent;
    }

}
