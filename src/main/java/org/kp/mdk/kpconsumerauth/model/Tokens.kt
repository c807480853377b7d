/*
 * Gson model of a token response keyed by snake_case JSON names. Every field is nullable because
 * Gson leaves any absent key null.
 */
package org.kp.mdk.kpconsumerauth.model

import com.google.gson.annotations.SerializedName

data class Tokens(
    @SerializedName("access_token")
    val accessToken: String?,
    @SerializedName("refresh_token")
    val refreshToken: String?,
    @SerializedName("id_token")
    val idToken: String?,
    @SerializedName("token_type")
    val tokenType: String?,
    @SerializedName("expires_in")
    val expiresIn: Int?)
