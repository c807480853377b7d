package us.zoom.libtools.utils

import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityNodeInfo

/** What the screens tell a screen reader. */
object AccessibilityUtils {

    /** Whether a screen reader speaks (touch exploration is on). */
    @JvmStatic
    fun isSpokenFeedbackEnabled(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager ?: return false
        return manager.isEnabled && manager.isTouchExplorationEnabled
    }

    @JvmStatic
    fun announceForAccessibility(view: View?, text: CharSequence?) {
        if (view != null && !text.isNullOrEmpty()) {
            view.announceForAccessibility(text)
        }
    }

    /** Moves the screen reader's focus to [view]. */
    @JvmStatic
    fun requestAccessibilityFocus(view: View?) {
        view?.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
    }
}
