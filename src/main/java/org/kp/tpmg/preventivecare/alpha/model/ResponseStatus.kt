/*
 * Gson-mapped error and status block nested in ResponseEAlertID; all fields are nullable, so
 * success may read null rather than false when its key is missing.
 */
package org.kp.tpmg.preventivecare.alpha.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResponseStatus(

        @SerializedName("errorConstant")
        @Expose
        val errorConstant: String? = null,

        @SerializedName("success")
        @Expose
        val success: Boolean? = null,

        @SerializedName("errorMessage")
        @Expose
        val errorMessage: String? = null,

        @SerializedName("errorCode")
        @Expose
        val errorCode: String? = null,

        @SerializedName("correlationId")
        @Expose
        val correlationId: String? = null
)
