/*
 * This session callback ignores the session and passes the waiting coroutine's continuation to
 * biometricsWrapper.maybeEnrollInBiometricDialog. It never resumes the continuation itself.
 */
package org.kp.mdk.kpconsumerauth.controller

import kotlinx.coroutines.CancellableContinuation
import org.kp.mdk.kpconsumerauth.controller.SessionController.biometricsWrapper
import org.kp.mdk.kpconsumerauth.model.Session

internal class ReturnSessionEnrollmentFallbackHandler(private val cancellableContinuation: CancellableContinuation<Unit>) :
    (Session) -> Unit {
    override fun invoke(it: Session) {
        biometricsWrapper.maybeEnrollInBiometricDialog(cancellableContinuation)
    }
}
