package org.kp.mdk.kpconsumerauth.util

/**
 * Fixed values of the native sign-in flow.
 */
object Constants {

    /**
     * Values the "code" of a resume redirect takes when no authorization code was issued (the
     * OAuth error codes).
     */
    val AUTH_CODE_ERRORS = listOf(
        "access_denied",
        "invalid_request",
        "unauthorized_client",
        "unsupported_response_type",
        "invalid_scope",
        "server_error",
        "temporarily_unavailable"
    )
}
