package org.kp.mdk.log

/**
 * Log levels from the most to the least detailed; a filter at one level lets that level and every
 * later one through.
 */
enum class EnabledLogLevel {
    VERBOSE,
    DEBUG,
    LIFECYCLE,
    INFO,
    WARN,
    ERROR
}
