/*
 * Holds one link from a SurgeryAdditionalReferences block. Gson maps each property from the JSON
 * key of the same name, including the underscore-prefixed _id.
 */
package org.kp.tpmg.preventivecare.alpha.view.surgery.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All seven properties are nullable strings that default to empty. A link object missing any of
 * these keys still builds, with empty text in those fields.
 */
data class SurgeryAdditionalReferencesLinks(
        @Expose
        @SerializedName("_id")
        var _id: String? = "",
        @Expose
        @SerializedName("linkType")
        var linkType: String? = "",
        @Expose
        @SerializedName("linkText")
        var linkText: String? = "",
        @Expose
        @SerializedName("linkUrl")
        var linkUrl: String? = "",
        @Expose
        @SerializedName("linkLocalizationLevel")
        var linkLocalizationLevel: String? = "",
        @Expose
        @SerializedName("type")
        var type: String? = "",
        @Expose
        @SerializedName("href")
        var href: String? = ""
)
