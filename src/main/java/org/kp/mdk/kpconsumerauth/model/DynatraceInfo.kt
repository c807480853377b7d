package org.kp.mdk.kpconsumerauth.model

import java.io.Serializable

/**
 * Dynatrace POJO
 */
data class DynatraceInfo(
    val applicationId: String,
    val url: String,
    val debugLevelDebugging: Boolean? = false,
    val userOptIn: Boolean? = false,
    val androidActivityEvents: Boolean? = true
) : Serializable
