/*
 * Hands the biometric sign-in tokens and GUID to session creation, with the flag set to false.
 */
package org.kp.mdk.kpconsumerauth.controller

import org.kp.mdk.kpconsumerauth.model.Tokens

suspend fun handleBiometricSignInTokens(guid: String, tokens: Tokens) =
    SessionController.handleTokensAndAttemptToCreateSession(guid, tokens, false)
