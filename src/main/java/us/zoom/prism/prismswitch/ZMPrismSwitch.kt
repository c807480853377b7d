/*
 * Extends the Material switch so that, during construction, the attributes pass in turn through
 * the background helper, the dynamic text helper and PrismTextStyler. Later background resource
 * and text appearance changes are routed through the same two helpers.
 */
package us.zoom.prism.prismswitch

import android.content.Context
import android.util.AttributeSet

import androidx.annotation.AttrRes
import androidx.core.widget.TextViewCompat

import com.google.android.material.materialswitch.MaterialSwitch

import us.zoom.prism.dynamictheme.BackgroundThemeHelper
import us.zoom.prism.dynamictheme.DynamicTextHelper
import us.zoom.prism.text.PrismTextStyler
import us.zoom.videomeetings.R

open class ZMPrismSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = R.attr.ZMPrismSwitchStyle,
) : MaterialSwitch(context, attrs, defStyleAttr) {

    /**
     * Both helpers are declared above the init block, so they already exist when it runs.
     */
    private val backgroundHelper = BackgroundThemeHelper(this)
    private val textAppearanceHelper = DynamicTextHelper(this)


    init {
        backgroundHelper.applyAttributes(attrs, defStyleAttr)
        textAppearanceHelper.applyAttributes(attrs, defStyleAttr)

        PrismTextStyler.applyStyle(
            view = this,
            attrs = attrs,
            defStyleAttr = defStyleAttr
        )

        // prevent app to display "on" or "off" if user don't set the text on and off
        if (textOn == null) {
            // Only null values are replaced, so labels supplied by attributes are kept.
            textOn = ""
        }
        if (textOff == null) {
            textOff = ""
        }
    }

    /**
     * Super is not called; the helper applies the resource.
     */
    override fun setBackgroundResource(resId: Int) {
        backgroundHelper.setBackgroundResource(resId)
    }

    override fun setLineHeight(lineHeight: Int) {
        TextViewCompat.setLineHeight(this, lineHeight)
    }

    override fun setTextAppearance(resId: Int) {
        super.setTextAppearance(resId)
        textAppearanceHelper.applyTextAppearance(resId)
    }
}
