/*
 * Holds a value whose emissions reach an observer only once the observer's lifecycle owner is at
 * least in consumedState, RESUMED by default. observe registers a lambda with the parent that, for
 * every emitted value, attaches a new LifecycleObserverWrapper to the owner's lifecycle. Each
 * wrapper carries its own value, delivers it once and then removes itself, so several values
 * emitted while paused are each delivered when the owner resumes.
 */
package us.zoom.zmsg.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

/**
 *
 * 一个只有当观察者宿主的生命周期到达consumedState后才会把value分发给观察者的live data
 *
 */
class LifecycleSingleLiveData<T> :
    MutableLiveValue<T> {

    private val consumedState: Lifecycle.State

    constructor(
        value: T,
        enableSticky: Boolean = false,
        consumedState: Lifecycle.State = Lifecycle.State.RESUMED,
    ) : super(value, enableSticky) {
        this.consumedState = consumedState
    }

    constructor(enableSticky: Boolean = false, consumedState: Lifecycle.State = Lifecycle.State.RESUMED) : super(
        enableSticky
    ) {
        this.consumedState = consumedState
    }

    constructor(consumedState: Lifecycle.State = Lifecycle.State.RESUMED) : super() {
        this.consumedState = consumedState
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { value: T ->
            owner.lifecycle.addObserver(
                LifecycleObserverWrapper(observer, value, consumedState)
            )
        }
    }

    /**
     * 读者观察liveData时，liveData会将其在包一层放在Lifecycle.Observer的集合中
     * 取而代之的是本类包装的观察者，所以后续的生命周期都依赖于Wrapper本身和它本身宿主的生命周期
     */
    internal class LifecycleObserverWrapper<T>(
        private val observer: Observer<in T>,
        private val value: T,
        private val consumedState: Lifecycle.State
    ) : LifecycleEventObserver {

        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {

            // With RESUMED, ON_START (target STARTED) keeps waiting and ON_RESUME delivers. A
            // wrapper added to an owner that is already resumed receives the catch-up events on
            // addObserver, so it delivers at once.
            if (event.targetState.isAtLeast(consumedState)) {
                observer.onChanged(value)
                source.lifecycle.removeObserver(this)
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                source.lifecycle.removeObserver(this)
            }
        }
    }
}
