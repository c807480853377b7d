/*
 * Holds one node of a section tree parsed from JSON with Gson, carrying its own text fields, an
 * optional list of elements and nested child nodes of the same type.
 */
package org.kp.tpmg.ttg.getcare.models.json

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ChildrenItem(
  @SerializedName("elements")
  var elements: List<ElementsItem>? = null,
  @SerializedName("title")
  var title: String = "",
  @SerializedName("name")
  var name: String = "",
  @SerializedName("id")
  var id: String = "",
  @SerializedName("section_order")
  var sectionOrder: String = "",
  @SerializedName("section_type")
  var sectionType: String = "",
  @SerializedName("toggle")
  var toggle: String = "",
  @SerializedName("slug")
  var slug: String = "",
  var depth: Int = 0,
  @SerializedName("children")
  var children: List<ChildrenItem>? = emptyList(),
  var topTitle: String = "",
  var type: Int = -1,
  var marginBottom: Int = 0,
  var marginTop: Int = 0,
  var marginStart: Int = 0,
  var marginEnd: Int = 0,
  var isSelected: Boolean = false,
  var adultText: String = "",
  var childText: String = ""
) : Serializable
