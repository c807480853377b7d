/**
 * Stand-in for the meeting engine's API (no engine runs here): the engine's ShareMgr calls.
 */
package us.zoom.component.sdk.meetingsdk.api.share

import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo

interface ShareMgr {
    /** Records the share-out events: the kind shared (by name), the screen share's start, stop and rotation. */
    fun trackShareType(confInstInfo: ConfInstInfo, type: String)

    fun trackScreenShareRotate(confInstInfo: ConfInstInfo)

    fun trackScreenShareStart(confInstInfo: ConfInstInfo)

    fun trackScreenShareStop(confInstInfo: ConfInstInfo)

    fun stopShare(confInstInfo: ConfInstInfo, sharingId: Int)

    fun stopPresentToRoom(confInstInfo: ConfInstInfo, showCancelStatus: Boolean)

    fun notifyDirectShareClientStart(confInstInfo: ConfInstInfo)

    fun canStopWebWhiteboard(confInstInfo: ConfInstInfo): Boolean

    fun stopWebWhiteboard(confInstInfo: ConfInstInfo)

    fun canStopDocsSession(confInstInfo: ConfInstInfo): Boolean

    fun stopDocsSession(confInstInfo: ConfInstInfo)

    fun isAudioShareEnabled(confInstInfo: ConfInstInfo, sharingId: Int): Boolean

    fun closeAudioShare(confInstInfo: ConfInstInfo, sharingId: Int)

    fun isGroupPrivateShareEnabled(confInstInfo: ConfInstInfo): Boolean

    fun setGroupPrivateShareEnabled(confInstInfo: ConfInstInfo, enable: Boolean)

    fun addGroupPrivateShareReceivers(confInstInfo: ConfInstInfo)

    fun isMultiShareOn(confInstInfo: ConfInstInfo): Boolean

    fun getWebinarMaxShareCount(confInstInfo: ConfInstInfo): Int

    fun isShareDisabledByExternalLimit(confInstInfo: ConfInstInfo): Boolean

    fun isShareDisabledByInfoBarrier(confInstInfo: ConfInstInfo): Boolean

    fun isShareLocked(confInstInfo: ConfInstInfo): Boolean

    fun getShareMode(confInstInfo: ConfInstInfo): Int

    fun getShareSourceCount(confInstInfo: ConfInstInfo): Int

    fun getSortedAutoSubscribableShareSourceBriefInfo(confInstInfo: ConfInstInfo): ByteArray?

    fun getShareSourceSessionId(confInstInfo: ConfInstInfo): Long

    fun isWebWhiteboardBlocked(confInstInfo: ConfInstInfo): Boolean
}
