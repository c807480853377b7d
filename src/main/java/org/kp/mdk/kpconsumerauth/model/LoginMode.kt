package org.kp.mdk.kpconsumerauth.model

/**
 * Mode the account signs in with.
 *
 */
enum class LoginMode {

     /**
     * Account is sign-in with manual mode
     *
     */
    MANUAL,

     /**
     * Account is sign-in with fingerprint mode
     *
     */
    FINGERPRINT
}
