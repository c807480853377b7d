package us.zoom.prism.utils

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.inputmethod.InputMethodManager
import us.zoom.prism.extension.ActivityExtensions

/** The soft keyboard of the Prism input widgets. */
object KeyboardUtils {

    fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Whether the soft keyboard covers part of the window of the activity [context] stands for:
     * more of the window lies hidden below its visible frame than the navigation bar's
     * [navigationBarHeight].
     */
    fun isKeyboardVisible(context: Context, navigationBarHeight: Int): Boolean {
        val decorView = ActivityExtensions.getDecorView(context) ?: return false
        val visibleFrame = Rect()
        decorView.getWindowVisibleDisplayFrame(visibleFrame)
        return decorView.rootView.height - visibleFrame.bottom > navigationBarHeight
    }
}
