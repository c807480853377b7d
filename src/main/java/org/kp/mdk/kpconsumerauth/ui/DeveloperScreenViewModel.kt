/*
 * Supplies the data behind a developer screen: a fixed, ordered menu of test options and, for the
 * error entries in that menu, a ready-made AuthError. getOptionsList returns a flat list in which
 * section headers (third argument true) sit directly before their items, so the list order alone
 * defines the grouping. All error entries share the ERROR_CODES option name and differ only in
 * their label. getError takes that label and turns it into a matching AuthError whose text is
 * resolved from string resources. The class keeps no state, so the two methods can be called in
 * any order and any number of times.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.model.DeveloperOption
import org.kp.mdk.kpconsumerauth.model.OptionName.*
import org.kp.mdk.kpconsumerauth.model.error.AuthError

/**
 * Extends ViewModel but holds no fields, so it survives configuration changes without carrying any
 * data across them. Both methods are internal, so only code in this module can call them. Each
 * call rebuilds its result from scratch. Adding a new error entry needs a label in getOptionsList
 * and a matching branch in getError. Without the branch, the label silently falls through to the
 * else branch of getError and yields the generic unknown OAuth error.
 */
class DeveloperScreenViewModel : ViewModel() {

    /**
     * Get options list
     */
    internal fun getOptionsList(): List<DeveloperOption> {
        // listOf builds a new read-only list on every call, so callers never share one instance
        // between calls. Position in the list is the only grouping: an entry belongs to the
        // nearest header above it, so "Force a Crash" falls under "Crashlytics" because it
        // directly follows that header. Labels are not unique keys; "TNC" appears twice, once with
        // TNCVIEW and once with TNCINTERRUPT. The forty-nine error entries, "Error Code 002"
        // through "Error Code 050", all carry ERROR_CODES. Their label text must therefore match a
        // branch string in getError exactly, including zero padding, for example "Error Code 007"
        // and not "Error Code 7".
        return listOf(
            DeveloperOption("Authentication", HELP_SCREENS, true),
            DeveloperOption("Front Door Authentication", AUTHENTICATE_WITH_OAUTH_FRONT_DOOR),
            DeveloperOption(
                "Front Door Authentication with delay",
                AUTHENTICATE_WITH_OAUTH_FRONT_DOOR_DELAY
            ),
            DeveloperOption("API only Authentication", AUTHENTICATE_WITH_OAUTH),
            DeveloperOption(
                "API only Biometric Authentication",
                AUTHENTICATE_WITH_OAUTH_WITH_BIOMETRICS
            ),
            DeveloperOption("Native MFA: One Method", NATIVE_MFA_1_OPTION),
            DeveloperOption("Native MFA: Two Method", NATIVE_MFA_2_OPTIONS),

            DeveloperOption("Help Screens", HELP_SCREENS, true),
            DeveloperOption("Native Sign In", NATIVE_SIGN_IN),
            DeveloperOption("Native Sign In with Biometrics", NATIVE_SIGN_IN_BIOMETRICS),
            DeveloperOption("Change Password", CHANGE_PASSWORD),
            DeveloperOption("Temporary Password", TEMPORARY_PASSWORD),
            DeveloperOption("Update User ID", UPDATE_USER_ID),
            DeveloperOption("Register", REGISTER),
            DeveloperOption("Forgot User ID Compose", FORGOT_USER_ID_COMPOSE),
            DeveloperOption("TNC", TNCVIEW),
            DeveloperOption("Privacy Policy", PRIVACY),
            DeveloperOption("Forgot User ID", FORGOT_USER_ID),
            DeveloperOption("Deactivate Account Disclaimer", DEACTIVATE_ACCOUNT_DISCLAIMER),

            DeveloperOption("Interrupts", INTERRUPTS, true),
            DeveloperOption("Email Mismatch", EMAIL_MISMATCH),
            DeveloperOption("Email New", EMAIL_NEW),
            DeveloperOption("Email Confirm", EMAIL_CONFIRM),
            DeveloperOption("Verify Email", VERIFY_EMAIL),
            DeveloperOption("TNC", TNCINTERRUPT),
            DeveloperOption("Unknown Interrupt", UNKNOWN_INTERRUPT),

            DeveloperOption("Errors", ERRORS, true),
            DeveloperOption("Error Code 002", ERROR_CODES),
            DeveloperOption("Error Code 003", ERROR_CODES),
            DeveloperOption("Error Code 004", ERROR_CODES),
            DeveloperOption("Error Code 005", ERROR_CODES),
            DeveloperOption("Error Code 006", ERROR_CODES),
            DeveloperOption("Error Code 007", ERROR_CODES),
            DeveloperOption("Error Code 008", ERROR_CODES),
            DeveloperOption("Error Code 009", ERROR_CODES),
            DeveloperOption("Error Code 010", ERROR_CODES),
            DeveloperOption("Error Code 011", ERROR_CODES),
            DeveloperOption("Error Code 012", ERROR_CODES),
            DeveloperOption("Error Code 013", ERROR_CODES),
            DeveloperOption("Error Code 014", ERROR_CODES),
            DeveloperOption("Error Code 015", ERROR_CODES),
            DeveloperOption("Error Code 016", ERROR_CODES),
            DeveloperOption("Error Code 017", ERROR_CODES),
            DeveloperOption("Error Code 018", ERROR_CODES),
            DeveloperOption("Error Code 019", ERROR_CODES),
            DeveloperOption("Error Code 020", ERROR_CODES),
            DeveloperOption("Error Code 021", ERROR_CODES),
            DeveloperOption("Error Code 022", ERROR_CODES),
            DeveloperOption("Error Code 023", ERROR_CODES),
            DeveloperOption("Error Code 024", ERROR_CODES),
            DeveloperOption("Error Code 025", ERROR_CODES),
            DeveloperOption("Error Code 026", ERROR_CODES),
            DeveloperOption("Error Code 027", ERROR_CODES),
            DeveloperOption("Error Code 028", ERROR_CODES),
            DeveloperOption("Error Code 029", ERROR_CODES),
            DeveloperOption("Error Code 030", ERROR_CODES),
            DeveloperOption("Error Code 031", ERROR_CODES),
            DeveloperOption("Error Code 032", ERROR_CODES),
            DeveloperOption("Error Code 033", ERROR_CODES),
            DeveloperOption("Error Code 034", ERROR_CODES),
            DeveloperOption("Error Code 035", ERROR_CODES),
            DeveloperOption("Error Code 036", ERROR_CODES),
            DeveloperOption("Error Code 037", ERROR_CODES),
            DeveloperOption("Error Code 038", ERROR_CODES),
            DeveloperOption("Error Code 039", ERROR_CODES),
            DeveloperOption("Error Code 040", ERROR_CODES),
            DeveloperOption("Error Code 041", ERROR_CODES),
            DeveloperOption("Error Code 042", ERROR_CODES),
            DeveloperOption("Error Code 043", ERROR_CODES),
            DeveloperOption("Error Code 044", ERROR_CODES),
            DeveloperOption("Error Code 045", ERROR_CODES),
            DeveloperOption("Error Code 046", ERROR_CODES),
            DeveloperOption("Error Code 047", ERROR_CODES),
            DeveloperOption("Error Code 048", ERROR_CODES),
            DeveloperOption("Error Code 049", ERROR_CODES),
            DeveloperOption("Error Code 050", ERROR_CODES),

            DeveloperOption("Crashlytics", CRASH, true),
            DeveloperOption("Force a Crash", CRASH_FORCE),

            DeveloperOption("Other APIs", OTHER_APIS, true),
            DeveloperOption("RememberMe(\"username to autofill\")", REMEMBER_ME),
            DeveloperOption("Set setIsFirstTimeSignin to true", FIRST_TIME_SIGNIN),
            DeveloperOption("Environment Picker", ENV_PICKER),
            DeveloperOption("Refresh Authentication", REFRESH_AUTH),
            DeveloperOption("Update Alert", UPDATE_ALERT),
            DeveloperOption("Hide Alert", HIDE_ALERT),
            DeveloperOption("Show Hidden Alert", SHOW_HIDDEN_ALERT),
            DeveloperOption("Show Multiple Alerts", MULTIPLE_ALERT_BANNERS),
            DeveloperOption("Clear All Cookies", CLEAR_ALL_COOKIES),
            DeveloperOption("Reset Remember Me", RESET_REMEMBER_ME))
            }

    /**
     * Get error
     */
    internal fun getError(option: String, context: Context?): AuthError? {
        // With a null context the let block never runs and getError returns null, so callers must
        // handle a missing error. Inside the block, context is smart-cast to a non-null Context,
        // because it is a read-only parameter, and that is why context.getString needs no null
        // check. Strings are read through getString on each call, so the title and message follow
        // the resources active for that context, such as its locale. The same code can therefore
        // produce different text for different contexts.
        return context?.let {
            // This return exits getError directly from inside the lambda with the AuthError chosen
            // here. Matching is exact and case-sensitive on the whole label. For example, "Error
            // Code 038" yields FORBIDDEN with the sign-in-error title and the forbidden message.
            // Any other string, such as "Error Code 001", "Error Code 051" or a header label,
            // reaches else and gets the same result as "Error Code 050". Some labels map to
            // identical errors: 004 and 023 both give EPICMISMATCH with the same strings, and 033
            // and 034 are identical. "Error Code 002" alone uses a literal message with the
            // two-argument constructor, so it ignores the resources.
            return when (option) {
                "Error Code 002" -> AuthError("INVALID_ACTIVATION_STATUS", "Invalid activation status something")
                "Error Code 003" -> AuthError("DECEASED", context.getString(R.string.kpca_error_problems_signing_in), context.getString(R.string.kpca_error_deceased))
                "Error Code 004" -> AuthError("EPICMISMATCH", context.getString(R.string.kpca_error_problems_signing_in), context.getString(R.string.kpca_error_epic_mismatch))
                "Error Code 005" -> AuthError("INVALID_MEMBERSHIP_STATUS", context.getString(R.string.kpca_error_problems_signing_in), context.getString(R.string.kpca_error_invalid_membership_status))
                "Error Code 006" -> AuthError("INVALID_MEMBERSHIP_STATUS_OOB_EXPIRED", context.getString(R.string.kpca_error_problems_signing_in), context.getString(R.string.kpca_error_account_locked_pw_oob))
                "Error Code 007" -> AuthError("MRN_SWAP", context.getString(R.string.kpca_error_problems_signing_in), context.getString(R.string.kpca_error_mrn_swap))
                "Error Code 008" -> AuthError("UNM", context.getString(R.string.kpca_sign_in_error), context.getString(R.string.kpca_error_nonmember_authentication_failed_text))
                "Error Code 009" -> AuthError("PASSWORD_EXPIRED", context.getString(R.string.kpca_error_problems_signing_in), context.getString(R.string.kpca_error_passsword_expired))
                "Error Code 010" -> AuthError("MEMBERSHIP_TERMINATED", context.getString(R.string.kpca_error_problems_signing_in), context.getString(R.string.kpca_error_membership_terminated))
                "Error Code 011" -> AuthError("POTENTIAL_FRAUD", context.getString(R.string.kpca_error_problems_signing_in), context.getString(R.string.kpca_error_potential_fraud))
                "Error Code 012" -> AuthError("WA", context.getString(R.string.kpca_error_invalid_region_title), context.getString(R.string.kpca_error_invalid_region_description))
                "Error Code 013" -> AuthError("BOTH", context.getString(R.string.kpca_error_invalid_information_title), context.getString(R.string.kpca_error_invalid_information_description))
                "Error Code 014" -> AuthError("WAMSG", context.getString(R.string.kpca_error_invalid_region_password_title), context.getString(R.string.kpca_error_invalid_region_password_description))

                "Error Code 015" -> AuthError("UNKNOWN", context.getString(R.string.kpca_error_problems_signing_in), context.getString(R.string.kpca_error_account_locked_sq))

                "Error Code 016" -> AuthError("PENDADDR", context.getString(R.string.kpca_error_problems_signing_in), context.getString(R.string.kpca_error_invalid_activation_address))
                "Error Code 017" -> AuthError("PENDADDRCHG", context.getString(R.string.kpca_error_problems_signing_in), context.getString(R.string.kpca_error_invalid_activation_address_change))
                "Error Code 018" -> AuthError("PENDMAILOOB", context.getString(R.string.kpca_error_problems_signing_in), context.getString(R.string.kpca_error_invalid_activation_pending_mail))
                "Error Code 019" -> AuthError("MAILPROB", context.getString(R.string.kpca_error_problems_signing_in), context.getString(R.string.kpca_error_invalid_activation_mail_problem))
                "Error Code 020" -> AuthError("PENDMETHOD", context.getString(R.string.kpca_error_problems_signing_in), context.getString(R.string.kpca_error_invalid_activation_pending_method))
                "Error Code 021" -> AuthError("PENDKBA", context.getString(R.string.kpca_error_problems_signing_in), context.getString(R.string.kpca_error_invalid_activation_pending_kba))
                "Error Code 022" -> AuthError("MYCHARTACCTEXISTS", context.getString(R.string.kpca_error_problems_signing_in), context.getString(R.string.kpca_error_invalid_activation_chart))

                "Error Code 023" -> AuthError("EPICMISMATCH", context.getString(R.string.kpca_error_problems_signing_in), context.getString(R.string.kpca_error_epic_mismatch))
                "Error Code 024" -> AuthError("PENDOTP", context.getString(R.string.kpca_error_problems_signing_in), context.getString(R.string.kpca_error_pend_otp_msg))
                "Error Code 025" -> AuthError("INVALID_ACTIVATION_STATUS", context.getString(R.string.kpca_error_problems_signing_in), context.getString(R.string.kpca_error_invalid_activation_address_default))

                "Error Code 026" -> AuthError("KPL", context.getString(R.string.kpca_error_problems_signing_in), context.getString(R.string.kpca_error_account_locked_kpl))
                "Error Code 027" -> AuthError("UR", context.getString(R.string.kpca_error_online_account_unavailable), context.getString(R.string.kpca_error_account_locked_ur))
                "Error Code 028" -> AuthError("DATAPROB", context.getString(R.string.kpca_error_problems_signing_in), context.getString(R.string.kpca_error_account_locked_data_problem))
                "Error Code 029" -> AuthError("INACTMRN", context.getString(R.string.kpca_error_problems_signing_in), context.getString(R.string.kpca_error_account_locked_inactmrn))
                "Error Code 030" -> AuthError("SQ", context.getString(R.string.kpca_error_problems_signing_in), context.getString(R.string.kpca_error_account_locked_sq))
                "Error Code 031" -> AuthError("ACCOUNT_LOCKED", context.getString(R.string.kpca_error_problems_signing_in), context.getString(R.string.kpca_error_account_locked_pw_oob))
                "Error Code 032" -> AuthError("USER_DEFINED", context.getString(R.string.kpca_error_problems_signing_in), context.getString(R.string.kpca_settings_login_fail_ohio_message))
                "Error Code 033" -> AuthError("SYSTEM_ERROR", context.getString(R.string.kpca_error_general_service), context.getString(R.string.kpca_general_service_error_body))
                "Error Code 034" -> AuthError("SYSTEM_ERROR", context.getString(R.string.kpca_error_general_service), context.getString(R.string.kpca_general_service_error_body))
                "Error Code 035" -> AuthError("SYSTEM_ERROR", context.getString(R.string.kpca_error_general_service), context.getString(R.string.kpca_http_server_error))
                "Error Code 036" -> AuthError("UNEXPECTED_HTTP_RESPONSE_STATUS", context.getString(R.string.kpca_error_general_service), context.getString(R.string.kpca_http_server_error))
                "Error Code 037" -> AuthError("AUTHENTICATION_ERROR", context.getString(R.string.kpca_error_general_service), context.getString(R.string.kpca_error_session_timeout_message))
                "Error Code 038" -> AuthError("FORBIDDEN", context.getString(R.string.kpca_sign_in_error), context.getString(R.string.kpca_settings_login_forbidden))
                "Error Code 039" -> AuthError("INVALID_REQUEST_HTTP", context.getString(R.string.kpca_sign_in_error), context.getString(R.string.kpca_settings_login_fail_bad_request))
                "Error Code 040" -> AuthError("UNEXPECTED_HTTP_CLIENT_STATUS", context.getString(R.string.kpca_sign_in_error), context.getString(R.string.kpca_settings_login_fail_connect))
                "Error Code 041" -> AuthError("INVALID_REQUEST_OAUTH", context.getString(R.string.kpca_sign_in_error), context.getString(R.string.kpca_general_service_error_body))
                "Error Code 042" -> AuthError("UNAUTHORIZED_CLIENT", context.getString(R.string.kpca_sign_in_error), context.getString(R.string.kpca_general_service_error_body))
                "Error Code 043" -> AuthError("ACCESS_DENIED", context.getString(R.string.kpca_sign_in_error), context.getString(R.string.kpca_general_service_error_body))
                "Error Code 044" -> AuthError("UNSUPPORTED_RESPONSE_TYPE", context.getString(R.string.kpca_sign_in_error), context.getString(R.string.kpca_general_service_error_body))
                "Error Code 045" -> AuthError("INVALID_SCOPE_OAUTH", context.getString(R.string.kpca_sign_in_error), context.getString(R.string.kpca_general_service_error_body))
                "Error Code 046" -> AuthError("SERVER_ERROR", context.getString(R.string.kpca_sign_in_error), context.getString(R.string.kpca_general_service_error_body))
                "Error Code 047" -> AuthError("TEMPORARILY_UNAVAILABLE", context.getString(R.string.kpca_sign_in_error), context.getString(R.string.kpca_general_service_error_body))
                "Error Code 048" -> AuthError("CLIENT_ERROR_OAUTH", context.getString(R.string.kpca_sign_in_error), context.getString(R.string.kpca_general_service_error_body))
                "Error Code 049" -> AuthError("OTHER_OAUTH", context.getString(R.string.kpca_sign_in_error), context.getString(R.string.kpca_general_service_error_body))
                "Error Code 050" -> AuthError("ERROR_UNKNOWN_OAUTH", context.getString(R.string.kpca_sign_in_error), context.getString(R.string.kpca_general_service_error_body))
                else -> AuthError("ERROR_UNKNOWN_OAUTH",
                    context.getString(R.string.kpca_sign_in_error),
                    context.getString(R.string.kpca_general_service_error_body))
            }
        }
    }
}
