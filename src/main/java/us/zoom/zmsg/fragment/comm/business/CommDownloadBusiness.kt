package us.zoom.zmsg.fragment.comm.business

import us.zoom.libtools.utils.StringUtils2
import us.zoom.zmsg.dataflow.MMFragmentModule
import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.view.mm.MMMessageItem

/**
 * The message list's downloads: once the engine of [inst] has downloaded a GIF or a picture's
 * preview, the messages that show it are redrawn from the list's data source.
 */
class CommDownloadBusiness(private val inst: MessengerInstance) : MMFragmentModule(), MessageListAware {

    private var dataSource: MessageListDataSource? = null

    override fun bindMessageList(dataSource: MessageListDataSource) {
        this.dataSource = dataSource
    }

    /** A GIF of the chat [sessionId] was downloaded (result 0): its listed messages are redrawn. */
    fun onGiphyDownloaded(messages: List<MMMessageItem>, result: Int, sessionId: String?, giphyId: String?) {
        if (result != 0 || giphyId.isNullOrEmpty()) return
        val source = dataSource ?: return
        messages.filter { StringUtils2.isSameString(it.sessionId, sessionId) }.forEach {
            source.updateMessage(it, true)
        }
    }

    /** A picture's preview was downloaded (result 0): the message is loaded again and redrawn. */
    fun onPreviewPicDownloaded(sessionId: String?, messageId: String?, result: Int) {
        if (result != 0 || sessionId == null || messageId == null) return
        if (!inst.isSignedIn()) return
        val source = dataSource ?: return
        source.findMessage(sessionId, messageId) ?: return
        source.loadMessage(sessionId, messageId)?.let { source.updateMessage(it, true) }
    }
}
