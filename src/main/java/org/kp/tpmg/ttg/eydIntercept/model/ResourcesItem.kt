/*
 * Gson-mapped resource entry; displayOrder arrives as a string, so sorting it as text puts "10"
 * before "2".
 */
package org.kp.tpmg.ttg.eydIntercept.model

import com.google.gson.annotations.SerializedName

data class ResourcesItem(

	@SerializedName("navigation")
	val navigation: Navigation? = null,

	@SerializedName("subTitleList")
	val subTitleList: List<String>? = null,

	@SerializedName("iconType")
	val iconType: String? = null,

	@SerializedName("displayOrder")
	val displayOrder: String? = null,

	@SerializedName("title")
	val title: String? = null,

	@SerializedName("type")
	val type: String? = null
)
