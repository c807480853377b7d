/*
 * Refreshes the session tokens using the stored refresh token, then reports the outcome to the
 * given reauth handler on the main thread.
 */
package org.kp.mdk.kpconsumerauth.controller

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.ReauthResultHandler
import org.kp.mdk.kpconsumerauth.model.Result
import org.kp.mdk.kpconsumerauth.model.Tokens
import org.kp.mdk.kpconsumerauth.model.error.AuthError

internal suspend fun SessionController.sessionControllerGetRefreshToken(
    reauthHandler: ReauthResultHandler
) {
    val refreshToken = refreshTokenController.retrieveRefreshToken(mContext)
    val daggerComponent = DaggerWrapper.getComponent(mContext)
    val refreshResult: Result<Tokens, AuthError> = daggerComponent.getAuthRepository().refreshTokens(refreshToken)
    // The result is handled on the main dispatcher, so updateAccessToken and the handler callback
    // run on the main thread.
    withContext(Dispatchers.Main) {
        refreshResult.mapSuspending {
            // A success that has no access token calls neither updateAccessToken nor the handler.
            it.accessToken?.let { accessToken ->
                updateAccessToken(accessToken, reauthHandler, it.idToken)
            }
        }.mapFailureSuspending {
            reauthHandler.reauthResultAvailable(it)
        }
    }
}
