package epic.mychart.android.library.appointments.Services

import com.google.gson.annotations.SerializedName
import epic.mychart.android.library.appointments.Models.AppointmentRequest

/**
 * Class for working with Gson, deserialized JSON response holding appointment requests
 */
data class AppointmentRequestsResponse(@SerializedName("Requests") var appointmentRequests: ArrayList<AppointmentRequest>,
                                       @SerializedName("NumSchedulableRequest") var numSchedulableRequest: Int)
