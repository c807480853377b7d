/*
 * Carries keyword data that Gson reads from JSON: direct, related, equivalent and other-language
 * keyword lists, each paired with a parent-keyword list, plus an id and a facet string.
 */
package org.kp.tpmg.preventivecare.alpha.view.surgery.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SurgeryKeyWords(
    @Expose
    @SerializedName("keywords")
    var keywords: List<String> = emptyList(),

    @Expose
    @SerializedName("parentKeywords")
    var parentKeywords: List<String> = emptyList(),

    @Expose
    @SerializedName("related")
    var related: List<String> = emptyList(),

    @Expose
    @SerializedName("relatedParentKeywords")
    var relatedParentKeywords: List<String> = emptyList(),

    @Expose
    @SerializedName("equivalent")
    var equivalent: List<String> = emptyList(),

    @Expose
    @SerializedName("equivalentParentKeywords")
    var equivalentParentKeywords: List<String> = emptyList(),

    @Expose
    @SerializedName("otherLanguageKeywords")
    var otherLanguageKeywords: List<String> = emptyList(),

    @Expose
    @SerializedName("otherLanguageParentKeywords")
    var otherLanguageParentKeywords: List<String> = emptyList(),

    @Expose
    @SerializedName("_id")
    var _id: String? = "",

    @Expose
    @SerializedName("facet")
    var facet: String? = ""
)
