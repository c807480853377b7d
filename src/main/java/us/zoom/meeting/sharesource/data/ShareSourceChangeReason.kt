package us.zoom.meeting.sharesource.data

/** Why the share source list or the displayed source changed. */
enum class ShareSourceChangeReason {
    WHEN_INFO_SYNCHRONIZE,
    BindActivity,
    GreenRoomViewingStarted,
    GreenRoomViewingStopped,
    NewShareSourceViewable,
    NormalShareSourceSelected,
    ShareSessionCompleted,
    ShareSourceClosed,
    ShowShareManually,
    ShowShareSelection,
    WhiteboardDisabled,
    WhiteboardEnabled,
    ZoomDocsDisabled,
    ZoomDocsEnabled,
}
