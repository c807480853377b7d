package org.kp.mdk.log.config

import org.kp.mdk.log.EnabledLogLevel

/**
 * What the device log lets through: the lowest level, and the modules (tags) to keep; an empty
 * module filter keeps every module.
 */
data class LogConfig(
    val analyticsLogLevel: EnabledLogLevel,
    val analyticsModuleFilter: List<String> = emptyList()
)
