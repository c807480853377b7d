package us.zoom.core.event

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Runs a screen's [EventAction]s on the main thread while the screen is resumed; an action pushed
 * while it is not waits until it resumes, and pending actions are dropped when it is destroyed.
 */
class EventTaskManager(private val ui: EventUi, private val owner: LifecycleOwner) : DefaultLifecycleObserver {

    private val pending = LinkedHashMap<String, EventAction>()
    private var unnamed = 0

    init {
        owner.lifecycle.addObserver(this)
    }

    /** Runs [action] now if the screen is resumed, else when it resumes. */
    fun push(action: EventAction) {
        push(action.name, action)
    }

    /** As [push], with a pending action of the same [name] replaced by this one. */
    fun push(name: String, action: EventAction) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler(Looper.getMainLooper()).post { push(name, action) }
            return
        }
        if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            action.run(ui)
            return
        }
        val key = name.ifEmpty { "#" + unnamed++ }
        pending.remove(key)
        pending[key] = action
    }

    override fun onResume(owner: LifecycleOwner) {
        while (pending.isNotEmpty()) {
            val key = pending.keys.first()
            pending.remove(key)!!.run(ui)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        pending.clear()
    }
}
