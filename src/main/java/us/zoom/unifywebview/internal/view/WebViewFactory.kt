package us.zoom.unifywebview.internal.view

import android.content.Context

/**
 * Makes the web view a UnifyWebView shows.
 */
internal interface WebViewFactory {
    fun createWebView(context: Context): NestedScrollableWebView
}
