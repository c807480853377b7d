/*
 * Gson model for the "appProfileConfig" object, which only holds the list of named URL entries
 * under "url".
 */
package org.kp.tpmg.preventivecare.alpha.model.json.appprofile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AppProfileConfig (
    @Expose
    @SerializedName("url")
    var url : List<AppProfileConfigUrl>? = null
)
