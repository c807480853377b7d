/*
 * Reports whether biometrics are ready to use, using SessionController's biometrics wrapper.
 */
package org.kp.mdk.kpconsumerauth.controller

import android.content.Context

internal class SessionControllerIsBiometricsReadyToUse(val context: Context) : () -> Boolean {
    override fun invoke() = SessionController.biometricsWrapper.isBiometricsReadyToUse(context)
}
