/*
 * Shows the terms and conditions fragment, built from the session's environment config and client
 * info, through showFragment and not the back-stack variant.
 */
package org.kp.mdk.kpconsumerauth.controller

import org.kp.mdk.kpconsumerauth.ui.TNCFragment

internal object TermsAndConditionsWebViewAction : () -> Unit {
    override fun invoke() {
        val tncFragment = TNCFragment.newInstance(SessionController.mEnvironmentConfig, SessionController.mClientInfo)
        SessionController.fragmentHelper.showFragment(tncFragment)
    }
}
