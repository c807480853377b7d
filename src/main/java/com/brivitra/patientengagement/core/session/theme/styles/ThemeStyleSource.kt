package com.brivitra.patientengagement.core.session.theme.styles

/**
 * A style that a site-wide theme can override, attribute by attribute.
 */
interface ThemeStyleSource {
    /**
     * The style's name in the theme settings, such as "CardView" or "FontH1".
     */
    val themeStyleName: String

    /**
     * The keys of the attributes the style reads.
     */
    val attributeNames: List<String>

    /**
     * The value the style uses for the attribute, as it would be written in the theme settings.
     */
    fun getAttributeValue(attributeName: String): String
}
