/*
 * Builds each text and card style from the settings entry of the same name as its themeStyleName.
 * When the settings are null, every style gets a null entry and so uses only its defaults.
 */
package com.brivitra.patientengagement.core.session.theme.styles

import com.brivitra.patientengagement.core.session.theme.ColorProvider
import com.brivitra.patientengagement.core.session.theme.models.ThemeSettings

/**
 * Builds the text and card styles of a site-wide theme from its settings.
 */
object ThemeStyles {
    /**
     * One style per FontRamp, in FontRamp order.
     */
    @JvmStatic
    fun getAllTextStyles(settings: ThemeSettings?, colorProvider: ColorProvider?): List<FontStyle> = listOf(
        FontDisplayStyle(settings?.getStyle("FontDisplay")),
        FontH1Style(settings?.getStyle("FontH1")),
        FontH2Style(settings?.getStyle("FontH2")),
        FontH3Style(settings?.getStyle("FontH3")),
        FontH4Style(settings?.getStyle("FontH4")),
        FontBodyStyle(settings?.getStyle("FontBody")),
        FontSubtleStyle(settings?.getStyle("FontSubtle")),
        FontLinkStyle(colorProvider, settings?.getStyle("FontLink"))
    )

    /**
     * A new style object is built on every call; nothing is cached.
     */
    @JvmStatic
    fun getCardStyle(settings: ThemeSettings?): CardStyle = CardViewStyle(settings?.getStyle("CardView"))

    @JvmStatic
    fun getInteractiveCardStyle(settings: ThemeSettings?): CardStyle =
        InteractiveCardViewStyle(settings?.getStyle("InteractiveCardView"))
}
