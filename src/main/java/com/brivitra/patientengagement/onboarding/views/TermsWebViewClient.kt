/*
 * WebView client for the terms page. It clears the view's isLoadingComplete flag when a page
 * starts and sets it when the page finishes, which shows and hides the spinner. It also hands web
 * links to an external activity.
 */
package com.brivitra.patientengagement.onboarding.views

import android.content.Intent
import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.brivitra.patientengagement.core.webview.EpicWebViewClient

class TermsWebViewClient(private val termsView: OrgTermsConditionsView, private val webView: WebView): EpicWebViewClient() {
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // The transparent background and hidden scrollbar are reapplied at the start of every page
        // load.
        webView.setBackgroundColor(Color.Transparent.toArgb())
        webView.isVerticalScrollBarEnabled = false
        termsView.isLoadingComplete.value = false
    }
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        termsView.isLoadingComplete.value = true
    }

    // Web links open in an external browser; the web view itself never navigates.
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // A null request stringifies to "null", which fails both prefix checks, so it is dropped,
        // as is any URL that is not http or https.
        if (request?.url.toString().isNotEmpty() && (request?.url.toString().startsWith("http://") || request?.url.toString().startsWith("https://"))) {
            val browserIntent = Intent(Intent.ACTION_VIEW, request?.url)
            termsView.startActivity(browserIntent)
        }
        return true
    }
}
