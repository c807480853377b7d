/*
 * Drives an `IMTaskCache` from a fragment's view lifecycle: ON_PAUSE pauses the cache and
 * ON_RESUME resumes it.
 */
package us.zoom.zimmsg.comm

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

fun IMTaskCache<*>.bindToLifecycle(fragment: Fragment, scope: LifecycleCoroutineScope, onlyClear: () -> Boolean) {
    // `viewLifecycleOwner` throws unless the fragment's view exists, so call this between view
    // creation and view destruction.
    fragment.viewLifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_PAUSE -> pause()
                // `onlyClear` is evaluated fresh at each resume, so callers can decide each time
                // whether to drop or flush.
                Lifecycle.Event.ON_RESUME -> resume(scope, onlyClear())
                else -> {}
            }
        }
    })
}
