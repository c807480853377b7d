package org.kp.mdk.kpconsumerauth.model

/**
 * Result of a biometric prompt.
 */
interface BiometricAuthHandler {

    /** The user was recognised; refreshToken is the token the biometrics unlocked. */
    fun success(refreshToken: String)

    /** A scan was not recognised. */
    fun failure(authError: Int? = null)

    /** The prompt ended with a BiometricPrompt error code. */
    fun error(authError: Int)
}
