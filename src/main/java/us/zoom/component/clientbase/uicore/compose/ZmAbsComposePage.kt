/*
 * Ties a Compose page's time on screen to a ZmAbsComposePageController and relays host events down
 * a tree of child pages. MainPage marks the page on screen when it enters composition. When it
 * leaves, MainPage marks it off screen and then has the controller leave. A launched effect either
 * starts the controller or, for a preload composition, preloads or deactivates it. Fold mode,
 * window size, activity results and permission results go only to children whose onScreen flag is
 * set, while requestClear reaches every child.
 */
package us.zoom.component.clientbase.uicore.compose

import android.content.Intent
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import kotlinx.coroutines.launch
import us.zoom.component.clientbase.uicore.ScreenFoldMode
import us.zoom.core.helper.Logger2

abstract class ZmAbsComposePage(
    private val controller: ZmAbsComposePageController,
    private val host: ComposeHost,
    private val parent: ZmAbsComposePage?
) {
    companion object {
        private const val TAG = "ZmAbsComposePage"

        /**
         * MainPage reads this to choose the controller call; it is false unless a caller provides
         * true for the composition.
         */
        val LocalIsPreloadPage = compositionLocalOf { false }
    }

    private var onScreen = false

    val isOnScreen get() = onScreen

    var children: Map<String, ZmAbsComposePage>? = null

    /**
     * Seeded once from the parent's value when this page is built; after that it changes only
     * through onScreenFoldModeChanged and does not follow the parent's state.
     */
    val foldModeState: MutableState<ScreenFoldMode?> = mutableStateOf(parent?.foldModeState?.value)

    val windowSizeState: MutableState<WindowSizeClass?> = mutableStateOf(parent?.windowSizeState?.value)

    @Composable
    open fun MainPage() {
        DisposableEffect(true) {
            onAddToScreen()
            // The onScreen flag is cleared before the controller unloads, and leave also performs
            // any clear that was requested while the page was active.
            onDispose {
                onRemoveFromScreen()
                controller.leave()
            }
        }
        LifecycleEventEffect(Lifecycle.Event.ON_STOP) {
            onStop()
        }
        // A preload composition never calls start, so its controller is loaded or deactivated but
        // never activated from here.
        if (LocalIsPreloadPage.current) {
            LaunchedEffect(true) {
                controller.preloadOrDeactivate()
            }
        } else {
            LaunchedEffect(true) {
                controller.start()
            }
        }
    }

    fun runWhenStarted(block: () -> Unit) {
        // With no attached activity the block is dropped and never runs; otherwise it waits in the
        // activity's lifecycle scope until the lifecycle is at least STARTED.
        val activity = host.getAttachedActivity() ?: return
        activity.lifecycleScope.launch {
            try {
                activity.lifecycle.withStarted {
                    block()
                }
            } catch (e: Exception) {
                // Failures here (e.g. the lifecycle being destroyed first) are ignored
            }
        }
    }

    private fun log(message: String) {
        Logger2.log(TAG, "(${javaClass.simpleName})->$message")
    }

    open fun onScreenFoldModeChanged(mode: ScreenFoldMode) {
        log("onScreenFoldModeChanged, mode=$mode")
        foldModeState.value = mode
        // Children that are off screen miss this value and keep the one they had.
        children?.forEach { (_, page) ->
            if (page.onScreen) {
                page.onScreenFoldModeChanged(mode)
            }
        }
    }

    open fun onWindowSizeChanged(size: WindowSizeClass) {
        log("onWindowSizeChanged, with=${size.widthSizeClass}, height=${size.heightSizeClass}")
        windowSizeState.value = size
        children?.forEach { (_, page) ->
            if (page.onScreen) {
                page.onWindowSizeChanged(size)
            }
        }
    }

    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        log("onActivityResult, requestCode=$requestCode, resultCode=$resultCode")
        children?.forEach { (_, page) ->
            if (page.onScreen) {
                page.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    open fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        log("onRequestPermissionsResult, requestCode=$requestCode")
        children?.forEach { (_, page) ->
            if (page.onScreen) {
                page.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }

    open fun onAddToScreen() {
        log("onAddToScreen")
        onScreen = true
    }

    /** The host's lifecycle reached ON_STOP while the page is shown. */
    open fun onStop() {
        log("onStop")
    }

    open fun onRemoveFromScreen() {
        log("onRemoveFromScreen")
        onScreen = false
    }

    open fun onRequestClear() {
        log("onRequestClear")
    }

    /**
     * Runs this page's hook first, then every child whatever its onScreen flag, then its own
     * controller, which may defer the clear until the page leaves the screen.
     */
    fun requestClear() {
        onRequestClear()
        children?.forEach { (_, page) ->
            page.requestClear()
        }
        controller.requestClear()
    }

    fun prepare() {
        controller.ensurePrepared()
    }
}
