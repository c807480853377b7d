/*
 * Checks DobDateValidator's bounds directly, and again after the material date picker's
 * CalendarConstraints have gone through a Parcel.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.os.Parcel
import com.google.android.material.datepicker.CalendarConstraints
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DobDateValidatorTest {
    @Test
    fun takesTheMinimumButNotToday() {
        // With today at 200 and the minimum at 100, days 100 to 199 pass. The minimum is inclusive
        // and today is excluded, so 99 and 200 fail.
        val validator = DobDateValidator(todayUtc = 200, minDateUtc = 100)
        assertTrue(validator.isValid(100))
        assertTrue(validator.isValid(199))
        assertFalse(validator.isValid(200))
        assertFalse(validator.isValid(99))
    }

    @Test
    fun thePickersSavedConstraintsKeepBothBounds() {
        val constraints = CalendarConstraints.Builder()
            .setValidator(DobDateValidator(todayUtc = 200, minDateUtc = 100))
            .build()
        // Writing the constraints out and reading them back mimics the picker saving its state.
        // The validator must restore both bounds, or 99 or 200 would pass afterwards.
        val parcel = Parcel.obtain()
        parcel.writeParcelable(constraints, 0)
        parcel.setDataPosition(0)
        val restored = parcel.readParcelable<CalendarConstraints>(CalendarConstraints::class.java.classLoader)!!
        parcel.recycle()
        assertTrue(restored.dateValidator.isValid(100))
        assertFalse(restored.dateValidator.isValid(200))
        assertFalse(restored.dateValidator.isValid(99))
    }
}
