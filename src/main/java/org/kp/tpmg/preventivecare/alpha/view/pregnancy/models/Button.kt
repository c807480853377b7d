/*
 * Holds one button's text and link, filled by Gson from the "button_text" and "button_link" JSON
 * keys and passed between Android components as a Parcelable.
 */
package org.kp.tpmg.preventivecare.alpha.view.pregnancy.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Button(@SerializedName("button_text")
                       val buttonText: String? = null,
                       @SerializedName("button_link")
                       val buttonLink: String? = null) : Parcelable {
                        /**
                         * Reads the two strings in the same order writeToParcel wrote them;
                         * swapping either side would exchange text and link, and a null that was
                         * written reads back as null.
                         */
                        constructor(parcel: Parcel) : this(
                            parcel.readString()?:null,
                            parcel.readString()?:null) {
                        }

                        override fun writeToParcel(parcel: Parcel, flags: Int) {
                            parcel.writeString(buttonText)
                            parcel.writeString(buttonLink)
                        }

                        override fun describeContents(): Int {
                            return 0
                        }

                        /**
                         * Android finds this object by the CREATOR name to rebuild Buttons and
                         * Button arrays from a parcel.
                         */
                        companion object CREATOR : Parcelable.Creator<Button> {
                            override fun createFromParcel(parcel: Parcel): Button {
                                return Button(parcel)
                            }

                            override fun newArray(size: Int): Array<Button?> {
                                return arrayOfNulls(size)
                            }
                        }
}
