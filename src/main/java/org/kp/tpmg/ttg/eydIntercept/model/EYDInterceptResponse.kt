/*
 * Gson-mapped holder for a nested response object, null by default.
 */
package org.kp.tpmg.ttg.eydIntercept.model

import com.google.gson.annotations.SerializedName

data class EYDInterceptResponse(

	@SerializedName("response")
	val response: Response? = null
)
