package com.brivitra.patientengagement.authentication.login.models

import com.google.gson.annotations.SerializedName

/**
 * Whether the server asks the user to accept the terms and conditions at sign-in.
 */
enum class TermsStatus {
    @SerializedName("0")
    DoNotShow,

    @SerializedName("1")
    Show
}
