package us.zoom.component.businessline.meeting.render

import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo

/**
 * One video stream that a meeting scene renders: a user of a conference instance. Two items are
 * the same stream when both agree.
 */
data class GalleryItem(
    val confInstInfo: ConfInstInfo,
    val userId: Long
) {
    /** A stream of a user: the engine answers 0 where there is none. */
    fun isValid(): Boolean = userId != 0L
}
