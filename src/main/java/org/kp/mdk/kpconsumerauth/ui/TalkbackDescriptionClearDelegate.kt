package org.kp.mdk.kpconsumerauth.ui

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

/**
 * Clears the class name of the view so that TalkBack does not announce its type
 */
class TalkbackDescriptionClearDelegate : View.AccessibilityDelegate() {

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        // Runs after the default setup so the empty class name overrides the one it set.
        info.className = ""
    }
}
