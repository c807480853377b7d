package org.kp.mdk.kpconsumerauth.ui

import android.os.Parcel
import com.google.android.material.datepicker.CalendarConstraints

class DobDateValidator(
    private val todayUtc: Long,
    private val minDateUtc: Long
) : CalendarConstraints.DateValidator {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // No parcelable state to persist for this lightweight validator.
    }

    /**
     * Today is excluded and the minimum is included: with minDateUtc 100 and todayUtc 200, 100 and
     * 199 pass, but 200 fails.
     */
    override fun isValid(date: Long): Boolean = date < todayUtc && date >= minDateUtc
}
