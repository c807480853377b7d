/*
 * Holds a code and its text for one warning attached to a referral slot, filled by Gson and
 * Serializable so ReferralSlot can parcel its warnings.
 */
package org.kp.tpmg.ttg.p2c.models.json.referralbooking

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ReferralWarning(
    @SerializedName("warningCode") var warningCode: String?,
    @SerializedName("warningText") var warningText: String?
) : Serializable
