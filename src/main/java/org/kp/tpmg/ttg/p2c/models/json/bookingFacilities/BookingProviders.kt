/*
 * Gson model of one provider entry: department and facility names, identifiers and PCP type as
 * strings, with the address and name held as nested objects.
 */
package org.kp.tpmg.ttg.p2c.models.json.bookingFacilities

import com.google.gson.annotations.SerializedName

class BookingProviders {

    @SerializedName("departmentName")
    var departmentName: String? = null

    @SerializedName("doesNotWant")
    var doesNotWant: String? = null

    /**
     * BookingFacilities searches these entries before its facility list, matching this value while
     * ignoring case and returning facilityName.
     */
    @SerializedName("facilityId")
    var facilityId: String? = null

    @SerializedName("facilityName")
    var facilityName: String? = null

    @SerializedName("pcpType")
    var pcpType: String? = null

    @SerializedName("providerAddress")
    var providerAddress: BookingProviderAddress? = null

    @SerializedName("providerCID")
    var providerCID: String? = null

    @SerializedName("providerNPI")
    var providerNPI: String? = null

    @SerializedName("providerName")
    var providerName: BookingProviderName? = null

    @SerializedName("resourceId")
    var resourceId: String? = null

}
