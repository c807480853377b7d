package org.kp.tpmg.preventivecare.alpha.model.json.bffmessages

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The reply to deleting a message: response is "true" when the message was deleted.
 */
data class DeleteMessage(
    @SerializedName("response")
    @Expose
    var response: String? = null
)
