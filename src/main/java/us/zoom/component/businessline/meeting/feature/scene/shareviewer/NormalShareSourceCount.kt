package us.zoom.component.businessline.meeting.feature.scene.shareviewer

import us.zoom.meeting.sharesource.data.ShareSourceInfo

/**
 * How many of the meeting's normal shares (not docs or whiteboards) can be viewed: none, one, or
 * several (the share viewer then offers a chooser).
 */
sealed class NormalShareSourceCount {
    object Empty : NormalShareSourceCount()

    data class Single(val source: ShareSourceInfo) : NormalShareSourceCount()

    data class Multiple(val sources: List<ShareSourceInfo>) : NormalShareSourceCount()
}
