/*
 * Holds one theme's name, assets, colors and styles as parsed by Gson, and looks up a style by
 * name.
 */
package com.brivitra.patientengagement.core.session.theme.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Model object for holding site-wide theme details common across all themes.
 */
class ThemeSettings : Serializable {
    @SerializedName("Name")
    val name: String = ""

    @SerializedName("Assets")
    val assets: ThemeAssets? = null

    @SerializedName("Colors")
    val colors: ThemeColors? = null

    @SerializedName("Styles")
    var styles: List<ThemeStyle> = listOf()

    fun getStyle(styleName: String): ThemeStyle? {
        // The name match ignores case, and the first match wins on duplicates; returns null when
        // no style matches.
        return styles.firstOrNull { it.name.equals(styleName, ignoreCase = true) }
    }
}
