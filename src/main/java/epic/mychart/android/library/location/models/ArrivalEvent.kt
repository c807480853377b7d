package epic.mychart.android.library.location.models

import com.google.gson.annotations.SerializedName

import java.util.Date

/**
 * Data class for wrapping arrival events
 */
data class ArrivalEvent internal constructor(
    @SerializedName("ArrivalEventType")
    val eventType: Int,

    @SerializedName("ArrivalEventTime")
    private val eventTime: Date,

    @SerializedName("CSN")
    val csn: String,

    @SerializedName("PatientIndex")
    private val patientIndex: Int,

    @SerializedName("SelfArrivalMechanism")
    private val SelfArrivalMechanism: Int
)
