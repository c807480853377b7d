/*
 * This failure callback resumes the suspended coroutine with Unit whatever the AuthError is, so a
 * failed return ends the wait without throwing.
 */
package org.kp.mdk.kpconsumerauth.controller

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import org.kp.mdk.kpconsumerauth.model.error.AuthError

internal class ReturnSessionFailureHandler(private val cancellableContinuation: CancellableContinuation<Unit>) :
    (AuthError) -> Unit {
    override fun invoke(it: AuthError) {
        cancellableContinuation.resume(Unit)
    }
}
