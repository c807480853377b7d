package com.brivitra.patientengagement.authentication.login.models

import com.google.gson.annotations.SerializedName

/**
 * The address that signs the user out of the organization's federated (OpenID Connect) sign-in
 * as well, when the app signs out.
 */
data class GetOIDCFederatedLogoutResponse(
    @SerializedName("MobileLogoutUrl")
    val mobileLogoutUrl: String? = null
)
