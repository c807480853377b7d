/*
 * Base Gson response. statusCode defaults to 20 and message to empty text when keys are absent.
 */
package org.kp.tpmg.preventivecare.alpha.model.json

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class BaseGSONObject {
    @SerializedName("statusCode")
    @Expose
    var statusCode: Int = 20

    @SerializedName("message")
    @Expose
    var message: String = ""
}
