package org.kp.analytics.util

/**
 * An error to record: its code, title and message.
 */
data class AnalyticsEvent(
    val code: String,
    val title: String?,
    val message: String?
)
