package us.zoom.zapp.customview.actionsheet.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import us.zoom.zapp.ZappAppFactory
import us.zoom.zapp.customview.actionsheet.data.ZappActionAppInfo
import us.zoom.zapp.customview.actionsheet.style.ActionSheetStyle
import us.zoom.zapp.customview.actionsheet.style.ZappAppActionStyle
import us.zoom.zapp.customview.titlebar.action.TitleBarAction
import us.zoom.zapp.data.ZappAppInst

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

    private val sheetEvents = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

    /** True: show the sheet with its items; false: close it. For the page that hosts the sheet. */
    val sheetEventFlow: SharedFlow<Boolean> = sheetEvents

    private var askingPage: WeakReference<Fragment>? = null

    /** True when [page] asked for the sheet last: only that page shows it and runs its picks. */
    fun isAskedBy(page: Fragment): Boolean = askingPage?.get() === page

    /** Makes [page] the asker, as when a sheet it hosted is restored into it. */
    fun setAskingPage(page: Fragment) { askingPage = WeakReference(page) }

    /** Shows the sheet with [list] in [page]. */
    fun showActionList(list: List<ActionSheetStyle>, page: Fragment) {
        setItems(list)
        askingPage = WeakReference(page)
        sheetEvents.tryEmit(true)
    }

    /** Shows the sheet listing [apps] in [page]; a pick opens the app. */
    fun showAppList(apps: List<ZappActionAppInfo>, page: Fragment) {
        showActionList(apps.map { ZappAppActionStyle(it) }, page)
    }

    fun dismiss() {
        sheetEvents.tryEmit(false)
    }

    companion object {
        /** The action sheet of the apps engine instance [appInst], the one its sheet shows. */
        @JvmStatic
        fun getActionSheetInstance(appInst: ZappAppInst): ZappActionSheetViewModel =
            ZappAppFactory.getViewModel(appInst, ZappActionSheetViewModel::class.java)
    }
}
