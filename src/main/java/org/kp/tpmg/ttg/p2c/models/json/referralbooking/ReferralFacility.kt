/*
 * Holds a facility's address, id and name from JSON and flattens them to a Parcel in a fixed order
 * that the Parcel constructor reads back.
 */
package org.kp.tpmg.ttg.p2c.models.json.referralbooking

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ReferralFacility(
        @SerializedName("address") var address: ReferralAddress?,
        @SerializedName("facilityId") var facilityId: String?,
        @SerializedName("name") var name: String?) : Serializable, Parcelable {
    /**
     * Same order as writeToParcel: serialized address, then facilityId, then name. Swapping the
     * two reads would put the name into facilityId.
     */
    constructor(parcel: Parcel) : this(
            parcel.readSerializable() as ReferralAddress?,
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(address)
        parcel.writeString(facilityId)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReferralFacility> {
        override fun createFromParcel(parcel: Parcel): ReferralFacility {
            return ReferralFacility(parcel)
        }

        override fun newArray(size: Int): Array<ReferralFacility?> {
            return arrayOfNulls(size)
        }
    }
}
