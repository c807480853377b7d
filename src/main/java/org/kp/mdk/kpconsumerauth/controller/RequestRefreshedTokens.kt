/*
 * Exchanges a refresh token for new tokens through the authRepository of the Dagger component
 * obtained for SessionController's context.
 */
package org.kp.mdk.kpconsumerauth.controller

import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.Result
import org.kp.mdk.kpconsumerauth.model.Tokens
import org.kp.mdk.kpconsumerauth.model.error.AuthError

suspend fun requestRefreshedTokens(refreshToken: String): Result<Tokens, AuthError> =
    DaggerWrapper.getComponent(SessionController.mContext).authRepository.refreshTokens(refreshToken)
