/*
 * Pairs a navigation type with its typeData string; both default to empty, which also gives Gson a
 * no-argument constructor.
 */
package org.kp.tpmg.preventivecare.alpha.model.json

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CareManagementNavigation(
    @SerializedName("type")
    @Expose
    var type: String = "",
    @SerializedName("typeData")
    @Expose
    var typeData: String = ""
)
