package us.zoom.hybrid.safeweb.jsbridge

import us.zoom.notes.bridge.tojava.DocsPostBackToJsPage

/**
 * The safe web page's JS bridge on the app side: the app answers a page's call with a script that
 * hands the JSON response to the page's bridge (window.zoomSdk.native2js, as the notes page's
 * DocsPostBackToJsPage writes it).
 */
object SafeWebJsBridge {

    @JvmStatic
    fun wrap(response: String): String = DocsPostBackToJsPage.transferToJsonStr(response)
}
