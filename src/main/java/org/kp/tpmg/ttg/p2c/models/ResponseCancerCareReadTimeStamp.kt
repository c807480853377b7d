/*
 * Gson model of a cancer care read-timestamp response; every property defaults to null, so absent
 * JSON keys stay null.
 */
package org.kp.tpmg.ttg.p2c.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResponseCancerCareReadTimeStamp(
        @Expose
        @SerializedName("op_code")
        val opCode: String? = null,
        @Expose
        @SerializedName("record_id")
        val recordId: String? = null,
        @Expose
        @SerializedName("uid")
        val uid: String? = null,
        @Expose
        @SerializedName("uid_type")
        val uidType: String? = null,
        @Expose
        @SerializedName("mrn")
        val mrn: String? = null,
        @Expose
        @SerializedName("responseStatus")
        val responseStatus: ResponseStatus? = null
)
