package us.zoom.feature.shareout.notification

import kotlinx.coroutines.flow.SharedFlow
import us.zoom.feature.shareout.data.ShareAlert
import us.zoom.feature.shareout.data.ShareOutAlert

/** The share-out part's notifications as the screens observe them. */
interface ShareNotificationProvider {
    fun videoRotationChangedFlow(): SharedFlow<Unit>
    val alerts: SharedFlow<ShareAlert>
    val actions: SharedFlow<ShareOutAlert>
}
