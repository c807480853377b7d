package org.kp.tpmg.preventivecare.alpha.ciam.utils

/**
 * Biometric sign-in rules of the CIAM screens.
 */
object BiometricUtils {

    /** True once the access token's expiry time (epoch milliseconds) has passed. */
    @JvmStatic
    fun disableBiometricPromptIfAccessTokenExpired(tokenExpirationTime: Long): Boolean =
        System.currentTimeMillis() >= tokenExpirationTime
}
