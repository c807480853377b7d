package com.brivitra.patientengagement.core.session.theme.models

import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentRegistry
import com.brivitra.patientengagement.core.component.IMyChartRefComponentAPI
import com.brivitra.patientengagement.core.session.IPETheme
import com.brivitra.patientengagement.core.session.theme.ColorProvider
import com.brivitra.patientengagement.core.utilities.GsonUtil
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Model object for holding values for the site-wide theme colors.
 */
class ThemeColors() : Serializable, ColorProvider {
    @SerializedName("Colors")
    private var colors: List<ThemeColor>? = null

    /**
     * The colors of a site-wide theme, as the branded colors of the organization's theme.
     */
    constructor(settings: ThemeSettings) : this() {
        colors = settings.colors?.colors
    }

    /**
     * The first of the color's web variables (the library's names for it) that the theme sets;
     * null when it sets none of them or its value is no color.
     */
    override fun getBrandedColor(color: IPETheme.BrandedColor): Int? {
        val keys = ComponentRegistry.get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI::class.java)
            ?.getWebCSSColorKeys(color) ?: return null
        val value = keys.firstNotNullOfOrNull { getValue(it) } ?: return null
        return try {
            GsonUtil.ColorJsonAdapter.parseColorForUnitTest(value)
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    /**
     * Returns null when the list is absent or nothing matches. Keys compare case-sensitively, and
     * the first duplicate wins.
     */
    fun getValue(key: String): String? {
        return colors?.find { it.key == key }?.value
    }
}
