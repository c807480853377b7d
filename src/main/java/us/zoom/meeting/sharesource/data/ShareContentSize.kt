package us.zoom.meeting.sharesource.data

/** The size of one share source's content, as the meeting reports it. */
data class ShareContentSize(
    val confInstanceType: Int,
    val shareSourceId: Long,
    val width: Int,
    val height: Int,
)
