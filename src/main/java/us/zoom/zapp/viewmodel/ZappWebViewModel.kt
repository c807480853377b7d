package us.zoom.zapp.viewmodel

import android.webkit.WebView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import us.zoom.zapp.data.ZappVerifyUrlResult
import us.zoom.zapp.protos.ZappProtos
import us.zoom.zapp.view.ZappContainerLayout

/**
 * An apps page's web pages: tells its listeners about the engine's app contexts, app refreshes,
 * the app container shown, and asks them whether a page may navigate.
 */
class ZappWebViewModel : ViewModel() {

    /** A part of the page that follows its web pages; each call's default does nothing. */
    interface Listener {
        /** True blocks the navigation of [view] to [url]. */
        fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean = false

        fun onZappContextChanged(zappContext: ZappProtos.ZappContext?) {}

        fun onRefreshApp(appId: String) {}

        fun onContainerLayoutChanged(layout: ZappContainerLayout) {}
    }

    private val listeners = LinkedHashSet<Listener>()

    /** The engine's checks of the addresses the pages go to. */
    val verifyUrlResult = MutableLiveData<ZappVerifyUrlResult>()

    /** The request headers the engine gives the pages' loads; null: none given. */
    var extraHeaders: Map<String, String>? = null

    fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    /** True when a listener blocks the navigation. */
    fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean =
        listeners.toList().any { it.shouldOverrideUrlLoading(view, url) }

    fun onZappContextChanged(zappContext: ZappProtos.ZappContext?) {
        listeners.toList().forEach { it.onZappContextChanged(zappContext) }
    }

    fun onRefreshApp(appId: String) {
        listeners.toList().forEach { it.onRefreshApp(appId) }
    }

    fun onContainerLayoutChanged(layout: ZappContainerLayout) {
        listeners.toList().forEach { it.onContainerLayoutChanged(layout) }
    }
}
