package us.zoom.zimmsg.teamchat.chatlist.comm.menu

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import us.zoom.libtools.storage.PreferenceUtil
import us.zoom.uicommon.model.ChatAppInfo
import us.zoom.videomeetings.R
import us.zoom.zimmsg.teamchat.chatlist.comm.ChatListDataStore
import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.view.mm.ChatListItem

/**
 * The chat list's long-press menu on a chat: its rows for the chat (open, mark read or unread,
 * mute or unmute, hide) and what a pick does to the chat and the list's [dataStore].
 */
class CSLBizvMenuViewModel(private val dataStore: ChatListDataStore) : ViewModel() {

    private val mutableSelectedItem = MutableLiveData<ChatListItem>()

    private val mutableMutedFirst = MutableLiveData<Unit>()

    /** The chat picked to be opened. */
    val selectedItem: LiveData<ChatListItem> get() = mutableSelectedItem

    /** Posted when the user mutes a channel for the first time, so the mute tip is shown once. */
    val mutedFirst: LiveData<Unit> get() = mutableMutedFirst

    /** The rows for [item]: hide only when [showHide]; mute or unmute as the chat is now. */
    fun buildContextMenu(
        fragment: Fragment,
        inst: MessengerInstance,
        item: ChatListItem,
        showHide: Boolean
    ): List<ChatAppInfo> {
        val muted = inst.getNotificationSettingMgr()?.isMutedSession(item.sessionId) ?: item.isMuted
        return buildList {
            add(ChatAppInfo(ACTION_OPEN, fragment.getString(R.string.zm_mm_lbl_open_chat_s28)))
            if (item.unreadCount > 0) {
                add(ChatAppInfo(ACTION_MARK_READ, fragment.getString(R.string.zm_mm_lbl_mark_as_read_s28)))
            } else {
                add(ChatAppInfo(ACTION_MARK_UNREAD, fragment.getString(R.string.zm_mm_lbl_mark_as_unread_s28)))
            }
            if (muted) {
                add(ChatAppInfo(ACTION_UNMUTE, fragment.getString(R.string.zm_mi_unmute)))
            } else {
                add(ChatAppInfo(ACTION_MUTE, fragment.getString(R.string.zm_mi_mute)))
            }
            if (showHide) {
                add(ChatAppInfo(ACTION_HIDE, fragment.getString(R.string.zm_mm_lbl_hide_chat_s28)))
            }
        }
    }

    fun onMenuAction(inst: MessengerInstance, action: Int, item: ChatListItem) {
        when (action) {
            ACTION_OPEN -> mutableSelectedItem.value = item
            ACTION_MARK_READ -> setReadState(inst, item, true)
            ACTION_MARK_UNREAD -> setReadState(inst, item, false)
            ACTION_MUTE -> setMuted(inst, item, true)
            ACTION_UNMUTE -> setMuted(inst, item, false)
            ACTION_HIDE -> {
                inst.getZoomMessenger()?.hideSession(item.sessionId)
                dataStore.remove(item.sessionId)
                dataStore.notifyUpdated(listOf(item.sessionId))
            }
        }
    }

    /** Marks [item] read (no unread messages) or unread (one) in the engine and the list. */
    fun setReadState(inst: MessengerInstance, item: ChatListItem, isRead: Boolean) {
        val session = inst.getZoomMessenger()?.getSessionById(item.sessionId)
        if (isRead) session?.markAllMessagesAsRead() else session?.markAsUnread()
        item.unreadCount = if (isRead) 0 else 1
        dataStore.notifyUpdated(listOf(item.sessionId))
    }

    /** No row starts a screen for a result, so there is none to take. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    // The engine keeps the chat's mute; nothing changes while no messenger gives its settings.
    private fun setMuted(inst: MessengerInstance, item: ChatListItem, mute: Boolean) {
        val mgr = inst.getNotificationSettingMgr() ?: return
        mgr.setMuteSession(item.sessionId, mute)
        item.isMuted = mute
        dataStore.notifyUpdated(listOf(item.sessionId))
        if (mute && item.isGroup && PreferenceUtil.readBooleanValue("ZM_MM_FIRST_MUTE_GROUP", true)) {
            mutableMutedFirst.value = Unit
        }
    }

    companion object {
        const val ACTION_OPEN = 0
        const val ACTION_MARK_READ = 1
        const val ACTION_MARK_UNREAD = 2
        const val ACTION_MUTE = 3
        const val ACTION_UNMUTE = 4
        const val ACTION_HIDE = 5
    }
}
