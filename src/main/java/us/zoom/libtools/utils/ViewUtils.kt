package us.zoom.libtools.utils

import android.app.Activity
import android.content.ContextWrapper
import android.view.View

/** Helpers for views. */
object ViewUtils {

    /** The activity [view] is shown in; null when its context belongs to none. */
    @JvmStatic
    fun getActivity(view: View?): Activity? {
        var context = view?.context
        while (context is ContextWrapper) {
            if (context is Activity) {
                return context
            }
            context = context.baseContext
        }
        return null
    }
}
