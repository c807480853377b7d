/*
 * Captures a user name and password and, when invoked, launches OAuth authentication with them on
 * the main executor from the injected component.
 */
package org.kp.mdk.kpconsumerauth.controller

import org.kp.mdk.kpconsumerauth.di.DaggerWrapper

internal class AuthenticateAction(
    private val userName: String,
    private val password: String
) : () -> Unit {
    override fun invoke() {
        DaggerWrapper.getComponent(SessionController.mContext).executor.launchMain {
            SessionController.resolveOauthAuthenticate(userName, password)
        }
    }
}
