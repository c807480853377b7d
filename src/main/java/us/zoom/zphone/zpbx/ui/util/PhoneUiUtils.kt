package us.zoom.zphone.zpbx.ui.util

import android.content.Context
import android.view.View
import android.view.ViewGroup

/** Small view helpers of the phone pages. */
object PhoneUiUtils {

    /** Leaves room after a name for its name tag: the name view's end margin becomes [marginRes]. */
    @JvmStatic
    fun adjustNameMargin(context: Context?, nameView: View?, marginRes: Int) {
        if (context == null || nameView == null) {
            return
        }
        val params = nameView.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.marginEnd = context.resources.getDimensionPixelSize(marginRes)
        nameView.layoutParams = params
    }
}
