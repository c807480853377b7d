package us.zoom.prism.utils

import android.content.Context
import android.graphics.PorterDuff

/** Reads the tint modes of the Prism attributes (the values of android:tintMode); converts dp to px. */
object PorterDuffModeUtils {

    /** [dp] in whole pixels of [context]'s display, rounded. */
    fun dpToPx(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    fun parseTintMode(value: Int, defaultMode: PorterDuff.Mode): PorterDuff.Mode = when (value) {
        3 -> PorterDuff.Mode.SRC_OVER
        5 -> PorterDuff.Mode.SRC_IN
        9 -> PorterDuff.Mode.SRC_ATOP
        14 -> PorterDuff.Mode.MULTIPLY
        15 -> PorterDuff.Mode.SCREEN
        16 -> PorterDuff.Mode.ADD
        else -> defaultMode
    }

    /** The tint mode [value] stands for, else [defaultMode] (as [parseTintMode]). */
    fun safeCreate(value: Int, defaultMode: PorterDuff.Mode): PorterDuff.Mode = parseTintMode(value, defaultMode)
}
