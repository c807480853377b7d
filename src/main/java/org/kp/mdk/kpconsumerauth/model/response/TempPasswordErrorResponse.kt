package org.kp.mdk.kpconsumerauth.model.response

/**
 * Error body of a password change refused for a temporary password: details carry the code and
 * the message for the user.
 */
data class TempPasswordErrorResponse(
    val details: List<Detail>?
) {
    data class Detail(
        val code: String,
        val userMessage: String?
    )
}
