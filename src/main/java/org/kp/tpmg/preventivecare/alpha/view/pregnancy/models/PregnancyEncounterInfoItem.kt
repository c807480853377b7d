/*
 * Holds one encounter's weight, gestational age in weeks and days, total weight gain and date.
 * Gson fills it from JSON by the serialized names, and it travels between Android components as a
 * Parcelable. The parcel constructor must read the values in exactly the order writeToParcel
 * writes them. Each nullable number is preceded by an int flag that says whether a value follows.
 */
package org.kp.tpmg.preventivecare.alpha.view.pregnancy.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PregnancyEncounterInfoItem(
    @SerializedName("encounterWeight")
    val encounterWeight: Float? = null,
    @SerializedName("gestationalAgeWeeks")
    val gestationalAgeWeeks: Int? = null,
    @SerializedName("totalWeightGain")
    val totalWeightGain: Float? = null,
    @SerializedName("encounterDate")
    val encounterDate: String = "",
    @SerializedName("gestationalAgeDays")
    val gestationalAgeDays: Int? = null
) : Parcelable {
    /**
     * Each nullable number is read as a flag int, where 0 means null, then the value itself. The
     * date is read with !!, which holds because writeToParcel always writes the non-null
     * encounterDate.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, a weight of 150.5 writes the ints 1 and then the float 150.5, while null
        // writes only 0. The same pattern repeats for each nullable number below.
        encounterWeight?.let {
            parcel.writeInt(1)
            parcel.writeFloat(it)
        } ?: parcel.writeInt(0)
        gestationalAgeWeeks?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        totalWeightGain?.let {
            parcel.writeInt(1)
            parcel.writeFloat(it)
        } ?: parcel.writeInt(0)
        // No flag is needed here, since the property is non-null and defaults to an empty string.
        parcel.writeString(encounterDate)
        gestationalAgeDays?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PregnancyEncounterInfoItem> {
        override fun createFromParcel(parcel: Parcel): PregnancyEncounterInfoItem {
            return PregnancyEncounterInfoItem(parcel)
        }

        override fun newArray(size: Int): Array<PregnancyEncounterInfoItem?> {
            return arrayOfNulls(size)
        }
    }
}
