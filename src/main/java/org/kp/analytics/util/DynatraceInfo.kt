package org.kp.analytics.util

/**
 * Where and how the Dynatrace provider reports: application id, beacon URL and options.
 */
data class DynatraceInfo(
    val applicationId: String,
    val url: String,
    val debugLevelDebugging: Boolean? = false,
    val userOptIn: Boolean? = false
)
