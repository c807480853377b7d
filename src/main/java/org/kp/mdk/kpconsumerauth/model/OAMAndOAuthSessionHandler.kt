package org.kp.mdk.kpconsumerauth.model

import java.io.Serializable

import org.kp.mdk.kpconsumerauth.model.error.AuthError

/**
 * Callback handler to be implemented by the Builder's caller. Conveys success /
 * failure of OAM & OAuth authentication.
 *
 */
interface OAMAndOAuthSessionHandler : Serializable, OAuthHandler<Unit> {

    /**
     * The results of the session terminated successfully.
     *
     * @param session The terminated session information.
     */
    fun success(session: Unit)

    /**
     * Indicates that the session call has been failed.
     *
     * @param error The session error
     */
    override fun failure(error: AuthError)

    /**
     * Indicates that the session call has been canceled.
     */
    override fun canceled()
}
