/*
 * Holds one bookable referral slot that Gson reads from JSON, with a nested location, provider,
 * warnings and reminder options, plus screen-state fields such as date, isLockAvailable and
 * isTopLayout. Two derived strings build a display address from the department address and the
 * patient routing address. Parcelable is written by hand, so writeToParcel and
 * Creator.createFromParcel must handle the fields in exactly the same order. Each nullable nested
 * value or list is preceded by an int presence flag. Provider and warnings are written with Java
 * serialization, while location and reminder options use their own Parcelable code.
 */
package org.kp.tpmg.ttg.p2c.models.json.referralbooking

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import org.kp.tpmg.ttg.p2c.models.json.ReminderOptions

class ReferralSlot(
    @SerializedName("activityCode") var activityCode: String?,
    @SerializedName("availabilityCode") var availabilityCode: String?,
    @SerializedName("day") var day: String?,
    @SerializedName("end") var end: String?,
    @SerializedName("location") var location: ReferralLocation?,
    @SerializedName("matchedPatientPreferencesSwitch") var matchedPatientPreferencesSwitch: Boolean?,
    @SerializedName("next") var next: Boolean?,
    @SerializedName("patientInstructions") var patientInstructions: String?,
    @SerializedName("patientRoutingAddress") var patientRoutingAddress: String?,
    @SerializedName("patientRoutingCode") var patientRoutingCode: String?,
    @SerializedName("provider") var provider: ReferralProvider?,
    @SerializedName("slotState") var slotState: String?,
    @SerializedName("start") var start: String = "",
    @SerializedName("status") var status: String?,
    @SerializedName("visitType") var visitType: String?,
    @SerializedName("warnings") var warnings: List<ReferralWarning?>?,
    @SerializedName("isPcpSlot") var isPcpSlot: Boolean = false,
    var date: String = "",
    var isLockAvailable: Boolean,
    var isTopLayout: Boolean = false,
    var shouldShowDate: Boolean = false,
    @SerializedName("xrayRequestCode") var xrayRequestCode: String?,
    @SerializedName("chartRequestCode") var chartRequestCode: String?,
    @SerializedName("medicalRecordRequestCode") var medicalRecordRequestCode: String?,
    @SerializedName("confirmationSwitch") var confirmationSwitch: String?,
    @SerializedName("defaultReminder") var defaultReminder: String?,
    @SerializedName("reminderOptions") var reminderOptions: List<ReminderOptions>?,
    var isNoAppointmentAvailable: Boolean = false
) : Serializable, Parcelable {

    // Turns a null routing address into "" so that combinedAddress can trim and concatenate it
    // without a null check.
    private val locationInfo: String
        get() {
            return if (patientRoutingAddress == null) {
                ""
            } else {
                patientRoutingAddress!!
            }
        }

    // Builds "street, city, state" from the department address
    private val subDepartmentAddress: String
        get() {
            // The result stays empty unless location, its department and that department's address
            // are all present.
            var address = ""
            if (location != null && location!!.department != null && location!!.department!!.address != null) {
                val departmentAddress = location!!.department!!.address!!
                val street = departmentAddress.street
                // Only the length is checked, so a street made of spaces is still written out.
                if (street != null && street.length > 0) {
                    address = "" + street
                }
                val city = departmentAddress.city
                // The comma is added only when a street was written and city is non-empty. Example:
                // street "1 Main St", city "Oakland", state "CA" gives "1 Main St, Oakland, CA".
                if (address.length > 0 && city != null && city.length > 0) {
                    address += ", "
                }
                // The city is written even when there is no street, so a city "Oakland" and a
                // state "CA" with no street give "Oakland, CA".
                val cityName = departmentAddress.city
                if (cityName != null && cityName.length > 0) {
                    address += cityName
                }
                val stateSeparator = departmentAddress.state
                // The second separator is added only when state is non-empty and a part precedes it.
                // Street "1 Main St" and city "Oakland" give "1 Main St, Oakland" with no trailing comma.
                if (address.length > 0 && stateSeparator != null && stateSeparator.length > 0) {
                    address += ", "
                }
                // A state on its own gives just "CA", because neither separator fires when nothing
                // comes before it.
                val stateName = departmentAddress.state
                if (stateName != null && stateName.length > 0) {
                    address += stateName
                }
            }
            return address
        }

    // Puts the department address on the first line and the routing address after it, so "1 Main
    // St, Oakland, CA" and "Suite 200" give "1 Main St, Oakland, CA\nSuite 200". When the routing
    // part is blank, the newline is still left at the end. When both parts are blank, the result
    // is "".
    val combinedAddress: String
        get() {
            var combinedAddress = ""
            val subDepartmentAddress = subDepartmentAddress
            val locationInfo = locationInfo
            // The trim only decides whether a part is included; the part itself is appended
            // untrimmed.
            if (subDepartmentAddress.trim().length > 0) {
                combinedAddress += subDepartmentAddress + "\n"
            }
            if (locationInfo.trim().length > 0) {
                combinedAddress += locationInfo
            }
            return combinedAddress
        }

    // Returns 0 because no file descriptors are written into the parcel.
    override fun describeContents(): Int {
        return 0
    }

    // Every write here is paired with a read at the same position in createFromParcel, so a new
    // field has to be added in the same spot in both methods.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(activityCode)
        dest.writeString(availabilityCode)
        dest.writeString(day)
        dest.writeString(end)
        // Writes 0 for a null location, or 1 followed by the location's own fields written inline
        // by its writeToParcel.
        if (location == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            location!!.writeToParcel(dest, flags)
        }
        // A nullable Boolean takes two ints, a presence flag and then the value, so next = false
        // writes 1,0 and null writes only 0.
        if (matchedPatientPreferencesSwitch == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (matchedPatientPreferencesSwitch!!) 1 else 0)
        }
        if (next == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (next!!) 1 else 0)
        }
        dest.writeString(patientInstructions)
        dest.writeString(patientRoutingAddress)
        dest.writeString(patientRoutingCode)
        // The provider may be null here, since writeSerializable accepts null and readSerializable
        // returns it as null.
        dest.writeSerializable(provider)
        dest.writeString(slotState)
        dest.writeString(start)
        dest.writeString(status)
        dest.writeString(visitType)

        // The list is written as a presence flag, then its size, then each element serialized. The
        // elements may be null because the list's type allows null entries.
        if (warnings == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(warnings!!.size)
            for (warning in warnings!!) {
                dest.writeSerializable(warning)
            }
        }
        // Non-null Booleans take a single int, with 1 for true and 0 for false.
        dest.writeInt(if (isPcpSlot) 1 else 0)
        dest.writeString(date)
        dest.writeInt(if (isLockAvailable) 1 else 0)
        dest.writeInt(if (isTopLayout) 1 else 0)
        dest.writeInt(if (shouldShowDate) 1 else 0)
        dest.writeString(xrayRequestCode)
        dest.writeString(chartRequestCode)
        dest.writeString(medicalRecordRequestCode)
        dest.writeString(confirmationSwitch)
        dest.writeString(defaultReminder)

        // Uses the same flag and size layout as warnings, but each option is written through its
        // own Parcelable code rather than serialization.
        if (reminderOptions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(reminderOptions!!.size)
            for (options in reminderOptions!!) {
                options.writeToParcel(dest, flags)
            }
        }
        dest.writeInt(if (isNoAppointmentAvailable) 1 else 0)
    }

    // Rebuilds a slot by consuming the values in the order writeToParcel produced them and then
    // calling the primary constructor.
    class Creator : Parcelable.Creator<ReferralSlot> {
        override fun createFromParcel(parcelIn: Parcel): ReferralSlot {
            val activityCode = parcelIn.readString()
            val availabilityCode = parcelIn.readString()
            val day = parcelIn.readString()
            val end = parcelIn.readString()
            // A flag of 1 hands the parcel to ReferralLocation.CREATOR, which reads the location's
            // inline fields before the next value here.
            val location = if (parcelIn.readInt() == 0) {
                null
            } else {
                ReferralLocation.CREATOR.createFromParcel(parcelIn)
            }
            // A second int is read only when the presence flag is non-zero, which mirrors the
            // two-int encoding used on write.
            val matchedPatientPreferencesSwitch: Boolean? = if (parcelIn.readInt() == 0) {
                null
            } else {
                parcelIn.readInt() != 0
            }
            val next: Boolean? = if (parcelIn.readInt() == 0) {
                null
            } else {
                parcelIn.readInt() != 0
            }
            val patientInstructions = parcelIn.readString()
            val patientRoutingAddress = parcelIn.readString()
            val patientRoutingCode = parcelIn.readString()
            // The cast is nullable because a null provider is written as a null serializable.
            val provider = parcelIn.readSerializable() as ReferralProvider?
            val slotState = parcelIn.readString()
            val start = parcelIn.readString()
            val status = parcelIn.readString()
            val visitType = parcelIn.readString()
            val warnings: ArrayList<ReferralWarning?>?
            if (parcelIn.readInt() == 0) {
                warnings = null
            } else {
                // The size written before the elements sets both the ArrayList capacity and the
                // number of elements read.
                val size = parcelIn.readInt()
                warnings = ArrayList(size)
                for (i in 0 until size) {
                    warnings.add(parcelIn.readSerializable() as ReferralWarning?)
                }
            }
            val isPcpSlot = parcelIn.readInt() != 0
            // The date is read as nullable and then asserted non-null in the constructor call
            // below.
            val date = parcelIn.readString()
            val isLockAvailable = parcelIn.readInt() != 0
            val isTopLayout = parcelIn.readInt() != 0
            val shouldShowDate = parcelIn.readInt() != 0
            val xrayRequestCode = parcelIn.readString()
            val chartRequestCode = parcelIn.readString()
            val medicalRecordRequestCode = parcelIn.readString()
            val confirmationSwitch = parcelIn.readString()
            val defaultReminder = parcelIn.readString()
            val reminderOptions: ArrayList<ReminderOptions>?
            if (parcelIn.readInt() == 0) {
                reminderOptions = null
            } else {
                val size = parcelIn.readInt()
                reminderOptions = ArrayList(size)
                for (i in 0 until size) {
                    reminderOptions.add(ReminderOptions.CREATOR.createFromParcel(parcelIn))
                }
            }
            val isNoAppointmentAvailable = parcelIn.readInt() != 0
            // The start!! and date!! assertions rely on the writer having taken those values from
            // non-null properties, which writeToParcel always does.
            return ReferralSlot(
                activityCode,
                availabilityCode,
                day,
                end,
                location,
                matchedPatientPreferencesSwitch,
                next,
                patientInstructions,
                patientRoutingAddress,
                patientRoutingCode,
                provider,
                slotState,
                start!!,
                status,
                visitType,
                warnings,
                isPcpSlot,
                date!!,
                isLockAvailable,
                isTopLayout,
                shouldShowDate,
                xrayRequestCode,
                chartRequestCode,
                medicalRecordRequestCode,
                confirmationSwitch,
                defaultReminder,
                reminderOptions,
                isNoAppointmentAvailable
            )
        }

        /**
         * Returns an array of the requested size with every element null, which Android fills when
         * it unparcels typed arrays.
         */
        override fun newArray(size: Int): Array<ReferralSlot?> {
            return arrayOfNulls(size)
        }
    }

    // The @JvmField annotation exposes CREATOR as a static field, which is the name Android's
    // Parcelable loading looks up on the class.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReferralSlot> = Creator()
    }
}
