package us.zoom.zapp.viewmodel

import androidx.lifecycle.ViewModel
import us.zoom.business.common.BusinessContext
import com.belrozo.videobox.confapp.meeting.buddy.ConfSelectedBuddyInfo
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import us.zoom.videomeetings.R
import us.zoom.zapp.ZappImplProvider
import us.zoom.zapp.customview.actionsheet.action.ZappAppMenuAction
import us.zoom.zapp.customview.actionsheet.action.ZappCommonAction
import us.zoom.zapp.customview.actionsheet.data.ZappActionAppInfo
import us.zoom.zapp.customview.actionsheet.style.ActionSheetStyle
import us.zoom.zapp.customview.actionsheet.style.ZappAppActionStyle
import us.zoom.zapp.data.ZappAppInst
import us.zoom.zapp.data.ZappAppState
import us.zoom.zapp.data.ZappAppStatus
import us.zoom.zapp.protos.ZappProtos
import us.zoom.zmsg.model.ZmBuddyMetaInfo

/**
 * An apps page's apps: the apps opened in it, the one shown (its state goes to [appStateFlow]),
 * and the apps it sent.
 */
class ZappUIViewModel : ViewModel() {

    /** The apps engine instance the page runs in. */
    var appInst: ZappAppInst = ZappAppInst.PT_INST

    private val apps = LinkedHashMap<String, ZappActionAppInfo>()
    private val sentApps = LinkedHashMap<String, ZappActionAppInfo>()
    private var currentAppId: String? = null

    private val appState = MutableSharedFlow<ZappAppState>(replay = 1, extraBufferCapacity = 1)

    /** The app shown, each time it changes. */
    val appStateFlow: SharedFlow<ZappAppState> = appState

    private fun show(appId: String) {
        val meta = apps[appId] ?: return
        currentAppId = appId
        appState.tryEmit(ZappAppState(ZappAppStatus.ApplicationFrame, meta))
    }

    /** The engine's context of an app: the app is kept (under the context's name) and shown. */
    fun updateZappContext(zappContext: ZappProtos.ZappContext) {
        val name = zappContext.displayName.ifEmpty { apps[zappContext.appId]?.appName ?: "" }
        apps[zappContext.appId] = ZappActionAppInfo(zappContext.appId, name, apps[zappContext.appId]?.iconPath ?: "", zappContext.homeUrl)
        show(zappContext.appId)
    }

    /** Shows app [appId], opened before. */
    fun changeCurrentApp(appId: String) {
        show(appId)
    }

    /** Shows app [appId], adding it last if it is new ([homeUrl]: its page, when known). */
    fun switchToApp(appId: String, homeUrl: String?) {
        if (!apps.containsKey(appId)) {
            apps[appId] = ZappActionAppInfo(appId, "", "", homeUrl ?: "")
        }
        show(appId)
    }

    /** App [appId] is now called [appName]. */
    fun updateAppInfo(appId: String, appName: String) {
        val meta = apps[appId] ?: return
        apps[appId] = meta.copy(appName = appName)
        if (appId == currentAppId) {
            show(appId)
        }
    }

    /** Closes app [appId]; when it was shown, the app opened last before it is shown. */
    fun removeApp(appId: String) {
        apps.remove(appId) ?: return
        if (appId == currentAppId) {
            currentAppId = null
            apps.keys.lastOrNull()?.let { show(it) }
        }
    }

    fun closeCurrentApp() {
        currentAppId?.let { removeApp(it) }
    }

    /** The app shown asked to exit. */
    fun exitApp() {
        closeCurrentApp()
    }

    /** The page was closed: its apps with it. */
    fun onCloseClicked() {
        apps.clear()
        currentAppId = null
    }

    /** The page was left: no app is shown. */
    fun onBackClicked() {
        currentAppId = null
    }

    fun getCurrentAppMeta(): ZappActionAppInfo? = currentAppId?.let { apps[it] }

    fun getCurrentAppStateData(): ZappAppState? =
        getCurrentAppMeta()?.let { ZappAppState(ZappAppStatus.ApplicationFrame, it) }

    /**
     * The more menu of the app shown (null: none shown): reload, copy link, share, open on the
     * paired room in a meeting ([isConf]) or start a meeting outside one, close.
     */
    fun getMoreActionList(isConf: Boolean): List<ActionSheetStyle>? {
        val info = getCurrentAppMeta() ?: return null
        return listOf(
            ActionSheetStyle(R.string.refresh, null, null, ZappCommonAction.Refresh(info)),
            ActionSheetStyle(R.string.zm_msg_copy_link_314715, null, null, ZappAppMenuAction.CopyLink(info)),
            ActionSheetStyle(R.string.zm_btn_share, null, null, ZappAppMenuAction.Share(info)),
            if (isConf) {
                ActionSheetStyle(R.string.zm_zapp_action_open_on_zr_s31, null, null, ZappCommonAction.OpenOnZoomRoom(info))
            } else {
                ActionSheetStyle(R.string.zm_lbl_start_a_meeting_403153, null, null, ZappCommonAction.StartMeeting(info))
            },
            ActionSheetStyle(R.string.zm_btn_close, null, null, ZappAppMenuAction.Close(info)),
        )
    }

    /** The apps opened in the page. */
    fun getOpenedAppList(): List<ZappActionAppInfo> = apps.values.toList()

    /** The apps the user was invited to, as the engine knows them. */
    fun getInvitedAppList(): List<ZappActionAppInfo> =
        ZappImplProvider.forInstance(appInst).commonZapp?.getInvitedApps().orEmpty()
            .map { ZappActionAppInfo(it.appId, it.displayName, "", it.homeUrl) }

    /** The apps this page sent; a pick opens one. */
    fun getSentAppList(): List<ActionSheetStyle> = sentApps.values.map { ZappAppActionStyle(it) }

    /** Sends the app shown to [buddies] in chat. */
    fun sendAppToBuddies(buddies: List<ZmBuddyMetaInfo>) {
        val meta = getCurrentAppMeta() ?: return
        ZappImplProvider.forInstance(appInst).commonZapp?.sendAppToBuddies(meta.appId, buddies.mapNotNull { it.jid })
        sentApps[meta.appId] = meta
    }

    /** Sends the app shown to the meeting's attendees [info] picked. */
    fun sendAppInConf(info: ConfSelectedBuddyInfo) {
        val meta = getCurrentAppMeta() ?: return
        ZappImplProvider.forInstance(appInst).commonZapp?.sendAppInConf(meta.appId, info.isAllSelected)
        sentApps[meta.appId] = meta
    }

    /** Asks the engine for the launcher app's context, which it answers to [commonViewModel]. */
    fun showLauncherPage(commonViewModel: ZappWebViewModel) {
        val launcherFlag = if (BusinessContext.getInstance().isEnabled()) 1 else 0
        ZappImplProvider.forInstance(appInst).commonZapp?.getZappLauncherContext(launcherFlag, commonViewModel)
    }
}
