/*
 * Reloads a WebView when a broadcast with the reload action arrives. setWebView attaches the view,
 * and the companion filter matches the same action string that onReceive checks.
 */
package com.brivitra.patientengagement.core.mychartweb.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.webkit.WebView
import com.brivitra.patientengagement.core.utilities.broadcast.BroadcastFilters
import java.lang.ref.WeakReference

/**
 * A BroadcastReceiver that reloads the attached web view when a reload broadcast is received.
 */
class WebViewReloadBroadcastReceiver : BroadcastReceiver() {
    /**
     * A weak reference, so the receiver does not keep the view alive; it starts empty, so
     * broadcasts before setWebView do nothing.
     */
    private var webView = WeakReference<WebView?>(null)

    override fun onReceive(context: Context, intent: Intent) {
        when (BroadcastFilters.unwrapAction(intent)) {
            "com.brivitra.patientengagement.core.broadcast.WebViewBroadcasts#ACTION_WEB_VIEW_RELOAD" -> {
                // This is null if no view was set or the view was collected, and the reload is
                // then skipped.
                val eventWebView = webView.get()
                eventWebView?.reload()
            }
        }
    }

    fun setWebView(webView: WebView?) {
        // Passing null detaches the current view.
        this.webView = WeakReference(webView)
    }

    companion object {
        /**
         * The getter builds a new filter on each access.
         */
        @JvmStatic
        val filter: IntentFilter
            get() = BroadcastFilters.intentFilterOf("com.brivitra.patientengagement.core.broadcast.WebViewBroadcasts#ACTION_WEB_VIEW_RELOAD")
    }
}
