/*
 * Referral response carrying an mrn, a list of AppointmentReferral, a session id and a
 * ReferralStateHolder from another package.
 */
package org.kp.tpmg.ttg.p2c.models.json

import com.google.gson.annotations.SerializedName
import org.kp.tpmg.preventivecare.alpha.model.json.ReferralStateHolder

class ReferralBaseResponse {
    @SerializedName("mrn")
    var mrn: String? = null

    @SerializedName("referrals")
    var referrals: List<AppointmentReferral>? = null

    @SerializedName("econsultJSessionId")
    var econsultJSessionId: String? = null

    /**
     * Holds one object, read from the key stateHolder.
     */
    @SerializedName("stateHolder")
    var stateHolders: ReferralStateHolder? = null
}
