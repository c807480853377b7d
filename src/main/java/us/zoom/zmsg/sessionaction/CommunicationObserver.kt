/*
 * Lifecycle observer that removes itself and calls onLifecycleDestroy when its owner is destroyed.
 */
package us.zoom.zmsg.sessionaction

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

abstract class CommunicationObserver : LifecycleEventObserver {
    
    abstract fun onLifecycleDestroy(source: LifecycleOwner)
    
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // This compares enum declaration order, so ON_ANY, which is declared after ON_DESTROY,
        // also matches.
        if (event >= Lifecycle.Event.ON_DESTROY) {
            source.lifecycle.removeObserver(this)
            onLifecycleDestroy(source)
        }
    }
}
