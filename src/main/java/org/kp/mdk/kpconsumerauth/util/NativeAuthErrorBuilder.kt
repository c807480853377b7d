package org.kp.mdk.kpconsumerauth.util

import android.content.Context
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.net.HttpURLConnection
import org.kp.kpnetworking.response.NetworkResponse
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.model.Err
import org.kp.mdk.kpconsumerauth.model.Instruction
import org.kp.mdk.kpconsumerauth.model.Tokens
import org.kp.mdk.kpconsumerauth.model.error.AuthError

/**
 * NativeAuthErrorBuilder builds AuthError models containing error details from different
 * points of failure.
 */
class NativeAuthErrorBuilder(
    private val context: Context
){

    /**
     * These are shared by the factories and persist between calls on the same instance.
     */
    var errorTitle: String? = null
    var errorMessage: String? = null

    /**
     * Construct a User/Password request error response, with code, title, and message.
     * Errors could be:
     * AUTHENTICATION_ERROR
     * ACCESS_DENIED
     * SYSTEM_ERROR
     *
     * @param response the auth error response object
     * @return AuthError containing code, title, and message
     */
    internal fun usernameAndPasswordRequestErrorFactory(response: NetworkResponse): AuthError {
        // Only 400 responses are parsed. Any other status gives SYSTEM_ERROR.
        if (response.getHTTPStatusCode() != HttpURLConnection.HTTP_BAD_REQUEST) {
            return generateGenericSystemError()
        } else {
            try {
                var code = "AUTHENTICATION_ERROR"
                errorTitle = context.getString(R.string.kpca_error)
                val detailErrorSubCode = StringUtils.getUserMessageFromDetails(response)
                val backendError = detailErrorSubCode

                // Without a backend message, errorMessage is cleared to null, as on a fresh
                // builder.
                errorMessage = backendError

                // This compares against localized strings. Both the change-password and the locked
                // texts become ACCESS_DENIED with the locked message and title.
                if (backendError == context.getString(R.string.kpca_user_message_change_pw_error) ||
                    backendError == context.getString(
                        R.string.kpca_user_message_account_locked_error
                    )
                ) {
                    // convert the error into an account locked message.
                    errorMessage = context.getString(R.string.kpca_user_message_account_locked_error)
                    // create locked out title.
                    errorTitle =
                        context.getString(R.string.kpca_error_problems_signing_in)

                    // ERROR CASE: Locked out
                    code = "ACCESS_DENIED"
                }

                return AuthError(
                    code, errorTitle,
                    errorMessage
                )
            } catch (e: Exception) {
                // Any parsing or lookup failure yields SYSTEM_ERROR.
                return generateGenericSystemError()
            }
        }
    }

    /**
     * Builds the error for a Native MFA request. On a 400 status code the error details carry
     * the user message; if no user message can be found a generic error is returned.
     *
     * @param response the auth error response
     * @return the AuthError
     */
    internal fun mFaRequestErrorFactory(response: NetworkResponse): AuthError {
        // Unlike the password flow, a non-400 status here gives the generic sign-in error
        // (AUTHENTICATION_ERROR).
        if (response.getHTTPStatusCode() != HttpURLConnection.HTTP_BAD_REQUEST) {
            return generateGenericSignInError()
        } else {
            var userErrorMessage: String? = null
            try {
                userErrorMessage = getUserMessage(response)
                var detailErrorSubCode = StringUtils.getResponseDetailsCode(response)
                // Null is normalized to "" so the comparisons below need no null checks.
                if (detailErrorSubCode == null) {
                    detailErrorSubCode = ""
                }
                // The resend limit takes priority and passes the user message through, even if it
                // is null or empty.
                if (detailErrorSubCode == "OTP_RESEND_LIMIT") {
                    return createAuthError(
                        getUserMessage(response),
                    )
                } else if ((userErrorMessage == null || userErrorMessage.isEmpty())
                    && detailErrorSubCode != "INVALID_DEVICE"
                ) {
                    // An empty message yields SYSTEM_ERROR unless the device is invalid, which is
                    // handled next.
                    return generateGenericSystemError()
                } else if (detailErrorSubCode == "INVALID_DEVICE") {
                    // For INVALID_DEVICE the local message replaces any backend message.
                    return createAuthError(
                        context.getString(R.string.kpca_2fa_something_went_wrong),
                    )
                } else {
                    // if the error details is not empty then pass through the
                    // user message from backend.
                    return createAuthError(
                        userErrorMessage,
                    )
                }
            } catch (e: Exception) {
                return generateGenericSignInError()
            }
        }
    }


    /**
     * This overload takes a message that was already extracted. It always uses code SYSTEM_ERROR
     * with the generic title, and it also overwrites the shared fields.
     */
    internal fun mFaRequestErrorFactory(userMessage: String?): AuthError{
        errorMessage=userMessage
        errorTitle = context.getString(R.string.kpca_error)
    return try {
        AuthError("SYSTEM_ERROR", errorTitle, errorMessage)
        } catch (e: Exception) {
            generateGenericSignInError()
        }
    }
        /**
         * The most common create auth error variant. Given a message, and code.
         *
         * @param userMessage message body
         * @param code        the code
         * @return AuthError containing code, title, and message
         */
        internal fun createAuthError(
            userMessage: String?,
            code:String? = null,
        ): AuthError {

            // create default error string.
            var errorTitle = context.getString(R.string.kpca_error)

            // The code only selects the title, and only an empty non-null code changes it. The
            // returned code is always "MFA_ERROR".
            if(code != null && code.isEmpty()) {
                errorTitle = context.getString(R.string.kpca_general_service_error)
            }

            return AuthError(
                "MFA_ERROR",
                errorTitle, userMessage,
            )
        }

        /**
         * Generates a generic "Error signing in" message.
         *
         * @return AuthError with code AUTHENTICATION_ERROR, title, and message
         */
        internal fun generateGenericSignInError(): AuthError {
            return AuthError(
                "AUTHENTICATION_ERROR",
                context.getString(
                    R.string.kpca_sign_in_error
                ),
                context.getString(
                    R.string.kpca_general_service_error_body
                )
            )
        }

        /**
         * Generates a generic "There's been a problem with the service" message with code SYSTEM_ERROR
         *
         * @return AuthError with code SYSTEM_ERROR, title, and message
         */
        internal fun generateGenericSystemError(): AuthError {
            return AuthError(
                "SYSTEM_ERROR",
                context.getString(
                    R.string.kpca_error_general_service
                ),
                context.getString(
                    R.string.kpca_general_service_error_body
                )
            )
        }

        /**
         * Mfa request error, locked out with user message
         * @param message string detail error message.
         * @return AuthError with code AUTHENTICATION_ERROR, title, and message
         */
        internal fun generateNativeMFALockedOutWithUserMessage(message: String): AuthError {
            // The code is AUTHENTICATION_ERROR, but the title is the plain error title.
            return AuthError(
                "AUTHENTICATION_ERROR",
                context.getString(R.string.kpca_error),
                message
            )
        }

    /**
     * get auth error model
     * @param response auth error response object
     * @param requestType the auth request type
     * @return the AuthError model object
     */
    internal fun getAuthError(
        response: NetworkResponse?,
        requestType: Instruction
    ): AuthError {
        // response may be null; return a generic error then.
        return if (response == null) {
            // A null response cannot be parsed, so the generic system error is returned.
            generateGenericSystemError()
        } else {
            // The three MFA-stage instructions share one factory. Any unlisted instruction gets
            // SYSTEM_ERROR.
            when (requestType) {
                Instruction.OTP_REQUIRED -> mFaRequestErrorFactory(response)
                Instruction.MFA_COMPLETED -> mFaRequestErrorFactory(response)
                Instruction.AUTHENTICATION_REQUIRED -> mFaRequestErrorFactory(response)
                Instruction.USERNAME_PASSWORD_REQUIRED -> usernameAndPasswordRequestErrorFactory(
                    response
                )
                else -> generateGenericSystemError()
            }
        }
    }

    /**
     * parse refresh tokens error response map
     */
    internal fun getRefreshError(response: NetworkResponse?): Err<Tokens, AuthError> {
        return if (response == null) {
            Err(generateGenericSystemError())
        } else {
            try {
                // Gson returns null for null or empty input. The !! then throws, and the catch
                // turns that into a system error.
                val map = Gson().fromJson(response.getResponse(), RefreshTokensErrorResponseMap::class.java)
                getGenericAuthErrorOrNewTokenRequiredError(map!!)
            } catch (e: Exception) {
                Err(generateGenericSystemError())
            }
        }
    }

    /**
     * Returns a password changed error when the refresh token is unknown, invalid or expired,
     * otherwise a generic system error.
     *
     * @param error error details
     */
    internal fun getGenericAuthErrorOrNewTokenRequiredError(
        error: RefreshTokensErrorResponseMap
    ): Err<Tokens, AuthError> {
        // This is an exact, case-sensitive match on the server's description. Any other text,
        // including null, gives SYSTEM_ERROR with code "2002" not used.
        return if (error.errorDescription == "unknown, invalid, or expired refresh token") {
            Err(
                AuthError(
                    code = "2002",
                    title = context.getString(
                        R.string.kpca_password_changed_title
                    ),
                    description = context.getString(R.string.kpca_error_refresh_token_invalid_message)
                )
            )
        } else {
            Err(generateGenericSystemError())
        }
    }

    /**
     * Gets the user message from the response string.
     *
     * @param response The full JSON response retaining the key that contains the user message.
     * @return The back-end user message or null.
     */
    internal fun getUserMessage(response: NetworkResponse): String? {
        var backendMessage =
            StringUtils.getUserMessageFromDetails(response)
        // A blank detail message falls back to the top-level user message, which may itself be
        // null.
        if (backendMessage == null || backendMessage.isBlank()) {
            backendMessage = StringUtils.getUserMessage(response)
        }

        return backendMessage
    }

    /**
     * local model for refresh tokens Errors
     */
    internal data class RefreshTokensErrorResponseMap(

        @SerializedName("error_description")
        val errorDescription: String?,

        @SerializedName("error")
        val error: String?

    )

}
