/*
 * Drives a page through a fixed state machine of prepare, load, activate, deactivate, unload and
 * clear. Each step calls its open hook only when the current state allows it, then records the new
 * state. The public entry points chain these steps, so activate prepares and loads first and
 * unload deactivates first. Coroutine children in loadedScope are cancelled on every deactivation
 * and those in clearedScope on clear, but neither scope is cancelled itself.
 */
package us.zoom.component.clientbase.uicore.compose

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import us.zoom.core.helper.Logger2

abstract class ZmAbsComposePageController {
    companion object {
        private const val TAG = "ZmAbsComposePageController"
    }

    enum class State {
        Unprepared,
        Prepared,
        Loaded,
        Activated,
        Deactivated,
        Unloaded,
        Cleared
    }

    /**
     * Set when a clear is requested in any state other than Prepared or Unloaded; leave then
     * performs the clear after unloading and resets it.
     */
    private var pendingClear: Boolean = false

    private var state = State.Unprepared

    abstract val context: Context

    val loadedScope: CoroutineScope = MainScope()

    val clearedScope: CoroutineScope = MainScope()

    private fun log(message: String) {
        Logger2.log(TAG, "(${javaClass.simpleName})->$message")
    }

    fun start() {
        activate()
    }

    /**
     * From Activated this only deactivates; otherwise it prepares and loads as needed, and it does
     * nothing from Loaded or Deactivated.
     */
    fun preloadOrDeactivate() {
        if (state == State.Activated) {
            deactivate()
        } else {
            load()
        }
    }

    fun leave() {
        unload()
        if (pendingClear) {
            clear()
            pendingClear = false
        }
    }

    fun requestClear() {
        if (state != State.Prepared && state != State.Unloaded) {
            pendingClear = true
        } else {
            clear()
        }
    }

    open fun onPrepare() {
        log("onPrepare")
    }

    open fun onLoad() {
        log("onLoad")
    }

    open fun onActivate() {
        log("onActivate")
    }

    open fun onDeactivate() {
        log("onDeactivate")
    }

    open fun onUnload() {
        log("onUnload")
    }

    open fun onClear() {
        log("onClear")
    }

    /**
     * Steps down through deactivate and unload first, so from Activated it calls onDeactivate,
     * onUnload and then onClear; a Cleared controller can be prepared again.
     */
    private fun clear() {
        deactivate()
        unload()
        if (state == State.Prepared || state == State.Unloaded) {
            onClear()
            clearedScope.coroutineContext.cancelChildren()
            state = State.Cleared
        }
    }

    private fun activate() {
        prepareIfNeeded()
        load()
        // From Deactivated, load does nothing and the page goes straight back to Activated; from
        // Unprepared the hooks run as onPrepare, onLoad, onActivate.
        if (state == State.Loaded || state == State.Deactivated) {
            onActivate()
            state = State.Activated
        }
    }

    private fun deactivate() {
        if (state != State.Loaded && state != State.Activated) {
            return
        }
        onDeactivate()
        loadedScope.coroutineContext.cancelChildren()
        state = State.Deactivated
    }

    private fun load() {
        prepareIfNeeded()
        if (state == State.Prepared || state == State.Unloaded) {
            onLoad()
            state = State.Loaded
        }
    }

    private fun unload() {
        deactivate()
        if (state != State.Loaded && state != State.Deactivated) {
            return
        }
        onUnload()
        state = State.Unloaded
    }

    fun ensurePrepared() {
        if (state == State.Unprepared || state == State.Cleared) {
            prepareIfNeeded()
        }
    }

    private fun prepareIfNeeded() {
        if (state == State.Unprepared || state == State.Cleared) {
            onPrepare()
            state = State.Prepared
        }
    }
}
