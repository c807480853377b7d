/*
 * Gson-mapped section holding its resource entries, null when not given.
 */
package org.kp.tpmg.ttg.eydIntercept.model

import com.google.gson.annotations.SerializedName

data class SectionsItem(

	@SerializedName("resources")
	val resources: List<ResourcesItem>? = null
)
