package us.zoom.zapp.customview.actionsheet.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import us.zoom.zapp.customview.actionsheet.style.ActionSheetStyle
import us.zoom.zapp.customview.titlebar.action.TitleBarAction

/**
 * An apps instance's action sheet: the actions it lists, and the picked actions for the app page
 * to run.
 */
class ZappActionSheetViewModel : ViewModel() {

    private var items: List<ActionSheetStyle> = emptyList()

    private val actions = MutableSharedFlow<TitleBarAction>(extraBufferCapacity = 1)

    /** The picked actions, each once, to whoever collects them. */
    val actionFlow: SharedFlow<TitleBarAction> = actions

    fun items(): List<ActionSheetStyle> = items

    /** The actions the sheet lists next time it shows. */
    fun setItems(items: List<ActionSheetStyle>) {
        this.items = items
    }

    fun onAction(action: TitleBarAction) {
        actions.tryEmit(action)
    }
}
