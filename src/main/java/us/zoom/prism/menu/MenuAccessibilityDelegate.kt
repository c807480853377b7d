package us.zoom.prism.menu

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/**
 * Lets a menu item adjust what its row reports to accessibility services, after the row has set
 * its position and checked state.
 */
fun interface MenuAccessibilityDelegate {
    fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfoCompat)
}
