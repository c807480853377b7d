/*
 * Builds and tracks voicemail card views for one chat session, and all of those cards share a
 * single media player. obtainCardView makes a card bound to that player and gives it an
 * attach-state listener, so the map keyed by voicemail id holds only cards that are currently in a
 * window. The listeners added in register() walk that map to rebind cards, push items or stop
 * playback when outside events arrive. A successful delete drops the card from the map and emits
 * its callId on a shared flow through the main-thread scope. unregister() cancels that scope, so
 * nothing launched on it afterwards runs.
 */
package us.zoom.zphone.zpbx.voicemail.external.chat

import android.app.Activity
import android.content.Context
import android.view.View
import com.belrozo.videobox.dialog.ConfirmAlertDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import us.zoom.core.helper.Logger2
import us.zoom.videomeetings.R
import us.zoom.zphone.ZPhoneFeatures
import us.zoom.zphone.server.CmmSIPCallManager
import us.zoom.zphone.zpbx.CallHistoryServiceLocator
import us.zoom.zphone.zpbx.PBXVoicemailEventsHub
import us.zoom.zphone.zpbx.server.ISIPCallRepositoryEventSinkListenerUI
import us.zoom.zphone.zpbx.server.IDataServiceListenerUI
import us.zoom.zphone.zpbx.ui.CallHistoryItem
import us.zoom.zphone.zpbx.voicemail.CmmPBXVoicemailManager

/**
 * Per-session manager for PBX voicemail cards displayed inside a chat session.
 * Owns the media player used by the cards of the session.
 */
class PBXChatVoicemailManager(
    private val context: Context,
    private val sessionId: String,
) {
    companion object {
        private const val TAG = "PBXChatVoicemailManager"
    }

    /**
     * SupervisorJob keeps one failed child from cancelling the other pending flow emissions, and
     * Main keeps them on the UI thread.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    val scope: CoroutineScope
        get() = coroutineScope

    /** Attached card views, keyed by voicemail id. */
    private val displayCardMap: HashMap<String, PBXChatVoicemailCardView> by lazy { HashMap() }

    /**
     * Returns the live map itself, not a copy, so callers see and can change the tracking state.
     */
    val cardViews: HashMap<String, PBXChatVoicemailCardView>
        get() = displayCardMap

    /**
     * Created eagerly with this manager passed in, so every card from obtainCardView shares this
     * one player.
     */
    private val mediaPlayer = PBXChatVoicemailCardMediaPlayer(context, this)

    /** Emits the callId of a voicemail whose deletion succeeded. */
    private val _deletedCallIdFlow = MutableSharedFlow<String>()
    /**
     * A MutableSharedFlow with default settings has no replay, so a callId emitted while nothing
     * is collecting is dropped.
     */
    val deletedCallIdFlow: SharedFlow<String>
        get() = _deletedCallIdFlow
    
    val playbackStateFlow: StateFlow<Int>
        get() = mediaPlayer.mediaState

    private val pbxRepositoryListener = object : ISIPCallRepositoryEventSinkListenerUI.SimpleListener() {
        override fun OnVoiceMailDeleted(deleteDatas: List<String?>?, bOK: Boolean, errorCode: Int) {
            super.OnVoiceMailDeleted(deleteDatas, bOK, errorCode)
            // Code 201 is checked before bOK: it shows a tip and returns, so no cards are removed
            // from the map.
            if (errorCode == 201) {
                Logger2.e(TAG, "[OnVoiceMailDeleted] delete failed, no auth.")
                CmmSIPCallManager.getInstance().showTipMessage(context.getString(R.string.zm_sip_unable_to_delete_voice_mail_181739))
                return
            }
            if (!bOK) return
            // Every deleted id is removed from the map, but only cards with a callId emit. For
            // example, ["a","b"] where only "a" is displayed with callId "c1" removes "a" and
            // emits "c1", while "b" removes nothing.
            deleteDatas?.forEach { voicemailId ->
                val cardView = displayCardMap.remove(voicemailId)
                val callId = cardView?.getItem()?.callId
                if (callId.isNullOrEmpty()) return@forEach
                Logger2.e(TAG, "[OnVoiceMailDeleted] delete success, callId: $callId")
                // The emit is launched because emit suspends and this callback is not a suspend
                // function.
                coroutineScope.launch { _deletedCallIdFlow.emit(callId) }
            }
        }

        override fun onUpdateVoicemailSharedRelationship() {
            super.onUpdateVoicemailSharedRelationship()
            // Rebuilds each card's item from fresh voicemail data, setting callId and sessionId as
            // obtainCardView does; a card whose voicemail is no longer found keeps its old item.
            displayCardMap.values.forEach { view ->
                val callId = view.getItem()?.callId
                val voicemail = CmmPBXVoicemailManager.instance.findCallItem(callId)
                if (voicemail == null) {
                    Logger2.e(TAG, "[OnUpdateVoicemailSharedRelationship] failed to get voicemail by call id, callId: $callId")
                    return@forEach
                }
                view.setVoicemailItem(CallHistoryItem(voicemail).also {
                    it.callId = callId
                    it.sessionId = sessionId
                })
            }
        }
    }

    private val dataServiceListener = object : IDataServiceListenerUI.DefaultListener() {
        override fun NotifyRestrictByIPControl(isRestrict: Boolean) {
            super.NotifyRestrictByIPControl(isRestrict)
            Logger2.e(TAG, "NotifyRestrictByIPControl: is restrict = $isRestrict")
            // Playback stops only when restricted, but cards are rebound in both cases so their
            // state follows the flag.
            if (isRestrict) mediaPlayer.stopAll()
            displayCardMap.values.forEach { it.rebindVoicemailItem() }
        }
    }

    private val mediaListener = object : PBXVoicemailEventsHub.DefaultListener() {
        override fun onRefreshRequired() {
            displayCardMap.values.forEach { it.rebindVoicemailItem() }
        }

        override fun onNotifyRequest() {
            Logger2.e(TAG, "[onNotifyRequest] requestCanDecrypt")
            pushItems()
        }
    }

    /**
     * Returns null for a null activity, an empty callId or an unknown voicemail. The card joins
     * the map only once it is attached to a window.
     */
    fun obtainCardView(activity: Activity?, callId: String?): View? {
        if (activity == null || callId.isNullOrEmpty()) return null
        val voicemail = CmmPBXVoicemailManager.instance.findCallItem(callId)
        if (voicemail == null) {
            Logger2.e(TAG, "[obtainCardView] failed to get voicemail by call id, callId: $callId")
            return null
        }
        val view = PBXChatVoicemailCardView(activity)
        val item = CallHistoryItem(voicemail).also {
            it.callId = callId
            it.sessionId = sessionId
        }
        view.bindPlayer(mediaPlayer, item)
        // A card whose item has a null or empty id gets no listener, so it is never tracked and
        // gets no delete or refresh handling.
        item.id?.takeIf { it.isNotEmpty() }?.let { voicemailId ->
            view.addOnAttachStateChangeListener(CardAttachListener(voicemailId))
        }
        return view
    }

    fun register() {
        CallHistoryServiceLocator.getInstance().addListener(pbxRepositoryListener)
        IDataServiceListenerUI.getInstance().addListener(dataServiceListener)
        PBXVoicemailEventsHub.getInstance().addListener(mediaListener)
        mediaPlayer.registerListeners()
    }

    /** Cancels pending work, removes all listeners and releases the media player. */
    fun unregister() {
        // The scope is cancelled first so pending emissions stop before the listeners and the
        // player go away.
        coroutineScope.cancel()
        CallHistoryServiceLocator.getInstance().removeListener(pbxRepositoryListener)
        IDataServiceListenerUI.getInstance().removeListener(dataServiceListener)
        PBXVoicemailEventsHub.getInstance().removeListener(mediaListener)
        mediaPlayer.release()
    }

    /** Stops playback. */
    fun stopPlayback() {
        mediaPlayer.stopAll()
    }

    /**
     * A null id returns silently; the result of any delete arrives later through
     * OnVoiceMailDeleted, not from this call.
     */
    fun deleteVoicemailItem(context: Context, item: CallHistoryItem) {
        val voicemailId = item.id ?: return
        if (ZPhoneFeatures.isDirectVoicemailDeleteEnabled()) {
            CallHistoryServiceLocator.getInstance().deleteVoicemail(voicemailId)
        } else {
            val title = context.getString(R.string.zm_pbx_trash_title_delete_voice_mail_232709)
            val msg = context.getString(R.string.zm_sip_msg_delete_voicemail_169819)
            val delete = context.getString(R.string.zm_btn_delete)
            val cancel = context.getString(R.string.zm_btn_cancel)
            // The dialog is given the same deleteVoicemail call as the direct path, with the
            // delete and cancel labels in that order.
            ConfirmAlertDialog.show(context, title, msg, delete, cancel) {
                CallHistoryServiceLocator.getInstance().deleteVoicemail(voicemailId)
            }
        }
    }

    /**
     * Collects the items of all attached cards; nothing is sent when no attached card has an item.
     */
    private fun pushItems() {
        val items = displayCardMap.values.mapNotNull { it.getItem() }
        if (items.isNotEmpty()) {
            PBXVoicemailEventsHub.getInstance().updateItems(items)
        }
    }

    /**
     * Captures the voicemail id at creation so attach and detach always use the same map key.
     */
    private inner class CardAttachListener(private val voicemailId: String) : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            if (v !is PBXChatVoicemailCardView) return
            displayCardMap[voicemailId] = v
        }

        override fun onViewDetachedFromWindow(v: View) {
            if (v !is PBXChatVoicemailCardView) return
            // The equality check keeps a detaching old view from removing a newer card that was
            // stored under the same id.
            if (displayCardMap[voicemailId] == v) {
                displayCardMap.remove(voicemailId)
            }
        }
    }
}
