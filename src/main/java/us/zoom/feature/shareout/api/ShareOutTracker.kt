package us.zoom.feature.shareout.api

import us.zoom.share.base.data.CloudFileType

/** Records the share-out events: the kind shared, and the screen share's start, stop and rotation. */
interface ShareOutTracker {
    fun trackShareType(type: CloudFileType)
    fun trackScreenShareRotate()
    fun trackScreenShareStart()
    fun trackScreenShareStop()
}
