package us.zoom.unifywebview.internal.widget

/**
 * Runs actions on a target: at once while one is attached, else kept in order and run when one is
 * attached. clear() detaches the target and drops what is kept.
 */
class PendingActionQueue<T> {

    private var target: T? = null

    private val pending = ArrayDeque<(T) -> Unit>()

    fun attach(target: T) {
        this.target = target
        while (pending.isNotEmpty()) {
            pending.removeFirst().invoke(target)
        }
    }

    fun post(action: (T) -> Unit) {
        val t = target
        if (t != null) {
            action(t)
        } else {
            pending.addLast(action)
        }
    }

    fun clear() {
        target = null
        pending.clear()
    }
}
