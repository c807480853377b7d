package us.zoom.prism.utils

import android.content.Context
import android.graphics.PorterDuff
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import us.zoom.prism.extension.ActivityExtensions

/**
 * Reads the tint modes of the Prism attributes (the values of android:tintMode); converts dp to px;
 * the window insets the Prism toast sits above.
 */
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

    /** The top of the system bars' insets of [view]'s window; 0 before it is attached. */
    fun getTopInset(view: View): Int =
        ViewCompat.getRootWindowInsets(view)?.getInsets(WindowInsetsCompat.Type.systemBars())?.top ?: 0

    /**
     * The bottom inset of [view]'s window: the navigation bar or, when it is taller, the
     * keyboard; 0 before the view is attached.
     */
    fun getBottomInset(view: View): Int =
        ViewCompat.getRootWindowInsets(view)
            ?.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime())?.bottom ?: 0

    /** The navigation bar's height at the bottom of the window of the activity [context] stands for. */
    fun getNavigationBarHeight(context: Context): Int {
        val decorView = ActivityExtensions.getDecorView(context) ?: return 0
        return ViewCompat.getRootWindowInsets(decorView)?.getInsets(WindowInsetsCompat.Type.navigationBars())?.bottom ?: 0
    }
}
