package us.zoom.zmsg.deeplink

/** Opens a chat link in the screen that shows it. */
fun interface DeepLinkProcessor {
    fun process(url: String?)
}
