package org.kp.tpmg.preventivecare.alpha.caremanagement.watingroom

import android.content.Context
import java.lang.ref.WeakReference

import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger

/**
 * Logs how the calls of the waiting queue end, naming the component that made them. The component
 * is held weakly, so a tracker kept after it ends does not keep it alive.
 */
class ApiCallTracker(private val caller: WeakReference<out Context>) {

    fun logAPISuccess() {
        AppLogger.info(callerName() + " API success")
    }

    fun logAPIFailure(message: String = "") {
        AppLogger.info(callerName() + " API failure " + message)
    }

    private fun callerName(): String = caller.get()?.javaClass?.simpleName ?: "ApiCallTracker"
}
