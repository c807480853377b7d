package us.zoom.component.businessline.meeting.render

import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo

/**
 * One video stream that a meeting scene renders: a user of a conference instance. Two items are
 * the same stream when both agree.
 */
data class GalleryItem(
    val confInstInfo: ConfInstInfo,
    val userId: Long
)
