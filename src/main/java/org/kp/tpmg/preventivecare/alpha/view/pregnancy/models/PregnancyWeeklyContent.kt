/*
 * Holds one week's pregnancy content (image, name, page URL, title and body text), mapped from
 * JSON by Gson and passed through Parcels. All five fields are nullable strings, so writeToParcel
 * and the parcel constructor move them one after another in the same fixed order. No flags are
 * needed, because Parcel strings can carry null directly.
 */
package org.kp.tpmg.preventivecare.alpha.view.pregnancy.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PregnancyWeeklyContent(
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("pageUrl")
    val pageUrl: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("content")
    val content: String? = null
) : Parcelable {
    /**
     * The reads must stay in the same order as the writes in writeToParcel. Adding or reordering a
     * field means changing both places.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(name)
        parcel.writeString(pageUrl)
        parcel.writeString(title)
        parcel.writeString(content)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PregnancyWeeklyContent> {
        override fun createFromParcel(parcel: Parcel): PregnancyWeeklyContent {
            return PregnancyWeeklyContent(parcel)
        }

        override fun newArray(size: Int): Array<PregnancyWeeklyContent?> {
            return arrayOfNulls(size)
        }
    }
}
