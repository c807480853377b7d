package us.zoom.hybrid.safeweb.core

import android.webkit.WebChromeClient
import android.webkit.WebView

/** The safe web view's chrome client: it tells the page listeners of [params] the loading progress. */
open class SafeWebChromeClient(private val params: ZmSafeWebView.BuilderParams) : WebChromeClient() {

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        params.listeners.forEach { it.onProgressChanged(view, newProgress) }
    }
}
