/*
 * Holds a navigation target read from JSON by Gson and passes it between Android components as a
 * Parcelable. The parcel constructor reads the fields in the same order that writeToParcel writes
 * them.
 */
package org.kp.tpmg.preventivecare.alpha.model.json

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Navigate(
        @Expose @SerializedName("type") var type: String ? = null,
        @Expose @SerializedName("typeData") var typeData: String ? = null,
        @Expose @SerializedName("autoSignIn") var autoSignIn: Boolean ? = null
) : Parcelable {

   constructor(parcel: Parcel) : this(
           parcel.readString(),
           parcel.readString(),
           parcel.readValue(Boolean::class.java.classLoader) as? Boolean) {
   }

   override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.run {
         writeString(type)
         writeString(typeData)
         writeValue(autoSignIn)
      }
   }

   override fun describeContents() = 0

   companion object CREATOR : Parcelable.Creator<Navigate> {
      override fun createFromParcel(parcel: Parcel) = Navigate(parcel)

      override fun newArray(size: Int): Array<Navigate?> = arrayOfNulls(size)
   }
}
