/**
 * Stand-in for the meeting engine's native ShareMgr (no engine library is loaded here; no
 * meeting ever runs): nothing is shared, locked, limited or recorded.
 */
package us.zoom.component.sdk.meetingsdk.jni.share

import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo
import us.zoom.component.sdk.meetingsdk.api.share.ShareMgr

class ZmShareMgrNative : ShareMgr {
    override fun trackShareType(confInstInfo: ConfInstInfo, type: String) {}

    override fun trackScreenShareRotate(confInstInfo: ConfInstInfo) {}

    override fun trackScreenShareStart(confInstInfo: ConfInstInfo) {}

    override fun trackScreenShareStop(confInstInfo: ConfInstInfo) {}

    override fun stopShare(confInstInfo: ConfInstInfo, sharingId: Int) {}

    override fun stopPresentToRoom(confInstInfo: ConfInstInfo, showCancelStatus: Boolean) {}

    override fun notifyDirectShareClientStart(confInstInfo: ConfInstInfo) {}

    override fun canStopWebWhiteboard(confInstInfo: ConfInstInfo): Boolean = false

    override fun stopWebWhiteboard(confInstInfo: ConfInstInfo) {}

    override fun canStopDocsSession(confInstInfo: ConfInstInfo): Boolean = false

    override fun stopDocsSession(confInstInfo: ConfInstInfo) {}

    override fun isAudioShareEnabled(confInstInfo: ConfInstInfo, sharingId: Int): Boolean = false

    override fun closeAudioShare(confInstInfo: ConfInstInfo, sharingId: Int) {}

    override fun isGroupPrivateShareEnabled(confInstInfo: ConfInstInfo): Boolean = false

    override fun setGroupPrivateShareEnabled(confInstInfo: ConfInstInfo, enable: Boolean) {}

    override fun addGroupPrivateShareReceivers(confInstInfo: ConfInstInfo) {}

    override fun isMultiShareOn(confInstInfo: ConfInstInfo): Boolean = false

    override fun getWebinarMaxShareCount(confInstInfo: ConfInstInfo): Int = 0

    override fun isShareDisabledByExternalLimit(confInstInfo: ConfInstInfo): Boolean = false

    override fun isShareDisabledByInfoBarrier(confInstInfo: ConfInstInfo): Boolean = false

    override fun isShareLocked(confInstInfo: ConfInstInfo): Boolean = false

    override fun getShareMode(confInstInfo: ConfInstInfo): Int = 0

    override fun getShareSourceCount(confInstInfo: ConfInstInfo): Int = 0

    override fun getSortedAutoSubscribableShareSourceBriefInfo(confInstInfo: ConfInstInfo): ByteArray? = null

    override fun getShareSourceSessionId(confInstInfo: ConfInstInfo): Long = 0L

    override fun isWebWhiteboardBlocked(confInstInfo: ConfInstInfo): Boolean = false
}
