/*
 * This error callback ignores the AuthError and resumes the waiting coroutine with Unit, so the
 * suspended caller simply continues.
 */
package org.kp.mdk.kpconsumerauth.controller

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import org.kp.mdk.kpconsumerauth.model.error.AuthError

internal class ReturnSessionAuthErrorHandler(private val cont: CancellableContinuation<Unit>) :
    (AuthError) -> Unit {
    override fun invoke(it: AuthError) {
        cont.resume(Unit)
    }
}
