/*
 * Gson model for the whole app-profile response: a status, the URL config, a list of pre-sign-in
 * configs and a pre-sign-in alert.
 */
package org.kp.tpmg.preventivecare.alpha.model.json.appprofile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import org.kp.tpmg.preventivecare.alpha.solicitappreview.model.ResponseStatus

data class AppProfileConfigResponse(
    @Expose
    @SerializedName("responseStatus")
    var responseStatus: ResponseStatus? = null,
    @Expose
    @SerializedName("appProfileConfig")
    var appProfileConfig: AppProfileConfig? = null,
    @Expose
    @SerializedName("preSignInConfig")
    var preSignInConfig: List<PreSignInConfig>? = null,
    @Expose
    @SerializedName("preSignInAlert")
    var preSignInAlert: PreSignInAlert? = null
)
