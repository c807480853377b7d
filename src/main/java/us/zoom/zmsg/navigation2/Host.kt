package us.zoom.zmsg.navigation2

import android.app.Activity

/** Where a navigation starts from: an activity. */
class Host private constructor(val activity: Activity) {
    companion object {
        @JvmStatic
        fun buildActivityHost(activity: Activity): Host = Host(activity)
    }
}
