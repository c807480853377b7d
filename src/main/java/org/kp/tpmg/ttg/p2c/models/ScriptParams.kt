/*
 * Gson request model for script parameters, paired with ScriptRequestHeaderObj, which nests it
 * under "params". All nine values arrive through the constructor as non-null Strings, so a caller
 * cannot leave a key out.
 */
package org.kp.tpmg.ttg.p2c.models

import com.google.gson.annotations.SerializedName

/**
 * Flag-like values such as isNew and interpreterRequiredCode are Strings, so Gson writes them as
 * JSON strings, not booleans.
 */
class ScriptParams(preferredLanguage1SpokenCode: String, interpreterRequiredCode: String, contextId: String, isNew: String, scriptId: String, facId: String, scriptResponseCode: String, serviceGroupId: String, bookingCode: String) {

    @SerializedName("preferredLanguage1SpokenCode")
    var preferredLanguage1SpokenCode: String

    @SerializedName("interpreterRequiredCode")
    var interpreterRequiredCode: String

    @SerializedName("contextId")
    var contextId: String

    @SerializedName("isNew")
    var isNew: String

    @SerializedName("scriptId")
    var scriptId: String

    @SerializedName("facId")
    var facId: String

    @SerializedName("scriptResponseCode")
    var scriptResponseCode: String

    @SerializedName("serviceGroupId")
    var serviceGroupId: String

    @SerializedName("bookingCode")
    var bookingCode: String

    /**
     * The assignments here are required because the properties have no initializers.
     */
    init {
        this.preferredLanguage1SpokenCode = preferredLanguage1SpokenCode
        this.interpreterRequiredCode = interpreterRequiredCode
        this.contextId = contextId
        this.isNew = isNew
        this.scriptId = scriptId
        this.facId = facId
        this.scriptResponseCode = scriptResponseCode
        this.serviceGroupId = serviceGroupId
        this.bookingCode = bookingCode
    }
}
