package com.brivitra.patientengagement.authentication.models

import com.brivitra.patientengagement.authentication.enums.TwoFactorDeliveryMethod
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI.TwoFactorInformation2
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI.TwoFactorSettingsInfo
import com.google.gson.annotations.SerializedName

/**
 * What a sign-in that asks for a second factor knows of it: the delivery methods the user may get a
 * code by (TwoFactorDeliveryMethod codes, e.g. "1" for e-mail), whether this device may be
 * trusted, and the masked address and phone number the code goes to. The sign-in builds it from
 * the login response, so two-factor is required and the user has opted in; the options are shown,
 * not toggled, here. The two-factor information call answers it in the same form.
 */
class TwoFactorInformation(
    @SerializedName("AllowedDestinations")
    val allowedDestinations: Array<String>,
    @SerializedName("CanUseDeviceToken")
    val canUseDeviceToken: Boolean,
    @SerializedName("MaskedEmail")
    val maskedEmail: String?,
    @SerializedName("MaskedPhone")
    val maskedPhone: String?
) : TwoFactorInformation2 {

    /** The delivery methods of [allowedDestinations]; codes that name none are left out. */
    val deliveryMethods: List<TwoFactorDeliveryMethod>
        get() = allowedDestinations.mapNotNull { TwoFactorDeliveryMethod.fromValue(it.trim()) }

    override fun getTotpAccountSettingsInfo(): TwoFactorSettingsInfo {
        val allowed = TwoFactorDeliveryMethod.TOTP in deliveryMethods
        return TwoFactorSettingsInfo(allowed, allowed, false)
    }

    override fun getSmsEmailAccountSettingsInfo(): TwoFactorSettingsInfo {
        val allowed = isSMSDeliveryConfigured() || isEmailDeliveryConfigured()
        return TwoFactorSettingsInfo(allowed, allowed, false)
    }

    override fun isTwoFactorRequired(): Boolean = true

    override fun isSMSDeliveryConfigured(): Boolean =
        TwoFactorDeliveryMethod.SMS in deliveryMethods && !maskedPhone.isNullOrBlank()

    override fun isEmailDeliveryConfigured(): Boolean =
        TwoFactorDeliveryMethod.Email in deliveryMethods && !maskedEmail.isNullOrBlank()

    override fun isOptedIn(): Boolean = true
}
