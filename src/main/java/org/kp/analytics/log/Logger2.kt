package org.kp.analytics.log

import android.util.Log

/**
 * Log of the analytics library, written to the system log.
 */
object Logger2 {

    fun i(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    fun e(tag: String, msg: String, throwable: Throwable? = null) {
        Log.e(tag, msg, throwable)
    }
}
