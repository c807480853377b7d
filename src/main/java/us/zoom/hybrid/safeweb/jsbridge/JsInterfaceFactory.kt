package us.zoom.hybrid.safeweb.jsbridge

import android.webkit.JavascriptInterface

/** Makes the JS interface a page reads the app's values through. */
object JsInterfaceFactory {

    @JvmStatic
    fun create(values: () -> Map<String, Any>?): JsInterface = JsInterface(values)

    /** Answers a value by name, as text (empty when there is none); values are read at each call. */
    class JsInterface(private val values: () -> Map<String, Any>?) {
        @JavascriptInterface
        fun getValue(name: String): String = values()?.get(name)?.toString() ?: ""
    }
}
