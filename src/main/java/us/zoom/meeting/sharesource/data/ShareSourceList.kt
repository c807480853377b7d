package us.zoom.meeting.sharesource.data

/** The meeting's viewable share sources, in order. */
data class ShareSourceList(val list: List<ShareSourceInfo>) {
    /** The source to show first: the meeting lists the user shares highest priority first. */
    fun getHighestPriorityInfo(): ShareSourceInfo? = list.firstOrNull()
}
