/*
 * Forwards the access token to SessionController.requestAccessStatus and returns its suspended
 * Result unchanged.
 */
package org.kp.mdk.kpconsumerauth.controller

import org.kp.mdk.kpconsumerauth.model.Result
import org.kp.mdk.kpconsumerauth.model.error.AuthError

suspend fun fetchAccessStatus(accessToken: String): Result<String?, AuthError> =
    SessionController.requestAccessStatus(accessToken)
