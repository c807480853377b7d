package com.brivitra.patientengagement.visits.models

import com.google.gson.annotations.SerializedName

/**
 * A data class representing a GetBedsideAfterVisitSummariesResponse object
 * Automatically parsed from response JSON by Gson
 */
data class GetBedsideAfterVisitSummariesResponse (
    /**
     * The AvsSnapshots in the response
     */
    @SerializedName("AvsSnapshots")
    var attachment: Array<AvsSnapshot>
)
