package us.zoom.meeting.sharesource.notification

/** The share source part's notifications, as its pieces send them. */
interface ShareSourceNotifications
