package com.brivitra.patientengagement.core.ui

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.brivitra.patientengagement.core.R
import com.brivitra.patientengagement.core.session.IPETheme
import com.brivitra.patientengagement.core.session.SessionThemes
import com.brivitra.patientengagement.core.session.theme.override.SiteWideThemeOverrideActivity
import com.brivitra.patientengagement.core.session.theme.styles.FontRamp
import com.brivitra.patientengagement.core.session.theme.styles.FontStyle
import com.brivitra.patientengagement.core.session.theme.styles.ThemeStyles

/**
 * A TextView styled with the theme's text style for its FontRamp.
 */
open class MyChartTextView : AppCompatTextView {

    /**
     * The FontRamp
     */
    private var fontRamp = FontRamp.Body

    companion object TextStyler {

        /**
         * Apply the given text style to the given text view
         */
        fun applyTextStyle(textView: TextView, textStyle: FontStyle) {
            textView.apply {
                // Apply font color and size
                setTextColor(textStyle.fontColor(false))
                // Size is in SP, so it scales with the user's font size setting.
                setTextSize(TypedValue.COMPLEX_UNIT_SP, textStyle.fontSize())

                // Apply font type
                typeface = textStyle.fontWeight().getTypeface()
            }
        }

        /**
         * Gets the text style appropriate to the given FontRamp
         */
        @JvmStatic
        fun getTextStyle(fontRamp: FontRamp): FontStyle {
            // Precedence is the override settings, then the current theme, then the ramp's default
            // style.
            if (SiteWideThemeOverrideActivity.isUsingOverrideThemeSettings()) {
                // Get the theme override settings
                val overrideThemeSettings = SiteWideThemeOverrideActivity.getOverrideThemeSettings()

                // If using site-wide theme override, get the appropriate FontStyle
                val themeOverrideTextStyle = ThemeStyles.getAllTextStyles(overrideThemeSettings, null).firstOrNull { it.fontRamp() == fontRamp }
                // If the override settings lack a style for this ramp, lookup falls through to the
                // current theme rather than straight to the default.
                if (themeOverrideTextStyle != null) {
                    // If the style was found, return it
                    return themeOverrideTextStyle
                }
            }

            val currentPETheme: IPETheme? = SessionThemes.getCurrentPETheme()
            if (currentPETheme != null) {
                // Else if there's a current theme, get the text style that applies to the given FontRamp
                val foundThemeTextStyle = currentPETheme.getTextStyle(fontRamp)
                // The current theme may have no style for a given ramp; in that case the default
                // is used.
                if (foundThemeTextStyle != null) {
                    // If found a text style, return it.
                    return foundThemeTextStyle
                }
            }

            // If no theme applied to the given FontRamp, return the default style
            return fontRamp.getDefaultStyle(null)
        }
    }

    constructor(context: Context) : super(context) {
        applyFontRamp()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // readAttributes already applies the ramp through setFontRamp; the following call applies
        // the same ramp again.
        readAttributes(attrs)
        applyFontRamp()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        readAttributes(attrs)
        applyFontRamp()
    }

    /**
     * Applies the FontRamp appropriate styling using the current theme
     */
    fun applyFontRamp() {
        // Get the theme to use with the given FontRamp
        val theme = TextStyler.getTextStyle(fontRamp)

        // Apply the theme
        TextStyler.applyTextStyle(this, theme)
    }

    /**
     * Read XML attrs
     */
    fun readAttributes(attrs: AttributeSet?) {
        if (attrs != null) {
            val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.MyChartTextView)
            // When the attribute is absent, the ramp defaults to Body; the stored int is mapped
            // back with FontRamp.getFontRamp.
            val fontRamp = typedArray.getInt(R.styleable.MyChartTextView_fontRamp, FontRamp.Body.attrValue)
            this.setFontRamp(FontRamp.getFontRamp(fontRamp))
            typedArray.recycle()
        }
    }

    /**
     * Set the font ramp
     */
    fun setFontRamp(fontRamp: FontRamp) {
        // The style is resolved from the theme at call time, so a later theme change shows only
        // after applyFontRamp runs again.
        this.fontRamp = fontRamp
        this.applyFontRamp()
    }
}
