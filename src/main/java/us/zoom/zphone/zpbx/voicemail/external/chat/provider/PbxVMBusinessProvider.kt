/*
 * Keeps voicemail resources for each chat session, keyed by session id, and exposes them through a
 * routed service. initVMResource builds a SessionEntry that pairs an event house, given a logging
 * UI listener, with a registered voicemail manager. Later calls look up that entry to hand out
 * flows, card views and playback control. releaseVMResource disposes the entry and removes it.
 * Session-scoped getters return null until init has run for that id, and again after release.
 */
package us.zoom.zphone.zpbx.voicemail.external.chat.provider

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import java.util.HashMap
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import us.zoom.annotation.ZmRoute
import us.zoom.bridge.ServiceBridge
import us.zoom.core.helper.Logger2
import us.zoom.module.api.IMainService
import us.zoom.zphone.zpbx.service.IPbxVMBusinessService
import us.zoom.zphone.zpbx.voicemail.external.chat.PBXChatVoicemailManager
import us.zoom.zphone.zpbx.voicemail.external.chat.integration.PBXChatVMIntegration
import us.zoom.zphone.zpbx.voicemail.external.chat.integration.PBXChatVMIntegrationEventHouse
import us.zoom.zphone.zpbx.voicemail.external.chat.integration.PbxChatVMIntegrationUICallback

@ZmRoute(path = "/zpbxService/service/pbxVMBusiness")
class PbxVMBusinessProvider : IPbxVMBusinessService {

    companion object {
        private const val TAG = "PbxVMBusinessProvider"
    }

    /**
     * Holds at most one entry per session id. It is created lazily on first access and has no
     * synchronization, so all access should stay on one thread.
     */
    private val sessionMap: HashMap<String, SessionEntry> by lazy { HashMap<String, SessionEntry>() }

    private fun getService() = PBXChatVMIntegration.getInstance()

    override fun queryVoiceMailItem(callId: String?): Boolean {
        Logger2.info(TAG, "[queryVoiceMailItem] query voice mail item for callId[%s].", callId)
        // When the integration singleton is unavailable, the safe call yields null and the method
        // reports false rather than throwing.
        return getService()?.hasVoicemailItem(callId) ?: false
    }

    override fun isVoiceMailEnabled(): Boolean {
        return getService()?.isVoicemailEnabled() ?: false
    }

    override fun isSipPhoneEnabled(): Boolean {
        // The comparison with true turns both a missing main service and a null result into false.
        return ServiceBridge.getInstance().getService(IMainService::class.java)?.isSipPhoneEnabled() == true
    }

    override fun initVMResource(context: Context?, sessionId: String?) {
        Logger2.info(TAG, "[initVMResource] start to init voice mail.")
        if (context == null) {
            return
        }

        if (sessionId.isNullOrEmpty()) {
            return
        }

        // A duplicate init for a live session is ignored. The existing entry is kept, so the
        // context passed in this call is not used.
        if (sessionMap.containsKey(sessionId)) {
            return
        }

        Logger2.info(TAG, "[initVMResource] init voice mail resource[sessionId=%s].", sessionId)
        sessionMap[sessionId] = SessionEntry(
            eventHouse = PBXChatVMIntegrationEventHouse().apply {
                // 设置默认的 UI 监听器
                setUiListener(createDefaultListener())
            },
            chatVMManager = PBXChatVoicemailManager(context, sessionId).apply {
                // The manager is registered at creation; release() pairs this with unregister().
                register()
            }
        )
    }

    override fun releaseVMResource(sessionId: String?) {
        Logger2.info(TAG, "[initVMResource] release voice mail resource[sessionId=%s].", sessionId)
        // A null or unknown session id finds no entry, so nothing is released and the following
        // remove does nothing.
        sessionMap[sessionId]?.let {
            it.release()
        }
        sessionMap.remove(sessionId)
    }

    override fun getChatVMManagerBySessionId(sessionId: String?): Any? {
        // The manager is returned as Any?, so callers must cast it to use it.
        return sessionMap[sessionId]?.chatVMManager
    }

    override fun getPBXFunctionEnableFlow(): SharedFlow<Boolean> {
        // This flow belongs to the companion and is not tied to a session, so it can be read
        // before any initVMResource call.
        return PBXChatVMIntegrationEventHouse.theFunctionStatusFlow
    }

    override fun getVoicemailEnableFlow(sessionId: String?): SharedFlow<Boolean>? {
        return sessionMap[sessionId]?.eventHouse?.theEnableChangedFlow
    }

    override fun getOnVoicemailAddFlow(sessionId: String?): SharedFlow<Triple<String, Boolean, Bundle?>>? {
        return sessionMap[sessionId]?.eventHouse?.theVoicemailAddFlow
    }

    override fun getVoicemailMediaStateFlow(sessionId: String?): StateFlow<Int>? {
        // Returns null for a session that was never initialized or has already been released.
        return sessionMap[sessionId]?.chatVMManager?.playbackStateFlow
    }

    override fun getOnDeleteSharedFlow(sessionId: String?): SharedFlow<String>? {
        return sessionMap[sessionId]?.chatVMManager?.deletedCallIdFlow
    }

    override fun obtainCardView(sessionId: String?, activity: Activity?, callId: String?): View? {
        Logger2.info(TAG, "[obtainCardView] obtain card view for sessionId[%s], callId[%s]", sessionId, callId)
        return sessionMap[sessionId]?.chatVMManager?.obtainCardView(activity, callId)
    }

    override fun onVoicemailCardViewDismissed(sessionId: String?, callId: String?, card: View) {
        // The card is not released or tracked here; the only effect is a debug log.
        Logger2.debug(TAG, "[onVoicemailCardViewDismissed] sessionId=${sessionId}, callId=${callId}")
    }

    override fun stopPlayVoicemail(sessionId: String?) {
        sessionMap[sessionId]?.chatVMManager?.stopPlayback()
    }

    /**
     * 创建默认的语音邮件监听器
     */
    private fun createDefaultListener(): PbxChatVMIntegrationUICallback.PbxChatVMIntegrationUIListener {
        // Both callbacks only write debug logs.
        return object : PbxChatVMIntegrationUICallback.PbxChatVMIntegrationUIListener {
            override fun onVoicemailEnableChanged(isEnable: Boolean) {
                Logger2.debug(
                    TAG,
                    "[onVoicemailEnableChanged] isEnable=${isEnable}"
                )
            }

            override fun onVoicemailAdd(callId: String, refreshAll: Boolean) {
                Logger2.debug(
                    TAG,
                    "[onVoicemailAdd] callId=${callId},refreshAll=${refreshAll}"
                )
            }
        }
    }

    /**
     * 会话资源条目，封装一个会话的所有相关资源
     */
    class SessionEntry(
        val eventHouse: PBXChatVMIntegrationEventHouse,
        val chatVMManager: PBXChatVoicemailManager
    ) {
        /**
         * 释放会话相关的所有资源
         */
        fun release() {
            // The event house is disposed before the manager unregisters.
            eventHouse.dispose()
            chatVMManager.unregister()
        }
    }
}
