/*
 * Holds one member record that Gson maps from JSON keys onto mutable nullable properties, each
 * starting as null. The class declares no constructor, so Kotlin provides a no-argument one, and
 * prefMap starts as an empty mutable map.
 */
package org.kp.tpmg.preventivecare.alpha.model.json.registermemberanddevice

import com.google.gson.annotations.SerializedName

class Members {
    @SerializedName("age")
    var age: String? = null

    @SerializedName("birthDate")
    var birthDate: String? = null

    @SerializedName("deploymentId")
    var deploymentId: String? = null

    @SerializedName("displayName")
    var displayName: String? = null

    @SerializedName("emailAddress")
    var emailAddress: String? = null

    @SerializedName("firstName")
    var firstName: String? = null

    @SerializedName("gender")
    var gender: String? = null

    @SerializedName("genderDesc")
    var genderDesc: String? = null

    @SerializedName("guid")
    var guid: String? = null

    @SerializedName("lastName")
    var lastName: String? = null

    @SerializedName("memberId")
    var memberId: String? = null

    @SerializedName("memberType")
    var memberType: String? = null

    @SerializedName("mrn")
    var mrn: String? = null

    @SerializedName("myChartId")
    var myChartId: String? = null

    /**
     * Lacks SerializedName, so Gson matches the key "prefMap" by property name. Unlike the other
     * properties, it starts non-null and empty.
     */
    var prefMap = mutableMapOf<String, String>()

    @SerializedName("preferredName")
    var preferredName: String? = null

    @SerializedName("relId")
    var relId: String? = null

    @SerializedName("relationDesc")
    var relationDesc: String? = null

    @SerializedName("sortId")
    var sortId: Int? = null

    @SerializedName("trackerId")
    var trackerId: String? = null

    /**
     * Typed String, so the value is kept as text and callers compare text rather than read a
     * Boolean.
     */
    @SerializedName("vvProxyAccessEnabled")
    var vvProxyAccessEnabled: String? = null

    @SerializedName("wprInternalId")
    var wprInternalId: String? = null
}
