package org.kp.mdk.kpconsumerauth.model.error

import java.io.Serializable

/**
 * Holds an error code with optional text and the sign-on service's response headers and status
 * code. Each is*Error check tests the code against a different enum, and a code matching several
 * enums makes several checks true.
 */
data class AuthError(
    var code: String,
    var title: String? = null,
    var description: String? = null,
    var ciamSignOnServiceHeaders: Map<String, List<String>>? = null,
    var ciamSignOnServiceStatusCode: Int? = null,
    /** Why the access status check refused access, when it said. */
    var accessStatusFailureReason: AccessStatusFailureReason? = null,
) : Serializable {

    /** The form the error factories use: code, title and the message shown as description. */
    constructor(errorCode: String, errorTitle: String?, errorMessage: String?) :
        this(code = errorCode, title = errorTitle, description = errorMessage)

    /**
     * Checks if the authentication error code is a system error.
     * @return if authentication error is system error.
     */
    val isSystemError: Boolean
        get() = AuthErrorCode.enumContains(code)

    /**
     * Checks if the authentication error code is an OAuth request error.
     * @return if error is OAuthRequest error.
     */
    val isOAuthRequestError: Boolean
        get() = OAuthRequestErrorCode.enumContains(code)

    /**
     * Checks if the authentication error code is a token request error.
     * @return if auth error is token request error.
     */
    val isTokenRequestError: Boolean
        get() = TokenRequestErrorCode.enumContains(code)

    /**
     * Checks if the authentication error code is an existing business error code.
     * @return if auth error is business error.
     */
    val isBusinessError: Boolean
        get() = BusinessErrorCode.enumContains(code)
}
