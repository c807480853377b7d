/*
 * Carries the status block of a pregnancy response: a success flag plus error constant, message,
 * code and correlation id, mapped from JSON by Gson. It can be passed through Parcels. The strings
 * rely on Parcel's own null handling. The nullable Boolean is packed as ints, which the
 * constructor reads in the same order they are written.
 */
package org.kp.tpmg.preventivecare.alpha.view.pregnancy.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PregnancyResponseStatus(
    @SerializedName("errorConstant")
    val errorConstant: String? = null,
    @SerializedName("success")
    val success: Boolean? = null,
    @SerializedName("errorMessage")
    val errorMessage: String? = null,
    @SerializedName("errorCode")
    val errorCode: String? = null,
    @SerializedName("correlationId")
    val correlationId: String? = null
) : Parcelable {
    /**
     * The Boolean takes two ints: a presence flag, then 1 for true or 0 for false. This order must
     * match writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(errorConstant)
        // For example, true writes 1,1, false writes 1,0, and null writes only 0. The constructor
        // can then rebuild null without reading a second int.
        success?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(errorMessage)
        parcel.writeString(errorCode)
        parcel.writeString(correlationId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PregnancyResponseStatus> {
        override fun createFromParcel(parcel: Parcel): PregnancyResponseStatus {
            return PregnancyResponseStatus(parcel)
        }

        override fun newArray(size: Int): Array<PregnancyResponseStatus?> {
            return arrayOfNulls(size)
        }
    }
}
