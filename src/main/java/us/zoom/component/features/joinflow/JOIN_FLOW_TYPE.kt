package us.zoom.component.features.joinflow

/**
 * The join flow's pages, as the meeting side asks the registry for them.
 */
enum class JOIN_FLOW_TYPE {
    VIDEO_PREVIEW,
    WAITING_ROOM,
    CALL_IN,
    CALL_OUT,
}
