/*
 * Lists the outcomes of executing a deep link and maps some of them to user-facing text.
 * getErrorMessage gives a localized string for a few failure constants and an empty string for the
 * rest. The companion's getResult checks a BaseFeatureType and returns the first failure it finds,
 * or null when every check passes.
 */
package epic.mychart.android.library.api.enums

import android.content.Context
import epic.mychart.android.library.R
import epic.mychart.android.library.springboard.BaseFeatureType

/**
 * Possible results of executing a deep link.
 */
enum class WPAPIDeepLinkExecuteResult {
    ExecuteSuccess,
    ExecuteFailedUnknown,
    ExecuteFailedUnsupported,
    ExecuteFailedNoSecurity,
    ExecuteFailedBadUrl,
    ExecuteFailedPatientNotCurrent,
    ExecuteFailedPatientNotFound,
    ExecuteFailedMismatchedOrganization,
    ExecuteFailedUnableToExecute,
    ExecuteFailedH2GUnsupported,
    ExecuteFailedLogout,
    ExecutePendingLogin,
    ExecutePendingRetrievingData,
    ExecuteFailedExternalLinkUnsupported,
    ExecuteFailedInvalidPushNotificationFormat,
    ExecuteFailedOtherDeepLinkInProgress,
    ExecuteFailedSecurityOutOfDate,
    ExecutePendingUpdatedSecurity,
    ExecuteFailedNotOnUIThread;

    /**
     * The localized user-visible error message corresponding to this result, or an empty string if this is not an error
     */
    open fun getErrorMessage(context: Context): String {
        // Only five constants produce text. ExecuteSuccess, the pending states,
        // ExecuteFailedLogout and every other constant return "".
        var toReturn = ""
        when (this) {
            ExecuteFailedUnknown, ExecuteFailedUnsupported, ExecuteFailedUnableToExecute -> toReturn =
                context.getString(R.string.wp_deeplink_notsupported)

            ExecuteFailedNoSecurity -> toReturn = context.getString(R.string.wp_deeplink_nosecurity)
            ExecuteFailedSecurityOutOfDate -> toReturn =
                context.getString(R.string.wp_deeplink_security_out_of_date)

            else -> {}
        }
        return toReturn
    }

    companion object {
        /**
         * Given a [BaseFeatureType], the appropriate result
         */
        @JvmStatic
        fun getResult(baseFeatureType: BaseFeatureType?): WPAPIDeepLinkExecuteResult? {
            // The order of the checks decides the result. For example, a type with security
            // disabled that is also not server-supported returns ExecuteFailedNoSecurity, because
            // that check runs first. UNSUPPORTED and LOGOUT are matched by identity before any
            // flag is read.
            if (baseFeatureType == null) {
                return ExecuteFailedUnknown
            } else if (baseFeatureType === BaseFeatureType.UNSUPPORTED) {
                return ExecuteFailedUnsupported
            } else if (baseFeatureType === BaseFeatureType.LOGOUT) {
                return ExecuteFailedLogout
            } else if (!baseFeatureType.isSecurityEnabled) {
                return ExecuteFailedNoSecurity
            } else if (!baseFeatureType.isServerSupported) {
                return ExecuteFailedUnsupported
            } else if (!baseFeatureType.isFeatureEnabled) {
                return ExecuteFailedUnsupported
            } else {
                // Null means no check failed. A null input is not passed through: it returns
                // ExecuteFailedUnknown.
                return null
            }
        }
    }
}
