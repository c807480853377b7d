package us.zoom.zmsg.view.mm

import us.zoom.zmsg.dataflow.DataFlowItem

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
}
