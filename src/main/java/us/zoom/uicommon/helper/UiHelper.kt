package us.zoom.uicommon.helper

import android.app.Activity
import android.view.WindowManager
import androidx.core.view.WindowCompat

/**
 * Helpers for how screens show the system's bars.
 */
object UiHelper {

    /**
     * The style the status bar of [activity] has now: true when the bar is dark (light icons), so
     * a screen that recolours the bar keeps it.
     */
    @JvmStatic
    fun getStatusBarStyle(activity: Activity?): Boolean {
        val window = activity?.window ?: return false
        return !WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars
    }

    /** Whether [activity] shows full screen, its status bar hidden. */
    @JvmStatic
    fun isFullScreen(activity: Activity?): Boolean {
        val flags = activity?.window?.attributes?.flags ?: return false
        return flags and WindowManager.LayoutParams.FLAG_FULLSCREEN != 0
    }
}
