package us.zoom.feature.shareout.data

/**
 * What the share-out screen asks the meeting to share: from the camera, its live preview; or
 * another item to share (when the shown content can't be shared).
 */
sealed class ShareOutEvent {
    object ShareOutEventItem : ShareOutEvent()

    sealed class Camera : ShareOutEvent() {
        object Preview : Camera()
    }
}
