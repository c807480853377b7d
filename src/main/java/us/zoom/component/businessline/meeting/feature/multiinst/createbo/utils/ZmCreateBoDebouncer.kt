/*
 * Runs only the last action asked for within delayMillis: each call cancels the pending job and
 * then launches a new delayed one.
 */
package us.zoom.component.businessline.meeting.feature.multiinst.createbo.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * 去抖动
 *
 */
class ZmCreateBoDebouncer(private val delayMillis: Long = 500) {
    private var debounceJob: Job? = null

    fun debounce(scope: CoroutineScope, action: () -> Unit) {
        debounceJob?.cancel()
        debounceJob = scope.launch {
            delay(delayMillis)
            // A job cancelled just as its delay ends still skips the action.
            if (isActive) action()
        }
    }
}
