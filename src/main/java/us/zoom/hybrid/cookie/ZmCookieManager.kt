package us.zoom.hybrid.cookie

import android.webkit.CookieManager

/** The app's web cookies: the system cookie store, written out or cleared for one page's URL. */
class ZmCookieManager private constructor() {

    fun flush() {
        CookieManager.getInstance().flush()
    }

    /** Expires each cookie the URL has. */
    fun removeCookies(url: String) {
        val manager = CookieManager.getInstance()
        val cookies = manager.getCookie(url) ?: return
        for (cookie in cookies.split(";")) {
            val name = cookie.substringBefore("=").trim()
            if (name.isNotEmpty()) {
                manager.setCookie(url, "$name=; Max-Age=0")
            }
        }
        manager.flush()
    }

    companion object {
        private val instance = ZmCookieManager()

        @JvmStatic
        fun getInstance(): ZmCookieManager = instance
    }
}
