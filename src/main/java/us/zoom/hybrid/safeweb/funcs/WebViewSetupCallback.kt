package us.zoom.hybrid.safeweb.funcs

import us.zoom.hybrid.safeweb.core.ZmSafeWebView

/**
 * Told when a web view is made for an app, before its page loads, to set the view up.
 */
interface WebViewSetupCallback {
    fun setupWebView(webView: ZmSafeWebView, appId: String?)
}
