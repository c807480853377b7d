/*
 * Carries a lock response from JSON: the acquisition flag, expiration, status, session and
 * referral ids, and the slot and member info it refers to.
 */
package org.kp.tpmg.ttg.p2c.models.json.lock

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import org.kp.tpmg.ttg.p2c.models.json.referralbooking.ReferralSlot
import org.kp.tpmg.ttg.p2c.models.json.searchByBookingGuideline.DataSwapMemberInfo

class Lock(
    @SerializedName("appointmentKey")
    var appointmentKey: String?,
    @SerializedName("dataSwapMemberInfo")
    var dataSwapMemberInfo: DataSwapMemberInfo?,
    @SerializedName("expiration")
    var expiration: String?,
    @SerializedName("isLockAccquired")
    var isLockAccquired: Boolean = false,
    @SerializedName("message")
    var message: String?,
    @SerializedName("referralId")
    var referralId: String?,
    @SerializedName("sessionId")
    var sessionId: String?,
    @SerializedName("slot")
    var slot: ReferralSlot?,
    @SerializedName("status")
    var status: String?
) : Serializable
