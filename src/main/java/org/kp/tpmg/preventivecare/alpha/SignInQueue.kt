package org.kp.tpmg.preventivecare.alpha

import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Actions that wait for the member to sign in; while any wait, the sign-in screen treats the next
 * sign-in as started from its sign-in button.
 */
object SignInQueue {
    @JvmField
    val items: ConcurrentLinkedQueue<Runnable> = ConcurrentLinkedQueue()
}
