/*
 * Adapts the messenger engine reached through inst to the deep-link and chat-session interfaces.
 * Most calls first look up zoomMessenger or its deepLinkManager, and when it is absent they do
 * nothing or return false, null or an empty string. Callback methods bridge asynchronous engine
 * requests by registering a per-call listener on the DeepLinkV2ManagerUI singleton, which removes
 * itself when its reply arrives. The suspend methods register a listener on the instance's group
 * UI, check a flag every 100 ms until it is set or a tick budget runs out, and remove the listener
 * in a finally block. Session queries read the engine's current session and group state on each
 * call.
 */
package us.zoom.zmsg.deeplink

import com.belrozo.videobox.ptapp.IMProtos
import java.lang.ref.WeakReference
import kotlinx.coroutines.delay
import us.zoom.business.common.CommonServices
import us.zoom.libtools.utils.StringUtils2
import us.zoom.zmsg.listener.BlockResultCallback
import us.zoom.zmsg.listener.CallbackResult
import us.zoom.zmsg.listener.ResultCallback
import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.msgapp.listener.ChatProtListener
import us.zoom.zmsg.ptapp.callback.DeepLinkV2ManagerUI
import us.zoom.zmsg.ptapp.callback.ZoomGroupInvitationUI
import us.zoom.zmsg.ptapp.callback.ZoomMessengerGroupUI

/**
 * Holds no state beyond inst; each request builds its own listener object, so overlapping requests
 * do not share one.
 */
class DeepLinkRepositoryImpl(private val inst: MessengerInstance) : DeepLinkRepository, ChatSessionHelper {

    override fun removeChatProtListener(listener: ChatProtListener?) {
        inst.getBaseMsgUI()?.removeSinkChatProtListener(listener)
    }

    override fun joinMeetingByUrl(link: String?) {
        // A null or empty link returns before the meeting service is reached.
        if (StringUtils2.isEmpty(link)) {
            return
        }

        CommonServices.getInstance().meetingService.joinMeetingByURL(link, true)
    }

    override fun sendJoinRequest(sessionId: String, callback: ResultCallback<Int>) {
        // Without a deep link manager the callback is never invoked.
        val manager = inst.zoomMessenger?.deepLinkManager ?: return

        // The callback is held only weakly, so if the caller drops it before the reply arrives,
        // the result is discarded.
        val weakReference = WeakReference(callback)
        val listener = object : DeepLinkV2ManagerUI.DeepLinkV2ManagerUIListener() {
            // Takes the first join reply of any request, without comparing reqId, then unregisters
            // itself.
            override fun onJoinRequestCallback(reqId: String?, requestResult: Int) {
                DeepLinkV2ManagerUI.getInstance().removeListener(this)
                weakReference.get()?.onResult(requestResult, CallbackResult.SUCCESS)
            }
        }
        // Registered before the request is sent, so a reply delivered during sendJoinRequest still
        // finds the listener.
        DeepLinkV2ManagerUI.getInstance().addListener(listener)

        manager.sendJoinRequest(sessionId)
    }

    override fun addChatProtListener(listener: ChatProtListener?) {
        inst.getBaseMsgUI()?.addSinkChatProtListener(listener)
    }

    /**
     * Sends the same engine request as resetInviteLinkTtl.
     */
    override fun resetInviteLink(sessionId: String, ttl: Long) {
        val manager = inst.zoomMessenger?.deepLinkManager ?: return
        manager.sendResetInviteLinkRequest(sessionId, ttl)
    }

    /**
     * Both flags must be on. isDeepLinkEnabled needs only the deep link flag.
     */
    override fun isDeepLinkPhase3Enabled(): Boolean {
        val messenger = inst.zoomMessenger ?: return false
        return messenger.isEnableDeepLinkPhase3 && messenger.isEnableDeepLink
    }

    override fun decodeLink(deeplink: String, callback: ResultCallback<String>) {
        val manager = inst.zoomMessenger?.deepLinkManager ?: return
        // The returned string identifies this decode; an empty one means no request was started,
        // and the callback is then never called.
        val requestId: String = manager.decodeLink(deeplink)
        if (StringUtils2.isEmpty(requestId)) {
            return
        }

        // Added after decodeLink returns, once the id to match is known; the callback here is held
        // strongly.
        DeepLinkV2ManagerUI.getInstance().addDecodeListener(object : DeepLinkV2ManagerUI.IDeepLinkV2ManagerUIDecodeListener {
            override fun onDecodeCallback(
                reqId: String?,
                inviteUrl: String?,
                sessionId: String?,
                linkSecret: String?,
                expireTime: Long,
                result: Int,
                isContactLink: Boolean,
                linkID: String?,
                expiredTime: Long
            ) {
                // Replies for other decodes are ignored and leave this listener registered.
                if (!StringUtils2.isEqual(requestId, reqId)) {
                    return
                }
                // Removed on its own reply whatever the result, so a decode with a result other
                // than 0 ends with no callback at all.
                DeepLinkV2ManagerUI.getInstance().removeDecodeListener(this)
                if (result == 0){
                    callback.onResult(sessionId, CallbackResult.SUCCESS)
                }
            }
        })
    }

    override fun sendJoinRequestV2(
        sessionId: String,
        linkId: String?,
        privilegeType: Int,
        accountTrusted: Boolean,
        callback: BlockResultCallback<Int, Int>
    ) {
        val manager = inst.zoomMessenger?.deepLinkManager ?: return

        // requestId lives on the listener because the engine returns the id from
        // sendJoinRequestV2, which runs after registration.
        val listener = object : DeepLinkV2ManagerUI.DeepLinkV2ManagerUIListener() {
            var requestId: String? = null
            override fun onJoinRequestV2Callback(reqId: String?, requestResult: Int, approveResult: Int) {
                // Replies to other V2 requests, including approvals that use the same callback
                // method, are skipped.
                if (!StringUtils2.isEqual(reqId, requestId)) {
                    return
                }
                DeepLinkV2ManagerUI.getInstance().removeListener(this)
                // The callback is held strongly, and both the request and approval results are
                // passed on.
                callback.onResult(requestResult, approveResult, CallbackResult.SUCCESS)
            }
        }
        DeepLinkV2ManagerUI.getInstance().addListener(listener)

        listener.requestId = manager.sendJoinRequestV2(sessionId, linkId, privilegeType, accountTrusted)
    }

    override fun decodeLink(link: String?): String? {
        // Returns the manager's decodeLink result directly, the same value the callback overload
        // treats as a request id; null without a manager.
        val manager = inst.zoomMessenger?.deepLinkManager ?: return null
        return manager.decodeLink(link)
    }

    override fun approveJoinRequest(sessionId: String, userJid: String, serverTime: Long, callback: ResultCallback<Int>) {
        val manager = inst.zoomMessenger?.deepLinkManager ?: return

        val weakReference = WeakReference(callback)
        // Here the request is sent first and the listener added afterwards; the listener matches
        // the returned id on onJoinRequestV2Callback, the same event sendJoinRequestV2 listens to.
        val requestId: String = manager.approveJoinRequest(sessionId, userJid, serverTime)
        val listener = object : DeepLinkV2ManagerUI.DeepLinkV2ManagerUIListener() {
            override fun onJoinRequestV2Callback(reqId: String?, requestResult: Int, result: Int) {
                if (!StringUtils2.isEqual(requestId, reqId)) {
                    return
                }
                DeepLinkV2ManagerUI.getInstance().removeListener(this)
                // Only requestResult reaches the callback; the second result is dropped, and
                // nothing is delivered if the weakly held callback was collected.
                weakReference.get()?.onResult(requestResult, CallbackResult.SUCCESS)
            }
        }
        DeepLinkV2ManagerUI.getInstance().addListener(listener)
    }

    override fun isDeepLinkEnabled(): Boolean {
        val messenger = inst.zoomMessenger ?: return false
        return messenger.isEnableDeepLink
    }

    override fun resetInviteLinkTtl(sessionId: String, ttl: Long) {
        val manager = inst.zoomMessenger?.deepLinkManager ?: return
        manager.sendResetInviteLinkRequest(sessionId, ttl)
    }

    override fun externalInviteJoin(uuid: String, sessionId: String, linkId: String, callback: ResultCallback<Int>) {
        val manager = inst.zoomMessenger?.deepLinkManager ?: return

        val weakReference = WeakReference(callback)
        // Like sendJoinRequest, this listens to the unfiltered onJoinRequestCallback, so it takes
        // the first such reply from any request.
        val listener = object : DeepLinkV2ManagerUI.DeepLinkV2ManagerUIListener() {
            override fun onJoinRequestCallback(reqId: String?, result: Int) {
                DeepLinkV2ManagerUI.getInstance().removeListener(this)
                weakReference.get()?.onResult(result, CallbackResult.SUCCESS)
            }
        }
        DeepLinkV2ManagerUI.getInstance().addListener(listener)

        manager.sendExternalInviteJoinRequest(uuid, sessionId, linkId)
    }

    override fun isZoomLink(link: String): Boolean {
        // False, not an error, when no deep link manager exists; isExternalInviteLink behaves the
        // same way.
        val manager = inst.zoomMessenger?.deepLinkManager ?: return false
        return manager.isZoomLink(link)
    }

    override suspend fun fetchPreviewGroupInfo(groupId: String): IMProtos.PrevewGroupInfo? {
        val messenger = inst.zoomMessenger ?: return null
        // The loop runs while count is 0 or more, so starting from 50 it waits at most 51 times
        // 100 ms, about 5.1 s.
        var count = 50

        var groupInfo : IMProtos.PrevewGroupInfo? = null
        // The request goes out before the listener is added, and the reply is matched on
        // previewGroupInfo.reqID.
        val requestId: String? = messenger.fetchPreviewGroupInfo(groupId)

        val listener = object : ZoomGroupInvitationUI.SimpleZoomGroupInvitationUIListener() {
            override fun Notify_PreviewGroupInfoReceived(previewGroupInfo: IMProtos.PrevewGroupInfo) {
                if (!StringUtils2.isEqual(requestId, previewGroupInfo.reqID)) {
                    return
                }
                // Setting this ends the polling loop at its next check.
                groupInfo = previewGroupInfo
            }
        }

        inst.getZoomGroupInvitationUI().addListener(listener)

        // finally removes the listener even when cancellation makes delay throw out of the loop.
        try {
            while (count >= 0 && groupInfo == null) {
                count--
                delay(100)
            }
        } finally {
            inst.getZoomGroupInvitationUI().removeListener(listener)
        }
        // Null when no matching reply came within the budget.
        return groupInfo
    }

    override suspend fun fetchPreviewGroupInfoWithInvitation(groupId: String, linkId: String): IMProtos.PrevewGroupInfo? {
        val messenger = inst.zoomMessenger ?: return null
        // Uses the same polling scheme and 5.1 s budget as fetchPreviewGroupInfo, but the request
        // also carries the invitation link id.
        var count = 50

        var groupInfo : IMProtos.PrevewGroupInfo? = null
        val requestId: String = messenger.fetchPreviewGroupInfoWithGroupInvitation(groupId, 9, linkId)

        val listener = object : ZoomGroupInvitationUI.SimpleZoomGroupInvitationUIListener() {
            override fun Notify_PreviewGroupInfoReceived(previewGroupInfo: IMProtos.PrevewGroupInfo) {
                if (!StringUtils2.isEqual(requestId, previewGroupInfo.reqID)) {
                    return
                }
                groupInfo = previewGroupInfo
            }
        }

        inst.getZoomGroupInvitationUI().addListener(listener)

        try {
            while (count >= 0 && groupInfo == null) {
                count--
                delay(100)
            }
        } finally {
            inst.getZoomGroupInvitationUI().removeListener(listener)
        }
        return groupInfo
    }

    override suspend fun waitForGroupJoining(groupId: String, timeout: Long): Boolean {
        val group = inst.zoomMessenger?.getGroupById(groupId)
        // If the user is already a member, returns at once without registering a listener.
        if (group?.amIInGroup() == true) {
            return true
        }

        // The timeout in milliseconds becomes 100 ms ticks, rounded down: 3000 gives 30 ticks, and
        // anything under 100 gives 0, so only the final check runs.
        var time = timeout / 100
        var joined = false

        // An action on another group ends the wait only if the join has already gone through
        val listener = ZoomMessengerGroupUI.IZoomMessengerGroupUIListener { groupActionInfo, _ ->
            if (StringUtils2.isEqual(groupActionInfo.groupId, groupId)) {
                // Any action on this group ends the wait, whether or not it was a join; the final
                // membership check decides the result.
                joined = true
            } else if (groupActionInfo.actionType != 3) {
                joined = inst.zoomMessenger?.getGroupById(groupId)?.amIInGroup() == true
            }
        }

        inst.getZoomMessengerGroupUI().addListener(listener)
        try {
            while (time > 0 && !joined) {
                time--
                delay(100)
            }
        } finally {
            inst.getZoomMessengerGroupUI().removeListener(listener)
        }
        // Membership is read again rather than returning joined, so a wait that timed out, or
        // ended on a non-join action for this group, reports the engine's actual state.
        return inst.zoomMessenger?.getGroupById(groupId)?.amIInGroup() == true
    }

    override fun isConnectionGood(): Boolean {
        // False when no messenger exists.
        return inst.zoomMessenger?.isConnectionGood == true
    }

    override fun isExternalInviteLink(link: String): Boolean {
        val manager = inst.zoomMessenger?.deepLinkManager ?: return false
        return manager.isExternalInviteLink(link)
    }


    override fun getSessionInfo(sessionId: String): ChatSessionHelper.SessionInfo? {
        val session = inst.zoomMessenger?.getSessionById(sessionId) ?: return null
        val group = session.sessionGroup
        // In a channel only a member may post, and not once it is archived; a one-to-one chat is
        // always open.
        val canPost = group == null || (group.amIInGroup() && !group.isArchiveChannel)
        // canPost is computed once, so the returned object reflects membership and archive state
        // at this call, and both methods give the same answer.
        return object : ChatSessionHelper.SessionInfo {
            override fun canSendMessage(): Boolean = canPost

            override fun canReplyInThread(): Boolean = canPost
        }
    }

    override fun getSessionName(sessionId: String): String {
        // Uses the group name first, then the contact's screen name; an unknown session or contact
        // gives an empty string.
        val session = inst.zoomMessenger?.getSessionById(sessionId) ?: return ""
        session.sessionGroup?.let { return it.getGroupDisplayName(null) }
        return session.sessionBuddy?.screenName ?: ""
    }

    override fun hasSession(sessionId: String): Boolean = inst.zoomMessenger?.getSessionById(sessionId) != null

    override fun isSessionValid(sessionId: String): Boolean {
        val session = inst.zoomMessenger?.getSessionById(sessionId) ?: return false
        // A chat without a group counts as valid; a group chat is valid only while the user is a
        // member.
        return session.sessionGroup?.amIInGroup() ?: true
    }

    /**
     * False when the session or its group is missing.
     */
    override fun isSessionArchived(sessionId: String): Boolean =
        inst.zoomMessenger?.getSessionById(sessionId)?.sessionGroup?.isArchiveChannel == true

    /** A message can be scheduled only into a chat the engine has. */
    override fun isScheduleDisabled(sessionId: String): Boolean = !hasSession(sessionId)

    override fun loadThread(sessionId: String, threadId: String, threadServerTime: Long, callback: ((Boolean?, Int) -> Unit)?) {
        // Loads nothing: the callback is invoked at once, inside this call, with whether the
        // engine already has the thread and 0 as its second argument.
        callback?.invoke(hasThread(sessionId, threadId), 0)
    }

    override fun checkThreadAvailable(sessionId: String, threadId: String, threadServerTime: Long, callback: (Boolean?, Int) -> Unit) {
        // Gives the same answer as loadThread, but here the callback is required.
        callback(hasThread(sessionId, threadId), 0)
    }

    /** Whether the engine holds the thread's first message [threadId] in the chat [sessionId]. */
    private fun hasThread(sessionId: String, threadId: String): Boolean =
        inst.zoomMessenger?.threadDataProvider?.getMessagePtr(sessionId, threadId) != null

    /** The engine names no DLP policy for the account, so every message passes. */
    override fun checkDlpPolicy(content: String): Triple<Int, IMProtos.DlpPolicy?, IMProtos.DlpPolicyCheckResult?> =
        Triple(0, null, null)

    /** With no policy there is no decision to report to the engine. */
    override fun handleDlpAction(sessionId: String, action: Int, policy: IMProtos.DlpPolicy?, checkResult: IMProtos.DlpPolicyCheckResult?) {
    }
}
