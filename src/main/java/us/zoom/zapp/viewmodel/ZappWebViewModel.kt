package us.zoom.zapp.viewmodel

import android.webkit.RenderProcessGoneDetail
import android.webkit.WebView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import us.zoom.libtools.lifecycle.LiveEvent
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

        /** A page's render process is gone; true when the listener handled it. */
        fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail): Boolean = false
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

    /** True when a listener handled the gone render process of [view]. */
    fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail): Boolean =
        listeners.toList().any { it.onRenderProcessGone(view, detail) }

    /** The launcher app's context, kept before its page loads; null before the launcher opened. */
    var zappContext: ZappProtos.ZappContext? = null
        private set

    fun setZappContext(context: ZappProtos.ZappContext) {
        zappContext = context
    }

    private val authInfoEvent = LiveEvent<ZappProtos.ZappAuthInfo>()

    fun getAuthInfoEvent(): LiveData<ZappProtos.ZappAuthInfo> = authInfoEvent

    /** The engine's answer for an app that must be installed first. */
    fun onAuthInfo(authInfo: ZappProtos.ZappAuthInfo) {
        authInfoEvent.value = authInfo
    }

    private val openLauncherPageEvent = LiveEvent<ZappProtos.ZappContext>()

    fun getOpenLauncherPageEvent(): LiveData<ZappProtos.ZappContext> = openLauncherPageEvent

    /** The engine's answer to a launcher request: the launcher app's context. */
    fun onOpenLauncherPage(context: ZappProtos.ZappContext) {
        openLauncherPageEvent.value = context
    }
}
