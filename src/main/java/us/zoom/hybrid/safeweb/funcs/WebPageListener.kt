package us.zoom.hybrid.safeweb.funcs

import android.graphics.Bitmap
import android.webkit.WebView

/**
 * Told how a safe web view's page loads: it started, its progress (0 to 100), it finished. Each
 * report is optional.
 */
interface WebPageListener {
    fun onPageStart(view: WebView, pageUrl: String, favicon: Bitmap?) {}

    fun onProgressChanged(view: WebView, newProgress: Int) {}

    fun onPageFinished(view: WebView, pageUrl: String) {}
}
