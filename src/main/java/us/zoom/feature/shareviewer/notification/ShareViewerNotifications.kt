package us.zoom.feature.shareviewer.notification

/** The share viewer part's notifications; what they carry comes in with their senders. */
class ShareViewerNotifications
