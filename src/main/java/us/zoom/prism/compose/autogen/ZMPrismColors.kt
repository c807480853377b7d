package us.zoom.prism.compose.autogen

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * The prism colour tokens of one theme. The defaults are the light theme; [dark] gives the dark
 * one.
 */
@Immutable
data class ZMPrismColors(
    val background: Color = Color(0xFFFFFFFF),
    val surface: Color = Color(0xFFFFFFFF),
    val onSurface: Color = Color(0xFF131619),
    val bgPrimary: Color = Color(0xFFFFFFFF),
    val bgSecondary: Color = Color(0xFFF7F9FA),
    val bgOverlay: Color = Color(0x66000000),
    val textPrimary: Color = Color(0xFF131619),
    val textSecondary: Color = Color(0xFF484E56),
    val textTertiary: Color = Color(0xFF6E7680),
    val textInverse: Color = Color(0xFFFFFFFF),
    val textError: Color = Color(0xFFDE2828),
    val textDisabled: Color = Color(0xFFB9BFC7),
    val iconPrimary: Color = Color(0xFF131619),
    val iconSecondary: Color = Color(0xFF6E7680),
    val brand: Color = Color(0xFF0B5CFF),
    val onBrand: Color = Color(0xFFFFFFFF),
    val brandAlt: Color = Color(0xFFE8F0FF),
    val destructive: Color = Color(0xFFDE2828),
    val success: Color = Color(0xFF0E8A45),
    val border: Color = Color(0xFFDFE3E8),
    val divider: Color = Color(0xFFEDEFF2),
    val disabledBackground: Color = Color(0xFFEDEFF2),
    /** The labels and panels of the meeting's dark menus (the reaction menu), in either theme. */
    val l2: Color = Color(0xFFDFE3E8),
    /** Behind a user's video (the join preview's panel) while no picture fills it, in either theme. */
    val userVideoBackground: Color = Color(0xFF222222),
) {
    companion object {
        val dark = ZMPrismColors(
            background = Color(0xFF131619),
            surface = Color(0xFF1F2329),
            onSurface = Color(0xFFF7F9FA),
            bgPrimary = Color(0xFF131619),
            bgSecondary = Color(0xFF1F2329),
            bgOverlay = Color(0x99000000),
            textPrimary = Color(0xFFF7F9FA),
            textSecondary = Color(0xFFB9BFC7),
            textTertiary = Color(0xFF8E959E),
            textInverse = Color(0xFF131619),
            textError = Color(0xFFFF6B6B),
            textDisabled = Color(0xFF484E56),
            iconPrimary = Color(0xFFF7F9FA),
            iconSecondary = Color(0xFF8E959E),
            brand = Color(0xFF4D8DFF),
            onBrand = Color(0xFFFFFFFF),
            brandAlt = Color(0xFF1A2E55),
            destructive = Color(0xFFFF6B6B),
            success = Color(0xFF3CC47C),
            border = Color(0xFF3A4048),
            divider = Color(0xFF2A2F36),
            disabledBackground = Color(0xFF2A2F36),
        )
    }
}
