package com.brivitra.patientengagement.messaging

import android.os.Parcel
import android.os.Parcelable

/**
 * Which messaging page a conversation web view shows; kept in its manager's arguments (as a
 * parcelable, like the manager's message type) so that it outlives the fragment's recreation.
 */
enum class MessagingMode(val code: Int) : Parcelable {
    /** The page of one conversation or message. */
    DETAILS(0);

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.code)
    }

    companion object CREATOR : Parcelable.Creator<MessagingMode> {
        override fun createFromParcel(parcel: Parcel): MessagingMode {
            val code = parcel.readInt()
            return MessagingMode.entries.first { it.code == code }
        }

        override fun newArray(size: Int): Array<MessagingMode?> {
            return arrayOfNulls(size)
        }
    }
}
