/*
 * Gson-mapped navigation target, made of a type string and its data string.
 */
package org.kp.tpmg.ttg.eydIntercept.model

import com.google.gson.annotations.SerializedName

data class Navigation(

	@SerializedName("type")
	val type: String? = null,

	@SerializedName("typeData")
	val typeData: String? = null
)
