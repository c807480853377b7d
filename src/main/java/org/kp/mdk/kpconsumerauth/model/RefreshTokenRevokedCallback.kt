package org.kp.mdk.kpconsumerauth.model

/**
 * Callers implement this to react to server-side refresh token revocation.
 */
interface RefreshTokenRevokedCallback {
    /**
     * Refresh token is revoked by the server
     */
    fun refreshTokenRevoked()
}
