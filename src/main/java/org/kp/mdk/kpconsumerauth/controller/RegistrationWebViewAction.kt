/*
 * Shows the self-register fragment through the back-stack variant. This singleton reads the
 * session's environment config and client info on each invoke.
 */
package org.kp.mdk.kpconsumerauth.controller

import org.kp.mdk.kpconsumerauth.ui.SelfRegisterFragment

internal object RegistrationWebViewAction : () -> Unit {
    override fun invoke() {
        val selfRegisterFragment = SelfRegisterFragment.newInstance(SessionController.mEnvironmentConfig,
                SessionController.mClientInfo)
        SessionController.fragmentHelper.showAndAddToBackStackFragment(selfRegisterFragment)
    }
}
