package us.zoom.meeting.sharesource.notification

import us.zoom.meeting.sharesource.data.ShareContentSize

/** The share source part's notifications, as its pieces send them. */
interface ShareSourceNotifications {
    fun getLastNormalShareContentSize(): ShareContentSize?

    /** Sends a normal share's content size; null sends the last one again. */
    suspend fun notifyNormalShareContentSizeChanged(size: ShareContentSize?)
}
