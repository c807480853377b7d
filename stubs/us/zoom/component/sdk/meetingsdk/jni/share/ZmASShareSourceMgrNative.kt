/**
 * Stand-in for the meeting engine's native ASShareSourceMgr (no engine library is loaded here; no
 * meeting ever runs).
 */
package us.zoom.component.sdk.meetingsdk.jni.share

import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo
import us.zoom.component.sdk.meetingsdk.api.share.ASShareSourceMgr

class ZmASShareSourceMgrNative : ASShareSourceMgr {
    override fun getShareSourceMode(confInstInfo: ConfInstInfo, shareSourceId: Long): Int = 0

    override fun getSharerScreensParam(confInstInfo: ConfInstInfo, shareSourceId: Long): ByteArray? = null

    override fun isShareSourcePaused(confInstInfo: ConfInstInfo, shareSourceId: Long): Boolean = false

    override fun isShareSourceRendering(confInstInfo: ConfInstInfo, shareSourceId: Long): Boolean = false

    override fun isShareSourceActive(confInstInfo: ConfInstInfo, shareSourceId: Long): Boolean = false

    override fun getPresenterLayout(confInstInfo: ConfInstInfo, shareSourceId: Long): ByteArray? = null

    override fun getShareSourceRole(confInstInfo: ConfInstInfo, shareSourceId: Long): Int = 0

    override fun getShareSourceUserId(confInstInfo: ConfInstInfo, shareSourceId: Long): Long = 0L

    override fun getShareSourceCountForUser(confInstInfo: ConfInstInfo): Int = 0

    override fun assignShareSourceToUser(confInstInfo: ConfInstInfo, shareSourceId: Long, targetUserId: Long): Boolean = false

    override fun requestShareSourceAssignment(confInstInfo: ConfInstInfo, shareSourceId: Long, assignUserId: Long, grab: Boolean): Boolean = false

    override fun isShareSourceOwnedBy(confInstInfo: ConfInstInfo, shareSourceId: Long, userId: Long): Boolean = false
}
