/*
 * Inflates the whiteboard layout and drives its progress bar from the web view's load callbacks.
 * The bar is hidden at creation, shown when a page starts, set to each progress value and hidden
 * again when the page finishes. The binding exists only between onCreateView and onDestroyView.
 * Every callback goes through the nullable binding, so one arriving after the view is destroyed
 * does nothing.
 */
package com.belrozo.videobox.fragment.whiteboard

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import us.zoom.unite.logic.UniteUi
import us.zoom.videomeetings.databinding.ZmWhiteboardWebviewBinding

/**
 * The whiteboard page's view (`zm_whiteboard_webview`): the frame its web view goes in and the
 * progress bar that shows while a page loads.
 */
class ZMPtWbFragmentDelegate(fragment: ZMPtWbFragment) : UniteUi(fragment) {

    private var binding: ZmWhiteboardWebviewBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = ZmWhiteboardWebviewBinding.inflate(inflater, container, false)
        // Hidden until a page actually starts loading.
        b.mProgressBar.visibility = View.GONE
        binding = b
        return b.root
    }

    /**
     * Where the web view is placed; null before the view is created and after it is destroyed.
     */
    override fun getWebContainer(): ViewGroup? = binding?.realContainerWebview

    override fun onPageStart(view: WebView, url: String, extra: Bitmap?) {
        binding?.mProgressBar?.visibility = View.VISIBLE
    }

    override fun onProgressChanged(view: WebView, progress: Int) {
        binding?.mProgressBar?.progress = progress
    }

    override fun onPageFinished(view: WebView, url: String) {
        binding?.mProgressBar?.visibility = View.GONE
    }

    override fun onDestroyView() {
        // Cleared before the base teardown so this object no longer holds the destroyed views.
        binding = null
        super.onDestroyView()
    }
}
