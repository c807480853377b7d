/*
 * Relays session actions from senders to fragments through two shared flows, one for Intent
 * payloads and one for Boolean payloads. trigger picks the flow from the action and emits on a
 * Main-thread scope. subscribe starts a collector in the fragment's lifecycle scope and records
 * its job in lifecycleJobs, and that entry is cancelled and removed when the lifecycle is
 * destroyed. The flows have no replay, so a fragment only sees events emitted after it subscribes,
 * and an event emitted while nobody collects is lost.
 */
package us.zoom.zmsg.view.action

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import us.zoom.core.helper.Logger2
import us.zoom.zmsg.sessionaction.CommunicationObserver
import us.zoom.zmsg.sessionaction.SessionActionEvent
import us.zoom.zmsg.sessionaction.SessionCommunicateAction

object SessionCommunicationLCenter {

    private const val TAG = "SessionCommunicationLCenter"

    /**
     * Default MutableSharedFlow has no buffer, so emit suspends until every current collector has
     * taken the value.
     */
    private val intentFlow = MutableSharedFlow<SessionActionEvent<Any>>()

    private val boolFlow = MutableSharedFlow<SessionActionEvent<Any>>()

    private val scope = CoroutineScope(Dispatchers.Main)

    /**
     * Holds at most one job per Lifecycle, and only launchOnLifecycle writes to it.
     */
    private val lifecycleJobs = HashMap<Lifecycle, Job>()

    /**
     * 向某个生命周期的consumer发送指定类型的events
     * @param action 尝试发送的 Action
     * @param any 尝试发送的 Data
     * */
    fun trigger(action: SessionCommunicateAction, any: Any) {
        // Each matching action launches its own coroutine. The payload type is checked inside it,
        // so a wrong type is only logged: trigger(OPEN_COMMENT, true) logs the non-Intent message,
        // while trigger(SCROLL_BOTTOM, true) emits.
        Logger2.log(TAG, "[trigger] starts to emit action:$action")
        when(action) {
            SessionCommunicateAction.OPEN_COMMENT -> {
                scope.launch {
                    if (any is Intent) {
                        intentFlow.emit(SessionActionEvent(any))
                    } else {
                        Logger2.log(TAG, "[trigger] emit failed, causing by non-Intent type param.")
                    }
                }
            }
            SessionCommunicateAction.SCROLL_BOTTOM -> {
                scope.launch {
                    if (any is Boolean) {
                        boolFlow.emit(SessionActionEvent(any))
                    } else {
                        Logger2.log(TAG, "[trigger] emit failed, causing by non-Boolean type param.")
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * 订阅某个生命周期的订阅者，并且注册 collector
     * @param action 订阅的action
     * @param block collector, 实现消费的collector
     * */
    fun subscribe(
        action: SessionCommunicateAction,
        fragment: Fragment,
        block: suspend (SessionActionEvent<Any>) -> Unit,
    ) {
        val lifecycle = fragment.lifecycle
        when(action) {
            SessionCommunicateAction.OPEN_COMMENT -> {
                // The collector starts before launchOnLifecycle looks at the map.
                // lifecycle.coroutineScope is cancelled by androidx when the lifecycle is
                // destroyed, which also stops collectors whose job was not recorded.
                val job = lifecycle.coroutineScope.launch {
                    intentFlow.collect(block)
                }
                launchOnLifecycle(lifecycle, job)
            }
            SessionCommunicateAction.SCROLL_BOTTOM -> {
                val job = lifecycle.coroutineScope.launch {
                    boolFlow.collect(block)
                }
                launchOnLifecycle(lifecycle, job)
            }
            else -> {}
        }
    }

    private fun launchOnLifecycle(lifecycle: Lifecycle, job: Job) {
        // A second call for the same lifecycle returns here without storing the new job or adding
        // another observer. The first job stays the registered one.
        if (lifecycleJobs[lifecycle] != null) {
            /* 重复注册 */
            return
        }
        lifecycleJobs[lifecycle] = job
        lifecycle.addObserver(object : CommunicationObserver() {
            override fun onLifecycleDestroy(source: LifecycleOwner) {
                // The lookup uses the owner's lifecycle, which is the same key the job was stored
                // under.
                val registeredJob = lifecycleJobs[source.lifecycle]
                registeredJob?.cancel()
                // The entry is removed only when a job was found, so the map drops the destroyed
                // lifecycle.
                registeredJob?.also {
                    lifecycleJobs.remove(source.lifecycle)
                }
            }
        })
    }
}
