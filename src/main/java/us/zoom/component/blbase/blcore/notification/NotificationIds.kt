package us.zoom.component.blbase.blcore.notification

/** The ids of the business lines' ongoing notifications. */
object NotificationIds {
    private const val MEETING_NOTIFICATION_ID = 5

    /** The meeting service's foreground notification. */
    fun getMeetingNotificationId(): Int = MEETING_NOTIFICATION_ID
}
