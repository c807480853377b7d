package us.zoom.share.base

/** The share base part as the share source part reads it: the meeting's share state. */
object ShareBaseContext {
    val di: ShareMeetingInfo = ShareMeetingInfo()
}
