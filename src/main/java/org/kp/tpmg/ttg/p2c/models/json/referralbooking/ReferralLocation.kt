/*
 * Pairs an optional department with an optional facility. Each one is parcelled by writing a
 * presence flag and then embedding that object's own parcel layout.
 */
package org.kp.tpmg.ttg.p2c.models.json.referralbooking

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ReferralLocation(
        @SerializedName("department") var department: ReferralDepartment?,
        @SerializedName("facility") var facility: ReferralFacility?) : Serializable, Parcelable {
    /**
     * Both checks treat 0 as absent. Each nested CREATOR then reads the fields its class wrote, so
     * a change in the department layout moves where the facility marker is read.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else ReferralDepartment.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() != 0) ReferralFacility.CREATOR.createFromParcel(parcel) else null) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nested object is preceded by a 0/1 null marker
        val department = this.department
        // A null department writes only the 0 marker, so the reader goes straight on to the
        // facility marker.
        if (department == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            department.writeToParcel(parcel, flags)
        }
        val facility = this.facility
        if (facility == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            facility.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReferralLocation> {
        override fun createFromParcel(parcel: Parcel): ReferralLocation {
            return ReferralLocation(parcel)
        }

        override fun newArray(size: Int): Array<ReferralLocation?> {
            return arrayOfNulls(size)
        }
    }
}
