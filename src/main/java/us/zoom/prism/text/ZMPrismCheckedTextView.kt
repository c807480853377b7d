/*
 * A checked text view with themed background and text helpers. On Android R and later, its
 * accessibility state description follows the checked state through a StateDescriptionHelper
 * unless a caller supplies their own. customStateDescription holds that caller value; while it is
 * non-null, setChecked leaves the description alone, and passing null hands control back to the
 * helper.
 */
package us.zoom.prism.text

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.core.widget.TextViewCompat
import us.zoom.prism.common.StateDescriptionHelper
import us.zoom.prism.common.StateDescriptionStrategy
import us.zoom.prism.dynamictheme.BackgroundThemeHelper
import us.zoom.prism.dynamictheme.DynamicTextHelper
import us.zoom.videomeetings.R

class ZMPrismCheckedTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.ZMPrismCheckedTextStyle
) : AppCompatCheckedTextView(context, attrs, defStyleAttr) {
    private val backgroundHelper = BackgroundThemeHelper(this)
    private val textHelper = DynamicTextHelper(this)
    private val stateDescriptionHelper: StateDescriptionHelper?
    private var customStateDescription: CharSequence? = null

    init {
        backgroundHelper.applyAttributes(attrs, defStyleAttr)
        textHelper.applyAttributes(attrs, defStyleAttr)
        stateDescriptionHelper = StateDescriptionHelper(this, attrs, defStyleAttr, 0)
        PrismTextStyler.applyStyle(this, attrs, defStyleAttr)
        updateStateDescription()
    }

    private fun updateStateDescription() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && customStateDescription == null) {
            // The helper's text goes through super, so customStateDescription stays null and later
            // setChecked calls keep updating it.
            super.setStateDescription(stateDescriptionHelper?.getStateDescription(isChecked))
        }
    }

    private fun clearStateDescription() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            stateDescription = null
        }
    }

    override fun setBackgroundResource(resid: Int) {
        backgroundHelper.setBackgroundResource(resid)
    }

    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)
        updateStateDescription()
    }

    override fun setLineHeight(lineHeight: Int) {
        TextViewCompat.setLineHeight(this, lineHeight)
    }

    override fun setStateDescription(stateDescription: CharSequence?) {
        // Recording the value first lets updateStateDescription see null and apply the helper's
        // text.
        customStateDescription = stateDescription
        if (stateDescription == null) {
            updateStateDescription()
        } else {
            super.setStateDescription(stateDescription)
        }
    }

    fun setStateDescriptionStrategy(strategy: StateDescriptionStrategy) {
        if (stateDescriptionHelper != null) {
            stateDescriptionHelper.setStrategy(strategy)
        }
        // Clearing goes through the overridden setter, so it also drops any custom description and
        // at once applies the new strategy's text.
        clearStateDescription()
    }

    override fun setTextAppearance(resid: Int) {
        super.setTextAppearance(resid)
        PrismTextStyler.applyStyle(this, resid)
        textHelper.applyTextAppearance(resid)
    }
}
