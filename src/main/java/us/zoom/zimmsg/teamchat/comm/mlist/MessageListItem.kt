package us.zoom.zimmsg.teamchat.comm.mlist

/**
 * A row of a team chat message list (a message or a date header); rows of one [viewType] share
 * one kind of view.
 */
interface MessageListItem {
    val viewType: Int
}
