package us.zoom.unite.wrapper

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient

/** The web view client of a unite page: a page's start reaches [onPageStart]. */
open class UniteWebClient : WebViewClient() {

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        onPageStart(view, url, favicon)
    }

    open fun onPageStart(view: WebView, url: String, favicon: Bitmap?) {}
}
