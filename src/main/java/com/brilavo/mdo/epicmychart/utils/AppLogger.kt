package com.brilavo.mdo.epicmychart.utils

import android.util.Log

/**
 * Logs the MyChart integration's events.
 */
object AppLogger {
    private const val TAG = "MDOMyChart"

    fun info(message: String) {
        Log.i(TAG, message)
    }

    fun error(message: String) {
        Log.e(TAG, message)
    }
}
