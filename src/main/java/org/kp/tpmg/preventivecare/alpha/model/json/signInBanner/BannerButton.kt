/*
 * Models one button of a sign-in banner, filled from JSON by Gson under the serialized names, and
 * makes it Parcelable so it can be passed between Android components. The Parcel constructor reads
 * the three fields in the same order writeToParcel writes them. The CREATOR companion sends
 * createFromParcel to that constructor.
 */
package org.kp.tpmg.preventivecare.alpha.model.json.signInBanner

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import org.kp.tpmg.preventivecare.alpha.model.json.Navigate

data class BannerButton(
    @Expose
    @SerializedName("btn_order")
    var btnOrder: String? = null,
    @Expose
    @SerializedName("title")
    var title: String? = null,
    @Expose
    @SerializedName("navigate")
    var bannerButtonNavigation: Navigate? = null
) : Parcelable {
    /**
     * The reading order must match writeToParcel exactly; swapping two reads would, for example,
     * put the title into btnOrder.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(Navigate::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(btnOrder)
        parcel.writeString(title)
        parcel.writeParcelable(bannerButtonNavigation, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BannerButton> {
        override fun createFromParcel(parcel: Parcel): BannerButton {
            return BannerButton(parcel)
        }

        override fun newArray(size: Int): Array<BannerButton?> {
            return arrayOfNulls(size)
        }
    }
}
