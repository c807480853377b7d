package org.kp.mdk.kpconsumerauth.model

import org.kp.mdk.kpconsumerauth.model.error.AuthError

/**
 * Receives the result of a token refresh: the new session, or the error.
 */
interface ReauthResultHandler {

    fun reauthResultAvailable(session: OAuthSession)

    fun reauthResultAvailable(authError: AuthError)
}
