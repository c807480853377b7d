package us.zoom.zmsg.view.mm

import android.content.Context
import us.zoom.zmsg.dataflow.DataFlowItem
import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.navigation.NavContext
import us.zoom.zmsg.ptapp.jnibean.ZoomChatSession
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger

/**
 * One chat session as a chat list shows it.
 */
class ChatListItem(
    val sessionId: String,
    var title: String = "",
    /** When the session last had a message. */
    var timeStamp: Long = 0L,
    var unreadCount: Int = 0,
    private var pinned: Boolean = false,
    private var prioritized: Boolean = false,
) : DataFlowItem<String> {
    var isGroup: Boolean = false
    var isCmcSession: Boolean = false
    var isMioSession: Boolean = false
    var isMioLicenseEnabled: Boolean = false
    var isMuted: Boolean = false

    fun isPinned(): Boolean = pinned

    fun isPrioritized(): Boolean = prioritized

    companion object {

        /**
         * The row of [session]: a channel by its display name, a one-to-one chat by the contact's
         * name (the session id when it has neither), with its unread count and, from [navContext]'s
         * notification settings, whether it is muted; null for a session with no id. [messenger],
         * [isChannelList] and [inst] are not read: one messenger instance's chats are all alike here.
         */
        @JvmStatic
        fun fromSession(
            session: ZoomChatSession,
            messenger: ZoomMessenger,
            context: Context?,
            isChannelList: Boolean,
            inst: MessengerInstance,
            navContext: NavContext,
        ): ChatListItem? = fromSession(session, context)?.apply {
            isMuted = navContext.notificationSettingMgr?.isMutedSession(sessionId) == true
        }

        /** The row of [session] with its title, unread count and kind; null for a session with no id. */
        @JvmStatic
        fun fromSession(session: ZoomChatSession, context: Context?): ChatListItem? {
            val sessionId = session.sessionId.takeIf { it.isNotEmpty() } ?: return null
            val title = if (session.isGroup) session.sessionGroup?.getGroupDisplayName(context) else session.sessionBuddy?.screenName
            return ChatListItem(sessionId, title?.takeIf { it.isNotEmpty() } ?: sessionId, unreadCount = session.unreadMessageCount).apply {
                isGroup = session.isGroup
            }
        }
    }
}
