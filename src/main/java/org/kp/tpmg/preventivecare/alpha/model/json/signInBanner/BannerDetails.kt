/*
 * Holds the title, body and button list of a banner's detail, filled by Gson and made Parcelable
 * for passing between Android components. The button list is written as a typed list and rebuilt
 * through BannerButton.CREATOR, so BannerButton's own writeToParcel and constructor flatten and
 * restore each element.
 */
package org.kp.tpmg.preventivecare.alpha.model.json.signInBanner

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BannerDetails(
    @Expose
    @SerializedName("title")
    var title: String? = null,
    @Expose
    @SerializedName("body")
    var body: String? = null,
    @Expose
    @SerializedName("buttons")
    var bannerButtonsList: List<BannerButton>? = null
) : Parcelable {
    /**
     * Reads the fields in write order; createTypedArrayList calls BannerButton.CREATOR once per
     * element to rebuild the list.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.createTypedArrayList(BannerButton.CREATOR)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(body)
        parcel.writeTypedList(bannerButtonsList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BannerDetails> {
        override fun createFromParcel(parcel: Parcel): BannerDetails {
            return BannerDetails(parcel)
        }

        override fun newArray(size: Int): Array<BannerDetails?> {
            return arrayOfNulls(size)
        }
    }
}
