package us.zoom.feature.shareout.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import us.zoom.core.helper.Logger2
import us.zoom.hybrid.safeweb.core.ZmSafeWebView

/**
 * Shares out a running app: the app's web view moves here from the app's container while it is
 * shared, and goes back there when the view is released. Taking the app asks for the frame to be
 * captured again ([onContentChanged]) while the host is capturing ([isHostCapturing]).
 */
@SuppressLint("ViewConstructor")
class ZappShareOutView(
    private val isHostCapturing: () -> Boolean,
    private val onContentChanged: () -> Unit,
    context: Context
) : FrameLayout(context), ShareOutBaseView {

    private var appContainer: FrameLayout? = null
    private var appWebView: ZmSafeWebView? = null

    /** Shows the app's [webview], taken from its [container]. */
    fun setZappContent(container: FrameLayout, webview: ZmSafeWebView) {
        Logger2.info(TAG, "[setZappContent]")
        returnWebView()
        (webview.parent as? ViewGroup)?.removeView(webview)
        addView(webview, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        appContainer = container
        appWebView = webview
        if (isHostCapturing.invoke()) {
            onContentChanged.invoke()
        }
    }

    /** Puts the app's web view back into the app's container. */
    private fun returnWebView() {
        val webView = appWebView ?: return
        removeView(webView)
        appContainer?.addView(webView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        appWebView = null
        appContainer = null
    }

    override fun start() {
    }

    override fun pause() {
    }

    override fun resume() {
    }

    override fun stop() {
    }

    override fun releaseResource() {
        returnWebView()
    }

    override fun onVideoRotationChanged() {
    }

    override fun needsFullScreen(): Boolean = false

    override fun isAnnotationSupported(): Boolean = true

    companion object {
        private const val TAG = "ZappShareOutView"
    }
}
