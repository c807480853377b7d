/*
 * Holds one week's minimum and maximum weight, filled by Gson, with weekNumber taken from the
 * week_number key. Each of the three nullable fields is parceled as an int flag (0 for null, 1
 * present), followed by its value only when present. createFromParcel reads them back in the same
 * order: min, max, then week.
 */
package org.kp.tpmg.preventivecare.alpha.view.pregnancy.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PregnancyWeightRangesItem(
	@SerializedName("min") val min: Double? = null,
	@SerializedName("max") val max: Double? = null,
	@SerializedName("week_number") val weekNumber: Int? = null
): Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (min == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// A null value writes only its 0 flag, so the reader must not read a value after it.
			// For example, min null, max 2.5 and week 10 write 0, 1, 2.5, 1, 10.
			parcel.writeDouble(min)
		}
		if (max == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeDouble(max)
		}
		if (weekNumber == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(weekNumber)
		}
	}

	override fun describeContents(): Int {
		return 0 }

	class Creator : Parcelable.Creator<PregnancyWeightRangesItem> {
		override fun createFromParcel(source: Parcel): PregnancyWeightRangesItem {
			return PregnancyWeightRangesItem(
				if (source.readInt() == 0) {
					null
				} else {
					source.readDouble()
				},
				if (source.readInt() == 0) {
					null
				} else {
					source.readDouble()
				},
				if (source.readInt() == 0) {
					null
				} else {
					source.readInt()}
			)
		}

		override fun newArray(size: Int): Array<PregnancyWeightRangesItem?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<PregnancyWeightRangesItem> = Creator()
	}

}
