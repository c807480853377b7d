/*
 * Describes a sign-in banner entry read from JSON. It carries identifiers, a title, a dismiss
 * flag, a sent date, an optional navigation target and optional detail content. It is Parcelable
 * so it can travel in Intents or Bundles. The nested Navigate and BannerDetails are written with
 * writeParcelable and read back with their own class loaders, so the whole object tree is
 * flattened and rebuilt recursively.
 */
package org.kp.tpmg.preventivecare.alpha.model.json.signInBanner

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import org.kp.tpmg.preventivecare.alpha.model.json.Navigate

data class SignInBanner(
    @Expose
    @SerializedName("actionId")
    var actionId: String = "",
    @Expose
    @SerializedName("group")
    var group: String = "",
    @Expose
    @SerializedName("order")
    var order: String = "",
    @Expose
    @SerializedName("title")
    var title: String = "",
    @Expose
    @SerializedName("dismissable")
    var isDismissible: Boolean = false,
    @Expose
    @SerializedName("sentDate")
    var sentDate: String = "",
    @Expose
    @SerializedName("navigate")
    var bannerNavigation: Navigate? = null,
    @Expose
    @SerializedName("detail")
    var bannerDetails: BannerDetails? = null
) : Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes. A null string read back becomes an empty
     * string so the non-null properties keep their type, and any nonzero flag value becomes true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()?:"",
        parcel.readString()?:"",
        parcel.readString()?:"",
        parcel.readString()?:"",
        parcel.readByte() != 0.toByte(),
        parcel.readString() ?:"",
        parcel.readParcelable(Navigate::class.java.classLoader),
        parcel.readParcelable(BannerDetails::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(actionId)
        dest.writeString(group)
        dest.writeString(order)
        dest.writeString(title)
        // The flag sits between title and sentDate, and the constructor reads it as a byte at that
        // same position.
        dest.writeBoolean(isDismissible)
        dest.writeString(sentDate)
        dest.writeParcelable(bannerNavigation, flags)
        dest.writeParcelable(bannerDetails,flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SignInBanner> {
        override fun createFromParcel(parcel: Parcel): SignInBanner {
            return SignInBanner(parcel)
        }

        override fun newArray(size: Int): Array<SignInBanner?> {
            return arrayOfNulls(size)
        }
    }
}
