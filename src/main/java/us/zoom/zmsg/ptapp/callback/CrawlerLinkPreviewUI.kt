package us.zoom.zmsg.ptapp.callback

import com.belrozo.videobox.ptapp.IMProtos
import us.zoom.core.data.ListenerList
import us.zoom.core.interfaces.IEventListener

/** The screens that listen to the chat engine's link previews (crawled links, their favicons and images); the events do nothing unless overridden. */
class CrawlerLinkPreviewUI private constructor() {

    interface ICrawlerLinkPreviewUIListener : IEventListener {
        fun OnDownloadFavicon(result: Int, req_id: String?) {}
        fun OnDownloadImage(result: Int, req_id: String?) {}
        fun OnLinkCrawlResult(resp: IMProtos.CrawlLinkResponse?) {}
    }

    abstract class SimpleCrawlerLinkPreviewUIListener : ICrawlerLinkPreviewUIListener

    private val listeners = ListenerList()

    fun addListener(listener: ICrawlerLinkPreviewUIListener?) {
        listeners.add(listener)
    }

    fun removeListener(listener: ICrawlerLinkPreviewUIListener?) {
        listeners.remove(listener)
    }

    companion object {
        private val instance = CrawlerLinkPreviewUI()

        @JvmStatic
        fun getInstance(): CrawlerLinkPreviewUI = instance
    }
}
