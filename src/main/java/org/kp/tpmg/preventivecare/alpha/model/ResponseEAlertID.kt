/*
 * Immutable reply that Gson builds from snake_case JSON keys, with a nested ResponseStatus; every
 * parameter has a default, so a key missing from the JSON leaves its field null.
 */
package org.kp.tpmg.preventivecare.alpha.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResponseEAlertID(

        @SerializedName("op_code")
        @Expose
        val opCode: String? = null,

        @SerializedName("record_id")
        @Expose
        val recordId: String? = null,

        @SerializedName("uid")
        @Expose
        val uid: String? = null,

        @SerializedName("uid_type")
        @Expose
        val uidType: String? = null,

        @SerializedName("success")
        @Expose
        val success: Boolean? = null,

        @SerializedName("mrn")
        @Expose
        val mrn: String? = null,

        @SerializedName("responseStatus")
        @Expose
        val responseStatus: ResponseStatus? = null,

        var isAPIManagerFail :Boolean = false
)
