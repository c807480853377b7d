package us.zoom.meeting.sharesource.notification

/** The one notification hub of the share source part: both sides of it. */
class ShareSourceNotificationsImpl : ShareSourceNotifications, ShareSourceNotificationsProvider
