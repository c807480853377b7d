/*
 * Holds one section of cancer care details as Gson maps it from JSON: lists of nested children and
 * content elements, plus the section's id, name, order and type.
 */
package org.kp.tpmg.preventivecare.alpha.model.json.cancerdetails

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property and every list entry is nullable, so readers must handle missing keys or null
 * items; sectionOrder is text, so numeric ordering needs parsing first.
 */
data class CancerCareDetailsContent(
    @SerializedName("children")
    @Expose
    var children: List<org.kp.tpmg.preventivecare.alpha.model.json.cancerdetails.CancerCareDetailsChildren?>?,
    @SerializedName("elements")
    @Expose
    var elements: List<org.kp.tpmg.preventivecare.alpha.model.json.cancerdetails.CancerCareDetailsElement?>?,
    @SerializedName("id")
    @Expose
    var id: String?,
    @SerializedName("name")
    @Expose
    var name: String?,
    @SerializedName("section_order")
    @Expose
    var sectionOrder: String?,
    @SerializedName("section_type")
    @Expose
    var sectionType: String?
)
