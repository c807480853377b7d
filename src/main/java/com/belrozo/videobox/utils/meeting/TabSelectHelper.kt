package com.belrozo.videobox.utils.meeting

import android.app.Activity

/**
 * What the home screen does when the navigation bar selects a tab. No file tells what the meeting
 * side does with a selection, so both steps do nothing (the bar's listener already logs the id).
 */
object TabSelectHelper {

    fun notifyTabSelected(activity: Activity, uniqueId: String) {
    }

    fun updateTabState(activity: Activity, uniqueId: String) {
    }
}
