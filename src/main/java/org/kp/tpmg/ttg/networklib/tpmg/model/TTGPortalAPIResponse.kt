/*
 * Mutable wrapper holding only the cookie store from a portal call, which is null by default.
 */
package org.kp.tpmg.ttg.networklib.tpmg.model

import java.net.CookieStore

data class TTGPortalAPIResponse(
    var cookieStore: CookieStore? = null
)
