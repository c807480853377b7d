/*
 * Forgot-user-ID reply: nullable update and userid strings, with failures nested in an Errors
 * wrapper.
 */
package org.kp.mdk.kpconsumerauth.model.response

data class ForgotUserIdResponse(
        var update: String?,
        var userid: String?,
        var errors: Errors?
)
