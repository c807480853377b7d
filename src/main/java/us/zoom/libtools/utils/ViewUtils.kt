package us.zoom.libtools.utils

import android.app.Activity
import android.view.View
import us.zoom.prism.extension.ActivityExtensions

/** Helpers for views. */
object ViewUtils {

    /** The activity [view] is shown in; null when its context belongs to none. */
    @JvmStatic
    fun getActivity(view: View?): Activity? = ActivityExtensions.findActivity(view?.context)

    /** The view's width; measured when the view is not laid out yet (0 for no view). */
    @JvmStatic
    fun getViewWidth(view: View?): Int {
        if (view == null) return 0
        if (view.width > 0) return view.width
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        return view.measuredWidth
    }

    /** The view's height; measured when the view is not laid out yet (0 for no view). */
    @JvmStatic
    fun getViewHeight(view: View?): Int {
        if (view == null || view.height > 0) return DensityUtils.getViewHeight(view)
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        return DensityUtils.getViewHeight(view)
    }
}
