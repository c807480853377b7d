/*
 * Carries one treatment cycle's number and computed status code from JSON; both stay null when
 * their key is missing.
 */
package org.kp.tpmg.preventivecare.alpha.model.json.cancercaresummary

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CancerCareSummeryCycle(
    @SerializedName("computed_cycle_status_code")
    @Expose
    var computedCycleStatusCode: String?,
    @SerializedName("cycle_num")
    @Expose
    var cycleNum: Int?
)
