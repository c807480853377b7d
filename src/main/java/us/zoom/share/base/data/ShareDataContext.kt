package us.zoom.share.base.data

/** The share states the meeting keeps for this client. */
enum class ShareDataContext {
    SendingShare,
}
