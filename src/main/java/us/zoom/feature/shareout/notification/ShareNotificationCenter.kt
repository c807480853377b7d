package us.zoom.feature.shareout.notification

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/** The one notification hub of the share presenter manager: both sides of it. */
class ShareNotificationCenter : ShareNotifications, ShareNotificationProvider {
    private val videoRotationChanged = MutableSharedFlow<Unit>()

    override fun videoRotationChangedFlow(): SharedFlow<Unit> = videoRotationChanged.asSharedFlow()

    override suspend fun handleVideoRotation() {
        videoRotationChanged.emit(Unit)
    }
}
