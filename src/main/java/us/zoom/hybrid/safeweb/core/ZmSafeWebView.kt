package us.zoom.hybrid.safeweb.core

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import us.zoom.hybrid.safeweb.funcs.WebPageListener

/**
 * The app's web view for pages it hosts (shared apps, summaries, purchase pages). The members its
 * callers use come in with them; the share-out part only hands it on as the shared app's view.
 * Its clients are made from [builderParams], whose page listeners they tell how a page loads.
 */
open class ZmSafeWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs) {

    /** What the view's clients are built from: the page listeners, in the order they were added. */
    class BuilderParams {
        private val pageListeners = mutableListOf<WebPageListener>()

        val listeners: List<WebPageListener>
            get() = pageListeners.toList()

        fun addListener(listener: WebPageListener) {
            pageListeners += listener
        }
    }

    val builderParams = BuilderParams()

    fun setSafeWebClient(client: SafeWebClient) {
        webViewClient = client
    }

    fun setSafeWebChromeClient(client: SafeWebChromeClient) {
        webChromeClient = client
    }
}
