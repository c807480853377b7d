package us.zoom.hybrid.safeweb.jsbridge

/**
 * The JS interface the apps' pages are given. The values a page reads come from the apps engine,
 * which holds none here, so each read answers empty text.
 */
object JsBridge {

    @JvmStatic
    fun getInterface(): JsInterfaceFactory.JsInterface = JsInterfaceFactory.create { null }
}
