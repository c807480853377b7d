/*
 * Holds one node of a Gson-parsed diabetic-care content tree. A node can nest further nodes of the
 * same type in children, and it carries its own leaf entries in elements along with display text
 * and image paths. Every field has @Expose, so none is dropped even when Gson is set to skip
 * unexposed fields.
 */
package org.kp.tpmg.preventivecare.alpha.model.json.diabeticcare

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable because Gson leaves a property null when its JSON key is missing. The
 * recursion through children means the data alone sets how deep the tree goes. The JSON key
 * "abstract_text" is mapped to abstractText.
 */
data class DiabeticCareChildrenObj(
    @field:SerializedName("children")
    @field:Expose
    var children: List<DiabeticCareChildrenObj>?,
    @field:SerializedName("elements")
    @field:Expose
    var elements: List<DiabeticCareElementObj>?,
    @field:SerializedName("id")
    @field:Expose
    var id: String?,
    @field:SerializedName("imageDesktop")
    @field:Expose
    var imageDesktop: String?,
    @field:Expose
    @field:SerializedName("imageInactive")
    var imageInactive: String?,
    @field:SerializedName("imageMobile")
    @field:Expose
    var imageMobile: String?,
    @field:Expose
    @field:SerializedName("imageSmallInactive")
    var imageSmallInactive: String?,
    @field:Expose
    @field:SerializedName("name")
    var name: String?,
    @field:Expose
    @field:SerializedName("sectionOrder")
    var sectionOrder: String?,
    @field:Expose
    @field:SerializedName("subtitle")
    var subtitle: String?,
    @field:Expose
    @field:SerializedName("title")
    var title: String?,
    @field:Expose
    @field:SerializedName("abstract_text")
    var abstractText: String?
)
