package us.zoom.clinical.notes.floatwebview

import android.view.ViewGroup

/**
 * One place (small or big, the params' type) of the float web view: the saver keeps one web view,
 * and adding a holder moves that view into the holder's parent and marks it with the holder's
 * type (the saver's web view tag).
 */
class FloatWebViewHolder(
    private val params: WebViewLayoutParams,
    private val saver: FloatWebViewSaver
) {
    private var parent: ViewGroup? = null

    fun addToParent(parent: ViewGroup) {
        if (!saver.hasUnifyWebView()) {
            return
        }
        val webView = saver.getUnifyWebView() ?: return
        val layoutParams = ViewGroup.MarginLayoutParams(params.width, params.height)
        layoutParams.topMargin = params.topMargin
        webView.attachToParent(parent, layoutParams)
        saver.setWebViewTag(params.type)
        this.parent = parent
    }

    /** The web view sits in this holder's parent, marked with this holder's type. */
    fun isAdded(): Boolean {
        val webView = saver.getUnifyWebView() ?: return false
        return parent != null && webView.parent === parent && saver.getWebViewTag() == params.type
    }

    fun removeFromParent() {
        saver.getUnifyWebView()?.let { parent?.removeView(it) }
        parent = null
    }

    class WebViewLayoutParams(val type: String, val topMargin: Int, val width: Int, val height: Int)
}
