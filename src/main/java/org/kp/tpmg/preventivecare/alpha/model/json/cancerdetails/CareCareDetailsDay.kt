/*
 * Holds one day within a cancer care cycle, with its status code, day number and medication list
 * read from JSON, plus an isCollapsed flag with no @Expose that a Gson set to require @Expose
 * leaves out.
 */
package org.kp.tpmg.preventivecare.alpha.model.json.cancerdetails

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CareCareDetailsDay(@SerializedName("computed_day_status_code")
                    @Expose var computedDayStatusCode: String?,
                    @SerializedName("day_num")
                    @Expose var dayNum: Int?,
                    @SerializedName("medications")
                    @Expose var medications: List<CancerCareDetailsMedication>?,
                    var isCollapsed: Boolean? = true) : Serializable
