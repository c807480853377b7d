package us.zoom.zimmsg.chatlist.panel.data

/**
 * How a panel option shows its unread count; an option that sets none shows no count.
 */
enum class UnreadType {
    NORMAL,
}
