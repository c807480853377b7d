/*
 * Builds a deferred action that re-authenticates each time it is invoked. The outcome is relayed
 * to the given refresh handler.
 */
package org.kp.mdk.kpconsumerauth.controller

import org.kp.mdk.kpconsumerauth.model.OAuthRefreshHandler
import org.kp.mdk.kpconsumerauth.model.OAuthSession
import org.kp.mdk.kpconsumerauth.model.ReauthResultHandler
import org.kp.mdk.kpconsumerauth.model.error.AuthError

fun refreshAuthenticationAction(handler: OAuthRefreshHandler): () -> Unit =
    {
        val reauthResultHandler = object : ReauthResultHandler {

            override fun reauthResultAvailable(session: OAuthSession) {
                handler.onSuccessfullReauthentication(session)
            }

            override fun reauthResultAvailable(authError: AuthError) {
                handler.onFailedReauthentication(authError)
            }
        }
        if (SessionController.refreshTokenController.refreshTokenExists(SessionController.mContext) && !SessionController.refreshTokenController.needsReValidation()) {
            SessionController.getRefreshToken(reauthResultHandler)
        } else {
            SessionController.showNativeSignIn()
        }
    }
