/*
 * Carries the outcome of a service call: a success flag plus error code, message, constant and
 * correlation id, each read from the JSON key of the same name.
 */
package org.kp.tpmg.preventivecare.alpha.pregnancysubscription.model

import com.google.gson.annotations.SerializedName

class ResponseStatusJsonObject constructor(
        @SerializedName("success")
        var success: Boolean,
        @SerializedName("errorCode")
        var errorCode: String,
        @SerializedName("errorMessage")
        var errorMessage: String,
        @SerializedName("errorConstant")
        var errorConstant: String,
        @SerializedName("correlationId")
        var correlationId: String
)
