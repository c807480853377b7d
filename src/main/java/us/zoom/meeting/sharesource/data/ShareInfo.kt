package us.zoom.meeting.sharesource.data

/** One share that the meeting offers for viewing: a conference instance's source of a kind. */
sealed class ShareInfo {
    abstract val confInstType: Int
    abstract val shareSourceId: Long
    abstract val presenterId: Long

    data class NormalShare(
        override val confInstType: Int,
        override val shareSourceId: Long,
        override val presenterId: Long = 0L,
    ) : ShareInfo()

    data class DocShareInfo(
        override val confInstType: Int,
        override val shareSourceId: Long,
        override val presenterId: Long,
    ) : ShareInfo()

    data class WebWhiteboardType(
        override val confInstType: Int,
        override val shareSourceId: Long,
        override val presenterId: Long,
    ) : ShareInfo()
}
