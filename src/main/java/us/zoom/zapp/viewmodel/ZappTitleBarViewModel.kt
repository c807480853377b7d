package us.zoom.zapp.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import us.zoom.zapp.customview.titlebar.action.ZappTitleBarAction
import us.zoom.zapp.data.ZappAppState

/**
 * An apps page's title bar: the app it shows (and whether it is the launcher), and the buttons
 * tapped, for the page to handle.
 */
class ZappTitleBarViewModel : ViewModel() {

    private val actions = MutableSharedFlow<ZappTitleBarAction>(extraBufferCapacity = 1)

    /** The tapped buttons, each once, to whoever collects them. */
    val titleBarActionFlow: SharedFlow<ZappTitleBarAction> = actions

    fun onAction(action: ZappTitleBarAction) {
        actions.tryEmit(action)
    }

    /** The app the title bar shows, and whether it is the launcher app. */
    private val titleState = MutableLiveData<Pair<ZappAppState, Boolean>>()

    fun updateAppState(state: ZappAppState, isLauncher: Boolean) {
        titleState.value = Pair(state, isLauncher)
    }

    /** Draws the title bar again for the app it shows. */
    fun refreshTitleBarStyle() {
        titleState.value?.let { titleState.value = it }
    }
}
