package us.zoom.libtools.utils

import android.app.Activity
import android.view.View
import us.zoom.prism.extension.ActivityExtensions

/** Helpers for views. */
object ViewUtils {

    /** The activity [view] is shown in; null when its context belongs to none. */
    @JvmStatic
    fun getActivity(view: View?): Activity? = ActivityExtensions.findActivity(view?.context)
}
