/*
 * Restricts a Material date picker to dates from minDateUtc up to but excluding todayUtc, and
 * parcels both bounds so the picker can rebuild it.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.android.material.datepicker.CalendarConstraints

class DobDateValidator(
    private val todayUtc: Long,
    private val minDateUtc: Long
) : CalendarConstraints.DateValidator {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Both bounds are kept, so the picker restores the same validator, e.g. after rotation.
        dest.writeLong(todayUtc)
        dest.writeLong(minDateUtc)
    }

    /**
     * Example: a date equal to todayUtc fails, while one equal to minDateUtc passes.
     */
    override fun isValid(date: Long): Boolean = date < todayUtc && date >= minDateUtc

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DobDateValidator> {
            // Reads the two longs in the same order writeToParcel wrote them.
            override fun createFromParcel(source: Parcel): DobDateValidator =
                DobDateValidator(source.readLong(), source.readLong())

            override fun newArray(size: Int): Array<DobDateValidator?> = arrayOfNulls(size)
        }
    }
}
