package us.zoom.zimmsg.teamchat.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** Hands each lifecycle event of the screen it observes to [onEvent]. */
class TabBarLifecycleObserver(
    private val onEvent: (LifecycleOwner, Lifecycle.Event) -> Unit
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        onEvent(source, event)
    }
}
