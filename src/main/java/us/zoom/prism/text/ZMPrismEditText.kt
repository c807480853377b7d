package us.zoom.prism.text

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.widget.TextViewCompat
import us.zoom.prism.dynamictheme.BackgroundThemeHelper
import us.zoom.prism.dynamictheme.DynamicDrawableTextHelper
import us.zoom.prism.extension.themedContext
import us.zoom.videomeetings.R

/**
 * The context is wrapped with the ZMPrismEditText style before the base constructor, so default
 * attributes resolve from it.
 */
open class ZMPrismEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.ZMPrismEditTextStyle
) : AppCompatEditText(
    themedContext(context, attrs, defStyleAttr, R.style.ZMPrismEditText),
    attrs,
    defStyleAttr
) {
    private val backgroundHelper = BackgroundThemeHelper(this)
    private val drawableTextHelper = DynamicDrawableTextHelper(this)

    /**
     * Helpers load before PrismTextStyler, which runs last on the same attributes.
     */
    init {
        backgroundHelper.applyAttributes(attrs, defStyleAttr)
        drawableTextHelper.load(attrs, defStyleAttr)
        PrismTextStyler.applyStyle(this, attrs, defStyleAttr)
    }

    /**
     * The helper applies the resource; the base method is not called.
     */
    override fun setBackgroundResource(resid: Int) {
        backgroundHelper.setBackgroundResource(resid)
    }

    /**
     * Set the relative compounds to the corresponding values.
     * @param start The resource identifier of the drawable to be drawn on
     * the start of the text, or 0 if no drawable is required.
     * @param top The resource identifier of the drawable to be drawn on
     * the top of the text, or 0 if no drawable is required.
     * @param end The resource identifier of the drawable to be drawn on
     * the end of the text, or 0 if no drawable is required.
     * @param bottom The resource identifier of the drawable to be drawn on
     * the bottom of the text, or 0 if no drawable is required.
     */
    override fun setCompoundDrawablesRelativeWithIntrinsicBounds(start: Int, top: Int, end: Int, bottom: Int) {
        // Resource ids go to the helper instead of the base implementation, which is not called.
        drawableTextHelper.applyRelativeBounds(start, top, end, bottom)
    }

    /**
     * Set the compounds to the corresponding values.
     * @param left The resource identifier of the drawable to be drawn on
     * the left of the text, or 0 if no drawable is required.
     * @param top The resource identifier of the drawable to be drawn on
     * the top of the text, or 0 if no drawable is required.
     * @param right The resource identifier of the drawable to be drawn on
     * the right of the text, or 0 if no drawable is required.
     * @param bottom The resource identifier of the drawable to be drawn on
     * the bottom of the text, or 0 if no drawable is required.
     */
    override fun setCompoundDrawablesWithIntrinsicBounds(left: Int, top: Int, right: Int, bottom: Int) {
        // Same as the relative variant: the helper handles the ids and the base method is not
        // called.
        drawableTextHelper.applyBounds(left, top, right, bottom)
    }

    /**
     * TextViewCompat also covers API levels before 28, where TextView has no setLineHeight.
     */
    override fun setLineHeight(lineHeight: Int) {
        TextViewCompat.setLineHeight(this, lineHeight)
    }

    /**
     * Prism styling and drawable handling run after super, so they override values from the
     * appearance.
     */
    override fun setTextAppearance(resid: Int) {
        super.setTextAppearance(resid)
        PrismTextStyler.applyStyle(this, resid)
        drawableTextHelper.applyTextAppearance(resid)
    }
}
