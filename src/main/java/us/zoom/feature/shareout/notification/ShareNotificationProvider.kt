package us.zoom.feature.shareout.notification

import kotlinx.coroutines.flow.SharedFlow

/** The share-out part's notifications as the screens observe them. */
interface ShareNotificationProvider {
    fun videoRotationChangedFlow(): SharedFlow<Unit>
}
