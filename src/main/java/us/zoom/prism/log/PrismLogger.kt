package us.zoom.prism.log

import android.util.Log

/** Log lines of the Prism widgets. */
object PrismLogger {

    fun e(tag: String, message: String) {
        Log.e(tag, message)
    }

    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }

    /** A warning; w and warning are the same call under the names some widgets use. */
    fun warn(tag: String, message: String) {
        Log.w(tag, message)
    }

    fun w(tag: String, message: String) = warn(tag, message)

    fun warning(tag: String, message: String) = warn(tag, message)

    fun logWarning(tag: String, message: String) = warn(tag, message)
}
