/*
 * Top-level JSON wrapper whose single "response" key holds a GetCareResponse.
 */
package org.kp.tpmg.ttg.getcare.models.json

import com.google.gson.annotations.SerializedName

data class GetCareRootJsonObject(
		@SerializedName("response")
		val response : GetCareResponse
)
