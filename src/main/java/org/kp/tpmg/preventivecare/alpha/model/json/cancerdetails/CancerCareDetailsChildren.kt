/*
 * Gson model for one node in a tree of cancer care detail sections. Each node holds a list of its
 * child nodes and a list of elements, so Gson decodes a whole nested hierarchy from recursive JSON
 * in one pass. Beside these links, a node carries naming, image, thumbnail and section display
 * data.
 */
package org.kp.tpmg.preventivecare.alpha.model.json.cancerdetails

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, and all but the two lists are Strings. Compared as text, a sectionOrder
 * of "10" sorts before "2". A node with no nested sections may have children null or empty.
 */
data class CancerCareDetailsChildren(
    @SerializedName("children") @Expose
    var children: List<CancerCareDetailsChildren>?,
    @SerializedName("elements") @Expose
    var elements: List<CancerCareDetailsElement>?,

    @SerializedName("id") @Expose
    var id: String?,
    @SerializedName("image_active") @Expose
    var imageActive: String?,
    @SerializedName("image_desktop") @Expose
    var imageDesktop: String?,
    @SerializedName("image_mobile") @Expose
    var imageMobile: String?,
    @SerializedName("image_small_active") @Expose
    var imageSmallActive: String?,
    @SerializedName("include") @Expose
    var include: String?,
    @SerializedName("name") @Expose
    var name: String?,
    @SerializedName("section_order") @Expose
    var sectionOrder: String?,
    @SerializedName("section_type") @Expose
    var sectionType: String?,
    @SerializedName("slug") @Expose
    var slug: String?,
    @SerializedName("thumbnailLargeUrl") @Expose
    var thumbnailLargeUrl: String?,
    @SerializedName("thumbnailMediumUrl") @Expose
    var thumbnailMediumUrl: String?,
    @SerializedName("thumbnailSmallUrl") @Expose
    var thumbnailSmallUrl: String?,
    @SerializedName("thumbnailUrl") @Expose
    var thumbnailUrl: String?,
    @SerializedName("icon_type") @Expose
    var iconType: String?,
    @SerializedName("subtitle") @Expose
    var subtitle: String?,
    @SerializedName("title") @Expose
    var title: String?
)
