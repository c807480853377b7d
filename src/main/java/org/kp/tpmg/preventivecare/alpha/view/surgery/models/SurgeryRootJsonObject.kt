/*
 * Models the top-level node of a surgery JSON document, mapping section_order, id and name, plus
 * the nested children and elements lists, onto mutable properties.
 */
package org.kp.tpmg.preventivecare.alpha.view.surgery.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Marked java.io.Serializable, so Java serialization of an instance also walks the children and
 * elements lists. Missing keys fall back to empty strings and emptyList().
 */
data class SurgeryRootJsonObject(@Expose
                                 @SerializedName("section_order")
                                 var section_order: String? = "",
                                 @Expose
                                 @SerializedName("id")
                                 var id: String? = "",
                                 @Expose
                                 @SerializedName("children")
                                 var children: List<SurgeryChildren> = emptyList(),
                                 @Expose
                                 @SerializedName("name")
                                 var name: String? = "",
                                 @Expose
                                 @SerializedName("elements")
                                 var elements: List<SurgeryElement> = emptyList()) : Serializable
