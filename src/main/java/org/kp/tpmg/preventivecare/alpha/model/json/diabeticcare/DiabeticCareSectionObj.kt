/*
 * Gson model for one content section: nested children plus order, type, title and subtitle under
 * same-named JSON keys.
 */
package org.kp.tpmg.preventivecare.alpha.model.json.diabeticcare

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All properties are nullable, and sectionOrder is text, not a number.
 */
data class DiabeticCareSectionObj (
        @Expose @SerializedName( "children" ) var children: DiabeticCareChildrenObj ?,
        @Expose @SerializedName( "sectionOrder" ) var sectionOrder: String ?,
        @Expose @SerializedName( "sectionType" ) var sectionType: String ?,
        @Expose @SerializedName( "subTitle" ) var subTitle: String ?,
        @Expose @SerializedName( "title" ) var title: String ?
)
