package us.zoom.unifywebview.internal.observer

import androidx.lifecycle.LifecycleOwner

/**
 * The lifecycle events of the container (activity or fragment) the controller is bound to
 * (UnifyWebViewController.bindLifecycle). Every event does nothing unless overridden.
 */
interface ActivityLifecycleObserver {
    fun onCreate(owner: LifecycleOwner) {
    }

    fun onStart() {
    }

    fun onResume() {
    }

    fun onPause() {
    }

    fun onStop() {
    }

    fun onDestroy() {
    }
}
