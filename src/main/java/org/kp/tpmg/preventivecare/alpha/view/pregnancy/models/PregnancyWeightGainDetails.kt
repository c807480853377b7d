/*
 * Pairs an mrn string with optional weight-gain data parsed by gson, and carries both across a
 * Parcel. writeToParcel writes the string first, then either a 1 followed by the nested data or
 * just a 0 when the data is null. CREATOR reads the same sequence back in that order.
 */
package org.kp.tpmg.preventivecare.alpha.view.pregnancy.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class PregnancyWeightGainDetails(
    @field:SerializedName("mrn")
    val mrn: String? = null,
    @field:SerializedName("pregnancyWeightGainData")
    val pregnancyWeightGainData: PregnancyWeightGainData? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mrn)
        pregnancyWeightGainData?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PregnancyWeightGainDetails> = object : Parcelable.Creator<PregnancyWeightGainDetails> {
            override fun createFromParcel(`in`: Parcel): PregnancyWeightGainDetails {
                // The 0/1 flag is read before the nested data, which is rebuilt through
                // parcelableCreator, so PregnancyWeightGainData must provide a Parcelable creator.
                return PregnancyWeightGainDetails(
                    `in`.readString(),
                    if (`in`.readInt() == 0) null else parcelableCreator<PregnancyWeightGainData>().createFromParcel(`in`)
                )
            }

            override fun newArray(size: Int): Array<PregnancyWeightGainDetails?> {
                return arrayOfNulls(size)
            }
        }
    }
}
