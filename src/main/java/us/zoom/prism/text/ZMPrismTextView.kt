package us.zoom.prism.text

import android.content.Context
import android.util.AttributeSet
import android.view.accessibility.AccessibilityNodeInfo
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.widget.TextViewCompat
import us.zoom.prism.accessibility.AccessibilityClickHelper
import us.zoom.prism.drawable.ZMPrismRoundedDrawable
import us.zoom.prism.dynamictheme.BackgroundThemeHelper
import us.zoom.prism.dynamictheme.DynamicDrawableTextHelper
import us.zoom.prism.extension.attachBackground
import us.zoom.prism.extension.themedContext
import us.zoom.videomeetings.R

/**
 * Open base text view; ZMPrismAutoFitTextView extends it. The context gets the ZMPrismTextView
 * style before the base constructor reads attributes.
 */
open class ZMPrismTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.ZMPrismTextViewStyle
) : AppCompatTextView(
    themedContext(context, attrs, defStyleAttr, R.style.ZMPrismTextView),
    attrs,
    defStyleAttr
) {
    private val backgroundHelper = BackgroundThemeHelper(this)
    private val drawableTextHelper = DynamicDrawableTextHelper(this)
    /**
     * Read from attributes at construction and may be replaced later; null or empty means no role
     * is announced.
     */
    var accessibilityClickRole: String? = null

    init {
        backgroundHelper.applyAttributes(attrs, defStyleAttr)
        drawableTextHelper.load(attrs, defStyleAttr)
        PrismTextStyler.applyStyle(this, attrs, defStyleAttr)
        // A rounded drawable is applied only when the attributes produce one.
        ZMPrismRoundedDrawable.createFromAttributes(this.context, attrs, defStyleAttr, 0)?.also {
            attachBackground(it)
        }
        accessibilityClickRole = AccessibilityClickHelper.getClickRole(this.context, attrs, defStyleAttr, 0)
    }

    /**
     * The role is added only for a non-empty role on a clickable view with a click listener, so
     * plain labels are not announced as controls.
     */
    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        AccessibilityNodeInfoCompat.wrap(info).apply {
            accessibilityClickRole?.takeIf { it.isNotEmpty() }?.also {
                if (this@ZMPrismTextView.isClickable && hasOnClickListeners()) {
                    roleDescription = it
                }
            }
        }
        super.onInitializeAccessibilityNodeInfo(info)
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
        // Resource ids go to the helper instead of the base implementation.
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
        // Same as the relative variant: the helper handles the ids.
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
