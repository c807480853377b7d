/*
 * Turns a sign-in result into a created session or an error sent back through SessionController.
 * Tokens go to processTokens, which checks access status with the access token and creates a
 * session from the returned GUID; an auth failure goes to handleAuthFailure. Both failure paths
 * log the same login-failure analytics entry, then switch to the main dispatcher to report.
 * Context, handlers and request helpers all come from SessionController, so it must be set up
 * first.
 */
package org.kp.mdk.kpconsumerauth.controller

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.kp.analytics.core.KPAnalytics
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.Err
import org.kp.mdk.kpconsumerauth.model.Result
import org.kp.mdk.kpconsumerauth.model.Tokens
import org.kp.mdk.kpconsumerauth.model.error.AuthError
import org.kp.mdk.kpconsumerauth.util.StringUtils

/**
 * The outer success slot holds whatever processTokens returns, and the failure slot holds Unit
 * because the failure handlers return nothing.
 */
suspend fun processAuthResult(
    result: Result<Tokens, AuthError>
): Result<Result<Unit, Unit>?, Unit> = result
    .mapSuspending { tokens ->
        processTokens(tokens)
    }.mapFailureSuspending { e: AuthError ->
        handleAuthFailure(e)
    }

private suspend fun processTokens(
    tokens: Tokens
): Result<Unit, Unit>? {
    // Without an access token, no status check or session attempt is made, and null is returned in
    // the success slot.
    tokens.accessToken?.let { accessToken ->
        return SessionController.requestAccessStatus(accessToken).mapSuspending { guid ->
            SessionController.handleTokensAndAttemptToCreateSession(guid, tokens, false)
        }.mapFailureSuspending { e: AuthError ->
            handleTokenFailure(tokens, accessToken, e)
        }
    }
    return null
}

private suspend fun handleTokenFailure(
    tokens: Tokens,
    accessToken: String,
    e: AuthError
) {
    val context = SessionController.mContext
    DaggerWrapper.getComponent(context).getLibUtil().createAnalyticsEntry(
        context,
        "mobileapp:consumer-sign-on:login-failure",
        null,
        KPAnalytics.EventType.VIEW
    )
    withContext(Dispatchers.Main) {
        // Ignored business errors still create the session, using the GUID from the ID token
        if (StringUtils.shouldIgnoreBusinessError(SessionController.mContext, e.code)) {
            SessionController.handleTokensAndAttemptToCreateSession(
                StringUtils.getGUIDfromDecodedJWTToken(
                    StringUtils.decodeToken(
                        StringUtils.splitJWTToken(tokens.idToken.orEmpty())[1]
                    )
                ), tokens, false
            )
        } else {
            // For errors that are not ignored, the refresh token is revoked first, and then the
            // AuthError is passed back through oAuthHandler.
            SessionController.refreshTokenController.revokeRefreshToken(
                SessionController.mContext,
                SessionController.oauthRequestBuilder,
                SessionController.oauthRequests,
                tokens.refreshToken,
                accessToken
            )
            SessionController.returnSession(
                Err(e),
                SessionController.oAuthHandler,
                null
            )
        }
    }
}

private suspend fun handleAuthFailure(
    e: AuthError
) {
    val context = SessionController.mContext
    DaggerWrapper.getComponent(context).getLibUtil().createAnalyticsEntry(
        context,
        "mobileapp:consumer-sign-on:login-failure",
        null,
        KPAnalytics.EventType.VIEW
    )
    // The session result is returned on the main dispatcher, as in handleTokenFailure.
    withContext(Dispatchers.Main) {
        SessionController.returnSession(Err(e), SessionController.oAuthHandler, null)
    }
}
