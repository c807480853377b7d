/*
 * Holds the response payload: optional care info plus nullable message and status code strings.
 */
package org.kp.tpmg.ttg.getcare.models.json

import com.google.gson.annotations.SerializedName

data class GetCareResponse(
		@SerializedName("getCareInfo")
		val getCareInfo : GetCareNewRootjson?,

		@SerializedName("message")
		val message : String? = "",

		@SerializedName("statusCode")
		val statusCode : String? = ""

)
