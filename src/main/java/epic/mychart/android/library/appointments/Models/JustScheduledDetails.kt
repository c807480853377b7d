package epic.mychart.android.library.appointments.Models

import android.os.Parcel
import android.os.Parcelable
import com.brivitra.patientengagement.core.mychartweb.Parameter

/**
 * Holds information about the scheduling page the user was just on.
 */
data class JustScheduledDetails(
    /**
     * If true, the user was just on the schedule appts page
     */
    var justScheduled: Boolean = false,

    /**
     * The scheduling webview mode that the user was in when scheduling was active
     */
    var mode: ScheduleWebViewMode = ScheduleWebViewMode.Unknown,

    /**
     * The number of appointments
     */
    var numAppts: Int = 0
) : Parcelable {
    /**
     * The scheduling web view mode the user was in before
     */
    enum class ScheduleWebViewMode {
        /**
         * Ordinals are what toMap emits and fromOrdinal reads. Reordering changes what a passed
         * number means. Unknown must stay at 0 because it is also the fallback.
         */
        Unknown,
        Schedule,
        Reschedule,
        ApptRequest;

        /**
         * fromString maps null to 0, and so to Unknown. An out-of-range number also gives Unknown.
         * A non-numeric string throws NumberFormatException.
         */
        companion object {
            /**
             * Gets the mode based on the ordinal number
             *
             * @param ord The number associated with the mode
             */
            fun fromOrdinal(ord: Int): ScheduleWebViewMode =
                values().firstOrNull { it.ordinal == ord } ?: Unknown

            /**
             * Gets the mode based on the ordinal number from a string
             *
             * @param ord The number associated with the mode
             */
            fun fromString(ord: String?): ScheduleWebViewMode =
                fromOrdinal(ord?.toInt() ?: 0)
        }
    }

    /**
     * Converts these details into a map of parameter names to values
     */
    fun toMap(): HashMap<String, String> =
        hashMapOf(
            Pair("justScheduledBoolean", justScheduled.toString()),
            Pair("justScheduledMode", mode.ordinal.toString()),
            Pair("justScheduledNumAppts", numAppts.toString())
        )

    override fun describeContents(): Int = 0

    /**
     * Write order must match createFromParcel: flag, mode, count.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (justScheduled) 1 else 0)
        // Written by name and read back with valueOf, so renaming a constant breaks reading
        // parcels. toMap uses the ordinal instead.
        dest.writeString(mode.name)
        dest.writeInt(numAppts)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<JustScheduledDetails> {
            override fun createFromParcel(parcel: Parcel) = JustScheduledDetails(
                parcel.readInt() != 0,
                ScheduleWebViewMode.valueOf(parcel.readString()!!),
                parcel.readInt()
            )

            override fun newArray(size: Int): Array<JustScheduledDetails?> = arrayOfNulls(size)
        }

        /**
        * Gets the parsed scheduling data from a list of parameters that were passed into a
        * start view intent
        *
        * @param parameters The list of parameters passed into the start view intent
        */
        fun fromParameters(parameters: List<Parameter>): JustScheduledDetails {
            // Starts from the defaults (false, Unknown, 0), so absent parameters keep them. Names
            // match case-insensitively, and a repeated name overwrites the earlier value.
            val toReturn = JustScheduledDetails()
            for (param in parameters) {
                when {
                    param.name.equals("justScheduledBoolean", ignoreCase = true) -> {
                        // Only "true", in any case, gives true. Any other text gives false.
                        toReturn.justScheduled = param.value.toBoolean()
                    }
                    param.name.equals("justScheduledMode", ignoreCase = true) -> {
                        toReturn.mode = ScheduleWebViewMode.fromString(param.value)
                    }
                    param.name.equals("justScheduledNumAppts", ignoreCase = true) -> {
                        // A non-numeric value throws NumberFormatException. Nothing here catches
                        // it, so it reaches the caller.
                        toReturn.numAppts = param.value.toInt()
                    }
                }
            }
            return toReturn
        }
    }
}
