package us.zoom.zimmsg.teamchat.chatlist.starred

/**
 * The chat engine's calls that the starred chats list takes in.
 */
interface StarredChatCallback {
    fun notifyStarSessionDataUpdate()

    fun Notify_SessionSortInfoUpdate()

    fun notify_StarMessageDataUpdate()
}
