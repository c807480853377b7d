package us.zoom.prism.utils

import android.content.Context
import androidx.annotation.ColorInt
import us.zoom.prism.extension.findWindow

/** Colours the status bar of the window that shows a context. */
object StatusBarUtils {

    fun setStatusBarColor(context: Context, @ColorInt color: Int) {
        context.findWindow()?.statusBarColor = color
    }
}
