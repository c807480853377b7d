/*
 * Gson-mapped appointment response holding appointments, a session id, an mrn, partial-data
 * entries and a referral state holder. Each field stays null when its key is absent.
 */
package org.kp.tpmg.ttg.p2c.models.json

import com.google.gson.annotations.SerializedName
import org.kp.tpmg.preventivecare.alpha.model.json.ReferralStateHolder

class AppointmentResponse {
    @SerializedName("appointments")
    var appointments: List<Appointments>? = null

    @SerializedName("econsultJSessionId")
    var econsultJSessionId: String? = null

    @SerializedName("mrn")
    var mrn: String? = null

    @SerializedName("partialDataResponse")
    var partialDataResponse: List<PartialDataResponse>? = null

    /**
     * The property is named stateHolders while the JSON key is stateHolder. Gson binds through
     * this annotation, so keep its value unchanged.
     */
    @SerializedName("stateHolder")
    var stateHolders: ReferralStateHolder? = null
}
