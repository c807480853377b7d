package org.kp.tpmg.preventivecare.alpha.model.json.appprofile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * * Kotlin Class for de-serializing Configuration Json object
 */
data class PreSignInConfig(
    @SerializedName("moduleCode")
    @Expose
    var moduleCode: String? = null,

    @SerializedName("configuration")
    @Expose
    var configuration: List<PreSignInConfigurationJsonObj?>? = null
)
