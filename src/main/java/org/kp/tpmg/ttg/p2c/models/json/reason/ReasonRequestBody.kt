/*
 * Holds eleven optional string values that Gson maps to JSON keys spelled the same as each
 * property, so renaming a property leaves the key names unchanged.
 */
package org.kp.tpmg.ttg.p2c.models.json.reason

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, and Gson by default leaves null fields out of the JSON it writes.
 */
data class ReasonRequestBody(
    @SerializedName("patientDeploymentURI")
    val patientDeploymentURI: String? = null,
    @SerializedName("scriptId")
    val scriptId: String? = null,
    @SerializedName("facilityId")
    val facilityId: String? = null,
    @SerializedName("gender")
    val gender: String? = null,
    @SerializedName("nextScriptId")
    val nextScriptId: String? = null,
    @SerializedName("pcpServiceState")
    val pcpServiceState: String? = null,
    @SerializedName("sessionId")
    val sessionId: String? = null,
    @SerializedName("facilityDeploymentURI")
    val facilityDeploymentURI: String? = null,
    @SerializedName("birthDate")
    val birthDate: String? = null,
    @SerializedName("classificationId")
    val classificationId: String? = null,
    @SerializedName("responseCode")
    val responseCode: String? = null
)
