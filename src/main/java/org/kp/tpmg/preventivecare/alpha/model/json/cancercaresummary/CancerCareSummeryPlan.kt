/*
 * Holds one treatment plan parsed by Gson: its status, location, dates and identifiers, plus the
 * nested cycles list. Every property starts as null and Gson sets only the keys present in the
 * JSON, so any field may remain null.
 */
package org.kp.tpmg.preventivecare.alpha.model.json.cancercaresummary

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CancerCareSummeryPlan {
    @SerializedName("computed_plan_status_code")
    @Expose
    var computedPlanStatusCode: String? = null
    @SerializedName("computed_treatment_location")
    @Expose
    var computedTreatmentLocation: String? = null
    /**
     * The counters are Int?, so an absent or null key leaves null; Gson throws when a value cannot
     * be read as an integer.
     */
    @SerializedName("current_cycle_num")
    @Expose
    var currentCycleNum: Int? = null
    @SerializedName("current_day_num")
    @Expose
    var currentDayNum: Int? = null
    @SerializedName("cycles")
    @Expose
    var cycles: List<CancerCareSummeryCycle>? = null
    @SerializedName("plan_create_date")
    @Expose
    var planCreateDate: String? = null
    @SerializedName("plan_prov_id")
    @Expose
    var planProvId: String? = null
    @SerializedName("plan_resource_id")
    @Expose
    var planResourceId: String? = null
    @SerializedName("plan_start_date")
    @Expose
    var planStartDate: String? = null
    @SerializedName("treatment_plan_id")
    @Expose
    var treatmentPlanId: String? = null
}
