/*
 * Holds a department's address, identifiers, description and name from JSON. It also gives them a
 * Parcel form, so a department can be passed between Android components or nested inside another
 * object's parcel.
 */
package org.kp.tpmg.ttg.p2c.models.json.referralbooking

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ReferralDepartment(
        @SerializedName("address") var address: ReferralAddress?,
        @SerializedName("clinicId") var clinicId: String?,
        @SerializedName("departmentCID") var departmentCID: String?,
        @SerializedName("description") var description: String?,
        @SerializedName("name") var name: String?) : Serializable, Parcelable {
    /**
     * Reads back in writeToParcel's order: first the address through Java serialization, then four
     * strings.
     */
    constructor(parcel: Parcel) : this(
            parcel.readSerializable() as ReferralAddress?,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The address goes through writeSerializable, which also covers a null address without a
        // separate presence marker.
        parcel.writeSerializable(address)
        parcel.writeString(clinicId)
        parcel.writeString(departmentCID)
        parcel.writeString(description)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReferralDepartment> {
        override fun createFromParcel(parcel: Parcel): ReferralDepartment {
            return ReferralDepartment(parcel)
        }

        override fun newArray(size: Int): Array<ReferralDepartment?> {
            return arrayOfNulls(size)
        }
    }
}
