/*
 * Holds one image gallery entry that Gson reads from JSON, with nested ContentLevels entries and a
 * list of image strings.
 */
package org.kp.tpmg.preventivecare.alpha.view.surgery.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and keys missing from
 * the JSON keep these defaults.
 */
data class SurgeryImageGallery(
    @Expose
    @SerializedName("contentLevels")
    var contentLevels: List<ContentLevels> = emptyList(),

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
    @SerializedName("contentType")
    var contentType: String? = "",

    @Expose
    @SerializedName("images")
    var images: List<String> = emptyList()
)
