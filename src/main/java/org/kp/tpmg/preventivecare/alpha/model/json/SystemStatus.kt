/*
 * Gson target for system status: a numeric status code, a message and an upgrade value, each null
 * when absent.
 */
package org.kp.tpmg.preventivecare.alpha.model.json

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SystemStatus {
    @Expose
    @SerializedName("statusCode")
    var statusCode: Int? = null

    @Expose
    @SerializedName("message")
    var message: String? = null

    @Expose
    @SerializedName("upgrade")
    var upgrade: String? = null
}
