/*
 * When a session arrives, the continuation goes to the biometric enrollment dialog call instead of
 * being resumed here. The session itself is ignored.
 */
package org.kp.mdk.kpconsumerauth.controller

import kotlinx.coroutines.CancellableContinuation
import org.kp.mdk.kpconsumerauth.controller.SessionController.biometricsWrapper
import org.kp.mdk.kpconsumerauth.model.Session

internal class ReturnSessionEnrollmentHandler(private val cont: CancellableContinuation<Unit>) :
    (Session) -> Unit {
    override fun invoke(it: Session) {
        biometricsWrapper.maybeEnrollInBiometricDialog(cont)
    }
}
