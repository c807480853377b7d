/*
 * Describes one content element read from JSON: each property is bound to its snake_case key,
 * alongside nested include lists, optional child items and an include map assigned later.
 */
package org.kp.tpmg.ttg.getcare.models.json

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * String fields default to empty when built from Kotlin; includes has no default and children may
 * be null.
 */
data class ElementsItem(

		@SerializedName("includes")
		var includes : List<List<String>>,

		@SerializedName("link_path_mobile")
		var linkPathMobile : String = "",

		@SerializedName("link_path")
		var linkPath : String = "",

		@SerializedName("icon_type")
		var iconType : String = "",

		@SerializedName("description")
		var description : String = "",

		@SerializedName("schema")
		var schema : String = "",

		@SerializedName("path")
		var path : String = "",

		@SerializedName("subtitle")
		var subtitle : String = "",

		@SerializedName("abstract_text")
		var abstractText : String = "",

		@SerializedName("id")
		var id : String = "",

		@SerializedName("title")
		var title : String = "",

		@SerializedName("tag_line")
		var tagLine : String = "",

		@SerializedName("type")
		var type : String = "",

		@SerializedName("order")
		var order : String = "",

		@SerializedName("children")
		val children : List<ChildrenItem>?

) : Serializable {
	/**
	 * Lies outside the constructor, so equals, hashCode, copy and toString ignore it; reading it
	 * before assignment throws.
	 */
	lateinit var includeMap: ArrayList<HashMap<String, String>>
}
