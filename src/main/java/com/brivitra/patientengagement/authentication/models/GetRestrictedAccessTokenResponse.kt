package com.brivitra.patientengagement.authentication.models

import com.google.gson.annotations.SerializedName

/**
 * The server's answer to a restricted access token request: the token and the user it signs in.
 */
data class GetRestrictedAccessTokenResponse(
    @SerializedName("Token")
    val token: String? = null,
    @SerializedName("UserId")
    val userId: String? = null
)
