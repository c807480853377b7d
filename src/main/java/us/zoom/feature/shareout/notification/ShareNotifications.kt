package us.zoom.feature.shareout.notification

import us.zoom.feature.shareout.data.ShareAlert
import us.zoom.feature.shareout.data.ShareOutAlert

/** The share-out part's notifications as its pieces send them. */
interface ShareNotifications {
    /** The shared video turned; the share-out screen lays its content out again. */
    suspend fun handleVideoRotation()

    /** An alert for the meeting screen to show. */
    suspend fun sendAlert(alert: ShareAlert)

    /** A request to the meeting screen's share UI (sheet, pickers, selectors, dismissals). */
    suspend fun sendAction(action: ShareOutAlert)
}
