/*
 * Handles a revoked refresh token by asking the refresh-token controller to revoke the current
 * access token, then clearing stored sessions.
 */
package org.kp.mdk.kpconsumerauth.controller

import org.kp.mdk.kpconsumerauth.controller.SessionController.clearStoredSessions
import org.kp.mdk.kpconsumerauth.controller.SessionController.mContext
import org.kp.mdk.kpconsumerauth.controller.SessionController.oauthRequestBuilder
import org.kp.mdk.kpconsumerauth.controller.SessionController.oauthRequests
import org.kp.mdk.kpconsumerauth.controller.SessionController.refreshTokenController
import org.kp.mdk.kpconsumerauth.controller.SessionController.session

internal suspend fun refreshTokenRevokedCallbackProcess() {
    refreshTokenController.revokeAccessToken(
        mContext,
        oauthRequestBuilder,
        oauthRequests,
        session?.accessToken
    )
    // Runs only after the revoke call returns; a null session sends a null access token to that
    // call.
    clearStoredSessions()
}
