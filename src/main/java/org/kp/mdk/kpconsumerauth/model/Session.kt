package org.kp.mdk.kpconsumerauth.model

import java.io.Serializable

/**
 * Access and ID tokens can be reassigned, so equality and hash code change after a token is
 * replaced.
 */
data class Session(
    internal val mGuid: String?,
    internal var mOauthAccessToken: String? = null,
    internal val mCookies: Map<String, String>? = null,
    internal var mIdToken: String? = null
) : Serializable {

    fun getCookies(): Map<String, String>? {
        return mCookies
    }

    fun getGuid() : String?{
        return mGuid
    }

    fun getAccessToken(): String? {
        return mOauthAccessToken
    }

    fun getIdToken(): String? {
        return mIdToken
    }

    fun setAccessToken(accessToken: String?) {
        this.mOauthAccessToken = accessToken
    }
}
