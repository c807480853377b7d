/*
 * Describes a referral provider: a nested facility object plus identity, phone and specialty
 * strings, all nullable and written by Gson under keys matching their names.
 */
package org.kp.tpmg.ttg.p2c.models.requestobjects

import com.google.gson.annotations.SerializedName

class ReferralProviderRequestObj(
    @SerializedName("facility") var facility: ReferralFacilityRequestObj?,
    @SerializedName("providerId") var providerId: String?,
    @SerializedName("providerName") var providerName: String?,
    @SerializedName("providerPhoneAreaCode") var providerPhoneAreaCode: String?,
    @SerializedName("providerPhoneNumber") var providerPhoneNumber: String?,
    @SerializedName("specialtyAreaCode") var specialtyAreaCode: String?,
    @SerializedName("specialtyAreaName") var specialtyAreaName: String?
)
