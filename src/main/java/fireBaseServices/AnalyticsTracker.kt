package fireBaseServices

import android.content.Context
import android.os.Bundle
import analytics.Analytics

/**
 * The customer-journey events of the app's screens (page views, taps, API calls): each event goes
 * to the app's analytics under its event type, with every value that the screen gave as a
 * parameter of its position's name. Empty values are left out.
 */
class AnalyticsTracker {

    companion object {
        private var instance: AnalyticsTracker? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): AnalyticsTracker {
            if (instance == null) {
                instance = AnalyticsTracker()
            }
            return instance!!
        }
    }

    object AnalyticsTrackerProvider {
        /** Event values for a screen, hospital or page that the event cannot name. */
        const val NAVIGATION_PAGE_UNKNOWN = "Unknown Page"
        const val HOSPITAL_UNKNOWN = "Unknown Hospital"
        const val NAVIGATION_PAGENAME_LOGIN_ACTIVITY = "LoginActivity"

        @JvmStatic
        fun getInstance(): AnalyticsTracker = AnalyticsTracker.getInstance()
    }

    fun logCJAEvent(
        context: Context?, eventType: String?, language: Any?, userType: String?, screenName: String?,
        loginStatus: String?, signInStatus: Any?, linkName: String?, section: String?, feature: String?,
        pageName: String?, errorName: String?
    ) {
        log(
            context, eventType, "language", language, "user_type", userType, "screen_name", screenName,
            "login_status", loginStatus, "sign_in_status", signInStatus, "link_name", linkName,
            "section", section, "feature", feature, "page_name", pageName, "error_name", errorName
        )
    }

    fun logCJAClickMartEvent(
        context: Context?, eventType: String?, language: Any?, userType: String?, screenName: String?,
        loginStatus: String?, signInStatus: Any?, linkName: String?, section: String?, feature: String?,
        pageName: String?, errorName: String?
    ) {
        logCJAEvent(
            context, eventType, language, userType, screenName, loginStatus, signInStatus, linkName,
            section, feature, pageName, errorName
        )
    }

    fun logAPICJAEvent(
        context: Context?, eventType: String?, language: String?, screenName: String?, signInStatus: String?,
        module: String?, eventName: String?, feature: String?, url: String?, requestBody: String?,
        requestHeader: String?, response: String?, statusCode: String?, errorName: String?
    ) {
        log(
            context, eventType, "language", language, "screen_name", screenName, "sign_in_status", signInStatus,
            "module", module, "event_name", eventName, "feature", feature, "url", url,
            "request_body", requestBody, "request_header", requestHeader, "response", response,
            "status_code", statusCode, "error_name", errorName
        )
    }

    fun logAPICJAEvent(
        context: Context?, eventType: String?, latest_version: String?, feature: String?, action: String?,
        url: String?, journey: String?, postedListDataBefore: String?, postedListDataAfter: String?,
        listApplicationCount: String?, errorCode: String?, errorName: String?
    ) {
        log(
            context, eventType, "latest_version", latest_version, "feature", feature, "action", action,
            "url", url, "journey", journey, "request", postedListDataBefore, "response", postedListDataAfter,
            "count", listApplicationCount, "status_code", errorCode, "error_name", errorName
        )
    }

    private fun log(context: Context?, eventType: String?, vararg namesAndValues: Any?) {
        if (context == null || eventType.isNullOrEmpty()) {
            return
        }
        val bundle = Bundle()
        var i = 0
        while (i + 1 < namesAndValues.size) {
            val value = namesAndValues[i + 1]?.toString()
            if (!value.isNullOrEmpty()) {
                bundle.putString(namesAndValues[i] as String, value)
            }
            i += 2
        }
        Analytics.getInstance().logEvent(context, eventType, bundle)
    }
}

typealias AnalyticsTrackerProvider = AnalyticsTracker.AnalyticsTrackerProvider
