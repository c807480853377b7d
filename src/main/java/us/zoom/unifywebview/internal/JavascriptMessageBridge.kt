package us.zoom.unifywebview.internal

/**
 * What the page reaches as window.android: postMessage hands a message to the native side.
 */
internal interface JavascriptMessageBridge {
    fun postMessage(message: String)
}
