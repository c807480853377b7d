/**
 * Stand-in for the conference engine's share state (the native meeting engine is not part of this
 * build), as the share source part reads it through ShareBaseContext.di: which meeting instance
 * holds the main share, whether interpretation is on, the instance this client's SDK runs, the
 * instance related to it, and each instance's user shares. Without the engine nothing shares: the
 * values start empty and only the engine's side (a test) sets them.
 *
 * The share presenter reads the same state through the share base's api forms
 * (getClientApi(), getSharingInfoApi(), getSendingShareApi(), ...): each hands back this state, which
 * answers the members it is asked for: the instance this client shares in, whether it sends a
 * share, the users sharing in an instance, the meeting's kind (webinar, green room, breakout room),
 * what the user views, the annotation setting for the shared content.
 */
package us.zoom.share.base

import us.zoom.share.base.data.ShareDataContext

open class ShareMeetingInfo {
    val shareMainInfo = ShareMainInfo()
    val shareInstTypeManager = ShareInstTypeManager()
    val shareShowContent = ShareShowContent()

    class ShareMainInfo {
        var isInteprepteing: Boolean = false
        var sDKInstance: Int = 1
        private var mainShareInstType: Int? = null

        fun getCurrMainShareInstType(): Int? = mainShareInstType

        fun setCurrMainShareInstType(value: Int?) {
            mainShareInstType = value
        }
    }

    class ShareInstTypeManager {
        var relatedInstanceType: Int = 1
    }

    /**
     * One user's share: its category (1 screen, 2 web whiteboard, 3 document), source and presenter,
     * and the engine's share type of the source (0 when the engine gives none).
     */
    data class UserShareInfo(val category: Int, val shareSourceId: Long, val presenterId: Int, val shareType: Int = 0)

    class UserShareInfos(val infosList: List<UserShareInfo>)

    class ShareShowContent {
        private val infos = mutableMapOf<Int, UserShareInfos>()

        fun getUserShareInfos(instanceType: Int): UserShareInfos? = infos[instanceType]

        fun setUserShareInfos(instanceType: Int, value: UserShareInfos?) {
            if (value == null) infos.remove(instanceType) else infos[instanceType] = value
        }
    }

    var directShareClient: Boolean = false
    var webinar: Boolean = false
    var inGreenRoom: Boolean = false
    var inBreakoutRoom: Boolean = false
    var canSwitchContent: Boolean = false
    /** What the user views: 2 a share, 3 a camera share, 0 otherwise. */
    var shownViewStatus: Int = 0
    var viewingCameraShare: Boolean = false
    /** 1: a breakout room sees the main session's share; 2: every session does; 0: none. */
    var mainSessionShare: Int = 0
    var sharingUser: Int = 0
    var attendeeAnnotationDisabled: Boolean = false
    /** Whether the meeting lets this client share (the engine's share config); off without the engine. */
    var shareEnabled: Boolean = false
    private var sendingShare = false

    fun getClientApi(): ShareMeetingInfo = this
    fun getClientInfo(): ShareMeetingInfo = this
    fun getSharingInfoApi(): ShareMeetingInfo = this
    fun getSendingShareApi(): ShareMeetingInfo = this
    fun getShareStateApi(): ShareMeetingInfo = this
    fun getShareSourceApi(): ShareMeetingInfo = this
    fun getShareSourceInfo(): ShareMeetingInfo = this
    fun getShareViewApi(): ShareMeetingInfo = this
    fun getMeetingInfo(): ShareMeetingInfo = this
    fun getShareConfig(): ShareMeetingInfo = this
    fun getAnnotationApi(): ShareMeetingInfo = this
    fun viewStatusUseCase(): ShareMeetingInfo = this
    fun confUseCase(): ShareMeetingInfo = this
    fun shareSourceUseCase(): ShareMeetingInfo = this

    fun isDirectShareClient(): Boolean = directShareClient

    fun isEnabled(): Boolean = shareEnabled

    /** The conference instance this client shares in: its SDK's instance. */
    fun getSharingId(): Int = shareMainInfo.sDKInstance

    fun getConfInstType(): Int = shareMainInfo.sDKInstance

    fun isSendingShare(): Boolean = sendingShare

    fun isSharing(sharingId: Int): Boolean = sendingShare && sharingId == getSharingId()

    fun setShareState(state: ShareDataContext, on: Boolean) {
        when (state) {
            ShareDataContext.SendingShare -> sendingShare = on
        }
    }

    /** The instance whose share is shown: the main share's, else the related one. */
    fun getActiveSourceId(): Int =
        shareMainInfo.getCurrMainShareInstType() ?: shareInstTypeManager.relatedInstanceType

    fun getSharingCount(instanceType: Int): Int =
        shareShowContent.getUserShareInfos(instanceType)?.infosList?.size ?: 0

    fun hasShareSource(instanceType: Int): Boolean = getSharingCount(instanceType) > 0

    fun getSharingUserId(): Int = sharingUser

    /** The users other than the given one who share in the active instance. */
    fun getOtherVisibleShareSourceCount(userId: Int): Int =
        shareShowContent.getUserShareInfos(getActiveSourceId())?.infosList
            ?.count { it.presenterId != userId } ?: 0

    /** Whether this client still receives the others' shares (it stops while it sends its own). */
    var listeningShare: Boolean = true

    fun stopListenShare() {
        listeningShare = false
    }

    fun isWebinar(): Boolean = webinar
    fun isInGr(): Boolean = inGreenRoom
    fun isInBreakoutRoom(): Boolean = inBreakoutRoom
    fun canSwitchContentDirectly(): Boolean = canSwitchContent
    fun getViewStatus(): Int = shownViewStatus
    fun isViewingCameraShare(confInstType: Int): Boolean = viewingCameraShare
    fun getMainSessionShareMode(): Int = mainSessionShare

    fun disableAttendeeAnnotationForMySharedContent() {
        attendeeAnnotationDisabled = true
    }

    /** The engine applies the setting to the share of that instance; there is none to apply it to here. */
    fun syncDisableAttendeeAnnotationStatus(sharingId: Int) {
    }
}
