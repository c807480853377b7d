package org.kp.tpmg.preventivecare.alpha.utilities

import android.content.Context

/**
 * Values the app puts into the headers and cookies of its web requests.
 */
class HeaderUtils {
    companion object {
        /** The domain of the keep-alive session cookie, as the app profile names it. */
        @JvmStatic
        fun getKeepAliveDomainForHeader(context: Context): String? =
            Utils.getKeyValueFromConFigMapAppProfile("keepAliveCookieDomain")

        /** The content requests' base headers: the app and device it runs on. */
        @JvmStatic
        val contentBaseHeaders: Map<String, String>
            get() = Utils.getContentBaseParams()
    }
}
