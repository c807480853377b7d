package us.zoom.component.businessline.meeting.feature.scene.shareviewer

import us.zoom.meeting.sharesource.data.ShareInfo

/**
 * The share viewer area's state, as ZmShareViewerMgr keeps it: no share to view (TaskRecord), or
 * the meeting's normal shares that can be viewed (Shared).
 */
sealed class PrismVariation {
    object TaskRecord : PrismVariation()

    data class Shared(val shares: List<ShareInfo.NormalShare>) : PrismVariation()
}
