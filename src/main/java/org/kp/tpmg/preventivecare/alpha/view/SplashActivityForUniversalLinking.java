/*
 * Splash screen that reads an incoming view link and decides which screen opens next, while it
 * sets the language and fetches startup data. onCreate sends the system status request and picks a
 * language from the supported locales in the response. onResume parses the launch link on a worker
 * thread, then calls handleUniversalLink; about half a second later that method fills nextIntent
 * with a target, extras and flags, and fades the logo out. When the fade ends, the status has
 * arrived and the screen is visible, continueCallingRequiredAPICalls requests the app profile and
 * the content file status. If the fade ends first, pendingApiCalls hands that call to the status
 * observer. A content file result finally starts nextIntent and finishes the splash.
 */
package org.kp.tpmg.preventivecare.alpha.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.analytics.GoogleAnalytics;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.kp.tpmg.preventivecare.alpha.AppConfig2;
import org.kp.tpmg.preventivecare.alpha.KPApplication;
import org.kp.tpmg.preventivecare.alpha.R;
import org.kp.tpmg.preventivecare.alpha.RunTimeData;
import org.kp.tpmg.preventivecare.alpha.ciam.view.LoginActivity;
import org.kp.tpmg.preventivecare.alpha.controller.ErrorDetailsProvider;
import org.kp.tpmg.preventivecare.alpha.controller.FrontController;
import app.shared.core.main.base.env.EnvironmentPrefs;
import org.kp.tpmg.preventivecare.alpha.killswitch.KillSwitch2;
import org.kp.tpmg.preventivecare.alpha.model.KPError;
import org.kp.tpmg.preventivecare.alpha.model.json.SystemStatusResponse;
import org.kp.tpmg.preventivecare.alpha.notification.NotificationHelper;
import org.kp.tpmg.preventivecare.alpha.persistence.DatabaseHelper;
import org.kp.tpmg.preventivecare.alpha.splash.repo.AppProfileRepository;
import org.kp.tpmg.preventivecare.alpha.splash.viewmodel.AppProfileViewModelFactory;
import org.kp.tpmg.preventivecare.alpha.splash.viewmodelfactory.AppProfileViewModel;
import org.kp.tpmg.preventivecare.alpha.utilities.AlertDialogHelper;
import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger;
import org.kp.tpmg.preventivecare.alpha.utilities.HeaderUtils;
import org.kp.tpmg.preventivecare.alpha.utilities.PreferenceStore;
import org.kp.tpmg.preventivecare.alpha.utilities.SignOutCalledFromClassEnum;
import org.kp.tpmg.preventivecare.alpha.utilities.SignOutType;
import org.kp.tpmg.preventivecare.alpha.utilities.SignOutUtil;
import org.kp.tpmg.preventivecare.alpha.utilities.UniversalLinks;
import org.kp.tpmg.preventivecare.alpha.utilities.Utils;
import org.kp.tpmg.ttg.configandruntimelib.ConfigRuntime;
import org.kp.tpmg.preventivecare.alpha.service.NetworkServiceProvider;
import sso.session.AppConfig;
import org.kp.tpmg.ttg.networklib.tpmg.NetworkConfig;
import org.kp.tpmg.ttg.networklib.tpmg.model.TTGBaseResponse;
import org.kp.tpmg.ttg.tpmglocalization.utilities.FontScaleHelper;
import org.kp.tpmg.ttg.tpmglocalization.utilities.LocaleLoader;
import org.kp.tpmg.ttg.tpmglocalization.utilities.LocalizedResources;

/**
 * Fields are shared by the main thread, the worker thread that onResume starts and the runnable
 * that handleUniversalLink posts. The link fields universalLinkUri, isSignOnRequested, isGuest,
 * roomKey, meetingId and memberName are written on the worker thread before that thread calls
 * handleUniversalLink, so they are set before the posted runnable reads them.
 */
public class SplashActivityForUniversalLinking extends AppCompatActivity {
    /**
     * Stays null when the launch action is not a view action or the intent carries no data;
     * handleUniversalLink then takes the regular sign-on path.
     */
    public Uri universalLinkUri = null;
    /**
     * Parsed from the link's signon query parameter, or forced to true for any launch whose action
     * is not a view action; handleUniversalLink uses it to choose between the appointment-list
     * sign-on route and the video meeting routes.
     */
    public boolean isSignOnRequested;
    public FrontController sessionController;
    /**
     * Built up in steps: handleUniversalLink sets its class, extras and flags, and the content
     * file callbacks start it. The status observer replaces it with a LoginActivity intent when
     * the status response is null.
     */
    public Intent nextIntent;
    public AppProfileViewModel viewModel;
    /**
     * Created while the activity object is constructed on the main thread, so runnables posted to
     * it run on the main looper even when handleUniversalLink is called from the worker thread in
     * onResume.
     */
    public Handler handler = new Handler();
    /**
     * Limits continueCallingRequiredAPICalls to one round of profile and content status requests
     * per activity instance; an offline call sets it back to false so a later call can still try.
     */
    public boolean apiCallsStarted = false;
    /**
     * Set when the fade-out ends before the status response arrives or while the screen is hidden;
     * the status observer then runs the deferred requests and clears it.
     */
    public boolean pendingApiCalls;
    public AppProfileRepository splashRepo;
    public ImageView logoImage;
    /**
     * Video meeting values, read from the link only when its guest query parameter is non-empty; a
     * non-empty roomKey together with a non-empty memberName selects the meeting branch in
     * handleUniversalLink.
     */
    public boolean isGuest;
    public String roomKey;
    public String meetingId;
    public String memberName;
    public KPApplication app;
    public Intent launchIntent;
    /**
     * Last non-null status response, later passed to the content file status check; it stays null
     * if the response never arrived or was null.
     */
    public SystemStatusResponse systemStatus = null;
    /**
     * Set to true when the status observer fires, even for a null response, and checked at the end
     * of the fade-out before the follow-up requests are sent.
     */
    public boolean isSystemStatusReceived;
    /**
     * The logo fade-out runs on this view, and the end of that animation is what triggers the
     * follow-up requests.
     */
    public View dummyView;
    public Context appContext;
    /**
     * Localized string table used for the alert text in handleUniversalLink; onResume rebuilds it
     * when the locale has changed.
     */
    public Map<String, String> localeParams;
    public LocaleLoader localizationHelper;
    /**
     * The "authcodePref" store; onCreate, onResume and the worker thread each fetch it again.
     */
    public PreferenceStore prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FontScaleHelper.adjustFontScale(this, getResources().getConfiguration());  //Added for font scale localization
        // The store has to be fetched before setupScreenshotPolicy, which reads and writes the
        // "Screenshots" key in it.
        prefs = PreferenceStore.getInstance(SplashActivityForUniversalLinking.this, "authcodePref");
        setupScreenshotPolicy();
        // setupScreenshotPolicy has just set viewSecureFlag, so FLAG_SECURE is applied before the
        // content view is set; onResume applies it again on every resume.
        if (AppConfig2.viewSecureFlag) getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        setContentView(R.layout.layout_splash);
        // reset everything here in SplashActivity
        FrontController sessionController = FrontController.getInstance();

        // An inactive session that has also timed out has its correlation id and access token
        // cleared, so later requests do not carry them.
        if (!sessionController.isSessionActive(this) && FrontController.getInstance().checkForTimeOut(this)) {

            FrontController.getInstance().clearMBLCorrelationId(this);
            FrontController.getInstance().clearOAMAccessToken(this);
        }
        // Clears values a previous run left in the shared runtime and network state; the supported
        // language lists are rebuilt from the status response below.
        RunTimeData.getInstance().setIdOfButtonClicked(0);
        RunTimeData.getInstance().setListOfSupportedLanguage(null);
        NetworkConfig.setSUPPORTED_LANGUAGES(null);
        localizationHelper = new LocaleLoader();
        nextIntent = new Intent();
        launchIntent = getIntent();
        final boolean isNotification = launchIntent.getBooleanExtra("isNotification", false);
        if (!isNotification) {
            // A launch that is not from a notification and that brought an existing task to the
            // front routes its link here, without waiting for onResume. app and sessionController
            // are assigned first because handleUniversalLink calls the session controller and its
            // runnable passes app to the sign-out call.
            if ((launchIntent.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
                AppLogger.info("Universal linking : finishing splash activity");
                app = (KPApplication) getApplication();
                this.sessionController = FrontController.getInstance();
                //Handle universal link
                handleUniversalLink();
            }
        }

        // The view model wraps this repository through the factory; ViewModelProvider returns the
        // same instance across configuration changes of this activity.
        splashRepo = new AppProfileRepository(NetworkServiceProvider.getNetworkServiceInstance());
        viewModel = new ViewModelProvider(this, new AppProfileViewModelFactory(splashRepo)).get(AppProfileViewModel.class);
        dummyView = findViewById(R.id.dummy_view);
        logoImage = findViewById(R.id.img_splash_logo);
        RunTimeData.getInstance().setSaveTempUserNameForInterrupt(null);
        appContext = getApplicationContext();
        // Builds the localized string table once here; onResume rebuilds it only when the locale
        // changes.
        localeParams = Utils.initializeLocale(appContext);
        RunTimeData.getInstance().setSplashActivityInitialized(true);
        //Calling to initialize environment Endpoint
        EnvironmentPrefs.initCurrentSelectedEnvironmentEndpoint(SplashActivityForUniversalLinking.this);

        // Drops the link stored by an earlier launch; handleUniversalLink stores the current link
        // again when its last path segment is non-empty.
        prefs.remove("universal_link");

        Utils.checkIfLocationIsEnabledForFacilities(SplashActivityForUniversalLinking.this);
        // Reset before the request so the fade-out end waits for this launch's status response.
        isSystemStatusReceived = false;
        NetworkConfig.setTTG_MOBILE_LANGUAGE_COOKIE_NAME("firsttimecalll");
        // The request goes out before the observer is registered; LiveData hands its latest value
        // to a new observer once the owner is started, so an early response is still delivered.
        viewModel.getSystemStatus(appContext,
                Utils.getUrlForSystemStatus(appContext), HeaderUtils.getKeepAliveDomainForHeader(appContext),null);
        viewModel.getSystemStatusResponse().observe(this, statuscode -> {
            // Set before the null check, so a failed request still counts as received and the
            // fade-out end is not held back forever.
            isSystemStatusReceived = true;
            if (statuscode != null) {
                systemStatus = statuscode;

                AppLogger.info(systemStatus.toString());
                String LocaleLangCode ;
                String statusCode;
                // A response without a status block is treated as error 20 from
                // ErrorDetailsProvider and logged as a failed status call with the code "20" and
                // that error's message.
                if (systemStatus.getSystemStatus() == null) {
                    KPError errorDetails = new ErrorDetailsProvider().getErrorDetails(20, appContext);
                    TTGBaseResponse ttgBaseResponse = new TTGBaseResponse();
                    ttgBaseResponse.setStatusCode(errorDetails.getErrorCode());
                    ttgBaseResponse.setStatusMsg(errorDetails.getMessage());
                    ttgBaseResponse.setStatusTitle(errorDetails.getTitle());
                    fireBaseServices.AnalyticsTracker.Companion.getInstance().logAPICJAEvent(SplashActivityForUniversalLinking.this,"api_call", Utils.getLanguageCDGA4(), "SplashForUniversalLinking",  Utils.getSignedInStatusGA4(appContext),
                            "Splash", "getSystemStatus_Fail", "services/getSystemStatus", "", Utils.buildHeadersForSystemStatusAPI(SplashActivityForUniversalLinking.this).toString(), "", "",
                            "20", errorDetails.getMessage());
                } else {
                    // The device language code is compared against each supported locale below.
                    LocaleLangCode = Utils.getLocaleLanguage(appContext);

                    // A non-empty locale list replaces both the runtime and the network language
                    // lists before a language is chosen.
                    if (systemStatus.getSupportedLocales() != null && systemStatus.getSupportedLocales().size() > 0) {

                        RunTimeData.getInstance().setListOfSupportedLanguage(systemStatus.getSupportedLocales());
                        NetworkConfig.setSUPPORTED_LANGUAGES(systemStatus.getSupportedLocales());

                        // The loop stops at the first entry that equals the device code, "es-US"
                        // or "en-US", ignoring case, and loads the device code there; every entry
                        // before it loads "en". Example: the list ["fr-FR", "en-US"] with device
                        // code "es-US" loads "en" for fr-FR, then "es-US" at en-US and stops. A
                        // list with no match at all ends with "en".
                        for (int i = 0; i < systemStatus.getSupportedLocales().size(); i++) {

                            if (systemStatus.getSupportedLocales().get(i).equalsIgnoreCase(LocaleLangCode) || systemStatus.getSupportedLocales().get(i).equalsIgnoreCase("es-US")
                                    || systemStatus.getSupportedLocales().get(i).equalsIgnoreCase("en-US")) {
                                localizationHelper.loadResourceOnLocale(SplashActivityForUniversalLinking.this, LocaleLangCode);
                                NetworkConfig.setLOCAL_LANGUAGE_CODE(LocaleLangCode);

                                break;
                            } else {
                                localizationHelper.loadResourceOnLocale(SplashActivityForUniversalLinking.this, "en");
                                NetworkConfig.setLOCAL_LANGUAGE_CODE("en");
                            }

                        }
                    } else {
                        // No locale list, or an empty one, falls back to English. The runtime list
                        // was set to null in onCreate, so the add below runs only if something
                        // else has set that list since then.
                        localizationHelper.loadResourceOnLocale(SplashActivityForUniversalLinking.this, "en");
                        NetworkConfig.setLOCAL_LANGUAGE_CODE("en");

                        if (RunTimeData.getInstance().getListOfSupportedLanguage() != null)
                            RunTimeData.getInstance().getListOfSupportedLanguage().add("en");

                    }

                    // Status codes 0 and 75 count as success; any other code is logged as a failed
                    // status call with the server's code and message.
                    if (systemStatus.getSystemStatus().getStatusCode() != 0 && systemStatus.getSystemStatus().getStatusCode() != 75) {
                        // If building or logging the failure event throws, the catch logs the
                        // exception message and then logs the same failure event again with the
                        // server's code and message.
                        try {
                            TTGBaseResponse ttgBaseResponse = new TTGBaseResponse();
                            ttgBaseResponse.setStatusCode(systemStatus.getSystemStatus().getStatusCode());
                            ttgBaseResponse.setStatusMsg(systemStatus.getSystemStatus().getMessage());

                            fireBaseServices.AnalyticsTracker.Companion.getInstance().logAPICJAEvent(this, "api_call",
                                    Utils.getLanguageCDGA4(), "SplashForUniversalLinking",
                                    Utils.getSignedInStatusGA4(appContext),
                                    "Splash", "getSystemStatus_Fail",
                                    "services/getSystemStatus",
                                    "", Utils.buildHeadersForSystemStatusAPI(SplashActivityForUniversalLinking.this).toString(), "", "",
                                    String.valueOf(systemStatus.getSystemStatus().getStatusCode()),
                                    systemStatus.getSystemStatus().getMessage());
                        } catch (Exception e) {
                            AppLogger.info(e.getMessage());
                            KPError errorDetails = new ErrorDetailsProvider().getErrorDetails(20, appContext);
                            TTGBaseResponse ttgBaseResponse = new TTGBaseResponse();
                            ttgBaseResponse.setStatusCode(errorDetails.getErrorCode());
                            ttgBaseResponse.setStatusMsg(errorDetails.getMessage());
                            ttgBaseResponse.setStatusTitle(errorDetails.getTitle());

                            fireBaseServices.AnalyticsTracker.Companion.getInstance().logAPICJAEvent(this, "api_call",
                                    Utils.getLanguageCDGA4(), "SplashForUniversalLinking",
                                    Utils.getSignedInStatusGA4(appContext),
                                    "Splash", "getSystemStatus_Fail",
                                    "services/getSystemStatus",
                                    "", Utils.buildHeadersForSystemStatusAPI(SplashActivityForUniversalLinking.this).toString(), "", "",
                                    String.valueOf(systemStatus.getSystemStatus().getStatusCode()),
                                    systemStatus.getSystemStatus().getMessage());
                        }

                    } else {
                        // A success is logged with the code "200" for status 0 and "75" for status
                        // 75, together with the server message.
                        statusCode = "200";
                        if (systemStatus.getSystemStatus().getStatusCode() == 75) {
                            statusCode = "75";
                        }

                        fireBaseServices.AnalyticsTracker.Companion.getInstance().logAPICJAEvent(this, "api_call",
                                Utils.getLanguageCDGA4(), "SplashForUniversalLinking",
                                Utils.getSignedInStatusGA4(appContext),
                                "Splash", "getSystemStatus_Success",
                                "services/getSystemStatus",
                                "", Utils.buildHeadersForSystemStatusAPI(SplashActivityForUniversalLinking.this).toString(), "", "",
                                statusCode,
                                systemStatus.getSystemStatus().getMessage());
                        AppLogger.info("LANGUAGE SELECTION " + systemStatus.getSupportedLocales());
                    }
                }
            } else {
                // API fail - Navigate to login screen
                KPError errorDetails = new ErrorDetailsProvider().getErrorDetails(20, appContext);
                // Null response: the app switches to English, creates the database helper, sets
                // "updatetosha" and goes straight to LoginActivity, without waiting for the
                // fade-out or the content file requests.
                TTGBaseResponse ttgBaseResponse = new TTGBaseResponse();
                ttgBaseResponse.setStatusCode(errorDetails.getErrorCode());
                ttgBaseResponse.setStatusMsg(errorDetails.getMessage());
                ttgBaseResponse.setStatusTitle(errorDetails.getTitle());
                localizationHelper.loadResourceOnLocale(SplashActivityForUniversalLinking.this, "en");
                NetworkConfig.setLOCAL_LANGUAGE_CODE("en");
                DatabaseHelper.getInstance(getApplicationContext());
                // With "updatetosha" set, onResume skips restoreAuthCodePrefs on later resumes for
                // as long as the flag stays set.
                prefs.putBoolean("updatetosha", true, false);
                nextIntent = new Intent(SplashActivityForUniversalLinking.this, LoginActivity.class);
                overridePendingTransition(R.anim.signin_screen_fadein, R.anim.splash_screen_fadeout);
                startActivity(nextIntent);
                finish();
                // finish() does not end this lambda, so the failure event is still logged after
                // the next screen has been started. The screen name and signed-in status here are
                // fixed literals and are not computed.
                fireBaseServices.AnalyticsTracker.Companion.getInstance().logAPICJAEvent(this, "api_call",
                        Utils.getLanguageCDGA4(), "SplashActivity"
                        , "Signed Out",
                        "SSO", "getSystemStatus_Fail",
                        "services/getSystemStatus",
                        "", Utils.buildHeadersForSystemStatusAPI(SplashActivityForUniversalLinking.this).toString(), "", "",
                        String.valueOf(errorDetails.getErrorCode()),
                      errorDetails.getMessage());
            }
            // If the fade-out ended before this response arrived, the deferred follow-up requests
            // run now, and both flags are cleared afterwards so each deferral runs once. After the
            // null-response branch above, the call returns at once because the activity is already
            // finishing.
            if (pendingApiCalls && nextIntent != null) {
                AppLogger.info("SPANISH : getSystemStatus - continueCallingRequiredAPICalls");
                continueCallingRequiredAPICalls();
                isSystemStatusReceived = false;
                pendingApiCalls = false;
            }
        });
    }

    /**
     * Loads local data through the session controller, then posts a runnable that picks
     * nextIntent's target from the launch link and starts the logo fade-out. onResume's worker
     * thread calls it on every resume, and onCreate also calls it for a brought-to-front launch.
     * Each call posts its own runnable and animation; apiCallsStarted keeps the follow-up requests
     * to a single round.
     */
    private void handleUniversalLink() {

        final long currentTimeStamp = System.currentTimeMillis();
        // The delay is 500 ms minus the time that passes between the two clock reads, so it is
        // about 500 ms; a negative value is clamped to 0 where the runnable is posted.
        long timeStampWithDelay = currentTimeStamp + 500L;

        long diff = timeStampWithDelay - System.currentTimeMillis();
        // These three loads run on the calling thread before the runnable is posted, so they
        // finish before any routing decision is made.
        sessionController.resetAppToNewVersion(this);
        sessionController.loadLocalPrivacyStatement(this);
        sessionController.loadLocalSignInHelpData(this);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // A notification launch copies its "tab" extra onto nextIntent with
                // FLAG_ACTIVITY_CLEAR_TOP, marks the runtime state as coming from a notification
                // and is tracked as type 4.
                boolean isNotification = getIntent().getBooleanExtra("isNotification", false);
                if (isNotification) {
                    trackSplashEventByType(4,
                            getIntent().getStringExtra("tab"));
                    RunTimeData.getInstance().setFromNotificationFlg(true);
                    nextIntent.putExtra("tab", getIntent().getStringExtra("tab"));
                    nextIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    Utils.gaTrackingForPushNotification(getIntent().getStringExtra("tab"), appContext, true);
                }
                if (universalLinkUri != null) {
                    FrontController sessionController = FrontController.getInstance();

                    // With an active session that has not timed out, a link that is not an http or
                    // https URL signs the user out before the routing below continues.
                    if((sessionController.isSessionActive(SplashActivityForUniversalLinking.this)) && !SplashActivityForUniversalLinking.this.sessionController.checkForTimeOut(SplashActivityForUniversalLinking.this)){
                        if(!isValidNetworkUrl(universalLinkUri.toString())){
                            SignOutUtil.signOut(new SignOutType.SignOutFromClassType(SignOutCalledFromClassEnum.SplashActivityForUniversalLinking,SplashActivityForUniversalLinking.this,SplashActivityForUniversalLinking.this,app));
                        }
                    }

                    if (isValidNetworkUrl(universalLinkUri.toString())) {
                        RunTimeData.getInstance().networkUrlValid = true;
                    }
                    // The last path segment is the key for storing the long URL, and the full path
                    // is matched against the patterns below; both fall back to an empty string, so
                    // neither is ever null.
                    final String pathPattern = universalLinkUri.getLastPathSegment() != null ? universalLinkUri.getLastPathSegment() : "";
                    final String pathPrefix = universalLinkUri.getPath() != null ? universalLinkUri.getPath() : "";
                    // Saves the link under "universal_link" in the store before any branch is
                    // chosen, so the saved value does not depend on the routing result.
                    storeUniversalLink(pathPattern);
                    AppLogger.info("Universal linking : pathPattern: " + pathPattern + " pathprefix: " + pathPrefix);
                    // pathPrefix is never null, so this branch runs unless the user has already
                    // joined a video meeting; the meeting and sign-on branches further down are
                    // reached only in that case.
                    if (pathPrefix != null && !RunTimeData.getInstance().isUserAlreadyJoinedVVMeeting()) {

                        // The checks run in order and the first match wins. Each one tests whether
                        // the lowercased path contains a pattern as a substring, so a path that
                        // contains two patterns takes the earlier branch. The launch patterns here
                        // and OPEN_PHP_LIST1 are lowercased before the test; the other patterns
                        // are compared exactly as stored.
                        if (pathPrefix.toLowerCase().contains(UniversalLinks.LAUNCH_APP.getPathPatternValue().toLowerCase())
                                || pathPrefix.toLowerCase().contains(UniversalLinks.LAUNCH_APP1.getPathPatternValue().toLowerCase()) ||
                                pathPrefix.toLowerCase().contains(UniversalLinks.LAUNCH_APP2.getPathPatternValue().toLowerCase())
                                || pathPrefix.toLowerCase().contains(UniversalLinks.LAUNCH_APP3.getPathPatternValue().toLowerCase())) {
                            // A launch link opens LoginActivity and sets no tab extra or flags.
                            nextIntent.setClass(SplashActivityForUniversalLinking.this, LoginActivity.class);

                        } else if (pathPrefix.toLowerCase().contains(UniversalLinks.OPEN_APPOINTMENT_LIST1.getPathPatternValue())
                                || pathPrefix.toLowerCase().contains(UniversalLinks.OPEN_APPOINTMENT_LIST2.getPathPatternValue())
                                || pathPrefix.toLowerCase().contains(UniversalLinks.OPEN_APPOINTMENT_LIST3.getPathPatternValue())
                                || pathPrefix.toLowerCase().contains(UniversalLinks.OPEN_APPOINTMENT_LIST4.getPathPatternValue())
                                || pathPrefix.toLowerCase().contains(UniversalLinks.OPEN_APPOINTMENT_LIST5.getPathPatternValue())
                                || pathPrefix.toLowerCase().contains(UniversalLinks.OPEN_APPOINTMENT_LIST6.getPathPatternValue())
                                || pathPrefix.toLowerCase().contains(UniversalLinks.OPEN_APPOINTMENT_LIST7.getPathPatternValue())
                                || pathPrefix.toLowerCase().contains(UniversalLinks.OPEN_APPOINTMENT_LIST8.getPathPatternValue())
                                || pathPrefix.toLowerCase().contains(UniversalLinks.OPEN_APPOINTMENT_LIST9.getPathPatternValue())
                                || pathPrefix.toLowerCase().contains(UniversalLinks.OPEN_APPOINTMENT_LIST10.getPathPatternValue())
                                || pathPrefix.toLowerCase().contains(UniversalLinks.OPEN_APPOINTMENT_LIST11.getPathPatternValue())
                                || pathPrefix.toLowerCase().contains(UniversalLinks.OPEN_APPOINTMENT_LIST12.getPathPatternValue())
                                || pathPrefix.toLowerCase().contains(UniversalLinks.OPEN_APPOINTMENT_LIST13.getPathPatternValue())
                                || pathPrefix.toLowerCase().contains(UniversalLinks.OPEN_APPOINTMENT_LIST14.getPathPatternValue())
                                || pathPrefix.toLowerCase().contains(UniversalLinks.OPEN_APPOINTMENT_LIST15.getPathPatternValue())
                                || pathPrefix.toLowerCase().contains(UniversalLinks.OPEN_APPOINTMENT_LIST16.getPathPatternValue())
                                || pathPrefix.toLowerCase().contains(UniversalLinks.OPEN_APPOINTMENT_LIST17.getPathPatternValue())
                                || pathPrefix.toLowerCase().contains(UniversalLinks.OPEN_APPOINTMENT_LIST18.getPathPatternValue())
                                || pathPrefix.toLowerCase().contains(UniversalLinks.OPEN_APPOINTMENT_LIST19.getPathPatternValue())
                                || pathPrefix.toLowerCase().contains(UniversalLinks.OPEN_APPOINTMENT_LIST20.getPathPatternValue())
                                || pathPrefix.toLowerCase().contains(UniversalLinks.OPEN_APPOINTMENT_LIST21.getPathPatternValue())
                                || pathPrefix.toLowerCase().contains(UniversalLinks.OPEN_APPOINTMENT_LIST22.getPathPatternValue())
                                || pathPrefix.toLowerCase().contains(UniversalLinks.OPEN_APPOINTMENT_LIST23.getPathPatternValue())
                                || pathPrefix.toLowerCase().contains(UniversalLinks.OPEN_APPOINTMENT_LIST24.getPathPatternValue())
                                || pathPrefix.toLowerCase().contains(UniversalLinks.OPEN_APPOINTMENT_LIST25.getPathPatternValue())
                                || pathPrefix.toLowerCase().contains(UniversalLinks.OPEN_APPOINTMENT_LIST26.getPathPatternValue())
                                || pathPrefix.toLowerCase().contains(UniversalLinks.OPEN_APPOINTMENT_LIST27.getPathPatternValue())
                                || pathPrefix.toLowerCase().contains(UniversalLinks.OPEN_APPOINTMENT_LIST28.getPathPatternValue())
                        ) {

                            // Each appointment-list pattern opens sign-in with the "appt" tab; the
                            // other branches map their pattern groups to their own tab names the
                            // same way.
                            prepareLoginTabIntent("appt");

                        } else if (pathPrefix.toLowerCase().contains(UniversalLinks.OPEN_PHP_LIST1.getPathPatternValue().toLowerCase())) {
                            prepareLoginTabIntent("php");

                        }else if (pathPrefix.toLowerCase().contains(UniversalLinks.OPEN_COVID_CENTER4.getPathPatternValue())) {
                            prepareLoginTabIntent("covid");

                        }else if (pathPrefix.toLowerCase().contains(UniversalLinks.OPEN_IFYD1.getPathPatternValue()) || pathPrefix.toLowerCase().contains(UniversalLinks.OPEN_IFYD2.getPathPatternValue())) {
                            prepareLoginTabIntent("ifyd_uni_link");

                        } else if (pathPrefix.toLowerCase().contains(UniversalLinks.OPEN_GETCARE.getPathPatternValue())) {
                            prepareLoginTabIntent("getcare");

                        } else if (pathPrefix.toLowerCase().contains(UniversalLinks.OPEN_HEALTHREM.getPathPatternValue())||  pathPrefix.toLowerCase().contains(UniversalLinks.OPEN_HEALTHREM1.getPathPatternValue())) {
                            // Health reminder links share the "php" tab with the PHP list link.
                            prepareLoginTabIntent("php");

                        } else if (pathPrefix.toLowerCase().contains(UniversalLinks.PREGNANCY_ENGLISH.getPathPatternValue())||  pathPrefix.toLowerCase().contains(UniversalLinks.PREGNANCY_SPANISH.getPathPatternValue())) {
                            prepareLoginTabIntent("pregnancy");

                        } else if (pathPrefix.toLowerCase().contains(UniversalLinks.OPEN_SURGERY1.getPathPatternValue())
                                || pathPrefix.toLowerCase().contains(UniversalLinks.OPEN_SURGERY2.getPathPatternValue())
                                || pathPrefix.toLowerCase().contains(UniversalLinks.OPEN_SURGERY3.getPathPatternValue())
                                || pathPrefix.toLowerCase().contains(UniversalLinks.OPEN_SURGERY4.getPathPatternValue())
                                || pathPrefix.toLowerCase().contains(UniversalLinks.OPEN_SURGERY5.getPathPatternValue())
                                || pathPrefix.toLowerCase().contains(UniversalLinks.OPEN_SURGERY6.getPathPatternValue())
                                || pathPrefix.toLowerCase().contains(UniversalLinks.OPEN_SURGERY7.getPathPatternValue())
                                || pathPrefix.toLowerCase().contains(UniversalLinks.OPEN_SURGERY8.getPathPatternValue())
                                || pathPrefix.toLowerCase().contains(UniversalLinks.OPEN_SURGERY9.getPathPatternValue())
                                || pathPrefix.toLowerCase().contains(UniversalLinks.OPEN_SURGERY10.getPathPatternValue())
                                || pathPrefix.toLowerCase().contains(UniversalLinks.OPEN_SURGERY11.getPathPatternValue())
                                || pathPrefix.toLowerCase().contains(UniversalLinks.OPEN_SURGERY12.getPathPatternValue())
                                || pathPrefix.toLowerCase().contains(UniversalLinks.OPEN_SURGERY13.getPathPatternValue())
                                || pathPrefix.toLowerCase().contains(UniversalLinks.OPEN_SURGERY14.getPathPatternValue())
                                || pathPrefix.toLowerCase().contains(UniversalLinks.OPEN_SURGERY15.getPathPatternValue())
                                || pathPrefix.toLowerCase().contains(UniversalLinks.OPEN_SURGERY16.getPathPatternValue())
                                || pathPrefix.toLowerCase().contains(UniversalLinks.OPEN_SURGERY17.getPathPatternValue())
                                || pathPrefix.toLowerCase().contains(UniversalLinks.OPEN_SURGERY18.getPathPatternValue())
                                || pathPrefix.toLowerCase().contains(UniversalLinks.OPEN_SURGERY19.getPathPatternValue())
                                || pathPrefix.toLowerCase().contains(UniversalLinks.OPEN_SURGERY20.getPathPatternValue())
                                || pathPrefix.toLowerCase().contains(UniversalLinks.OPEN_SURGERY21.getPathPatternValue())
                                || pathPrefix.toLowerCase().contains(UniversalLinks.OPEN_SURGERY22.getPathPatternValue())
                                || pathPrefix.toLowerCase().contains(UniversalLinks.OPEN_SURGERY23.getPathPatternValue())
                                || pathPrefix.toLowerCase().contains(UniversalLinks.OPEN_SURGERY24.getPathPatternValue())
                                || pathPrefix.toLowerCase().contains(UniversalLinks.OPEN_SURGERY25.getPathPatternValue())
                                || pathPrefix.toLowerCase().contains(UniversalLinks.OPEN_SURGERY26.getPathPatternValue())
                                || pathPrefix.toLowerCase().contains(UniversalLinks.OPEN_SURGERY27.getPathPatternValue())
                                || pathPrefix.toLowerCase().contains(UniversalLinks.OPEN_SURGERY28.getPathPatternValue())
                                || pathPrefix.toLowerCase().contains(UniversalLinks.OPEN_SURGERY29.getPathPatternValue())
                                || pathPrefix.toLowerCase().contains(UniversalLinks.OPEN_SURGERY30.getPathPatternValue())
                                || pathPrefix.toLowerCase().contains(UniversalLinks.OPEN_SURGERY31.getPathPatternValue())
                                || pathPrefix.toLowerCase().contains(UniversalLinks.OPEN_SURGERY32.getPathPatternValue())
                                || pathPrefix.toLowerCase().contains(UniversalLinks.OPEN_SURGERY33.getPathPatternValue())
                                ) {
                            prepareLoginTabIntent("surgery");

                        } else if (pathPrefix.toLowerCase().contains(UniversalLinks.OPEN_CANCER_CARE1.getPathPatternValue()) || pathPrefix.toLowerCase().contains(UniversalLinks.OPEN_CANCER_CARE2.getPathPatternValue())) {
                            // The "CHMCRE" kill switch decides whether the cancer care tab is
                            // requested. When it is off, an empty tab name is passed, so the link
                            // still opens LoginActivity, with no named tab.
                            if(KillSwitch2.INSTANCE.isUniversalLinkingEnabled("CHMCRE",SplashActivityForUniversalLinking.this)) {
                                prepareLoginTabIntent("cancercare");
                            } else {
                                prepareLoginTabIntent("");
                            }
                        } else if (pathPrefix.toLowerCase().contains(UniversalLinks.FIND_LABS.getPathPatternValue()) || pathPrefix.toLowerCase().contains(UniversalLinks.FIND_LABS_ESPANOL.getPathPatternValue())) {
                            prepareLoginTabIntent("lablocator");
                            AppLogger.exception("Alex universal linking FIND_LABS");

                        } else if (pathPrefix.toLowerCase().contains(UniversalLinks.OPEN_EYD.getPathPatternValue())) {
                            // The "EMAIL" kill switch works the same way: when it is off, the link
                            // opens LoginActivity with an empty tab name and not the new message
                            // tab.
                            if(KillSwitch2.INSTANCE.isUniversalLinkingEnabled("EMAIL",SplashActivityForUniversalLinking.this)){
                                prepareLoginTabIntent("newmessage");
                            }else{
                                prepareLoginTabIntent("");
                            }

                        }else {//landing into default screen
                            // A path that matches no pattern opens LoginActivity and sets no tab.
                            nextIntent.setClass(SplashActivityForUniversalLinking.this, LoginActivity.class);
                        }

                    } else if (roomKey != null && roomKey.length() > 0
                            && memberName != null && memberName.length() > 0) {
                        // A meeting link without a sign-on request needs a front camera: the
                        // meeting values then go into the runtime state and onto nextIntent as
                        // extras. Without a front camera, LoginActivity opens with the
                        // "noFrontCamera" error extra.
                        if (!isSignOnRequested) {
                            if (Utils.checkfrontCamera(SplashActivityForUniversalLinking.this)) {
                                RunTimeData.getInstance().setVVGuestFlag(isGuest);
                                RunTimeData.getInstance().setVVMeetingId(meetingId);
                                RunTimeData.getInstance().setVVMemberName(memberName);
                                RunTimeData.getInstance().setmVvRoomkeyStr(roomKey);
                                nextIntent.putExtra("enteredFrom", "SplashActivity");
                                nextIntent.putExtra("roomKey", roomKey);
                                nextIntent.putExtra("memberName", memberName);
                                nextIntent.putExtra("meetingId", meetingId);
                                AppLogger.info("VV launching video sample activity.");
                            } else {
                                nextIntent.setClass(SplashActivityForUniversalLinking.this, LoginActivity.class);
                                nextIntent.putExtra("performExit_ShowError", "noFrontCamera");
                                AppLogger.info("VV launching LoginFDActivity, since no front camera");
                            }
                        }
                    } else if (isSignOnRequested) {
                        // A sign-on request with an active session that has not timed out adds the
                        // "performexit" extra. In both cases the appointment tab is requested with
                        // FLAG_ACTIVITY_CLEAR_TOP, which replaces any flags set earlier.
                        if ((FrontController.getInstance().isSessionActive(SplashActivityForUniversalLinking.this)) && !SplashActivityForUniversalLinking.this.sessionController.checkForTimeOut(SplashActivityForUniversalLinking.this)) {
                            nextIntent.setClass(SplashActivityForUniversalLinking.this, LoginActivity.class);
                            nextIntent.putExtra("performExit_ShowError", "performexit");
                            AppLogger.info("VV Performing user signoff since already signed in. And calling login activity");
                        } else {
                            nextIntent.setClass(SplashActivityForUniversalLinking.this, LoginActivity.class);

                            AppLogger.info("Trying to login with userid,  Needs to launch appt listing.");
                        }
                        RunTimeData.getInstance().setTabName("appt");
                        RunTimeData.getInstance().setFromNotificationFlg(true);
                        nextIntent.putExtra("tab", "appt");
                        nextIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    } else if (!isSignOnRequested && (roomKey == null || roomKey.equalsIgnoreCase("") || roomKey.length() < 0)
                            && universalLinkUri.getPath() != null) {//for applink
                        // App link without a room key: only an http or https link is routed, to
                        // LoginActivity with NEW_TASK and REORDER_TO_FRONT. The "isAppLink" extra
                        // is added only when a session is active; any other scheme leaves
                        // nextIntent as it is.
                        if(isValidNetworkUrl(universalLinkUri.toString())){
                            if ((FrontController.getInstance().isSessionActive(SplashActivityForUniversalLinking.this))) {
                                nextIntent.setClass(SplashActivityForUniversalLinking.this, LoginActivity.class);
                                nextIntent.putExtra("isAppLink", "applink");
                                nextIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            } else {
                                nextIntent.setClass(SplashActivityForUniversalLinking.this, LoginActivity.class);
                                nextIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                AppLogger.info("Applink Signon");
                            }
                        }
                    } else if (!isSignOnRequested && (roomKey == null || roomKey.equalsIgnoreCase("") || roomKey.length() < 0)) {
                        // Reached when the link has no path: an alert shows the localized
                        // "vv_refresh_alert_title" and "vv_refresh_alert_msg" strings, its OK
                        // button clears the click flag, and nextIntent is left as it is.
                        new AlertDialogHelper(SplashActivityForUniversalLinking.this, Utils.getStringOnKey(appContext, localeParams, "vv_refresh_alert_title"),
                                Utils.getStringOnKey(appContext, localeParams, "vv_refresh_alert_msg"), Utils.getStringOnKey(appContext, localeParams, "ok_text"),
                                (dialog, id) -> {
                                    RunTimeData.getInstance().setClickFlg(false);//this code is done for popup flag
                                    dialog.dismiss();
                                }, null, null).showDialog();
                        AppLogger.info("VV This condition is rare, and should not occure.");

                    } else {
                        nextIntent.setClass(SplashActivityForUniversalLinking.this, LoginActivity.class);
                        AppLogger.info("Lite Signon");
                    }
                } else {
                    // No link: plain LoginActivity with a "Splash Activity" marker extra. A launch
                    // that is not from a notification is tracked as type 0, which falls to the
                    // default case of trackSplashEventByType.
                    nextIntent.setClass(SplashActivityForUniversalLinking.this, LoginActivity.class);
                    nextIntent.putExtra("Splash Activity", true);
                    if (!getIntent().getBooleanExtra("isNotification", false)) trackSplashEventByType(0, "Direct");

                    AppLogger.info( "Regular Signon");

                }

                // Resetting the animation and clearing the view's old one makes a repeated call
                // start from the beginning; fill-after keeps the faded state once the animation
                // ends.
                Animation logofadeout = AnimationUtils.loadAnimation(SplashActivityForUniversalLinking.this, R.anim.splash_logo_fadeout);
                logofadeout.reset();
                dummyView.clearAnimation();
                logofadeout.setFillAfter(true);

                dummyView.startAnimation(logofadeout);

                // The listener is attached right after startAnimation, which is enough because the
                // animation plays on later frames of this same thread.
                logofadeout.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Goes on only when the screen is visible, a flag set by onResume and
                        // cleared by onPause, and the status response has arrived; otherwise
                        // pendingApiCalls hands the work to the status observer.
                        if (RunTimeData.getInstance().isAppVisible() && isSystemStatusReceived) {
                            continueCallingRequiredAPICalls();

                        } else {
                            pendingApiCalls = true;

                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

            }
        }, diff <= 0L ? 0L : diff);

    }

    /**
     * Points nextIntent at LoginActivity, puts the tab name in both the extra and the runtime
     * state, and marks the launch as coming from a notification. setFlags replaces rather than
     * combines, so only FLAG_ACTIVITY_CLEAR_TOP remains. An empty name still sets all of these.
     */
    private void prepareLoginTabIntent(String loginType) {
        nextIntent.setClass(SplashActivityForUniversalLinking.this, LoginActivity.class);
        AppLogger.info( "Trying to login with userid,  Needs to launch appt listing.");
        RunTimeData.getInstance().setTabName(loginType);
        RunTimeData.getInstance().setFromNotificationFlg(true);
        nextIntent.putExtra("tab", loginType);
        nextIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    /**
     * Check if a string is a valid network URL
     */
    private boolean isValidNetworkUrl(String input) {
        // Empty input is rejected first; URLUtil.isNetworkUrl then accepts only http and https
        // URLs, so a link with a custom scheme returns false.
        if (Utils.isEmpty(input) || !URLUtil.isNetworkUrl(input)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Starts the app profile and content file status requests only when online. Offline, no
     * request is made, but the download-complete observer below is still registered. Once the
     * requests have started, or the splash is finishing, a later call (a fade-out that ends again
     * after a resume, or a deferred call after the status check failed) does nothing.
     */
    private void continueCallingRequiredAPICalls() {
        if (apiCallsStarted || isFinishing()) return;
        boolean isOnline = Utils.isNetworkAvailable(SplashActivityForUniversalLinking.this);
        if (isOnline) {
            // The flag is set before any request goes out, so a later call returns at the guard
            // even while these requests are still pending.
            apiCallsStarted = true;
            requestAppProfile();
            AppLogger.info("SPANISH : continueCallingRequiredAPICalls - before session active check - session : " +
                    FrontController.getInstance().isSessionActive(SplashActivityForUniversalLinking.this));
            AppLogger.info("SPANISH : continueCallingRequiredAPICalls - before session active check - timeout : " +
                    FrontController.getInstance().checkForTimeOut(SplashActivityForUniversalLinking.this));
            AppLogger.info("SPANISH : continueCallingRequiredAPICalls - after session active check : ");
            // The status check receives the systemStatus field, which is still null if no non-null
            // status response has arrived. Its result comes back through getContentFileStatus and
            // is passed on to onContentFileStatusChanged.
            viewModel.contentFileStatusCheck(SplashActivityForUniversalLinking.this,systemStatus,null);
            viewModel.getContentFileStatus()
                    .observe(SplashActivityForUniversalLinking.this, responseReceived -> {
                        onContentFileStatusChanged(responseReceived);
                    });
            AppLogger.info("SPANISH : continueCallingRequiredAPICalls");
            // Reloads resources for the language code chosen in the status observer and records
            // that code as the localized language set.
            localizationHelper.loadResourceOnLocale(SplashActivityForUniversalLinking.this,
                    NetworkConfig.getLOCAL_LANGUAGE_CODE());
           LocalizedResources.getInstance().setLanguageSet(NetworkConfig.getLOCAL_LANGUAGE_CODE());
        } else{
            apiCallsStarted = false;

        }
        // When the content file download reports completion, onContentFileDownloadComplete starts
        // nextIntent and finishes the splash.
        viewModel.isContentFileAPIDownloadComplete()
                .observe(SplashActivityForUniversalLinking.this, responseReceived -> {
                    onContentFileDownloadComplete(responseReceived);
                });
    }

    /**
     * Runs for each value the download-complete LiveData emits, true or false. It loads the
     * current language, creates the database helper, sets "updatetosha", starts nextIntent and
     * finishes the splash; these steps match the false branch of onContentFileStatusChanged.
     */
    private void onContentFileDownloadComplete(Boolean responseReceived) {
        AppLogger.info("SPANISH : isContentFileAPIDownloadComplete");


        localizationHelper.loadResourceOnLocale(SplashActivityForUniversalLinking.this,
                NetworkConfig.getLOCAL_LANGUAGE_CODE());
       LocalizedResources.getInstance().setLanguageSet(NetworkConfig.getLOCAL_LANGUAGE_CODE());

        DatabaseHelper.getInstance(getApplicationContext());
        prefs.putBoolean("updatetosha", true, false);
        startActivity(nextIntent);
        overridePendingTransition(R.anim.signin_screen_fadein, R.anim.splash_screen_fadeout);
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The locale table is rebuilt only when the locale has changed since it was last built.
        if(Utils.isLocaleChanged())
        {
            localeParams = Utils.initializeLocale(appContext);
        }
        if (AppConfig2.viewSecureFlag) getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        prefs = PreferenceStore.getInstance(SplashActivityForUniversalLinking.this,"authcodePref");
        // The backup-and-restore of the store's listed keys runs on each resume until some path
        // sets "updatetosha" to true.
        if(!prefs.getBoolean("updatetosha", false))
        {
            restoreAuthCodePrefs();
        }
        // Saves the system notification setting as "on" or "off" in the store on every resume.
        NotificationHelper notificationsHelper = new NotificationHelper(appContext);
        if (notificationsHelper.isNotificationEnabled()) {
            AppLogger.info( "Sam : Splash - on");
            prefs.putString("isGlobalNotificationonoroff", "on", true);
        } else {
            AppLogger.info( "Sam : Splash - off");
            prefs.putString("isGlobalNotificationonoroff", "off", true);
        }
        // Setup and link parsing run off the main thread, and each resume starts a new thread.
        // handleUniversalLink is called last, so the link fields set here are in place before its
        // runnable runs.
        Thread thread = new Thread(() -> {
            app = (KPApplication) getApplication();
            sessionController = FrontController.getInstance();
            prefs = PreferenceStore.getInstance(SplashActivityForUniversalLinking.this,"authcodePref");
            RunTimeData.getInstance().setAppVersion(Utils.getAppVersion(SplashActivityForUniversalLinking.this));
            FrontController.initializeLoggersInSignOnLib();
            FrontController.initilizeCertificateKeys(SplashActivityForUniversalLinking.this);
            // The visible flag set here and cleared in onPause is what the fade-out end checks
            // before it sends the follow-up requests.
            RunTimeData.getInstance().setAppVisibleFlg(true);
            //To store selected environment to RuntimeData
            storeEnvironment();

            try {
                // launchIntent is the intent saved in onCreate; onNewIntent does not replace it,
                // so every resume parses the original launch link.
                String action = launchIntent.getAction();
                if (action != null && Intent.ACTION_VIEW.equalsIgnoreCase(action)) {
                    universalLinkUri = launchIntent.getData();

                    if (universalLinkUri != null) {
                        String signOnParam = universalLinkUri.getQueryParameter("signon");
                        String guestParam = universalLinkUri.getQueryParameter("guest");
                        // Boolean.parseBoolean returns true only for "true" in any letter case, so
                        // "signon=yes" or "signon=1" sets false. A missing or empty value leaves
                        // the field as it was.
                        if (signOnParam != null && signOnParam.length() > 0) {
                            isSignOnRequested = Boolean.parseBoolean(signOnParam);
                        }
                        // The meeting values are read only when guest is non-empty; any of them
                        // can still be null if it is absent from the query.
                        if (guestParam != null && guestParam.length() > 0) {
                            isGuest = Boolean.parseBoolean(guestParam);
                            meetingId = universalLinkUri.getQueryParameter("meetingId");
                            memberName = universalLinkUri.getQueryParameter("memberName");
                            roomKey = universalLinkUri.getQueryParameter("roomKey");
                        }
                    }
                } else {
                    // Any launch whose action is not a view action counts as a sign-on request;
                    // since universalLinkUri then stays null, the runnable still takes the regular
                    // sign-on path.
                    isSignOnRequested = true;
                }
            } catch (Exception e) {
                // A Toast has to be shown on the main thread, so it is posted with runOnUiThread
                // from this worker thread.
                runOnUiThread(() -> Toast.makeText(SplashActivityForUniversalLinking.this, "Please use a vaild link to start the application", Toast.LENGTH_LONG).show());
                AppLogger.exception(e.getMessage());
            }
            // Notifications are reset before the link is routed.
            clearNotifications();
            handleUniversalLink();
        });
        thread.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared here so a fade-out that ends while the screen is hidden defers the follow-up
        // requests rather than starting them.
        RunTimeData.getInstance().setAppVisibleFlg(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reports activity start and stop to the analytics library, so each visible span of the
        // splash is counted.
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // The new intent is not stored with setIntent, so getIntent() and launchIntent keep
        // returning the first launch intent.
        super.onNewIntent(intent);
    }

    private void requestAppProfile() {
        //Calling to initialize environment Endpoint
        EnvironmentPrefs.initCurrentSelectedEnvironmentEndpoint(SplashActivityForUniversalLinking.this);
        // RunTimeData.isAppProfileStarted is set before the call, so once it is set this method
        // sends no further request. A request also requires either a last download more than 15
        // minutes old or a null or empty common config list.
        if (Utils.isNetworkAvailable(getApplicationContext()) && !RunTimeData.getInstance()
                .isAppProfileStarted) {

            if (Utils.isAppProfileDownloadTimeMoreThan15Min(SplashActivityForUniversalLinking.this)
                    || ConfigRuntime.getCommonConfigUrlListParams() == null ||
                    ConfigRuntime.getCommonConfigUrlListParams().size() == 0) {

                RunTimeData.getInstance().setAppProfileStarted(true);

                viewModel.callAppProfileApi(this, AppConfig2.APP_PROFILE_URL, HeaderUtils.getContentBaseHeaders());
            }
        }
    }

    /**
     * The Boolean is unboxed, so a null value would throw NullPointerException. True downloads the
     * content file from the runtime state's content URL, and its completion reaches
     * onContentFileDownloadComplete through the observer registered in
     * continueCallingRequiredAPICalls. False runs the same closing steps right away and opens
     * nextIntent.
     */
    public final void onContentFileStatusChanged(Boolean responseReceived) {
        if (responseReceived) {
            viewModel.downloadContentManagementFile(this, RunTimeData.getInstance().getContentUrl(),
                    Utils.getContentBaseParams(), null);
        } else {
            AppLogger.info("SPANISH : continueCallingRequiredAPICalls - Move to landing page");
            localizationHelper.loadResourceOnLocale(SplashActivityForUniversalLinking.this,
                    NetworkConfig.getLOCAL_LANGUAGE_CODE());
            LocalizedResources.getInstance().setLanguageSet(NetworkConfig.getLOCAL_LANGUAGE_CODE());
            DatabaseHelper.getInstance(getApplicationContext());
            prefs.putBoolean("updatetosha", true, false);
            startActivity(nextIntent);
            overridePendingTransition(R.anim.signin_screen_fadein, R.anim.splash_screen_fadeout);
            finish();
        }
    }

    private void clearNotifications() {
        // Resets notifications through Utils with this activity as context.
        Utils.resetNotifications(SplashActivityForUniversalLinking.this);
    }

    public void storeEnvironment() {
        // A missing environment selection defaults to "pr", and the result goes into the session
        // library's AppConfig.
        String SELECTED_ENVIRONMENT = EnvironmentPrefs.getSelectedEnvironment(SplashActivityForUniversalLinking.this);
        SELECTED_ENVIRONMENT = SELECTED_ENVIRONMENT == null ? "pr" : SELECTED_ENVIRONMENT;
        AppConfig.getInstance().setEnvironment(SELECTED_ENVIRONMENT);

    }

    private void restoreAuthCodePrefs()
    {
        // Backs up the keys listed in R.array.sharedPrefKeys; readSharedPrefKeys clears the store,
        // and the saved values are then written back through applyNewKey on a fresh store
        // instance. Example: keys "a" and "b" with only "a" set give a map holding just "a".
        String[] defSharedPrefKeys = getResources().getStringArray(R.array.sharedPrefKeys);
        Map<String,String> prefValueMap =readSharedPrefKeys(defSharedPrefKeys);
        // Resetting the manager before getInstance makes this lookup return a new store instance,
        // not the one cached before the clear.
        PreferenceStore.resetSharedPrefManager();
        PreferenceStore prefs =PreferenceStore.getInstance(this,"authcodePref");
        // An empty map writes nothing back, so the store stays cleared.
        if(prefValueMap!=null && prefValueMap.size() > 0) {
            prefs.applyNewKey(this, prefValueMap, prefs);
        }
    }

    private Map<String,String> readSharedPrefKeys(String[] defSharedPrefKeys)
    {
        // Resets the shared manager first so the keys are read from a fresh store instance.
        PreferenceStore.resetSharedPrefManager();
        PreferenceStore  prefs =PreferenceStore.getInstance(this,"authcodePref");
        Map<String, String> tempDataMap = new HashMap<>();
        // Each listed key with a non-empty value goes into the map; null and empty values are
        // dropped. Only key names are logged, never their values.
        for (String key : defSharedPrefKeys) {
            String value = prefs.getString(key,null);
            AppLogger.info("SplashActivity SHA KEY "+key);
            if ( value != null && value.length() > 0) {
                tempDataMap.put(key,value);
            }
        }
        // Clears the whole store, not just the listed keys, so the returned map holds the only
        // copy of those values until restoreAuthCodePrefs writes them back.
        prefs.clearPreferences();
        return tempDataMap;
    }

    /**
     * A stored "Screenshots" value of true means screenshots are allowed, and viewSecureFlag is
     * its inverse: stored true gives a flag of false, stored false gives true. With no stored key
     * the flag is set to true and false is stored, so screenshots are blocked by default.
     */
    private void setupScreenshotPolicy(){

        if(prefs.containsKey("Screenshots")){
            AppLogger.info("Screenshot - key SCREENSHOTS_ENABLED found");
            AppConfig2.viewSecureFlag =!prefs.getBoolean("Screenshots",true);
        }else{
            AppLogger.info("Screenshot - key SCREENSHOTS_ENABLED not found, possibly fresh install or data cleared");
            AppConfig2.viewSecureFlag =true;
            prefs.putBoolean("Screenshots", false,false);
        }

        AppLogger.info("Screenshot - VIEW_SECURE_FLAG " + AppConfig2.viewSecureFlag);
        AppLogger.info("Screenshot - SCREENSHOTS_ENABLED " + prefs.getBoolean("Screenshots", true));
    }

    /**
     * Stores the long URL for the given path pattern, or the full link when no pattern matches.
     */
    private void storeUniversalLink(String pathPattern) {
        // Example: a last segment equal to some constant's pattern value stores that constant's
        // long URL; a segment that matches no constant stores the full link. An empty segment
        // stores nothing, so the key removed in onCreate stays absent. The map is rebuilt on every
        // call, and toMap throws on duplicate pattern values or a null long URL.
        if (!Utils.isEmpty(pathPattern)) {
            Map<String, String> universalLinks = Arrays.stream(UniversalLinks.values())
                    .collect(Collectors.toMap(link -> getPathPatternForLink(link), link -> getLongUrlForLink(link)));
            String longUrl = universalLinks.get(pathPattern);
            if (!Utils.isEmpty(longUrl)) {
                prefs.putString("universal_link", longUrl, true);
            } else {
                prefs.putString("universal_link", universalLinkUri.toString(), true);
            }
        }
    }

    /**
     * Return path pattern value from UniversalLinks enum {@link UniversalLinks#getPathPatternValue()}
     */
    public static String getPathPatternForLink(UniversalLinks universalLink) {
        return universalLink.getPathPatternValue();
    }

    /**
     * Return path long URL value from UniversalLinks enum {@link UniversalLinks#getPathLongUrl()}
     */
    private static String getLongUrlForLink(UniversalLinks universalLink) {
        return universalLink.getPathLongUrl();
    }

    // Logs the splash launch analytics event for the given launch type.
    private void trackSplashEventByType(int eventType, String data) {
            // Types 1, 2, 3 and 6 log nothing. Type 4 logs a page view and the push-notification
            // launch. Type 5 only fills a Bundle. Any other type, including the 0 used for direct
            // launches, logs the same page view as type 4 without the push-notification tracking.
            switch (eventType) {
                case 1:
                case 2:
                case 3:
                case 6:
                    break;
                case 4:
                    // launched from a push notification
                    fireBaseServices.AnalyticsTracker.Companion.getInstance().logCJAEvent(this, "page_view",
                            Utils.getLanguageCDGA4(), data, "SplashActivity", "Splash",
                            "Signed Out", "", "Splash",
                            "SSO", "Splash", "");
                    // The push-notification launch is tracked with the tab name passed in as data.
                    Utils.gaAppLaunchTrackingFromPushNotification(data, appContext);
                    break;
                case 5:
                    // MDO web parameters, split when too long
                    Bundle presentationParams = new Bundle();
                    // A value longer than 99 characters is split by Utils.splitParamValue. The
                    // first piece goes under "MDO_web" and piece i under "MDO_web" followed by i,
                    // so three pieces give MDO_web, MDO_web1 and MDO_web2. A null data value
                    // throws here on length().
                    if (data.length() > 99) {
                        List<String> dataList = Utils.splitParamValue(data);
                        presentationParams.putString("MDO_web", dataList.get(0));
                        for (int i = 1; i < dataList.size(); i++) {
                            int j = i;
                            presentationParams.putString("MDO_web" + j, dataList.get(i));
                        }
                    } else {
                        presentationParams.putString("MDO_web", data);
                    }
                    break;
                default:
                    fireBaseServices.AnalyticsTracker.Companion.getInstance().logCJAEvent(this, "page_view",
                            Utils.getLanguageCDGA4(), data, "SplashActivity", "Splash",
                            "Signed Out", "", "Splash",
                            "SSO", "Splash", "");
                    break;
            }
    }
}
