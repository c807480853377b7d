package us.zoom.hybrid.safeweb.core

import java.util.UUID

/**
 * Holds the safe web view a web page's logic made, from its creation until it is destroyed; the
 * page's clients (the JS client) reach the view through it.
 */
class SafeWebViewWrapper {

    private var webView: ZmSafeWebView? = null

    /** The page's web view, or null before it is made and after it is destroyed. */
    fun getWebView(): ZmSafeWebView? = webView

    fun setWebView(view: ZmSafeWebView?) {
        webView = view
    }

    private val businessKey = UUID.randomUUID().toString()

    /** The key the apps framework knows this page's web view by: one per wrapper. */
    fun getBusinessKey(): String = businessKey
}
