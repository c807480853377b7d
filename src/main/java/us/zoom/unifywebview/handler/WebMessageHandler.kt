package us.zoom.unifywebview.handler

import us.zoom.unifywebview.UnifyWebViewData

/**
 * Sees the messages the page posts (window.android.postMessage) before the native side does; true
 * consumes the message.
 */
interface WebMessageHandler : UnifyWebViewHandler {
    fun intercept(message: UnifyWebViewData.JsMessage): Boolean
}
