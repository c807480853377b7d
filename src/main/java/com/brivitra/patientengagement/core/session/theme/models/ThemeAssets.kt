/*
 * Holds a theme's asset fields, read by Gson under the keys in each @SerializedName.
 */
package com.brivitra.patientengagement.core.session.theme.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Model object for holding site-wide theme assets.
 */
class ThemeAssets : Serializable {
    @SerializedName("BaseImageDirectory")
    val baseImageDirectory: String? = null

    /**
     * Nullable, so a missing key stays null rather than reading as false.
     */
    @SerializedName("HasAcordexLicense")
    val hasAcordexLicense: Boolean? = null

    @SerializedName("HeaderBackgroundImage")
    val headerBackgroundImage: String? = null

    @SerializedName("WebsiteUrl")
    val websiteUrl: String? = null
}
