package us.zoom.meeting.sharesource.notification

/** The share source part's notifications, as its users observe them. */
interface ShareSourceNotificationsProvider
