/*
 * Extends MaterialCheckBox with Prism theming and an accessibility workaround for older Android
 * versions. The constructor passes its attributes to a background helper, a text helper and
 * PrismTextStyler. Later background and text-appearance changes go through the same helpers.
 * Before API 30 the check state is folded into the accessibility text instead of being reported as
 * a checkable state.
 */
package us.zoom.prism.checkbox

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.accessibility.AccessibilityNodeInfo
import androidx.core.widget.TextViewCompat
import com.google.android.material.checkbox.MaterialCheckBox
import us.zoom.prism.dynamictheme.BackgroundThemeHelper
import us.zoom.prism.dynamictheme.DynamicTextHelper
import us.zoom.prism.text.PrismTextStyler
import us.zoom.videomeetings.R

open class ZMPrismCheckBox : MaterialCheckBox {

    constructor(context: Context) : this(context, null)
    /**
     * Inflation from XML lands here and uses ZMPrismCheckBoxStyle as the default style attribute.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        R.attr.ZMPrismCheckBoxStyle
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // The helper properties are declared below, but their initializers run before this
        // constructor body, so they already exist here.
        backgroundTheme.applyAttributes(attrs, defStyleAttr)
        textTheme.applyAttributes(attrs, defStyleAttr)
        PrismTextStyler.applyStyle(this, attrs, defStyleAttr)
    }

    @SuppressLint("PrivateResource")
    private fun getButtonStateDescription(): String =
        when (checkedState) {
            // Any checkedState other than 0 or 1 falls through to the indeterminate description.
            STATE_UNCHECKED -> resources.getString(com.google.android.material.R.string.mtrl_checkbox_state_description_unchecked)
            STATE_CHECKED -> resources.getString(com.google.android.material.R.string.mtrl_checkbox_state_description_checked)
            else -> resources.getString(com.google.android.material.R.string.mtrl_checkbox_state_description_indeterminate)
        }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo?) {
        super.onInitializeAccessibilityNodeInfo(info)
        // Before API 30 the check state is announced as part of the node text.
        if (info != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            // The node is marked not checkable so the state isn't announced twice. With text
            // "Mute" on a checked box, the node text becomes "Mute, " followed by the checked
            // description. With empty or null text it is only the description.
            info.isCheckable = false
            val state = getButtonStateDescription()
            val text = text

            info.text = if (text.isNullOrEmpty()) state else text.toString() + ", " + state
        }
    }

    /**
     * This does not call super, so the helper alone decides how the resource is applied.
     */
    override fun setBackgroundResource(resid: Int) {
        backgroundTheme.setBackgroundResource(resid)
    }

    override fun setLineHeight(lineHeight: Int) {
        TextViewCompat.setLineHeight(this, lineHeight)
    }

    override fun setTextAppearance(resId: Int) {
        super.setTextAppearance(resId)

        textTheme.applyTextAppearance(resId)
    }

    private val backgroundTheme = BackgroundThemeHelper(this)
    private val textTheme = DynamicTextHelper(this)

    companion object {

        const val STATE_UNCHECKED = 0

        const val STATE_CHECKED = 1

        const val STATE_INDETERMINATE = 2
    }
}
