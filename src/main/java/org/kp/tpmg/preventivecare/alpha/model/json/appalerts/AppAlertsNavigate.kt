/*
 * Describes a navigation target as a type string plus typeData; both are nullable and are kept
 * exactly as Gson reads them.
 */
package org.kp.tpmg.preventivecare.alpha.model.json.appalerts

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AppAlertsNavigate(type: String?, typeData: String?) {
    @SerializedName("type")
    @Expose
    var type: String? = type

    @SerializedName("typeData")
    @Expose
    var typeData: String? = typeData
}
