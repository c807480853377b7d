/*
 * Filters log calls by a minimum level and by tag substrings before passing them to
 * android.util.Log, dropping any call that fails either test.
 */
package org.kp.mdk.log

import android.util.Log

/**
 * Writes the device log entries that pass its filters to the system log.
 */
class AppLogger(
    val logFilter: EnabledLogLevel,
    val analyticsFilter: List<String>
) {

    fun log(level: EnabledLogLevel, tag: String, msg: String) {
        // Compares by enum order; with logFilter INFO, DEBUG and LIFECYCLE are dropped while WARN
        // passes.
        if (level < logFilter) return
        // An empty list keeps every tag; otherwise a tag must contain at least one entry, so the
        // filter ["Auth"] keeps "AuthRepository".
        if (analyticsFilter.isNotEmpty() && analyticsFilter.none { tag.contains(it) }) return
        when (level) {
            EnabledLogLevel.VERBOSE -> Log.v(tag, msg)
            // LIFECYCLE has no system level of its own and is written at debug.
            EnabledLogLevel.DEBUG, EnabledLogLevel.LIFECYCLE -> Log.d(tag, msg)
            EnabledLogLevel.INFO -> Log.i(tag, msg)
            EnabledLogLevel.WARN -> Log.w(tag, msg)
            EnabledLogLevel.ERROR -> Log.e(tag, msg)
        }
    }
}
