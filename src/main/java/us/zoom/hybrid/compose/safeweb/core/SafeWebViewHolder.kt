package us.zoom.hybrid.compose.safeweb.core

import android.content.Context
import android.widget.FrameLayout
import us.zoom.hybrid.safeweb.core.ZmSafeWebView

/**
 * The frame that a composed web panel shows: it holds one safe web view, named by [tag], until
 * [release] removes and destroys it.
 */
class SafeWebViewHolder(context: Context, tag: String) : FrameLayout(context) {

    var safeWebview: ZmSafeWebView? = ZmSafeWebView(context).also {
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
        private set

    init {
        this.tag = tag
    }

    fun release() {
        safeWebview?.let {
            removeView(it)
            it.destroy()
        }
        safeWebview = null
    }
}
