/*
 * Batching happens in `scheduleFlush`: only one delayed coroutine is in flight at a time, and it
 * hands all pending tasks to `action` and then clears them. `pause` makes a flush that wakes up
 * skip its work but keep the tasks; `resume` then either drops them or schedules a new flush.
 * `dispatch` and a delay of zero or less bypass batching entirely. `reset` returns the cache to
 * its starting state.
 */
package us.zoom.zimmsg.comm

import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Collects tasks without duplicates and hands them to [action] in one batch after a delay
 */
class IMTaskCache<T>(private val delayMillis: Long,
    private val action: (List<T>) -> Unit
) {

    /**
     * This is true from the launch of a flush coroutine until that coroutine finishes or skips.
     */
    private var scheduled = false
    private var paused = false
    /**
     * The set drops duplicates by equality and keeps first-insertion order.
     */
    private val pendingTasks = LinkedHashSet<T>()

    fun reset() {
        scheduled = false
        paused = false
        pendingTasks.clear()
    }

    fun dispatch(task: T) {
        action(listOf(task))
    }

    fun submitInScope(scope: LifecycleCoroutineScope, task: T) {
        if (delayMillis <= 0) {
            action(listOf(task))
            return
        }
        pendingTasks.add(task)
        scheduleFlush(scope)
    }

    private fun scheduleFlush(scope: LifecycleCoroutineScope) {
        // For example, submitting A, B and then A again within one delay window gives a single
        // `action` call with [A, B].
        if (scheduled) {
            return
        }
        scheduled = true
        scope.launch {
            delay(delayMillis)
            // A skipped flush leaves `pendingTasks` intact so that `resume` can still deliver
            // them.
            if (paused) {
                scheduled = false
                return@launch
            }
            if (pendingTasks.isNotEmpty()) {
                val tasks = pendingTasks.toList()
                action(tasks)
            }
            pendingTasks.clear()
            scheduled = false
        }
    }

    fun submitAllInScope(scope: LifecycleCoroutineScope, list: List<T>) {
        // Null elements are dropped, which only matters when `T` is nullable.
        val filtered = list.filterNotNull()
        if (delayMillis <= 0) {
            action(filtered)
            return
        }
        pendingTasks.addAll(filtered)
        scheduleFlush(scope)
    }

    fun pause() {
        this.paused = true
    }

    fun resume(scope: LifecycleCoroutineScope, onlyClear: Boolean) {
        this.paused = false
        // Dropping the tasks here discards them without calling `action`.
        if (onlyClear) {
            pendingTasks.clear()
        } else {
            // If a flush is still scheduled, no second one is launched.
            scheduleFlush(scope)
        }
    }

}
