package org.kp.tpmg.ttg.p2c.models.requestobjects

import com.google.gson.annotations.SerializedName
import org.kp.tpmg.preventivecare.alpha.model.json.ReferralStateHolder
import org.kp.tpmg.ttg.p2c.models.json.AppointmentReferral

/* Pass the referralId for Terminate Search Request */
class TerminateApptRequestObject(
        @SerializedName("facilityId")
        var facilityId: String?,

        @SerializedName("referral")
        var referralId: AppointmentReferral?,

        @SerializedName("slotState")
        var slotState: String?,

        @SerializedName("stateHolder")
        var stateHolder: ReferralStateHolder?)
