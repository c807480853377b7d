package us.zoom.prism.segmentedcontrol

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.CheckBox
import android.widget.RadioButton
import us.zoom.prism.button.ZMPrismButton

/**
 * One segment of a [ZMPrismSegmentedControl]: a checkable Prism button centred in its share of
 * the row, showing the control's checked icon before its text only while checked. It is told out
 * as a check box in multi-selection and as a radio button otherwise.
 */
class SegmentButton(context: Context) : ZMPrismButton(context) {

    private var checkedIcon: Drawable? = null
    private var multiSelection = false

    init {
        gravity = Gravity.CENTER
        setCheckable(true)
    }

    fun setCheckedIcon(drawable: Drawable?) {
        checkedIcon = drawable
        updateCheckedIcon()
    }

    fun setIsMultiSelection(multiSelection: Boolean) {
        this.multiSelection = multiSelection
    }

    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)
        updateCheckedIcon()
    }

    private fun updateCheckedIcon() {
        icon = if (isChecked) checkedIcon else null
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)
        info.className = if (multiSelection) CheckBox::class.java.name else RadioButton::class.java.name
    }
}
