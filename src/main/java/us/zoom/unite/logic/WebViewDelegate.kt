package us.zoom.unite.logic

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import us.zoom.core.helper.Logger2
import us.zoom.unifywebview.UnifyWebView

/**
 * Shows a unified web view made elsewhere (a page's new window or dialog) in a screen: the unite
 * page view, with the web view put in its web frame and the page's loading on its progress bar.
 */
class WebViewDelegate(fragment: Fragment, val config: WebViewConfig) {

    private val ui = UniteUi(fragment)

    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ui.onCreateView(inflater, container, savedInstanceState)

    /** Moves [webView] into this screen's web frame, out of any other parent it had. */
    fun attachWebView(webView: UnifyWebView) {
        val frame = ui.getWebContainer()
        if (frame == null) {
            Logger2.warn(TAG, "attachWebView, but the screen has no view")
            return
        }
        webView.attachToParent(frame, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    fun onPageStart(view: WebView, url: String, favicon: Bitmap?) = ui.onPageStart(view, url, favicon)

    fun onProgressChanged(view: WebView, progress: Int) = ui.onProgressChanged(view, progress)

    fun onPageFinished(view: WebView, url: String) = ui.onPageFinished(view, url)

    companion object {
        private const val TAG = "WebViewDelegate"
    }
}
