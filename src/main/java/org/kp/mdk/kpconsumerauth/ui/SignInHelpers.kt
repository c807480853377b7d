/*
 * Enumerates four sign-in related targets as plain constants without data.
 */
package org.kp.mdk.kpconsumerauth.ui

internal enum class SignInHelpers {
    SIGN_IN_HELP,
    TNC,
    PRIVACY,
    REGISTER
}
