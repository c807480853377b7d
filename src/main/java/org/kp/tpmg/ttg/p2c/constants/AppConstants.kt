package org.kp.tpmg.ttg.p2c.constants

import org.kp.tpmg.ttg.p2c.models.json.bookingFacilities.BookingFacilities
import org.kp.tpmg.ttg.p2c.models.json.bookings.BookingBaseClass

/**
 * The online booking flow's state: the member's bookings and the facilities of the chosen booking
 * (as the booking calls returned them), where the booking started, and whether the last
 * appointment list came back only in part.
 */
object AppConstants {

    /**
     * This holder itself, for the callers that reach it as AppConstants.INSTANCE.
     */
    val INSTANCE: AppConstants
        get() = this

    var bookingData: BookingBaseClass? = null

    @get:JvmName("bookingFacilitiesValue")
    var bookingFacilities: BookingFacilities? = null

    @set:JvmName("bookingSourceValue")
    var bookingSource: String? = null

    fun setBookingSource(source: String?) {
        bookingSource = source
    }

    var isP2CAppointmentPartialSuccess: Boolean = false

    private var phpBookingReasonCalledFirstTime: Boolean = false

    fun getBookingFacilities(): BookingFacilities? = bookingFacilities

    fun setPhpBookingReasonCalledFirstTime(calledFirstTime: Boolean) {
        phpBookingReasonCalledFirstTime = calledFirstTime
    }

    fun resetFacilitiesData() {
        bookingFacilities = null
    }

    /**
     * Forgets the flow's bookings, facilities and source when a booking flow ends.
     */
    fun resetBookingFlowContents() {
        bookingData = null
        bookingFacilities = null
        bookingSource = null
        phpBookingReasonCalledFirstTime = false
    }
}
