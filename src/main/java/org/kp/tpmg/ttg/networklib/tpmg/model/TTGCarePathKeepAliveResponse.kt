/*
 * Holds a session token and a transient cookie store, so Java serialization skips the store and a
 * deserialized copy has a null store.
 */
package org.kp.tpmg.ttg.networklib.tpmg.model

import java.io.Serializable
import java.net.CookieStore

data class TTGCarePathKeepAliveResponse(
    @Transient var cookieStore: CookieStore? = null,
    var SessionToken: String = ""
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 1L
    }
}
