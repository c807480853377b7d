/*
 * Describes the JSON body returned when a member and device are registered, as read by Gson: each
 * property is filled from the key named in its @SerializedName, and the status and lists come from
 * their own mapped classes.
 */
package org.kp.tpmg.preventivecare.alpha.model.json.registermemberanddevice

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a missing key leaves responseStatus as an empty
 * ResponseStatus, both lists empty and the other fields null.
 */
data class RegisterMemberAndDeviceRootJsonObj(
    @SerializedName("responseStatus")
    var responseStatus: ResponseStatus? = ResponseStatus(),
    @SerializedName("sessionStatus")
    var sessionStatus: String? = null,
    @SerializedName("regionSwitch")
    var regionSwitch: Boolean? = null,
    @SerializedName("role")
    var role: String? = null,
    @SerializedName("region")
    var region: String? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("ibmClientId")
    var ibmClientId: String? = null,
    @SerializedName("validationStatus")
    var validationStatus: String? = null,
    @SerializedName("suppressImageData")
    var suppressImageData: String? = null,
    @SerializedName("emailConsentInstrType")
    var emailConsentInstrType: String? = null,
    @SerializedName("guid")
    var guid: String? = null,
    @SerializedName("phones")
    var phones: List<Phones> = mutableListOf(),
    @SerializedName("members")
    var members: List<Members> = mutableListOf(),
    @SerializedName("accessToken")
    var accessToken: String? = null)
