/*
 * Status block of a system-status reply: a success flag plus an error code, message and constant.
 */
package org.kp.tpmg.preventivecare.alpha.model.json

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-argument constructor exists for Gson. As a result,
 * success stays null, not false, when its key is missing.
 */
data class SysStatResponse(@field:Expose
                           @field:SerializedName("success")
                           val success: Boolean? = null, @field:Expose
                           @field:SerializedName("errorCode")
                           val errorCode: String? = null, @field:Expose
                           @field:SerializedName("errorMessage")
                           val errorMessage: String? = null, @field:Expose
                           @field:SerializedName("errorConstant")
                           val errorConstant: String? = null) {

}
