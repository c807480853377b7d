/*
 * Builds a user-facing AuthError for a user-id or registration failure reported by the backend.
 * getUserIdError normalises the raw code with UserIdErrorCode.getEnum. It then picks a title from
 * the normalised value and a message from the matched constant, and returns both with the caller's
 * raw code string. Strings that match no constant end as ERROR_UNKNOWN and get the general service
 * error message. All text is read through the passed Context, so that Context must resolve this
 * library's string resources.
 */
package org.kp.mdk.kpconsumerauth.model.error

import android.content.Context
import org.kp.mdk.kpconsumerauth.R

class UserIdErrorFactory {

    /**
     * Fallback for ERROR_UNKNOWN: it keeps the caller's code and title but always uses the general
     * service error message.
     */
    private fun buildGeneralServiceError(errorCode: String, errorTitle: String, context: Context): AuthError {
        return AuthError(
            errorCode = errorCode,
            errorTitle = errorTitle,
            errorMessage = context.getString(R.string.kpca_general_service_error))
    }

    /**
     * Receives the normalised value from getEnum rather than the raw input, so "account_locked"
     * still matches ERROR_ACCOUNT_LOCKED.value and gets the kpca_error title. Only the
     * locked-account and invalid-email codes get their own titles. Every other code, including the
     * unknown fallback, gets kpca_error_invalid_entry.
     */
    private fun getTitleForErrorMessage(context: Context, errorCode: String): String {
        val title = when (errorCode) {
            UserIdErrorCode.ERROR_PASSWORD_LENTH_FAILURE.value -> R.string.kpca_error_invalid_entry
            UserIdErrorCode.ERROR_EMAIL_ADDRESS_INVALID_CHARS.value -> R.string.kpca_error_data_entry_error
            UserIdErrorCode.ERROR_PASSWORD_EASY_TO_GUESS.value -> R.string.kpca_error_invalid_entry
            UserIdErrorCode.ERROR_PASSWORD_CONTAIN_REPEATED_CHARS.value -> R.string.kpca_error_invalid_entry
            UserIdErrorCode.ERROR_ACCOUNT_LOCKED.value -> R.string.kpca_error
            UserIdErrorCode.ERROR_PASSWORD_CONTAIN_SEQUENCE.value -> R.string.kpca_error_invalid_entry
            UserIdErrorCode.ERROR_PASSWORD_INVALID_CHARS.value -> R.string.kpca_error_invalid_entry
            else -> R.string.kpca_error_invalid_entry
        }
        return context.resources.getString(title)
    }

    fun getUserIdError(context: Context, errorCode: String): AuthError {
        // Case-insensitive lookup: an unrecognised string becomes ERROR_UNKNOWN rather than null,
        // so the when below always has a constant to branch on.
        val userErrorCode = UserIdErrorCode.getEnum(errorCode)
        val errorTitle = getTitleForErrorMessage(context, userErrorCode.value)
        // Each branch passes the caller's original errorCode, not the normalised value, so the
        // AuthError keeps the backend's casing. For example, "ACCOUNT_LOCKED" gives title
        // kpca_error and message kpca_error_account_locked_kpl. Every constant except
        // ERROR_UNKNOWN has its own branch, so the else handles only ERROR_UNKNOWN.
        return when (userErrorCode) {
            UserIdErrorCode.ERROR_ACCOUNT_LOCKED -> AuthError(
                errorCode = errorCode,
                errorTitle = errorTitle,
                errorMessage = context.getString(R.string.kpca_error_account_locked_kpl)
            )
            UserIdErrorCode.ERROR_USER_NOT_FOUND -> AuthError(
                errorCode = errorCode,
                errorTitle = errorTitle,
                errorMessage = context.getString(R.string.kpca_error_user_not_found)
            )
            UserIdErrorCode.ERROR_REGION_INVALID -> AuthError(
                errorCode = errorCode,
                errorTitle = errorTitle,
                errorMessage = context.getString(R.string.kpca_error_invalid_region)
            )
            UserIdErrorCode.ERROR_MRN_INVALID -> AuthError(
                errorCode = errorCode,
                errorTitle = errorTitle,
                errorMessage = context.getString(R.string.kpca_error_invalid_mrn)
            )
            UserIdErrorCode.ERROR_DOB_INVALID -> AuthError(
                errorCode = errorCode,
                errorTitle = errorTitle,
                errorMessage = context.getString(R.string.kpca_error_invalid_dob)
            )
            UserIdErrorCode.ERROR_NAME_INVALID -> AuthError(
                errorCode = errorCode,
                errorTitle = errorTitle,
                errorMessage = context.getString(R.string.kpca_error_invalid_name)
            )
            UserIdErrorCode.ERROR_IDENTIFYING_ACCOUNT_INFORMATION -> AuthError(
                errorCode = errorCode,
                errorTitle = errorTitle,
                errorMessage = context.getString(R.string.kpca_error_trouble_identifying_information))
            UserIdErrorCode.ERROR_PASSWORD_LENTH_FAILURE -> AuthError(
                errorCode = errorCode,
                errorTitle = errorTitle,
                errorMessage = context.getString(R.string.kpca_error_forgot_pw_invalid)
            )
            UserIdErrorCode.ERROR_EMAIL_ADDRESS_INVALID_CHARS -> AuthError(
                errorCode = errorCode,
                errorTitle = errorTitle,
                errorMessage = context.getString(R.string.kpca_error_change_email_invalid)
            )
            // These password-rule violations share the message used for a length failure. Their
            // title, like the length failure's, is kpca_error_invalid_entry.
            UserIdErrorCode.ERROR_PASSWORD_EASY_TO_GUESS,
            UserIdErrorCode.ERROR_PASSWORD_CONTAIN_REPEATED_CHARS,
            UserIdErrorCode.ERROR_PASSWORD_INVALID_CHARS,
            UserIdErrorCode.ERROR_PASSWORD_CONTAIN_SEQUENCE -> AuthError(
                errorCode = errorCode,
                errorTitle = errorTitle,
                errorMessage = context.getString(R.string.kpca_error_forgot_pw_invalid)
            )
            else -> buildGeneralServiceError(errorCode, errorTitle, context)
        }
    }
}
