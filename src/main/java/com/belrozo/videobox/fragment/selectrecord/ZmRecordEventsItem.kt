/*
 * Holds one recorded event's display fields, selection flag and click callback, and flattens them
 * into an Android Parcel and back. writeToParcel and the Parcel constructor walk the same seven
 * fields in the same order, and CREATOR hands each incoming parcel to that constructor. The
 * callback travels only if it survives a trial Java serialization; otherwise the rebuilt item gets
 * an empty callback.
 */
package com.belrozo.videobox.fragment.selectrecord

import android.os.Parcel
import android.os.Parcelable
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectOutputStream
import java.io.Serializable

data class ZmRecordEventsItem(
    var eventsName: String = "",
    var eventsStartTime: String = "",
    var eventsTimeState: String = "",
    var eventsSelectState: Boolean = false,
    var eventsId: String = "",
    var onEventsClick: () -> Unit = { },
    var lastDes: String = "",
) : Parcelable {
    // Reads fields in exactly the order writeToParcel writes them, so reordering either side
    // shifts every later value. A callback that reads back as null or as a non-function becomes an
    // empty lambda.
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readSerializable() as? () -> Unit ?: { },
        parcel.readString()!!,
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(eventsName)
        parcel.writeString(eventsStartTime)
        parcel.writeString(eventsTimeState)
        parcel.writeInt(if (eventsSelectState) 1 else 0)
        parcel.writeString(eventsId)
        // The click callback is a lambda, which is written as a serializable object when it can be,
        // otherwise as null so the reader falls back to an empty callback
        parcel.writeSerializable(serializableOrNull(onEventsClick))
        parcel.writeString(lastDes)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Returns the value only if it is Serializable and a trial write to a discarded byte stream
    // succeeds. A NotSerializableException from captured state is an IOException, so that case
    // yields null.
    private fun serializableOrNull(value: Any): Serializable? {
        if (value !is Serializable) return null
        return try {
            ObjectOutputStream(ByteArrayOutputStream()).use { it.writeObject(value) }
            value
        } catch (e: IOException) {
            null
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ZmRecordEventsItem> = EventsItemCreator()
    }

    class EventsItemCreator : Parcelable.Creator<ZmRecordEventsItem> {
        override fun createFromParcel(parcel: Parcel): ZmRecordEventsItem {
            return ZmRecordEventsItem(parcel)
        }

        override fun newArray(size: Int): Array<ZmRecordEventsItem?> {
            return arrayOfNulls(size)
        }
    }
}
