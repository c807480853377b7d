/*
 * Holds a postal address from the weight-gain data, mapped from JSON by Gson and passed through
 * Parcels as six nullable strings. Those strings are written and read back in the same fixed
 * order. toDisplayAddress builds a two-line text from a subset of the fields.
 */
package org.kp.tpmg.preventivecare.alpha.view.pregnancy.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PregnancyWeightGainAddress(
    @SerializedName("zip")
    val zip: String? = null,
    @SerializedName("city")
    val city: String? = null,
    @SerializedName("streetAddress1")
    val streetAddress1: String? = null,
    @SerializedName("state")
    val state: String? = null,
    @SerializedName("addressLine1")
    val addressLine1: String? = null,
    @SerializedName("addressLine2")
    val addressLine2: String? = null
) : Parcelable {
    /**
     * The reads follow the exact write order of writeToParcel: zip first, addressLine2 last.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(zip)
        parcel.writeString(city)
        parcel.writeString(streetAddress1)
        parcel.writeString(state)
        parcel.writeString(addressLine1)
        parcel.writeString(addressLine2)
    }

    override fun describeContents(): Int = 0

    /**
     * Only streetAddress1, city, state and zip are used, while addressLine1 and addressLine2 are
     * ignored. For example, "1 Main St", "Springfield", "IL" and "62701" give "1 Main
     * St\nSpringfield, IL 62701".
     */
    fun toDisplayAddress(): String {
        return "$streetAddress1\n$city, $state $zip"
    }

    companion object CREATOR : Parcelable.Creator<PregnancyWeightGainAddress> {
        override fun createFromParcel(parcel: Parcel): PregnancyWeightGainAddress {
            return PregnancyWeightGainAddress(parcel)
        }

        override fun newArray(size: Int): Array<PregnancyWeightGainAddress?> {
            return arrayOfNulls(size)
        }
    }
}
