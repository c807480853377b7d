/**
 * Stand-in for the client engine's native logger (no engine library is loaded here): the meeting
 * process names itself and turns the native log on; the lines the app's loggers hand it go to the
 * Android log, as the engine's would be written to its log file.
 */
package com.belrozo.cmmlib

import android.util.Log
import us.zoom.core.helper.Logger2

class Logger private constructor() : Logger2.ILogger {

    private var processTypeName = ""
    private var enabled = false
    private var level = Log.VERBOSE

    fun setProcessTypeName(name: String) {
        processTypeName = name
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    /** The lowest priority written, as android.util.Log's priorities. */
    fun setLevel(level: Int) {
        this.level = level
    }

    fun startNativeLog(start: Boolean) {
    }

    override fun log(priority: Int, tag: String, message: String) {
        if (enabled && priority >= level) Log.println(priority, "$processTypeName:$tag", message)
    }

    companion object {
        private val instance = Logger()

        @JvmStatic
        fun getInstance(): Logger = instance
    }
}
