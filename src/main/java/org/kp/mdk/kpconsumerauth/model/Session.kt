/*
 * Serializable holder for a guid, cookie map, OAuth access token and ID token. Public properties
 * read through to the internal m-prefixed fields, and only the access token has a public setter.
 */
package org.kp.mdk.kpconsumerauth.model

import java.io.Serializable

data class Session(
    internal val mGuid: String?,
    internal var mOauthAccessToken: String? = null,
    internal val mCookies: Map<String, String>? = null,
    internal var mIdToken: String? = null
) : Serializable {

    val cookies: Map<String, String>?
        get() = mCookies

    val guid: String?
        get() = mGuid

    var accessToken: String?
        get() = mOauthAccessToken
        set(accessToken) {
            this.mOauthAccessToken = accessToken
        }

    val idToken: String?
        get() = mIdToken
}
