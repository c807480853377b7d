/*
 * Gson model for one name/value pair in the "url" list; both strings stay null when absent.
 */
package org.kp.tpmg.preventivecare.alpha.model.json.appprofile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AppProfileConfigUrl (
    @Expose
    @SerializedName("name")
    var name : String? = null,
    @Expose
    @SerializedName("value")
    var value : String? = null
)
