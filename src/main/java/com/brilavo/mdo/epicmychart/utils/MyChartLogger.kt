package com.brilavo.mdo.epicmychart.utils

import android.util.Log

/**
 * Logs failures met while the hosting app prepares MyChart.
 */
object MyChartLogger {
    private const val TAG = "MyChart"

    fun exception(message: String) {
        Log.e(TAG, message)
    }
}
