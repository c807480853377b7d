package us.zoom.hybrid.safeweb.core

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient

/** The safe web view's client: it tells the page listeners of [params] when a page starts and finishes. */
open class SafeWebClient(private val params: ZmSafeWebView.BuilderParams) : WebViewClient() {

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        params.listeners.forEach { it.onPageStart(view, url, favicon) }
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        params.listeners.forEach { it.onPageFinished(view, url) }
    }
}
