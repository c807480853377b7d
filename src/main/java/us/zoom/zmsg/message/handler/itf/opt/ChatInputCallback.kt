package us.zoom.zmsg.message.handler.itf.opt

/** What a message screen's messages ask of its chat input: a refresh, and the text typed so far. */
interface ChatInputCallback {
    fun onRefreshInput()

    fun getCurrentInputText(): String?
}
