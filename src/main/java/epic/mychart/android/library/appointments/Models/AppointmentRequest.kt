package epic.mychart.android.library.appointments.Models

import com.brivitra.patientengagement.core.utilities.DateUtil
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Represents a single appointment request
 * @param name The name of the requested appointment request
 * @param orderedDateISO The date the appointment request was ordered
 * @param status The status of the appointment request
 * @param responsiblePhone The phone number assigned to the request
 * @param fdiID The FDI of the requested appointment
 * @param orderID The order of the appointment request
 */
data class AppointmentRequest(
    @SerializedName("AppointmentRequestName") val name: String?,
    @SerializedName("OrderedDateISO") private val orderedDateISO: String?,
    @SerializedName("AppointmentRequestStatus") val status: String?,
    @SerializedName("RequestResponsiblePhone") val responsiblePhone: String?,
    @SerializedName("AdditionalActions") val fdiID: String?,
    @SerializedName("OrderID") val orderID: String?
) {
    /**
     * Parsed on every access, not stored. Gson fills only the private raw string, and callers see
     * only this converted value.
     */
    val orderedDate: Date? get() = DateUtil.getDateFromServerDateFormat(orderedDateISO)
}
