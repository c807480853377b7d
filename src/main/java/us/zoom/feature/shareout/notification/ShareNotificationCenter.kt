/*
 * Carries share-out events one way, from senders to screens: each suspend send method emits into
 * its own private MutableSharedFlow, and observers read it through a read-only view. The flows
 * keep no replay or buffer, so emit suspends until every current collector takes the event, and an
 * event sent while nothing collects is dropped.
 */
package us.zoom.feature.shareout.notification

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import us.zoom.feature.shareout.data.ShareAlert
import us.zoom.feature.shareout.data.ShareOutAlert

/** The one notification hub of the share presenter manager: both sides of it. */
class ShareNotificationCenter : ShareNotifications, ShareNotificationProvider {
    private val videoRotationChanged = MutableSharedFlow<Unit>()
    private val alertFlow = MutableSharedFlow<ShareAlert>()
    private val actionFlow = MutableSharedFlow<ShareOutAlert>()

    override fun videoRotationChangedFlow(): SharedFlow<Unit> = videoRotationChanged.asSharedFlow()

    override val alerts: SharedFlow<ShareAlert> = alertFlow.asSharedFlow()

    override val actions: SharedFlow<ShareOutAlert> = actionFlow.asSharedFlow()

    override suspend fun handleVideoRotation() {
        videoRotationChanged.emit(Unit)
    }

    override suspend fun sendAlert(alert: ShareAlert) {
        alertFlow.emit(alert)
    }

    override suspend fun sendAction(action: ShareOutAlert) {
        actionFlow.emit(action)
    }
}
