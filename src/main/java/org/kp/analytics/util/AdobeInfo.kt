package org.kp.analytics.util

import android.content.Context

/**
 * Configuration of the Adobe provider: the environment's app id and the application context.
 */
data class AdobeInfo(
    val adobeEnvironmentAppId: String,
    val context: Context?
)
