/*
 * Holds the chart-sync block of the search response as three nullable strings, and can be written
 * with Java serialization.
 */
package org.kp.tpmg.ttg.p2c.models.json.searchByBookingGuideline

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ChartSync(
    @SerializedName("required") var required: String?,
    @SerializedName("status") var status:String?,
    @SerializedName("estimatedTime") var estimatedTime: String?
) : Serializable
