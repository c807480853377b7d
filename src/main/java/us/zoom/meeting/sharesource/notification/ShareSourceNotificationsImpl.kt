/*
 * Keeps the last normal share content size and republishes each size on a shared flow, serving as
 * both the sending and the observing side.
 */
package us.zoom.meeting.sharesource.notification

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import us.zoom.meeting.sharesource.data.ShareContentSize

/** The one notification hub of the share source part: both sides of it. */
class ShareSourceNotificationsImpl : ShareSourceNotifications, ShareSourceNotificationsProvider {
    private var lastNormalShareContentSize: ShareContentSize? = null
    /**
     * This flow has no replay, so collectors that start later miss earlier sizes and can read the
     * stored last one instead.
     */
    private val normalShareContentSize = MutableSharedFlow<ShareContentSize>()
    override val normalShareContentSizeFlow: SharedFlow<ShareContentSize> = normalShareContentSize.asSharedFlow()

    override fun getLastNormalShareContentSize(): ShareContentSize? = lastNormalShareContentSize

    override suspend fun notifyNormalShareContentSizeChanged(size: ShareContentSize?) {
        // A null size resends the stored size; with none stored, nothing is stored or emitted.
        val event = size ?: lastNormalShareContentSize ?: return
        lastNormalShareContentSize = event
        normalShareContentSize.emit(event)
    }
}
