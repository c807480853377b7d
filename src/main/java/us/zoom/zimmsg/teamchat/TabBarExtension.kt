/*
 * Keeps one process-wide view model store that hands out shared tab bar and pager view models
 * until an ON_DESTROY event clears it, and adds small helpers for position-based collection access
 * and UI flow collection. The position helpers walk collections in iteration order and either
 * throw RuntimeException on bad positions or route to optional callbacks. The flow helper switches
 * two views between visible and gone for each emitted value, always touching them on the main
 * thread.
 */
package us.zoom.zimmsg.teamchat

import android.os.Looper
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import us.zoom.zimmsg.teamchat.viewmodel.PagerViewModel
import us.zoom.zimmsg.teamchat.viewmodel.TabBarLifecycleObserver
import us.zoom.zimmsg.teamchat.viewmodel.TabBarStoreOwner
import us.zoom.zimmsg.teamchat.viewmodel.TabBarViewModel

/**
 * Top-level, so there is a single store for the whole process; getTabBarViewModel and
 * getPagerViewModel both resolve against it and return the same instances until it is cleared.
 */
internal val storeOwner = TabBarStoreOwner()

internal val lifecycleObserver = TabBarLifecycleObserver(::clearStoreOnDestroy)

/**
 * Only ON_DESTROY clears the store; after that the next get call builds fresh view models.
 */
private fun clearStoreOnDestroy(owner: LifecycleOwner, event: Lifecycle.Event) {
    if (event == Lifecycle.Event.ON_DESTROY) {
        storeOwner.viewModelStore.clear()
    }
}

internal fun getTabBarViewModel(): TabBarViewModel {
    return ViewModelProvider(storeOwner).get(TabBarViewModel::class.java)
}

internal fun getPagerViewModel(): PagerViewModel {
    return ViewModelProvider(storeOwner).get(PagerViewModel::class.java)
}

/**
 * Removes only the first equal element and returns its zero-based position, e.g. removing 5 from
 * [3, 5, 5] leaves [3, 5] and returns 1; returns -1 and removes nothing when absent or empty.
 */
internal fun <T> MutableIterable<T>.removeFirstIndex(
    element: T,
): Int {
    val statusIterator = iterator()
    var index = 0
    while (statusIterator.hasNext()) {
        val other = statusIterator.next()
        if (element == other) {
            statusIterator.remove()
            return index
        }
        index++
    }
    return -1
}

internal fun <T> Collection<T>.getAt(position: Int): T? {
    // Validates first, so any position outside 0 until size throws instead of returning null; the
    // message lambda is built only on failure.
    checkRange(position, this) {
        "position[$position] out of range(0,${this.size})"
    }
    var index = 0
    forEach { status ->
        val i = index++
        if (position == i)
            return status
    }
    return null
}

internal fun <R> checkRange(
    position: Int,
    collection: Collection<R>,
    errorBlock: () -> String = {
        "Out of bounds in collection[$collection]: position[$position]"
    },
) {
    // An empty collection rejects every position.
    if (position < 0 || position >= collection.size) {
        throw RuntimeException(errorBlock())
    }
}

/*
    T -- is Collection element
    R -- is callback result
 */
internal fun <T, R> checkIndexOrElse(
    collection: Collection<T>,
    position: Int,
    onErrorBlock: (() -> String)? = null,
    onStopBlock: (() -> R)? = null,
    onNextBlock: (() -> R)? = null,
) {
    // Out of range, onStopBlock runs first and onErrorBlock runs only when onStopBlock is absent
    // or returns null; callback results and the error string are discarded, nothing is thrown.
    if (position in 0 until collection.size) {
        onNextBlock?.invoke()
    } else if (onStopBlock?.invoke() == null) {
        onErrorBlock?.invoke()
    }
}

internal fun checkCondition(
    valueBlock: () -> Boolean,
    errorBlock: () -> String = {
        "No meeting with condition"
    },
) {
    if (!valueBlock()) {
        throw RuntimeException(errorBlock())
    }
}

/**
 * Shows one view and hides the other for every emitted value, collecting on the main thread.
 */
internal suspend fun Flow<Boolean>.collectUiShowingOpposite(
    showingPage: View,
    hidePage: View,
) {
    val callback: (Boolean) -> Unit = { visibility ->
        if (visibility) {
            // True shows showingPage and sets hidePage GONE; false does the reverse.
            showingPage.isVisible = true; hidePage.isGone = true
        } else {
            hidePage.isVisible = true; showingPage.isGone = true
        }
    }
    // Already on the main looper, it collects in place; otherwise it switches to Dispatchers.Main.
    // Either way it suspends until the flow completes.
    if (Looper.getMainLooper() == Looper.myLooper()) {
        collect(callback)
    } else {
        withContext(Dispatchers.Main) {
            collect(callback)
        }
    }
}
