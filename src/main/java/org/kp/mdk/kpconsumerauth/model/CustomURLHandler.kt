package org.kp.mdk.kpconsumerauth.model

import java.io.Serializable

/**
 * Given by the app (ClientInfo.customURLHandler) to open sign-in help, the terms and conditions and
 * the privacy policy itself instead of the library's screens.
 */
interface CustomURLHandler : Serializable {

    fun handleSignInHelp()

    fun handleTNC()

    fun handlePrivacyPolicy()
}
