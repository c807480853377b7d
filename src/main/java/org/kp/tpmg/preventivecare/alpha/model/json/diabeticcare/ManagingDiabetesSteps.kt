/*
 * Gson-mapped step with a name, a subtitle and a list of DiabeticCareElementObj; @Expose matters
 * only when Gson excludes unexposed fields.
 */
package org.kp.tpmg.preventivecare.alpha.model.json.diabeticcare

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ManagingDiabetesSteps (
    @SerializedName("name")
    @Expose
    var name: String?,
    @SerializedName("subtitle")
    @Expose
    var subtitle: String?,
    @SerializedName("elements")
    @Expose
    var elements: List<DiabeticCareElementObj>?
)
