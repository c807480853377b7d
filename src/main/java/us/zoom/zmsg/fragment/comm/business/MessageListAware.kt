package us.zoom.zmsg.fragment.comm.business

/** A part of a message list's page that works on the list's messages once the page hands them over. */
interface MessageListAware {
    fun bindMessageList(dataSource: MessageListDataSource)
}
