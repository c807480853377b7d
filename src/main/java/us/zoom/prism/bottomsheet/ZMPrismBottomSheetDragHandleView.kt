/*
 * A drag handle whose background and image resources go through theme helper objects instead of
 * the superclass setters. The helpers read the view's attributes during construction. While the
 * handle is disabled, its accessibility node exposes no expand, collapse or click actions, so
 * assistive technology cannot move the sheet through it. The dialog disables the handle when peek
 * is enabled.
 */
package us.zoom.prism.bottomsheet

import android.content.Context
import android.util.AttributeSet
import android.view.accessibility.AccessibilityNodeInfo
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import us.zoom.prism.dynamictheme.BackgroundThemeHelper
import us.zoom.prism.dynamictheme.ImageThemeHelper
import us.zoom.videomeetings.R

class ZMPrismBottomSheetDragHandleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.ZMPrismBottomSheetDragHandleStyle,
) : BottomSheetDragHandleView(context, attrs, defStyleAttr) {
    private val backgroundTheme = BackgroundThemeHelper(this)
    private val imageTheme = ImageThemeHelper(this)

    init {
        // The background helper applies its attributes immediately, while the image helper only
        // loads its attributes.
        backgroundTheme.applyAttributes(attrs, defStyleAttr)
        imageTheme.loadAttributes(attrs, defStyleAttr)
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)

        // An enabled handle keeps every action the superclass added.
        if (isEnabled) {
            return
        }

        // A disabled handle exposes no expand, collapse or click actions
        val showAction = info.actionList.find {
            it.id == AccessibilityNodeInfo.ACTION_EXPAND
        }
        val hideAction = info.actionList.find {
            it.id == AccessibilityNodeInfo.ACTION_COLLAPSE
        }
        val clickAction = info.actionList.find {
            it.id == AccessibilityNodeInfo.ACTION_CLICK
        }

        info.removeAction(showAction)
        info.removeAction(hideAction)
        info.removeAction(clickAction)
    }

    /**
     * This is routed through the helper rather than the superclass, so the theme helper decides
     * how the resource is applied.
     */
    override fun setBackgroundResource(resId: Int) {
        backgroundTheme.setBackgroundResource(resId)
    }

    /**
     * Image resources also go through the helper.
     */
    override fun setImageResource(resId: Int) {
        imageTheme.setImageResource(resId)
    }
}
