package us.zoom.hybrid.safeweb.core

import android.webkit.WebView

/** The version of the system WebView package that the app's web views run on. */
object WebViewVersionHelper {

    /** Its version name, or "" where no WebView package is installed. */
    @JvmStatic
    fun getWebViewVersion(): String = WebView.getCurrentWebViewPackage()?.versionName ?: ""
}
