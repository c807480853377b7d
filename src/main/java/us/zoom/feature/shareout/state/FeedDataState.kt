package us.zoom.feature.shareout.state

import us.zoom.feature.shareout.data.ShareOutContentInfo

/** Whether the shared content's frames are fed to the meeting, and which content feeds them. */
sealed class FeedDataState {
    object FeedDataInactive : FeedDataState()

    data class FeedDataActive(val info: ShareOutContentInfo) : FeedDataState()
}
