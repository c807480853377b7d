/*
 * Describes one content element inside a cancer care details section as Gson reads it from JSON.
 * It carries title, subtitle and description text, an image, a link with its external flag,
 * buttons, a schema value and thumbnail URLs in four sizes.
 */
package org.kp.tpmg.preventivecare.alpha.model.json.cancerdetails

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Flags and positions such as isExternal and order arrive as strings rather than Boolean or Int,
 * so callers compare or parse the text; every field and each buttons entry may be null.
 */
data class CancerCareDetailsElement(
    @SerializedName("buttons")
    @Expose
    var buttons: List<org.kp.tpmg.preventivecare.alpha.model.json.cancerdetails.Button?>?,
    @SerializedName("description")
    @Expose
    var description: String?,
    @SerializedName("id")
    @Expose
    var id: String?,
    @SerializedName("image")
    @Expose
    var image: String?,
    @SerializedName("is_external")
    @Expose
    var isExternal: String?,
    @SerializedName("link_path")
    @Expose
    var linkPath: String?,
    @SerializedName("link_text")
    @Expose
    var linkText: String?,
    @SerializedName("order")
    @Expose
    var order: String?,
    @SerializedName("schema")
    @Expose
    var schema: String?,
    @SerializedName("subtitle")
    @Expose
    var subtitle: String?,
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
    @SerializedName("title")
    @Expose
    var title: String?
)
