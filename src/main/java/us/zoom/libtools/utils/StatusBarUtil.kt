package us.zoom.libtools.utils

import android.app.Activity
import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat

/**
 * Colours an activity's system bars: dark bar icons on a light bar, light ones on a dark bar.
 */
object StatusBarUtil {

    /**
     * The status bar takes [colorRes]; its icons are dark when [lightStatusBar] and the bar is not
     * marked [darkStatusBar].
     */
    @JvmStatic
    @JvmOverloads
    fun setStatusBarColor(activity: Activity?, lightStatusBar: Boolean, @ColorRes colorRes: Int, darkStatusBar: Boolean = false) {
        val window = activity?.window ?: return
        window.statusBarColor = ContextCompat.getColor(window.context, colorRes)
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars =
            lightStatusBar && !darkStatusBar
    }

    /** As [setStatusBarColor], for the status and the navigation bar both. */
    @JvmStatic
    @JvmOverloads
    fun setSystemBarColor(activity: Activity, lightBars: Boolean, @ColorRes colorRes: Int, darkBars: Boolean = false) {
        setSystemBarColorValue(activity, lightBars, ContextCompat.getColor(activity, colorRes), darkBars)
    }

    /** As [setSystemBarColor], with the colour value itself rather than its resource. */
    @JvmStatic
    @JvmOverloads
    fun setSystemBarColorValue(activity: Activity, lightBars: Boolean, @ColorInt color: Int, darkBars: Boolean = false) {
        val window = activity.window ?: return
        window.statusBarColor = color
        window.navigationBarColor = color
        WindowCompat.getInsetsController(window, window.decorView).apply {
            isAppearanceLightStatusBars = lightBars && !darkBars
            isAppearanceLightNavigationBars = lightBars && !darkBars
        }
    }

    /** The status bar's height in pixels, as the system sizes it; 0 where it gives none. */
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
