/*
 * Gson model for the "navigate" object of PreSignInAlertOld: a type string plus its typeData
 * string.
 */
package org.kp.tpmg.preventivecare.alpha.model.json.appprofile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PreSignInAlertNavigateJsonObj (
    @Expose
    @SerializedName("type")
    var type: String? = null,
    @Expose
    @SerializedName("typeData")
    var typeData: String? = null
)
