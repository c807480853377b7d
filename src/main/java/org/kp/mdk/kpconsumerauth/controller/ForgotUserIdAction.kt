/*
 * Shows the forgot-user-ID fragment through the back-stack variant. This singleton reads the
 * session's environment config and client info on each invoke.
 */
package org.kp.mdk.kpconsumerauth.controller

import org.kp.mdk.kpconsumerauth.ui.ForgotUserIDFragment

internal object ForgotUserIdAction : () -> Unit {
    override fun invoke() {
        val forgotUserIDFragment = ForgotUserIDFragment.newInstance(SessionController.mEnvironmentConfig,
                SessionController.mClientInfo)
        SessionController.fragmentHelper.showAndAddToBackStackFragment(forgotUserIDFragment)
    }
}
