/*
 * Reminder choice of code, text and default strings that Gson maps from JSON and that both
 * Parcelable and Java serialization can carry.
 */
package org.kp.tpmg.ttg.p2c.models.json

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ReminderOptions(
    @SerializedName("reminderCode") var reminderCode: String?,
    @SerializedName("reminderText") var reminderText: String?,
    @SerializedName("defaultReminder") var defaultReminder: String?
) : Serializable, Parcelable {

    /**
     * Zero because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match the read order in createFromParcel (code, text, default); reordering
     * either side shuffles the fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.reminderCode)
        out.writeString(this.reminderText)
        out.writeString(this.defaultReminder)
    }

    class Creator : Parcelable.Creator<ReminderOptions> {
        override fun createFromParcel(parcel: Parcel): ReminderOptions {
            return ReminderOptions(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<ReminderOptions?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android needs to find when rebuilding
         * the object.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ReminderOptions> = Creator()
    }
}
