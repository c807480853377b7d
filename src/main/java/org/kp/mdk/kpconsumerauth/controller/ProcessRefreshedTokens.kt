/*
 * Sends refreshed tokens down SessionController's biometric sign-in token path.
 */
package org.kp.mdk.kpconsumerauth.controller

import org.kp.mdk.kpconsumerauth.model.Tokens

suspend fun processRefreshedTokens(tokens: Tokens) {
    SessionController.processTokenResponseOrErrorFromBiometricSignIn(tokens)
}
