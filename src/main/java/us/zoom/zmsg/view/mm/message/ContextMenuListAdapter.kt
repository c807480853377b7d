package us.zoom.zmsg.view.mm.message

import android.content.Context
import us.zoom.uicommon.adapter.ActivityListAdapter
import us.zoom.uicommon.model.ChatAppInfo
import us.zoom.zmsg.BuddyAvatarHelper
import us.zoom.zmsg.msgapp.MessengerInstance

/**
 * The rows of a context menu, added one by one; a chat app row's picture comes from [messengerInst].
 */
class ContextMenuListAdapter<T : ChatAppInfo>(context: Context?, private val messengerInst: MessengerInstance) :
    ActivityListAdapter<T>(context) {

    fun add(item: T) {
        addAll(listOf(item))
    }

    override fun getChatAppPicture(chatAppInfo: Any?): String =
        BuddyAvatarHelper.getChatAppShortCutPicture(messengerInst, chatAppInfo)
}
