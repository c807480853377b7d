package org.kp.tpmg.preventivecare.alpha;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import org.kp.tpmg.preventivecare.alpha.utilities.Utils;

import java.io.File;

import app.appointment.state.ServiceUrls;

/**
 * The app's settings and the switches the screens share while it runs: dialog tags, the URL
 * patterns that tell a feature's web pages apart, the device's request headers, the web service
 * addresses (built by ServiceUrls from the configured base URL) and the app profile's access
 * token cookie.
 */
public final class AppConfig2 {

    private AppConfig2() {
    }

    /** Screenshots and the recent-apps preview are blocked on the member's screens. */
    private static final boolean SECURE_SCREEN = true;
    public static final boolean isSecureFlagEnabled = SECURE_SCREEN;
    public static final boolean isScreenSecureEnabled = SECURE_SCREEN;
    public static final boolean secureScreenEnabled = SECURE_SCREEN;
    public static final boolean secureWindowEnabled = SECURE_SCREEN;
    public static final boolean isSecureWindowEnabled = SECURE_SCREEN;
    public static final boolean isSecureScreen = SECURE_SCREEN;
    public static final boolean isScreenCaptureBlocked = SECURE_SCREEN;
    public static final boolean ALLOW_SCREEN_SHOT = !SECURE_SCREEN;
    /** The member's own choice (the "Screenshots" setting) for the universal-link screen. */
    public static boolean viewSecureFlag = SECURE_SCREEN;

    // Fragment tags
    public static final String APPOINTMENT_GENERIC_BOTTOM_SHEET_DIALOG_FRAGMENT_TAG = "AppointmentGenericBottomSheetDialogFragment";
    public static final String DIALOG_TAG = "dialog";
    public static final String GENERIC_DIALOG_TAG = "GenericDialogFragment";
    public static final String bottomSheetTag = "bottomSheet";
    public static final String callDialogTag = "callDialog";

    /** The input ACTION of the token work that refreshes the CRA token. */
    public static final String ACTION_REFRESH_TOKEN = "ACTION_REFRESH_TOKEN";
    public static final int R_RETRY_LIMIT = 3;
    public static int R_RETRY_COUNT = 0;

    // Parts of a web page's URL that tell which feature it belongs to (matched ignoring case)
    public static final String[] EVISIT_DEEPLINK_PATTERNS = {"e-visit", "evisit"};
    public static final String[] NOTIFICATION_PATTERNS = {"notification", "preferences"};
    public static final String[] LETTERS_PATTERNS = {"letters"};
    public static final String[] COVID_PATTERNS = {"covid"};
    public static final String[] TEST_RESULT_PATTERNS = {"test-results", "testresults"};
    public static final String[] MESSAGE_PATTERNS = {"message-center", "messages"};
    public static final String[] REFILL_PATTERNS = {"pharmacy", "refill"};
    public static final String[] HEALTH_REMINDER_PATTERNS = {"health-reminders", "preventive"};
    public static final String[] APPOINTMENT_PATTERNS = {"appointment"};
    public static final String[] EVISIT_PATTERNS = {"e-visit", "evisit"};
    public static final String[] PAST_VISIT_PATTERNS = {"past-visits", "pastvisits"};
    public static final String[] QUESTIONNAIRE_PATTERNS = {"questionnaire"};
    public static final String[] testResultsPatterns = TEST_RESULT_PATTERNS;
    public static final String[] eydSentMessagesPatterns = {"sent-messages", "sentmessages"};
    public static final String[] refillPrescriptionPatterns = REFILL_PATTERNS;
    public static final String[] healthRemindersPatterns = HEALTH_REMINDER_PATTERNS;
    public static final String[] appointmentPatterns = APPOINTMENT_PATTERNS;
    public static final String[] appointmentExcludePatterns = {"calendar"};
    public static final String[] pastVisitPatterns = PAST_VISIT_PATTERNS;
    public static final String[] emailQuestPatterns = QUESTIONNAIRE_PATTERNS;
    /** Hosts whose calendar pages open in the external browser. */
    public static final String[] externalBrowserHosts = {"google.com", "outlook.com"};

    // The device, as the request headers give it
    public static final String osVersion = ServiceUrls.osVersion;
    public static final String deviceType = Build.MANUFACTURER + " " + Build.MODEL;
    public static final String deviceMake = Build.MANUFACTURER;
    public static final String userAgentType = "android";
    public static final String userAgent = "Android " + Build.VERSION.RELEASE + "; " + Build.MODEL;
    /** Added to an attachment's download URL. */
    public static final String attachmentQueryParams = ServiceUrls.appQueryParams;
    /** Added to the content requests' URLs. */
    public static final String baseParams = ServiceUrls.appQueryParams;
    /** The app profile service, which gives every other address (here: the stand-in server on this machine). */
    public static final String APP_PROFILE_URL = "http://127.0.0.1:8765/mobile/appProfile";

    // Switches the screens share while the app runs
    public static int startState;
    public static boolean appInForeground;
    public static boolean appConfigFlag;
    public static boolean navigationFlag;
    public static boolean contextMenuClosed;
    public static boolean skipDownloadScreen;
    public static boolean isDownloadsCompleted;
    public static boolean isPromptShowing;
    public static boolean promoAlertShown;
    public static boolean facilityRetryReset;
    public static boolean appointmentLaunchPending;
    public static boolean appointmentListFlag;
    public static boolean isRunningLateAlertShown;
    public static boolean isBookingFlowActive;
    public static boolean isBookingInProgress;
    public static boolean isCovidActionNavigation;
    public static boolean isBiometricEnabledLastAttempt;
    public static String enrollmentResponse;
    public static boolean showInAppRating;
    public static boolean inAppRatingFlag;
    public static boolean inAppRatingBlocked;
    public static boolean inAppRatingInProgress;
    public static boolean appReviewDue;
    public static boolean setP2CRefreshStatus;
    public static boolean videoVisitDetailFlag;
    public static boolean skipReferralRefresh;
    public static boolean vvSessionEndHandled;
    /** "true" when the appointment list must be reloaded from the server. */
    public static String forcedRefresh = "false";
    /** The photo a message's attachment is being taken into. */
    public static File composeAttachmentFile;
    public static Uri composeAttachmentUri;

    // Web service addresses
    public static String getSurgeryListUrl() {
        return ServiceUrls.getSurgeryListUrl();
    }

    /** The care path (COVID care) cards. */
    public static String getCovidCareUrl() {
        return ServiceUrls.getCareUrl();
    }

    public static String getSystemStatusURL(String lastUpdateParams) {
        return ServiceUrls.getSystemStatusUrl() + "?" + Utils.handleStrNull(lastUpdateParams);
    }

    public static String getWaitingQueueURL(String ticketId) {
        return ServiceUrls.getWaitingQueueUrl() + "/" + ticketId;
    }

    public static String getVVETermsPageUrl(boolean spanish) {
        return ServiceUrls.getTermsAndConditionUrl() + "?type=vve&lang=" + (spanish ? "es" : "en");
    }

    public static String getBFFDeleteMessageUrl(String messageId, String system, String relId, String folder) {
        return ServiceUrls.getDeleteMessageUrl() + "?messageId=" + messageId + "&system=" + system
                + "&relId=" + relId + "&folder=" + folder;
    }

    public static String getVideoVisitEventUrl() {
        return ServiceUrls.getVideoVisitEventUrl();
    }

    public static String getSecuredVideoVisitEventUrl() {
        return ServiceUrls.getSecuredVideoVisitEventUrl();
    }

    /** The app profile's access token cookie, as the app profile configures it. */
    public static final class AppProfileHolder {

        private AppProfileHolder() {
        }

        public static String getAppProfileAccessTokenCookieName(Context context) {
            return Utils.getKeyValueFromConFigMapAppProfile("appProfileAccessTokenCookieName");
        }

        public static String getAppProfileAccessTokenCookieDomain(Context context) {
            return Utils.getKeyValueFromConFigMapAppProfile("appProfileAccessTokenCookieDomain");
        }

        public static String getAppProfileAccessTokenCookiePath(Context context) {
            return Utils.getKeyValueFromConFigMapAppProfile("appProfileAccessTokenCookiePath");
        }

        public static String getAppProfileAccessTokenCookieIsSecure(Context context) {
            return Utils.getKeyValueFromConFigMapAppProfile("appProfileAccessTokenCookieIsSecure");
        }

        public static String getAppProfileAccessTokenIsHttpOnly(Context context) {
            return Utils.getKeyValueFromConFigMapAppProfile("appProfileAccessTokenIsHttpOnly");
        }

        public static String getAppProfileAccessTokenExpirationTime(Context context) {
            return Utils.getKeyValueFromConFigMapAppProfile("appProfileAccessTokenExpirationTime");
        }
    }
}
