/*
 * Maps integer attribute values 0 through 7 to eight font levels, from Display to Link, and each
 * level to its default FontStyle.
 */
package com.brivitra.patientengagement.core.session.theme.styles

import com.brivitra.patientengagement.core.session.theme.ColorProvider

enum class FontRamp(val attrValue: Int) {
    Display(0),
    H1(1),
    H2(2),
    H3(3),
    H4(4),
    Body(5),
    Subtle(6),
    Link(7);

    /**
     * Only Link uses the color provider. Every other level ignores it, and it may be null.
     */
    fun getDefaultStyle(colorProvider: ColorProvider?): FontStyle = when (this) {
        Display -> FontDisplayStyle()
        H1 -> FontH1Style()
        H2 -> FontH2Style()
        H3 -> FontH3Style()
        H4 -> FontH4Style()
        Body -> FontBodyStyle()
        Subtle -> FontSubtleStyle()
        Link -> FontLinkStyle(colorProvider)
    }

    companion object {
        /**
         * Finds the level by a linear scan of entries. Any unmatched value falls back to Body, for
         * example 9 or -1 both return Body.
         */
        fun getFontRamp(attrValue: Int): FontRamp {
            for (fontRamp in entries) {
                if (fontRamp.attrValue == attrValue) {
                    return fontRamp
                }
            }

            return FontRamp.Body
        }
    }
}
