/*
 * Lists the notification channels, each with a display name and a description; importance falls
 * back to IMPORTANCE_DEFAULT unless a constant gives its own.
 */
package org.kp.tpmg.preventivecare.alpha.notification

import android.app.NotificationManager

enum class NotificationChannels constructor(
    val channel_name: String, val channel_description: String, val channel_importance: Int = NotificationManager.IMPORTANCE_DEFAULT
) {
    Appointments("Appointments", "Appointment reminders"),
    Health_Reminders("Health Reminders", "Health babies subscription"),
    /**
     * The only channel set to IMPORTANCE_HIGH.
     */
    Video_Visits("Video Visits", "Video Visits", NotificationManager.IMPORTANCE_HIGH)
}
