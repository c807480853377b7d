/*
 * Search settings nested in RescheduleReqObj, carrying the session id, search type, stop flag and
 * state holder.
 */
package org.kp.tpmg.ttg.p2c.models.requestobjects

import com.google.gson.annotations.SerializedName
import org.kp.tpmg.preventivecare.alpha.model.json.ReferralStateHolder

/**
 * maxSlotsToReturn is a non-null Int, so it is always written, even as 0.
 */
class SlotSearchMetaData(
        @SerializedName("maxSlotsToReturn")
        var maxSlotsToReturn: Int,
        @SerializedName("searchType")
        var searchType: String?,
        @SerializedName("sessionId")
        var sessionId: String?,
        @SerializedName("terminateSlotSearch")
        var terminateSlotSearch: Boolean?,
        @SerializedName("stateHolder")
        var stateHolder: ReferralStateHolder?)
