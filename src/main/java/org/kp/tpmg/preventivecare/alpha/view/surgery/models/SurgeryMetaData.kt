/*
 * Describes one surgery item's metadata as Gson reads it from JSON, each property bound to the key
 * in its SerializedName annotation, with the keywords array becoming a list of SurgeryKeyWords.
 */
package org.kp.tpmg.preventivecare.alpha.view.surgery.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor. A key missing
 * from the JSON keeps its empty string, false or empty list, while an explicit JSON null still
 * turns a String? property into null. Values such as boost and englishVersion are kept as raw
 * strings, with no parsing here.
 */
data class SurgeryMetaData(@Expose
                           @SerializedName("title")
                           var title: String? = "",
                           @Expose
                           @SerializedName("abstract")
                           var abstract: String? = "",
                           @Expose
                           @SerializedName("specialty")
                           var specialty: String? = "",
                           @Expose
                           @SerializedName("language")
                           var language: String? = "",
                           @Expose
                           @SerializedName("englishVersion")
                           var englishVersion: String? = "",
                           @Expose
                           @SerializedName("additionalMetadata")
                           var additionalMetadata: String? = "",
                           @SerializedName("boost")
                           @Expose
                           var boost: String? = "",
                           @Expose
                           @SerializedName("indexable")
                           var indexable: Boolean = false,
                           @Expose
                           @SerializedName("keywords")
                           var keywords: List<SurgeryKeyWords> = listOf())
