/*
 * Carries three nullable facility strings under keys matching their property names; the provider
 * object nests it as its facility.
 */
package org.kp.tpmg.ttg.p2c.models.requestobjects

import com.google.gson.annotations.SerializedName

class ReferralFacilityRequestObj(
    @SerializedName("facilityCode") var facilityCode: String?,
    @SerializedName("facilityFullName") var facilityFullName: String?,
    @SerializedName("orgFacilityId") var orgFacilityId: String?
)
