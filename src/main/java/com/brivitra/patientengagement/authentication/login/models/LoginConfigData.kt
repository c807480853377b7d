package com.brivitra.patientengagement.authentication.login.models

import com.google.gson.annotations.SerializedName

/**
 * What the sign-in response asks of the login itself: two-factor verification and where its code
 * may go, a password reset, a SAML token, a remote proxy follow-up.
 */
class LoginConfigData internal constructor(
    @SerializedName("TwoFactorStatus")
    internal val twoFactorStatus: TwoFactorAuthenticationStatus = TwoFactorAuthenticationStatus.Unknown,
    @SerializedName("TwoFactorAllowedDestinations")
    val twoFactorAllowedDestinations: String? = null,
    @SerializedName("AllowTrustedDevices")
    val allowTrustedDevices: Boolean = false,
    @SerializedName("MaskedEmail")
    val maskedEmail: String? = null,
    @SerializedName("MaskedPhone")
    val maskedPhone: String? = null,
    @SerializedName("CanRedirectToPasswordReset")
    val canRedirectToPasswordReset: Boolean = false,
    @SerializedName("MaxPasswordResetTriesReached")
    val maxPasswordResetTriesReached: Boolean = false,
    @SerializedName("RemoteProxyFollowUpRequired")
    val remoteProxyFollowUpRequired: Boolean = false,
    @SerializedName("SamlToken")
    val samlToken: String? = null
)
