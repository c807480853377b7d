/*
 * Gson status block nested in responses; each property defaults to null. A missing "success" key
 * reads as null rather than false, so callers must handle null.
 */
package org.kp.tpmg.ttg.p2c.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResponseStatus(
    @Expose
    @SerializedName("errorConstant")
    val errorConstant: String? = null,
    @Expose
    @SerializedName("success")
    val success: Boolean? = null,
    @Expose
    @SerializedName("errorMessage")
    val errorMessage: String? = null,
    @Expose
    @SerializedName("errorCode")
    val errorCode: String? = null,
    @Expose
    @SerializedName("correlationId")
    val correlationId: String? = null
)
