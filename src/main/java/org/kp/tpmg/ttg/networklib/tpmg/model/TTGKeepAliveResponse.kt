/*
 * Serializable keep-alive result whose status code is written out but whose transient cookie store
 * is not, leaving it null after deserialization.
 */
package org.kp.tpmg.ttg.networklib.tpmg.model

import java.io.Serializable
import java.net.CookieStore

data class TTGKeepAliveResponse(
    @Transient var cookieStore: CookieStore? = null,
    var statusCode: Int = 20
) : Serializable {
    companion object {
        /**
         * Fixed serialization id for this class.
         */
        private const val serialVersionUID = 1L
    }
}
