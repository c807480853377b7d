/*
 * Top-level Gson model of the app configuration response: a response status plus a nullable list
 * of AppConfig modules, each holding its own settings.
 */
package org.kp.tpmg.preventivecare.alpha.model.json.appconfig

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import org.kp.tpmg.preventivecare.alpha.solicitappreview.model.ResponseStatus

data class AppConfigRootResposne(
    @SerializedName("responseStatus")
    @Expose
    var responseStatus: ResponseStatus,

    @SerializedName("appConfig")
    @Expose
    var appConfig: MutableList<AppConfig>?
)
