package us.zoom.zapp.common.jni

/**
 * The apps engine's calls into the app about its web views: sound, extra request headers, the
 * result of opening an app, whether a web view may navigate to a URL, expired product tokens and
 * chat-app status changes.
 */
interface ZappCommonSinkListener {
    fun OnCheckHasSound(unifyWebViewId: String, hasSound: Boolean)

    fun GetExtraRequestHeaderMap(unifyWebviewId: String): Array<String>

    fun onOpenApp(unifyWebViewId: String, openAppResult: ByteArray)

    fun IsAllowNavigate(unifyWebViewId: String, url: String): Boolean

    fun OnProductTokenExpired(type: Int)

    fun OnChatAppStatusChange(appId: String, action: Int)
}
