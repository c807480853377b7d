package com.brivitra.patientengagement.authentication.models

import com.google.gson.annotations.SerializedName

/**
 * The server's answer to sending or checking a two-factor code: whether it succeeded.
 */
data class TwoFactorCodeResponse(
    @SerializedName("Success")
    val success: Boolean = false
)
