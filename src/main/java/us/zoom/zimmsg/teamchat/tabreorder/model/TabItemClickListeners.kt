package us.zoom.zimmsg.teamchat.tabreorder.model

import android.os.SystemClock
import android.view.View
import android.view.ViewConfiguration

/** The tab reordering screen's listener for a change made on a tab row (a pin toggled, a drop). */
private var tabItemClickListener: (() -> Unit)? = null

/** Sets (null: clears) the listener for a change made on a tab row. */
fun setOnTabItemClickListener(listener: (() -> Unit)?) {
    tabItemClickListener = listener
}

/** Tells the tab reordering screen that a tab row changed. */
fun notifyTabItemClicked() {
    tabItemClickListener?.invoke()
}

/**
 * Runs [onClick] when [view] is clicked, but not for a second click within a double tap's time of
 * the last one; returns the receiver, so calls can be chained.
 */
fun <T> T.setSafeClickListener(view: View, onClick: () -> Unit): T {
    var lastClickAt = 0L
    view.setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (lastClickAt == 0L || now - lastClickAt > ViewConfiguration.getDoubleTapTimeout()) {
            lastClickAt = now
            onClick()
        }
    }
    return this
}
