package us.zoom.unite.logic

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import us.zoom.core.helper.Logger2
import us.zoom.videomeetings.R
import us.zoom.prism.topbar.ZMPrismDefaultTopBar
import us.zoom.unifywebview.UnifyWebView
import us.zoom.videomeetings.databinding.ZmUniteTitleLayoutOutBinding

/**
 * Shows a unified web view made elsewhere (a page's new window or dialog) in a screen: the unite
 * page view, with the web view put in its web frame and the page's loading on its progress bar.
 */
class WebViewDelegate(fragment: Fragment, val config: WebViewConfig) {

    private val ui = UniteUi(fragment)

    /**
     * The unite page view; when the config asks for a title bar, the unite top bar goes in its
     * title bar frame, with a back button when the config asks for one.
     */
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = ui.onCreateView(inflater, container, savedInstanceState)
        if (config.showTitleBar) {
            val frame = root.findViewById<ViewGroup>(R.id.zm_unite_common_title_bar_fl)
            val topBar = ZmUniteTitleLayoutOutBinding.inflate(inflater, frame, true).defaultTopBar
            topBar.setNavigationAction(
                if (config.showBackButton) ZMPrismDefaultTopBar.NAVIGATION_BACK else ZMPrismDefaultTopBar.NAVIGATION_NONE
            )
        }
        return root
    }

    /** The title bar's title; nothing without a title bar. */
    fun setTitle(title: String) {
        (ui.getTopBarView() as? ZMPrismDefaultTopBar)?.setTitle(title)
    }

    /** What the title bar's back button does; nothing without a title bar. */
    fun setBackClickListener(listener: () -> Unit) {
        (ui.getTopBarView() as? ZMPrismDefaultTopBar)?.setActionListener(object : ZMPrismDefaultTopBar.ActionListener {
            override fun onBack() {
                listener()
            }
        })
    }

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
