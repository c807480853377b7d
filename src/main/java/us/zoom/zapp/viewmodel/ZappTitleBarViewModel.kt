package us.zoom.zapp.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import us.zoom.zapp.customview.titlebar.action.ZappTitleBarAction
import us.zoom.zapp.data.ZappAppState

/**
 * An apps page's title bar: the buttons tapped, for the page to handle. No title bar is laid out,
 * so the app it would show is kept nowhere.
 */
class ZappTitleBarViewModel : ViewModel() {

    private val actions = MutableSharedFlow<ZappTitleBarAction>(extraBufferCapacity = 1)

    /** The tapped buttons, each once, to whoever collects them. */
    val titleBarActionFlow: SharedFlow<ZappTitleBarAction> = actions

    fun onAction(action: ZappTitleBarAction) {
        actions.tryEmit(action)
    }

    fun updateAppState(state: ZappAppState, isLauncher: Boolean) {}

    fun refreshTitleBarStyle() {}
}
