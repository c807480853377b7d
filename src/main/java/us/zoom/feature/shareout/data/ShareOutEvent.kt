package us.zoom.feature.shareout.data

/** What the share-out screen asks the meeting to share: from the camera, its live preview. */
sealed class ShareOutEvent {
    sealed class Camera : ShareOutEvent() {
        object Preview : Camera()
    }
}
