package com.brivitra.patientengagement.core.mychartweb

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.webkit.WebView
import android.widget.Toast
import com.brivitra.patientengagement.core.R
import com.brivitra.patientengagement.core.webview.WebViewDownloadManager

/**
 * The downloads of a MyChart web view: a file that the page offers (or that the screen is asked
 * to show) is downloaded while the loading view covers the page, then opened in an app that shows
 * its kind; a failed download is told to the user. A screen that had nothing else to show closes
 * once its download is done.
 */
object WebViewDownloadHelper {

    @JvmStatic
    fun initializeDownloadManager(fragment: MyChartWebViewFragment, context: Context, webView: WebView) {
        fragment.downloadManager = WebViewDownloadManager(webView, context, fragment, fragment,
            { result -> onDownloadComplete(fragment, result) })
        webView.setDownloadListener { url, userAgent, contentDisposition, mimeType, contentLength ->
            onDownloadStart(fragment, url, userAgent, contentDisposition, mimeType, contentLength)
        }
    }

    @JvmStatic
    fun onDownloadStart(fragment: MyChartWebViewFragment, url: String, userAgent: String?, contentDisposition: String?,
                        mimeType: String?, contentLength: Long) {
        val manager = fragment.downloadManager ?: return
        fragment._isDownloadingFile = true
        fragment.showLoadingView()
        manager.onDownloadStart(url, userAgent, contentDisposition, mimeType, contentLength)
    }

    /**
     * The back press of the screen: the page goes back when it can, else the screen closes (asking
     * the page first). While a file downloads, the back press waits.
     */
    @JvmStatic
    fun tryGoBack(fragment: MyChartWebViewFragment) {
        if (fragment._isDownloadingFile) {
            return
        }
        val webView = fragment.webView
        if (webView != null && webView.canGoBack()) {
            webView.goBack()
        } else {
            fragment.canClose()
        }
    }

    private fun onDownloadComplete(fragment: MyChartWebViewFragment, result: Result<WebViewDownloadManager.DownloadResult>) {
        fragment._isDownloadingFile = false
        fragment.hideLoadingView()
        val context = fragment.context ?: return
        result.onSuccess { (fileUri, _) ->
            val intent = Intent(Intent.ACTION_VIEW)
                .setDataAndType(fileUri, context.contentResolver.getType(fileUri))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            try {
                fragment.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(context, context.getString(R.string.wp_generic_missingapplicationbrowser, ""), Toast.LENGTH_LONG).show()
            }
        }.onFailure { error ->
            Toast.makeText(context, context.getString(R.string.wp_generic_download_failed_message, error.message ?: ""), Toast.LENGTH_LONG).show()
        }
        if (fragment.closeOnDownloadComplete) {
            fragment.closeOnDownloadComplete = false
            fragment.logoutAndClose()
        }
    }
}
