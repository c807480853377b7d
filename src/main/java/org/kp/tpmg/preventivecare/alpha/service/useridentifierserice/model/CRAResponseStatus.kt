/*
 * Gson-mapped status of a CRA token reply; CRATokenService reads only success and stores a token
 * only when it is true, and the constructor default for success is false.
 */
package org.kp.tpmg.preventivecare.alpha.service.useridentifierserice.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CRAResponseStatus(
    @field:Expose @field:SerializedName("success") var success: Boolean = false,
    @field:Expose @field:SerializedName("errorCode") var errorCode: String?,
    @field:Expose @field:SerializedName("errorConstant") var errorConstant: String?,
    @field:Expose @field:SerializedName("errorMessage") var errorMessage: String?,
    @field:Expose @field:SerializedName("correlationId") var correlationId: String?
)
