/*
 * One named setting in AppConfig's configuration list, read by Gson. moduleCode and
 * moduleDescription lack @Expose, so a Gson that requires @Expose leaves them null.
 */
package org.kp.tpmg.preventivecare.alpha.model.json.appconfig

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AppConfigConfiguration(
    @SerializedName("name")
    @Expose
    var name: String?,

    @SerializedName("value")
    @Expose
    var value: String?,

    var moduleCode: String?,

    var moduleDescription: String?,

    @SerializedName("showMyChartMigrationMenuVisual")
    @Expose
    var showMyChartMigrationMenuVisual: String?
)
