/*
 * Relays wallpaper download status callbacks to registered WebSinkObserver instances. Each public
 * method logs its arguments and then forwards them unchanged through dispatchToObservers. That
 * call hands off to a single ObserverDispatcher shared by all methods, and observe and unobserve
 * change which observers later dispatches reach.
 */
package us.zoom.component.sdk.meetingsdk.sink.web

import androidx.annotation.Keep
import us.zoom.component.sdk.meetingsdk.api.sink.ObservableSink
import us.zoom.component.sdk.meetingsdk.api.sink.web.WebSinkObserver
import us.zoom.component.sdk.meetingsdk.sink.ObserverDispatcher
import us.zoom.core.helper.Logger2

@Keep
object ZmWebAgentSink : ObservableSink<WebSinkObserver> {

    /**
     * Holds the observer list; every observe, unobserve and dispatch call goes through this one
     * instance, named after the sink.
     */
    private val delegate = ObserverDispatcher<WebSinkObserver>("ZmWebAgentSink")

    override fun observe(observer: WebSinkObserver) = delegate.observe(observer)
    override fun unobserve(observer: WebSinkObserver) = delegate.unobserve(observer)
    override fun dispatchToObservers(block: WebSinkObserver.() -> Unit) =
        delegate.dispatchToObservers(block)

    fun OnGalleryPlusWallpaperDownloadStatus(wallpagerID: String, status: Int) {
        Logger2.i(
            TAG,
            "OnGalleryPlusWallpaperDownloadStatus called, wallpagerID=$wallpagerID, status=$status"
        )
        dispatchToObservers { onGalleryPlusWallpaperDownloadStatus(wallpagerID, status) }
    }

    fun OnGalleryPlusWallpaperThumbDownloadStatus(wallpagerID: String, status: Int) {
        Logger2.i(
            TAG,
            "OnGalleryPlusWallpaperThumbDownloadStatus called, wallpagerID=$wallpagerID, status=$status"
        )
        dispatchToObservers { onGalleryPlusWallpaperThumbDownloadStatus(wallpagerID, status) }
    }

    /**
     * Unlike the other two callbacks, this one also passes a type value to observers along with
     * the ID and status.
     */
    fun OnPresenterLayoutWallpaperDownloadStatus(wallpagerID: String, type: Int, status: Int) {
        Logger2.i(
            TAG,
            "OnPresenterLayoutWallpaperDownloadStatus called, wallpagerID=$wallpagerID, type=$type, status=$status"
        )
        dispatchToObservers { onPresenterLayoutWallpaperDownloadStatus(wallpagerID, type, status) }
    }

    private const val TAG = "ZmWebAgentSink"
}
