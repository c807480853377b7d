package us.zoom.feature.shareout.notification

/** The share-out part's notifications as its pieces send them. */
interface ShareNotifications {
    /** The shared video turned; the share-out screen lays its content out again. */
    suspend fun handleVideoRotation()
}
