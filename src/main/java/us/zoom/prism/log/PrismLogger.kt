package us.zoom.prism.log

import android.util.Log

/** Log lines of the Prism widgets. */
object PrismLogger {

    fun e(tag: String, message: String) {
        Log.e(tag, message)
    }
}
