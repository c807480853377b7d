package us.zoom.feature.shareout.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import us.zoom.core.helper.Logger2

/**
 * Shares out a web page. Each page that finishes loading asks for the frame to be captured again
 * ([onContentChanged]) while the host is capturing ([isHostCapturing]). Made through [create].
 */
@SuppressLint("ViewConstructor")
class NormalWebViewShareOutView private constructor(
    private val isHostCapturing: () -> Boolean,
    private val onContentChanged: () -> Unit,
    context: Context,
    private val webView: WebView
) : FrameLayout(context), ShareOutBaseView {

    init {
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                Logger2.info(TAG, "[onPageStarted] url:$url")
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                if (isHostCapturing.invoke()) {
                    onContentChanged.invoke()
                }
            }
        }
        addView(webView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** Loads [url] in the page (nothing for no address). */
    fun setWebViewUrl(url: String?) {
        Logger2.info(TAG, "[setWebViewUrl] url:$url")
        if (url.isNullOrEmpty()) {
            return
        }
        webView.loadUrl(url)
    }

    override fun start() {
    }

    override fun pause() {
        webView.onPause()
    }

    override fun resume() {
        webView.onResume()
    }

    override fun stop() {
    }

    override fun releaseResource() {
        removeView(webView)
        webView.destroy()
    }

    override fun onVideoRotationChanged() {
    }

    override fun needsFullScreen(): Boolean = false

    override fun isAnnotationSupported(): Boolean = true

    companion object {
        private const val TAG = "NormalWebViewShareOutView"

        /** The view, or null when the device can't make a web view (no web view package). */
        @JvmStatic
        fun create(isHostCapturing: () -> Boolean, onContentChanged: () -> Unit, context: Context): NormalWebViewShareOutView? {
            val webView = try {
                WebView(context)
            } catch (e: RuntimeException) {
                Logger2.error(TAG, "[create] no web view: $e")
                return null
            }
            return NormalWebViewShareOutView(isHostCapturing, onContentChanged, context, webView)
        }
    }
}
