/*
 * Holds one selectable language (id, nullable name, selected flag) and implements Parcelable so it
 * can be written to and read from a Parcel.
 */
package org.kp.tpmg.ttg.mdozoomsdk.ui.modal

import android.os.Parcel
import android.os.Parcelable

class AvailableLanguage(var languageId: Int, var language: String?, var selected: Boolean = false) :
    Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them; any nonzero byte restores
     * selected as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readByte() != 0.toByte()
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(languageId)
        parcel.writeString(language)
        // The flag is stored as one byte, 1 or 0.
        parcel.writeByte(if (selected) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<AvailableLanguage> {
        override fun createFromParcel(parcel: Parcel): AvailableLanguage {
            return AvailableLanguage(parcel)
        }

        override fun newArray(size: Int): Array<AvailableLanguage?> {
            return arrayOfNulls(size)
        }
    }

}
