/*
 * Holds process-wide state for a library that hosts many feature components: one instance created
 * by initialize, static server and app-identity settings, and broadcast receivers. initialize must
 * run before the instance-backed helpers; until then getMainActivityIntentInternal falls back to
 * MainActivity and getIdleTimeoutActivityClassInternal falls back to LoginActivity. init registers
 * component APIs with ComponentRegistry, reads preference keys from resources, resets review and
 * demo modes, registers local receivers, and installs activity lifecycle callbacks that drive the
 * idle timer, screenshot setting, arrival receiver and deferred logout. Web-service URLs are
 * resolved in priority order from review mode, a weblink home URL, the redirect URL and the server
 * URL. The community receiver tallies per-organization results, shows a banner or notification,
 * and polls every 5 seconds while organizations remain pending.
 */
package epic.mychart.android.library.customobjects;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.Keep;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.brivitra.patientengagement.authentication.AuthenticationComponentAPI;
import com.brivitra.patientengagement.authentication.IAuthenticationComponentHostingApplication;
import com.brivitra.patientengagement.authentication.login.activities.LoginActivity;
import com.brivitra.patientengagement.careteam.CareTeamComponentAPI;
import com.brivitra.patientengagement.checklist.ChecklistComponentAPI;
import com.brivitra.patientengagement.continuingcare.ContinuingCareComponentAPI;
import com.brivitra.patientengagement.core.component.ApplicationComponent;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentAccessResult;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.IHomePageComponentAPI;
import com.brivitra.patientengagement.core.deeplink.DeepLink;
import com.brivitra.patientengagement.core.mychartweb.cache.DeepCacheResources;
import com.brivitra.patientengagement.core.mychartweb.cache.WebCachableResource;
import com.brivitra.patientengagement.core.session.Person;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.session.SupportedFeature;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.ui.CommunityDataSourceRefreshView;
import com.brivitra.patientengagement.core.utilities.broadcast.BroadcastManager;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.serverdebug.ServerDebugSettings;
import com.brivitra.patientengagement.core.webservice.UserAgentProvider;
import com.brivitra.patientengagement.education.EducationComponentAPI;
import com.brivitra.patientengagement.friendsandfamilyupdates.FriendsAndFamilyUpdatesComponentAPI;
import com.brivitra.patientengagement.happeningsoon.HappeningSoonComponentAPI;
import com.brivitra.patientengagement.homepage.HomePageComponentAPI;
import com.brivitra.patientengagement.homepage.header.Strings;
import com.brivitra.patientengagement.infectioncontrol.InfectionControlComponentAPI;
import com.brivitra.patientengagement.medications.MedicationsComponentAPI;
import com.brivitra.patientengagement.messaging.MessagingComponentAPI;
import com.brivitra.patientengagement.mychartnow.MyChartNowComponentAPI;
import com.brivitra.patientengagement.mydocuments.MyDocumentsComponentAPI;
import com.brivitra.patientengagement.onboarding.OnboardingComponentAPI;
import com.brivitra.patientengagement.preventivecare.PreventiveCareComponentAPI;
import com.brivitra.patientengagement.problemlist.ProblemListComponentAPI;
import com.brivitra.patientengagement.questionnaires.QuestionnairesComponentAPI;
import com.brivitra.patientengagement.requests.RequestsComponentAPI;
import com.brivitra.patientengagement.shareeverywhere.ShareEverywhereComponentAPI;
import com.brivitra.patientengagement.testresults.TestResultsComponentAPI;
import com.brivitra.patientengagement.todo.component.ToDoComponentAPI;
import com.brivitra.patientengagement.upcomingorders.UpcomingOrdersComponentAPI;
import com.brivitra.patientengagement.visits.VisitsComponentAPI;
import com.brivitra.patientengagement.workflowstep.WorkflowStepComponentAPI;

import epic.mychart.android.library.R;
import epic.mychart.android.library.api.classes.WPAPIApplication;
import epic.mychart.android.library.api.classes.WPAPIUserManager;
import epic.mychart.android.library.api.enums.WPAPIAppointmentSelfArrivalMechanism;
import epic.mychart.android.library.api.enums.WPAPIAuthenticationStatus;
import epic.mychart.android.library.api.interfaces.IWPDeepLink;
import epic.mychart.android.library.api.interfaces.listeners.IWPMonitoredAppointmentArrivalListener;
import epic.mychart.android.library.api.interfaces.listeners.IWPOnIdleTimeoutListener;
import epic.mychart.android.library.community.CommunityUpdateStatus;
import epic.mychart.android.library.community.CommunityUpdateTracker;
import epic.mychart.android.library.community.GetCommunityUpdateStatusResponse;
import epic.mychart.android.library.components.ComponentActivity;
import epic.mychart.android.library.deeplink.DeepLinkLaunchTask;
import epic.mychart.android.library.general.AppEnvironment;
import epic.mychart.android.library.general.WebLinkConfig;
import epic.mychart.android.library.location.AppointmentLocationManager;
import epic.mychart.android.library.location.models.MonitoredForArrivalAppointment;
import epic.mychart.android.library.prelogin.WebServer;
import epic.mychart.android.library.prelogin.phonebook.PhonebookManager;
import epic.mychart.android.library.springboard.DeepLinkHomeActivity;
import epic.mychart.android.library.springboard.MainActivity;
import epic.mychart.android.library.springboard.SpringboardBroadcastReceiver;
import epic.mychart.android.library.timer.IdleTimeoutManager;
import epic.mychart.android.library.utilities.ActionUtil;
import epic.mychart.android.library.utilities.AppIdUtil;
import epic.mychart.android.library.utilities.CommunityUtil;
import epic.mychart.android.library.utilities.MyChartRefComponentAPI;
import epic.mychart.android.library.utilities.NotificationHelper;
import epic.mychart.android.library.utilities.PreferenceUtils;
import epic.mychart.android.library.utilities.ReceiverGuard;
import epic.mychart.android.library.utilities.TextUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

/**
 * Most settings are static, while the screenshot flags, the custom server flag and two receivers
 * live on the single instance kept in sMyChartManager. Subclasses can override
 * getIdleTimeoutActivityClass and getAppointmentArrivalListener to change idle-timeout and arrival
 * behavior.
 */
public class MyChartManager {

    /**
     * Both getUrlForWebServices overloads return this whenever the app review mode preference is
     * on, ahead of the weblink, redirect and server URLs.
     */
    public static final String EPIC_APP_REVIEW_SERVER_URL = "https://appreview.example/Interconnect-mobilecur/WCF/MyChartMobile/MyChartMobile.svc/rest";
    public static final String EPIC_APP_REVIEW_WEBSITE_NAME = "MOBILECUR";
    /**
     * Becomes appId when the package name is the stock package, and getAppId also returns it when
     * AppIdUtil.useDefaultAppId is true or review mode is on; isBrandedApp is true for any appId
     * that differs from it.
     */
    public static final String EPIC_MYCHART_APPID = "YOUR_APP_ID";
    /**
     * Returned by getPrivacyPolicyURL only for apps that are neither self-submitted nor branded;
     * branded, non-self-submitted apps read a resource instead, and self-submitted apps get null.
     */
    public static final String EPIC_PRIVACY_POLICY_URL = "https://privacy.example/about/privacypolicies#mobile-policy-patient";

    /**
     * These preference keys stay null until init reads them from string resources, so preference
     * checks such as isAppReviewModeEnabled and isDemoModeEnabled depend on init having run.
     */
    public static String sPrefKeyCustomServerSwitch;
    public static String sPrefKeyCustomServerUrl;
    public static String sPrefKeyPhoneBook;
    public static String sPrefKeyHealthDataSyncingLogs;
    public static String sPrefKeyHealthConnect;
    public static String sPrefKeyAllowAllLocales;
    public static String sPrefKeyEnableSearch;
    public static String sPrefKeyAppReviewMode;
    public static String sPrefKeyDemoMode;
    /**
     * Unlike the other keys, this one is read near the end of init, just before the web cache is
     * configured.
     */
    public static String sPrefKeyEnableWebViewCacheKey;

    /**
     * The application associated with this {@link MyChartManager}.
     */
    public static Application application;

    /**
     * Use with caution. The application context of the current running mychart app.
     * Only use this if you don't have access to a valid app context already
     * otherwise always use a context from a UI.
     */
    public static Context applicationContext;
    /**
     * Assigned only by initialize and never cleared here. getMyChartManager throws while it is
     * null, and initialize throws once it is set, so initialize can create at most one instance.
     */
    protected static MyChartManager sMyChartManager;

    /**
     * Empty until setApplicationVariables runs, and "" differs from the default id constant, so
     * isBrandedApp reports true before then.
     */
    private static String appId = "";
    private static WebServer organization;
    /**
     * setServerUrl also clears redirectToHomeUrl, so a redirect must be set after the server URL
     * to survive. For example, calling setRedirectToHomeUrl("r") and then setServerUrl("s") leaves
     * the redirect empty, and the resolved URL is "s".
     */
    private static String serverUrl = "";
    private static String redirectToHomeUrl = "";
    private static String applicationKey = "";
    /**
     * init sets this from whether the instance is a WPAPIApplication; it feeds isSelfSubmittedApp,
     * getPrivacyPolicyURL and the branding checks.
     */
    private static boolean selfSubmittedApp = false;
    /**
     * Set by logoutOnResume or setLogoutOnResume; the next onActivityResumed clears it and then
     * logs out, so one request causes one logout.
     */
    private static boolean logoutOnResumePending = false;
    /**
     * Guards against registering lifecycle callbacks twice if init runs again on the same
     * instance.
     */
    private boolean lifecycleCallbacksRegistered = false;
    /**
     * Preference keys for the theme override switch and its stored values; only internal builds
     * read the switch.
     */
    private static String siteWideOverrideKey = "mychart_site_wide_override";
    private static String siteWideOverrideValuesKey = "mychart_site_wide_override_values";

    /**
     * The first onActivityCreated loads the stored screenshot preference once per instance, and
     * screenshotEnabled then caches it for every onActivityResumed.
     */
    private boolean screenshotInitialized;
    private boolean screenshotEnabled;

    /**
     * Mirrors the custom server switch preference. Because it starts false, setCustomServerEnabled
     * does nothing while the stored value is also false.
     */
    private boolean customServerEnabled;

    /**
     * Registered in init for the actions that SpringboardBroadcastReceiver.getActions reports.
     */
    private final BroadcastReceiver springboardReceiver = new SpringboardBroadcastReceiver();

    /**
     * A static receiver shared by all activities. Each onActivityResumed registers it and each
     * onActivityPaused unregisters it, so arrival broadcasts are handled only while an activity is
     * resumed; each handled broadcast opens the arrival screen.
     */
    private final static BroadcastReceiver appointmentArrivalReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Arrivals are ignored until the user is authenticated.
            if (WPAPIUserManager.getAuthenticationStatus() == WPAPIAuthenticationStatus.NOT_AUTHENTICATED) {
                return;
            }

            if (TextUtil.isNullOrEmpty(intent.getAction())) {
                return;
            }

            // The appointment travels as an encrypted string that the
            // MonitoredForArrivalAppointment constructor parses.
            String encryptedAppointmentString = intent.getStringExtra("AppointmentLocationManager#EXTRA_APPOINTMENT_ARRIVAL_ENCRYPTED_APPOINTMENT");

            if (TextUtil.isNullOrEmpty(encryptedAppointmentString)) {
                return;
            }

            MonitoredForArrivalAppointment appointment = new MonitoredForArrivalAppointment(encryptedAppointmentString);

            WPAPIAppointmentSelfArrivalMechanism selfArrivalMechanism = appointment.getSelfArrivalMechanism();
            // BLUETOOTH_BEACONS gives useBluetooth true and isManual false, GEOLOCATION gives both
            // false, and any other mechanism gives isManual true.
            boolean useBluetooth = selfArrivalMechanism == WPAPIAppointmentSelfArrivalMechanism.BLUETOOTH_BEACONS;
            boolean isManual = (selfArrivalMechanism != WPAPIAppointmentSelfArrivalMechanism.GEOLOCATION && !useBluetooth);
            Intent i = AppointmentLocationManager.createArrivalIntent(context, appointment.getCsn(), appointment.getDisplayTime(), appointment.getPatient(), useBluetooth, isManual, true, appointment);

            if(i != null) {
                // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a context that
                // is not an Activity, and the receiver's context is not guaranteed to be one.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            }
        }
    };


    /**
     * Handles community data update results by updating per-organization preferences and the
     * CommunityUpdateTracker, showing a banner and a notification, and scheduling a follow-up
     * status request while organizations are still pending.
     */
    private final BroadcastReceiver communityUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The notification path reads the cached server brand and the current patient's
            // nickname, so there is nothing to show without a server and a patient.
            if (WebServer.currentServer == null || AppEnvironment.getCurrentPatient() == null) {
                return;
            }
            // A missing result bundle counts as success; the response then stays null, so a banner
            // with zero counts is broadcast.
            boolean isCommunityUpdateSuccess = true;
            GetCommunityUpdateStatusResponse getCommunityUpdateStatusResponse = null;

            Bundle communityUpdateBundle = intent.getBundleExtra("CommunityUtil#EXTRA_COMMUNITY_DATA_UPDATE_RESULT");
            if (communityUpdateBundle != null) {
                isCommunityUpdateSuccess = communityUpdateBundle.getBoolean("CommunityUtil#BUNDLE_EXTRA_COMMUNITY_UPDATE_STATUS");
            }

            // On failure, every pending organization entry is rewritten with false and an empty
            // value, and the tracker is reset to -1 and "-1". The method then returns without a
            // banner or a follow-up poll.
            if (!isCommunityUpdateSuccess) {
                List<String> errOrgIds = CommunityUtil.getCommunityDataPrefsKeys(context);
                for (String errOrgId : errOrgIds) {
                    CommunityUtil.saveCommunityPref(context, false, errOrgId, "");
                }
                CommunityUpdateTracker.getInstance().setLastResultCode(context, -1);
                CommunityUpdateTracker.getInstance().setLastOrganizationId("-1");
                CommunityUpdateTracker.getInstance().notifyStatusChanged();
                return;
            }

            if (communityUpdateBundle != null) {
                getCommunityUpdateStatusResponse = (GetCommunityUpdateStatusResponse) communityUpdateBundle.getSerializable("CommunityUtil#BUNDLE_EXTRA_COMMUNITY_UPDATE_RESPONSE");
            }

            // With no preferences name, nothing is tallied and the tracker is left as it is.
            String communityPrefs = CommunityUtil.getCommunityDataPrefsName();
            if (communityPrefs == null) {
                return;
            }

            SharedPreferences prefs = context.getSharedPreferences(communityPrefs, Activity.MODE_PRIVATE);
            // Only the counts are aggregated. The name, detail and settings variables keep the
            // values from the last matching organization, so with two updates, A then B, the
            // banner shows count 2 with name B.
            int updatedOrgCount = 0;
            int failedOrgCount = 0;
            int unchangedOrgCount = 0;
            String updatedOrgName = "";
            String failedOrgName = "";
            String unchangedOrgName = "";
            String organizationDetail = "";
            String organizationSettings = "";

            StringBuilder updatedOrgIds = new StringBuilder();
            StringBuilder failedOrgIds = new StringBuilder();

            // This snapshot is taken before the loop, so the saveCommunityPref calls inside the
            // loop do not change the membership checks below.
            List<String> orgIds = CommunityUtil.getCommunityDataPrefsKeys(context);
            boolean shouldReloadCommunityList = false;

            // Collects the updated and failed organizations so that setHandledOrganizations can
            // make later polls skip them.
            List<String> checkedOrgs = new ArrayList<>();

            if (getCommunityUpdateStatusResponse != null) {
                for (CommunityUpdateStatus communityUpdateStatus : getCommunityUpdateStatusResponse.getStatuses()) {
                    if (communityUpdateStatus.getResultCode() == 1) {
                        // Organizations that were already handled are skipped
                        if (!CommunityUpdateTracker.getInstance().isOrganizationHandled(communityUpdateStatus.getOrganizationId())) {
                            // Result code 1 is tallied as updated; organizations the tracker
                            // already handled are skipped so a repeat poll does not notify twice.
                            updatedOrgCount++;
                            updatedOrgName = communityUpdateStatus.getOrganizationName();
                            organizationDetail = communityUpdateStatus.getOrganizationDetail();
                            // The organization's stored settings are read before the next line
                            // rewrites its entry, because afterwards the original value could no
                            // longer be read.
                            organizationSettings = prefs.getString(communityUpdateStatus.getOrganizationId(), "");
                            CommunityUtil.saveCommunityPref(context, false, communityUpdateStatus.getOrganizationId(), "");
                            updatedOrgIds.append(updatedOrgName).append(",");
                            checkedOrgs.add(communityUpdateStatus.getOrganizationId());
                        }
                    } else if (communityUpdateStatus.getResultCode() == -1) {
                        // Result code -1 is tallied as failed, with the same handled-organization
                        // filter as the updated branch.
                        if (!CommunityUpdateTracker.getInstance().isOrganizationHandled(communityUpdateStatus.getOrganizationId())) {
                            failedOrgCount++;
                            failedOrgName = communityUpdateStatus.getOrganizationName();
                            // A failed organization that was not among the pending keys sets
                            // shouldReloadCommunityList, which suppresses the notification and
                            // clears checkedOrgs.
                            if (!orgIds.contains(communityUpdateStatus.getOrganizationId())) {
                                shouldReloadCommunityList = true;
                            }
                            CommunityUtil.saveCommunityPref(context, false, communityUpdateStatus.getOrganizationId(), "");
                            failedOrgIds.append(failedOrgName).append(",");
                            checkedOrgs.add(communityUpdateStatus.getOrganizationId());
                        }
                    } else if (communityUpdateStatus.getResultCode() == 0) {
                        // Result code 0 is tallied as unchanged without any handled check, and the
                        // organization is written with true only if it was not already a pending
                        // key.
                        unchangedOrgCount++;
                        unchangedOrgName = communityUpdateStatus.getOrganizationName();

                        if (!orgIds.contains(communityUpdateStatus.getOrganizationId())) {
                            CommunityUtil.saveCommunityPref(context, true, communityUpdateStatus.getOrganizationId(), "");
                        }

                    }
                }
            }

            // Drops the trailing separator, so "A,B," becomes "A,B"; empty builders are left as
            // they are.
            if (updatedOrgIds.length() > 0) {
                updatedOrgIds.deleteCharAt(updatedOrgIds.length() - 1);
            }

            if (failedOrgIds.length() > 0) {
                failedOrgIds.deleteCharAt(failedOrgIds.length() - 1);
            }

            // The banner always gets all three counts plus the H2G workflow flag, even when a
            // reload suppresses the notification.
            CommunityDataSourceRefreshView.CommunityDataRefreshInfo info = new CommunityDataSourceRefreshView.CommunityDataRefreshInfo(updatedOrgCount, updatedOrgName,
                            failedOrgCount, failedOrgName, unchangedOrgCount, unchangedOrgName, CommunityUtil.isH2gppWorkflowUpdateAvailable());

            CommunityUtil.broadcastRefreshBanner(context, info);

            if (!shouldReloadCommunityList) {
                // In the foreground the in-app community notification is used; in the background a
                // system notification is built with the cached brand name and the patient's
                // nickname.
                if (isAppInForeground()) {
                    CommunityUtil.showCommunityUpdateNotification(context, updatedOrgIds.toString(), failedOrgIds.toString());
                } else {
                    NotificationHelper.showCommunityUpdateNotification(context, WebServer.getCachedServer().getMyChartBrandName(),
                            updatedOrgIds.toString(), failedOrgIds.toString(), AppEnvironment
                                    .getCurrentPatient().getNickname(), organizationDetail, organizationSettings);
                }
            } else {
                // An empty handled list means organizations reported in this pass are processed
                // again on the next poll.
                checkedOrgs.clear();
            }

            // The keys are re-read after the loop's preference writes, so organizations saved with
            // true in the unchanged branch can keep the polling going.
            List<String> updatingOrgs = CommunityUtil.getCommunityDataPrefsKeys(context);
            CommunityUpdateTracker.getInstance().setHandledOrganizations(checkedOrgs);

            // Organizations are still updating, so follow up after a delay
            if (updatingOrgs.size() > 0) {
                // new Handler() binds to the looper of the thread running onReceive, so the
                // follow-up runs on that thread 5000 ms later. The result code is reset to 0
                // before the next status request. Polling repeats every 5 s until
                // getCommunityDataPrefsKeys comes back empty, and then the else branch resets the
                // tracker.
                new Handler().postDelayed(
                        () -> {
                            // The result code is reset to 0 before the next status request, so the
                            // tracker does not keep reporting the previous result while the
                            // request is pending.
                            CommunityUpdateTracker.getInstance().setLastResultCode(context, 0);
                            CommunityUpdateTracker.requestUpdateStatus(context);
                        },
                        5000L);
            } else {
                // With nothing pending, the tracker is reset to the same -1 and "-1" state as the
                // failure path, and listeners are notified.
                CommunityUpdateTracker.getInstance().setLastResultCode(context, -1);
                CommunityUpdateTracker.getInstance().setLastOrganizationId("-1");
                CommunityUpdateTracker.getInstance().notifyStatusChanged();
            }
        }
    };

    /**
     * Called only by setServerUrl, so changing the server discards any redirect.
     */
    private static void clearRedirectToHomeUrl(){
        redirectToHomeUrl = "";
    }

    /**
     * Convenience overload that uses the default overlay logic and no deep link.
     */
    public Intent getMainActivityIntent(Context context, boolean isHomepageAllowed, Person storedPersonContext) {
        return getMainActivityIntent(context, isHomepageAllowed,
                IHomePageComponentAPI.HomepageOverlayType.USE_DEFAULT_LOGIC, storedPersonContext, null);
    }

    /**
     * Static entry points route through the five-argument getMainActivityIntentInternal, which
     * tolerates an uninitialized library.
     */
    public static Intent getMainActivityIntentInternal(Context context, IHomePageComponentAPI.HomepageOverlayType homepageOverlayType, Person storedPersonContext) {
        return getMainActivityIntentInternal(context, true, homepageOverlayType, storedPersonContext, null);
    }

    public static String getUrlForWebServices() {
        if (isAppReviewModeEnabled()) {
            return EPIC_APP_REVIEW_SERVER_URL;
        } else if (!TextUtil.isNullOrEmpty(redirectToHomeUrl)) {
            return redirectToHomeUrl;
        } else {
            return serverUrl;
        }
    }

    /**
     * Builds a per-package key, for example "com.example.app#screenshot", so each host app keeps
     * its own screenshot preference.
     */
    private String getScreenshotPrefKey(Context theContext) {
        return theContext.getPackageName() + "#screenshot";
    }

    private static void broadcastPhonebookChanged(Context context) {
        BroadcastManager.sendLocalBroadcast(context, "com.brivitra.patientengagement.authentication.broadcast.IAuthenticationComponentAPI#ACTION_INTERNAL_PHONEBOOK_CHANGED");
    }

    public static Intent getMainActivityIntentInternal(Context context) {
        return getMainActivityIntentInternal(context, true,
                IHomePageComponentAPI.HomepageOverlayType.USE_DEFAULT_LOGIC, null, null);
    }

    /**
     * Checks run in this order: a deep link always yields DeepLinkHomeActivity; then the central
     * home page if the organization supports both central features, which does not consult
     * isHomepageAllowed; then the regular home page if it is allowed and access is granted;
     * otherwise MainActivity.
     */
    public Intent getMainActivityIntent(Context context, boolean isHomepageAllowed, IHomePageComponentAPI.HomepageOverlayType homepageOverlayType, Person storedPersonContext, DeepLink deepLink) {
        if (deepLink != null) {
            Intent intent = new Intent(context, DeepLinkHomeActivity.class);
            intent.putExtra(DeepLinkHomeActivity.EXTRA_DEEP_LINK, deepLink);
            return intent;
        }

        IHomePageComponentAPI homePageComponentAPI =
                ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.HomePage, IHomePageComponentAPI.class);
        // The context can be null, for example when there is no current server or user, and every
        // component-based branch then falls through to MainActivity.
        UserContext userContext = SessionManager.get().getContext(WebServer.currentServer, AppEnvironment.getCurrentUser());
        if (homePageComponentAPI != null &&
                userContext != null &&
                userContext.getOrganization() != null &&
                userContext.getOrganization().isFeatureAvailable(SupportedFeature.MYCHART_CENTRAL) &&
                userContext.getOrganization().isFeatureAvailable(SupportedFeature.MYCHART_CENTRAL_V1)) {
            return ComponentActivity.createIntent(context, homePageComponentAPI.getMyChartCentralHomePageFragment(userContext, storedPersonContext));
        }
        if (isHomepageAllowed &&
                homePageComponentAPI != null &&
                userContext != null &&
                homePageComponentAPI.hasAccessForHomePage(userContext) ==
                        ComponentAccessResult.ACCESS_ALLOWED) {
            return ComponentActivity.createIntent(context,
                    homePageComponentAPI.getHomePageFragment(userContext, homepageOverlayType, storedPersonContext));
        }

        return new Intent(context, MainActivity.class);
    }

    /**
     * PackageManager returns null when the package declares no launcher activity, so callers must
     * handle a null intent.
     */
    public static Intent getLaunchIntent(Context context) {
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    /**
     * Sends a local broadcast whose extra carries the new switch value.
     */
    private static void broadcastCustomServerStatus(boolean thePreferenceEnabled, Context context) {
        Intent serverToggledIntent =
                new Intent("com.brivitra.patientengagement.authentication.broadcast.IAuthenticationComponentAPI#ACTION_CUSTOM_SERVER_STATUS_CHANGED");
        serverToggledIntent.putExtra("IAuthenticationComponentAPI#EXTRA_CUSTOM_SERVER_STATUS",
                thePreferenceEnabled);
        BroadcastManager.sendLocalBroadcast(context, serverToggledIntent);
    }

    public static Intent getMainActivityIntentInternal(Context context, DeepLink deepLink) {
        return getMainActivityIntentInternal(context, true,
                IHomePageComponentAPI.HomepageOverlayType.USE_DEFAULT_LOGIC, null, deepLink);
    }

    /**
     * deepLink must be null or a DeepLink. The cast runs before the callee's try block, so any
     * other implementation throws ClassCastException to the caller.
     */
    public static Intent getMainActivityIntentInternal(Context context, IWPDeepLink deepLink) {
        return getMainActivityIntentInternal(context, true,
                IHomePageComponentAPI.HomepageOverlayType.USE_DEFAULT_LOGIC, null,
                (DeepLink) deepLink);
    }

    /**
     * Any exception, including the one thrown before initialize, is printed and replaced by a
     * plain MainActivity intent.
     */
    public static Intent getMainActivityIntentInternal(Context context,
                    boolean isHomepageAllowed, IHomePageComponentAPI.HomepageOverlayType homepageOverlayType, Person homeLandingContext, DeepLink deepLink) {
        try {
            return getMyChartManager().getMainActivityIntent(
                    context, isHomepageAllowed, homepageOverlayType, homeLandingContext, deepLink);
        } catch (Exception e) {
            e.printStackTrace();
            return new Intent(context, MainActivity.class);
        }
    }

    /**
     * Runs once during init, so a subclass listener must already be available then; a null result
     * means no arrival listener is installed.
     */
    private AppointmentLocationManager.ArrivalListener createArrivalListener() {
        if (getAppointmentArrivalListener() == null) {
            return null;
        } else {
            return (context, appointment) -> notifyArrival(context, appointment);
        }
    }

    /**
     * Null appointments are dropped instead of being passed to the listener.
     */
    private void notifyArrival(Context context, MonitoredForArrivalAppointment appointment) {
        if (appointment != null) {
            getAppointmentArrivalListener().didArriveForMonitoredAppointment(context, appointment);
        }
    }

    /**
     * A non-blank weblink home URL outranks the redirect and server URLs but not review mode. For
     * example, a weblink home of "h" with a redirect of "r" gives "h", while a blank home gives
     * "r".
     */
    public static String getUrlForWebServices(WebLinkConfig weblinkConfig) {
        if (isAppReviewModeEnabled()) {
            return EPIC_APP_REVIEW_SERVER_URL;
        }
        if (weblinkConfig != null && !StringUtils2.isNullOrWhiteSpace(weblinkConfig.getHomeUrl())) {
            return weblinkConfig.getHomeUrl();
        } else if (!TextUtil.isNullOrEmpty(redirectToHomeUrl)) {
            return redirectToHomeUrl;
        } else {
            return serverUrl;
        }
    }

    /**
     * A null context is ignored, so callers need no null check.
     */
    public static void broadcastAppReviewModeChanged(Context context) {
        if (context == null) {
            return;
        }

        BroadcastManager.sendLocalBroadcast(context, "com.brivitra.patientengagement.authentication.broadcast.IAuthenticationComponentAPI#ACTION_APP_REVIEW_MODE_CHANGED");
    }

    public static void broadcastDemoModeChanged(Context context) {
        if (context == null) {
            return;
        }

        BroadcastManager.sendLocalBroadcast(context, "com.brivitra.patientengagement.authentication.broadcast.IAuthenticationComponentAPI#ACTION_DEMO_MODE_CHANGED");
    }

    /**
     * Returns a boolean indicating whether or not the screenshot variable has been
     * initialized yet.
     */
    public static boolean isScreenshotInitialized(MyChartManager manager) {
        // Static wrappers over instance state let the anonymous lifecycle callbacks in init read
        // and set these fields through the manager.
        return manager.screenshotInitialized;
    }

    /**
     * Sets the screenshotInitialized variable.
     */
    public static void setScreenshotInitialized(MyChartManager manager, boolean value) {
        manager.screenshotInitialized = value;
    }

    /**
     * Gets the key for the screenshot preference
     */
    public static String getScreenshotKeyFor(MyChartManager manager, Context context) {
        return manager.getScreenshotPrefKey(context);
    }

    /**
     * Returns the AppId for this instance of the MyChart application.
     * Prioritizes {@value EPIC_MYCHART_APPID} if App Review mode is enabled.
     */
    public static String getAppId() {
        // init resets review mode to false, so before the user turns review mode on this returns
        // the default id only when AppIdUtil asks for it. Otherwise it returns the value from
        // setApplicationVariables.
        if (AppIdUtil.useDefaultAppId() || isAppReviewModeEnabled()) {
            return EPIC_MYCHART_APPID;
        }
        return appId;
    }

    public static String getApplicationKey() {
        return applicationKey;
    }

    /**
     * labelRes is 0 when the manifest label is a literal string rather than a resource, and
     * getString then throws Resources.NotFoundException.
     */
    public static String getApplicationName(Context context) {
        ApplicationInfo appInfo = context.getApplicationInfo();
        return context.getString(appInfo.labelRes);
    }

    /**
     * Returns "" for non-branded apps and before init sets applicationContext; otherwise it reads
     * the branding resource.
     */
    public static String getExternalUniversalLinkDomain() {
        if (!isBrandedApp()) {
            return "";
        }

        if (MyChartManager.applicationContext == null) {
            return "";
        }

        Resources resources = MyChartManager.applicationContext.getResources();
        return resources.getString(R.string.Branding_External_Universal_Link_Domain);
    }

    /**
     * Returns the {@link Class} of the activity to show on idle timeout.
     *
     * @return The {@link Class} of the appropriate activity.
     */
    public static Class<? extends Activity> getIdleTimeoutActivityClassInternal() {
        try {
            return getMyChartManager().getIdleTimeoutActivityClass();
        } catch (Exception ex) {
            ex.printStackTrace();
            return LoginActivity.class;
        }
    }

    /**
     * Throws a checked Exception until initialize has run.
     */
    public static MyChartManager getMyChartManager() throws Exception {
        if (sMyChartManager == null) {
            throw new Exception("You must initialize the MyChart Library.");
        }

        return sMyChartManager;
    }

    public static WebServer getOrganization() {
        return organization;
    }

    /**
     * There are three outcomes: null for self-submitted apps, a branding resource for branded
     * non-self-submitted apps, and the built-in policy URL otherwise.
     */
    public static String getPrivacyPolicyURL() {
        if (isSelfSubmittedApp()) {
            return null;
        }

        if (isEpicSubmittedApp()) {
            // Requires applicationContext, which init sets.
            Resources resources = applicationContext.getResources();
            return resources.getString(R.string.Branding_Privacy_Policy_URL);
        }

        return EPIC_PRIVACY_POLICY_URL;
    }

    public static String getServerUrl() {
        return serverUrl;
    }

    /**
     * Returns null when no overrides have been stored.
     */
    public static String getSiteWideThemeOverrides() {
        return PreferenceUtils.getString(siteWideOverrideValuesKey, null);
    }

    /**
     * Branded apps read the link domain from resources, returning "" before init. Other apps
     * choose between the internal and public domains based on the Application component's
     * isInternalBuild flag.
     */
    public static String getUniversalLinkDomain() {
        if (isBrandedApp()) {
            if (MyChartManager.applicationContext == null) {
                return "";
            }

            Resources resources = MyChartManager.applicationContext.getResources();
            return resources.getString(R.string.Branding_Universal_Link_Domain);
        } else {
            ApplicationComponent appComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application,
                ApplicationComponent.class);
            return appComponent != null && appComponent.isInternalBuild() ? "internal-links.example" :
                        "links.example";
        }
    }

    public static boolean isLogoutOnResume() {
        return logoutOnResumePending;
    }

    public static BroadcastReceiver getArrivalReceiver() {
        return appointmentArrivalReceiver;
    }

    /**
     * The instance is assigned before init runs, so if init throws, sMyChartManager stays set and
     * a retry of initialize throws "already initialized".
     */
    public static void initialize(Application application)  throws Exception {
        if (sMyChartManager != null) {
            throw new Exception("The MyChart Library is already initialized");
        }

        sMyChartManager = new MyChartManager();
        sMyChartManager.init(application);
    }

    /**
     * Checks if the app is currently in the foreground.
     *
     * @return the boolean value based on if application is in the foreground.
     */
    public static boolean isAppInForeground() {
        // Only STARTED and RESUMED count as foreground; CREATED, which ProcessLifecycleOwner
        // reports once every activity has stopped, counts as background.
        Lifecycle.State appState = ProcessLifecycleOwner.get().getLifecycle().getCurrentState();
        if (appState == Lifecycle.State.STARTED || appState == Lifecycle.State.RESUMED) {
            return true;
        }
        return false;
    }

    /**
     * Checks if App Review mode is enabled.
     *
     * @return Whether App Review mode is enabled.
     */
    public static boolean isAppReviewModeEnabled() {
        return PreferenceUtils.isEnabled(sPrefKeyAppReviewMode);
    }

    /**
     * Is the app a branded app or a self submitted app.
     *
     * @return the boolean value based on if app is a branded app or not.
     */
    public static boolean isBrandedApp() {
        // An appId of "com.x-Android" makes this true, and an appId equal to the default id
        // constant makes it false.
        return !EPIC_MYCHART_APPID.equals(appId);
    }

    /**
     * Checks if Demo mode is enabled.
     *
     * @return Whether Demo mode is enabled.
     */
    public static boolean isDemoModeEnabled() {
        return PreferenceUtils.isEnabled(sPrefKeyDemoMode);
    }

    /**
     * Is the app a branded app that is not self submitted.
     *
     * @return the boolean value based on if app is a branded app that is not self submitted.
     */
    @Keep
    public static boolean isEpicSubmittedApp() {
        // Branded and not self-submitted. A self-submitted app is excluded here even though it is
        // also branded.
        return !isSelfSubmittedApp() && isBrandedApp();
    }

    /**
     * Is the app a self submitted app.
     *
     * @return the boolean value based on if app is a self submitted app or not.
     */
    public static boolean isSelfSubmittedApp() {
        return selfSubmittedApp;
    }

    /**
     * Only internal builds honor the stored switch; every other build, or a missing Application
     * component, gets false.
     */
    public static boolean isSiteWideThemeOverridesEnabled() {
        ApplicationComponent appComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application,
                ApplicationComponent.class);
        if (appComponent != null && appComponent.isInternalBuild()) {
            return PreferenceUtils.getBoolean(siteWideOverrideKey, false);
        }

        return false;
    }

    /**
     * Both setters feed the flag that the next onActivityResumed consumes.
     */
    public static void setLogoutOnResume(boolean logout) {
        logoutOnResumePending = logout;
    }

    public static void logoutOnResume() {
        logoutOnResumePending = true;
    }

    /**
     * Sets the app id and the application key.
     *
     * @param context Application context within the library.
     */
    public static void setApplicationVariables(Context context) {
        // For example, a package "com.example.clinic" gets appId "com.example.clinic-Android", and
        // only the stock package maps to the default id.
        String packageName = context.getPackageName();
        if(packageName.equals("epic.mychart.android")){
            appId = EPIC_MYCHART_APPID;
        }else{
            appId = packageName + "-Android";
        }

        String appKey = context.getResources().getString(R.string.Branding_MenuApplicationKey);
        if (!StringUtils2.isNullOrWhiteSpace(appKey)) {
            // The key is stored upper-cased; a blank resource leaves the previous value, which
            // starts as "".
            applicationKey = appKey.toUpperCase();
        }
    }

    public static void setOrganization(WebServer org) {
        organization = org;
    }

    public static void setRedirectToHomeUrl(String redirectToHomeUrl) {
        // A null argument is stored as "" so that the isNullOrEmpty checks in getUrlForWebServices
        // fall through to serverUrl.
        MyChartManager.redirectToHomeUrl = (String) Strings.valueOrDefault(redirectToHomeUrl, "");
    }

    public static void setServerUrl(String url) {
        // A null URL becomes "", and any redirect is cleared so that it cannot outlive the server
        // it belonged to.
        serverUrl = (String) Strings.valueOrDefault(url, "");
        clearRedirectToHomeUrl();
    }

    public static void setSiteWideThemeOverrides(String newOverrides) {
        PreferenceUtils.putString(siteWideOverrideValuesKey, newOverrides);
    }

    public static void setSiteWideThemeOverridesEnabled(boolean thePreferenceEnabled) {
        PreferenceUtils.putBoolean(siteWideOverrideKey, thePreferenceEnabled);
    }

    /**
     * Whether the logout button should be enabled. Only self submitted apps can turn it off.
     */
    public static boolean shouldEnableLogoutButton() {
        // Non-self-submitted apps always show the logout button; self-submitted apps read a
        // branding flag, which needs applicationContext.
        if (!isSelfSubmittedApp()) {
            return true;
        }

        return applicationContext.getResources().getBoolean(R.bool.Branding_Enable_Logout_Button);
    }

    /**
     * Whether the toolbar should be hidden. Only self submitted apps can hide it.
     */
    public static boolean shouldHideToolBar() {
        // Non-self-submitted apps never hide the toolbar; self-submitted apps hide it when the
        // logo branding flag is false.
        if (!isSelfSubmittedApp()) {
            return false;
        }

        return !applicationContext.getResources().getBoolean(R.bool.Branding_ShowEpicLogo);
    }

    /**
     * The Optional wrapper skips the broadcast when the context is null.
     */
    public void broadcastCustomServerStatusChanged(Context context, boolean thePreferenceEnabled) {
        Optional.ofNullable(context).ifPresent(c -> {
            broadcastCustomServerStatus(thePreferenceEnabled, c);
        });
    }

    public void broadcastInternalPhonebookChanged(Context context) {
        Optional.ofNullable(context).ifPresent(c -> {
            broadcastPhonebookChanged(c);
        });
    }

    /**
     * Returns the {@link Class} of the activity to show on idle timeout.
     *
     * @return The {@link Class} of the appropriate activity.
     */
    public Class getIdleTimeoutActivityClass() {
        // The default timeout screen, which subclasses may override;
        // getIdleTimeoutActivityClassInternal also uses LoginActivity when no instance exists.
        return LoginActivity.class;
    }

    public IWPMonitoredAppointmentArrivalListener getAppointmentArrivalListener() {
        // The default is null, which makes createArrivalListener install no arrival listener.
        return null;
    }

    /**
     * Returns the custom server url that has been set by user.
     */
    public String getCustomServerUrlValue() {
        // Reads the URL stored through setCustomServerUrlValue under the custom server key.
        return PreferenceUtils.getString(sPrefKeyCustomServerUrl);
    }

    /**
     * Initializes global MyChart components and settings.
     */
    public void init(Application theApplication) throws Exception {
        // The static application fields are set first because later steps, such as
        // ServerDebugSettings and getPrivacyPolicyURL, read applicationContext.
        application = theApplication;
        applicationContext = theApplication.getApplicationContext();

        try {
            MyChartRefComponentAPI myChartRefComponentAPI = new MyChartRefComponentAPI();
            // One MyChartRefComponentAPI instance is registered under many keys, so those features
            // share one object. An exception in any constructor is only printed and skips the
            // remaining registrations, and a missing Application registration is caught by the
            // check at the end of init.
            ComponentRegistry.getComponentAPIProvider().register(ComponentAPIKey.MyChartRef,
                    myChartRefComponentAPI);
            ComponentRegistry.getComponentAPIProvider().register(ComponentAPIKey.ShareEverywhere,
                    new ShareEverywhereComponentAPI());
            ComponentRegistry.getComponentAPIProvider().register(ComponentAPIKey.TestResults,
                    new TestResultsComponentAPI());
            ComponentRegistry.getComponentAPIProvider().register(ComponentAPIKey.ToDo,
                    new ToDoComponentAPI());
            ComponentRegistry.getComponentAPIProvider().register(ComponentAPIKey.MyChartNow,
                    new MyChartNowComponentAPI());
            ComponentRegistry.getComponentAPIProvider().register(ComponentAPIKey.HomePage,
                    new HomePageComponentAPI());
            ComponentRegistry.getComponentAPIProvider().register(ComponentAPIKey.CareTeam,
                    new CareTeamComponentAPI());
            ComponentRegistry.getComponentAPIProvider().register(ComponentAPIKey.ContinuingCare,
                    new ContinuingCareComponentAPI());
            ComponentRegistry.getComponentAPIProvider().register(ComponentAPIKey.Medications,
                    new MedicationsComponentAPI());
            ComponentRegistry.getComponentAPIProvider().register(ComponentAPIKey.MedicationsBridging,
                    myChartRefComponentAPI);
            ComponentRegistry.getComponentAPIProvider().register(ComponentAPIKey.QuestionnairesBridging,
                    myChartRefComponentAPI);
            ComponentRegistry.getComponentAPIProvider().register(ComponentAPIKey.Appointment,
                    myChartRefComponentAPI);
            ComponentRegistry.getComponentAPIProvider().register(ComponentAPIKey.TrackMyHealth,
                    myChartRefComponentAPI);
            ComponentRegistry.getComponentAPIProvider().register(ComponentAPIKey.TestResultDetail,
                    myChartRefComponentAPI);
            ComponentRegistry.getComponentAPIProvider().register(ComponentAPIKey.ProblemList,
                    new ProblemListComponentAPI());
            ComponentRegistry.getComponentAPIProvider().register(ComponentAPIKey.Education,
                    new EducationComponentAPI());
            ComponentRegistry.getComponentAPIProvider().register(ComponentAPIKey.Authentication,
                    new AuthenticationComponentAPI());
            ComponentRegistry.getComponentAPIProvider().register(ComponentAPIKey.HappeningSoon,
                    new HappeningSoonComponentAPI());
            ComponentRegistry.getComponentAPIProvider().register(ComponentAPIKey.HappyTogether,
                    myChartRefComponentAPI);
            ComponentRegistry.getComponentAPIProvider().register(ComponentAPIKey.HealthSummaryBridging,
                    myChartRefComponentAPI);
            ComponentRegistry.getComponentAPIProvider().register(ComponentAPIKey.PreventiveCare,
                    new PreventiveCareComponentAPI());
            ComponentRegistry.getComponentAPIProvider().register(ComponentAPIKey.MyDocuments,
                    new MyDocumentsComponentAPI());
            ComponentRegistry.getComponentAPIProvider().register(ComponentAPIKey.Questionnaires,
                    new QuestionnairesComponentAPI());
            ComponentRegistry.getComponentAPIProvider().register(ComponentAPIKey.Requests,
                    new RequestsComponentAPI());
            ComponentRegistry.getComponentAPIProvider().register(ComponentAPIKey.Application,
                    myChartRefComponentAPI);
            ComponentRegistry.getComponentAPIProvider().register(ComponentAPIKey.DeepLinkManager,
                    new DeepLinkLaunchTask());
            ComponentRegistry.getComponentAPIProvider().register(ComponentAPIKey.HappyTogetherOrgPopup,
                    myChartRefComponentAPI);
            ComponentRegistry.getComponentAPIProvider().register(ComponentAPIKey.UpcomingOrders,
                    new UpcomingOrdersComponentAPI());
            ComponentRegistry.getComponentAPIProvider().register(ComponentAPIKey.Messages,
                    new MessagingComponentAPI());
            ComponentRegistry.getComponentAPIProvider().register(ComponentAPIKey.InfectionControl,
                    new InfectionControlComponentAPI());
            ComponentRegistry.getComponentAPIProvider().register(ComponentAPIKey.NativeMessages,
                    myChartRefComponentAPI);
            ComponentRegistry.getComponentAPIProvider().register(ComponentAPIKey.Billing,
                    myChartRefComponentAPI);
            ComponentRegistry.getComponentAPIProvider().register(ComponentAPIKey.Onboarding,
                    new OnboardingComponentAPI());
            ComponentRegistry.getComponentAPIProvider().register(ComponentAPIKey.Visits,
                    new VisitsComponentAPI());
            ComponentRegistry.getComponentAPIProvider().register(ComponentAPIKey.WorkflowStep,
                    new WorkflowStepComponentAPI());
            ComponentRegistry.getComponentAPIProvider().register(ComponentAPIKey.Checklist,
                    new ChecklistComponentAPI());
            ComponentRegistry.getComponentAPIProvider().register(ComponentAPIKey.FriendsAndFamilyUpdates,
                    new FriendsAndFamilyUpdatesComponentAPI());
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        PhonebookManager.initialize(theApplication);

        // Disable HTTP keep-alive
        System.setProperty("http.keepAlive", "false");

        // Determines isSelfSubmittedApp for the rest of the process; only instances of
        // WPAPIApplication count as self-submitted.
        selfSubmittedApp = this instanceof WPAPIApplication;
        setApplicationVariables(theApplication);

        // Must run before the key reads and the commitBoolean resets below, which go through
        // PreferenceUtils.
        PreferenceUtils.initialize(theApplication);
        IdleTimeoutManager.initialize(theApplication);
        WebServer.createBrandedServer(theApplication);
        ReceiverGuard.initialize(theApplication);

        sPrefKeyCustomServerSwitch = theApplication.getString(R.string.wp_key_preferences_custom_server_switch);
        sPrefKeyCustomServerUrl = theApplication.getString(R.string.wp_key_preferences_custom_server);
        sPrefKeyPhoneBook = theApplication.getString(R.string.wp_key_preferences_custom_phone_book);
        sPrefKeyHealthDataSyncingLogs = theApplication.getString(R.string.wp_key_preferences_health_data_debug_switch);
        sPrefKeyHealthConnect = theApplication.getString(R.string.wp_key_preferences_health_connect_switch);
        sPrefKeyAllowAllLocales = theApplication.getString(R.string.wp_key_preferences_allow_all_locales);
        sPrefKeyEnableSearch = theApplication.getString(R.string.wp_key_preferences_enable_search);
        sPrefKeyAppReviewMode = theApplication.getString(R.string.wp_key_preferences_app_review_mode_switch);
        sPrefKeyDemoMode = theApplication.getString(R.string.wp_key_preferences_demo_mode_switch);

        // Reset App Review and Demo mode to false at app launch
        PreferenceUtils.commitBoolean(sPrefKeyAppReviewMode, false);
        // Together with the previous reset, this makes each launch start outside review and demo
        // mode regardless of stored values.
        PreferenceUtils.commitBoolean(sPrefKeyDemoMode, false);

        // The listener is chosen once here, based on what getAppointmentArrivalListener returns at
        // init time.
        AppointmentLocationManager.setArrivalListener(createArrivalListener());

        // The springboard and community receivers are registered with the application context, not
        // with an activity, so they do not depend on which activity is active.
        BroadcastManager.registerLocalReceiver(theApplication, springboardReceiver, SpringboardBroadcastReceiver.getActions());
        BroadcastManager.registerLocalReceiver(theApplication, communityUpdateReceiver,
                "epic.mychart.android.library.broadcast.CommunityUtil#ACTION_COMMUNITY_DATA_UPDATING");

        // Runs after setApplicationVariables and the review-mode reset, so the user-agent prefix
        // carries the host app id unless AppIdUtil forces the default.
        UserAgentProvider.getInstance().setUserAgentPrefix(MyChartManager.getAppId());
        ServerDebugSettings.initialize(applicationContext);

        // The flag is set after registration, so a second init on this instance skips adding a
        // duplicate set of callbacks.
        if (!lifecycleCallbacksRegistered) {
            theApplication.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

                // Each call replaces the timeout listener with one bound to the given activity but
                // starts the timer only if it is not already running, so starts and resumes keep
                // one timer.
                private void startIdleTimeout(final Activity activity) {
                    IWPOnIdleTimeoutListener idleTimeoutListener = new IWPOnIdleTimeoutListener() {
                        @Override
                        public void onIdleTimeout() {
                            // On timeout, logs out from the activity this listener was created
                            // for.
                            ActionUtil.logout(activity, true, false);
                        }

                        @Override
                        public void onIdleTimeoutComplete() {

                        }
                    };

                    IdleTimeoutManager.setListener(idleTimeoutListener);

                    if (!IdleTimeoutManager.isRunning())
                        IdleTimeoutManager.start(idleTimeoutListener);
                }

                @Override
                public void onActivityCreated(Activity a, Bundle bundle) {
                    // Only the first activity created loads the stored screenshot value;
                    // setScreenshotEnabledInternal then writes it back and applies it to that
                    // activity.
                    if (!isScreenshotInitialized(MyChartManager.this)) {
                        setScreenshotEnabledInternal(a, PreferenceUtils.getBoolean(getScreenshotKeyFor(MyChartManager.this, a), false));
                        setScreenshotInitialized(MyChartManager.this, true);
                    }

                    // The custom server state is re-synced on every activity creation; a broadcast
                    // goes out only if the stored value differs from the cached flag.
                    setCustomServerEnabled(a.getBaseContext(), PreferenceUtils.getBoolean(MyChartManager.sPrefKeyCustomServerSwitch, false));
                }

                @Override
                public void onActivityPaused(Activity a) {
                    // Pausing stops the idle timer and detaches the arrival receiver, which the
                    // next resume re-attaches.
                    IdleTimeoutManager.pause();
                    BroadcastManager.unregisterReceiver(a, MyChartManager.getArrivalReceiver());
                }

                @Override
                public void onActivityResumed(Activity a) {
                    // Each resumed activity gets the cached screenshot setting, which covers
                    // activities created after the first one.
                    ActionUtil.applyScreenshotSetting(a, isScreenshotEnabledInternal());
                    startIdleTimeout(a);
                    BroadcastManager.registerLocalReceiver(a, MyChartManager.getArrivalReceiver(),
                        "epic.mychart.android.library.broadcast.AppointmentLocationManager#ACTION_APPOINTMENT_ARRIVAL_LOCAL_ARRIVAL");
                    // The pending flag is cleared before logging out, so the logout runs on only
                    // one resume.
                    if (isLogoutOnResume()) {
                        MyChartManager.setLogoutOnResume(false);
                        ActionUtil.logout(a, false, false);
                    }
                }

                @Override
                public void onActivityStarted(Activity a) {
                    // Started activities also start the timer, so it runs even before the first
                    // resume.
                    startIdleTimeout(a);
                }

                @Override
                public void onActivityStopped(Activity a) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity a, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity a) {
                }
            });
            lifecycleCallbacksRegistered = true;
        }

        // set up DeepCacheResources
        sPrefKeyEnableWebViewCacheKey = theApplication.getString(R.string.wp_key_preferences_enable_webview_cache);
        // The lookup is reused both for the caching switch and for the configuration check below.
        ApplicationComponent appComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application,
            ApplicationComponent.class);
        // Internal builds honor the cache preference, defaulting to true; other builds, or a
        // missing Application component, always enable caching.
        boolean isWebCachingEnabled = appComponent != null && appComponent.isInternalBuild() ? PreferenceUtils.getBoolean(sPrefKeyEnableWebViewCacheKey, true) : true;
        // Caches JavaScript, CSS and bundle resources with a limit value of 100_000_000.
        DeepCacheResources.initCache(Arrays.asList(WebCachableResource.Javascript, WebCachableResource.CSS, WebCachableResource.Bundle), 100_000_000L, isWebCachingEnabled);

        IAuthenticationComponentHostingApplication authComp =
                IAuthenticationComponentHostingApplication.getInstance();

        if (appComponent == null || authComp == null) {
             throw new Exception("Invalid MyChart Configuration. Unable to get core components.");
        } else if (appComponent.isSelfSubmittedApp()) {
            String scheme = appComponent.getAppLaunchScheme(theApplication);
            if (scheme == null || scheme.isBlank()) {
                throw new Error("Invalid MyChart Configuration. Unable to get launch scheme.");
            } else if (scheme.endsWith("://")) {
                throw new Error("Invalid MyChart Configuration. Launch scheme can not end with ://");
            }

            if (scheme.contains("epicmychart") || scheme.contains("epichttp")) {
                throw new Error("Invalid MyChart Configuration. Launch scheme can not contain epicmychart or epichttp");
            }
        }
    }

    public boolean isCustomServerEnabled() {
        return customServerEnabled;
    }

    public boolean isScreenshotEnabledInternal() {
        return screenshotEnabled;
    }

    /**
     * Turn the custom server preference on/off.
     *
     * @param context Context to use in broadcasting the changed preference
     * @param thePreferenceEnabled its value
     */
    public void setCustomServerEnabled(Context context, boolean thePreferenceEnabled) {
        // An unchanged value returns early, with no preference write and no broadcast.
        if (thePreferenceEnabled == customServerEnabled) return;
        customServerEnabled = thePreferenceEnabled;
        PreferenceUtils.putBoolean(sPrefKeyCustomServerSwitch, customServerEnabled);

        // A phonebook-type custom URL sends the phonebook-changed broadcast; any other URL sends
        // the status broadcast with the new value.
        if(WebServer.parseServerType(PreferenceUtils.getString(sPrefKeyCustomServerUrl))
            == WebServer.CustomServerType.CUSTOM_SERVER_PHONEBOOK){
            broadcastInternalPhonebookChanged(context);
        }else{
            broadcastCustomServerStatusChanged(context, customServerEnabled);
        }
    }

    /**
     * Sets the custom server url value to the provided string. It saves the value to the application's shared preferences.
     */
    public String setCustomServerUrlValue(String customServerURL) {
        // Returns whatever PreferenceUtils.commitString returns for the commit.
        String customServerURLPrefsKey = PreferenceUtils.commitString(sPrefKeyCustomServerUrl, customServerURL);
        return customServerURLPrefsKey;
    }

    public void setScreenshotEnabledInternal(Activity theActivity, boolean value) {
        // The field is cached for later resumes, persisted under the per-package key, and applied
        // to this activity right away.
        screenshotEnabled = value;
        PreferenceUtils.putBoolean(getScreenshotPrefKey(theActivity), screenshotEnabled);
        ActionUtil.applyScreenshotSetting(theActivity, screenshotEnabled);
    }
}
