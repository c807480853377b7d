/**
 * Stand-in for the meeting engine's API (no engine runs here): the engine's ASShareSourceMgr calls.
 */
package us.zoom.component.sdk.meetingsdk.api.share

import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo

interface ASShareSourceMgr {
    fun getShareSourceMode(confInstInfo: ConfInstInfo, shareSourceId: Long): Int

    fun getSharerScreensParam(confInstInfo: ConfInstInfo, shareSourceId: Long): ByteArray?

    fun isShareSourcePaused(confInstInfo: ConfInstInfo, shareSourceId: Long): Boolean

    fun isShareSourceRendering(confInstInfo: ConfInstInfo, shareSourceId: Long): Boolean

    fun isShareSourceActive(confInstInfo: ConfInstInfo, shareSourceId: Long): Boolean

    fun getPresenterLayout(confInstInfo: ConfInstInfo, shareSourceId: Long): ByteArray?

    fun getShareSourceRole(confInstInfo: ConfInstInfo, shareSourceId: Long): Int

    fun getShareSourceUserId(confInstInfo: ConfInstInfo, shareSourceId: Long): Long

    fun getShareSourceCountForUser(confInstInfo: ConfInstInfo): Int

    fun assignShareSourceToUser(confInstInfo: ConfInstInfo, shareSourceId: Long, targetUserId: Long): Boolean

    fun requestShareSourceAssignment(confInstInfo: ConfInstInfo, shareSourceId: Long, assignUserId: Long, grab: Boolean): Boolean

    fun isShareSourceOwnedBy(confInstInfo: ConfInstInfo, shareSourceId: Long, userId: Long): Boolean
}
