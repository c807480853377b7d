/*
 * Holds the app's shared run-time state in one object. A single RunTimeData instance is created in
 * the static field and reached through getInstance(). Screens and services read and write its
 * public flags, cached server responses, UI references and lists to pass state to each other. Most
 * members are plain getters and setters over fields declared here or inherited from AppState, so a
 * value one caller sets stays visible to every other caller until it is overwritten. A few methods
 * do more: they merge search filters, record download results and fold them into one success
 * answer, collect the landing endpoints that failed, reset the per-session card tracking flags,
 * and lower the stored count of successful sign-ins the first time a session records an error.
 */
package org.kp.tpmg.preventivecare.alpha;

import org.kp.tpmg.preventivecare.alpha.view.aem.AEMWebPageFragment;
import androidx.fragment.app.FragmentManager;
import app.appointment.state.AppState;
import app.data.facade.DataServiceFacade;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.kp.tpmg.preventivecare.alpha.caremanagement.watingroom.model.CovidActionLastUsedIndexWrapperObject;
import org.kp.tpmg.preventivecare.alpha.caremanagement.watingroom.model.TicketResponseObj;
import org.kp.tpmg.preventivecare.alpha.caremanagement.watingroom.model.TicketValidResponseObj;
import org.kp.tpmg.preventivecare.alpha.caremanagement.watingroom.model.WaitingQueueResponseObj;
import org.kp.tpmg.preventivecare.alpha.controller.FrontController;
import org.kp.tpmg.preventivecare.alpha.landingpage.LandingPageActivity;
import org.kp.tpmg.preventivecare.alpha.messages.view.MessageHolder;
import org.kp.tpmg.preventivecare.alpha.model.AppointmentDetailsInfo;
import org.kp.tpmg.preventivecare.alpha.model.ApptSpecialityReferralScheduleData;
import org.kp.tpmg.preventivecare.alpha.model.json.EntitlementJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.FavFacJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.MbrFacJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.MbrInfoJsonResp;
import org.kp.tpmg.preventivecare.alpha.model.json.MbrPrefsJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.MemeberPhpItems;
import org.kp.tpmg.preventivecare.alpha.model.json.MessageCountJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.MessageInboxListJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.MessageRecipientListJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.MessageSentJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.PackageListSurgeryPackage;
import org.kp.tpmg.preventivecare.alpha.model.json.ReferralStateHolder;
import org.kp.tpmg.preventivecare.alpha.model.json.TipsJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.cancercaresummary.CancerCareSummaryContent;
import org.kp.tpmg.preventivecare.alpha.model.json.diabeticcare.ManagingDiabetesSteps;
import org.kp.tpmg.preventivecare.alpha.solicitappreview.model.InAppRatingMemberEligibilityResponse;
import org.kp.tpmg.preventivecare.alpha.utilities.Utils;
import org.kp.tpmg.preventivecare.alpha.utilities.PreferenceStore;
import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger;
import org.kp.tpmg.preventivecare.alpha.view.pregnancy.models.PregnancyWeightGainResponse;
import app.appointment.booking.ui.EmailInboxFragment;
import org.kp.tpmg.ttg.eydIntercept.model.SectionsItem;
import org.kp.tpmg.ttg.getcare.models.json.GetCareNewRootjson;
import org.kp.tpmg.ttg.p2c.constants.AppointmentSchedulingSource;
import org.kp.tpmg.ttg.p2c.models.AppointmentListWrapperClass;
import org.kp.tpmg.ttgmobilelib.model.TTGUserResponse;

/**
 * This class is used to setup all runtime values among classes
 */
public class RunTimeData extends AppState {
    /**
     * Created when the class loads. The private constructor keeps other classes from making more,
     * so callers that read this field and callers of getInstance() share the same object and the
     * same state.
     */
    public static final RunTimeData instance = new RunTimeData();

    public boolean ifydCalled;
    public boolean comingFromCovidVaccineOptions;
    public boolean fromSignIn;
    public boolean dmcLaunchedFromSetting;
    public boolean appStartedTimer;
    public boolean signedInUsingFingerPrint;
    public boolean timeoutCalled;
    /**
     * Written by setUserResponse; there is no getter here, so readers use this public field.
     */
    public TTGUserResponse userResponse;
    /**
     * Written by setApptListType and read straight from the field. It starts at 0, while
     * defaultApptListType below starts at 1.
     */
    public int apptListType;
    /**
     * Holds the activity passed to setLandingPageAppInstance. Nothing in this class clears it, so
     * the reference lasts until a caller replaces it or sets it to null.
     */
    public LandingPageActivity landingPageAppInstance;
    /**
     * Read through getFirstPCPAvailableDate, which returns an empty string while this is null.
     */
    public String firstPCPAvailableDate;
    /**
     * Read through getFirstPCPName, which returns an empty string while this is null.
     */
    public String firstPCPName;
    // for active tab tagging for omniture
    public MessageHolder messageHolder;
    /**
     * One of the RecipientListFailCases values declared at the end of this class, or null before
     * setFailCase is first called.
     */
    public RecipientListFailCases failCase;
    /**
     * Kept apart from tempLastUpdateTime; each has its own getter and setter, and writing one
     * leaves the other unchanged.
     */
    public String tempLastUpdateTimeForSpanish;
    public boolean comingFromWaitingRoom;
    public boolean fineLocationPermissionGranted;
    public boolean reading;
    /**
     * Written by setmManagingDiabeticCare and read by getmManagingDiabeticCare, as well as
     * directly through this public field.
     */
    public ManagingDiabetesSteps managingDiabeticCare;
    /** The controller the sign-in help screen works with while its dialog is open. */
    public FrontController controller;
    public boolean sendQuestionToolTipVisible;
    public String accessTokenFromAuthMember;
    /**
     * Stays 0.0 until setFontConfiguration stores a value.
     */
    public float fontConfiguration;
    public CancerCareSummaryContent cancerCareSummaryContent;
    //For time stamp when the timeout alert is displayed
    public long timeoutAlertDisplayedTimeStamp;
    /**
     * Set by setDrawerLayout and returned by getDrawerLayout. The singleton holds the view until a
     * caller replaces it.
     */
    public DrawerLayout drawerLayout;
    public boolean notificationPromptDisplayed;
    public Fragment selectedFragment;
    public CharSequence pendingMessage;
    /** The number a call dialog is to dial once the call permission is granted (cleared when it was held). */
    public CharSequence phoneNumberToCall;
    public String supportNumber;
    /** The landing screen was left for the MyChart screen, which goes back to it. */
    public boolean fromEpicLanding;
    public boolean emailLocked;
    public boolean surgeriesHeaderTapped;
    /** The app was opened through a universal link (read while signed out). */
    public boolean R2;
    /** The due-appointment reminder may show again (reset on sign-out). */
    public boolean dueApptReminderFlag;
    /** A booking flow of the personal health plan is under way. */
    public boolean phpFlowFlag;
    public boolean signedInFlag;
    // The landing page's download and refresh state
    public boolean appointmentDownloadPending;
    /**
     * Each of the landing flags from here to landingPageActive starts false, because no
     * initializer is given.
     */
    public boolean personalDoctorDownloadPending;
    public boolean showPhpFromCache;
    public boolean reloadPhpData;
    public boolean homeDataRequested;
    public boolean apptListDownloadNeeded;
    public boolean landingPageCreated;
    public boolean appointmentRefreshRequested;
    /**
     * Also read and written through isOnline and setOnline at the end of the class.
     */
    public boolean online;
    /**
     * Also read and written through isLandingPageVisible and setLandingPageVisible.
     */
    public boolean landingPageVisible;
    /**
     * Also read and written through isLandingPageActive and setLandingPageActive.
     */
    public boolean landingPageActive;
    /** A download of the landing page failed in part but the member may go on (no login error). */
    public boolean aEnabledForECOmponent;
    /** What a call waiting for the call permission is to dial. */
    public Object pendingCallData;
    /**
     * The landing page's appointments fragment waiting for a permission it asked for: the fragment
     * that the permission result goes to, which the landing page reads as currentFragment.
     */
    public Fragment getPermissionWebViewFragment() {
        // Delegates to the inherited currentFragment, so this pair and any code that uses
        // currentFragment directly see the same fragment.
        return currentFragment;
    }

    public void setPermissionWebViewFragment(Fragment fragment) {
        // Overwrites currentFragment, which drops whatever fragment was waiting before. Passing
        // null clears the reference.
        currentFragment = fragment;
    }
    /** What to do once a requested permission is answered. */
    public Runnable pendingPermissionAction;
    /**
     * Separate from cmgFromMedicalEmergency, which has its own getter and setter; setting one does
     * not change the other.
     */
    public boolean isFromMedicalEmergency;
    /** The member signed in through a universal link (isUniversalLinkSignIn() reads the same flag). */
    public boolean universalLinkSignIn;
    public boolean isUniversalLinkType;
    public boolean IsClearUserSession;
    public boolean S2;
    public boolean isUserLoggedIn;
    /**
     * A long that stays 0 until a caller stores a time in it.
     */
    public long lastCheckTimeStamp;
    public boolean pullToRefreshFlag;
    public boolean trackUpcomingApptsCard;
    public boolean exitToMobileNativeDone;
    /** The landing page's downloads finished with some of them failed. */
    public boolean partialDownloadSuccess;
    public boolean isSearchFilterApplied;
    public boolean isSearchFilterSaved;
    /** The fragment manager of the AEM web page screen while it is open. */
    public FragmentManager fManager;
    /** The AEM web page waiting for the camera and storage permissions. */
    public AEMWebPageFragment aemWebPageFragment;
    public boolean sessionFlag;
    public boolean fromMenuOption;
    /**
     * Also read and written through getPositionToNavigate and setPositionToNavigate.
     */
    public int positionToNavigate;
    //indicate that application has rich signed in state.
    public boolean richSignedInState;
    public boolean gaPrimeAppLaunchEventEnabled;
    /**
     * Set by setWebViewInstance and returned by getWebViewInstance. The singleton keeps the view
     * until it is replaced.
     */
    public WebView webViewInstance;
    //To check appointment detail is called from My Item page or not
    // For handling the Tips List for the refresh tips button
    public boolean comingFromConfirmScreen;
    public boolean hasMoreMessages;
    public boolean showDose1Alert;
    public boolean email204NoContent;
    /**
     * Public reference with no accessor in this class; callers assign and read it directly.
     */
    public EmailInboxFragment emailDoctorFragment;
    //for storing internt broadcast for future reference
    public boolean displayNoFavFacilityCard;
    public InAppRatingMemberEligibilityResponse inAppRatingMemberEligibilityResponse;
    public boolean lastPageBackPress;
    public boolean biometricSettingsHidden;
    public List<String> listOfSupportedLanguage;
    /**
     * Written by setNotificationPayload. There is no getter, so the message is read from this
     * field.
     */
    public RemoteMessage notificationPayload;
    /**
     * Separate from the downloadFavFacility field that setmDownloadFavFacitlity writes; setting
     * that one leaves this flag unchanged.
     */
    public boolean downloadFavFacilityPending;
    public String eventLabel;
    /**
     * Also read and written through getContentUrl and setContentUrl.
     */
    public String contentUrl;
    /** Set when the link the app was opened with is a web (http or https) address. */
    public boolean networkUrlValid;
    //For handling progress dialog
    public boolean ifydDataLoaded;
    public boolean tipsLoaded;
    public WaitingQueueResponseObj waitingQueueResponseObj;
    public PregnancyWeightGainResponse pregnancyWeightGainResponse;
    //To check if app is in background or foreground.
    public List<SectionsItem> listOfEydIntercepts;
    /**
     * Written by setValidTicketResponse; there is no getter, so readers use the field.
     */
    public TicketValidResponseObj validTicketResponse;
    public boolean fromSignOn;
    public boolean fromHealthLibraryFragment;
    /**
     * Also read and written through getTicketResponseObj and setTicketResponseObj.
     */
    public TicketResponseObj ticketResponseObj;
    // when app returned from foreground or from splash screen, we need to find out
    // whether to make a request to appointment list
    public boolean redirectToApptList;
    public String appReviewParameterName;
    public CovidActionLastUsedIndexWrapperObject covidActionLastUsedIndexWrapperObject;
    /**
     * Written by setNeedSpecialCameraOpFlg and read straight from the field.
     */
    public boolean needSpecialCameraOp;
    public boolean ifydActive;
    /**
     * Starts null. clearMemberMrns empties the list and sets it back to null, so readers must
     * check for null.
     */
    public ArrayList<String> memberMrns;
    /**
     * Also read and written through isTokenRefreshRequired and setTokenRefreshRequired.
     */
    public boolean tokenRefreshRequired;
    public boolean mrActive;
    /**
     * Also read and written through isDestroyed and setDestroyed.
     */
    public boolean destroyed;
    //For isDownloaded fav facilities or not
    public boolean careManagementAPIFailedStatus = false;
    /**
     * Starts at 1 and no method here changes it, unlike apptListType, which setApptListType
     * overwrites.
     */
    public int defaultApptListType = 1;
    /**
     * This list and the seven below are created empty with the instance. Nothing in this class
     * clears or replaces them, so their contents last as long as the process.
     */
    public List<TipsJsonObj> tipsListItems = new ArrayList<TipsJsonObj>();
    public List<FavFacJsonObj> favFacList = new ArrayList<FavFacJsonObj>();
    public List<MemeberPhpItems> memberPhpItems = new ArrayList<MemeberPhpItems>();
    public List<MbrPrefsJsonObj> mbrPrefsList = new ArrayList<MbrPrefsJsonObj>();
    public List<MessageRecipientListJsonObj> messageRecipientList = new ArrayList<MessageRecipientListJsonObj>();
    public List<EntitlementJsonObj> entitlementList = new ArrayList<EntitlementJsonObj>();
    public List<MessageCountJsonObj> messageCountList = new ArrayList<MessageCountJsonObj>();
    public List<MbrInfoJsonResp> mbrInfoList = new ArrayList<MbrInfoJsonResp>();
    /**
     * A LinkedHashSet: adding an id that is already present is ignored, and iteration follows the
     * order in which ids were first added.
     */
    public Set<String> selectedNotificationIds = new LinkedHashSet<String>();
    /**
     * A HashMap: one value per key, a later put replaces the earlier one, and iteration order is
     * not defined.
     */
    public Map<String, String> memberDetailsMap = new HashMap<String, String>();
    /**
     * Starts true and has no accessor here; callers clear it directly.
     */
    public boolean firstLaunch = true;
    //used to determine from where appointment detail is launched
    public boolean fromKPPageForEmail = false;
    public boolean msgSendingProgress = false;
    public String selectedReminderTitle = "";
    public boolean refreshCareManagementCards = false;
    public String spinnerMrn = null;
    /**
     * A Boolean wrapper, so setComingFromBanner(null) is accepted. Unboxing a null read in a
     * condition then throws NullPointerException.
     */
    public Boolean comingFromBanner = false;
    public String settingSpinnerMrn = null;
    public String settingSpinnerGuid = null;
    public String settingSpinnerRelid = null;
    /**
     * Starts true. resetSearchFilterDays sets it back to true, and setSearchOptionsAllDay can turn
     * it off.
     */
    public boolean searchOptionsAllDay = true;
    /**
     * Filled only under the keys "HOUR" and "MIN" by setSearchOptionsStartTime; until then it is
     * empty.
     */
    public Map<String, Integer> searchOptionsStartTime = new HashMap<String, Integer>();
    /**
     * Filled only under the keys "HOUR" and "MIN" by setSearchOptionsEndTime; until then it is
     * empty.
     */
    public Map<String, Integer> searchOptionsEndTime = new HashMap<String, Integer>();
    //to track a fail status across downloads
    public boolean partialDownloadFailure = false;
    /**
     * Starts true, so isShowBiometricDialog returns true until setShowBiometricDialog(false) runs.
     */
    public boolean showBiometricDialog = true;
    public boolean comingFromVVTempAccess = false;
    public boolean comingFromSigningHelp = false;
    public boolean pingAccessTokenExpired = false;
    /**
     * Guards setErrorInCurrentSession, so the sign-in count drops at most once until
     * resetErrorInCurrentSession clears this flag.
     */
    public boolean errorInCurrentSession = false;
    /**
     * In-memory count. setErrorInCurrentSession lowers it and also saves the result to
     * preferences, while setNoOfSuccessfulSignIns only changes memory.
     */
    public int noOfSuccessfulSignIns = 0;
    /**
     * The fourteen card flags from here to diabeticCardTracked are all cleared together by
     * resetCardDisplayTrackingPerSession. healthReminderCardTracked and messageCardTracked have
     * neither a getter nor a setter here.
     */
    public boolean announcementCardTracked = false;
    public boolean toDoCovidCardTracked = false;
    public boolean healthReminderCardTracked = false;
    public boolean messageCardTracked = false;
    public boolean upcomingApptsCardTracked = false;
    public boolean toDoIFYDWithApptCardTracked = false;
    public boolean toDoIFYDWithOutApptCardTracked = false;
    public boolean toDoQuestionnaireCardTracked = false;
    public boolean toDoReferralCardTracked = false;
    public boolean toDoPregnancyCardTracked = false;
    public boolean toDoNewBabyCardTracked = false;
    public boolean toDoSurgeryCardTracked = false;
    public boolean cancerCareCardTracked = false;
    /**
     * Starts Unknown. The getter also returns Unknown if the field is ever null.
     */
    public AppointmentSchedulingSource appointmentSchedulingSource = AppointmentSchedulingSource.Unknown;
    public boolean diabeticCardTracked = false;
    public boolean appointmentCloseButtonClicked = false;
    public boolean fromLandingPageMenu = false;
    public boolean fromKPUserMainActivityMenu = false;
    public boolean landingPageFadeClick = false;
    public boolean landingPageFadeDone = false;
    public boolean customTrackingBug = false;
    public boolean fromFirstTimeSignIn = false;
    public boolean languageChanged = false;
    public boolean notificationPreferenceFailed = false;
    public boolean outOfMemoryException = false;
    public boolean refreshButtonInApptListClicked = false;
    public boolean showMyChartExternalModal = true;
    /**
     * Starts as an empty string. setRelationShipId passes each new value through
     * Utils.handleStrNull before storing it.
     */
    public String relationShipId = "";
    public boolean emailLaunchFromHomePage = false;
    public boolean changedLanguage = false;
    public boolean fromTempVVWeb = false;
    public boolean fromApptListWeb = false;
    public boolean appointmentApiFailed = false;
    public String oldFacilitySelected = "";
    /**
     * Stays 0 until setBannerCurrentTimeStamp stores a time.
     */
    public long bannerCurrentTimeStamp = 0L;
    public boolean appConfigProfileParsed = false;
    /**
     * Starts true and is changed only through setYouAreInDialogShown or a direct write.
     */
    public boolean youAreInDialogShown = true;
    public boolean slotCalledDirectly = false;
    //Keeps track of whether booking flow close button is clicked
    public boolean bookingCloseButtonClicked = false;
    public boolean comingFromTransparentActivity = false;
    public boolean vaccineBookingApiCalledFlag = false;
    //List of appointments that are rescheduled or deleted recently.
    public List<AppointmentListWrapperClass> deletedAndRescheduledAppointments = new ArrayList<>();
    /**
     * Each call to setLandingApiFailureEndPoints appends its text here.
     * clearLandingApiFailureEndpoints replaces the buffer with a new one rather than emptying it.
     */
    public StringBuffer landingApiFailureEndPoints = new StringBuffer();
    /**
     * Public HashMap with no accessor here; callers put and read filter entries directly.
     */
    public HashMap<String, String> facilityFilterMap = new HashMap<String, String>();
    //Stores the first available date which will be used as the default date in slot picker
    public String firstTimeSlotSearchDate = null;
    /**
     * Read and written through isShowOtherDoctorToggleIsOnOrOFF and
     * setShowOtherDoctorToggleIsOnOrOFF; it is independent of the visibility flag below.
     */
    public boolean showOtherDoctorToggleIsOnOrOFF = false;
    public boolean showOtherDoctorToggleIsVisible = false;
    public boolean splashActivityInitialized = false;
    public boolean apptDetailsCalledFromLandingPage = false;
    public boolean comingToComposeScreenFromCancerCare = false;
    /**
     * This map and the three below are created empty, and nothing in this class clears them. A
     * setter put with an existing key replaces that key's value.
     */
    public HashMap<String, String> mutableMapForSurgery = new HashMap<>();
    public HashMap<String, String> mutableMapForDiabetes = new HashMap<>();
    public HashMap<String, String> mutableMapForCancerCare = new HashMap<>();
    public HashMap<String, String> mutableMapForPregnancy = new HashMap<>();
    /**
     * A Boolean wrapper that shouldSaveDraftEmail returns as is, so a null stored through
     * setSaveDraftEmail reaches callers unchanged.
     */
    public Boolean saveDraftEmail = false;
    public Boolean fromDraftComposeScreen = false;
    public boolean comingToComposeScreenFromDiabetesCare = false;
    public boolean updateInterrupts = false;
    public boolean fromEYDModel = false;
    public boolean fromAppointmentListingHealthClass = false;
    public boolean navigatingToAndFromEAlertDetailScreen = false;
    /**
     * Filled one key at a time by setmMutableMapForMembers and returned live by
     * getmMutableMapForMembers.
     */
    public HashMap<String, String> mutableMapForMembers = new HashMap<String, String>();
    /**
     * A Boolean wrapper; getTodoSectionIsExpanded returns whatever setTodoSectionIsExpanded
     * stored, including null.
     */
    public Boolean todoSectionIsExpanded = false;
    public boolean appUpgradeAvailable = false;
    public boolean fromKanaMessageCard = false;
    /**
     * An int that starts at 0 and is read and written through getPermissionDialog and
     * setPermissionDialog.
     */
    public int permissionDialog = 0;
    public boolean alertDialogCloseStateVVTempWebView = false;
    // For CJA login through appointment notifications
    public boolean appointmentNotificationCjaFlag = false;
    public boolean appointmentKillSwitchHandled = false;
    //Keeps track of if we are coming from IFYD screen for MyChart
    public boolean comingFromIfydForMyChart = false;
    public boolean ifydDetailsFragmentOpened = false;
    public boolean notificationPromoScreenOpened = false;
    /**
     * Starts as an empty string and is changed only by setCustomEnvLbl or a direct write.
     */
    public String customEnvLbl = "";

    /**
     * Private, so the static instance stays the only one. It does no work, so every field begins
     * with its declared initial value.
     */
    private RunTimeData() {
    }

    public static RunTimeData getInstance() {
        // Returns the same object as the public instance field on every call.
        return instance;
    }

    /**
     * this boolean flag value is for avoiding new interrupt screen from load more.
     * it can only be updated from internal or external supported language link.
     * @return boolean
     */
    public boolean canUpdateInterrupts() {
        // Reads updateInterrupts, which starts false and is written by setUpdateInterrupts.
        return updateInterrupts;
    }

    public void clearAppointmentSchedulingSource() {
        // Resets the source to Unknown and logs it through AppLogger.error first. After this,
        // getAppointmentSchedulingSource returns Unknown until setAppointmentSchedulingSource
        // stores a new value.
        AppointmentSchedulingSource tempAppointmentSchedulingSource = AppointmentSchedulingSource.Unknown;
        AppLogger.error("clearAppointmentSchedulingSource -> " + tempAppointmentSchedulingSource.getSource());
        this.appointmentSchedulingSource = tempAppointmentSchedulingSource;
    }

    public void clearLandingApiFailureEndpoints() {
        // Swaps in a new empty buffer instead of emptying the old one. A caller still holding the
        // old StringBuffer keeps its text, while getLandingApiFailureEndPoints returns an empty
        // string from now on.
        landingApiFailureEndPoints = new StringBuffer();
    }

    public void clearMemberMrns() {
        // The list is emptied before the field is set to null, so any other code holding the same
        // list also sees it empty. When memberMrns is already null, nothing happens.
        if (memberMrns != null) {
            memberMrns.clear();
            memberMrns = null;
        }
    }

    /**
     * Gets ampm key.
     *
     * @return the ampm key
     */
    public String getAMPMKey() {
        // amPmKey is stored by setSearchFilterDays and set to null by resetSearchFilterDays. This
        // getter turns that null into an empty string, so callers need no null check.
        return amPmKey == null ? "" : amPmKey;
    }

    public String getAccessTokenFromAuthMember() {
        return accessTokenFromAuthMember;
    }

    public PendingIntent getAlarmIntent() {
        // Returns the PendingIntent stored by setAlarmIntent, which is separate from the one for
        // the API manager.
        return alarmIntent;
    }

    public PendingIntent getAlarmIntentForAPIManager() {
        // Returns the PendingIntent stored by setAlarmIntentForAPIManager.
        return alarmIntentForApiManager;
    }

    public boolean getAlertDialogCloseStateVVTempWebView() {
        return alertDialogCloseStateVVTempWebView;
    }

    public String getAppProfileStatus100Message() {
        // Returns the message stored by setAppProfileStatus100Message; it is independent of the
        // isAppProfileStatusCode100 flag.
        return appProfileStatus100Message;
    }

    public String getAppReviewParameterName() {
        return appReviewParameterName;
    }

    public String getAppVersion() {
        // Reads mAppVersion, which setAppVersion writes.
        return mAppVersion;
    }

    public boolean getAppointmentNotificationCJAFlag() {
        return appointmentNotificationCjaFlag;
    }

    public boolean getAppointmentRefreshStatus() {
        // Reads appointmentRefreshStatus, which is written by setAppointmentRefreshStatusFlg.
        return appointmentRefreshStatus;
    }

    /**
     * Return the currently tracked appointment scheduling source.
     * @return The currently tracked appointment scheduling source wrapped in the AppointmentSchedulingSource enum.
     */
    public AppointmentSchedulingSource getAppointmentSchedulingSource() {
        // The field is read twice, once for the log line and once for the return value, and each
        // read swaps a null for Unknown. For example, a null field logs Unknown and returns
        // Unknown. Each call writes one AppLogger.error line.
        AppointmentSchedulingSource tempAppointmentSchedulingSource = this.appointmentSchedulingSource;
        AppLogger.error("getAppointmentSchedulingSource -> " + (tempAppointmentSchedulingSource != null ? tempAppointmentSchedulingSource : AppointmentSchedulingSource.Unknown));
        return this.appointmentSchedulingSource != null ? this.appointmentSchedulingSource : AppointmentSchedulingSource.Unknown;
    }

    public long getBannerCurrentTimeStamp() {
        return bannerCurrentTimeStamp;
    }

    public boolean getBookForSomeoneElse() {
        // Paired with setBookForSomeoneElse.
        return bookForSomeoneElse;
    }

    /**
     * Gets booking flow context id.
     *
     * @return the booking flow context id
     */
    public String getBookingFlowContextID() {
        // Paired with setBookingFlowContextID. The service group id stored by
        // setBookingFlowServiceGroupId has no getter here.
        return bookingFlowContextID;
    }

    public CancerCareSummaryContent getCancerCareSummaryContent() {
        return cancerCareSummaryContent;
    }

    public boolean getCareManagementAPIFailedStatus() {
        return careManagementAPIFailedStatus;
    }

    public Boolean getComingFromBanner() {
        // Returns the Boolean wrapper as stored, so it can be null after
        // setComingFromBanner(null).
        return comingFromBanner;
    }

    /**
     * Flag to check if coming from signing help clicked
     *
     * @return boolean
     */
    public boolean getComingFromSigningHelp() {
        return comingFromSigningHelp;
    }

    public boolean getComingFromVVTempAccess() {
        return comingFromVVTempAccess;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public Context getContext() {
        // Returns the Context last given to setContext. The singleton holds it until it is
        // replaced.
        return context;
    }

    public HashMap<String, String> getCorrelationIdForEYDComposeFailure() {
        // Returns the map object given to setCorrelationIdForEYDComposeFailure, not a copy.
        return correlationIdForEydComposeFailure;
    }

    public CovidActionLastUsedIndexWrapperObject getCovidActionLastUsedIndexWrapperObject() {
        return covidActionLastUsedIndexWrapperObject;
    }

    public String getCpCode() {
        return cpCode;
    }

    public String getCustomEnvLbl() {
        return customEnvLbl;
    }

    public List<AppointmentListWrapperClass> getDeletedAndRescheduledAppointments() {
        // Returns the live list, so changes made through it change the shared state.
        return deletedAndRescheduledAppointments;
    }

    public DrawerLayout getDrawerLayout() {
        return drawerLayout;
    }

    public boolean getECIAppointmentNotification() {
        // Paired with setECIAppointmentNotification.
        return eciAppointmentNotification;
    }

    public int getEnableJavaScript() {
        // An int set by setEnableJavaScript.
        return enableJavaScript;
    }

    public String getEnvSwitchBaseUrl() {
        return envSwitchBaseUrl;
    }

    public boolean getErrorInCurrentSession() {
        // True from the first setErrorInCurrentSession call until resetErrorInCurrentSession runs.
        return errorInCurrentSession;
    }

    public String getEydPreConditionMessage() {
        return eydPreConditionMessage;
    }

    public RecipientListFailCases getFailCase() {
        return failCase;
    }

    public String getFirstPCPAvailableDate() {
        // A null date comes back as an empty string.
        return firstPCPAvailableDate == null ? "" : firstPCPAvailableDate;
    }

    public String getFirstPCPName() {
        // A null name comes back as an empty string.
        return firstPCPName == null ? "" : firstPCPName;
    }

    public String getFirstTimeSlotSearchDate() {
        return firstTimeSlotSearchDate;
    }

    public float getFontConfiguration() {
        return fontConfiguration;
    }

    /**
     * Gets fragment container id.
     *
     * @return the fragment container id
     */
    public int getFragmentContainerId() {
        // Returns the id stored by setFragmentContainerId.
        return fragmentContainerId;
    }

    /**
     * Gets front controller for terminate search.
     *
     * @return the front controller for terminate search
     */
    public DataServiceFacade getFrontControllerForTerminateSearch() {
        // Of the values kept for terminate search, only this controller and the
        // triggerTerminateSearch flag have getters here; the others are only written.
        return frontControllerForTerminateSearch;
    }

    /**
     * Gets get care root json object.
     *
     * @return the get care root json object
     */
    public GetCareNewRootjson getGetCareRootJsonObject() {
        // Returns the object stored by setGetCareRootJsonObject.
        return getCareRootJsonObject;
    }

    public int getHomeButtonPressed() {
        // An int set by setHomeButtonPressed.
        return homeButtonPressed;
    }

    public int getIdOfButtonClicked() {
        // An int set by setIdOfButtonClicked.
        return idOfButtonClicked;
    }

    public boolean getIsIFYDDetailsFragmentOpened() {
        // Reads ifydDetailsFragmentOpened, which setIsIFYDDetailsFragmentOpened writes.
        return ifydDetailsFragmentOpened;
    }

    public String getLandingApiFailureEndPoints() {
        // Returns a String snapshot of the buffer, so later appends do not change a string already
        // returned. For example, after appends of "A" and "B" it returns "AB".
        return landingApiFailureEndPoints.toString();
    }

    public int getLastPosition() {
        // An int set by setLastPosition.
        return lastPosition;
    }

    public List<SectionsItem> getListOfEYDIntercepts() {
        // Returns the list reference stored by setListOfEYDIntercepts, which may be null before
        // the first call.
        return listOfEydIntercepts;
    }

    public List<String> getListOfSupportedLanguage() {
        // Returns the list given to setListOfSupportedLanguage, not a copy.
        return listOfSupportedLanguage;
    }

    public List<MbrFacJsonObj.MemberFac> getMemberCustomFacilitiesList() {
        // No setter for this list exists here; it is only read through this getter.
        return memberCustomFacilitiesList;
    }

    /**
     * Gets member facilities list.
     *
     * @return memberFacilitiesList
     */
    public List<MbrFacJsonObj.MemberFac> getMemberFacilitiesList() {
        // Like the custom list above, this one has a getter but no setter here.
        return memberFacilitiesList;
    }

    public Map<Integer, MessageSentJsonObj> getMessagesNotifications() {
        // Returns the map given to setMessagesNotifications, not a copy.
        return messagesNotifications;
    }

    /**
     * Gets pregnancy information card details for email
     *
     * @return mutableMapForPregnancy
     */
    public HashMap<String, String> getMutableMapForPregnancy() {
        // Returns the live map that setMutableMapForPregnancy fills one key at a time.
        return mutableMapForPregnancy;
    }

    public int getNavFragmentIndex() {
        // An int set by setNavFragmentIndex.
        return navFragmentIndex;
    }

    public long getNewLockTime() {
        // Set by setNewLockTime. Nothing in this class compares it with the old lock time.
        return newLockTime;
    }

    public int getNoOfSuccessfulSignIns() {
        // Reads the in-memory count, which setErrorInCurrentSession may have lowered by one.
        return noOfSuccessfulSignIns;
    }


    public boolean getNotificationPromoScreenOpened() {
        // Reads the same field as isNotificationPromoScreenOpened.
        return notificationPromoScreenOpened;
    }

    public String getOldFacilitySelected() {
        return oldFacilitySelected;
    }

    public long getOldLockTime() {
        // Set by setOldLockTime; it is independent of the new lock time.
        return oldLockTime;
    }

    public Set<String> getPendingEpicMessageSet() {
        // No setter exists here; callers change the returned set itself.
        return pendingEpicMessageSet;
    }

    public int getPermissionDialog() {
        // An int that starts at 0 and is set by setPermissionDialog.
        return permissionDialog;
    }

    public int getPhpBageFromPushCount() {
        // Reads phpBadgeFromPushCount, which setPhpBageFromPushCount writes.
        return phpBadgeFromPushCount;
    }

    public int getPositionToNavigate() {
        // Same value as the public positionToNavigate field.
        return positionToNavigate;
    }

    public PregnancyWeightGainResponse getPregnancyWeightGainResponse() {
        // Returns the response stored by setPregnancyWeightGainResponse.
        return pregnancyWeightGainResponse;
    }

    public int getQuestionnaireSpinnerLastPosition() {
        // An int set by setQuestionnaireSpinnerLastPosition.
        return questionnaireSpinnerLastPosition;
    }

    public List<ReferralStateHolder> getRefApptStateHolderList() {
        // There is no setter here; callers change the returned list itself.
        return refApptStateHolderList;
    }

    public String getRelationShipId() {
        // Returns the value stored after Utils.handleStrNull, starting from an empty string.
        return relationShipId;
    }

    public Map<String, String> getSearchFilterDays() {
        // Holds the entries merged in by setSearchFilterDays; resetSearchFilterDays empties it.
        return searchFilterDays;
    }

    public Map<String, Integer> getSearchFilterMonthYearDate() {
        // Holds the entries merged in by setSearchFilterDateMonthYear; resetSearchFilterDays
        // empties it.
        return searchFilterMonthYearDate;
    }

    /**
     * Get End time values
     */
    public Map<String, Integer> getSearchOptionsEndTime() {
        // Returns the live map. Before the first setSearchOptionsEndTime call it is empty, so
        // get("HOUR") returns null.
        return searchOptionsEndTime;
    }

    /**
     * Get Start time values
     */
    public Map<String, Integer> getSearchOptionsStartTime() {
        // Returns the live map. Before the first setSearchOptionsStartTime call it is empty, so
        // get("MIN") returns null.
        return searchOptionsStartTime;
    }

    /**
     * Gets selected fac from appt slots screen.
     *
     * @return the selected fac from appt slots screen
     */
    public String getSelectedFacFromApptSlotsScreen() {
        // Paired with setSelectedFacFromApptSlotsScreen.
        return selectedFacFromApptSlotsScreen;
    }

    public String getSelectedFacIdStrFromApptSlotsScreen() {
        // Reads selectedFacIdStr, which setSelectedFacIdStrFromApptSlotsScreen writes.
        return selectedFacIdStr;
    }

    public String getSettingSpinnerMrn() {
        // Starts null. The matching guid and relid values have setters but no getters here.
        return settingSpinnerMrn;
    }

    /**
     * Gets Spinner mrn value.
     *
     * @return the spinnerMrn - the spinner mrn value
     */
    public String getSpinnerMrn() {
        // Starts null until setSpinnerMrn runs.
        return spinnerMrn;
    }

    public PackageListSurgeryPackage getSurgeryPackageDataList() {
        // Paired with setSurgeryPackageDataList.
        return surgeryPackageDataList;
    }

    public String getTabName() {
        // Paired with setTabName.
        return tabName;
    }

    public String getTargetMRN() {
        // Separate from targetMrnForTerminateSearch, which setTargetMRNForTerminateSearch writes.
        return targetMRN;
    }

    public String getTempLastUpdateTime() {
        // Paired with setTempLastUpdateTime and independent of the Spanish value.
        return tempLastUpdateTime;
    }

    public String getTempLastUpdateTimeForSpanish() {
        // Paired with setTempLastUpdateTimeForSpanish.
        return tempLastUpdateTimeForSpanish;
    }

    public TicketResponseObj getTicketResponseObj() {
        return ticketResponseObj;
    }

    /**
     * Function to get TimeoutAlertDsiplayedTimeStamp
     */
    public long getTimeoutALertDsiplayedTimeStamp() {
        // Reads the public timeoutAlertDisplayedTimeStamp field, which is 0 until set.
        return timeoutAlertDisplayedTimeStamp;
    }

    public Boolean getTodoSectionIsExpanded() {
        // Returns the Boolean wrapper, which may be null if null was stored.
        return todoSectionIsExpanded;
    }

    public Map<String, Bitmap> getUserImg() {
        // There is no setter here; callers put bitmaps into the returned map.
        return userImg;
    }


    public String getVVMeetingId() {
        // Paired with setVVMeetingId.
        return vvMeetingId;
    }

    public String getVVMemberName() {
        // Reads vvMemName, which setVVMemberName writes.
        return vvMemName;
    }

    public WaitingQueueResponseObj getWaitingQueueResponseObj() {
        // Paired with setWaitingQueueResponseObj.
        return waitingQueueResponseObj;
    }

    public WebView getWebViewInstance() {
        // Same object as the public webViewInstance field.
        return webViewInstance;
    }

    public Activity getmContextForSendMsgFailed() {
        // Returns the Activity stored by setmContextForSendMsgFailed.
        return contextForSendMsgFailed;
    }

    public boolean getmFingerPrintTCInProgress() {
        // Paired with setmFingerPrintTCInProgress.
        return mFingerPrintTCInProgress;
    }

    public ManagingDiabetesSteps getmManagingDiabeticCare() {
        // Same object as the public managingDiabeticCare field.
        return managingDiabeticCare;
    }

    public HashMap<String, String> getmMutableMapForCancerCare() {
        // Returns the live map that setmMutableMapForCancerCare fills.
        return mutableMapForCancerCare;
    }

    public HashMap<String, String> getmMutableMapForDiabetes() {
        // Returns the live map that setmMutableMapForDiabetes fills.
        return mutableMapForDiabetes;
    }

    public HashMap<String, String> getmMutableMapForMembers() {
        // Returns the live map that setmMutableMapForMembers fills.
        return mutableMapForMembers;
    }

    public HashMap<String, String> getmMutableMapForSurgery() {
        // Returns the live map that setmMutableMapForSurgery fills.
        return mutableMapForSurgery;
    }

    public String getmVvRoomkeyStr() {
        // Reads vvRoomKeyStr, which setmVvRoomkeyStr writes.
        return vvRoomKeyStr;
    }

    public boolean isAlertDisplayed() {
        // Reads alertDisplayed, which setAlertDisplayedFlg writes.
        return alertDisplayed;
    }

    public boolean isAllowDeepLinkDataSharing() {
        return allowDeepLinkDataSharing;
    }

    public boolean isAnnouncementCardTracked() {
        // There is no setter for this flag here; resetCardDisplayTrackingPerSession clears it, and
        // other callers write the public field.
        return announcementCardTracked;
    }

    public boolean isAppConfigProfileParsed() {
        return appConfigProfileParsed;
    }

    public boolean isAppPaused() {
        // Reads the same appPaused field as getAppPausedFlg.
        return appPaused;
    }

    public boolean isAppProfileKeyOrValueMissing() {
        // Paired with setAppProfileKeyOrValueMissing.
        return isAppProfileKeyOrValueMissing;
    }

    public boolean isAppProfileStarted() {
        // Paired with setAppProfileStarted.
        return isAppProfileStarted;
    }

    /*
        Variable used to check the App Profile API status code is 100 or not
     */
    public boolean isAppProfileStatusCode100() {
        // Paired with setAppProfileStatusCode100. The matching message comes from
        // getAppProfileStatus100Message.
        return isAppProfileStatusCode100;
    }

    public boolean isAppUpgradeAvailable() {
        // Separate from isAppUpgradeToBeShown, which setAppUpgradeToBeShown writes and which has
        // no getter here.
        return appUpgradeAvailable;
    }

    public boolean isAppVisible() {
        // Reads the same appVisible field as isAppVisibleFlg.
        return appVisible;
    }

    public boolean isAppointmentApiFailed() {
        return appointmentApiFailed;
    }

    public boolean isAppointmentCloseButtonClicked() {
        return appointmentCloseButtonClicked;
    }

    public boolean isApptConfirmed() {
        // Paired with setApptConfirmed.
        return apptConfirmed;
    }

    public boolean isApptDetailsCalledFromLandingPage() {
        return apptDetailsCalledFromLandingPage;
    }

    public boolean isBiometricSettingsHidden() {
        return biometricSettingsHidden;
    }

    public boolean isBookingCloseButtonClicked() {
        return bookingCloseButtonClicked;
    }

    /**
     * checks if am and the pm key both selected
     *
     * @return true if yes else false.
     */
    public boolean isBothAMPMKeySelected() {
        // Set together with the filter days by setSearchFilterDays and cleared by
        // resetSearchFilterDays.
        return bothAmPmKeySelected;
    }

    public boolean isCallingReasonsFirstTime() {
        // Reads callingReasonsFirstTime, which setIsCallingReasonsFirstTime writes.
        return callingReasonsFirstTime;
    }

    public boolean isCancerCareCardTracked() {
        return cancerCareCardTracked;
    }

    public boolean isChangedLanguage() {
        // A different field from languageChanged; setChangedLanguage and setLanguageChanged each
        // change only their own.
        return changedLanguage;
    }

    public boolean isClickFlg() {
        // Paired with setClickFlg.
        return clickFlg;
    }

    public boolean isCmgFromMedicalEmergency() {
        // Separate from the public isFromMedicalEmergency field.
        return cmgFromMedicalEmergency;
    }

    public boolean isComingFromConfirmScreen() {
        return comingFromConfirmScreen;
    }

    public boolean isComingFromCovidVaccineOptions() {
        return comingFromCovidVaccineOptions;
    }

    public boolean isComingFromGetCareEmail() {
        // Reads comingFromGetCareEmail, which setComingFromGetCareEmail writes.
        return comingFromGetCareEmail;
    }

    public boolean isComingFromIFYDForMyChart() {
        return comingFromIfydForMyChart;
    }

    public boolean isComingFromTransparentActivity() {
        return comingFromTransparentActivity;
    }

    public boolean isComingToComposeScreenFromCancerCare() {
        return comingToComposeScreenFromCancerCare;
    }

    public boolean isComingToComposeScreenFromDiabetesCare() {
        return comingToComposeScreenFromDiabetesCare;
    }

    public boolean isCommingFromLandingPage() {
        // Separate from fromLandingPage; the two have different setters.
        return commingFromLandingPage;
    }

    public boolean isContextMenuclosed() {
        // Reads contextMenuclosed, which setContextMenuclosedFlg writes.
        return contextMenuclosed;
    }

    public boolean isDMCLaunchedFromSetting() {
        return dmcLaunchedFromSetting;
    }

    public boolean isDestroyed() {
        // Same value as the public destroyed field.
        return destroyed;
    }

    public boolean isDiabeticCardTracked() {
        return diabeticCardTracked;
    }

    public boolean isDownloadActivityScreenDisplay() {
        // Paired with setDownloadActivityScreenDisplay.
        return downloadActivityScreenDisplay;
    }

    /**
     * Gets download status
     *
     */
    public boolean isDownloadSuccess(){
        // Starts from true, so a null or empty downloadStatusList counts as success. For example,
        // with no downloads recorded the method returns true.
        boolean retVal=true;
        if(downloadStatusList != null){
            // A single false entry decides the result, so the loop stops at the first one. For
            // example, [true, false, true] returns false after checking the second entry.
            for(Boolean b : downloadStatusList){
                // The comparison unboxes each Boolean, so a null entry would throw
                // NullPointerException. setDownloadStatus adds primitive values, which box to
                // non-null entries.
                if(b == false){
                    retVal = false;
                    break;
                }
            }
        }
        return retVal;
    }

    public boolean isEAlertNotification() {
        // Reads eAlertNotification, which setIsEAlertNotification writes.
        return eAlertNotification;
    }

    public boolean isECILaunched() {
        // Paired with setECILaunched.
        return eciLaunched;
    }

    /*
     * Tracks the email load response status for No Content (204)
     */
    public boolean isEmail204NoContent() {
        return email204NoContent;
    }

    public boolean isEmailLaunchFromHomePage() {
        return emailLaunchFromHomePage;
    }

    public boolean isFPCancelled() {
        // Reads fpCancelled, which setFPCancelled writes.
        return fpCancelled;
    }

    public boolean isFault() {
        // Paired with setFault.
        return fault;
    }

    public boolean isFromAppointmentListingHealthClass() {
        return fromAppointmentListingHealthClass;
    }

    public boolean isFromApptDetail() {
        // Reads isFromApptDetail, which setFromApptDetail writes.
        return isFromApptDetail;
    }

    public boolean isFromApptListWeb() {
        return fromApptListWeb;
    }

    public boolean isFromDetailScreen() {
        // Reads fromDetailScreen, which setIsFromDetailScreen writes.
        return fromDetailScreen;
    }

    public Boolean isFromDraftComposeScreen() {
        // Returns the Boolean wrapper, which may be null after setFromDraftComposeScreen(null).
        return fromDraftComposeScreen;
    }

    public boolean isFromEYDModel() {
        return fromEYDModel;
    }

    public boolean isFromEmailDownloadActivity() {
        // Reads fromEmailDownloadActivity, which setFromEmailDownloadActivity writes.
        return fromEmailDownloadActivity;
    }

    public boolean isFromHealthLibraryFragment() {
        return fromHealthLibraryFragment;
    }

    public boolean isFromIFYDDetail() {
        // Reads fromIfydDetail, which setFromIFYDDetail writes.
        return fromIfydDetail;
    }

    public boolean isFromKPUserMainActivity_Menu() {
        // Reads fromKPUserMainActivityMenu, which setKPUserMainActivity_Menu writes.
        return fromKPUserMainActivityMenu;
    }

    public boolean isFromKanaMessageCard() {
        return fromKanaMessageCard;
    }

    /**
     * Is appointment detail screen called from my Items page
     *
     * @return fromLandingPage
     */
    public boolean isFromLandingPage() {
        // Reads fromLandingPage, which setFromLandingPage writes.
        return fromLandingPage;
    }

    public boolean isFromLandingPage_Menu() {
        // Reads fromLandingPageMenu, which setFromLandingPage_Menu writes.
        return fromLandingPageMenu;
    }

    public boolean isFromNotification() {
        // Reads fromNotification, which setFromNotificationFlg writes.
        return fromNotification;
    }

    public boolean isFromNotificationAlert() {
        // Paired with setIsFromNotificationAlert.
        return fromNotificationAlert;
    }

    public boolean isFromPushNotification() {
        // Paired with setIsFromPushNotification.
        return fromPushNotification;
    }

    public boolean isFromTempVVWeb() {
        return fromTempVVWeb;
    }

    /**
     * Reads isFromTermsAndCondition, which is written by setFromTermsAndConditionBanner.
     */
    public boolean isFromTermsAndCondtion() {
        return isFromTermsAndCondition;
    }

    public boolean isFromTestResultOrRefill() {
        // Paired with setFromTestResultOrRefill.
        return fromTestResultOrRefill;
    }

    public boolean isGetCareApptBookingConfirmed() {
        // Paired with setGetCareApptBookingConfirmed.
        return getCareApptBookingConfirmed;
    }

    public boolean isHasMoreMessages() {
        return hasMoreMessages;
    }

    public boolean isIfydRefreshStatusCode50() {
        // Paired with setIfydRefreshStatusCode50.
        return isIfydRefreshStatusCode50;
    }

    public boolean isInterruptScreenBackButtonClicked() {
        return interruptScreenBackButtonClicked;
    }

    public boolean isLandingPageFadeClick() {
        return landingPageFadeClick;
    }

    public boolean isLandingPageFadeDone() {
        return landingPageFadeDone;
    }

    public boolean isLanguageChanged() {
        // A different field from changedLanguage, with its own setter.
        return languageChanged;
    }

    public boolean isLoadMoreMsgInProgress() {
        // Paired with setLoadMoreMsgInProgress.
        return loadMoreMsgInProgress;
    }

    public boolean isNavigatingToAndFromEAlertDetailScreen() {
        return navigatingToAndFromEAlertDetailScreen;
    }

    public boolean isNeedReferralsReqInAppt() {
        // Paired with setNeedReferralsReqInAppt.
        return needReferralsReqInAppt;
    }

    public boolean isNotificationAlreadyPresent() {
        // Paired with setNotificationAlreadyPresent.
        return notificationAlreadyPresent;
    }

    public boolean isNotificationPreferenceFailed() {
        return notificationPreferenceFailed;
    }

    public boolean isPHPAppotBookingComnfirmed() {
        // Reads phpApptBookingConfirmed, which setPHPAppotBookingComnfirmed writes.
        return phpApptBookingConfirmed;
    }

    public boolean isPartialDownloadFailure() {
        // Independent of the public partialDownloadSuccess field; nothing here keeps the two in
        // step.
        return partialDownloadFailure;
    }

    /**
     * Check if ping access token has expired.
     *
     * @return boolean
     */
    public boolean isPingAccessTokenExpired() {
        // Paired with setPingAccessTokenExpired.
        return pingAccessTokenExpired;
    }

    public boolean isPrefUpdated() {
        // Paired with setPrefUpdated.
        return prefUpdated;
    }

    public boolean isReferralFromLanding() {
        return referralFromLanding;
    }

    public boolean isReferralReqRespCompleted() {
        // Reads isReferralReqRespCompleted, which setIsReferralReqRespCompleted writes.
        return isReferralReqRespCompleted;
    }

    public boolean isRefreshButtonInApptListClicked() {
        return refreshButtonInApptListClicked;
    }

    /**
     * Flag to track if user wants to see all appointments/available appointments irrespective of filters.
     */
    public boolean isSearchOptionsAllDay() {
        // True at start and after resetSearchFilterDays.
        return searchOptionsAllDay;
    }

    public boolean isShouldCallAllAPIForIFYD() {
        // Paired with setShouldCallAllAPIForIFYD and independent of shouldCallOnlyIFYD.
        return shouldCallAllAPIForIFYD;
    }

    public boolean isShouldCallOnlyIFYD() {
        return shouldCallOnlyIFYD;
    }

    public boolean isShowBiometricDialog() {
        // True until setShowBiometricDialog(false) runs.
        return showBiometricDialog;
    }

    public boolean isShowMyChartExternalModal() {
        // Starts true.
        return showMyChartExternalModal;
    }

    /**
     * Gets the state of the other doctors toggle (if its ON or OFF)
     */
    public boolean isShowOtherDoctorToggleIsOnOrOFF() {
        return showOtherDoctorToggleIsOnOrOFF;
    }

    /**
     * Gets the visibility of the other doctors toggle (visible/hidden)
     */
    public boolean isShowOtherDoctorToggleIsVisible() {
        return showOtherDoctorToggleIsVisible;
    }

    /**
     * getter to see timeout logout screen is shown or not.
     */
    public boolean isShowTimeOutAlert() {
        // Paired with setShowTimeOutAlert.
        return showTimeOutAlert;
    }

    public boolean isSignInHelpClicked() {
        // Paired with setSignInHelpClicked.
        return signInHelpClicked;
    }

    public boolean isSlotCalledDirectly() {
        return slotCalledDirectly;
    }

    /**
     * to track if splash Activity has been initialised
     */
    public boolean isSplashActivityInitialized() {
        // Starts false until setSplashActivityInitialized(true) runs.
        return splashActivityInitialized;
    }

    public boolean isSplitWindowMode() {
        // Paired with setSplitWindowMode.
        return splitWindowMode;
    }

    /**
     * getter to avoid double click on time out alert pop.
     */
    public boolean isTimeOutNotReqFlg() {
        // Paired with setTimeOutNotReqFlg.
        return timeOutNotReqFlg;
    }

    public boolean isToDoCovidCardTracked() {
        // There is no setter for this flag here; resetCardDisplayTrackingPerSession clears it.
        return toDoCovidCardTracked;
    }

    /**
     * This getter and the IFYD, baby, pregnancy, questionnaire, referral and surgery ones that
     * follow each have a matching setter.
     */
    public boolean isToDoIFYDWithApptCardTracked() {
        return toDoIFYDWithApptCardTracked;
    }

    public boolean isToDoIFYDWithOutApptCardTracked() {
        return toDoIFYDWithOutApptCardTracked;
    }

    public boolean isToDoNewBabyCardTracked() {
        return toDoNewBabyCardTracked;
    }

    public boolean isToDoPregnancyCardTracked() {
        return toDoPregnancyCardTracked;
    }

    public boolean isToDoQuestionnaireCardTracked() {
        return toDoQuestionnaireCardTracked;
    }

    public boolean isToDoReferralCardTracked() {
        return toDoReferralCardTracked;
    }

    public boolean isToDoSurgeryCardTracked() {
        return toDoSurgeryCardTracked;
    }

    public boolean isTokenRefreshRequired() {
        return tokenRefreshRequired;
    }

    /**
     * Is trigger terminate search.
     *
     * @return the boolean
     */
    public boolean isTriggerTerminateSearch() {
        // Paired with setTriggerTerminateSearch.
        return triggerTerminateSearch;
    }

    public boolean isUpcomingApptsCardTracked() {
        // There is no setter here. It is separate from the public trackUpcomingApptsCard field,
        // which the session reset leaves alone.
        return upcomingApptsCardTracked;
    }

    public boolean isUserAlreadyJoinedVVMeeting() {
        // Reads userAlreadyJoinedVvMeeting, which setUserAlreadyJoinedVVMeeting writes.
        return userAlreadyJoinedVvMeeting;
    }

    public boolean isVVGuestFlag() {
        // Paired with setVVGuestFlag.
        return vvGuestFlag;
    }

    public boolean isVVSessionEnd() {
        // Paired with setVVSessionEnd.
        return vvSessionEnd;
    }

    public boolean isVaccineBookingAPICalledFlag() {
        // Paired with setVaccineBookingAPICalledFlag.
        return vaccineBookingApiCalledFlag;
    }

    public boolean isVvApptNotification() {
        // Reads vvApptNotification, which setVvApptointment writes.
        return vvApptNotification;
    }

    public boolean isYouAreInDialogShown() {
        // True until setYouAreInDialogShown(false) runs.
        return youAreInDialogShown;
    }

    public boolean ismIsVVTempScreenLaunched() {
        // Reads vvTempScreenLaunched, which setmIsVVTempScreenLaunched writes.
        return vvTempScreenLaunched;
    }

    public boolean istAppointmentKillSwitchHandled() {
        // Reads appointmentKillSwitchHandled, which setIsAppointmentKillSwitchHandled writes.
        return appointmentKillSwitchHandled;
    }

    public void resetCardDisplayTrackingPerSession() {
        // Clears all fourteen card tracking flags in one step, so each card can be tracked again
        // in the next session. trackUpcomingApptsCard and the other fields are left as they are.
        announcementCardTracked = false;
        toDoCovidCardTracked = false;
        healthReminderCardTracked = false;
        messageCardTracked = false;
        upcomingApptsCardTracked = false;
        toDoIFYDWithApptCardTracked = false;
        toDoIFYDWithOutApptCardTracked = false;
        toDoQuestionnaireCardTracked = false;
        toDoReferralCardTracked = false;
        toDoPregnancyCardTracked = false;
        toDoNewBabyCardTracked = false;
        toDoSurgeryCardTracked = false;
        cancerCareCardTracked = false;
        diabeticCardTracked = false;
    }

    /**
     * reset download status
     *
     */
    public void resetDownloadStatus(){
        // Empties the list in place, so isDownloadSuccess returns true again until a new false is
        // recorded. The call goes straight to downloadStatusList, so that list must not be null.
        downloadStatusList.clear();
    }

    public void resetErrorInCurrentSession() {
        // Clears the guard, so the next setErrorInCurrentSession call can lower the sign-in count
        // once more.
        errorInCurrentSession = false;
    }

    /**
     * Reset search filter days and ampmKey.
     */
    public void resetSearchFilterDays() {
        // Returns the search filter to its starting state: both filter maps are emptied, the AM/PM
        // key is removed (getAMPMKey then returns an empty string), the both-selected flag is off
        // and all-day is on. The start and end time maps keep their HOUR and MIN entries.
        this.searchFilterDays.clear();
        this.amPmKey = null;
        this.searchFilterMonthYearDate.clear();
        this.bothAmPmKeySelected = false;
        this.searchOptionsAllDay = true;
    }

    public void setAccessTokenFromAuthMember(String accessTokenFromAuthMember) {
        // Stores the token as given; the getter returns the same value.
        this.accessTokenFromAuthMember = accessTokenFromAuthMember;
    }

    public void setAlarmIntent(PendingIntent alarmIntent) {
        this.alarmIntent = alarmIntent;
    }

    /**
     * Sets alarm intent for api manager.
     *
     * @param alarmIntentForApiManager - the alarm intent for api manager
     */
    public void setAlarmIntentForAPIManager(final PendingIntent alarmIntentForApiManager) {
        // Separate from the PendingIntent stored by setAlarmIntent.
        this.alarmIntentForApiManager = alarmIntentForApiManager;
    }

    public void setAlertDialogCloseStateVVTempWebView(boolean alertDialogCloseStateVVTempWebView) {
        this.alertDialogCloseStateVVTempWebView = alertDialogCloseStateVVTempWebView;
    }

    public void setAlertDisplayedFlg(boolean isAlertDisplayed) {
        // Read back through isAlertDisplayed.
        this.alertDisplayed = isAlertDisplayed;
    }

    public void setAllowDeepLinkDataSharing(boolean allowDeepLinkDataSharing) {
        this.allowDeepLinkDataSharing = allowDeepLinkDataSharing;
    }

    public void setAppConfigProfileParsed(final boolean appConfigProfileParsed) {
        this.appConfigProfileParsed = appConfigProfileParsed;
    }

    public void setAppPausedFlg(boolean appPaused) {
        // Read back through both isAppPaused and getAppPausedFlg.
        this.appPaused = appPaused;
    }

    public void setAppProfileKeyOrValueMissing(final boolean appProfileKeyOrValueMissing) {
        this.isAppProfileKeyOrValueMissing = appProfileKeyOrValueMissing;
    }

    public void setAppProfileStarted(final boolean appProfileStarted) {
        this.isAppProfileStarted = appProfileStarted;
    }

    public void setAppProfileStatus100Message(String appProfileStatus100Message) {
        this.appProfileStatus100Message = appProfileStatus100Message;
    }

    public void setAppProfileStatusCode100(boolean appProfileStatusCode100) {
        this.isAppProfileStatusCode100 = appProfileStatusCode100;
    }

    public void setAppReviewParameterName(String appReviewParameterName) {
        this.appReviewParameterName = appReviewParameterName;
    }

    public void setAppUpgradeAvailable(boolean appUpgradeAvailable) {
        this.appUpgradeAvailable = appUpgradeAvailable;
    }

    /**
     * Sets if App Upgrade to be shown or not
     */
    public void setAppUpgradeToBeShown(boolean appUpgradeToBeShown) {
        // Writes isAppUpgradeToBeShown, which is separate from appUpgradeAvailable and has no
        // getter here.
        this.isAppUpgradeToBeShown = appUpgradeToBeShown;
    }

    public void setAppVersion(String appVersion) {
        // Writes mAppVersion, which getAppVersion reads.
        this.mAppVersion = appVersion;
    }

    /* handle appVisible flag
      @param isVisible
     */
    public void setAppVisibleFlg(boolean isVisible) {
        // Read back through both isAppVisible and isAppVisibleFlg.
        this.appVisible = isVisible;
    }

    public void setAppointmentApiFailed(boolean appointmentApiFailed) {
        this.appointmentApiFailed = appointmentApiFailed;
    }

    public void setAppointmentCloseButtonClicked(boolean appointmentCloseButtonClicked) {
        this.appointmentCloseButtonClicked = appointmentCloseButtonClicked;
    }

    public void setAppointmentNotificationCJAFlag(boolean appointmentNotificationCjaFlag) {
        this.appointmentNotificationCjaFlag = appointmentNotificationCjaFlag;
    }

    public void setAppointmentRefreshStatusFlg(boolean appointmentRefreshStatus) {
        // Read back through getAppointmentRefreshStatus.
        this.appointmentRefreshStatus = appointmentRefreshStatus;
    }

    /**
     * Track the source for scheduling an appointment.
     * During the app's session the source for an appointment request, scheduling, or rescheduling, can change (COVID, PHP/SDC, etc.)
     * Keep track of a single scheduling source to avoid contradictory scheduling tracking / events.
     * @param newSchedulingSource The newly tracked appointment scheduling source.
     */
    public void setAppointmentSchedulingSource(AppointmentSchedulingSource newSchedulingSource) {
        // getSource() is called on the argument before the field is written, so a null argument
        // throws NullPointerException and the old source stays. clearAppointmentSchedulingSource
        // is the way back to Unknown.
        AppLogger.error("setAppointmentSchedulingSource -> " + newSchedulingSource.getSource());
        this.appointmentSchedulingSource = newSchedulingSource;
    }

    /**
     * Sets appt confirmed.
     *
     * @param apptConfirmed the appt confirmed
     */
    public void setApptConfirmed(boolean apptConfirmed){
        this.apptConfirmed = apptConfirmed;
    }

    public void setApptDetailsCalledFromLandingPage(boolean apptDetailsCalledFromLandingPage) {
        this.apptDetailsCalledFromLandingPage = apptDetailsCalledFromLandingPage;
    }

    /**
     * Sets appt details info for terminate search.
     *
     * @param apptDetailsInfoForTerminateSearch the appt details info for terminate search
     */
    public void setApptDetailsInfoForTerminateSearch(AppointmentDetailsInfo apptDetailsInfoForTerminateSearch){
        // There is no getter here for this value.
        this.apptDetailsInfoForTerminateSearch = apptDetailsInfoForTerminateSearch;
    }

    public void setApptListType(int apptListType) {
        this.apptListType = apptListType;
    }

    public void setBannerCurrentTimeStamp(long bannerCurrentTimeStamp) {
        this.bannerCurrentTimeStamp = bannerCurrentTimeStamp;
    }

    public void setBiometricSettingsHidden(boolean biometricSettingsHidden) {
        this.biometricSettingsHidden = biometricSettingsHidden;
    }

    public void setBookForSomeoneElse(boolean bookForSomeoneElse) {
        // Read back through getBookForSomeoneElse.
        this.bookForSomeoneElse = bookForSomeoneElse;
    }

    public void setBookingCloseButtonClicked(boolean bookingCloseButtonClicked) {
        this.bookingCloseButtonClicked = bookingCloseButtonClicked;
    }

    /**
     * Sets booking flow context id.
     *
     * @param bookingFlowContextID the booking flow context id
     */
    public void setBookingFlowContextID(String bookingFlowContextID) {
        this.bookingFlowContextID = bookingFlowContextID;
    }

    public void setBookingFlowServiceGroupId(String bookingFlowServiceGroupId) {
        // There is no getter here; the value is stored only.
        this.bookingFlowServiceGroupId = bookingFlowServiceGroupId;
    }

    public void setCancerCareCardTracked(boolean cancerCareCardTracked) {
        this.cancerCareCardTracked = cancerCareCardTracked;
    }

    public void setCancerCareSummaryContent(final CancerCareSummaryContent cancerCareSummaryContent) {
        this.cancerCareSummaryContent = cancerCareSummaryContent;
    }

    public void setCareManagementAPIFailedStatus(boolean careManagementAPIFailedStatus) {
        this.careManagementAPIFailedStatus = careManagementAPIFailedStatus;
    }

    public void setChangedLanguage(boolean changedLanguage) {
        this.changedLanguage = changedLanguage;
    }

    public void setClickFlg(boolean clickFlg) {
        this.clickFlg = clickFlg;
    }

    public void setCmgFromMedicalEmergency(boolean cmgFromMedicalEmergency) {
        this.cmgFromMedicalEmergency = cmgFromMedicalEmergency;
    }

    public void setComingFromBanner(Boolean comingFromBanner) {
        // Accepts null, because the field is a Boolean wrapper.
        this.comingFromBanner = comingFromBanner;
    }

    public void setComingFromConfirmScreen(boolean comingFromConfirmScreen) {
        this.comingFromConfirmScreen = comingFromConfirmScreen;
    }

    public void setComingFromCovidVaccineOptions(final boolean comingFromCovidVaccineOptions) {
        this.comingFromCovidVaccineOptions = comingFromCovidVaccineOptions;
    }

    /**
     * Sets get care email mail flow
     *
     * @param getCareEmailMailFlow the get care email mail flow
     */
    public void setComingFromGetCareEmail(final boolean getCareEmailMailFlow) {
        // Read back through isComingFromGetCareEmail.
        this.comingFromGetCareEmail = getCareEmailMailFlow;
    }

    public void setComingFromIFYDForMyChart(final boolean check) {
        this.comingFromIfydForMyChart = check;
    }

    public void setComingFromSigningHelp(boolean value) {
        comingFromSigningHelp = value;
    }

    public void setComingFromTransparentActivity(boolean comingFromTransparentActivity) {
        this.comingFromTransparentActivity = comingFromTransparentActivity;
    }

    public void setComingFromVVTempAccess(boolean comingFromVVTempAccess) {
        this.comingFromVVTempAccess = comingFromVVTempAccess;
    }

    public void setComingFromWaitingRoom(boolean comingFromWaitingRoom) {
        // Writes the public comingFromWaitingRoom field; there is no getter.
        this.comingFromWaitingRoom = comingFromWaitingRoom;
    }

    public void setComingToComposeScreenFromCancerCare(final boolean comingToComposeScreenFromCancerCare) {
        this.comingToComposeScreenFromCancerCare = comingToComposeScreenFromCancerCare;
    }

    public void setComingToComposeScreenFromDiabetesCare(boolean comingToComposeScreenFromDiabetesCare) {
        this.comingToComposeScreenFromDiabetesCare = comingToComposeScreenFromDiabetesCare;
    }

    public void setCommingFromLandingPage(boolean commingFromLandingPage) {
        this.commingFromLandingPage = commingFromLandingPage;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public void setContext(Context context) {
        // Stores the Context in the singleton, which lasts for the whole process, until another
        // call replaces it.
        this.context = context;
    }

    /**
     * Sets context id for terminate search.
     *
     * @param contextIdForTerminateSearch the context id for terminate search
     */
    public void setContextIDForTerminateSearch(String contextIdForTerminateSearch){
        // There is no getter here for this value.
        this.contextIdForTerminateSearch = contextIdForTerminateSearch;
    }

    public void setContextMenuclosedFlg(boolean contextMenuClosed) {
        // Writes contextMenuclosed, which isContextMenuclosed reads.
        this.contextMenuclosed = contextMenuClosed;
    }

    public void setCorrelationIdForEYDComposeFailure(HashMap<String, String> correlationIdForEYDComposeFailure) {
        // Keeps the caller's map itself, so later changes to it show through the getter.
        this.correlationIdForEydComposeFailure = correlationIdForEYDComposeFailure;
    }

    public void setCovidActionLastUsedIndexWrapperObject(CovidActionLastUsedIndexWrapperObject covidActionLastUsedIndexWrapperObject) {
        this.covidActionLastUsedIndexWrapperObject = covidActionLastUsedIndexWrapperObject;
    }

    public void setCpCode(String cpCode) {
        this.cpCode = cpCode;
    }

    public void setCustomEnvLbl(String customEnvLbl) {
        this.customEnvLbl = customEnvLbl;
    }

    public void setDMCLaunchedFromSetting(boolean dmcLaunchedFromSetting) {
        this.dmcLaunchedFromSetting = dmcLaunchedFromSetting;
    }

    public void setDestroyed(boolean destroyed) {
        this.destroyed = destroyed;
    }

    public void setDiabeticCardTracked(boolean diabeticCardTracked) {
        this.diabeticCardTracked = diabeticCardTracked;
    }

    public void setDownloadActivityScreenDisplay(boolean downloadActivityScreenDisplay) {
        this.downloadActivityScreenDisplay = downloadActivityScreenDisplay;
    }

    /**
     * Sets download status
     *
     */
    public void setDownloadStatus(boolean isSuccess){
        // Appends one result per finished download instead of keeping a single flag, so one false
        // among any number of trues makes isDownloadSuccess return false. For example, true, true,
        // false gives false until resetDownloadStatus runs.
        downloadStatusList.add(isSuccess);
    }

    public void setDrawerLayout(DrawerLayout drawerLayout) {
        this.drawerLayout = drawerLayout;
    }

    public void setECIAppointmentNotification(boolean eciAppointmentNotification) {
        this.eciAppointmentNotification = eciAppointmentNotification;
    }

    public void setECILaunched(boolean eciLaunched) {
        this.eciLaunched = eciLaunched;
    }

    public void setEmail204NoContent(boolean email204NoContent) {
        this.email204NoContent = email204NoContent;
    }

    public void setEmailLaunchFromHomePage(boolean emailLaunchFromHomePage) {
        this.emailLaunchFromHomePage = emailLaunchFromHomePage;
    }

    public void setEnableJavaScript(int enableJavaScript) {
        this.enableJavaScript = enableJavaScript;
    }

    public void setEnvSwitchBaseUrl(String envSwitchBaseUrl) {
        this.envSwitchBaseUrl = envSwitchBaseUrl;
    }

    /**
     * Marks the current session as erroneous; the first time this happens the stored
     * count of successful sign ins is decremented.
     */
    public void setErrorInCurrentSession(Context context) {
        // The guard means the count drops at most once until resetErrorInCurrentSession clears it.
        // For example, a count of 3 and two calls leave 2, not 1.
        if( !errorInCurrentSession ){
            // A count of 0 is neither lowered nor saved, so this method never takes it below 0;
            // the flag is still set below.
            if( noOfSuccessfulSignIns > 0){
                noOfSuccessfulSignIns = noOfSuccessfulSignIns - 1;
                // Saves the new count as a string under "successfulSignIns" in the "authcodePref"
                // store, so the lower value outlasts the process. For example, 3 becomes 2 and the
                // store holds "2".
                PreferenceStore.getInstance(context, "authcodePref").putString("successfulSignIns", String.valueOf(noOfSuccessfulSignIns), false);
            }
            // Set even when no decrement happened, so later calls in the same session do nothing.
            errorInCurrentSession = true;
        }
    }

    public void setEventLabel(String eventLabel) {
        // Writes the public eventLabel field; there is no getter.
        this.eventLabel = eventLabel;
    }

    public void setFPCancelled(boolean fingerprint) {
        // Read back through isFPCancelled.
        this.fpCancelled = fingerprint;
    }

    public void setFailCase(RecipientListFailCases failCase) {
        this.failCase = failCase;
    }

    public void setFault(boolean fault) {
        this.fault = fault;
    }

    public void setFirstPCPAvailableDate(String firstPCPAvailableDate) {
        // Null is allowed; getFirstPCPAvailableDate turns it into an empty string.
        this.firstPCPAvailableDate = firstPCPAvailableDate;
    }

    public void setFirstPCPName(String firstPCPName) {
        // Null is allowed; getFirstPCPName turns it into an empty string.
        this.firstPCPName = firstPCPName;
    }

    public void setFirstTimeSlotSearchDate(String firstTimeSlotSearchDate) {
        this.firstTimeSlotSearchDate = firstTimeSlotSearchDate;
    }

    public void setFontConfiguration(float fontConfiguration) {
        this.fontConfiguration = fontConfiguration;
    }

    /**
     * Sets fragment container id.
     *
     * @param fragmentContainerId the fragment container id
     */
    public void setFragmentContainerId(final int fragmentContainerId) {
        this.fragmentContainerId = fragmentContainerId;
    }

    public void setFromAppointmentListingHealthClass(boolean fromAppointmentListingHealthClass) {
        this.fromAppointmentListingHealthClass = fromAppointmentListingHealthClass;
    }

    public void setFromApptDetail(boolean fromApptDetail) {
        // Writes isFromApptDetail, which isFromApptDetail reads.
        this.isFromApptDetail = fromApptDetail;
    }

    public void setFromApptListWeb(boolean fromApptListWeb) {
        this.fromApptListWeb = fromApptListWeb;
    }

    public void setFromDraftComposeScreen(Boolean fromDraftComposeScreen) {
        // Accepts null, because the field is a Boolean wrapper.
        this.fromDraftComposeScreen = fromDraftComposeScreen;
    }

    public void setFromEYDModel(boolean fromEYDModel) {
        this.fromEYDModel = fromEYDModel;
    }

    public void setFromEmailDownloadActivity(boolean fromEmailDownload) {
        // Read back through isFromEmailDownloadActivity.
        this.fromEmailDownloadActivity = fromEmailDownload;
    }

    public void setFromHealthLibraryFragment(boolean fromHealthLibraryFragment) {
        this.fromHealthLibraryFragment = fromHealthLibraryFragment;
    }

    public void setFromIFYDDetail(boolean fromIFYDDetail) {
        // Read back through isFromIFYDDetail.
        this.fromIfydDetail = fromIFYDDetail;
    }

    /**
     * Sets from KP page for email.
     *
     * @param fromKPPageForEmail the from KP page for email
     */
    public void setFromKPPageForEmail(boolean fromKPPageForEmail) {
        // Writes the public fromKPPageForEmail field, which has no getter.
        this.fromKPPageForEmail = fromKPPageForEmail;
    }

    public void setFromKanaMessageCard(boolean fromKanaMessageCard) {
        this.fromKanaMessageCard = fromKanaMessageCard;
    }

    /**
     * set to true if appointment detail screen is called from my Items page.
     *
     * @param fromLandingPage
     */
    public void setFromLandingPage(final boolean fromLandingPage) {
        // A different field from commingFromLandingPage and fromLandingPageMenu.
        this.fromLandingPage = fromLandingPage;
    }

    public void setFromLandingPage_Menu(boolean fromLandingPageMenu) {
        this.fromLandingPageMenu = fromLandingPageMenu;
    }

    public void setFromNotificationFlg(boolean fromNotification) {
        // Read back through isFromNotification.
        this.fromNotification = fromNotification;
    }

    public void setFromTempVVWeb(boolean fromTempVVWeb) {
        this.fromTempVVWeb = fromTempVVWeb;
    }

    public void setFromTermsAndConditionBanner(boolean fromTermsAndConditionBanner) {
        // Read back through isFromTermsAndCondtion.
        this.isFromTermsAndCondition = fromTermsAndConditionBanner;
    }

    /**
     * Keeps track of whether a user is launching from Test results or refill.
     * @param fromTestResultOrRefill
     */
    public void setFromTestResultOrRefill(boolean fromTestResultOrRefill) {
        this.fromTestResultOrRefill = fromTestResultOrRefill;
    }

    /**
     * Sets front controller for terminate search.
     *
     * @param frontControllerForTerminateSearch the front controller for terminate search
     */
    public void setFrontControllerForTerminateSearch(DataServiceFacade frontControllerForTerminateSearch){
        // Read back through getFrontControllerForTerminateSearch.
        this.frontControllerForTerminateSearch = frontControllerForTerminateSearch;
    }

    public void setGetCareApptBookingConfirmed(final boolean getCareApptBookingConfirmed) {
        this.getCareApptBookingConfirmed = getCareApptBookingConfirmed;
    }

    /**
     * Sets get care root json object.
     *
     * @param getCareRootJsonObject the get care root json object
     */
    public void setGetCareRootJsonObject(final GetCareNewRootjson getCareRootJsonObject) {
        this.getCareRootJsonObject = getCareRootJsonObject;
    }

    public void setHasMoreMessages(boolean hasMoreMessages) {
        this.hasMoreMessages = hasMoreMessages;
    }

    public void setHomeButtonPressed(int homeButtonPressed) {
        // Read back through getHomeButtonPressed.
        this.homeButtonPressed = homeButtonPressed;
    }

    public void setIdOfButtonClicked(int idOfButtonClicked) {
        this.idOfButtonClicked = idOfButtonClicked;
    }

    /**
     * Sets IFYD refresh status
     */
    public void setIfydRefreshStatusCode50(boolean ifydRefreshStatusCode50) {
        // Read back through isIfydRefreshStatusCode50.
        this.isIfydRefreshStatusCode50 = ifydRefreshStatusCode50;
    }

    public void setInterruptScreenBackButtonClicked(boolean interruptScreenBackButtonClicked) {
        this.interruptScreenBackButtonClicked = interruptScreenBackButtonClicked;
    }

    public void setIsAppointmentKillSwitchHandled(boolean appointmentKillSwitchHandled) {
        // Read back through istAppointmentKillSwitchHandled.
        this.appointmentKillSwitchHandled = appointmentKillSwitchHandled;
    }

    public void setIsCallingReasonsFirstTime(boolean callingReasonsFirstTime) {
        // Read back through isCallingReasonsFirstTime.
        this.callingReasonsFirstTime = callingReasonsFirstTime;
    }

    public void setIsEAlertNotification(boolean eAlertNotification) {
        // Read back through isEAlertNotification.
        this.eAlertNotification = eAlertNotification;
    }

    public void setIsFromDetailScreen(final boolean fromDetailScreen) {
        this.fromDetailScreen = fromDetailScreen;
    }

    public void setIsFromNotificationAlert(boolean fromNotificationAlert) {
        this.fromNotificationAlert = fromNotificationAlert;
    }

    public void setIsFromPushNotification(final boolean fromPushNotification) {
        this.fromPushNotification = fromPushNotification;
    }

    public void setIsIFYDDetailsFragmentOpened(boolean ifydDetailsFragmentOpened) {
        this.ifydDetailsFragmentOpened = ifydDetailsFragmentOpened;
    }

    public void setIsReferralReqRespCompleted(boolean referralReqRespCompleted) {
        this.isReferralReqRespCompleted = referralReqRespCompleted;
    }

    public void setKPUserMainActivity_Menu(boolean fromKPUserMainActivityMenu) {
        // Read back through isFromKPUserMainActivity_Menu.
        this.fromKPUserMainActivityMenu = fromKPUserMainActivityMenu;
    }

    public void setLandingApiFailureEndPoints(final String landingApiFailureEndPoint) {
        // Appends rather than replaces, and adds no separator, so callers supply any delimiter.
        // For example, "a" then "b" reads back as "ab" until clearLandingApiFailureEndpoints runs.
        this.landingApiFailureEndPoints.append(landingApiFailureEndPoint);
    }

    public void setLandingPageAppInstance(LandingPageActivity landingPageAppInstance) {
        // Stores the activity in the public field; there is no getter.
        this.landingPageAppInstance = landingPageAppInstance;
    }

    public void setLandingPageFadeClick(boolean landingPageFadeClick) {
        this.landingPageFadeClick = landingPageFadeClick;
    }

    public void setLandingPageFadeDone(boolean landingPageFadeDone) {
        this.landingPageFadeDone = landingPageFadeDone;
    }

    public void setLanguageChanged(boolean languageChanged) {
        this.languageChanged = languageChanged;
    }

    public void setLastPosition(int lastPosition) {
        this.lastPosition = lastPosition;
    }

    public void setListOfEYDIntercepts(List<SectionsItem> listOfEydIntercepts) {
        // Keeps the caller's list itself rather than a copy.
        this.listOfEydIntercepts = listOfEydIntercepts;
    }

    public void setListOfSupportedLanguage(List<String> listOfSupportedLanguage) {
        // Keeps the caller's list itself rather than a copy.
        this.listOfSupportedLanguage = listOfSupportedLanguage;
    }

    /**
     * Flag to set if user is in load more screen
     *
     * @param loadMoreMsgInProgress- if isUser is on load more screen
     */
    public void setLoadMoreMsgInProgress(boolean loadMoreMsgInProgress) {
        this.loadMoreMsgInProgress = loadMoreMsgInProgress;
    }

    /**
     * Useful for notification service to set the notification ids
     *
     * @param messagesNotifications
     */
    public void setMessagesNotifications(final Map<Integer, MessageSentJsonObj> messagesNotifications) {
        // Replaces the whole map with the caller's object, unlike the mutable-map setters, which
        // add one key at a time.
        this.messagesNotifications = messagesNotifications;
    }

    /**
     * Sets msg sending in progress stat.
     *
     * @param msgSendingProgressStat the msg sending progress stat
     */
    public void setMsgSendingProgress(boolean msgSendingProgressStat) {
        // Writes the public msgSendingProgress field; there is no getter.
        msgSendingProgress = msgSendingProgressStat;
    }

    /**
     * Sets pregnancy details for information card in the mutable map.
     *
     * @param key   the key (Pregnancy card)
     * @param value the value (Pregnancy card value)
     */
    public void setMutableMapForPregnancy(final String key, final String value) {
        // Adds one entry; an existing key gets the new value, and earlier keys stay.
        this.mutableMapForPregnancy.put(key, value);
    }

    public void setNavFragmentIndex(int navFragmentIndex) {
        this.navFragmentIndex = navFragmentIndex;
    }

    public void setNavigatingToAndFromEAlertDetailScreen(boolean navigatingToAndFromEAlertDetailScreen) {
        this.navigatingToAndFromEAlertDetailScreen = navigatingToAndFromEAlertDetailScreen;
    }

    public void setNeedReferralsReqInAppt(boolean needReferralsReqInAppt) {
        this.needReferralsReqInAppt = needReferralsReqInAppt;
    }

    public void setNeedSpecialCameraOpFlg(boolean needSpecialCameraOpFlg) {
        // Writes needSpecialCameraOp, which has no getter.
        needSpecialCameraOp = needSpecialCameraOpFlg;
    }

    public void setNewLockTime(long newLockTime) {
        this.newLockTime = newLockTime;
    }

    public void setNoOfSuccessfulSignIns(int noOfSuccessfulSignIns) {
        // Changes only the in-memory count and saves nothing to preferences.
        this.noOfSuccessfulSignIns = noOfSuccessfulSignIns;
    }

    public void setNotificationAlreadyPresent(boolean notificationAlreadyPresent) {
        this.notificationAlreadyPresent = notificationAlreadyPresent;
    }

    public void setNotificationPayload(final RemoteMessage notificationPayload) {
        // There is no getter; readers use the notificationPayload field.
        this.notificationPayload = notificationPayload;
    }

    public void setNotificationPreferenceFailed(boolean notificationPreferenceFailed) {
        this.notificationPreferenceFailed = notificationPreferenceFailed;
    }

    public void setNotificationPromoScreenOpened(boolean notificationPromoScreenOpened) {
        this.notificationPromoScreenOpened = notificationPromoScreenOpened;
    }

    public void setNotificationPromptDisplayed(boolean notificationPromptDisplayed) {
        // There is no getter; readers use the notificationPromptDisplayed field.
        this.notificationPromptDisplayed = notificationPromptDisplayed;
    }

    public void setOldFacilitySelected(String oldFacilitySelected) {
        this.oldFacilitySelected = oldFacilitySelected;
    }

    public void setOldLockTime(long oldLockTime) {
        this.oldLockTime = oldLockTime;
    }

    public void setPHPAppotBookingComnfirmed(boolean phpAppotBookingComnfirmed) {
        // Read back through isPHPAppotBookingComnfirmed.
        this.phpApptBookingConfirmed = phpAppotBookingComnfirmed;
    }

    public void setPartialDownloadFailure(boolean partialDownloadFailure) {
        this.partialDownloadFailure = partialDownloadFailure;
    }

    public void setPermissionDialog(int permissionDialog) {
        this.permissionDialog = permissionDialog;
    }

    public void setPhpBageFromPushCount(int phpBadgeFromPushCount) {
        // Writes phpBadgeFromPushCount, which getPhpBageFromPushCount reads.
        this.phpBadgeFromPushCount = phpBadgeFromPushCount;
    }

    public void setPingAccessTokenExpired(boolean value) {
        pingAccessTokenExpired = value;
    }

    public void setPositionToNavigate(int positionToNavigate) {
        this.positionToNavigate = positionToNavigate;
    }

    public void setPrefUpdated(boolean prefUpdated) {
        this.prefUpdated = prefUpdated;
    }

    public void setPregnancyWeightGainResponse(PregnancyWeightGainResponse pregnancyWeightGainResponse) {
        this.pregnancyWeightGainResponse = pregnancyWeightGainResponse;
    }

    public void setQuestionnaireSpinnerLastPosition(final int questionnaireSpinnerLastPosition) {
        this.questionnaireSpinnerLastPosition = questionnaireSpinnerLastPosition;
    }

    public void setRedirectToApptList(boolean redirectToApptList) {
        // There is no getter; readers use the redirectToApptList field.
        this.redirectToApptList = redirectToApptList;
    }

    public void setReferralFromLanding(boolean referralFromLanding) {
        this.referralFromLanding = referralFromLanding;
    }

    /**
     * Sets referral schedule data for terminate search.
     *
     * @param referralScheduleDataForTerminateSearch the referral schedule data for terminate search
     */
    public void setReferralScheduleDataForTerminateSearch(
            ApptSpecialityReferralScheduleData referralScheduleDataForTerminateSearch){
        // There is no getter here for this value.
        this.referralScheduleDataForTerminateSearch = referralScheduleDataForTerminateSearch;
    }

    public void setRefreshButtonInApptListClicked(boolean refreshButtonInApptListClicked) {
        this.refreshButtonInApptListClicked = refreshButtonInApptListClicked;
    }

    public void setRefreshCareManagementCards(boolean refreshCareManagementCards) {
        // There is no getter here; readers use the public field.
        this.refreshCareManagementCards = refreshCareManagementCards;
    }

    public void setRefreshKpLandingPage(boolean refreshKpLandingPage) {
        // There is no getter here for this flag.
        this.refreshKpLandingPage = refreshKpLandingPage;
    }

    public void setRefreshTipList(boolean refreshTipList) {
        // There is no getter here for this flag.
        this.refreshTipList = refreshTipList;
    }

    public void setRelationShipId(String relationShipId) {
        // The value is passed through Utils.handleStrNull before it is stored.
        this.relationShipId = Utils.handleStrNull(relationShipId);
    }

    public void setReschedulePhoneNumber(String reschedulePhoneNumber) {
        // There is no getter here for this number.
        this.reschedulePhoneNumber = reschedulePhoneNumber;
    }

    public void setRichSignedInState(boolean richSignedInState) {
        // There is no getter; readers use the public richSignedInState field.
        this.richSignedInState = richSignedInState;
    }

    public void setSaveDraftEmail(Boolean saveDraftEmail) {
        // Read back through shouldSaveDraftEmail and may be null.
        this.saveDraftEmail = saveDraftEmail;
    }

    public void setSaveTempUserNameForInterrupt(String saveTempUserNameForInterrupt) {
        // There is no getter here for this name.
        this.saveTempUserNameForInterrupt = saveTempUserNameForInterrupt;
    }

    /**
     * Sets search filter days.
     *
     * @param searchFilterDays the search filter days
     */
    public void setSearchFilterDateMonthYear(final Map<String, Integer> searchFilterDays) {
        // Merges the given entries into the existing map instead of replacing it, so keys from
        // earlier calls stay until resetSearchFilterDays runs.
        this.searchFilterMonthYearDate.putAll(searchFilterDays);
    }

    /**
     * Sets search filter days.
     *
     * @param searchFilterDays the search filter days
     * @param ampmKey          the ampm key
     * @param bothAmPmKeySelected          the boolean to know both ampmkey selected
     */
    public void setSearchFilterDays(final Map<String, String> searchFilterDays, String ampmKey, boolean bothAmPmKeySelected) {
        // Merges the days into the existing map; call resetSearchFilterDays first to replace them
        // rather than add to them.
        this.searchFilterDays.putAll(searchFilterDays);
        // Overwrites the AM/PM key, and null is allowed; getAMPMKey turns null into an empty
        // string.
        this.amPmKey = ampmKey;
        this.bothAmPmKeySelected = bothAmPmKeySelected;
    }

    /**
     * Function to set flag for user selecting all day or specific time.
     */
    public void setSearchOptionsAllDay(final boolean searchOptionsAllDay) {
        // resetSearchFilterDays sets this back to true.
        this.searchOptionsAllDay = searchOptionsAllDay;
    }

    /**
     * Sets search filter end time.
     */
    public void setSearchOptionsEndTime(final int end_hour ,final int end_min) {
        // Stores the hour and minute under "HOUR" and "MIN", replacing the previous end time. For
        // example, (17, 45) leaves {HOUR=17, MIN=45}.
        this.searchOptionsEndTime.put("HOUR",end_hour);
        this.searchOptionsEndTime.put("MIN",end_min);
    }

    /**
     * Sets search filter start time.
     */
    public void setSearchOptionsStartTime(final int start_hour ,final int start_min) {
        // Stores the hour and minute under "HOUR" and "MIN", replacing the previous start time.
        // For example, (9, 30) leaves {HOUR=9, MIN=30}.
        this.searchOptionsStartTime.put("HOUR",start_hour);
        this.searchOptionsStartTime.put("MIN",start_min);
    }

    /**
     * Sets selected fac from appt slots screen.
     *
     * @param selectedFacFromApptSlotsScreen the selected fac from appt slots screen
     */
    public void setSelectedFacFromApptSlotsScreen(String selectedFacFromApptSlotsScreen) {
        this.selectedFacFromApptSlotsScreen = selectedFacFromApptSlotsScreen;
    }

    public void setSelectedFacIdStrFromApptSlotsScreen(String selectedFacIdStrFromApptSlotsScreen) {
        // Writes selectedFacIdStr, which getSelectedFacIdStrFromApptSlotsScreen reads.
        this.selectedFacIdStr = selectedFacIdStrFromApptSlotsScreen;
    }

    /**
     * Sets service group id for terminate search.
     *
     * @param serviceGroupIdForTerminateSearch the service group id for terminate search
     */
    public void setServiceGroupIDForTerminateSearch(String serviceGroupIdForTerminateSearch){
        // There is no getter here for this value.
        this.serviceGroupIdForTerminateSearch = serviceGroupIdForTerminateSearch;
    }

    public void setSettingSpinnerGuid(String settingSpinnerGuid) {
        // There is no getter for the guid; readers use the public field.
        this.settingSpinnerGuid = settingSpinnerGuid;
    }

    public void setSettingSpinnerMrn(String settingSpinnerMrn) {
        this.settingSpinnerMrn = settingSpinnerMrn;
    }

    public void setSettingSpinnerRelid(String settingSpinnerRelid) {
        // There is no getter for the relid; readers use the public field.
        this.settingSpinnerRelid = settingSpinnerRelid;
    }

    public void setShouldCallAllAPIForIFYD(final boolean shouldCallAllAPIForIFYD) {
        this.shouldCallAllAPIForIFYD = shouldCallAllAPIForIFYD;
    }

    public void setShouldCallOnlyIFYD(boolean shouldCallOnlyIFYD) {
        // Independent of shouldCallAllAPIForIFYD.
        this.shouldCallOnlyIFYD = shouldCallOnlyIFYD;
    }

    public void setShowBiometricDialog(boolean showBiometricDialog) {
        this.showBiometricDialog = showBiometricDialog;
    }

    public void setShowDose1Alert(boolean showDose1Alert) {
        // There is no getter; readers use the showDose1Alert field.
        this.showDose1Alert = showDose1Alert;
    }

    public void setShowMyChartExternalModal(boolean showMyChartExternalModal) {
        this.showMyChartExternalModal = showMyChartExternalModal;
    }

    public void setShowOtherDoctorToggleIsOnOrOFF(boolean isON) {
        this.showOtherDoctorToggleIsOnOrOFF = isON;
    }

    public void setShowOtherDoctorToggleIsVisible(boolean isVisible) {
        this.showOtherDoctorToggleIsVisible = isVisible;
    }

    public void setShowTimeOutAlert(boolean showTimeOutAlert) {
        this.showTimeOutAlert = showTimeOutAlert;
    }

    public void setSignInHelpClicked(boolean signInHelpClicked) {
        this.signInHelpClicked = signInHelpClicked;
    }

    public void setSignOutButtonClicked(boolean signOutButtonClicked) {
        // Read back through isSignOutButtonClicked.
        this.signOutButtonClicked = signOutButtonClicked;
    }

    /**
     * Sets is slot called directly.
     *
     * @param slotCalledDirectly - if true is called directly
     */
    public void setSlotCalledDirectly(final boolean slotCalledDirectly) {
        this.slotCalledDirectly = slotCalledDirectly;
    }

    /**
     * Sets mrn value to Spinner .
     *
     * @param spinnerMrn - the spinner mrn to be set
     */
    public void setSpinnerMrn(final String spinnerMrn) {
        this.spinnerMrn = spinnerMrn;
    }

    public void setSplashActivityInitialized(boolean splashActivityInitialized) {
        this.splashActivityInitialized = splashActivityInitialized;
    }

    public void setSplitWindowMode(boolean splitWindowMode) {
        this.splitWindowMode = splitWindowMode;
    }

    /**
     * Sets state holder for terminate search.
     *
     * @param stateHolderForTerminateSearch the state holder for terminate search
     */
    public void setStateHolderForTerminateSearch(ReferralStateHolder stateHolderForTerminateSearch){
        // There is no getter here for this holder.
        this.stateHolderForTerminateSearch = stateHolderForTerminateSearch;
    }

    public void setSurgeryPackageDataList(PackageListSurgeryPackage surgeryPackageDataList) {
        this.surgeryPackageDataList = surgeryPackageDataList;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public void setTargetMRN(String targetMrn) {
        // A different field from targetMrnForTerminateSearch.
        this.targetMRN = targetMrn;
    }

    /**
     * Sets target mrn for terminate search.
     *
     * @param targetMrnForTerminateSearch the target mrn for terminate search
     */
    public void setTargetMRNForTerminateSearch(String targetMrnForTerminateSearch){
        // There is no getter here for this value.
        this.targetMrnForTerminateSearch = targetMrnForTerminateSearch;
    }

    public void setTempLastUpdateTime(String tempLastUpdateTime) {
        this.tempLastUpdateTime = tempLastUpdateTime;
    }

    public void setTempLastUpdateTimeForSpanish(String tempLastUpdateTimeForSpanish) {
        this.tempLastUpdateTimeForSpanish = tempLastUpdateTimeForSpanish;
    }

    public void setTicketResponseObj(TicketResponseObj ticketResponseObj) {
        this.ticketResponseObj = ticketResponseObj;
    }

    /**
     * Writes timeOutNotReqFlg, which is read back with isTimeOutNotReqFlg.
     */
    public void setTimeOutNotReqFlg(boolean timeOutNotReqFlg) {
        this.timeOutNotReqFlg = timeOutNotReqFlg;
    }

    /**
     * Function to set TimeoutAlertDsiplayedTimeStamp
     */
    public void setTimeoutALertDsiplayedTimeStamp(long timeoutAlertDisplayedTimeStamp) {
        // Writes the public timeoutAlertDisplayedTimeStamp field.
        this.timeoutAlertDisplayedTimeStamp = timeoutAlertDisplayedTimeStamp;
    }

    public void setToDoIFYDWithApptCardTracked(boolean toDoIFYDWithApptCardTracked) {
        this.toDoIFYDWithApptCardTracked = toDoIFYDWithApptCardTracked;
    }

    public void setToDoIFYDWithOutApptCardTracked(boolean toDoIFYDWithOutApptCardTracked) {
        this.toDoIFYDWithOutApptCardTracked = toDoIFYDWithOutApptCardTracked;
    }

    public void setToDoNewBabyCardTracked(boolean toDoNewBabyCardTracked) {
        this.toDoNewBabyCardTracked = toDoNewBabyCardTracked;
    }

    public void setToDoPregnancyCardTracked(boolean toDoPregnancyCardTracked) {
        this.toDoPregnancyCardTracked = toDoPregnancyCardTracked;
    }

    public void setToDoQuestionnaireCardTracked(boolean toDoQuestionnaireCardTracked) {
        this.toDoQuestionnaireCardTracked = toDoQuestionnaireCardTracked;
    }

    public void setToDoReferralCardTracked(boolean toDoReferralCardTracked) {
        this.toDoReferralCardTracked = toDoReferralCardTracked;
    }

    public void setToDoSurgeryCardTracked(boolean toDoSurgeryCardTracked) {
        this.toDoSurgeryCardTracked = toDoSurgeryCardTracked;
    }

    public void setTodoSectionIsExpanded(Boolean todoSectionIsExpanded) {
        // Accepts null, because the field is a Boolean wrapper.
        this.todoSectionIsExpanded = todoSectionIsExpanded;
    }

    public void setTokenRefreshRequired(boolean tokenRefreshRequired) {
        this.tokenRefreshRequired = tokenRefreshRequired;
    }

    /**
     * Sets trigger terminate search.
     *
     * @param triggerTerminateSearch the trigger terminate search
     */
    public void setTriggerTerminateSearch(boolean triggerTerminateSearch) {
        this.triggerTerminateSearch = triggerTerminateSearch;
    }

    public void setUpdateInterrupts(boolean updateInterrupts) {
        // Read back through canUpdateInterrupts.
        this.updateInterrupts = updateInterrupts;
    }

    public void setUserAlreadyJoinedVVMeeting(boolean userAlreadyJoinedVVMeeting) {
        // Writes userAlreadyJoinedVvMeeting, which isUserAlreadyJoinedVVMeeting reads.
        this.userAlreadyJoinedVvMeeting = userAlreadyJoinedVVMeeting;
    }

    public void setUserResponse(TTGUserResponse userResponse) {
        // There is no getter; readers use the public userResponse field.
        this.userResponse = userResponse;
    }

    public void setVVBtnColorWhite(int vvBtnColorWhite) {
        // There is no getter here for this int.
        this.vvBtnColorWhite = vvBtnColorWhite;
    }

    public void setVVGuestFlag(boolean vvGuestFlag) {
        this.vvGuestFlag = vvGuestFlag;
    }

    public void setVVMeetingId(String vvMeetingId) {
        this.vvMeetingId = vvMeetingId;
    }

    public void setVVMemberName(String vvMemberName) {
        // Writes vvMemName, which getVVMemberName reads.
        this.vvMemName = vvMemberName;
    }

    public void setVVSessionEnd(boolean vvSessionEnd) {
        this.vvSessionEnd = vvSessionEnd;
    }

    public void setVVUpdateBannerDismissed(boolean vvUpdateBannerDismissed) {
        // There is no getter here for this flag.
        this.vvUpdateBannerDismissed = vvUpdateBannerDismissed;
    }

    public void setVaccineBookingAPICalledFlag(final boolean vaccineBookingApiCalledFlag) {
        this.vaccineBookingApiCalledFlag = vaccineBookingApiCalledFlag;
    }

    public void setValidTicketResponse(TicketValidResponseObj validTicketResponse) {
        // There is no getter; readers use the validTicketResponse field.
        this.validTicketResponse = validTicketResponse;
    }

    public void setVvApptointment(boolean vvApptNotification) {
        // Writes vvApptNotification, which isVvApptNotification reads.
        this.vvApptNotification = vvApptNotification;
    }

    public void setWaitingQueueResponseObj(WaitingQueueResponseObj waitingQueueResponseObj) {
        this.waitingQueueResponseObj = waitingQueueResponseObj;
    }

    public void setWebViewInstance(WebView webViewInstance) {
        this.webViewInstance = webViewInstance;
    }

    public void setYouAreInDialogShown(boolean youAreInDialogShown) {
        this.youAreInDialogShown = youAreInDialogShown;
    }

    /**
     * Sets m context for send msg failed.
     *
     * @param cntx the cntx
     */
    public void setmContextForSendMsgFailed(Activity cntx) {
        // Stores the Activity in the singleton until another call replaces it.
        contextForSendMsgFailed = cntx;
    }

    public void setmDownloadFavFacitlity(boolean downloadFavFacility) {
        // Writes downloadFavFacility, which is separate from the public downloadFavFacilityPending
        // field and has no getter here.
        this.downloadFavFacility = downloadFavFacility;
    }

    /**
     * Writes downloadDoctor. No getter exists for it, so readers use the public field.
     */
    public void setmDownloadPersonalDoctor(boolean downloadPersonalDoctor) {
        this.downloadDoctor = downloadPersonalDoctor;
    }

    public void setmFingerPrintTCInProgress(boolean fingerPrintTCInProgress) {
        // Read back through getmFingerPrintTCInProgress.
        this.mFingerPrintTCInProgress = fingerPrintTCInProgress;
    }

    public void setmIsVVTempScreenLaunched(boolean mIsVVTempScreenLaunched) {
        // Writes vvTempScreenLaunched, which ismIsVVTempScreenLaunched reads.
        this.vvTempScreenLaunched = mIsVVTempScreenLaunched;
    }

    /**
     * Sets m managing diabetic care.
     *
     * @param managingDiabeticCare the managing diabetic care
     */
    public void setmManagingDiabeticCare(ManagingDiabetesSteps managingDiabeticCare) {
        this.managingDiabeticCare = managingDiabeticCare;
    }

    /**
     * Sets m mutable map for cancer care.
     *
     * @param key   the key
     * @param value the value
     */
    public void setmMutableMapForCancerCare(final String key, final String value) {
        // Adds or replaces one key; other keys stay.
        this.mutableMapForCancerCare.put(key, value);
    }

    /**
     * Sets m mutable map for diabetes.
     *
     * @param key   the key
     * @param value the value
     */
    public void setmMutableMapForDiabetes(final String key, final String value) {
        // Adds or replaces one key; other keys stay.
        this.mutableMapForDiabetes.put(key, value);
    }

    public void setmMutableMapForMembers(final String key, final String value) {
        // Adds or replaces one key; other keys stay.
        this.mutableMapForMembers.put(key, value);
    }

    /**
     * Sets m mutable map for surgery.
     *
     * @param key   the key
     * @param value the value
     */
    public void setmMutableMapForSurgery(final String key, final String value) {
        // Adds or replaces one key; other keys stay.
        this.mutableMapForSurgery.put(key, value);
    }

    public void setmVvRoomkeyStr(String vvRoomkeyStr) {
        // Writes vvRoomKeyStr, which getmVvRoomkeyStr reads.
        this.vvRoomKeyStr = vvRoomkeyStr;
    }

    public Boolean shouldSaveDraftEmail() {
        // Returns the Boolean wrapper, so callers that unbox a null value get
        // NullPointerException.
        return saveDraftEmail;
    }

    /**
     * RecipientListFailCases - States for possible outcomes and fail cases
     */
    public enum RecipientListFailCases {
        /**
         * Stored in the failCase field through setFailCase and read back through getFailCase.
         */
        ON_SUCCESS,
        ON_FAILURE,
        MISSING_DATA
    }

    public enum ElementsItemNavigationType {
        /**
         * Each constant carries a fixed int, returned by getValue: IN_APP is 1, IN_APP_WITH_PROXY
         * is 2 and OUTSIDE_APP is 3.
         */
        IN_APP(1),
        IN_APP_WITH_PROXY(2),
        OUTSIDE_APP(3);

        /**
         * Set once by the enum constructor and never changed afterwards.
         */
        private int value;
        private ElementsItemNavigationType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public boolean isOnline() {
        // Same value as the public online field.
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public boolean isLandingPageVisible() {
        return landingPageVisible;
    }

    public void setLandingPageVisible(boolean landingPageVisible) {
        this.landingPageVisible = landingPageVisible;
    }

    public boolean isLandingPageActive() {
        return landingPageActive;
    }

    public void setLandingPageActive(boolean landingPageActive) {
        this.landingPageActive = landingPageActive;
    }

    public boolean isAEnabledForECOmponent() {
        // There is no matching setter, so writers assign aEnabledForECOmponent directly.
        return aEnabledForECOmponent;
    }

    public boolean isSignOutButtonClicked() {
        // Reads signOutButtonClicked, which setSignOutButtonClicked writes.
        return signOutButtonClicked;
    }

    public boolean getAppPausedFlg() {
        // The same field as isAppPaused.
        return appPaused;
    }

    public boolean isAppVisibleFlg() {
        // The same field as isAppVisible.
        return appVisible;
    }

    public boolean isUniversalLinkSignIn() {
        // The same flag as the public universalLinkSignIn field.
        return universalLinkSignIn;
    }

    public void setUniversalLinkSignIn(boolean universalLinkSignIn) {
        this.universalLinkSignIn = universalLinkSignIn;
    }

    public boolean isNotificationPromoScreenOpened() {
        // The same field as getNotificationPromoScreenOpened.
        return notificationPromoScreenOpened;
    }
}
