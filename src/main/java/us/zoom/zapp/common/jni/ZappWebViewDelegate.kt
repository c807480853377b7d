/*
 * Answers native queries about the WebView. ZappCommonJni.initialize calls nativeInit to register
 * it, after which native code asks it for the default user agent and the WebView version in use.
 */
package us.zoom.zapp.common.jni

import android.webkit.WebSettings

import androidx.annotation.Keep

import us.zoom.core.helper.AppContextHelper
import us.zoom.core.helper.Logger2
import us.zoom.hybrid.safeweb.core.WebViewVersionHelper

@Keep
class ZappWebViewDelegate: ZappWebViewHandler {
    companion object {
        private const val TAG = "ZappWebViewDelegate"
    }
    external fun nativeInit()

    override fun GetOriginalUserAgent(webviewGuid: String): String {
        // The guid is ignored, so every webview gets the app-wide default user agent.
        val result = WebSettings.getDefaultUserAgent(AppContextHelper.getAppContext())
        Logger2.e(TAG, "GetOriginalUserAgent: $result")
        return result
    }

    override fun GetWebviewVersionInUse(): String {
        val result = WebViewVersionHelper.getWebViewVersion()
        Logger2.e(TAG, "GetWebviewVersionInUse: $result")
        return result
    }
}
