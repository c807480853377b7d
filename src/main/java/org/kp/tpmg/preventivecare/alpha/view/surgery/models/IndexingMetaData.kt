/*
 * Carries indexing metadata mapped by Gson from JSON, keeping indexable and isClinical as nullable
 * Strings, so callers compare text instead of reading booleans.
 */
package org.kp.tpmg.preventivecare.alpha.view.surgery.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class IndexingMetaData(
        @Expose @SerializedName("title") var title: String? = "",
        @Expose @SerializedName("laymanTerm") var laymanTerm: String? = "",
        @Expose @SerializedName("indexable") var indexable: String? = "",
        @Expose @SerializedName("isClinical") var isClinical: String? = ""
)
