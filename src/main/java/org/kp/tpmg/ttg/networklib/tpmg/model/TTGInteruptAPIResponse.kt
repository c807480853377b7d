/*
 * Mutable holder for an interrupt call's result: its cookie store, session strings, status code,
 * optional data and interrupt type.
 */
package org.kp.tpmg.ttg.networklib.tpmg.model

import java.net.CookieStore

data class TTGInteruptAPIResponse(
    var cookieStore: CookieStore? = null,
    var sessionToken: String = "",
    var ssosession: String = "",
    var guid: String = "",
    var statusCode: Int = 20,
    var data: String? = null,
    var interruptType: String = ""
)
