/*
 * Serializable Gson model of a booking-script payload: deployment URIs, service state, session and
 * context ids, member info, a script list and a nested session response.
 */
package org.kp.tpmg.preventivecare.alpha.model.json.p2cbookingscript

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BookingScript(
        @SerializedName("patientDeploymentURI")
        val patientDeploymentURI: String? = null,
        @SerializedName("pcpServiceState")
        val pcpServiceState: String? = null,
        @SerializedName("dataSwapMemberInfo")
        val dataSwapMemberInfo: DataSwapMemberInfo? = null,
        @SerializedName("scriptsList")
        val scriptsList: List<ScriptsListItem>? = null,
        @SerializedName("sessionId")
        val sessionId: String? = null,
        @SerializedName("facilityDeploymentURI")
        val facilityDeploymentURI: String? = null,
        @SerializedName("contextId")
        val contextId: String? = null,
        @SerializedName("sessionResponse")
        val sessionResponse: ScriptSessionResponse? = null
) : Serializable
