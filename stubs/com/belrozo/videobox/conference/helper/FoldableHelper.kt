/**
 * Stand-in for the device's fold posture (no foldable device here): the screen is never half open.
 */
package com.belrozo.videobox.conference.helper

import android.app.Activity

object FoldableHelper {
    @JvmStatic
    fun isInHalfOpenMode(activity: Activity): Boolean = false
}
