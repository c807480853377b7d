/*
 * Describes a facility by code, name and an optional address, as parsed by gson, and moves it
 * through a Parcel. The address is written between the two strings behind a 1/0 presence flag.
 * createFromParcel reads the code, the flag, the address and then the name in that same sequence,
 * so reordering either side would misalign every later field.
 */
package org.kp.tpmg.preventivecare.alpha.view.pregnancy.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PregnancyWeightGainFacility(
    @field:SerializedName("facilityCode")
    val facilityCode: String? = null,
    @field:SerializedName("address")
    val address: PregnancyWeightGainAddress? = null,
    @field:SerializedName("facilityName")
    val facilityName: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(facilityCode)
        address?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        dest.writeString(facilityName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PregnancyWeightGainFacility> = object : Parcelable.Creator<PregnancyWeightGainFacility> {
            override fun createFromParcel(`in`: Parcel): PregnancyWeightGainFacility {
                // A flag of 0 gives a null address without calling the address creator at all.
                return PregnancyWeightGainFacility(
                    `in`.readString(),
                    if (`in`.readInt() == 0) null else PregnancyWeightGainAddress.CREATOR.createFromParcel(`in`),
                    `in`.readString()
                )
            }

            override fun newArray(size: Int): Array<PregnancyWeightGainFacility?> {
                return arrayOfNulls(size)
            }
        }
    }
}
