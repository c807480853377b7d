package com.brivitra.patientengagement.authentication.models

import com.google.gson.annotations.SerializedName

/**
 * The server's answer to removing restricted access tokens: whether it removed them.
 */
data class RemoveRestrictedAccessTokensResponse(
    @SerializedName("Success")
    val success: Boolean = false
)
