/*
 * Holds the success flag and error details nested under responseStatus in the registration
 * response.
 */
package org.kp.tpmg.preventivecare.alpha.model.json.registermemberanddevice

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable and stay null when their key is absent.
 */
data class ResponseStatus(
    @SerializedName("success")
    var success: Boolean? = null,
    @SerializedName("errorCode")
    var errorCode: String? = null,
    @SerializedName("errorMessage")
    var errorMessage: String? = null,
    @SerializedName("errorConstant")
    var errorConstant: String? = null)
