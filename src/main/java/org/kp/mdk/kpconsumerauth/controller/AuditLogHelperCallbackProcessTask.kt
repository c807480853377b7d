/*
 * Suspends while SessionController's refresh token controller revokes the token, then flags the
 * revocation and notifies the callback.
 */
package org.kp.mdk.kpconsumerauth.controller

import kotlin.jvm.internal.Ref
import org.kp.mdk.kpconsumerauth.model.RefreshTokenRevokedCallback

internal class AuditLogHelperCallbackProcessTask(
    private val refreshTokenRevoked: Ref.BooleanRef,
    private val refreshTokenRevokedCallback: RefreshTokenRevokedCallback
){
    suspend fun invoke() {
        SessionController.refreshTokenController.revokeRefreshToken(SessionController.mContext, SessionController.oauthRequestBuilder, SessionController.oauthRequests)
        // Must come before the callback, which reads this shared flag's element.
        refreshTokenRevoked.element = true
        refreshTokenRevokedCallback.refreshTokenRevoked()
    }
}
