package us.zoom.prism.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** The soft keyboard of the Prism input widgets. */
object KeyboardUtils {

    fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
