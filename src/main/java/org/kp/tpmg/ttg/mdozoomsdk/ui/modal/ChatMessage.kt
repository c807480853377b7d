/*
 * Carries one chat line (sender, time, message) and implements Parcelable, writing and reading the
 * three strings in the same order.
 */
package org.kp.tpmg.ttg.mdozoomsdk.ui.modal

import android.os.Parcel
import android.os.Parcelable

data class ChatMessage(val sender: String, val time: String, val message: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(sender)
        out.writeString(time)
        out.writeString(message)
    }

    companion object CREATOR : Parcelable.Creator<ChatMessage> {
        override fun createFromParcel(parcel: Parcel): ChatMessage {
            // The casts require non-null strings; a null read from the Parcel throws here instead
            // of producing a ChatMessage.
            return ChatMessage(
                parcel.readString() as String,
                parcel.readString() as String,
                parcel.readString() as String
            )
        }

        override fun newArray(size: Int): Array<ChatMessage?> {
            return arrayOfNulls(size)
        }
    }

}
