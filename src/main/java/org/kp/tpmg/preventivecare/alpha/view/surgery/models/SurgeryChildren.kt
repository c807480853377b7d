/*
 * Models one node of a recursive surgery content tree that Gson builds from JSON. A node holds
 * naming and ordering strings, image paths, two display flags, its SurgeryElement items, and a
 * list of child nodes of the same type, so the tree nests as deep as the JSON does. Snake_case
 * keys such as section_order are renamed through SerializedName.
 */
package org.kp.tpmg.preventivecare.alpha.view.surgery.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Because the class is Serializable, Java serialization writes a node together with its whole
 * subtree. This works only if the SurgeryElement objects held in elements are serializable too.
 * Both display flags default to false when their keys are absent.
 */
data class SurgeryChildren(

        @Expose
        @SerializedName("name")
        var name: String? = "",
        @Expose
        @SerializedName("id")
        var id: String? = "",
        @Expose
        @SerializedName("section_order")
        var sectionOrder: String? = "",
        @Expose
        @SerializedName("section_type")
        var sectionType: String? = "",
        @Expose
        @SerializedName("slug")
        var slug: String? = "",
        @Expose
        @SerializedName("children")
        var children: List<SurgeryChildren> = listOf(),
        @Expose
        @SerializedName("elements")
        var elements: List<SurgeryElement> = listOf(),
        @Expose
        @SerializedName("image_small_active")
        var image_small_active: String? = "",
        @Expose
        @SerializedName("image_mobile")
        var image_mobile: String? = "",
        @Expose
        @SerializedName("image_desktop")
        var image_desktop: String? = "",
        @Expose
        @SerializedName("image_active")
        var image_active: String? = "",
        @Expose
        @SerializedName("showCard")
        var showCard: Boolean = false,
        @Expose
        @SerializedName("showTimeLineIndicator")
        var showTimeLineIndicator: Boolean = false
) : Serializable
