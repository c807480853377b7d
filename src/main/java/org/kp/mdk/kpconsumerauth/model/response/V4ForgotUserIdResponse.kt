package org.kp.mdk.kpconsumerauth.model.response

/**
 * Answer of the forgot-user-ID service; its errors tell whether a user was found.
 */
data class V4ForgotUserIdResponse(
    val executionContext: ExecutionContext
)
