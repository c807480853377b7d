package us.zoom.zmsg.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

/**
 * LiveData with one state node, and the others are prohibited from callback
 * The biggest difference from SingleLiveEvent and LiveData is that there is no limitation on the number of subscription nodes
 */
class SingleLifecycleNodeLiveData<T> : MutableLiveValue<T> {

    private val consumedState: Lifecycle.State

    constructor(
        value: T,
        enableSticky: Boolean = false,
        consumedState: Lifecycle.State = Lifecycle.State.RESUMED
    ) : super(value, enableSticky) {
        this.consumedState = consumedState
    }

    constructor(
        enableSticky: Boolean = false,
        consumedState: Lifecycle.State = Lifecycle.State.RESUMED
    ) : super(enableSticky) {
        this.consumedState = consumedState
    }

    constructor(
        consumedState: Lifecycle.State = Lifecycle.State.RESUMED
    ) : super() {
        this.consumedState = consumedState
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Each registration wraps the observer, so the gate applies to every observer and there is
        // no limit on how many subscribe.
        super.observe(owner) {
            // Values that arrive while the owner is below consumedState are dropped, not queued.
            // With the default RESUMED, a change posted while the owner is only STARTED never
            // reaches the observer.
            if (owner.lifecycle.currentState.isAtLeast(consumedState)) {
                observer.onChanged(it)
            }
        }
    }
}
