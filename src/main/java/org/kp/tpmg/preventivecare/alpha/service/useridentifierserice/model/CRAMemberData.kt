/*
 * Gson-mapped member data of a CRA token reply; CRATokenService reads only accessToken, and stores
 * it when present and the status reports success.
 */
package org.kp.tpmg.preventivecare.alpha.service.useridentifierserice.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CRAMemberData(activationStatusCode: String?, accessToken: String?) {
    @Expose
    @SerializedName("activationStatusCode")
    var activationStatusCode: String? = activationStatusCode

    @Expose
    @SerializedName("accessToken")
    var accessToken: String? = accessToken
}
