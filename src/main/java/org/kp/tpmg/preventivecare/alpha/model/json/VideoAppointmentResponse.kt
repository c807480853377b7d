/*
 * Gson wrapper holding the video appointment payload under the JSON key response.
 */
package org.kp.tpmg.preventivecare.alpha.model.json

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VideoAppointmentResponse {
    @Expose
    @SerializedName("response")
    var response: VideoApptJsonResp? = null
}
