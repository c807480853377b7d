package org.kp.mdk.kpconsumerauth.model

import java.io.Serializable

/**
 * Contains the session information: the access token and an optional id token.
 *
 */
data class OAuthSession(
    internal var mOauthAccessToken: String,
    internal val mIdToken: String? = null,
    internal val mGuid: String? = null,
    internal var mRefreshToken: String? = null
    ): Serializable {

    /**
     * Read-only public view; internal code can still replace the backing token.
     */
    val accessToken: String
        get() = mOauthAccessToken

    val idToken: String?
        get() = mIdToken

    val guid: String?
        get() = mGuid
}
