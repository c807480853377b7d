package com.brivitra.patientengagement.authentication.models

import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI
import com.google.gson.annotations.SerializedName

/**
 * A restricted access token kept on the device: the token the server issued for one kind of
 * restricted access, the user it signs in and the organization that issued it.
 */
data class RestrictedAccessToken(
    @SerializedName("Type")
    val type: IAuthenticationComponentAPI.RestrictedAccessTokenType? = null,
    @SerializedName("Token")
    val token: String? = null,
    @SerializedName("Username")
    private val username: String? = null,
    @SerializedName("OrgId")
    private val orgId: String? = null
) : IAuthenticationComponentAPI.RestrictedAccessCredentials {

    /**
     * A token, its user and its organization are all known.
     */
    override fun hasValues(): Boolean =
        !token.isNullOrBlank() && !username.isNullOrBlank() && !orgId.isNullOrBlank()

    override fun getUsername(): String? = username

    override fun getOrgId(): String? = orgId
}
