package us.zoom.share.base.data

/** What this client does with the meeting's share: nothing, sending its own, or viewing another's. */
enum class ShareDataType {
    None,
    ShareOut,
    ShareView,
}
