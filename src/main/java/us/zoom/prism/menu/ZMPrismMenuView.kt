/*
 * A linear layout for one menu row that copies the checkable, checked and single-choice flags and
 * an optional accessibility delegate from a PrismMenuItem's config in bind, then reports them,
 * with the row's position, when accessibility node info is built. bind must run before that
 * happens, or the row reports position -1 and unchecked defaults.
 */
package us.zoom.prism.menu

import android.content.Context
import android.util.AttributeSet
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.RadioButton
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import us.zoom.prism.layout.ZMPrismLinearLayout
import us.zoom.videomeetings.R

class ZMPrismMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.ZMPrismLinearLayoutStyle,
    defStyleRes: Int = 0
) : ZMPrismLinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private var position: Int = -1

    private var checkable: Boolean = false
    private var checked: Boolean = false
    private var singleChoice: Boolean = false
    private var accessibilityDelegate: MenuAccessibilityDelegate? = null

    fun bind(item: PrismMenuItem, position: Int) {
        this.position = position
        checkable = item.config.isCheckable
        checked = item.config.isChecked
        singleChoice = item.config.isSingleChoice
        accessibilityDelegate = item.config.accessibilityDelegate
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)
        val infoCompat = AccessibilityNodeInfoCompat.wrap(info)
        // Reports the row as one cell at row `position`, column 0, spanning one row and one
        // column, and not a heading.
        infoCompat.setCollectionItemInfo(AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(
            position,
            1,
            0,
            1,
            false
        ))
        infoCompat.isCheckable = checkable
        infoCompat.isChecked = checked
        // Single-choice rows take the RadioButton class name, so accessibility services describe
        // them as radio buttons.
        if (singleChoice) {
            infoCompat.className = RadioButton::class.java.name
        }
        // The item's own delegate runs last, so it can change any value set above.
        accessibilityDelegate?.onInitializeAccessibilityNodeInfo(infoCompat)
    }
}
