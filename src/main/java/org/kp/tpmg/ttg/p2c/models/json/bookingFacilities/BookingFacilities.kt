/*
 * Maps a payload of facilities and providers through Gson and resolves a facility ID to a display
 * name. The lookup reads only providersList and then facilities. The other fields are kept as
 * received.
 */
package org.kp.tpmg.ttg.p2c.models.json.bookingFacilities

import com.google.gson.annotations.SerializedName

import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger

class BookingFacilities {

    @SerializedName("defaultFacilityId")
    var defaultFacilityId: String? = null

    @SerializedName("facilities")
    var facilities: List<BookingFacility>? = null

    @SerializedName("patientDeploymentURI")
    var patientDeploymentURI: String? = null

    @SerializedName("patientId")
    var patientId: String? = null

    @SerializedName("patientIdType")
    var patientIdType: String? = null

    @SerializedName("pcpServiceState")
    var pcpServiceState: String? = null

    @SerializedName("providersList")
    var providersList: List<BookingProviders>? = null

    /**
     * Matching ignores case, so "abc" matches a facilityId of "ABC". A null list counts as empty.
     * A match whose name is null returns "" at once and does not go on searching.
     */
    fun getBookingFacilityNameByFacilityId(id: String): String {
        // Providers are searched first, then facilities; the first match wins
        AppLogger.error("Facility ID -> $id")
        providersList.orEmpty().forEach {
            if (id.equals(it.facilityId, true)) {
                return it.facilityName.orEmpty()
            }
        }
        facilities.orEmpty().forEach {
            if (id.equals(it.id, true)) {
                return it.name.orEmpty()
            }
        }
        // No match returns "", the same as a matched null name, so callers cannot tell the two
        // cases apart.
        return ""
    }
}
