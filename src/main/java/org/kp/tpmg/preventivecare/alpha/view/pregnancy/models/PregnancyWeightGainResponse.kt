/*
 * Carries the whole pregnancy weight-gain reply parsed by Gson, and makes it parcelable by
 * delegating to each nested object's own writeToParcel and CREATOR. The fixed order is content,
 * details, status, then an int flag and the optional weekly content. Creator must read the parcel
 * in exactly that order. toEntries turns encounter items into chart points of the MPAndroidChart
 * Entry type.
 */
package org.kp.tpmg.preventivecare.alpha.view.pregnancy.models

import android.os.Parcel
import android.os.Parcelable
import com.github.mikephil.charting.data.Entry
import com.google.gson.annotations.SerializedName

data class PregnancyWeightGainResponse(
	@SerializedName("pregnancyWeightGainContent") val pregnancyWeightGainContent: PregnancyWeightGainContent,
	@SerializedName("pregnancyWeightGainDetails") val pregnancyWeightGainDetails: PregnancyWeightGainDetails,
	@SerializedName("responseStatus") val responseStatus: PregnancyResponseStatus,
	@SerializedName("weeklyContent") val weeklyContent: PregnancyWeeklyContent?
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		pregnancyWeightGainContent.writeToParcel(parcel, flags)
		pregnancyWeightGainDetails.writeToParcel(parcel, flags)
		responseStatus.writeToParcel(parcel, flags)
		// weeklyContent is the only nullable field here, so it is the only one written after a
		// presence flag.
		if (weeklyContent == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			weeklyContent.writeToParcel(parcel, flags)
		}
	}

	override fun describeContents(): Int {
		return 0 }

	class Creator : Parcelable.Creator<PregnancyWeightGainResponse> {
		override fun createFromParcel(source: Parcel): PregnancyWeightGainResponse {
			return PregnancyWeightGainResponse(
				PregnancyWeightGainContent.CREATOR.createFromParcel(source),
				PregnancyWeightGainDetails.CREATOR.createFromParcel(source),
				PregnancyResponseStatus.CREATOR.createFromParcel(source),
				if (source.readInt() == 0) {
					null
				} else {
					PregnancyWeeklyContent.CREATOR.createFromParcel(source)}
			)
		}

		override fun newArray(size: Int): Array<PregnancyWeightGainResponse?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<PregnancyWeightGainResponse> = Creator()
	}

}

/**
 * Uses gestational age in weeks as x and total weight gain as y. Null items, and items lacking
 * either value, are skipped, so the result can be shorter than the list. For example, three items
 * where one has no weight give two entries.
 */
fun List<PregnancyEncounterInfoItem?>.toEntries(): List<Entry> {
	val res = arrayListOf<Entry>()
	forEach { item ->
		item?.gestationalAgeWeeks?.toFloat()?.let { xVal ->
			item.totalWeightGain?.let { yVal ->
				res.add(Entry(xVal, yVal))
			}
		}
	}
	return res
}
