package us.zoom.unifywebview.internal

import android.net.Uri
import android.webkit.CookieManager
import us.zoom.core.helper.Logger2

/**
 * Sets and removes the cookies of one web view instance (the native service serviceId) in the
 * web views' shared CookieManager. Each cookie is set for the URL it belongs to; a cookie of an
 * https URL is marked Secure.
 */
internal class CookieHelper(private var serviceId: String) {

    companion object {
        private const val TAG = "CookieHelper"
    }

    fun bindServiceId(serviceId: String) {
        this.serviceId = serviceId
    }

    fun setCookie(
        url: String,
        name: String,
        value: String,
        domain: String,
        path: String,
        httpOnly: Boolean,
        isStrictSameSite: Boolean,
    ) {
        if (url.isEmpty() || name.isEmpty()) {
            Logger2.warn(TAG, "serviceId=$serviceId, setCookie without url or name")
            return
        }
        val cookie = StringBuilder("$name=$value")
        appendAttributes(cookie, url, domain, path)
        if (httpOnly) {
            cookie.append("; HttpOnly")
        }
        if (isStrictSameSite) {
            cookie.append("; SameSite=Strict")
        }
        cookieManager()?.setCookie(url, cookie.toString())
    }

    /**
     * Expires the cookie name of domain and path.
     */
    fun removeCookie(url: String, name: String, domain: String, path: String) {
        if (url.isEmpty() || name.isEmpty()) {
            return
        }
        cookieManager()?.setCookie(url, expired(url, name, domain, path))
    }

    /**
     * Expires every cookie the CookieManager sends to url.
     */
    fun clearCookies(url: String) {
        if (url.isEmpty()) {
            return
        }
        val manager = cookieManager() ?: return
        val cookies = manager.getCookie(url) ?: return
        val path = Uri.parse(url).path.orEmpty().ifEmpty { "/" }
        cookies.split(";").map { it.substringBefore('=').trim() }.filter { it.isNotEmpty() }.forEach { name ->
            manager.setCookie(url, expired(url, name, "", "/"))
            if (path != "/") {
                manager.setCookie(url, expired(url, name, "", path))
            }
        }
    }

    /**
     * Writes the cookies set so far to storage; the helper is not used for this instance after.
     */
    fun release() {
        cookieManager()?.flush()
    }

    private fun expired(url: String, name: String, domain: String, path: String): String {
        val cookie = StringBuilder("$name=; Max-Age=0; Expires=Thu, 01 Jan 1970 00:00:00 GMT")
        appendAttributes(cookie, url, domain, path)
        return cookie.toString()
    }

    private fun appendAttributes(cookie: StringBuilder, url: String, domain: String, path: String) {
        if (domain.isNotEmpty()) {
            cookie.append("; Domain=").append(domain)
        }
        if (path.isNotEmpty()) {
            cookie.append("; Path=").append(path)
        }
        if (url.startsWith("https://", ignoreCase = true)) {
            cookie.append("; Secure")
        }
    }

    private fun cookieManager(): CookieManager? {
        // Without a WebView provider on the device getInstance throws; the cookie is then dropped.
        return try {
            CookieManager.getInstance()
        } catch (e: Exception) {
            Logger2.warn(TAG, "serviceId=$serviceId, no CookieManager: $e")
            null
        }
    }
}
