/*
 * Holds the app's endpoint builders and its static run-time settings. Each get...Url method calls
 * baseUrl(), which reads wsBaseURL from the app profile through AppUtils, and appends a fixed
 * path; two of them also append an id segment. The base is read again on every call, so a URL
 * built before the profile is read is a bare path such as "/appointments", and a later change of
 * wsBaseURL affects the next call. The profile URL itself comes from AppConfig2 and does not
 * depend on wsBaseURL. Every static field here is public and not final, so any code can change it
 * during a run.
 */
package app.appointment.state;

import android.content.Context;
import android.os.Build;

import org.kp.tpmg.preventivecare.alpha.AppConfig2;
import org.kp.tpmg.preventivecare.alpha.service.HttpService;
import org.kp.tpmg.preventivecare.alpha.service.MessageSenderService;
import org.kp.tpmg.preventivecare.alpha.service.ParseService;
import app.common.util.AppUtils;
import org.kp.tpmg.preventivecare.alpha.view.DownloadActivity;
import org.kp.tpmg.preventivecare.alpha.view.PromoScreenActivity;

/**
 * The app's web service addresses and run-time switches. Every address is the web service base URL
 * of the downloaded configuration (wsBaseURL) followed by the service's path.
 */
public class ServiceUrls {

	/**
	 * The services that the app starts for its requests and their parsing.
	 */
	public static class ServiceClasses {
		/**
		 * Non-final references, set to the app's own service classes when this class loads.
		 */
		public static Class<?> httpServiceClass = HttpService.class;
		public static Class<?> messageSenderServiceClass = MessageSenderService.class;
		public static Class<?> parseServiceClass = ParseService.class;
	}

	/**
	 * Screens kept as Class objects; the visit screen is PromoScreenActivity.
	 */
	public static Class<?> downloadActivityClass = DownloadActivity.class;
	public static Class<?> visitActivityClass = PromoScreenActivity.class;

	/**
	 * Read once when ServiceUrls is loaded, from Build values that stay fixed while the app runs.
	 */
	public static String deviceModel = Build.MODEL;
	/**
	 * Manufacturer and model joined by a single space.
	 */
	public static String deviceModelName = Build.MANUFACTURER + " " + Build.MODEL;
	public static String osVersion = Build.VERSION.RELEASE;
	public static String emailAppName = "KP";
	/**
	 * Fixed name and version strings; they are not read from the installed package.
	 */
	public static String emailAppVersion = "1.0";
	/**
	 * A query fragment with no leading ? or &; an Android 14 device gives os=android&osVersion=14.
	 */
	public static String appQueryParams = "os=android&osVersion=" + Build.VERSION.RELEASE;

	/**
	 * Credentials of the API manager: none are built in, they stay unset until a configuration
	 * provides them.
	 */
	public static String apiTokenKey;
	public static String apiSecretKey;

	/**
	 * Of the flags that follow, only enableAnalytics and isFirstRun start true; the rest take
	 * Java's default of false.
	 */
	public static boolean enableAnalytics = true;
	public static boolean enableDebugLogging;
	public static boolean enableOfflineMode;
	public static boolean enableStrictMode;
	public static boolean useLegacyEndpoints;
	/**
	 * Static fields start over in each new process, so this reads true again after every process
	 * restart until code clears it.
	 */
	public static boolean isFirstRun = true;
	public static boolean isMaintenanceMode;
	public static boolean isUpgradeRequired;
	public static boolean skipPromoAlert;
	public static boolean tempAccessMode;
	public static boolean fromAppointmentDetail;
	public static int retryCount = 2;
	public static String newImageTag = "newImage";

	/**
	 * The app profile's base URL (wsBaseURL), or "" before the app profile is read.
	 */
	public static String baseUrl() {
		// May be null before the profile is read; it becomes "" so that joining it to a path never
		// produces text that begins with "null".
		String base = AppUtils.getKeyValueFromConFigMapAppProfile("wsBaseURL");
		return base == null ? "" : base;
	}

	/**
	 * Same value as baseUrl(), with no path appended.
	 */
	public static String getAPIManagerTokenBaseURL() {
		return baseUrl();
	}

	public static String getAppProfileUrl() {
		// Taken from AppConfig2 rather than wsBaseURL, so it can be used before the profile
		// exists.
		return AppConfig2.APP_PROFILE_URL;
	}

	public static String getAppointmentVideoVisitUrl(Context context) {
		return baseUrl() + "/appointmentVideoVisit";
	}

	/**
	 * With base B this is B + "/appointments"; before the profile is read it is just
	 * "/appointments".
	 */
	public static String getAppointmentsUrl() {
		return baseUrl() + "/appointments";
	}

	public static String getApptBookReasonListUrl() {
		return baseUrl() + "/apptBookReasonList";
	}

	public static String getApptReferralUrl() {
		return baseUrl() + "/apptReferral";
	}

	public static String getApptslotForRescheduleUrl() {
		return baseUrl() + "/apptslotForReschedule";
	}

	public static String getAuditGuestLeaveVideoVisitUrl() {
		return baseUrl() + "/auditGuestLeaveVideoVisit";
	}

	/**
	 * The secure and plain join audits use separate paths; the caller picks which one to hit.
	 */
	public static String getAuditJoinVideoVisitSecureUrl() {
		return baseUrl() + "/auditJoinVideoVisitSecure";
	}

	public static String getAuditJoinVideoVisitUrl() {
		return baseUrl() + "/auditJoinVideoVisit";
	}

	public static String getAuditLeaveVideoVisitUrl() {
		return baseUrl() + "/auditLeaveVideoVisit";
	}

	public static String getAuditTrackerUrl() {
		return baseUrl() + "/auditTracker";
	}

	/**
	 * A separate path from any plain variant; the "Updated" methods here all add their own suffix,
	 * and none changes another endpoint.
	 */
	public static String getAvailableAppointmentBookingsUrlUpdated() {
		return baseUrl() + "/availableAppointmentBookingsUpdated";
	}

	public static String getBookForSomeBodyElseUrl() {
		return baseUrl() + "/bookForSomeBodyElse";
	}

	public static String getCancelApptUrl() {
		return baseUrl() + "/cancelAppt";
	}

	public static String getCareUrl() {
		return baseUrl() + "/care";
	}

	public static String getConfirmAppointmentUrlUpdated() {
		return baseUrl() + "/confirmAppointmentUpdated";
	}

	public static String getConfirmRescheduleApptUrl() {
		return baseUrl() + "/confirmRescheduleAppt";
	}

	public static String getCustomFacilitiesUrl() {
		return baseUrl() + "/customFacilities";
	}

	public static String getDeleteMessageUrl() {
		return baseUrl() + "/deleteMessage";
	}

	public static String getDoctorImageUrl() {
		return baseUrl() + "/doctorImage";
	}

	public static String getEmailShareContentUrl() {
		return baseUrl() + "/emailShareContent";
	}

	public static String getEntitlementsUrl() {
		return baseUrl() + "/entitlements";
	}

	public static String getFacDBChangeStatusURL() {
		return baseUrl() + "/facDBChangeStatus";
	}

	public static String getFavoriteFacilitiesUrl() {
		return baseUrl() + "/favoriteFacilities";
	}

	public static String getFeatureStatusUrl() {
		return baseUrl() + "/featureStatus";
	}

	public static String getIFYDUrl() {
		return baseUrl() + "/iFYD";
	}

	public static String getInboxUrlNew() {
		return baseUrl() + "/inboxNew";
	}

	public static String getInitBookApptSessionUrl() {
		return baseUrl() + "/initBookApptSession";
	}

	/**
	 * Ends the booking session that getInitBookApptSessionUrl began.
	 */
	public static String getCaapsLogoutUrl() {
		return baseUrl() + "/caapsLogout";
	}

	/**
	 * Sits beside getInitBookApptSessionUrl under its own path; which one starts a session is up
	 * to the caller.
	 */
	public static String getInitBookApptSessionUrlUpdated() {
		return baseUrl() + "/initBookApptSessionUpdated";
	}

	public static String getKPSupportUrl() {
		return baseUrl() + "/kPSupport";
	}

	public static String getMbrFacilitiesUrl() {
		return baseUrl() + "/mbrFacilities";
	}

	public static String getMemberAndProxyPCPUrl() {
		return baseUrl() + "/memberAndProxyPCP";
	}

	public static String getMemberPreferencesUrl() {
		return baseUrl() + "/memberPreferences";
	}

	public static String getMessageCountUrl() {
		return baseUrl() + "/messageCount";
	}

	public static String getMessageDetailUrl(String requestId) {
		// requestId is added as a path segment just as given, so 42 yields
		// <base>/messageDetail/42, and a null id adds the word null.
		return baseUrl() + "/messageDetail/" + requestId;
	}

	public static String getMessageInboxSentListUrl() {
		return baseUrl() + "/messageInboxSentList";
	}

	public static String getMessageRecipientUrl() {
		return baseUrl() + "/messageRecipient";
	}

	public static String getNewBabyUrl() {
		return baseUrl() + "/newBaby";
	}

	public static String getPhpLetterCSSUrl() {
		return baseUrl() + "/phpLetterCSS";
	}

	public static String getPhpLetterUrl() {
		return baseUrl() + "/phpLetter";
	}

	public static String getPreventionItemsUrl() {
		return baseUrl() + "/preventionItems";
	}

	public static String getPrivacyStatementDataUrl() {
		return baseUrl() + "/privacyStatementData";
	}

	public static String getRetrofitBaseUrl() {
		// Same as baseUrl(): the bare base, empty before the profile is read.
		return baseUrl();
	}

	public static String getSaveFavoritesUrl() {
		return baseUrl() + "/saveFavorites";
	}

	public static String getSavePreferencesUrl() {
		return baseUrl() + "/savePreferences";
	}

	public static String getSendMessageUrl() {
		return baseUrl() + "/sendMessage";
	}

	public static String getSubsciptionUrl() {
		return baseUrl() + "/subsciption";
	}

	public static String getSubscriptionPutDateUrl(String subscriptionId) {
		// subscriptionId is added as given after /subscriptionPutDate/, in the same way as the
		// message id above.
		return baseUrl() + "/subscriptionPutDate/" + subscriptionId;
	}

	public static String getSurgeryDetailsUrl() {
		return baseUrl() + "/surgeryDetails";
	}

	public static String getSurgeryListUrl() {
		return baseUrl() + "/surgeryList";
	}

	public static String getTerminateSearchUrl() {
		return baseUrl() + "/terminateSearch";
	}

	public static String getTermsAndConditionUrl() {
		return baseUrl() + "/termsAndCondition";
	}

	public static String getTipsArticleUrl() {
		return baseUrl() + "/tipsArticle";
	}

	public static String getTipsUrl() {
		return baseUrl() + "/tips";
	}

	public static String getUpdateTipsUrl() {
		return baseUrl() + "/updateTips";
	}

	public static String getUrlPatternsUrl() {
		return baseUrl() + "/urlPatterns";
	}

	public static String getVVLogsUploadUrl() {
		return baseUrl() + "/vVLogsUpload";
	}

	public static String getVersionChangeCheckUrl() {
		return baseUrl() + "/versionChangeCheck";
	}

	public static String getVideoApptDetailsUrl() {
		return baseUrl() + "/videoApptDetails";
	}

	public static String getSystemStatusUrl() {
		return baseUrl() + "/systemStatus";
	}

	public static String getWaitingQueueUrl() {
		return baseUrl() + "/waitingQueue";
	}

	public static String getVideoVisitEventUrl() {
		return baseUrl() + "/videoVisitEvent";
	}

	public static String getSecuredVideoVisitEventUrl() {
		// The only endpoint under /secure; it shares the /videoVisitEvent tail with the method
		// above.
		return baseUrl() + "/secure/videoVisitEvent";
	}
}
