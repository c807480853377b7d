package org.kp.tpmg.preventivecare.alpha.model.json.appprofile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * * Kotlin Class for writing Key value pair of Configuration Json object
 * */
data class PreSignInConfigurationJsonObj(
    @SerializedName("name")
    @Expose
    var name: String? = null,

    @SerializedName("value")
    @Expose
    var value: String? = null,

    var moduleCode: String? = null,

)
