/*
 * Models one content element made of text fields and an optional list of Buttons, filled from JSON
 * by Gson and passed between Android components as a Parcelable. The six strings are written and
 * read first, in declaration order, followed by the buttons. The buttons use the same layout that
 * PregnancyChildrenItem uses for its lists: a flag, a size, then a per-item null flag. This shared
 * layout lets PregnancyChildrenItem write and read elements inline within its own parcel.
 */
package org.kp.tpmg.preventivecare.alpha.view.pregnancy.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PregnancyElementsItem(@SerializedName("schema")
                                     val schema: String? = null,
                                     @SerializedName("id")
                                     val id: String? = null,
                                     @SerializedName("title")
                                     val title: String? = null,
                                     @SerializedName("order")
                                     val order: String? = null,
                                     @SerializedName("description")
                                     val description: String? = null,
                                     @SerializedName("is_external")
                                     val isExternal: String? = null,
                                     @SerializedName("buttons")
                                     val buttons: List<Button?>? = null
) : Parcelable {

    /**
     * Arguments are evaluated left to right, so the six string reads follow declaration order and
     * match writeToParcel; each button is then read in place through Button's parcel constructor.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()?:null,
        parcel.readString()?:null,
        parcel.readString()?:null,
        parcel.readString()?:null,
        parcel.readString()?:null,
        parcel.readString()?:null,
        if (parcel.readInt() ==0)
            null
        else {
            val len  = parcel.readInt()
            val tempButtons: ArrayList<Button?> = ArrayList(len)
            for (i in 0 until len) {
                tempButtons.add(
                    if (parcel.readInt()  == 0)
                        null
                    else
                        Button(parcel)
                )
            }
            tempButtons
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(schema)
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(order)
        parcel.writeString(description)
        parcel.writeString(isExternal)
        // For two buttons where the second is null, the parcel receives 1, 2, 1, the first
        // button's text and link, and then 0.
        if (buttons == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(buttons.size)
            for (button in buttons) {
                if (button == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    button.writeToParcel(parcel, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PregnancyElementsItem> {
        override fun createFromParcel(parcel: Parcel): PregnancyElementsItem {
            // Delegates to the parcel constructor, so both ways of reading share a single read
            // order.
            return PregnancyElementsItem(parcel)
        }

        override fun newArray(size: Int): Array<PregnancyElementsItem?> {
            return arrayOfNulls(size)
        }
    }
}
