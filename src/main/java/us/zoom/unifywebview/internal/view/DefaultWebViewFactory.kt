/*
 * Creates each web view from the context alone, adding no settings or clients of its own.
 */
package us.zoom.unifywebview.internal.view

import android.content.Context

/**
 * Makes a plain NestedScrollableWebView.
 */
internal class DefaultWebViewFactory : WebViewFactory {
    override fun createWebView(context: Context): NestedScrollableWebView {
        return NestedScrollableWebView(context)
    }
}
