/*
 * Gson model of one configuration module in a JSON response: its code, its description, its list
 * of name-value settings and an optional kill switch.
 */
package org.kp.tpmg.preventivecare.alpha.model.json.appconfig

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AppConfig(
    @SerializedName("moduleCode")
    @Expose
    var moduleCode: String?,

    @SerializedName("moduleDescription")
    @Expose
    var moduleDescription: String?,

    @SerializedName("configuration")
    @Expose
    var configuration: MutableList<AppConfigConfiguration>?,

    @SerializedName("killSwitch")
    @Expose
    var killSwitch: KillSwitch?
)
