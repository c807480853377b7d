/*
 * Serializable Gson model of a session response with status, message, context ids, language and
 * interpreter codes and a ReferralStateHolder.
 */
package org.kp.tpmg.preventivecare.alpha.model.json.p2cbookingscript

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import org.kp.tpmg.preventivecare.alpha.model.json.ReferralStateHolder

/**
 * No parameter has a default, so Kotlin callers must pass all nine.
 */
data class ScriptSessionResponse(
    @SerializedName("statusCode")
    var statusCode:String,
    @SerializedName("message")
    var message:String,
    @SerializedName("contextId")
    var contextId:String,
    @SerializedName("serviceGroupId")
    var serviceGroupId:String,
    @SerializedName("authArea")
    var authArea:Any?,
    @SerializedName("preferredLanguage1SpokenCode")
    var preferredLanguage1SpokenCode:String,
    @SerializedName("interpreterRequiredCode")
    var interpreterRequiredCode:String,
    @SerializedName("stateHolder")
    var stateHolder: ReferralStateHolder?,
    @SerializedName("contextIdUnencoded")
    var contextIdUnencoded:String
) : Serializable
