/*
 * Holds one care provider's details, filled by Gson from the JSON keys named in each
 * SerializedName, and flattens them into an Android Parcel so they can be handed between
 * components. writeToParcel and Creator.createFromParcel must visit the fields in the same order.
 * The address is written after an int flag (0 absent, 1 present) that tells the reader whether to
 * read a nested address. A change to one side needs the same change to the other.
 */
package org.kp.tpmg.preventivecare.alpha.view.pregnancy.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PregnancyWeightGainProvider(
	@SerializedName("resourceId") val resourceId: String? = null,
	@SerializedName("address") val address: PregnancyWeightGainAddress? = null,
	@SerializedName("displayName") val displayName: String? = null,
	@SerializedName("displaySpecialty") val displaySpecialty: String? = null,
	@SerializedName("photo") val photo: String? = null,
	@SerializedName("title") val title: String = "",
	@SerializedName("homePageUrl") val homePageUrl: String? = null) : Parcelable {

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(this.resourceId)
		// The address is a nested Parcelable rather than a string that can carry null by itself,
		// so its presence needs this flag.
		if (this.address == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			this.address?.writeToParcel(dest, flags)
		}
		dest.writeString(this.displayName)
		dest.writeString(this.displaySpecialty)
		dest.writeString(this.photo)
		dest.writeString(this.title)
		dest.writeString(this.homePageUrl)
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Joins name and title with a comma and space, so displayName "A" with the default empty title
	 * gives "A, ", and a null name prints as the text null.
	 */
	val displayCareTeam: String
		get() = "$displayName, $title"

	class Creator : Parcelable.Creator<PregnancyWeightGainProvider> {
		override fun createFromParcel(source: Parcel): PregnancyWeightGainProvider {
			// Arguments are read positionally in the exact order writeToParcel wrote them.
			return PregnancyWeightGainProvider(
				source.readString(),
				if (source.readInt() == 0) null else PregnancyWeightGainAddress.CREATOR.createFromParcel(source),
				source.readString(),
				source.readString(),
				source.readString(),
				source.readString()!!,
				source.readString()
			)
		}

		override fun newArray(size: Int): Array<PregnancyWeightGainProvider?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<PregnancyWeightGainProvider> = Creator()
	}
}
