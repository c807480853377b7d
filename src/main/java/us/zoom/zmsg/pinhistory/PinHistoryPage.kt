package us.zoom.zmsg.pinhistory

import us.zoom.zmsg.view.mm.MMMessageItem

/** One page of a chat's pin history: the pinned messages' ids and their list items, newest pin first. */
class PinHistoryPage(private val guids: List<String>, private val messages: List<MMMessageItem>) {
    fun getGuids(): List<String> = guids

    fun getMessages(): List<MMMessageItem> = messages
}
