/*
 * Carries the reply to a confirmation: a message and appointment key, plus the slot, member info
 * and chart sync objects that Gson maps from JSON.
 */
package org.kp.tpmg.ttg.p2c.models.json.confirm

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import org.kp.tpmg.ttg.p2c.models.json.referralbooking.ReferralSlot
import org.kp.tpmg.ttg.p2c.models.json.searchByBookingGuideline.ChartSync
import org.kp.tpmg.ttg.p2c.models.json.searchByBookingGuideline.DataSwapMemberInfo

/**
 * Java serialization of this object also needs the three nested types to be Serializable.
 */
class ConfirmationBaseResponse(
    @SerializedName("message")
    var message: String?,
    @SerializedName("appointmentKey")
    var appointmentKey: String?,
    @SerializedName("dataSwapMemberInfo")
    var dataSwapMemberInfo: DataSwapMemberInfo?,
    @SerializedName("slot")
    var slot: ReferralSlot?,
    @SerializedName("chartSync")
    var chartSync: ChartSync?
) : Serializable
