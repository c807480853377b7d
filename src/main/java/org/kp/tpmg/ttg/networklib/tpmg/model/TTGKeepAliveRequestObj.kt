/*
 * Mutable keep-alive request describing one cookie and an access token; every field has a default,
 * so any subset can be set.
 */
package org.kp.tpmg.ttg.networklib.tpmg.model

data class TTGKeepAliveRequestObj(
    var cookieName: String? = "",
    var cookieDomain: String? = "",
    var ssoSession: String? = "",
    var cookiePath: String? = "",
    var oamAccessToken: String? = "",
    var oamAccessTokenName: String? = "",
    var cookieValue: String? = "",
    var isCookieSecured: Boolean = false
)
