package com.belrozo.videobox.utils.meeting

import android.app.Activity
import us.zoom.core.helper.Logger2

/**
 * What the home screen does when the navigation bar selects a tab. No file tells what the meeting
 * side does with a selection, so both steps only log it.
 */
object TabSelectHelper {
    private const val TAG = "TabSelectHelper"

    fun notifyTabSelected(activity: Activity, uniqueId: String) {
        Logger2.info(TAG, "tab selected: %s in %s", uniqueId, activity.javaClass.simpleName)
    }

    fun updateTabState(activity: Activity, uniqueId: String) {
        Logger2.info(TAG, "tab state: %s in %s", uniqueId, activity.javaClass.simpleName)
    }
}
