package com.belrozo.videobox.conference.helper

import android.app.Activity

/**
 * The meeting screen's class, which screens leave open when they close the others. The library's
 * meeting screen is not in this program (video visits run on the meeting SDK's own screen), so
 * there is none: no activity in the stack is taken for it.
 */
object ConfActivityHelper {
    @JvmStatic
    fun getConfActivityClass(): Class<out Activity>? = null
}
