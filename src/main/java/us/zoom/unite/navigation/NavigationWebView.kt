package us.zoom.unite.navigation

/** The unite page's web view as the navigation handlers see it: it takes a JS message for the page. */
fun interface NavigationWebView {
    fun sendJSMessage(message: String)
}
