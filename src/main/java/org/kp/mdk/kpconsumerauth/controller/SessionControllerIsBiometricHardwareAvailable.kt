/*
 * Reports whether the device has biometric hardware, using SessionController's biometrics wrapper.
 */
package org.kp.mdk.kpconsumerauth.controller

import android.content.Context

internal class SessionControllerIsBiometricHardwareAvailable(val context: Context) : () -> Boolean {
    override fun invoke() =
        SessionController.biometricsWrapper.isBiometricHardwareAvailable(context)
}
