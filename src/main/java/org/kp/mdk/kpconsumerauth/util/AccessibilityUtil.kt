/*
 * Reads the system AccessibilityManager to answer two questions. One is whether touch exploration
 * is on while accessibility is enabled. The other is whether any spoken-feedback service is
 * enabled. Both return false for a null context.
 */
package org.kp.mdk.kpconsumerauth.util

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.view.accessibility.AccessibilityManager

/**
 * Utility class to determine if any sort of accessibility is enabled.
 */
object AccessibilityUtil {

    fun getAccessibilityManager(context: Context): AccessibilityManager {
        return context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    }

    fun isAccessibilityEnabled(context: Context?): Boolean {

        return context?.let { getAccessibilityManager(it).isEnabled &&
                getAccessibilityManager(it).isTouchExplorationEnabled } ?: false
    }

    fun isTalkbackEnabled(context: Context?): Boolean {
        try {
            // A null context makes this cast throw, and the catch turns that into false, as it
            // does with any other failure.
            val am = context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
            if (!am.isEnabled) {
                return false
            }

            val runningServices = am.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN)
            if (runningServices.isEmpty()) {
                return false
            }
        } catch (e: Exception) {
            return false
        }

        return true
    }

}
