/*
 * Builds the sign-in help fragment from the session's environment config and client info and
 * attaches the caller's OnUserIDFoundListener before showing it. It then adds the fragment to the
 * back stack under the tag "HELP".
 */
package org.kp.mdk.kpconsumerauth.controller

import org.kp.mdk.kpconsumerauth.ui.OnUserIDFoundListener
import org.kp.mdk.kpconsumerauth.ui.SignInHelpFragment

internal class SignInHelpViewAction(private val userIDFoundCallback: OnUserIDFoundListener) : () -> Unit {
    override fun invoke() {
        val signInHelpFragment = SignInHelpFragment.newInstance(SessionController.mEnvironmentConfig, SessionController.mClientInfo)
        signInHelpFragment.setOnUserIDFoundListener(userIDFoundCallback)
        SessionController.fragmentHelper.showAndAddToBackStackFragmentWithTag(signInHelpFragment, "HELP")
    }
}
