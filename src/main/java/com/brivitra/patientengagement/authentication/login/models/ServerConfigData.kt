package com.brivitra.patientengagement.authentication.login.models

import com.google.gson.annotations.SerializedName

/**
 * What the sign-in response tells about the server: whether it only reads (a downtime copy), and
 * whether the user must accept the terms first.
 */
class ServerConfigData(
    @SerializedName("IsReadOnlyServer")
    val readOnlyServer: Boolean = false,
    @SerializedName("ShowTermsConditions")
    val showTerms: TermsStatus = TermsStatus.DoNotShow
)
