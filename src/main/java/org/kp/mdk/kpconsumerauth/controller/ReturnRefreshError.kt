/*
 * Reports a refresh failure by returning an Err result through SessionController's current
 * oAuthHandler.
 */
package org.kp.mdk.kpconsumerauth.controller

import org.kp.mdk.kpconsumerauth.model.Err
import org.kp.mdk.kpconsumerauth.model.error.AuthError

suspend fun returnRefreshError(error: AuthError) =
    SessionController.returnSession(
        Err(error),
        SessionController.oAuthHandler,
        null
    )
