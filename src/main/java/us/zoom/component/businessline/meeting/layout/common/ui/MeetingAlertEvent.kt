package us.zoom.component.businessline.meeting.layout.common.ui

/**
 * What the alert page controller asks of its page: Close closes the page.
 */
sealed class MeetingAlertEvent {
    object Close : MeetingAlertEvent()
}

/** The alert page controller's name for it. */
typealias AlertEvent = MeetingAlertEvent
