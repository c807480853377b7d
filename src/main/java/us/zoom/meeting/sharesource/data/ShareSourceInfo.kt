package us.zoom.meeting.sharesource.data

/** A share source that can be subscribed to and displayed. */
data class ShareSourceInfo(val shareInfo: ShareInfo)
