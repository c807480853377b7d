package us.zoom.zapp.common.jni

/**
 * What the apps engine asks the app about its web views: the user agent a web view starts with and
 * the version of the system WebView in use.
 */
interface ZappWebViewHandler {
    fun GetOriginalUserAgent(webviewGuid: String): String

    fun GetWebviewVersionInUse(): String
}
