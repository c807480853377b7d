/*
 * E-check-in record holding an availability date as a string and a nested Status.
 */
package org.kp.tpmg.ttg.p2c.models.json

import com.google.gson.annotations.SerializedName

class EcheckIn {

    @SerializedName("dateAvailable")
    var dateAvailable: String? = null

    @SerializedName("status")
    var status: Status? = null
}
