/*
 * Holds one node of a cancer care summary tree, as Gson reads it from JSON, with each property
 * bound to its JSON key through @SerializedName. Nodes nest through the children list, so a
 * section can hold subsections to any depth, with elements at each level. Every property is
 * nullable, so a key missing from the JSON leaves null.
 */
package org.kp.tpmg.preventivecare.alpha.model.json.cancercaresummary

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Implements Serializable, so Java serialization of a tree succeeds only if the lists and the
 * element objects in them are serializable too. Section order arrives as text: compared as
 * strings, "10" sorts before "2", so numeric ordering needs parsing first.
 */
data class CancerCareSummeryChildrenListItem(
    @SerializedName("children")
    @Expose
    var children: List<CancerCareSummeryChildrenListItem>?,
    @SerializedName("elements")
    @Expose
    var elements: List<CancerCareSummeryElement>?,
    @SerializedName("id")
    @Expose
    var id: String?,
    @SerializedName("image_active")
    @Expose
    var imageActive: String?,
    @SerializedName("image_desktop")
    @Expose
    var imageDesktop: String?,
    @SerializedName("image_mobile")
    @Expose
    var imageMobile: String?,
    @SerializedName("image_small_active")
    @Expose
    var imageSmallActive: String?,
    @SerializedName("name")
    @Expose
    var name: String?,
    @SerializedName("section_order")
    @Expose
    var sectionOrder: String?,
    @SerializedName("infusionApptInstr")
    @Expose
    var infusionApptInstr: String?,
    @SerializedName("section_type")
    @Expose
    var sectionType: String?,
    @SerializedName("slug")
    @Expose
    var slug: String?,
    @SerializedName("thumbnailLargeUrl")
    @Expose
    var thumbnailLargeUrl: String?,
    @SerializedName("thumbnailMediumUrl")
    @Expose
    var thumbnailMediumUrl: String?,
    @SerializedName("thumbnailSmallUrl")
    @Expose
    var thumbnailSmallUrl: String?,
    @SerializedName("thumbnailUrl")
    @Expose
    var thumbnailUrl: String?,
    @SerializedName("include")
    @Expose
    var include: String?,
    @SerializedName("icon_type")
    @Expose
    var icon_type: String?,
    @SerializedName("subtitle")
    @Expose
    var subtitle: String?,
    @SerializedName("title")
    @Expose
    var title: String?
): Serializable
