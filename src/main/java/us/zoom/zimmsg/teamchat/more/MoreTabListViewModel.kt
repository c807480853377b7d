package us.zoom.zimmsg.teamchat.more

import androidx.lifecycle.ViewModel
import com.belrozo.videobox.ptapp.IMProtos
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zimmsg.teamchat.tab.def.MMCLTabItemDef
import us.zoom.zimmsg.teamchat.tab.model.TabContent
import us.zoom.zimmsg.teamchat.tab.model.TabListUtils
import us.zoom.zimmsg.teamchat.tab.repository.NativeTabData
import us.zoom.zimmsg.teamchat.tab.repository.TabRepositoryImpl
import us.zoom.zmsg.ptapp.SimpleZoomMessengerUIListener
import us.zoom.zmsg.viewmodel.ApiResult
import us.zoom.zmsg.viewmodel.Success

/**
 * The More list's tabs: the tabs of the "more" section of the sidebar order the engine keeps
 * (the default order when it keeps none), in their order.
 *
 * [setNeedsRefresh] reloads the list on [tabListRequestFlow] (no tabs: a success without data);
 * [scheduleRefresh] sends the reloaded tabs on [tabListFlow] to patch the rows shown; after
 * [registerListeners] the engine's sidebar updates do the same. [showTabFlow] and [hideTabFlow]
 * carry a tab to show or hide; nothing in the tree tells who sends them.
 */
class MoreTabListViewModel : ViewModel() {

    /** The tab service's own scope: the list cancels the view model's scope when its view goes. */
    private val serviceScope = MainScope()

    private val tabService: NativeTabData by lazy { TabRepositoryImpl().createTabData(serviceScope) }

    private val _tabListRequestFlow = MutableSharedFlow<ApiResult<List<TabContent>>>(replay = 1)
    val tabListRequestFlow: SharedFlow<ApiResult<List<TabContent>>> = _tabListRequestFlow

    private val _tabListFlow = MutableSharedFlow<Success<List<TabContent>>>(replay = 1)
    val tabListFlow: SharedFlow<Success<List<TabContent>>> = _tabListFlow

    val showTabFlow = MutableSharedFlow<Success<TabContent>>(extraBufferCapacity = 1)

    val hideTabFlow = MutableSharedFlow<Success<TabContent>>(extraBufferCapacity = 1)

    private var listenersRegistered = false

    private val sidebarListener = object : SimpleZoomMessengerUIListener() {
        override fun Notify_SidebarOptionUpdate(param: IMProtos.SidebarSettingInfoPara) {
            scheduleRefresh()
        }
    }

    /** Reloads the list (the page asks on every resume). */
    fun setNeedsRefresh() {
        val tabs = loadMoreTabs()
        _tabListRequestFlow.tryEmit(Success(tabs.ifEmpty { null }))
    }

    /** Sends the reloaded tabs to patch the rows shown. */
    fun scheduleRefresh() {
        _tabListFlow.tryEmit(Success(loadMoreTabs()))
    }

    /** Listens for the engine's sidebar updates (once), until the view model is cleared. */
    fun registerListeners() {
        if (listenersRegistered) return
        listenersRegistered = true
        MessengerModule.getInstance().messengerUIListenerMgr.addListener(sidebarListener)
    }

    private fun loadMoreTabs(): List<TabContent> {
        return TabListUtils.sectionEntries(tabService, 0)
            .mapNotNull { MMCLTabItemDef.findByTabKey(it.id)?.tab }
    }

    override fun onCleared() {
        super.onCleared()
        MessengerModule.getInstance().messengerUIListenerMgr.removeListener(sidebarListener)
        serviceScope.cancel()
    }
}
