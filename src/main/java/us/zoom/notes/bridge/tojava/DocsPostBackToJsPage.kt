/*
 * Builds a JavaScript call string by substituting the given text into
 * window.zoomSdk.native2js(...).
 */
package us.zoom.notes.bridge.tojava

object DocsPostBackToJsPage {
    private const val NATIVE_2_JS_HEADER: String = "window.zoomSdk.native2js(%s)"

    fun transferToJsonStr(str: String): String {
        return String.format(NATIVE_2_JS_HEADER, str)
    }
}
