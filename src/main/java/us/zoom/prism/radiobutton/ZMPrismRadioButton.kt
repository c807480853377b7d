/*
 * Material radio button themed the same way as ZMPrismSwitch. At construction the background
 * helper, the dynamic text helper and PrismTextStyler read the attributes in that order, and later
 * background resource and text appearance changes go through the helpers.
 */
package us.zoom.prism.radiobutton

import android.content.Context
import android.util.AttributeSet

import androidx.annotation.AttrRes
import androidx.core.widget.TextViewCompat

import com.google.android.material.radiobutton.MaterialRadioButton

import us.zoom.prism.dynamictheme.BackgroundThemeHelper
import us.zoom.prism.dynamictheme.DynamicTextHelper
import us.zoom.prism.text.PrismTextStyler
import us.zoom.videomeetings.R

class ZMPrismRadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = R.attr.ZMPrismRadioButtonStyle,
) : MaterialRadioButton(context, attrs, defStyleAttr) {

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
    }

    /**
     * Super is not called, so the background helper alone applies the resource.
     */
    override fun setBackgroundResource(resId: Int) {
        backgroundHelper.setBackgroundResource(resId)
    }

    override fun setLineHeight(lineHeight: Int) {
        TextViewCompat.setLineHeight(this, lineHeight)
    }

    /**
     * The helper runs after super, on top of what the platform appearance set.
     */
    override fun setTextAppearance(resId: Int) {
        super.setTextAppearance(resId)
        textAppearanceHelper.applyTextAppearance(resId)
    }
}
