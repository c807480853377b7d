package org.kp.tpmg.ttg.mdozoomsdk.utils

import android.util.Log

/**
 * The video visit's log lines, under one tag; Logger2 writes the debug lines of the image views.
 */
object LogUtils {
    private const val TAG = "MdoZoomSdk"

    @JvmStatic
    fun info(message: String?) {
        Log.i(TAG, message.orEmpty())
    }

    @JvmStatic
    fun error(message: String?) {
        Log.e(TAG, message.orEmpty())
    }

    @JvmStatic
    fun exception(message: String?) {
        Log.e(TAG, message.orEmpty())
    }

    object Logger2 {
        @JvmStatic
        fun debug(message: String?) {
            Log.d(TAG, message.orEmpty())
        }
    }
}
