/*
 * Reports an OAuth error by recording its code, title and description as an error analytics entry,
 * then passing the error to the handler's failure callback.
 */
package org.kp.mdk.kpconsumerauth.controller

import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.OAuthSessionHandler
import org.kp.mdk.kpconsumerauth.model.error.AuthError

internal class SessionControllerHandleResultOAuthFailure(val oAuthHandler: OAuthSessionHandler) : (AuthError) -> Unit {
    override fun invoke(it: AuthError) {
        DaggerWrapper.getComponent(SessionController.mContext).getLibUtil().createErrorAnalyticsEntry(
            SessionController.mContext,
            it.code,
            it.title,
            it.description
        )
        oAuthHandler.failure(it)
    }
}
