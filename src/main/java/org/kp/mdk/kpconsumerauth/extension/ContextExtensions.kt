/*
 * Hides the soft keyboard. The Fragment form hands its root view to the hosting activity, and the
 * Context form asks InputMethodManager to close input for that view's window.
 */
package org.kp.mdk.kpconsumerauth.extension

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

internal fun Fragment.hideKeyboard() {
    // Does nothing when the fragment has no view or no activity.
    view?.let { activity?.hideKeyboard(it) }
}

internal fun Context.hideKeyboard(view: View) {
    val inputMethodManager = getSystemService(
            Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}
