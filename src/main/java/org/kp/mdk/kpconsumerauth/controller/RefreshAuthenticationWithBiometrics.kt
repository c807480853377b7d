/*
 * Refreshes the session from the given refresh token on the IO dispatcher, then passes the result
 * to the refresh success or failure handler.
 */
package org.kp.mdk.kpconsumerauth.controller

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun refreshAuthenticationWithBiometrics(refreshToken: String?) {
    val refreshTokenResult = withContext(Dispatchers.IO) {
        refreshAuthenticationResult(refreshToken)
    }
    refreshTokenResult
        .mapSuspending(onRefreshSuccess)
        .mapFailureSuspending(onRefreshFailure)
}
