/*
 * Models one item of a cancer care summary as read by Gson, with each property filled from the
 * JSON key named in its @SerializedName. The class is Java Serializable, so the object and its
 * buttons list can be written to a stream.
 */
package org.kp.tpmg.preventivecare.alpha.model.json.cancercaresummary

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every value stays a nullable String, so flags such as is_external and numbers such as order
 * arrive unparsed and callers must convert them. Serializing also requires each button to be
 * Serializable.
 */
data class CancerCareSummeryElement
(
        @SerializedName("buttons") @Expose var buttons: List<CancerCareSummeryButton>?,
        @SerializedName("description") @Expose var description: String?,
        @SerializedName("id") @Expose var id: String?,
        @SerializedName("image") @Expose var image: String?,
        @SerializedName("is_external") @Expose var isExternal: String?,
        @SerializedName("link_path") @Expose var linkPath: String?,
        @SerializedName("link_text") @Expose var linkText: String?,
        @SerializedName("order") @Expose var order: String?,
        @SerializedName("schema") @Expose var schema: String?,
        @SerializedName("subtitle") @Expose var subtitle: String?,
        @SerializedName("thumbnailLargeUrl") @Expose var thumbnailLargeUrl: String?,
        @SerializedName("thumbnailMediumUrl") @Expose var thumbnailMediumUrl: String?,
        @SerializedName("thumbnailSmallUrl") @Expose var thumbnailSmallUrl: String?,
        @SerializedName("thumbnailUrl") @Expose var thumbnailUrl: String?,
        @SerializedName("title") @Expose var title: String?) : Serializable
