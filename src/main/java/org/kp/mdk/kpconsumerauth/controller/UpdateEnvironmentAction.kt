/*
 * Packages an environment switch as a no-argument function that, when invoked, reinitializes
 * SessionController with the stored config.
 */
package org.kp.mdk.kpconsumerauth.controller

import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig

internal class UpdateEnvironmentAction(private val env: EnvironmentConfig) : () -> SessionController {

    override operator fun invoke(): SessionController {
        with(SessionController) {
            // The new config is written first because initialize then reads mEnvironmentConfig
            // back. The other settings are reused unchanged.
            mEnvironmentConfig = env
            return initialize(mContext, mEnvironmentConfig, mClientInfo, mOAuthClientInfo, mEventHandler)
        }
    }

}
