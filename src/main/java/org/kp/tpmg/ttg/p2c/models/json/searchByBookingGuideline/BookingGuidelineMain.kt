/*
 * Maps a booking-guideline slot search response, read through the Gson field names, into one
 * object holding the slots, the referral, member and chart-sync details, and the search-window
 * dates. Its methods read these fields and apply defaults, so callers get a value even when the
 * JSON left a field out. Department name and appointment type are read from the slot list, and the
 * search-more check combines two response flags.
 */
package org.kp.tpmg.ttg.p2c.models.json.searchByBookingGuideline

import android.content.Context
import com.google.gson.annotations.SerializedName
import org.kp.tpmg.preventivecare.alpha.model.json.ReferralStateHolder
import org.kp.tpmg.preventivecare.alpha.utilities.Utils
import org.kp.tpmg.ttg.p2c.models.json.AppointmentReferral
import org.kp.tpmg.ttg.p2c.models.json.referralbooking.ReferralSlot

data class BookingGuidelineMain(

        @SerializedName("dataSwapMemberInfo") var dataSwapMemberInfo: DataSwapMemberInfo?,
        @SerializedName("isNext") var isNext: Boolean? = false,
        @SerializedName("sessionId") var sessionId: String?,
        @SerializedName("slots") var slots: List<ReferralSlot>?,
        @SerializedName("message") var message: String,
        @SerializedName("referral") var referral: AppointmentReferral?,
        @SerializedName("stateHolder") var stateHolder: ReferralStateHolder?,
        @SerializedName("chartSync") var chartSync: ChartSync?,
        @SerializedName("pcpName") var pcpName: String = "",
        @SerializedName("startDate") var startDate: String = "",
        @SerializedName("endDate") var endDate: String = "",
        @SerializedName("firstPcpSlotAvailableDate") var firstPcpSlotAvailableDate: String = "",
        @SerializedName("startSlotSearchDate") var startPcpSearchDate: String = "",
        @SerializedName("endSlotSearchDate") var endPcpSearchDate: String = "",
        @SerializedName("responseSearchType") var responseSearchType: String = "C",
        @SerializedName("intialSearchStartDate") var intialSearchStartDate: String? = null,
        @SerializedName("searchMoreAvailable") var searchMoreAvailable: Boolean = false,
        @SerializedName("isGuidelineError") var isGuidelineError: Boolean = false
) {
    /**
     * Returns the stored field unchanged, so it is null when the response had no
     * intialSearchStartDate.
     */
    fun getInitialSearchStartDate():String?{
        return intialSearchStartDate
    }

	/**
	 * A null isNext is read as false, so callers always get a plain Boolean.
	 */
	fun getIsNext(): Boolean = this.isNext ?: false

    fun getMessageWithDefaultValue(context:Context, mResourceMap: Map<String, String>):String{
        // A blank or missing message falls back to the resource-map text under the no-slot default
        // key, looked up through Utils with the given context.
        var strMessage:String? = Utils.handleStrNull(message)
        if(Utils.isEmpty(strMessage))
            strMessage = Utils.getStringOnKey(context, mResourceMap, "no_slot_default_message_online_or_custom")
        return strMessage!!
    }


    /**
     * Scans the slots in order and returns the first department name that is not null; null when
     * slots is null, empty, or no slot has one.
     */
    fun getDepartmentName(): String? {
        slots?.let {
            for (slot in it) {
                val name = slot.location?.department?.name
                if (name != null)
                    return name
            }
        }
        return null
    }

    // Visit type of the first slot, if any
    fun getAppointmentType(): String? {
        // Returns during the first pass of the loop, so later slots are never read; null when
        // slots is null or empty.
        slots?.let {
            for (slot in it) {
                return slot.visitType
            }
        }
        return null
    }


		/**
		 * True only for search type "T" in any case, such as "t", with searchMoreAvailable set;
		 * the default type "C" always gives false.
		 */
		fun isSearchMoreAppointmentsAvailable():Boolean = responseSearchType.equals(
				"T",ignoreCase = true
		) && searchMoreAvailable == true

}
