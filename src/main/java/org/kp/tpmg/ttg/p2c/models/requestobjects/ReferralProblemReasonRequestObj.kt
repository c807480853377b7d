/*
 * Holds a problem reason's code and two descriptions as nullable strings; the referral object
 * nests it under problemReason.
 */
package org.kp.tpmg.ttg.p2c.models.requestobjects

import com.google.gson.annotations.SerializedName

class ReferralProblemReasonRequestObj(
    @SerializedName("code") var code: String?,
    @SerializedName("description") var description: String?,
    @SerializedName("shortDescription") var shortDescription: String?
)
