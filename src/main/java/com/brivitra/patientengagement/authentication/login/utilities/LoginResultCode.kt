/*
 * Maps numeric login result codes to outcomes and resolves each outcome to a user-facing error
 * message and, for a few codes, a title. Each entry carries its integer value plus an optional
 * string resource key or an optional provider lambda. getErrorMessage and getErrorTitle try the
 * key first and the provider second. Many providers build their text from the OrganizationLogin
 * labels or delegate to GENERIC_ERROR. The companion turns raw integers or LoginStatus values into
 * entries, so callers usually go through fromInt or getCodeForStatus before asking for text.
 */
package com.brivitra.patientengagement.authentication.login.utilities

import android.content.Context
import android.content.Intent
import com.brivitra.patientengagement.authentication.R
import com.brivitra.patientengagement.authentication.login.models.OrganizationLogin
import com.brivitra.patientengagement.core.component.util.ComponentUtils

/**
 * Each entry should set at most one of errorMessageKey and errorMessageProvider, because the key
 * always wins in getErrorMessage. The same holds for the title pair. An entry with neither yields
 * null text.
 */
enum class LoginResultCode(
    val value: Int,
    private val errorTitleKey: Int? = null,
    private val errorMessageKey: Int? = null,
    private val errorMessageProvider: IErrorStringProvider? = null,
    private val errorTitleProvider: IErrorStringProvider? = null
) {
    /**
     * UNKNOWN is the fallback for fromInt when no entry has the requested value. Like SUCCESS, it
     * has no message, so getErrorMessage returns null for it.
     */
    UNKNOWN(-1),
    SUCCESS(1),
    EXPIRED_TEST_LIBRARY(2, errorMessageKey = R.string.wp_login_failed_test_library_expired),
    /**
     * The !! cannot fail here, because GENERIC_ERROR has a resource key and so always resolves to
     * a string. The same holds for the other providers that delegate to GENERIC_ERROR.
     */
    WEBSERVICE_ERROR(3, errorMessageProvider = { context: Context, org: OrganizationLogin, intent: Intent? ->
        GENERIC_ERROR.getErrorMessage(context, org, intent)!!
    }),
    GENERIC_ERROR(4, errorMessageKey = R.string.wp_login_failed_general),
    MAX_ATTEMPTS_EXCEEDED(5, errorMessageKey = R.string.wp_login_failed_maximum_attampts_exceeded_error),
    /**
     * The resource takes the organization's custom username and password labels as its two format
     * arguments, in that order.
     */
    MAX_PASSWORD_RESET_TRIES_REACHED(6, errorMessageProvider = { context: Context, org: OrganizationLogin, _: Intent? ->
        //Get the custom username and password text
        val usernameLabel = org.getUsernameText(context)
        val passwordLabel = org.getPasswordText(context)
        context.resources.getString(R.string.wp_login_failed_wrong_password_cannotresetpassword, usernameLabel, passwordLabel)
    }),
    READ_ONLY_SERVER(7, errorMessageKey = R.string.wp_login_failed_readonly),
    PASSWORD_EXPIRED(8, errorMessageProvider = { context: Context, org: OrganizationLogin, _: Intent? ->
        val pwLabel = org.phonebookEntry.getPasswordText()
        context.resources.getString(R.string.wp_login_failed_password_expired, pwLabel)
    }),
    TERMS_AND_CONDITION_FAILED(
        10,
        errorMessageKey = R.string.wp_login_failed_termsconditions
    ),
    TWO_FACTOR_FAILED(11, errorMessageProvider = { context: Context, org: OrganizationLogin, intent: Intent? ->
        GENERIC_ERROR.getErrorMessage(context, org, intent)!!
    }),
    PASSWORD_EXPIRED_FAILED(12, errorMessageProvider = { context: Context, org: OrganizationLogin, intent: Intent? ->
        GENERIC_ERROR.getErrorMessage(context, org, intent)!!
    }),
    /**
     * Review mode replaces the credential message entirely. When getApplicationApi returns null,
     * review mode counts as off and the labelled username/password message is used.
     */
    USERNAME_PASSWORD_FAILED(
        13,
        errorMessageProvider = { context: Context, org: OrganizationLogin, _: Intent? ->
            val applicationApi = ComponentUtils.getApplicationApi()
            val isReviewEnv = applicationApi?.isAppReviewModeEnabled() ?: false
            if (isReviewEnv) {
                context.resources.getString(R.string.wp_login_failed_in_app_review_environment_Android)
            } else {
                //Get the custom username and password text
                val usernameLabel = org.getUsernameText(context)
                val passwordLabel = org.getPasswordText(context)
                context.resources.getString(R.string.wp_login_failed_username_password, usernameLabel, passwordLabel)
            }
        }
    ),
    LOGIN_INACTIVE(14, errorMessageKey = R.string.wp_login_failed_login_inactive),
    LOGIN_DELETED(15, errorMessageKey = R.string.wp_login_failed_login_deleted_error),
    LOGIN_EXPIRED(16, errorMessageKey = R.string.wp_login_failed_login_expired_error),
    LOGIN_SERVER_ERROR(17, errorMessageKey = R.string.wp_generic_failed_servererror),
    PROXY_ONLY(18, errorMessageKey = R.string.wp_login_failed_proxy_account_only_error),
    /**
     * This entry and NETWORK_NOT_AVAILABLE are the only ones that set a title key. Here the title
     * is a fixed resource, while the message is formatted with the brand name from the phonebook
     * entry.
     */
    APP_VERSION_TOO_LOW(
        19,
        errorTitleKey = R.string.wp_login_failed_phonebook_min_version_title,
        errorMessageProvider = { context: Context, phonebookEntry: OrganizationLogin, _: Intent? ->
            val brandName = phonebookEntry.phonebookEntry.getMyChartBrandName()
            context.resources.getString(R.string.wp_login_failed_customer_min_version_error, brandName)
        }
    ),

    /**
     * The checks run in order: review mode first, then the last attempt type, with Biometric
     * before Passcode. Any other attempt type falls through to the generic message. A biometric
     * failure in review mode therefore still shows the review-mode text.
     */
    SECONDARY_LOGIN_INVALID_AUTH_TOKEN(20, errorMessageProvider = { context: Context, org: OrganizationLogin, intent: Intent? ->
        val applicationApi = ComponentUtils.getApplicationApi()
        val isReviewEnv = applicationApi?.isAppReviewModeEnabled() ?: false
        if (isReviewEnv) {
            context.resources.getString(R.string.wp_login_failed_in_app_review_environment_Android)
        } else if (org.getLastAttemptType() == OrganizationLogin.LoginAttemptType.Biometric) {
            context.resources.getString(R.string.wp_login_failed_biometric_error)
        } else if (org.getLastAttemptType() == OrganizationLogin.LoginAttemptType.Passcode) {
            context.resources.getString(R.string.wp_login_failed_passcode_login_error)
        } else {
            GENERIC_ERROR.getErrorMessage(context, org, intent)!!
        }
    }),

    /**
     * Only biometric and passcode attempts get a password-changed message with the username and
     * password labels. Every other attempt type, including null, reaches the else branch.
     */
    SECONDARY_LOGIN_PASSWORD_CHANGED(21, errorMessageProvider = { context: Context, org: OrganizationLogin, intent: Intent? ->
        when (org.getLastAttemptType()) {
            OrganizationLogin.LoginAttemptType.Biometric -> {
                val userLabel = org.getUsernameText(context)
                val pwLabel = org.getPasswordText(context)
                context.resources.getString(R.string.wp_login_failed_password_changed_biometric, userLabel, pwLabel)
            }

            OrganizationLogin.LoginAttemptType.Passcode -> {
                val userLabel = org.getUsernameText(context)
                val pwLabel = org.getPasswordText(context)
                context.resources.getString(R.string.wp_login_failed_password_changed_passcode, userLabel, pwLabel)
            }

            else -> GENERIC_ERROR.getErrorMessage(context, org, intent)!!
        }
    }),

    /**
     * This entry and the next differ only in the resource used. Both format the password label
     * alone.
     */
    MAX_PASSWORD_EXCEEDED_CAN_RESET(22, errorMessageProvider = { context: Context, org: OrganizationLogin, _: Intent? ->
        val pwLabel = org.getPasswordText(context)
        context.resources.getString(R.string.wp_login_max_attempts_exceeded_can_reset_password, pwLabel)
    }),
    MAX_PASSWORD_EXCEEDED_CAN_NOT_RESET(23, errorMessageProvider = { context: Context, org: OrganizationLogin, _: Intent? ->
        val pwLabel = org.getPasswordText(context)
        context.resources.getString(R.string.wp_login_max_attempts_exceeded_cannot_reset_password, pwLabel)
    }),
    /**
     * The provider ignores org and intent and always returns the same no-network resource.
     */
    NETWORK_NOT_AVAILABLE(24, errorTitleKey = R.string.wp_login_no_network_title, errorMessageProvider = { context: Context, _: OrganizationLogin, _: Intent? ->
        context.resources.getString(R.string.wp_login_no_network)
    }),
    /**
     * Entries without a key or provider, such as this one and codes 10002–10004 and 10006, produce
     * null from getErrorMessage. Callers need to handle that case.
     */
    USER_CANCELED(25),
    SERVER_OVERLOAD(26, errorMessageProvider = { context: Context, _: OrganizationLogin, _: Intent? ->
        context.resources.getString(R.string.wp_login_failed_server_overload)
    }),

    MUST_USE_PASSWORD(7007, errorMessageProvider = { context: Context, org: OrganizationLogin, intent: Intent? ->
        val usernameLabel = org.getUsernameText(context)
        val passwordLabel = org.getPasswordText(context)
        context.resources.getString(R.string.wp_login_failed_secondary_login_password_expired, usernameLabel, passwordLabel)
    }),

    /**
     * The remaining count is read from the intent extra named by RemainingPasscodeAttemptsKey. A
     * null intent or a missing extra gives 0, so those cases show the generic message.
     */
    SECONDARY_LOGIN_INCORRECT_PASSCODE(10000, errorMessageProvider = { context: Context, org: OrganizationLogin, intent: Intent? ->
        val remainingAttempts = intent?.getIntExtra(RemainingPasscodeAttemptsKey, 0) ?: 0
        if (remainingAttempts > 0) {
            // With 2 remaining attempts, the plural form for quantity 2 is chosen and formatted
            // with "2". The count is passed as a string, so the plural resource must use a string
            // placeholder.
            context.resources.getQuantityString(R.plurals.wp_login_wrong_passcode_attempts, remainingAttempts, remainingAttempts.toString())
        } else {
            GENERIC_ERROR.getErrorMessage(context, org, intent)!!
        }
    }),

    SECONDARY_LOGIN_INCORRECT_PASSCODE_DISABLED(10001, errorMessageKey = R.string.wp_login_alert_passcode_wrong_no_more_tries),
    SECONDARY_LOGIN_INCORRECT_BIOMETRIC_DISABLED(10002),
    SECONDARY_LOGIN_DEVICE_BIOMETRIC_CHANGED(10003),
    SECONDARY_LOGIN_DEVICE_BIOMETRIC_PERMANENT_LOCKOUT(10004),
    TERMS_AND_CONDITION_LOAD_FAILED(10005,  errorMessageKey = R.string.wp_terms_conditions_could_not_load),
    TERMS_AND_CONDITION_DECLINED(10006),
    SECONDARY_LOGIN_METHOD_DISABLED_BY_ORGANIZATION(10007,  errorMessageKey = R.string.wp_login_secondary_login_method_disabled_by_organization),
    ;

    /**
     * Returns the resource text when errorMessageKey is set. Otherwise it asks
     * errorMessageProvider for the text, and returns null when neither is set.
     */
    fun getErrorMessage(context: Context, org: OrganizationLogin, intent: Intent?): String? {
        // The early return inside let skips the provider, so an entry with both a key and a
        // provider never reaches its provider.
        errorMessageKey?.let { key ->
            context.resources.getString(key)?.let { return it }
        }
        // The provider receives the same context, org and intent, so intent-dependent entries such
        // as SECONDARY_LOGIN_INCORRECT_PASSCODE depend on the caller passing the intent through.
        return errorMessageProvider?.getErrorString(context, org, intent)
    }

    /**
     * Follows the same key-then-provider order as getErrorMessage. No entry sets
     * errorTitleProvider, so only APP_VERSION_TOO_LOW and NETWORK_NOT_AVAILABLE return a non-null
     * title.
     */
    fun getErrorTitle(context: Context, org: OrganizationLogin, intent: Intent?): String? {
        errorTitleKey?.let { key ->
            context.resources.getString(key)?.let { return it }
        }
        return errorTitleProvider?.getErrorString(context, org, intent)
    }

    companion object {

        /**
         * This is used to pass an integer with the intent when `getErrorMessage` is called for [SECONDARY_LOGIN_INCORRECT_PASSCODE]
         * to indicate how many passcode attempts remain.
         */
        const val RemainingPasscodeAttemptsKey = "RemainingPasscodeAttemptsKey"

        @JvmStatic
        fun fromInt(value: Int): LoginResultCode {
            // Performs a linear scan over all entries and returns the first match. For example,
            // fromInt(9) returns UNKNOWN because no entry uses 9, and fromInt(7007) returns
            // MUST_USE_PASSWORD.
            return LoginResultCode.entries.firstOrNull { it.value == value } ?: UNKNOWN
        }

        /**
         * Collapses LoginStatus values into fewer result codes. A null status or any status not
         * listed falls to GENERIC_ERROR.
         */
        @JvmStatic
        fun getCodeForStatus(status: LoginStatus?): LoginResultCode {
            return when (status) {
                LoginStatus.Success -> SUCCESS
                LoginStatus.Failed -> USERNAME_PASSWORD_FAILED
                LoginStatus.PasswordExpired -> PASSWORD_EXPIRED
                LoginStatus.LoginInactive -> LOGIN_INACTIVE
                LoginStatus.LoginDeleted -> LOGIN_DELETED
                LoginStatus.LoginExpired -> LOGIN_EXPIRED
                // These ten statuses, including redirect, remote-authorization and home-access
                // ones, all show the same server-error message.
                LoginStatus.UnauthorizedWebsite,
                LoginStatus.NonHomeAccess,
                LoginStatus.ReHomeOrMergeInProgress,
                LoginStatus.RemotelyAuthorized,
                LoginStatus.RemoteAuthorizationFailed,
                LoginStatus.RemoteProxyLogin,
                LoginStatus.RemoteProxySelfLogin,
                LoginStatus.PointerMisMatch,
                LoginStatus.RedirectToHome,
                LoginStatus.LoginServerError -> LOGIN_SERVER_ERROR

                LoginStatus.ProxyOnly -> PROXY_ONLY
                LoginStatus.MaxAttemptsExceeded -> MAX_ATTEMPTS_EXCEEDED
                LoginStatus.AppVersionTooLow -> APP_VERSION_TOO_LOW
                // Four distinct secondary-login failures share one result code, so their message
                // depends only on review mode and the last attempt type.
                LoginStatus.SecondaryLoginUnknownError,
                LoginStatus.SecondaryLoginInvalidAuthToken,
                LoginStatus.SecondaryLoginDeviceInActive,
                LoginStatus.SecondaryLoginDeviceNotFound -> SECONDARY_LOGIN_INVALID_AUTH_TOKEN

                LoginStatus.SecondaryLoginPasswordChanged -> SECONDARY_LOGIN_PASSWORD_CHANGED
                // This maps to the 10007 entry, which has a fixed resource message that does not
                // depend on attempt type.
                LoginStatus.SecondaryLoginDisabledByOrganization -> SECONDARY_LOGIN_METHOD_DISABLED_BY_ORGANIZATION
                else -> GENERIC_ERROR
            }
        }
    }
}
