package com.brivitra.patientengagement.core.session.theme.styles

import com.brivitra.patientengagement.core.session.IPETheme
import com.brivitra.patientengagement.core.session.theme.ColorProvider
import com.brivitra.patientengagement.core.session.theme.models.ThemeStyle

/**
 * The text style of one FontRamp: its color, size (sp) and weight, each taken from the theme style
 * when given there, else from the ramp's defaults.
 */
abstract class FontStyle(
    private val fontRamp: FontRamp,
    private val defaultColor: Int,
    private val defaultSize: Float,
    private val defaultWeight: ThemeFontWeight,
    private val style: ThemeStyle? = null
) : ThemeStyleSource {

    override val themeStyleName: String
        get() = "Font" + fontRamp.name

    override val attributeNames: List<String>
        get() = listOf(FONT_COLOR, FONT_SIZE, FONT_WEIGHT)

    fun fontRamp(): FontRamp = fontRamp

    /**
     * The font color. With [useOwnColor] the style's own color is given even where a branded color
     * would take its place, so a branded color may be derived from it.
     */
    open fun fontColor(useOwnColor: Boolean): Int = StyleValues.color(style, FONT_COLOR) ?: defaultColor

    fun fontSize(): Float = StyleValues.float(style, FONT_SIZE) ?: defaultSize

    fun fontWeight(): ThemeFontWeight = ThemeFontWeight.fromAttributeValue(style?.getAttributeValue(FONT_WEIGHT)) ?: defaultWeight

    override fun getAttributeValue(attributeName: String): String = when (attributeName) {
        FONT_COLOR -> StyleValues.colorString(fontColor(true))
        FONT_SIZE -> fontSize().toString()
        FONT_WEIGHT -> fontWeight().attributeValue
        else -> ""
    }

    companion object {
        const val FONT_COLOR = "FontColor"
        const val FONT_SIZE = "FontSize"
        const val FONT_WEIGHT = "FontWeight"

        internal const val TEXT_COLOR = 0xFF222222.toInt()
        internal const val SUBTLE_TEXT_COLOR = 0xFF5E5E5E.toInt()
        internal const val LINK_TEXT_COLOR = 0xFF0B5CAD.toInt()
    }
}

class FontDisplayStyle(style: ThemeStyle? = null) : FontStyle(FontRamp.Display, TEXT_COLOR, 32f, ThemeFontWeight.Semibold, style)

class FontH1Style(style: ThemeStyle? = null) : FontStyle(FontRamp.H1, TEXT_COLOR, 26f, ThemeFontWeight.Semibold, style)

class FontH2Style(style: ThemeStyle? = null) : FontStyle(FontRamp.H2, TEXT_COLOR, 22f, ThemeFontWeight.Semibold, style)

class FontH3Style(style: ThemeStyle? = null) : FontStyle(FontRamp.H3, TEXT_COLOR, 18f, ThemeFontWeight.Semibold, style)

class FontH4Style(style: ThemeStyle? = null) : FontStyle(FontRamp.H4, TEXT_COLOR, 16f, ThemeFontWeight.Semibold, style)

class FontBodyStyle(style: ThemeStyle? = null) : FontStyle(FontRamp.Body, TEXT_COLOR, 16f, ThemeFontWeight.Regular, style)

class FontSubtleStyle(style: ThemeStyle? = null) : FontStyle(FontRamp.Subtle, SUBTLE_TEXT_COLOR, 14f, ThemeFontWeight.Regular, style)

/**
 * Links take the branded link color, unless the theme style gives a color of its own.
 */
class FontLinkStyle(
    private val colorProvider: ColorProvider?,
    private val style: ThemeStyle? = null
) : FontStyle(FontRamp.Link, LINK_TEXT_COLOR, 16f, ThemeFontWeight.Regular, style) {
    override fun fontColor(useOwnColor: Boolean): Int {
        if (!useOwnColor && StyleValues.color(style, FONT_COLOR) == null) {
            colorProvider?.getBrandedColor(IPETheme.BrandedColor.LINK_COLOR)?.let { return it }
        }
        return super.fontColor(useOwnColor)
    }
}
