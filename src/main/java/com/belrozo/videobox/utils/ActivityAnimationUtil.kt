package com.belrozo.videobox.utils

import android.app.Activity

/** The window transition a screen gets when it is opened or closed. */
object ActivityAnimationUtil {

    /**
     * Replaces the default transition of the activity just started from, or just finished by,
     * [activity] with [enterAnim] and [exitAnim]. Does nothing without an activity.
     */
    @JvmStatic
    fun overrideTransition(activity: Activity?, enterAnim: Int, exitAnim: Int) {
        activity?.overridePendingTransition(enterAnim, exitAnim)
    }

    /** The same as [overrideTransition], under the name the join screen calls it. */
    @JvmStatic
    fun applyTransition(activity: Activity?, enterAnim: Int, exitAnim: Int) {
        overrideTransition(activity, enterAnim, exitAnim)
    }
}
