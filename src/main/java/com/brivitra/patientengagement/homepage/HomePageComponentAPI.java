package com.brivitra.patientengagement.homepage;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.brivitra.patientengagement.core.component.ComponentAccessResult;
import com.brivitra.patientengagement.core.component.IHomePageComponentAPI;
import com.brivitra.patientengagement.core.mychartweb.MyChartWebArgs;
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment;
import com.brivitra.patientengagement.core.session.IPEOrganization;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.Person;
import com.brivitra.patientengagement.core.session.SupportedFeature;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.utilities.broadcast.BroadcastManager;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.LayoutDirectionUtil;
import com.brivitra.patientengagement.homepage.itemfeed.FeedView;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.FeedViewModel;
import com.brivitra.patientengagement.homepage.menu.webservice.items.MenuGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Component Interface for managing the Home Page.
 */
public class HomePageComponentAPI implements IHomePageComponentAPI {

    public static final String ACTION_MYCC_H2G_LINK_CREATED = "com.brivitra.patientengagement.homepage.broadcast.HomePageComponentAPI#ACTION_MYCC_H2G_LINK_CREATED";
    public static final String ACTION_SHOULD_LAUNCH_WELCOME_WIZARD_FOR_UNLINKED = "com.brivitra.patientengagement.homepage.broadcast.HomePageComponentAPI#ACTION_SHOULD_LAUNCH_WELCOME_WIZARD_FOR_UNLINKED";
    public static final String ACTION_SHOULD_FORCE_MYCC_MO_LOAD_FAILURE = "com.brivitra.patientengagement.homepage.broadcast.HomePageComponentAPI#ACTION_SHOULD_FORCE_MYCC_MO_LOAD_FAILURE";

    private static final String SHORTCUT_PERSONALIZATION_MODE = "changeshortcuts";
    /**
     * SHARED PREFS KEY
     */
    public static final String KEY_ONBOARDING_COMPLETE_VERSION_KEY = "isOnboardingComplete";
    private final static String FEATURE_ONBOARDING_HOW_TO_VIDEO = "OnboardingHowToVideo";
    /**
     * Process-wide and shared by all callers; getStaticMenus hands out this live map, so changes
     * made through it are seen by every reader.
     */
    private static Map<String, MenuGroup[]> sMenus = new HashMap<>();

    /**
     * Get the Home Page item feed
     *
     * @return the feed view, marked ready for display
     */
    @Override
    public View getHomePageFeed(Context ctxt, final Fragment fragment, UserContext mContext) {
        // Each call builds a new FeedView; only the view model below is shared between calls.
        FeedView feedView = new FeedView(ctxt);

        // The view model is scoped to the fragment, so repeated calls for the same fragment reuse
        // one FeedViewModel and re-initialize it.
        FeedViewModel feedViewModel = new ViewModelProvider(fragment).get(FeedViewModel.class);
        Person contextPerson = ActivePersonResolver.resolve(mContext);
        // When no active person resolves, the first entry of the person list is used, so the list
        // must be non-empty here.
        if (contextPerson == null) {
            contextPerson = (Person) mContext.getPersonList().get(0);
        }
        feedViewModel.setPersons(contextPerson, mContext.getPersonList());
        feedViewModel.initialize(ctxt, mContext);
        feedView.bindFeed(fragment, mContext, 0, 0, feedViewModel, new FeedView.DefaultFeedListener());
        //Setting feed view to be ready for display
        feedView.setReadyForDisplay(true);
        return feedView;
    }

    /**
     * Same steps as the Fragment overload, but the view model is scoped to the activity and is
     * shared by every feed built for it.
     */
    @Override
    public View getHomePageFeed(Context ctxt, final FragmentActivity fragment, UserContext mContext) {
        FeedView feedView = new FeedView(ctxt);

        FeedViewModel feedViewModel = new ViewModelProvider(fragment).get(FeedViewModel.class);
        Person contextPerson = ActivePersonResolver.resolve(mContext);
        if (contextPerson == null) {
            contextPerson = (Person) mContext.getPersonList().get(0);
        }
        feedViewModel.setPersons(contextPerson, mContext.getPersonList());
        feedViewModel.initialize(ctxt, mContext);
        feedView.bindFeed(fragment, mContext, 0, 0, feedViewModel, new FeedView.DefaultFeedListener());
        //Setting feed view to be ready for display
        feedView.setReadyForDisplay(true);
        return feedView;
    }

    /***
     * Get a reference to the static variable storing Menu Groups
     * @return - Map of menus
     */
    public static Map<String, MenuGroup[]> getStaticMenus() {
        return sMenus;
    }

    /***
     * Set the map of menus to the given reference
     * @param menus - new map of menus
     */
    public static void setStaticMenus(Map<String, MenuGroup[]> menus) {
        // Replaces the reference outright; later getStaticMenus calls return the given map itself.
        sMenus = menus;
    }

    /**
     * Gets the homepage fragment
     */
    @Override
    public Fragment getHomePageFragment(UserContext userContext, HomepageOverlayType overlayType, Person person) {
        // if user does not have access... don't return fragment
        if (hasAccessForHomePage(userContext) != ComponentAccessResult.ACCESS_ALLOWED) {
            // Callers must handle null whenever hasAccessForHomePage is anything but
            // ACCESS_ALLOWED.
            return null;
        }
        return HomePageFragmentFactory.create(userContext, overlayType, person);
    }

    @Override
    public Fragment getMyChartCentralHomePageFragment(UserContext userContext, Person person) {
        // Both MYCHART_CENTRAL and MYCHART_CENTRAL_V1 are required; either one alone yields null.
        if (userContext == null ||
                userContext.getOrganization() == null ||
                !userContext.getOrganization().isFeatureAvailable(SupportedFeature.MYCHART_CENTRAL) ||
                !userContext.getOrganization().isFeatureAvailable(SupportedFeature.MYCHART_CENTRAL_V1)) {
            return null;
        }

        return MyChartCentralFragmentFactory.create(userContext, person);
    }

    /**
     *
     * Returns false if the homepage onboarding video should be shown
     * Returns true if the homepage onboarding video should not be shown, including if "onboarding" is suppressed by the org,
     * if the onboarding has been completed on this device, if the org is not showing onboading,  if the user doesn't have security,
     * if the locale is not supported.
     */
    @Override
    public boolean getOnboardingCompleteStatus(Context context, UserContext userContext) {
        //Check if org supports suppressing onboarding
        IPEOrganization org = userContext.getOrganization();
        // Org suppression wins before prefs, feature, security or locale are read.
        if (org != null && org.shouldSuppressHomepageOnboarding(context)) {
            return true;
        }

        //Check if we've seen onboarding
        SharedPreferences sharedPrefs = context.getApplicationContext().getSharedPreferences(
                KEY_ONBOARDING_COMPLETE_VERSION_KEY, Context.MODE_PRIVATE);
        // Completion is recorded only as a non-empty string; the empty default means not yet
        // complete.
        String isOnboardingComplete = sharedPrefs.getString(KEY_ONBOARDING_COMPLETE_VERSION_KEY, "");

        //Check if org is showing onboarding
        boolean isOrgEnabled = org != null && org.isFeatureAvailable(SupportedFeature.HOW_TO_VIDEOS);

        //Check if user has security
        boolean isSecurityEnabled = false;
        if (userContext.getUser() != null) {
            // True when the user lacks the security point, and in that case onboarding is skipped.
            isSecurityEnabled = !userContext.getUser().hasSecurityPoint(FEATURE_ONBOARDING_HOW_TO_VIDEO);
        }

        // Check if locale is supported
        boolean isLocaleSupported = true;
        // The server locale must be exactly en-US and the current locale must be in this list;
        // otherwise the locale is unsupported.
        List<String> onboarding_supported_locales = new ArrayList<String>(SupportedLocales.get("en-US", "es-US"));
        //  for now, our supported locales will only be for languages in the United States
        if (!LayoutDirectionUtil.serverLocale().toString().equals("en-US")
                || !onboarding_supported_locales.contains(LayoutDirectionUtil.currentPELocale().toString())) {
            isLocaleSupported = false;
        }

        // If all 3 are true, the onboarding feature is supported by the org and the user has security
        // Then if onboarding is complete, return true, if onboarding is incomplete, return false
        // If any of these are false, then we return true, refreshing the stored completion if onboarding was already complete
        if (!isOrgEnabled || isSecurityEnabled || !isLocaleSupported) {
            // An already-complete flag is written again even when onboarding is skipped, so the
            // stored value is replaced by the current marker.
            if (!isOnboardingComplete.equals("")) {
                // onboarding is complete, so store it again
                setOnboardingComplete(context);
            }
            return true;
        }
        // Reached only when feature, security and locale all allow onboarding; then the stored
        // flag decides.
        return !isOnboardingComplete.equals("");
    }

    @Override
    public String getPersonalizeShortcutsActivityTitle(PatientContext patientContext, Context context) {
        if (patientContext == null) {
            // Without a patient context the self title is used.
            return context.getString(R.string.wp_shortcut_personalization_title_self);
        }
        Person contextPatient = patientContext.getPatient();
        String contextPatientNickName = contextPatient != null ? contextPatient.getNickname() : "";

        // The proxy title needs both a proxy patient and a non-blank nickname; a blank nickname
        // falls back to the self title.
        if (!StringUtils2.isNullOrWhiteSpace(contextPatientNickName) && patientContext.isPatientProxy()) {
            return context.getString(R.string.wp_shortcut_personalization_title_proxy, contextPatientNickName);
        } else {
            return context.getString(R.string.wp_shortcut_personalization_title_self);
        }
    }

    @Override
    public MyChartWebViewFragment getPersonalizeShortcutsFragment(UserContext userContext, PatientContext patientContext, Context context) {
        // The title comes from getPersonalizeShortcutsActivityTitle, so the fragment and activity
        // titles stay in step.
        return MyChartWebViewFragment.newInstance(new MyChartWebArgs(userContext, patientContext, SHORTCUT_PERSONALIZATION_MODE, null), new ShortcutPersonalizationListener(), getPersonalizeShortcutsActivityTitle(patientContext, context), MyChartWebViewFragment.ButtonStyle.FINISH_LATER);
    }

    /**
     * Check if the home page feature is available the organiation
     */
    @Override
    public ComponentAccessResult hasAccessForHomePage(UserContext userContext) {
        if (userContext == null || userContext.getOrganization() == null) {
            return ComponentAccessResult.NOT_AUTHENTICATED;
        }

        if (!userContext.getOrganization().isFeatureAvailable(SupportedFeature.HOME_PAGE)) {
            return ComponentAccessResult.MISSING_SERVER_UPDATE;
        }
        return ComponentAccessResult.ACCESS_ALLOWED;// user is logged in and logic support iHomePage.
    }

    /**
     * Check if the home page menu auditing feature is available the organization
     */
    @Override
    public ComponentAccessResult hasAccessForHomePageMenuAudit(UserContext userContext) {
        if (userContext == null || userContext.getOrganization() == null) {
            return ComponentAccessResult.NOT_AUTHENTICATED;
        }

        // Menu audit needs the HOME_PAGE feature too, so it is never allowed where the home page
        // is not.
        if (!userContext.getOrganization().isFeatureAvailable(SupportedFeature.HOME_PAGE) || !userContext.getOrganization().isFeatureAvailable(SupportedFeature.HOME_PAGE_MENU_AUDIT)) {
            return ComponentAccessResult.MISSING_SERVER_UPDATE;
        }

        return ComponentAccessResult.ACCESS_ALLOWED;
    }

    @Override
    public ComponentAccessResult hasAccessForPersonalizeShortcuts(UserContext userContext) {
        // userContext must be non-null here; only a missing organization maps to
        // NOT_AUTHENTICATED.
        IPEOrganization org = userContext.getOrganization();
        if (org == null) {
            return ComponentAccessResult.NOT_AUTHENTICATED;
        }

        if (!org.isFeatureAvailable(SupportedFeature.MO_SHORTCUT_PERSONALIZATION)) {
            return ComponentAccessResult.MISSING_SERVER_UPDATE;
        }

        return ComponentAccessResult.ACCESS_ALLOWED;
    }

    @Override
    public void notifyFeedInvalidated(Context context) {
        // The action string must match the one the feed listens for, or the invalidation is never
        // received.
        BroadcastManager.sendLocalBroadcast(context, "com.brivitra.patientengagement.homepage.broadcast.FeedLiveModel#ACTION_HOME_PAGE_FEED_INVALIDATED");
    }

    @Override
    public void notifyReloadMenu(Context context) {
        // The action string must match the one the menu listens for, or the reload is never
        // received.
        BroadcastManager.sendLocalBroadcast(context, "com.brivitra.patientengagement.homepage.broadcast.MenusLiveModel#ACTION_RELOAD_HOME_PAGE_MENU");
    }

    @Override
    public void setItemFeedContext(View itemFeedView, UserContext userContext, Person currentPersonContext) {
        // Views that are not a FeedView are ignored without error.
        if (itemFeedView instanceof FeedView) {
            ((FeedView) itemFeedView).getLiveModel().setPersons(currentPersonContext, userContext.getPersonList());
        }
    }

    @Override
    public void setOnboardingComplete(Context context) {
        // Set onboarding video status complete in SharedPreferences
        SharedPreferences sharedPrefs = context.getSharedPreferences(KEY_ONBOARDING_COMPLETE_VERSION_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        // Only emptiness is checked when reading, so any non-empty value marks onboarding
        // complete.
        editor.putString(KEY_ONBOARDING_COMPLETE_VERSION_KEY, "11.3.3");
        // apply writes asynchronously; an immediate read in the same process still sees the new
        // value.
        editor.apply();
    }
}
