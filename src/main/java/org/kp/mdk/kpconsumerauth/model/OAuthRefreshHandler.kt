package org.kp.mdk.kpconsumerauth.model

import org.kp.mdk.kpconsumerauth.model.error.AuthError

/**
 * Result of refreshAuthentication.
 */
interface OAuthRefreshHandler {

    fun onFailedReauthentication(authError: AuthError)

    fun onSuccessfullReauthentication(session: OAuthSession)

    /** The refresh could not be done without the member signing in again. */
    fun oLoginHandler(isMFARequired: Boolean) {}
}
