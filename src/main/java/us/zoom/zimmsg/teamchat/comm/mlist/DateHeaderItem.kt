package us.zoom.zimmsg.teamchat.comm.mlist

/** The date header row put above a day's messages, showing [dateText]; its view type is -1. */
class DateHeaderItem(val dateText: String) : MessageListItem {
    override val viewType: Int
        get() = -1
}
