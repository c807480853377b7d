/*
 * Forwards the revoked-token notification to SessionController together with the optional sign-out
 * handler.
 */
package org.kp.mdk.kpconsumerauth.controller

import kotlin.jvm.internal.Ref
import org.kp.mdk.kpconsumerauth.model.RefreshTokenRevokedCallback
import org.kp.mdk.kpconsumerauth.model.SignOutHandler

internal class AuditLogRefreshTokenRevokedCallback(
    private val refreshTokenRevoked: Ref.BooleanRef,
    private val signOutHandler: SignOutHandler?
) : RefreshTokenRevokedCallback {
    override fun refreshTokenRevoked() {
        // Reads the shared flag at call time, so a value set just before this call is seen.
        SessionController.refreshTokenRevokedCallbackProcess(refreshTokenRevoked.element, signOutHandler)
    }
}
