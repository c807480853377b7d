package org.kp.mdk.kpconsumerauth.model

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.fragment.app.FragmentActivity

/**
 * Configurator for WebView
 *
 */
class PrivacyScreenWebViewClient(
    var fragmentActivity: FragmentActivity,
    var webView: WebView,
    var textZoom: Int
) : WebViewClient() {

    /**
     * adjust font size of the links page
     */
    private fun adjustZoomLevel() {
        if (isValidLink()) {
            // Skipped when the caller's zoom is already 230, so overview mode and wide viewport
            // stay as the caller set them.
            if (textZoom != 230) {
                webView.settings.loadWithOverviewMode = true
                webView.settings.useWideViewPort = true
                webView.settings.textZoom = 230
            }
        } else {
            // Revert back to the original zoom
            webView.settings.textZoom = textZoom
        }
    }

    /**
     * Whether the current url is one of the links that get a larger text zoom
     */
    private fun isValidLink(): Boolean {
        // Substring match, so any URL containing one of these fragments qualifies; a null URL
        // counts as no match.
        return webView.url?.let { webViewUrl ->
            webViewUrl.contains("https://feedback-form.truste.com/watchdog/request") || webViewUrl.contains(
                "health/care/consumer/locate-our-services/member-services/contact-web-manager/"
            ) || webViewUrl.contains(
                "https://optout.networkadvertising.org"
            )

        } == true
    }

    /**
     * On page finished
     */
    override fun onPageFinished(view: WebView?, url: String?) {
        // Reapplied on every load because each page's URL decides the zoom.
        adjustZoomLevel()
        super.onPageFinished(view, url)
    }


    /**
     * On page started
     */
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        adjustZoomLevel()
        super.onPageStarted(view, url, favicon)
    }
}
