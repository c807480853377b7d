/*
 * Turns participant-list callbacks from the meeting engine into batched notices for a
 * PListObserver and into dialog-show events on the meeting event bus. Callbacks for added,
 * updated, moved or replaced nodes put user ids into a pending set, while a displayed-list change
 * only raises a flag. A coroutine started by startListening drains both on a timer, so a burst of
 * engine events reaches the observer as a few calls. stopListening both unregisters from the sink
 * and cancels that coroutine, and dialog callbacks skip the batching by emitting a SHOW event at
 * once in mainScope.
 */
package us.zoom.component.businessline.meeting.feature.plist

import com.belrozo.videobox.confapp.ConfAppProtos
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import us.zoom.component.businessline.meeting.api.MeetingEventBus
import us.zoom.component.businessline.meeting.business.dialog.params.MakeHostCohostParam
import us.zoom.component.businessline.meeting.business.dialog.params.MuteAllParam
import us.zoom.component.businessline.meeting.business.dialog.params.RemoveParam
import us.zoom.component.businessline.meeting.business.dialog.params.UserParam
import us.zoom.component.businessline.meeting.events.ZmMeetingDialogEvent
import us.zoom.component.businessline.meeting.utils.MeetingStateHelper
import us.zoom.component.features.plist.api.PListObserver
import us.zoom.component.sdk.meetingsdk.api.MeetingSdk
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo
import us.zoom.component.sdk.meetingsdk.api.sink.universalui.UniversalUIObserver
import us.zoom.component.sdk.meetingsdk.sink.universalui.ZmPListUniversalUISink
import us.zoom.core.helper.Logger2

class ZmPListCallback(
    private val mainScope: CoroutineScope,
    private val eventBus: MeetingEventBus,
    private val sdk: MeetingSdk,
    private val interf: PListObserver,
) : UniversalUIObserver {

    companion object {
        private const val LOG_TAG = "ZmPListCallbacks"
    }


    /**
     * Set by startListening and cancelled by stopListening; it stays null until the first start.
     */
    private var listeningJob: Job? = null
    /**
     * Set by onParticipantListDisplayedListChanged and read and cleared by the loop, so however
     * many changes arrive it holds at most one pending body-changed call.
     */
    private var listChanged = false

    /**
     * Being a set, a user reported several times in one window, for example by a name change and
     * an icon change, is sent only once in the next status dispatch.
     */
    private val pendingUserIds = mutableSetOf<String>()


    /**
     * Unobserving stops new callbacks, but the set and flag keep what was already queued, so a
     * later start sends it on its first pass.
     */
    fun stopListening() {
        ZmPListUniversalUISink.unobserve(this)
        listeningJob?.cancel()
    }


    fun startListening() {
        ZmPListUniversalUISink.observe(this)
        // Dispatch batched user status and list changes every 500 ms
        listeningJob = mainScope.launch {
            if (!isActive) return@launch
            // Traced through the loop, pending user ids are checked about 500 ms, 1500 ms and 2500
            // ms after start, and the list flag about 1000 ms and 2000 ms after start, so each
            // kind is sent at most once per second, half a second apart.
            delay(500)
            while (true) {
                if (pendingUserIds.isNotEmpty()) {
                    Logger2.log(LOG_TAG, "dispatchUserStatus, ${pendingUserIds.size} changed")
                    // toList hands the observer a copy, so clearing the set on the next line does
                    // not empty the list it received.
                    interf.onPListUserStatusChanged(pendingUserIds.toList())
                    pendingUserIds.clear()
                }
                delay(500)
                if (listChanged) {
                    Logger2.log(LOG_TAG, "dispatchUserList, displayed list changed")
                    interf.onPListBodyDataChanged()
                    listChanged = false
                }
                // Cancellation also ends the loop while it waits, because delay throws when the
                // job is cancelled; this check adds an exit point that needs no suspension.
                if (!isActive) return@launch
                delay(500)
            }
        }
    }


    private fun toUserIds(nodeKeys: ConfAppProtos.UuiPListNodeKeyListProto): List<String> {
        // Maps each node's userKey through ZmPListUser.toUserId in the proto list's order, and any
        // duplicates are folded later by the pending set.
        return nodeKeys.nodeKeysList.map { ZmPListUser.toUserId(it.userKey) }
    }


    // UniversalUIObserver implementation

    override fun onParticipantListDisplayedListChanged(confInstInfo: ConfInstInfo) {
        // Only a flag, so many changes within one window become a single body-changed call.
        listChanged = true
    }

    fun onNodesRemoved(confInstInfo: ConfInstInfo, nodeKeys: ConfAppProtos.UuiPListNodeKeyListProto) {

    }

    /**
     * isChangeHost = true marks this dialog as a host transfer, while onUiShouldPopMakeCohostDlg
     * sends the same event type with false.
     */
    override fun onUiShouldPopMakeHostDlg(nodeKey: ConfAppProtos.UuiPListNodeKeyProto, userName: String) {
        // Show host/co-host confirmation dialog
        eventBus.emitDialogEventInScope(mainScope,
            ZmMeetingDialogEvent.MakeHostCohostDialogEvent(
                action = ZmMeetingDialogEvent.Action.SHOW,
                param = MakeHostCohostParam(userName, nodeKey, isChangeHost = true)
            ))
    }

    fun onNodesAdded(confInstInfo: ConfInstInfo, nodeKeys: ConfAppProtos.UuiPListNodeKeyListProto) {
        // Added users go through the same status path as updates, so the observer is not told
        // separately that rows appeared.
        pendingUserIds.addAll(toUserIds(nodeKeys))
    }

    override fun onUiShouldPopMuteAllDlg(confInstInfo: ConfInstInfo) {
        // Show mute all dialog
        eventBus.emitDialogEventInScope(mainScope,
            ZmMeetingDialogEvent.MuteAllDialogEvent(
                action = ZmMeetingDialogEvent.Action.SHOW,
                param = MuteAllParam(confInstInfo)))
    }

    fun onNodesUpdated(confInstInfo: ConfInstInfo, nodeKeys: ConfAppProtos.UuiPListNodeKeyListProto) {

        pendingUserIds.addAll(toUserIds(nodeKeys))
    }

    // The engine tells a change of a user row's actions, avatar, icons, name or right hint: each
    // queues those users as updated nodes.
    override fun onPlistUserItemDisplayedActionsChanged(confInstInfo: ConfInstInfo, nodeKeys: ConfAppProtos.UuiPListNodeKeyListProto) =
        onNodesUpdated(confInstInfo, nodeKeys)

    override fun onPlistUserItemDisplayedAvatarInfoChanged(confInstInfo: ConfInstInfo, nodeKeys: ConfAppProtos.UuiPListNodeKeyListProto) =
        onNodesUpdated(confInstInfo, nodeKeys)

    override fun onPlistUserItemDisplayedIconsChanged(confInstInfo: ConfInstInfo, nodeKeys: ConfAppProtos.UuiPListNodeKeyListProto) =
        onNodesUpdated(confInstInfo, nodeKeys)

    override fun onPlistUserItemDisplayedNameChanged(confInstInfo: ConfInstInfo, nodeKeys: ConfAppProtos.UuiPListNodeKeyListProto) =
        onNodesUpdated(confInstInfo, nodeKeys)

    override fun onPlistUserItemDisplayedRightHintChanged(confInstInfo: ConfInstInfo, nodeKeys: ConfAppProtos.UuiPListNodeKeyListProto) =
        onNodesUpdated(confInstInfo, nodeKeys)

    /**
     * Unlike the other list callbacks, this one reaches the observer at once; listChanged is left
     * unchanged, so a pending flag still causes one more body-changed call on the next tick.
     */
    fun onPListReset(confInstInfo: ConfInstInfo) {
        // Let the observer reset its participant list
        interf.onPListBodyDataChanged()
    }

    fun onPListOpened(confInstInfo: ConfInstInfo) {

    }


    fun onNodesMoved(confInstInfo: ConfInstInfo, nodeKeys: ConfAppProtos.UuiPListNodeKeyListProto) {

        pendingUserIds.addAll(toUserIds(nodeKeys))

    }

    fun onShowUserDialog(nodeKey: ConfAppProtos.UuiPListNodeKeyProto, userName: String) {
        // Show user dialog via event bus
        eventBus.emitDialogEventInScope(mainScope,
            ZmMeetingDialogEvent.UserEvent(
                action = ZmMeetingDialogEvent.Action.SHOW,
                param = UserParam(userName, nodeKey)))

    }

    fun onPListClosed(confInstInfo: ConfInstInfo) {

    }

    fun onNodesReplaced(confInstInfo: ConfInstInfo, nodeKeys: ConfAppProtos.UuiPListNodeKeyListProto) {

        pendingUserIds.addAll(toUserIds(nodeKeys))
    }

    override fun onUiShouldPopRemoveDlg(nodeKey: ConfAppProtos.UuiPListNodeKeyProto, userName: String) {
       // Show remove dialog via event bus
        eventBus.emitDialogEventInScope(mainScope,
            ZmMeetingDialogEvent.RemoveDialogEvent(
                action = ZmMeetingDialogEvent.Action.SHOW,
                param = RemoveParam(userName, nodeKey)))
    }

    override fun onUiShouldPopMakeCohostDlg(nodeKey: ConfAppProtos.UuiPListNodeKeyProto, userName: String) {

        // Show host/co-host confirmation dialog
        eventBus.emitDialogEventInScope(mainScope,
            ZmMeetingDialogEvent.MakeHostCohostDialogEvent(
                action = ZmMeetingDialogEvent.Action.SHOW,
                param = MakeHostCohostParam(userName, nodeKey, isChangeHost = false)))
    }

    /**
     * Mute on entry is always set on the host instance, and on the local instance only when the
     * meeting state reports it enabled. The SDK's instance controller hands out one instance, the
     * current conference, for both.
     */
    override fun onUiShouldPopTurnOnMuteOnEntryDlg() {
        // Turn on mute on entry

        mainScope.launch {
            // This runs in a coroutine, so the mute setting is applied after this callback has
            // returned, not before.
            val hostInfo = sdk.getConfInstController().getCurConfInst()
            val audioSession = sdk.getAudioController().audioSession
            audioSession.setMuteOnEntry(hostInfo, true)

            if (MeetingStateHelper.isMuteOnEntryEnabled()) {
                val localUserInfo = sdk.getConfInstController().getCurConfInst()
                audioSession.setMuteOnEntry(localUserInfo, true)
            }
        }

    }
}
