package com.belrozo.videobox.signin

import androidx.biometric.BiometricPrompt

/** What the biometric prompt tells its screen: a failed try, an error, or a success. */
interface BiometricAuthCallback {
    fun onAuthenticationFailed()

    fun onBiometricAuthenticateError(error: Int, errMsg: String)

    fun onBiometricAuthenticateSuccess(result: BiometricPrompt.AuthenticationResult)
}
