/*
 * Describes one leaf entry from a DiabeticCareChildrenObj's elements list, with its text, link and
 * image values as Gson reads them from JSON.
 */
package org.kp.tpmg.preventivecare.alpha.model.json.diabeticcare

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DiabeticCareElementObj(
    @field:SerializedName("description")
    @field:Expose
    var description: String?,
    @field:SerializedName("id")
    @field:Expose
    var id: String?,
    @field:SerializedName("is_external")
    @field:Expose
    var isExternal: String?,
    @field:SerializedName("link_path")
    @field:Expose
    var linkPath: String?,
    @field:SerializedName("link_text")
    @field:Expose
    var linkText: String?,
    @field:SerializedName("order")
    @field:Expose
    var order: String?,
    @field:Expose
    @field:SerializedName("schema")
    var schema: String?,
    @field:Expose
    @field:SerializedName("title")
    var title: String?,
    @field:Expose
    @field:SerializedName("url")
    var url: String?,
    @field:SerializedName("type")
    @field:Expose
    var type: String?,
    @field:Expose
    @field:SerializedName("displayOrder")
    var displayOrder: String?,
    @field:Expose
    @field:SerializedName("image")
    var image: String?
)
