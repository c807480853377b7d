/*
 * Gson model of one facility entry: its address parts, coordinates, deployment identifiers, source
 * and name. Every field is a nullable String that defaults to null.
 */
package org.kp.tpmg.ttg.p2c.models.json.bookingFacilities

import com.google.gson.annotations.SerializedName

class BookingFacility {

    @SerializedName("address")
    var address: String? = null

    @SerializedName("city")
    var city: String? = null

    @SerializedName("homeDeploymentId")
    var homeDeploymentId: String? = null

    @SerializedName("homeDeploymentIdType")
    var homeDeploymentIdType: String? = null

    @SerializedName("homeDeploymentURI")
    var homeDeploymentURI: String? = null

    /**
     * BookingFacilities compares this to a requested ID, ignoring case. Only if no provider
     * matched first does it return name, or "" when name is null.
     */
    @SerializedName("id")
    var id: String? = null

    @SerializedName("latitude")
    var latitude: String? = null

    @SerializedName("longitude")
    var longitude: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("source")
    var source: String? = null

    @SerializedName("state")
    var state: String? = null

    @SerializedName("zip")
    var zip: String? = null

}
