/*
 * Signs out in a fixed order: it sends the sign-off audit log, revokes the refresh token and then
 * clears the stored sessions.
 */
package org.kp.mdk.kpconsumerauth.controller

internal class SignOutRevokeAction {
    suspend fun invoke() {
        SessionController.signOffAuditLogHelper()
        SessionController.refreshTokenController.revokeRefreshToken(SessionController.mContext,
                SessionController.oauthRequestBuilder, SessionController.oauthRequests)
        SessionController.clearStoredSessions()
    }
}
