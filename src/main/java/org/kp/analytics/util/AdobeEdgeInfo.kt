package org.kp.analytics.util

import android.content.Context

/**
 * Configuration of the Adobe Edge provider: the environment's app id and the application context.
 */
data class AdobeEdgeInfo(
    val adobeEdgeEnvironmentAppId: String,
    val context: Context?
)
