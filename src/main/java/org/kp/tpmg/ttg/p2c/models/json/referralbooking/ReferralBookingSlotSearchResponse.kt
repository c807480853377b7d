/*
 * Carries a slot-search result that Gson fills from JSON and that can also pass between Android
 * components as a Parcel. writeToParcel and the Parcel constructor must handle the thirteen fields
 * in the same order. Strings go as plain strings, the slot list goes element by element through
 * ReferralSlot's own parcel format, and the other nested objects go through Java serialization.
 * Adding or moving a field means changing both sides together, or every later field is read from
 * the wrong position.
 */
package org.kp.tpmg.ttg.p2c.models.json.referralbooking

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

import org.kp.tpmg.preventivecare.alpha.model.json.ReferralStateHolder
import org.kp.tpmg.preventivecare.alpha.model.json.p2cbookingscript.ScriptSessionResponse
import org.kp.tpmg.ttg.p2c.models.json.AppointmentReferral
import org.kp.tpmg.ttg.p2c.models.json.searchByBookingGuideline.ChartSync
import org.kp.tpmg.ttg.p2c.models.json.searchByBookingGuideline.DataSwapMemberInfo

class ReferralBookingSlotSearchResponse(
        @SerializedName("isNext") var isNext: Boolean = false,
        @SerializedName("mrn") var mrn: String?,
        @SerializedName("referralId") var referralId: String?,
        @SerializedName("slots") var slots: MutableList<ReferralSlot>?,
        @SerializedName("stateHolder") var stateHolder: ReferralStateHolder?,
        @SerializedName("appointmentKey") var appointmentKey: String?,
        @SerializedName("dataSwapMemberInfo") var dataSwapMemberInfo: DataSwapMemberInfo?,
        @SerializedName("message") var message: String?,
        @SerializedName("contextId") var contextId: String?,
        @SerializedName("serviceGroupId") var serviceGroupId: String?,
        @SerializedName("referral") var referral: AppointmentReferral?,
        @SerializedName("sessionResponse") var sessionResponse: ScriptSessionResponse? = null,
        @SerializedName("chartSync") var chartSync: ChartSync?)
    : Serializable, Parcelable {
    /**
     * Reads fields in the order writeToParcel wrote them; isNext comes back true for any nonzero
     * int.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            // Null marker, then the size and the slots themselves
            if (parcel.readInt() == 0) null else {
                // A list that is present carries its size next, so an empty list is written as 1
                // then 0 and reads back as an empty list, not null.
                val size = parcel.readInt()
                val list = ArrayList<ReferralSlot>(size)
                // Each slot is rebuilt through its own CREATOR, which reads exactly what
                // slot.writeToParcel wrote.
                repeat(size) { list.add(ReferralSlot.CREATOR.createFromParcel(parcel)) }
                list
            },
            parcel.readSerializable() as ReferralStateHolder?,
            parcel.readString(),
            parcel.readSerializable() as DataSwapMemberInfo?,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readSerializable() as AppointmentReferral?,
            parcel.readSerializable() as ScriptSessionResponse?,
            parcel.readSerializable() as ChartSync?

    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isNext) 1 else 0)
        parcel.writeString(mrn)
        parcel.writeString(referralId)
        // The local copy lets the compiler smart-cast the mutable property to non-null for the
        // check and the loop.
        val slots = this.slots
        if (slots == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(slots.size)
            for (slot in slots) {
                slot.writeToParcel(parcel, flags)
            }
        }
        // writeSerializable accepts null and readSerializable then returns null, so these fields
        // need no separate marker; their types must implement Serializable for these calls to
        // compile.
        parcel.writeSerializable(stateHolder)
        parcel.writeString(appointmentKey)
        parcel.writeSerializable(dataSwapMemberInfo)
        parcel.writeString(message)
        parcel.writeString(contextId)
        parcel.writeString(serviceGroupId)
        parcel.writeSerializable(referral)
        parcel.writeSerializable(sessionResponse)
        parcel.writeSerializable(chartSync)

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android finds it as the class's static Parcelable creator.
     */
    companion object CREATOR : Parcelable.Creator<ReferralBookingSlotSearchResponse> {
        override fun createFromParcel(parcel: Parcel): ReferralBookingSlotSearchResponse {
            return ReferralBookingSlotSearchResponse(parcel)
        }

        override fun newArray(size: Int): Array<ReferralBookingSlotSearchResponse?> {
            return arrayOfNulls(size)
        }
    }

}
