package us.zoom.hybrid.safeweb.core

import android.view.ViewGroup

/** Helpers for a page's safe web view. */
object SafeWebViewHelper {

    /** Takes the view out of its parent and destroys it. */
    @JvmStatic
    fun destroy(webView: ZmSafeWebView) {
        (webView.parent as? ViewGroup)?.removeView(webView)
        webView.destroy()
    }
}
