/*
 * Bridges an Android LifecycleOwner's lifecycle to the observers held by a UnifyWebViewController.
 * bindLifecycleOwner keeps the owner only through a weak reference and attaches one shared
 * LifecycleEventObserver. Each create, start, resume, pause, stop and destroy event that observer
 * receives is logged and then relayed by dispatchLifecycleEvent to the observers returned by
 * controller.getBindObservers(). Rebinding to a different owner detaches the observer from the
 * previous owner first, so events come only from the most recently bound owner.
 */
package us.zoom.unifywebview.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference
import us.zoom.core.helper.Logger2
import us.zoom.unifywebview.UnifyWebViewController

internal class UnifyWebViewContainerLifecycle(private val controller: UnifyWebViewController) {

    /**
     * One observer instance is reused for every owner, so removeObserver on the old owner matches
     * the instance that was added to it. ON_ANY falls to the empty branch and is dropped.
     */
    private val lifecycleObserver = LifecycleEventObserver { _, event ->
        Logger2.a(
            logTag,
            "inst=${controller.getInstName()}, receive lifecycleEvent: $event"
        )
        when (event) {
            Lifecycle.Event.ON_CREATE,
            Lifecycle.Event.ON_START,
            Lifecycle.Event.ON_RESUME,
            Lifecycle.Event.ON_PAUSE,
            Lifecycle.Event.ON_STOP,
            Lifecycle.Event.ON_DESTROY
            -> dispatchLifecycleEvent(event)

            else -> {}
        }
    }

    /**
     * Weak so this helper does not keep the owner (for example an activity or fragment) alive. It
     * is null until the first bind and reads as null again once the owner is collected.
     */
    private var lifecycleOwnerRef: WeakReference<LifecycleOwner>? = null

    val lifecycleOwner: LifecycleOwner?
        get() = lifecycleOwnerRef?.get()

    fun bindLifecycleOwner(lifecycleOwner: LifecycleOwner) {
        val boundLifecycleOwner = this.lifecycleOwnerRef?.get()
        // Rebinding the same live owner returns early and leaves the existing registration
        // untouched.
        if (boundLifecycleOwner != null &&
            boundLifecycleOwner == lifecycleOwner
        ) {
            Logger2.f(logTag, "has bind to same lifecycleOwner before!!")
            return
        }
        boundLifecycleOwner?.lifecycle?.removeObserver(lifecycleObserver)
        lifecycleOwnerRef = WeakReference(lifecycleOwner)
        // Adding an observer to a lifecycle that is already past INITIALIZED makes androidx replay
        // the earlier events, so bound observers still get onCreate, onStart and onResume when
        // binding happens late.
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
    }

    private fun dispatchLifecycleEvent(lifecycleEvent: Lifecycle.Event) {
        Logger2.a(logTag, "inst=${controller.getInstName()}, dispatch lifecycleEvent: $lifecycleEvent")
        when (lifecycleEvent) {
            Lifecycle.Event.ON_CREATE -> {
                controller.getBindObservers().notifyObservers {
                    // onCreate is the only callback that receives the owner. If the weak reference
                    // has already been cleared, the call for that observer is skipped rather than
                    // given null.
                    it.onCreate(lifecycleOwnerRef?.get() ?: return@notifyObservers)
                }
            }

            Lifecycle.Event.ON_START -> {
                controller.getBindObservers().notifyObservers {
                    it.onStart()
                }
            }

            Lifecycle.Event.ON_RESUME -> {
                controller.getBindObservers().notifyObservers {
                    it.onResume()
                }
            }

            Lifecycle.Event.ON_PAUSE -> {
                controller.getBindObservers().notifyObservers {
                    it.onPause()
                }
            }

            Lifecycle.Event.ON_STOP -> {
                controller.getBindObservers().notifyObservers {
                    it.onStop()
                }
            }

            Lifecycle.Event.ON_DESTROY -> {
                controller.getBindObservers().notifyObservers {
                    it.onDestroy()
                }
            }

            else -> {}
        }
    }

    private fun stateToString(state: Lifecycle.State): String {
        return when (state) {
            Lifecycle.State.DESTROYED -> "DESTROYED"
            Lifecycle.State.INITIALIZED -> "INITIALIZED"
            Lifecycle.State.CREATED -> "CREATED"
            Lifecycle.State.STARTED -> "STARTED"
            Lifecycle.State.RESUMED -> "RESUMED"
        }
    }

    companion object {

        private const val logTag = "UnifyWebViewContainerLifecycle"
    }
}
