/*
 * Describes how cards look in the theme: each getter reads the theme style's attribute, where
 * StyleValues gives null for a missing or malformed value, and falls back to the constructor's
 * default. getAttributeValue writes the resolved values back as text for the override editor. The
 * two concrete card styles differ only in name, elevation and default border color.
 */
package com.brivitra.patientengagement.core.session.theme.styles

import com.brivitra.patientengagement.core.session.theme.models.ThemeStyle

/**
 * The look of a card: corner radius and elevation (dp), shadow, border and fill colors, each
 * taken from the theme style when given there, else from the defaults.
 */
abstract class CardStyle(
    override val themeStyleName: String,
    private val defaultCornerRadius: Float,
    private val defaultElevation: Float,
    private val defaultBorderColor: Int?,
    private val style: ThemeStyle?
) : ThemeStyleSource {

    /**
     * The order in which the override editor lists this style's fields.
     */
    override val attributeNames: List<String>
        get() = listOf(BORDER_COLOR, BORDER_RADIUS, DROP_SHADOW_COLOR, FILL_COLOR)

    fun cornerRadius(): Float = StyleValues.float(style, BORDER_RADIUS) ?: defaultCornerRadius

    fun elevation(): Float = defaultElevation

    fun dropShadow(): Int? = StyleValues.color(style, DROP_SHADOW_COLOR)

    fun borderColor(): Int? = StyleValues.color(style, BORDER_COLOR) ?: defaultBorderColor

    fun fillColor(): Int = StyleValues.color(style, FILL_COLOR) ?: DEFAULT_FILL_COLOR

    override fun getAttributeValue(attributeName: String): String = when (attributeName) {
        // With no border color this gives an empty string rather than a color text.
        BORDER_COLOR -> borderColor()?.let { StyleValues.colorString(it) } ?: ""
        BORDER_RADIUS -> cornerRadius().toString()
        DROP_SHADOW_COLOR -> dropShadow()?.let { StyleValues.colorString(it) } ?: ""
        // colorString drops the alpha, so the default white fill reads "#ffffff".
        FILL_COLOR -> StyleValues.colorString(fillColor())
        else -> ""
    }

    companion object {
        const val BORDER_COLOR = "BorderColor"
        const val BORDER_RADIUS = "BorderRadius"
        const val DROP_SHADOW_COLOR = "DropShadowColor"
        const val FILL_COLOR = "FillColor"

        private const val DEFAULT_FILL_COLOR = 0xFFFFFFFF.toInt()
    }
}

class CardViewStyle(style: ThemeStyle? = null) : CardStyle("CardView", 8f, 2f, null, style)

/**
 * Interactive cards start with a light gray border and elevation 4 rather than 2.
 */
class InteractiveCardViewStyle(style: ThemeStyle? = null) : CardStyle("InteractiveCardView", 8f, 4f, 0xFFD0D0D0.toInt(), style)
