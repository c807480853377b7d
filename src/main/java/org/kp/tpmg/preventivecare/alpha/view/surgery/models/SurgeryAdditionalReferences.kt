/*
 * Holds a block of extra surgery references that Gson reads from JSON. Each property maps to the
 * key in its SerializedName annotation, and the block's links are kept as
 * SurgeryAdditionalReferencesLinks.
 */
package org.kp.tpmg.preventivecare.alpha.view.surgery.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also creates a no-argument constructor. Keys missing
 * from the JSON then keep their empty string or empty list.
 */
data class SurgeryAdditionalReferences(
        @Expose
        @SerializedName("title")
        var title: String? = "",
        @Expose
        @SerializedName("contentLevels")
        var contentLevels: List<ContentLevels> = listOf(),
        @Expose
        @SerializedName("contentLevel")
        var contentLevel: String? = "",
        @Expose
        @SerializedName("tridionId")
        var tridionId: String? = "",
        @Expose
        @SerializedName("sourceFilePath")
        var sourceFilePath: String? = "",
        @Expose
        @SerializedName("links")
        var links: List<SurgeryAdditionalReferencesLinks> = listOf()
)
