package org.kp.mdk.kpconsumerauth.model

import java.io.Serializable
import org.kp.mdk.kpconsumerauth.model.error.AuthError

/**
 * Callback handler to be implemented by the caller of authenticate: conveys the session of a
 * successful sign-in, a failure or a cancel.
 */
interface OAuthSessionHandler : Serializable, OAuthHandler<OAuthSession> {

    /** Sign-in succeeded with this session. */
    fun success(session: OAuthSession)

    override fun failure(authError: AuthError)

    override fun canceled()

    /**
     * Sign-in with biometrics could not go on (no stored token, or the access check failed) and
     * the member must sign in again; isMFARequired tells whether a second factor will be asked.
     */
    fun oLoginHandler(isMFARequired: Boolean) {}
}
