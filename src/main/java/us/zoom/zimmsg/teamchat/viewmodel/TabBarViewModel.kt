package us.zoom.zimmsg.teamchat.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belrozo.videobox.ptapp.IMProtos
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zimmsg.teamchat.tab.def.MMCLTabItemDef
import us.zoom.zimmsg.teamchat.tab.def.TabDefaults
import us.zoom.zimmsg.teamchat.tab.model.TabItem2
import us.zoom.zimmsg.teamchat.tab.model.TabListUtils
import us.zoom.zimmsg.teamchat.tab.repository.NativeTabData
import us.zoom.zimmsg.teamchat.tab.repository.PinnedTabRepository
import us.zoom.zimmsg.teamchat.tab.repository.TabRepositoryImpl
import us.zoom.zmsg.ptapp.SimpleZoomMessengerUIListener

/**
 * The team chat's tab bar, shared through the tab-bar store: the tabs of the bar ([tabs], the
 * sidebar's tab-bar section as the messenger keeps it, else the default one), reloaded on request
 * and, while the team chat is on show, when the engine tells the sidebar changed.
 */
class TabBarViewModel : ViewModel() {

    private val tabService: NativeTabData by lazy { TabRepositoryImpl().createTabData(viewModelScope) }

    private val _tabs = MutableLiveData<List<TabItem2>>()
    val tabs: LiveData<List<TabItem2>> = _tabs

    private var listenersRegistered = false

    /** Whether engine updates reload the tabs now (the team chat is on show). */
    private var updating = false

    /** An engine update came while not [updating]: the tabs reload when updates start. */
    private var pendingReload = false

    private val sidebarListener = object : SimpleZoomMessengerUIListener() {
        override fun Notify_SidebarOptionUpdate(param: IMProtos.SidebarSettingInfoPara) {
            if (updating) loadTabs() else pendingReload = true
        }
    }

    /** Listens for the engine's sidebar updates (once), until the view model is cleared. */
    fun registerListeners() {
        if (listenersRegistered) return
        listenersRegistered = true
        MessengerModule.getInstance().messengerUIListenerMgr.addListener(sidebarListener)
    }

    /** Runs [block]: the tabs are read from the engine's sidebar when they load, so nothing needs syncing first. */
    fun tryInitNativeData(block: () -> Unit) = block()

    /** Reloads the tabs (their badge counts are TabBadge's, which stay 0 today). */
    fun onReminderUnreadChanged() {
        loadTabs()
    }

    fun startUnreadUpdates() {
        updating = true
        if (pendingReload) {
            pendingReload = false
            loadTabs()
        }
    }

    fun stopUnreadUpdates() {
        updating = false
    }

    private fun loadTabs() {
        val tabBar = TabDefaults.tabBarCategory()
        _tabs.value = TabListUtils.sectionEntries(tabService, 1)
            .mapNotNull { entry ->
                MMCLTabItemDef.findByTabKey(entry.id)?.tab?.let { tab ->
                    TabItem2(tabBar, tab, entry.position.toInt(), false, false, PinnedTabRepository.TabIdResolver.resolve(entry.id))
                }
            }
    }

    override fun onCleared() {
        super.onCleared()
        MessengerModule.getInstance().messengerUIListenerMgr.removeListener(sidebarListener)
    }
}
