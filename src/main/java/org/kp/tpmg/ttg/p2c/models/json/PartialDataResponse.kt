/*
 * Error description with level, detail and type strings, each left null when its key is missing.
 */
package org.kp.tpmg.ttg.p2c.models.json

import com.google.gson.annotations.SerializedName

class PartialDataResponse {
    @SerializedName("errorLevel")
    var errorLevel: String? = null

    @SerializedName("errorDetail")
    var errorDetail: String? = null

    @SerializedName("errorType")
    var errorType: String? = null
}
