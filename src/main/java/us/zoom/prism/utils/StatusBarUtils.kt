package us.zoom.prism.utils

import android.content.Context
import android.content.res.Configuration
import android.view.Window
import androidx.annotation.ColorInt
import androidx.core.view.WindowCompat
import us.zoom.prism.extension.findWindow

/** Colours the status bar of the window that shows a context, and styles its navigation bar. */
object StatusBarUtils {

    fun setStatusBarColor(context: Context, @ColorInt color: Int) {
        context.findWindow()?.statusBarColor = color
    }

    /**
     * For a window drawn behind a transparent navigation bar: dark bar icons on a light theme,
     * light ones on a night theme.
     */
    fun applyNavigationBarEdge(context: Context, window: Window) {
        val night = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK ==
            Configuration.UI_MODE_NIGHT_YES
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightNavigationBars = !night
    }
}
