/*
 * Wraps the bookings list, which is null when absent, with a patient URI that defaults to empty.
 */
package org.kp.tpmg.ttg.p2c.models.json.bookings

import com.google.gson.annotations.SerializedName

class BookingBaseClass {
    @SerializedName("bookings")
    var bookings: List<Booking>? = null

    @SerializedName("patientDeploymentURI")
    var patientDeploymentURI: String = ""

}
