/*
 * Abstract base adding a State whose declaration order DESTROYED, CREATED, VISIBLE drives atLeast.
 */
package us.zoom.zmsg.list

abstract class TabLifecycle<Listener:BackEventListener> : TabLifecycleOwner<Listener> {
    enum class State {
        DESTROYED,
        CREATED,
        VISIBLE;

        /**
         * Compares ordinals, e.g. VISIBLE.atLeast(CREATED) is true.
         */
        fun atLeast(state: State): Boolean {
            return this.ordinal >= state.ordinal
        }
    }
}
