package us.zoom.meeting.sharesource.data

/** The meeting's viewable share sources, in order. */
data class ShareSourceList(val list: List<ShareSourceInfo>)
