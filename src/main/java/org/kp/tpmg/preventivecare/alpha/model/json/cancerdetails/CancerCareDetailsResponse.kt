/*
 * Maps one cycle of a cancer care details reply from JSON through Gson: its status code, plan id,
 * mrn and the cycle's list of days.
 */
package org.kp.tpmg.preventivecare.alpha.model.json.cancerdetails

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class CancerCareDetailsResponse : Serializable {

    @SerializedName("computed_cycle_status_code")
    @Expose
    var computedCycleStatusCode: String? = null

    @SerializedName("cycle_num")
    @Expose
    var cycleNum: Int? = 0

    @SerializedName("days")
    @Expose
    var days: List<CareCareDetailsDay>? = null

    @SerializedName("treatment_plan_id")
    @Expose
    var treatmentPlanId: String? = null

    @SerializedName("mrn")
    @Expose
    var mrn: String? = null

}
