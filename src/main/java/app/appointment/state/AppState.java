/*
 * Holds the app's shared, changeable state in one object: flags that screens and downloads set and
 * test, references to current screens and system objects, downloaded data lists,
 * appointment-booking and referral values, and the appointment-slot search filter. getInstance
 * hands out the shared instance, which RunTimeData supplies, and every accessor reads or writes
 * one field directly with no copying, checking or locking. Because all fields are public, code can
 * also skip the accessors, so a value set through a setter is the same value seen through the
 * field. Two small protocols span several calls. Download results pile up through
 * setDownloadStatus, isDownloadSuccess tests them and resetDownloadStatus clears them.
 * Search-filter values are merged by setSearchFilterDays and setSearchFilterDateMonthYear and
 * cleared by resetSearchFilterDays.
 */
package app.appointment.state;

import org.kp.tpmg.preventivecare.alpha.RunTimeData;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.appointment.state.helper.ScreenHelper;
import app.data.facade.DataServiceFacade;
import sso.session.model.InterruptResponse;
import sso.session.model.User;

import org.kp.tpmg.preventivecare.alpha.model.AppointmentDetailsInfo;
import org.kp.tpmg.preventivecare.alpha.model.ApptSpecialityReferralScheduleData;
import org.kp.tpmg.preventivecare.alpha.model.TimelyTipRichNotiObject;
import org.kp.tpmg.preventivecare.alpha.model.json.EntitlementJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.FavFacJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.InterruptJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.MaternityPackageJsonResponse;
import org.kp.tpmg.preventivecare.alpha.model.json.MbrFacJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.MbrInfoJsonResp;
import org.kp.tpmg.preventivecare.alpha.model.json.MbrPrefsJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.MemberApptsJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.MemeberPhpItems;
import org.kp.tpmg.preventivecare.alpha.model.json.MessageCountJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.MessageInboxListJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.MessageRecipientListJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.MessageSentJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.NewBabySubscriptionJsonResponse;
import org.kp.tpmg.preventivecare.alpha.model.json.PackageListSurgeryPackage;
import org.kp.tpmg.preventivecare.alpha.model.json.ReferralRespObj;
import org.kp.tpmg.preventivecare.alpha.model.json.ReferralStateHolder;
import org.kp.tpmg.preventivecare.alpha.model.json.TipsJsonObj;
import org.kp.tpmg.preventivecare.alpha.view.KpLandingPage;
import org.kp.tpmg.ttg.getcare.models.json.GetCareNewRootjson;

/**
 * Fields with no initializer start at the Java defaults: false, 0 or null. Nothing in this class
 * synchronizes access, so a field written on one thread and read on another carries no visibility
 * guarantee from this code.
 */
public class AppState {

	/**
	 * Starts false; setFault and isFault are its only accessors here.
	 */
	public boolean fault;
	public boolean downloadDoctor;
	public boolean cmgFromMedicalEmergency;
	public boolean interruptPending;
	public boolean interruptFromSoftSignin;
	public boolean imagesDeleted;
	public boolean refreshMessageList;
	public boolean contextMenulefthandopen;
	/**
	 * Kept apart from alarmIntent further down. setAlarmIntentForAPIManager writes this field even
	 * though its parameter is named alarmIntent, and getAlarmIntentForAPIManager reads it back.
	 */
	public PendingIntent alarmIntentForApiManager;
	/**
	 * Starts false, while internetConn further down starts true. Neither field has an accessor
	 * here, so code reads and writes them directly.
	 */
	public boolean internetConn1;
	public boolean skipBackPress;
	public boolean vvUpdateBannerDismissed;
	public int homeButtonPressed;
	public int countForAppt;
	/**
	 * Held as an int, not a boolean. setEnableJavaScript and getEnableJavaScript pass any int
	 * through unchanged.
	 */
	public int enableJavaScript;
	public int apptSlotCLickCtr;
	/**
	 * Null until setBookingFlowContextID runs. The same holds for bookingFlowServiceGroupId and
	 * its setter.
	 */
	public String bookingFlowContextID;
	public int isVaccineStatus;
	public String targetMRN;
	public int unreadMessageCount;
	public String bookingFlowServiceGroupId;
	public boolean needToSkipPcSessionManager;
	public int lastPosition;
	public String tabName;
	public String mAppVersion;
	public boolean eAlertNotification;
	public int idOfButtonClicked;
	public String dbUrl;
	public boolean isReferralReqRespCompleted;
	public boolean userAlreadyJoinedVvMeeting;
	public String tempLastUpdateTime;
	public boolean needReferralsReqInAppt;
	public String envSwitchBaseUrl;
	public String vvMeetingId;
	public boolean referralFromLanding;
	public String vvMemName;
	/**
	 * Written by setInterruptGetAPIResponse and read by getmTTtgInteruptAPIResponse. The accessor
	 * names differ from the field name, so search by the field when tracing its use.
	 */
	public InterruptResponse mttgInteruptAPIResponse;
	public String vvRoomKeyStr;
	public ReferralRespObj referralRespObj;
	public User userResponse;
	/**
	 * Has no initializer, so getRefApptStateHolderList returns null until
	 * setRefApptStateHolderList runs. The lists initialized further down start empty instead.
	 */
	public List<ReferralStateHolder> refApptStateHolderList;
	public boolean signOutButtonClicked;
	public boolean isFromTermsAndCondition;
	public String selectedFacIdStr;
	public boolean isFromInterruptScreen;
	public boolean interruptScreenBackButtonClicked;
	public String saveTempUserNameForInterrupt;
	public boolean isAppProfileKeyOrValueMissing;
	public boolean isAppProfileStatusCode100;
	/**
	 * One of seven ForTerminateSearch fields: service group id, context id, front controller,
	 * state holder, appointment details, target MRN and referral schedule data. Each has its own
	 * getter and setter and stays null until set. triggerTerminateSearch is a separate flag that
	 * none of their accessors touch.
	 */
	public String serviceGroupIdForTerminateSearch;
	public String appProfileStatus100Message;
	public String contextIdForTerminateSearch;
	public boolean fromLandingPage;
	public DataServiceFacade frontControllerForTerminateSearch;
	/**
	 * Declared as HashMap rather than Map, so setCorrelationIdForEYDComposeFailure accepts only a
	 * HashMap. The getter returns the same object, so a caller's edits show up here.
	 */
	public HashMap<String, String> correlationIdForEydComposeFailure;
	public int navFragmentIndex;
	public ReferralStateHolder stateHolderForTerminateSearch;
	/**
	 * getECIAppointmentNotification and setECIAppointmentNotification read and write this field.
	 * The eciAppointmentNotification field further down is not touched by either.
	 */
	public boolean eciAppointmentFlag;
	public AppointmentDetailsInfo apptDetailsInfoForTerminateSearch;
	public boolean fromIfydDetail;
	public String targetMrnForTerminateSearch;
	public boolean commingFromLandingPage;
	/**
	 * An int, returned by isVVBtnColorWhite despite that method's is- prefix. setVVBtnColorWhite
	 * stores any int unchanged.
	 */
	public int vvBtnColorWhite;
	public ApptSpecialityReferralScheduleData referralScheduleDataForTerminateSearch;
	public boolean refreshKpLandingPage;
	/**
	 * pendingFragment, previousFragment and appInstance hold the object references given to them,
	 * not copies. They have no reset method here.
	 */
	public Fragment pendingFragment;
	public boolean allowDeepLinkDataSharing;
	public KpLandingPage appInstance;
	public Fragment previousFragment;
	public boolean eciLaunched;
	/**
	 * Null until setNotificationPayload runs. The getter then returns the caller's map itself.
	 */
	public Map<String, String> notificationPayload;
	/**
	 * Has no accessor. Code reads and assigns it directly.
	 */
	public ScreenHelper screenHelper;
	public boolean apptRefreshStatusCode50;
	/**
	 * The alarm intent from setAlarmIntent, which uses this. because its parameter has the same
	 * name as this field.
	 */
	public PendingIntent alarmIntent;
	public CharSequence pendingCharSequence;
	public boolean mFingerPrintTCInProgress;
	/**
	 * The screen in front that waits for a permission answer, the inbox screen, the number that a
	 * call waits to dial, and the flags and status codes that screens and downloads set and read
	 * directly.
	 */
	public Fragment currentFragment;
	public Fragment permissionCallback;
	public app.appointment.booking.ui.EmailInboxFragment appointmentScheduler;
	/**
	 * Created for each AppState, so inboxFilter.memberFilter starts as "All". Code can replace
	 * either the filter object or its string.
	 */
	public InboxFilter inboxFilter = new InboxFilter();
	public String callNumber;
	public String callPhoneNumber;
	public String pendingCallNumber;
	/**
	 * The three parse status codes start at 0 and have no accessors. Whatever codes they carry are
	 * set and tested elsewhere by direct field access.
	 */
	public int tipsParseStatus;
	public int favoritesParseStatus;
	public int preventionParseStatus;
	/**
	 * The pendingCount and pendingFlag fields have no accessors. They start at 0 and false and
	 * change only through direct access.
	 */
	public int pendingCountF;
	public int pendingCountH;
	public int pendingCountI;
	public int pcpStatusCode;
	public boolean pendingFlagB;
	public boolean pendingFlagC;
	public boolean pendingFlagK;
	public boolean pendingFlagM;
	public boolean pendingFlagS;
	public boolean pendingFlagS1;
	public boolean pendingFlagT;
	public boolean pendingFlagU;
	/**
	 * The download-pending and loaded flags from here to landingPageLaunched start false and have
	 * no accessors.
	 */
	public boolean tipsDownloadPending;
	public boolean apptDownloadPending;
	public boolean preventionDownloadPending;
	public boolean vvLaunchPending;
	public boolean tipLoaded;
	public boolean sessionDownloadOverride;
	public boolean sessionDataLoaded;
	public boolean entitlementsLoaded;
	public boolean landingPageLaunched;
	public boolean usePreventionCache;
	public boolean preventionRefreshRequired;
	public boolean manualRefreshStarted;
	public boolean refreshStarted;
	public boolean loadMoreRequested;
	public boolean downloadTriggered;
	/**
	 * Not read by getECIAppointmentNotification, which returns eciAppointmentFlag instead.
	 */
	public boolean eciAppointmentNotification;
	public boolean emailAccessDenied;
	public boolean fromUsbDeeplink;
	public boolean restoreStatusBar;
	public boolean restoreActionBar;
	public boolean actionBarHidden;
	public boolean actionBarRestored;
	public boolean forceReferralsReq;
	public boolean navigatedFromSlots;
	public boolean confirmScreenCreated;
	public boolean referralScreenShown;
	public boolean referralScheduleUiInitialized;
	public boolean searchFilterChanged;
	public boolean searchFilterRetained;
	public boolean favFacilityFlag;
	public boolean refreshFavorites;
	public boolean openedFromNote;
	/**
	 * Holds whatever Context setContext was last given. getContext returns that same object, or
	 * null before the first call.
	 */
	public Context context;
	public boolean userSignOn;
	public boolean fromNotification;
	public boolean makingParallelCall;
	public boolean bookForSomeoneElse;
	public boolean amEvent;
	public boolean refreshTipList;
	public boolean favUpdated;
	public String cpCode;
	public boolean prefUpdated;
	/**
	 * Written by setAppointmentRefreshStatusFlg and read by getAppointmentRefreshStatus.
	 */
	public boolean appointmentRefreshStatus;
	public boolean fromTestResultOrRefill;
	public boolean appVisible;
	public boolean contextMenuclosed;
	public boolean newUpdate;
	public boolean appPaused;
	public boolean atApptDetail;
	public boolean atTodaysEvent;
	public boolean timeOutNotReqFlg;
	public boolean shouldTerminateAPIResponse;
	public boolean clickFlg;
	public boolean isSnippetsRefreshNeeded;
	public PackageListSurgeryPackage surgeryPackageDataList;
	public boolean alertDisplayed;
	public Activity contextForSendMsgFailed;
	public NewBabySubscriptionJsonResponse newBabyPackageInfo;
	public boolean notificationAlreadyPresent;
	public boolean phpVVBookingConfFlag;
	public boolean confirmAction;
	public boolean loadMoreMsgInProgress;
	public boolean showTimeOutAlert;
	public boolean vvApptNotification;
	public boolean vvSessionEnd;
	public boolean timeOutNotificationDisplayed;
	public boolean signInHelpClicked;
	public boolean vvGuestFlag;
	public boolean downloadFavFacility;
	/**
	 * These three fields are given false explicitly, which matches the default a boolean field
	 * would get anyway.
	 */
	public boolean shouldCallAllAPIForIFYD = false;
	public boolean shouldCallOnlyIFYD = false;
	public boolean fpCancelled = false;
	/**
	 * Starts at -1, which no count of items can equal, until setPhpBageFromPushCount stores a
	 * value.
	 */
	public int phpBadgeFromPushCount = -1;
	/**
	 * Starts at 1 and has no accessor.
	 */
	public int homeIndex = 1;
	/**
	 * Both lock times start at Long.MAX_VALUE and keep it until setOldLockTime or setNewLockTime
	 * run. Adding any positive long to that start value overflows to a negative number.
	 */
	public long oldLockTime = Long.MAX_VALUE;
	public long newLockTime = Long.MAX_VALUE;
	/**
	 * Each list here starts as an empty ArrayList, so its getter returns a non-null list until a
	 * setter stores null. Setters replace the reference, so a list a caller fetched earlier keeps
	 * its old contents and is no longer the one held here.
	 */
	public List<MemberApptsJsonObj> appointmentInfoDataList = new ArrayList<MemberApptsJsonObj>();
	public List<TipsJsonObj> tipsList = new ArrayList<TipsJsonObj>();
	public List<FavFacJsonObj> favoriteFacilitiesList = new ArrayList<FavFacJsonObj>();
	public List<MemeberPhpItems> phpItemsList = new ArrayList<MemeberPhpItems>();
	public List<MemeberPhpItems> phpActionItemsList = new ArrayList<MemeberPhpItems>();
	public List<MemeberPhpItems> phpAdditionalItemsList = new ArrayList<MemeberPhpItems>();
	public List<MemeberPhpItems> phpLearnMoreItemsList = new ArrayList<MemeberPhpItems>();
	public List<MbrPrefsJsonObj> memberPreferencesList = new ArrayList<MbrPrefsJsonObj>();
	public List<MessageRecipientListJsonObj> messageRecipientDataList = new ArrayList<MessageRecipientListJsonObj>();
	public List<MessageInboxListJsonObj> messageInboxList = new ArrayList<MessageInboxListJsonObj>();
	public List<EntitlementJsonObj> entitlements = new ArrayList<EntitlementJsonObj>();
	public List<MessageCountJsonObj> alerts = new ArrayList<MessageCountJsonObj>();
	public List<MbrInfoJsonResp> pcpInfoDataList = new ArrayList<MbrInfoJsonResp>();
	/**
	 * One entry per setDownloadStatus call, in call order. resetDownloadStatus is the only method
	 * here that removes entries.
	 */
	public List<Boolean> downloadStatusList = new ArrayList<Boolean>();
	/**
	 * LinkedHashSet keeps insertion order and drops duplicate strings. Adding the same id twice
	 * leaves one entry at its first position.
	 */
	public Set<String> epicMessageSet = new LinkedHashSet<String>();
	public Set<String> pendingEpicMessageSet = new LinkedHashSet<String>();
	/**
	 * LinkedHashMap keeps insertion order for its Integer keys. Putting an existing key again
	 * replaces the value but keeps the key's original position.
	 */
	public Map<Integer, MessageSentJsonObj> messagesNotifications = new LinkedHashMap<Integer, MessageSentJsonObj>();
	public Map<String, String> photoDownloadMap = new HashMap<String, String>();
	/**
	 * Maps string keys to Bitmap objects held in memory. getUserImg returns this map itself.
	 */
	public Map<String, Bitmap> userImg = new HashMap<String, Bitmap>();
	public List<MbrFacJsonObj.MemberFac> memberFacilitiesList = new ArrayList<MbrFacJsonObj.MemberFac>();
	public Map<String, String> facMarkerLocationDetails = new HashMap<String, String>();
	/**
	 * Starts true, unlike internetConn1, which starts false.
	 */
	public boolean internetConn = true;
	public String eydPreConditionMessage = null;
	/**
	 * Starts as an empty string rather than null. A caller can still store null through
	 * setReschedulePhoneNumber.
	 */
	public String reschedulePhoneNumber = "";
	/**
	 * Starts at -1 until setReferralStatusCode stores a real code.
	 */
	public int referralStatusCode = -1;
	/**
	 * Starts as an empty string, while selectedFacIdStr, its companion from the same screen,
	 * starts null.
	 */
	public String selectedFacFromApptSlotsScreen = "";
	public boolean fromDetailScreen = false;
	public boolean apptConfirmed = false;
	public boolean fromNotificationAlert = false;
	public boolean fromPushNotification = false;
	public boolean triggerTerminateSearch = false;
	/**
	 * Together with amPmKey and bothAmPmKeySelected, this forms the search-filter selection.
	 * setSearchFilterDays merges into it and resetSearchFilterDays clears all three along with
	 * searchFilterMonthYearDate.
	 */
	public Map<String, String> searchFilterDays = new LinkedHashMap<String, String>();
	public String amPmKey = null;
	public boolean bothAmPmKeySelected = false;
	/**
	 * Merged by setSearchFilterDateMonthYear and emptied only by resetSearchFilterDays. No setter
	 * replaces the map object.
	 */
	public Map<String, Integer> searchFilterMonthYearDate = new LinkedHashMap<String, Integer>();
	/**
	 * Starts true. setIsCallingReasonsFirstTime is the only accessor that changes it.
	 */
	public boolean callingReasonsFirstTime = true;
	public boolean vvTempScreenLaunched = false;
	public boolean splitWindowMode = false;
	/**
	 * downloadActivityScreenDisplay and isAppUpgradeToBeShown start true. The other flags in this
	 * block start false.
	 */
	public boolean downloadActivityScreenDisplay = true;
	public boolean phpApptBookingConfirmed = false;
	public boolean isAppProfileStarted = false;
	public boolean isAppUpgradeToBeShown = true;
	/**
	 * Starts at 0, the first spinner position.
	 */
	public int questionnaireSpinnerLastPosition = 0;
	public boolean isIfydRefreshStatusCode50 = false;
	public boolean isFromApptDetail = false;
	public boolean fromEmailDownloadActivity = false;
	public List<MbrFacJsonObj.MemberFac> memberCustomFacilitiesList = new ArrayList<MbrFacJsonObj.MemberFac>();
	/**
	 * Null until setGetCareRootJsonObject stores a parsed body.
	 */
	public GetCareNewRootjson getCareRootJsonObject = null;
	/**
	 * Starts at 0 until setFragmentContainerId stores a container id.
	 */
	public int fragmentContainerId = 0;
	public boolean comingFromGetCareEmail = false;
	public boolean getCareApptBookingConfirmed = false;

	/**
	 * RunTimeData, the app's one state object, is built through this constructor.
	 */
	public AppState()
	{
	}

	/**
	 * AppState and RunTimeData are one holder: the app's one state is RunTimeData's instance.
	 */
	public static AppState getInstance()
	{
		// Caches nothing. Each call delegates to RunTimeData.getInstance, so this method returns
		// exactly what that call returns.
		return RunTimeData.getInstance();
	}

	/**
	 * Null before any setSearchFilterDays call and again after resetSearchFilterDays.
	 */
	public String getAMPMKey() {
		return amPmKey;
	}

	public PendingIntent getAlarmIntent() {
		return alarmIntent;
	}

	/**
	 * Returns the intent stored by setAlarmIntentForAPIManager, not the one from setAlarmIntent.
	 */
	public PendingIntent getAlarmIntentForAPIManager() {
		return alarmIntentForApiManager;
	}

	public List<MessageCountJsonObj> getAlerts() {
		return alerts;
	}

	public KpLandingPage getAppInstance() {
		return appInstance;
	}

	public String getAppProfileStatus100Message() {
		return appProfileStatus100Message;
	}

	public String getAppVersion() {
		return mAppVersion;
	}

	/**
	 * Returns the live list. Adding or removing items through it changes the state every other
	 * reader sees.
	 */
	public List<MemberApptsJsonObj> getAppointmentInfoDataList() {
		return appointmentInfoDataList;
	}

	/**
	 * Pairs with setAppointmentRefreshStatusFlg. The setter's name differs from the field's.
	 */
	public boolean getAppointmentRefreshStatus() {
		return appointmentRefreshStatus;
	}

	public AppointmentDetailsInfo getApptDetailsInfoForTerminateSearch()
	{
		return apptDetailsInfoForTerminateSearch;
	}

	public boolean getBookForSomeoneElse() {
		return bookForSomeoneElse;
	}

	public String getBookingFlowContextID() {
		return bookingFlowContextID;
	}

	public String getBookingFlowServiceGroupId() {
		return bookingFlowServiceGroupId;
	}

	public boolean getConfirmAction() {
		return confirmAction;
	}

	public Context getContext() {
		return context;
	}

	public String getContextIDForTerminateSearch()
	{
		return contextIdForTerminateSearch;
	}

	/**
	 * Null until set. Otherwise returns the stored HashMap itself, not a copy.
	 */
	public HashMap<String, String> getCorrelationIdForEYDComposeFailure() {
		return correlationIdForEydComposeFailure;
	}

	public String getCpCode() {
		return cpCode;
	}

	public String getDbUrl() {
		return dbUrl;
	}

	/**
	 * Reads eciAppointmentFlag, the same field setECIAppointmentNotification writes.
	 */
	public boolean getECIAppointmentNotification()
	{
		return eciAppointmentFlag;
	}

	public int getEnableJavaScript() {
		return enableJavaScript;
	}

	public List<EntitlementJsonObj> getEntitlements() {
		return entitlements;
	}

	public String getEnvSwitchBaseUrl() {
		return envSwitchBaseUrl;
	}

	/**
	 * Returns the live set. Callers that add to it change this object's state directly.
	 */
	public Set<String> getEpicMessageSet() {
		return epicMessageSet;
	}

	public String getEydPreConditionMessage()
	{
		return eydPreConditionMessage;
	}

	public Map<String, String> getFacMarkerLocationDetails() {
		return facMarkerLocationDetails;
	}

	public List<FavFacJsonObj> getFavoriteFacilitiesList() {
		return favoriteFacilitiesList;
	}

	public int getFragmentContainerId() {
		return fragmentContainerId;
	}

	public DataServiceFacade getFrontControllerForTerminateSearch()
	{
		return frontControllerForTerminateSearch;
	}

	public GetCareNewRootjson getGetCareRootJsonObject() {
		return getCareRootJsonObject;
	}

	public int getHomeButtonPressed() {
		return homeButtonPressed;
	}

	/**
	 * @return the idOfButtonClicked
	 */
	public int getIdOfButtonClicked() {
		return idOfButtonClicked;
	}

	public int getLastPosition() {
		return lastPosition;
	}

	public List<MbrFacJsonObj.MemberFac> getMemberCustomFacilitiesList() {
		return memberCustomFacilitiesList;
	}

	public List<MbrFacJsonObj.MemberFac> getMemberFacilitiesList() {
		return memberFacilitiesList;
	}

	public List<MbrPrefsJsonObj> getMemberPreferencesList() {
		return memberPreferencesList;
	}

	public List<MessageInboxListJsonObj> getMessageInboxList() {
		return messageInboxList;
	}

	public List<MessageRecipientListJsonObj> getMessageRecipientDataList() {
		return messageRecipientDataList;
	}

	public Map<Integer, MessageSentJsonObj> getMessagesNotifications() {
		return messagesNotifications;
	}

	public int getNavFragmentIndex() {
		return navFragmentIndex;
	}

	public NewBabySubscriptionJsonResponse getNewBabyPackageInfo() {
		return newBabyPackageInfo;
	}

	/**
	 * Long.MAX_VALUE until setNewLockTime runs.
	 */
	public long getNewLockTime() {
		return newLockTime;
	}

	public Map<String, String> getNotificationPayload() {
		return notificationPayload;
	}

	/**
	 * Long.MAX_VALUE until setOldLockTime runs.
	 */
	public long getOldLockTime() {
		return oldLockTime;
	}

	public List<MbrInfoJsonResp> getPCPInfoDataList() {
		return pcpInfoDataList;
	}

	public Set<String> getPendingEpicMessageSet() {
		return pendingEpicMessageSet;
	}

	public Map<String, String> getPhotoDownloadMap() {
		return photoDownloadMap;
	}

	// Each PHP item list has its own backing list
	public List<MemeberPhpItems> getPhpActionItemsList() {
		return phpActionItemsList;
	}

	public List<MemeberPhpItems> getPhpAdditionalItemsList() {
		return phpAdditionalItemsList;
	}

	/**
	 * -1 until setPhpBageFromPushCount runs.
	 */
	public int getPhpBageFromPushCount() {
		return phpBadgeFromPushCount;
	}

	public List<MemeberPhpItems> getPhpItemsList() {
		return phpItemsList;
	}

	public List<MemeberPhpItems> getPhpLearnMoreItemsList() {
		return phpLearnMoreItemsList;
	}

	public int getQuestionnaireSpinnerLastPosition() {
		return questionnaireSpinnerLastPosition;
	}

	/**
	 * Can return null, because refApptStateHolderList has no initializer.
	 */
	public List<ReferralStateHolder> getRefApptStateHolderList() {
		return refApptStateHolderList;
	}

	public ReferralRespObj getReferralRespObj() {
		return referralRespObj;
	}

	public ApptSpecialityReferralScheduleData getReferralScheduleDataForTerminateSearch()
	{
		return referralScheduleDataForTerminateSearch;
	}

	/**
	 * -1 until setReferralStatusCode runs.
	 */
	public int getReferralStatusCode() {
		return referralStatusCode;
	}

	public boolean getRefreshKpLandingPage() {
		return refreshKpLandingPage;
	}

	public String getReschedulePhoneNumber() {
		return reschedulePhoneNumber;
	}

	public String getSaveTempUserNameForInterrupt() {
		return saveTempUserNameForInterrupt;
	}

	/**
	 * Returns the live LinkedHashMap, in insertion order. Changes through it bypass
	 * setSearchFilterDays.
	 */
	public Map<String, String> getSearchFilterDays() {
		return searchFilterDays;
	}

	public Map<String, Integer> getSearchFilterMonthYearDate() {
		return searchFilterMonthYearDate;
	}

	public String getSelectedFacFromApptSlotsScreen() {
		return selectedFacFromApptSlotsScreen;
	}

	/**
	 * Reads selectedFacIdStr, which setSelectedFacIdStrFromApptSlotsScreen writes.
	 * selectedFacFromApptSlotsScreen is a separate field.
	 */
	public String getSelectedFacIdStrFromApptSlotsScreen() {
		return selectedFacIdStr;
	}

	public String getServiceGroupIDForTerminateSearch()
	{
		return serviceGroupIdForTerminateSearch;
	}

	public ReferralStateHolder getStateHolderForTerminateSearch()
	{
		return stateHolderForTerminateSearch;
	}

	public PackageListSurgeryPackage getSurgeryPackageDataList() {
		return surgeryPackageDataList;
	}

	public String getTabName() {
		return tabName;
	}

	public String getTargetMRN() {
		return targetMRN;
	}

	public String getTargetMRNForTerminateSearch()
	{
		return targetMrnForTerminateSearch;
	}

	public String getTempLastUpdateTime() {
		return tempLastUpdateTime;
	}

	public List<TipsJsonObj> getTipsList() {
		return tipsList;
	}

	public Map<String, Bitmap> getUserImg() {
		return userImg;
	}

	public User getUserResponse() {
		return userResponse;
	}

	public String getVVMeetingId() {
		return vvMeetingId;
	}

	public String getVVMemberName() {
		return vvMemName;
	}

	/**
	 * Returns the Activity that setmContextForSendMsgFailed stored, or null before that call.
	 */
	public Activity getmContextForSendMsgFailed() {
		return contextForSendMsgFailed;
	}

	public boolean getmFingerPrintTCInProgress() {
		return mFingerPrintTCInProgress;
	}

	/**
	 * Reads mttgInteruptAPIResponse, written by setInterruptGetAPIResponse.
	 */
	public InterruptResponse getmTTtgInteruptAPIResponse() {
		return mttgInteruptAPIResponse;
	}

	public String getmVvRoomkeyStr() {
		return vvRoomKeyStr;
	}

	public boolean isAlertDisplayed() {
		return alertDisplayed;
	}

	public boolean isAllowDeepLinkDataSharing() {
		return allowDeepLinkDataSharing;
	}

	public boolean isAppPaused()
	{
		return appPaused;
	}

	public boolean isAppProfileKeyOrValueMissing() {
		return isAppProfileKeyOrValueMissing;
	}

	public boolean isAppProfileStarted() {
		return isAppProfileStarted;
	}

	public boolean isAppProfileStatusCode100() {
		return isAppProfileStatusCode100;
	}

	public boolean isAppUpgradeToBeShown() {
		return isAppUpgradeToBeShown;
	}

	public boolean isAppVisible() {
		return appVisible;
	}

	public boolean isApptConfirmed() {
		return apptConfirmed;
	}

	public boolean isApptRefreshStatusCode50()
	{
		return apptRefreshStatusCode50;
	}

	/**
	 * Written together with amPmKey by setSearchFilterDays and reset to false by
	 * resetSearchFilterDays.
	 */
	public boolean isBothAMPMKeySelected() {
		return bothAmPmKeySelected;
	}

	public boolean isCallingReasonsFirstTime() {
		return callingReasonsFirstTime;
	}

	public boolean isClickFlg() {
		return clickFlg;
	}

	public boolean isCmgFromMedicalEmergency() {
		return cmgFromMedicalEmergency;
	}

	public boolean isComingFromGetCareEmail() {
		return comingFromGetCareEmail;
	}

	public boolean isCommingFromLandingPage() {
		return commingFromLandingPage;
	}

	public boolean isContextMenuclosed() {
		return contextMenuclosed;
	}

	public boolean isDownloadActivityScreenDisplay() {
		return downloadActivityScreenDisplay;
	}

	// True only when every recorded download status is true
	public boolean isDownloadSuccess() {
		// Stops at the first false entry. For example, [true, false, true] returns false on the
		// second entry without reading the third.
		for (Boolean status : downloadStatusList) {
			if (!status) {
				return status;
			}
		}
		// Reached when no entry is false, including when the list is empty. So before any
		// setDownloadStatus call, or right after resetDownloadStatus, the result is true.
		return true;
	}

	public boolean isEAlertNotification()
	{
		return eAlertNotification;
	}

	public boolean isECILaunched() {
		return eciLaunched;
	}

	public boolean isFPCancelled() {
		return fpCancelled;
	}

	public boolean isFault() {
		return fault;
	}

	public boolean isFavUpdated() {
		return favUpdated;
	}

	public boolean isFromApptDetail() {
		return isFromApptDetail;
	}

	public boolean isFromDetailScreen() {
		return fromDetailScreen;
	}

	public boolean isFromEmailDownloadActivity() {
		return fromEmailDownloadActivity;
	}

	public boolean isFromIFYDDetail() {
		return fromIfydDetail;
	}

	public boolean isFromInterruptScreen() {
		return isFromInterruptScreen;
	}

	public boolean isFromLandingPage() {
		return fromLandingPage;
	}

	public boolean isFromNotification()
	{
		return fromNotification;
	}

	public boolean isFromNotificationAlert() {
		return fromNotificationAlert;
	}

	public boolean isFromPushNotification()
	{
		return fromPushNotification;
	}

	public boolean isFromTermsAndCondtion()
	{
		return isFromTermsAndCondition;
	}

	public boolean isFromTestResultOrRefill() {
		return fromTestResultOrRefill;
	}

	public boolean isGetCareApptBookingConfirmed() {
		return getCareApptBookingConfirmed;
	}

	public boolean isIfydRefreshStatusCode50()
	{
		return isIfydRefreshStatusCode50;
	}

	public boolean isInterruptScreenBackButtonClicked() {
		return interruptScreenBackButtonClicked;
	}

	public boolean isLoadMoreMsgInProgress() {
		return loadMoreMsgInProgress;
	}

	public boolean isNeedReferralsReqInAppt() {
		return needReferralsReqInAppt;
	}

	public boolean isNotificationAlreadyPresent() {
		return notificationAlreadyPresent;
	}

	public boolean isPHPAppotBookingComnfirmed() {
		return phpApptBookingConfirmed;
	}

	public boolean isPrefUpdated() {
		return prefUpdated;
	}

	public boolean isReferralFromLanding() {
		return referralFromLanding;
	}

	public boolean isReferralReqRespCompleted() {
		return isReferralReqRespCompleted;
	}

	public boolean isRefreshTipList() {
		return refreshTipList;
	}

	public boolean isShouldCallAllAPIForIFYD()
	{
		return shouldCallAllAPIForIFYD;
	}

	public boolean isShouldCallOnlyIFYD()
	{
		return shouldCallOnlyIFYD;
	}

	public boolean isShowTimeOutAlert() {
		return showTimeOutAlert;
	}

	public boolean isSignInHelpClicked() {
		return signInHelpClicked;
	}

	public boolean isSignOutButtonClicked() {
		return signOutButtonClicked;
	}

	public boolean isSplitWindowMode() {
		return splitWindowMode;
	}

	public boolean isTimeOutNotReqFlg() {
		return timeOutNotReqFlg;
	}

	public boolean isTimeOutNotificationDisplayed() {
		return timeOutNotificationDisplayed;
	}

	public boolean isTriggerTerminateSearch() {
		return triggerTerminateSearch;
	}

	public boolean isUserAlreadyJoinedVVMeeting() {
		return userAlreadyJoinedVvMeeting;
	}

	/**
	 * Returns the int in vvBtnColorWhite, not a boolean.
	 */
	public int isVVBtnColorWhite() {
		return vvBtnColorWhite;
	}

	public boolean isVVGuestFlag() {
		return vvGuestFlag;
	}

	public boolean isVVSessionEnd() {
		return vvSessionEnd;
	}

	public boolean isVVUpdateBannerDismissed() {
		return vvUpdateBannerDismissed;
	}

	public boolean isVvApptNotification()
	{
		return vvApptNotification;
	}

	public boolean ismDownloadFavFacitlity() {
		return downloadFavFacility;
	}

	public boolean ismDownloadPersonalDoctor() {
		return downloadDoctor;
	}

	public boolean ismIsVVTempScreenLaunched() {
		return vvTempScreenLaunched;
	}

	/**
	 * Clears the list in place. Without this call, a false recorded in an earlier round keeps
	 * isDownloadSuccess false through every later round.
	 */
	public void resetDownloadStatus() {
		downloadStatusList.clear();
	}

	/**
	 * Clears both maps in place and resets the two selection fields. References to the maps held
	 * elsewhere see the maps become empty.
	 */
	public void resetSearchFilterDays() {
		searchFilterDays.clear();
		amPmKey = null;
		searchFilterMonthYearDate.clear();
		bothAmPmKeySelected = false;
	}

	public void setAlarmIntent(final PendingIntent alarmIntent) {
		this.alarmIntent = alarmIntent;
	}

	/**
	 * The parameter named alarmIntent hides the field of that name, so this assignment writes
	 * alarmIntentForApiManager only.
	 */
	public void setAlarmIntentForAPIManager(final PendingIntent alarmIntent) {
		alarmIntentForApiManager = alarmIntent;
	}

	public void setAlertDisplayedFlg(final boolean alertDisplayed) {
		this.alertDisplayed = alertDisplayed;
	}

	/**
	 * Stores the caller's list itself. Passing null makes getAlerts return null from then on.
	 */
	public void setAlerts(final List<MessageCountJsonObj> alerts) {
		this.alerts = alerts;
	}

	public void setAllowDeepLinkDataSharing(final boolean allowDeepLinkDataSharing) {
		this.allowDeepLinkDataSharing = allowDeepLinkDataSharing;
	}

	public void setAppInstance(final KpLandingPage appInstance) {
		this.appInstance = appInstance;
	}

	/**
	 * Writes appPaused, read by isAppPaused.
	 */
	public void setAppPausedFlg(final boolean appPausedFlg) {
		this.appPaused = appPausedFlg;
	}

	public void setAppProfileKeyOrValueMissing(final boolean keyOrValueMissing) {
		this.isAppProfileKeyOrValueMissing = keyOrValueMissing;
	}

	public void setAppProfileStarted(final boolean isAppProfileStarted) {
		this.isAppProfileStarted = isAppProfileStarted;
	}

	public void setAppProfileStatus100Message(final String appProfileStatus100Message) {
		this.appProfileStatus100Message = appProfileStatus100Message;
	}

	public void setAppProfileStatusCode100(final boolean isAppProfileStatusCode100) {
		this.isAppProfileStatusCode100 = isAppProfileStatusCode100;
	}

	public void setAppUpgradeToBeShown(final boolean isAppUpgradeToBeShown) {
		this.isAppUpgradeToBeShown = isAppUpgradeToBeShown;
	}

	public void setAppVersion(final String appVersion) {
		this.mAppVersion = appVersion;
	}

	/**
	 * Writes appVisible, read by isAppVisible.
	 */
	public void setAppVisibleFlg(final boolean appVisible) {
		this.appVisible = appVisible;
	}

	/**
	 * Replaces the list reference. Lists fetched earlier with getAppointmentInfoDataList keep
	 * their old contents.
	 */
	public void setAppointmentInfoDataList(final List<MemberApptsJsonObj> appointmentInfoDataList) {
		this.appointmentInfoDataList = appointmentInfoDataList;
	}

	public void setAppointmentRefreshStatusFlg(final boolean appointmentRefreshStatus) {
		this.appointmentRefreshStatus = appointmentRefreshStatus;
	}

	public void setApptConfirmed(final boolean apptConfirmed) {
		this.apptConfirmed = apptConfirmed;
	}

	public void setApptDetailsInfoForTerminateSearch(AppointmentDetailsInfo apptDetailsInfoForTerminateSearch)
	{
		this.apptDetailsInfoForTerminateSearch = apptDetailsInfoForTerminateSearch;
	}

	public void setApptRefreshStatusCode50(final boolean apptRefreshStatusCode50)
	{
		this.apptRefreshStatusCode50 = apptRefreshStatusCode50;
	}

	public void setBookForSomeoneElse(final boolean bookForSomeoneElse) {
		this.bookForSomeoneElse = bookForSomeoneElse;
	}

	public void setBookingFlowContextID(final String bookingFlowContextID) {
		this.bookingFlowContextID = bookingFlowContextID;
	}

	public void setBookingFlowServiceGroupId(final String bookingFlowServiceGroupId) {
		this.bookingFlowServiceGroupId = bookingFlowServiceGroupId;
	}

	public void setClickFlg(final boolean clickFlg) {
		this.clickFlg = clickFlg;
	}

	public void setCmgFromMedicalEmergency(final boolean cmgFromMedicalEmergency) {
		this.cmgFromMedicalEmergency = cmgFromMedicalEmergency;
	}

	public void setComingFromGetCareEmail(boolean isComingFromGetCareEmail) {
		this.comingFromGetCareEmail = isComingFromGetCareEmail;
	}

	public void setCommingFromLandingPage(final boolean commingFromLandingPage) {
		this.commingFromLandingPage = commingFromLandingPage;
	}

	public void setConfirmAction(final boolean confirmAction) {
		this.confirmAction = confirmAction;
	}

	/**
	 * Stores the given Context reference as is. Passing null makes getContext return null.
	 */
	public void setContext(final Context context) {
		this.context = context;
	}

	public void setContextIDForTerminateSearch(String contextIdForTerminateSearch)
	{
		this.contextIdForTerminateSearch = contextIdForTerminateSearch;
	}

	/**
	 * Writes contextMenuclosed, read by isContextMenuclosed.
	 */
	public void setContextMenuclosedFlg(final boolean contextMenuclosedFlg) {
		contextMenuclosed = contextMenuclosedFlg;
	}

	public void setCorrelationIdForEYDComposeFailure(final HashMap<String, String> correlationIdForEydComposeFailure) {
		this.correlationIdForEydComposeFailure = correlationIdForEydComposeFailure;
	}

	public void setCpCode(String cpCode) {
		this.cpCode = cpCode;
	}

	public void setDbUrl(String dbUrl) {
		this.dbUrl = dbUrl;
	}

	public void setDownloadActivityScreenDisplay(final boolean downloadActivityScreenDisplay) {
		this.downloadActivityScreenDisplay = downloadActivityScreenDisplay;
	}

	/**
	 * Appends one entry per call, so n calls give n entries until resetDownloadStatus runs. Calls
	 * with true, true and false make isDownloadSuccess return false.
	 */
	public void setDownloadStatus(final boolean downloadStatus) {
		downloadStatusList.add(Boolean.valueOf(downloadStatus));
	}

	/**
	 * Writes eciAppointmentFlag, the field getECIAppointmentNotification reads.
	 */
	public void setECIAppointmentNotification(boolean isECIAppointmentNotification)
	{
		this.eciAppointmentFlag = isECIAppointmentNotification;
	}

	public void setECILaunched(final boolean eciLaunched) {
		this.eciLaunched = eciLaunched;
	}

	public void setEnableJavaScript(final int enableJavaScript) {
		this.enableJavaScript = enableJavaScript;
	}

	public void setEntitlements(final List<EntitlementJsonObj> entitlements) {
		this.entitlements = entitlements;
	}

	public void setEnvSwitchBaseUrl(final String envSwitchBaseUrl) {
		this.envSwitchBaseUrl = envSwitchBaseUrl;
	}

	/**
	 * Replaces the set. A set that is not a LinkedHashSet may not keep the insertion order the
	 * default set keeps.
	 */
	public void setEpicMessageSet(final Set<String> epicMessageSet) {
		this.epicMessageSet = epicMessageSet;
	}

	public void setEydPreConditionMessage(String eydPreConditionMessage)
	{
		this.eydPreConditionMessage = eydPreConditionMessage;
	}

	public void setFPCancelled(final boolean fPCancelled) {
		fpCancelled = fPCancelled;
	}

	public void setFacMarkerLocationDetails(final Map<String, String> facMarkerLocationDetails) {
		this.facMarkerLocationDetails = facMarkerLocationDetails;
	}

	public void setFault(final boolean fault) {
		this.fault = fault;
	}

	/**
	 * Writes favUpdated, read by isFavUpdated.
	 */
	public void setFavUpdatedFlg(final boolean favUpdated) {
		this.favUpdated = favUpdated;
	}

	public void setFavoriteFacilitiesList(final List<FavFacJsonObj> favoriteFacilitiesList) {
		this.favoriteFacilitiesList = favoriteFacilitiesList;
	}

	public void setFragmentContainerId(final int fragmentContainerId) {
		this.fragmentContainerId = fragmentContainerId;
	}

	public void setFromApptDetail(final boolean isFromApptDetail) {
		this.isFromApptDetail = isFromApptDetail;
	}

	public void setFromEmailDownloadActivity(final boolean fromEmailDownloadActivity) {
		this.fromEmailDownloadActivity = fromEmailDownloadActivity;
	}

	public void setFromIFYDDetail(final boolean fromIfydDetail) {
		this.fromIfydDetail = fromIfydDetail;
	}

	public void setFromInterruptScreen(final boolean isFromInterruptScreen) {
		this.isFromInterruptScreen = isFromInterruptScreen;
	}

	public void setFromLandingPage(final boolean fromLandingPage) {
		this.fromLandingPage = fromLandingPage;
	}

	/**
	 * Writes fromNotification, read by isFromNotification. fromNotificationAlert and
	 * fromPushNotification are separate flags with their own setters.
	 */
	public void setFromNotificationFlg(final boolean fromNotification)
	{
		this.fromNotification = fromNotification;
	}

	/**
	 * Writes isFromTermsAndCondition, which isFromTermsAndCondtion reads.
	 */
	public void setFromTermsAndConditionBanner(boolean isFromTermsAndCondition)
	{
		this.isFromTermsAndCondition = isFromTermsAndCondition;
	}

	public void setFromTestResultOrRefill(final boolean fromTestResultOrRefill) {
		this.fromTestResultOrRefill = fromTestResultOrRefill;
	}

	public void setFrontControllerForTerminateSearch(DataServiceFacade frontControllerForTerminateSearch)
	{
		this.frontControllerForTerminateSearch = frontControllerForTerminateSearch;
	}

	public void setGetCareApptBookingConfirmed(boolean getCareApptBookingConfirmed) {
		this.getCareApptBookingConfirmed = getCareApptBookingConfirmed;
	}

	public void setGetCareRootJsonObject(final GetCareNewRootjson body) {
		getCareRootJsonObject = body;
	}

	public void setHomeButtonPressed(int homeButtonPressed) {
		this.homeButtonPressed = homeButtonPressed;
	}

	/**
	 * @param idOfButtonClicked
	 *            the idOfButtonClicked to set
	 */
	public void setIdOfButtonClicked(final int idOfButtonClicked) {
		this.idOfButtonClicked = idOfButtonClicked;
	}

	public void setIfydRefreshStatusCode50(boolean isIfydRefreshStatusCode50)
	{
		this.isIfydRefreshStatusCode50 = isIfydRefreshStatusCode50;
	}

	/**
	 * Stores the response in mttgInteruptAPIResponse for getmTTtgInteruptAPIResponse.
	 */
	public void setInterruptGetAPIResponse(final InterruptResponse interruptResponse) {
		mttgInteruptAPIResponse = interruptResponse;
	}

	public void setInterruptScreenBackButtonClicked(final boolean interruptScreenBackButtonClicked) {
		this.interruptScreenBackButtonClicked = interruptScreenBackButtonClicked;
	}

	public void setIsCallingReasonsFirstTime(final boolean callingReasonsFirstTime) {
		this.callingReasonsFirstTime = callingReasonsFirstTime;
	}

	public void setIsEAlertNotification(boolean isEAlertNotification)
	{
		this.eAlertNotification = isEAlertNotification;
	}

	public void setIsFromDetailScreen(final boolean isFromDetailScreen) {
		this.fromDetailScreen = isFromDetailScreen;
	}

	public void setIsFromNotificationAlert(final boolean isFromNotificationAlert) {
		this.fromNotificationAlert = isFromNotificationAlert;
	}

	public void setIsFromPushNotification(final boolean isFromPushNotification)
	{
		fromPushNotification = isFromPushNotification;
	}

	public void setIsReferralReqRespCompleted(boolean isReferralReqRespCompleted) {
		this.isReferralReqRespCompleted = isReferralReqRespCompleted;
	}

	public void setLastPosition(final int lastPosition) {
		this.lastPosition = lastPosition;
	}

	public void setLoadMoreMsgInProgress(final boolean loadMoreMsgInProgress) {
		this.loadMoreMsgInProgress = loadMoreMsgInProgress;
	}

	public void setMemberCustomFacilitiesList(List<MbrFacJsonObj.MemberFac> memberCustomFacilitiesList) {
		this.memberCustomFacilitiesList = memberCustomFacilitiesList;
	}

	/**
	 * Writes memberFacilitiesList. memberCustomFacilitiesList is a separate list with its own
	 * setter.
	 */
	public void setMemberFacilitiesList(List<MbrFacJsonObj.MemberFac> userFacilitiesList) {
		memberFacilitiesList = userFacilitiesList;
	}

	public void setMemberPreferencesList(final List<MbrPrefsJsonObj> memberPreferencesList) {
		this.memberPreferencesList = memberPreferencesList;
	}

	public void setMessageInboxList(final List<MessageInboxListJsonObj> messageInboxList) {
		this.messageInboxList = messageInboxList;
	}

	public void setMessageRecipientDataList(final List<MessageRecipientListJsonObj> messageRecipientDataList) {
		this.messageRecipientDataList = messageRecipientDataList;
	}

	public void setMessagesNotifications(final Map<Integer, MessageSentJsonObj> messagesNotifications) {
		this.messagesNotifications = messagesNotifications;
	}

	public void setNavFragmentIndex(int navFragmentIndex) {
		this.navFragmentIndex = navFragmentIndex;
	}

	public void setNeedReferralsReqInAppt(boolean needReferralsReqInAppt) {
		this.needReferralsReqInAppt = needReferralsReqInAppt;
	}

	public void setNewBabyPackageInfo(final NewBabySubscriptionJsonResponse newBabyPackageInfo) {
		this.newBabyPackageInfo = newBabyPackageInfo;
	}

	public void setNewLockTime(final long newLockTime) {
		this.newLockTime = newLockTime;
	}

	public void setNotificationAlreadyPresent(final boolean notificationAlreadyPresent) {
		this.notificationAlreadyPresent = notificationAlreadyPresent;
	}

	public void setNotificationPayload(final Map<String, String> notificationPayload) {
		this.notificationPayload = notificationPayload;
	}

	public void setOldLockTime(final long oldLockTime) {
		this.oldLockTime = oldLockTime;
	}

	public void setPCPInfoDataList(final List<MbrInfoJsonResp> pcpInfoDataList) {
		this.pcpInfoDataList = pcpInfoDataList;
	}

	/**
	 * Writes phpApptBookingConfirmed, read by isPHPAppotBookingComnfirmed.
	 */
	public void setPHPAppotBookingComnfirmed(boolean b) {
		this.phpApptBookingConfirmed = b;
	}

	public void setPhotoDownloadMap(final Map<String, String> photoDownloadMap) {
		this.photoDownloadMap = photoDownloadMap;
	}

	/**
	 * Each of the four PHP setters writes its own field, which only the matching getter among
	 * getPhpActionItemsList, getPhpAdditionalItemsList, getPhpItemsList and
	 * getPhpLearnMoreItemsList returns.
	 */
	public void setPhpActionItemsList(final List<MemeberPhpItems> list) {
		phpActionItemsList = list;
	}

	public void setPhpAdditionalItemsList(final List<MemeberPhpItems> list) {
		phpAdditionalItemsList = list;
	}

	public void setPhpBageFromPushCount(final int phpBageFromPushCount) {
		this.phpBadgeFromPushCount = phpBageFromPushCount;
	}

	public void setPhpItemsList(final List<MemeberPhpItems> list) {
		phpItemsList = list;
	}

	/**
	 * Writes phpLearnMoreItemsList even though its name drops "More".
	 */
	public void setPhpLearnItemsList(final List<MemeberPhpItems> list) {
		phpLearnMoreItemsList = list;
	}

	public void setPrefUpdated(final boolean prefUpdated) {
		this.prefUpdated = prefUpdated;
	}

	public void setQuestionnaireSpinnerLastPosition(final int questionnaireSpinnerLastPosition) {
		this.questionnaireSpinnerLastPosition = questionnaireSpinnerLastPosition;
	}

	public void setRefApptStateHolderList(List<ReferralStateHolder> refApptStateHolderList) {
		this.refApptStateHolderList = refApptStateHolderList;
	}

	public void setReferralFromLanding(final boolean referralFromLanding) {
		this.referralFromLanding = referralFromLanding;
	}

	public void setReferralRespObj(ReferralRespObj referralRespJsonObject) {
		this.referralRespObj = referralRespJsonObject;
	}

	public void setReferralScheduleDataForTerminateSearch(ApptSpecialityReferralScheduleData referralScheduleDataForTerminateSearch)
	{
		this.referralScheduleDataForTerminateSearch = referralScheduleDataForTerminateSearch;
	}

	public void setReferralStatusCode(int referralStatusCode) {
		this.referralStatusCode = referralStatusCode;
	}

	public void setRefreshKpLandingPage(final boolean refreshKpLandingPage) {
		this.refreshKpLandingPage = refreshKpLandingPage;
	}

	public void setRefreshTipList(final boolean refreshTipList) {
		this.refreshTipList = refreshTipList;
	}

	public void setReschedulePhoneNumber(final String reschedulePhoneNumber) {
		this.reschedulePhoneNumber = reschedulePhoneNumber;
	}

	public void setSaveTempUserNameForInterrupt(String saveTempUserNameForInterrupt) {
		this.saveTempUserNameForInterrupt = saveTempUserNameForInterrupt;
	}

	/**
	 * Merges rather than replaces. Keys already present get the new values and other keys stay, so
	 * only resetSearchFilterDays removes old entries. A null map makes putAll throw
	 * NullPointerException.
	 */
	public void setSearchFilterDateMonthYear(final Map<String, Integer> map) {
		searchFilterMonthYearDate.putAll(map);
	}

	/**
	 * Merges the day map but overwrites both selection fields. For example, a call with
	 * {"Mon":"1"}, "AM", false and then one with {"Tue":"2"}, "PM", true leaves Mon and Tue in the
	 * map, amPmKey "PM" and bothAmPmKeySelected true.
	 */
	public void setSearchFilterDays(final Map<String, String> map, final String amPmKey, final boolean bothAmPmKeySelected) {
		searchFilterDays.putAll(map);
		this.amPmKey = amPmKey;
		this.bothAmPmKeySelected = bothAmPmKeySelected;
	}

	/**
	 * Accepts null, which replaces the empty-string start value.
	 */
	public void setSelectedFacFromApptSlotsScreen(final String sel_fac) {
		this.selectedFacFromApptSlotsScreen = sel_fac;
	}

	public void setSelectedFacIdStrFromApptSlotsScreen(final String selectedFacIdStr) {
		this.selectedFacIdStr = selectedFacIdStr;
	}

	public void setServiceGroupIDForTerminateSearch(String serviceGroupIdForTerminateSearch)
	{
		this.serviceGroupIdForTerminateSearch = serviceGroupIdForTerminateSearch;
	}

	public void setShouldCallAllAPIForIFYD(boolean shouldCallAllAPIForIFYD)
	{
		this.shouldCallAllAPIForIFYD = shouldCallAllAPIForIFYD;
	}

	public void setShouldCallOnlyIFYD(boolean shouldCallOnlyIFYD)
	{
		this.shouldCallOnlyIFYD = shouldCallOnlyIFYD;
	}

	public void setShowTimeOutAlert(final boolean showTimeOutAlert) {
		this.showTimeOutAlert = showTimeOutAlert;
	}

	public void setSignInHelpClicked(final boolean signInHelpClicked) {
		this.signInHelpClicked = signInHelpClicked;
	}

	public void setSignOutButtonClicked(final boolean signOutButtonClicked) {
		this.signOutButtonClicked = signOutButtonClicked;
	}

	public void setSplitWindowMode(final boolean splitWindowMode) {
		this.splitWindowMode = splitWindowMode;
	}

	public void setStateHolderForTerminateSearch(ReferralStateHolder stateHolderForTerminateSearch)
	{
		this.stateHolderForTerminateSearch = stateHolderForTerminateSearch;
	}

	public void setSurgeryPackageDataList(PackageListSurgeryPackage surgeryPackageDataList) {
		this.surgeryPackageDataList = surgeryPackageDataList;
	}

	public void setTabName(final String tabName) {
		this.tabName = tabName;
	}

	public void setTargetMRN(final String targetMRN) {
		this.targetMRN = targetMRN;
	}

	public void setTargetMRNForTerminateSearch(String targetMrnForTerminateSearch)
	{
		this.targetMrnForTerminateSearch = targetMrnForTerminateSearch;
	}

	public void setTempLastUpdateTime(final String tempLastUpdateTime) {
		this.tempLastUpdateTime = tempLastUpdateTime;
	}

	public void setTimeOutNotReqFlg(boolean timeOutNotReqFlg) {
		this.timeOutNotReqFlg = timeOutNotReqFlg;
	}

	public void setTimeOutNotificationDisplayed(boolean timeOutNotificationDisplayed) {
		this.timeOutNotificationDisplayed = timeOutNotificationDisplayed;
	}

	public void setTipsList(final List<TipsJsonObj> tipsList) {
		this.tipsList = tipsList;
	}

	public void setTriggerTerminateSearch(final boolean triggerTerminateSearch) {
		this.triggerTerminateSearch = triggerTerminateSearch;
	}

	public void setUserAlreadyJoinedVVMeeting(final boolean userAlreadyJoinedVvMeeting) {
		this.userAlreadyJoinedVvMeeting = userAlreadyJoinedVvMeeting;
	}

	public void setUserResponse(final User userResponse) {
		this.userResponse = userResponse;
	}

	public void setVVBtnColorWhite(final int vvBtnColorWhite) {
		this.vvBtnColorWhite = vvBtnColorWhite;
	}

	public void setVVGuestFlag(final boolean vvGuestFlag) {
		this.vvGuestFlag = vvGuestFlag;
	}

	public void setVVMeetingId(final String vvMeetingId) {
		this.vvMeetingId = vvMeetingId;
	}

	public void setVVMemberName(final String vvMemName) {
		this.vvMemName = vvMemName;
	}

	public void setVVSessionEnd(final boolean vvSessionEnd) {
		this.vvSessionEnd = vvSessionEnd;
	}

	public void setVVUpdateBannerDismissed(final boolean vvUpdateBannerDismissed) {
		this.vvUpdateBannerDismissed = vvUpdateBannerDismissed;
	}

	/**
	 * Writes vvApptNotification, which isVvApptNotification reads.
	 */
	public void setVvApptointment(final boolean vvAppt) {
		vvApptNotification = vvAppt;
	}

	public void setmContextForSendMsgFailed(final Activity contextForSendMsgFailed) {
		this.contextForSendMsgFailed = contextForSendMsgFailed;
	}

	/**
	 * Writes downloadFavFacility, read by ismDownloadFavFacitlity.
	 */
	public void setmDownloadFavFacitlity(final boolean mDownloadFavFacitlity) {
		downloadFavFacility = mDownloadFavFacitlity;
	}

	/**
	 * Writes downloadDoctor, read by ismDownloadPersonalDoctor.
	 */
	public void setmDownloadPersonalDoctor(final boolean mDownloadPersonalDoctor) {
		downloadDoctor = mDownloadPersonalDoctor;
	}

	public void setmFingerPrintTCInProgress(final boolean fingerPrintTCInProgress) {
		mFingerPrintTCInProgress = fingerPrintTCInProgress;
	}

	public void setmIsVVTempScreenLaunched(final boolean vvTempScreenLaunched) {
		this.vvTempScreenLaunched = vvTempScreenLaunched;
	}

	/**
	 * Writes vvRoomKeyStr, read by getmVvRoomkeyStr.
	 */
	public void setmVvRoomkeyStr(final String vvRoomkeyStr) {
		this.vvRoomKeyStr = vvRoomkeyStr;
	}

	// The following setters ignore their values
	public void setApptListType(int apptListType) {
	}

	public void setEventLabel(String eventLabel) {
	}

	public void setFromKPPageForEmail(boolean isFromKPPageForEmail) {
	}

	public void setFromRichNotifictionObject(TimelyTipRichNotiObject richNotiObject) {
	}

	public void setIgnoreStackOperation(boolean ignoreStackOperation) {
	}

	/**
	 * Keeps nothing. No field here holds an interrupt list, so callers cannot read it back from
	 * this object.
	 */
	public void setInterruptList(final List<InterruptJsonObj> interruptList) {
	}

	public void setInterruptType(String interruptType) {
	}

	/**
	 * Stores nothing, unlike setNewBabyPackageInfo, which keeps its argument.
	 */
	public void setMaternityPackageInfo(MaternityPackageJsonResponse maternityPackageInfo) {
	}

	public void setMsgSendingProgress(final boolean flg) {
	}

	public void setNeedSpecialCameraOpFlg(boolean needSpecialCameraOp) {
	}

	public void setNextApptIndex(int nextApptIndex) {
	}

	/**
	 * Keeps no MRN. targetMRN and targetMrnForTerminateSearch stay as they were.
	 */
	public void setPhpItemTappedMemberMrn(final String mrn) {
	}

	public void setRedirectToApptList(boolean redirectToApptList) {
	}

	public void setRichSignedInState(boolean richSignedInState) {
	}

	/**
	 * Changes neither tipLoaded nor refreshTipList.
	 */
	public void setTipUpdatedFlg(boolean tipUpdated) {
	}

	/**
	 * Changes neither vvGuestFlag nor vvSessionEnd.
	 */
	public void setVVSignonFlag(boolean vvSignon) {
	}

	/**
	 * The inbox's member filter: "All" or the start of the member's entries.
	 */
	public static class InboxFilter {
		/**
		 * Public and not final, so code can assign any string. Each new InboxFilter starts with
		 * "All".
		 */
		public String memberFilter = "All";
	}
}
