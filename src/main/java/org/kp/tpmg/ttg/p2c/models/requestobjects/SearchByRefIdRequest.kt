/*
 * Request for a slot search by referral, bundling the referral, its schedule preference, a state
 * holder and a facility.
 */
package org.kp.tpmg.ttg.p2c.models.requestobjects

import com.google.gson.annotations.SerializedName
import org.kp.tpmg.preventivecare.alpha.model.json.ReferralStateHolder

/**
 * maxSlotsToReturn is an Int?, so a null limit is omitted under Gson's defaults.
 */
class SearchByRefIdRequest(
        @SerializedName("maxSlotsToReturn")
        var maxSlotsToReturn: Int?,
        @SerializedName("referral")
        var referral: ReferralRequestObj?,
        @SerializedName("schedulePreference")
        var schedulePreference: ReferralSchedulePreferenceReqObj?,
        @SerializedName("stateHolder")
        var stateHolder: ReferralStateHolder?,
        @SerializedName("facilityId")
        var facilityId: String?)
