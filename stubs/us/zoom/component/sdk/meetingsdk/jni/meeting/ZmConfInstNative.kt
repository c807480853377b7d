/**
 * Stand-in for the meeting engine's native ConfInstNative (no engine library is loaded here; no meeting
 * ever runs): every answer goes nowhere, and no meeting is connected, asks for sign-in, is blocked or is a webinar;
 * no one is signed in;
 * the join flow's preview is empty and takes no preset, and there is no waiting room splash,
 * launch reason, name or background download; the preview shows on each join. No meeting may be
 * recorded, and the engine holds no meeting information; I share no screen and capture is allowed.
 * No meeting allows whiteboards or keeps a whiteboard setting: only the host may grab or start one.
 */
package us.zoom.component.sdk.meetingsdk.jni.meeting

import com.belrozo.videobox.confapp.CmmUserNameTag
import com.belrozo.videobox.confapp.ConfAppProtos

import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstNative

class ZmConfInstNative : ConfInstNative {
    override fun joinConf(confInstInfo: ConfInstInfo) {}

    override fun joinAsGuest(confInstInfo: ConfInstInfo) {}

    override fun login(confInstInfo: ConfInstInfo) {}

    override fun openLoginLink(confInstInfo: ConfInstInfo) {}

    override fun cancelJoin(confInstInfo: ConfInstInfo) {}

    override fun leave(confInstInfo: ConfInstInfo) {}

    override fun leaveByPhone(confInstInfo: ConfInstInfo) {}

    override fun endConf(confInstInfo: ConfInstInfo) {}

    override fun isLoginRequired(confInstInfo: ConfInstInfo): Boolean = false

    override fun isLoginUser(confInstInfo: ConfInstInfo): Boolean = false

    override fun isIntercloudJoinBlocked(confInstInfo: ConfInstInfo): Boolean = false

    override fun isSwitchAccountNeeded(confInstInfo: ConfInstInfo): Boolean = false

    override fun isWebinar(confInstInfo: ConfInstInfo): Boolean = false

    override fun getTopic(confInstInfo: ConfInstInfo): String? = null

    override fun isArchivingDisclaimerAvailable(confInstInfo: ConfInstInfo): Boolean = false

    override fun getArchivingStatusText(confInstInfo: ConfInstInfo): String? = null

    override fun getArchivingDisclaimerExtra(confInstInfo: ConfInstInfo): String? = null

    override fun getAccountOwnerLink(confInstInfo: ConfInstInfo): String? = null

    override fun isConfConnected(confInstInfo: ConfInstInfo): Boolean = false

    override fun isConfBlocked(confInstInfo: ConfInstInfo): Boolean = false

    override fun isInSilentMode(confInstInfo: ConfInstInfo): Boolean = false

    override fun isUiHidden(confInstInfo: ConfInstInfo): Boolean = false

    override fun isMuteOnEntryEnabled(confInstInfo: ConfInstInfo): Boolean = false

    override fun canShareOutContent(confInstInfo: ConfInstInfo): Boolean = false

    override fun hasPasscode(confInstInfo: ConfInstInfo): Boolean = false

    override fun isWhiteboardLocked(confInstInfo: ConfInstInfo): Boolean = false

    override fun isWhiteboardEnabled(confInstInfo: ConfInstInfo): Boolean = false

    override fun setWhiteboardEnabled(confInstInfo: ConfInstInfo, enabled: Boolean) {}

    override fun getWhoCanGrabWhiteboard(confInstInfo: ConfInstInfo): Int = 0

    override fun setWhoCanGrabWhiteboard(confInstInfo: ConfInstInfo, who: Int) {}

    override fun getWhoCanStartWhiteboard(confInstInfo: ConfInstInfo): Int = 0

    override fun setWhoCanStartWhiteboard(confInstInfo: ConfInstInfo, who: Int) {}

    override fun getAvPreviewStatus(confInstInfo: ConfInstInfo, isJBH: Boolean): ConfAppProtos.AVPreviewStatus =
        ConfAppProtos.AVPreviewStatus.newBuilder().build()

    override fun presetAudioStatus(confInstInfo: ConfInstInfo, beforeJoin: Boolean, audioOn: Boolean, joinVoip: Boolean): Boolean = false

    override fun presetVideoStatus(confInstInfo: ConfInstInfo, beforeJoin: Boolean, videoOn: Boolean): Boolean = false

    override fun canJoinVoip(confInstInfo: ConfInstInfo, beforeJoin: Boolean): Boolean = false

    override fun getConfStatus(confInstInfo: ConfInstInfo): Int = 0

    override fun isUnmanualNotification(confInstInfo: ConfInstInfo): Boolean = false

    override fun getWaitingRoomSplashData(confInstInfo: ConfInstInfo): ConfAppProtos.CmmWaitingRoomSplashData? = null

    override fun requestWaitingRoomVideo(confInstInfo: ConfInstInfo) {}

    override fun notifyStartLogin(confInstInfo: ConfInstInfo, reason: String?) {}

    override fun getLaunchReason(confInstInfo: ConfInstInfo): Int = 0

    override fun getMyScreenName(confInstInfo: ConfInstInfo): String? = null

    override fun needPromptInputScreenName(confInstInfo: ConfInstInfo): Boolean = false

    override fun isAlwaysShowPreview(confInstInfo: ConfInstInfo): Boolean = true

    override fun getMyNameTag(confInstInfo: ConfInstInfo): CmmUserNameTag = CmmUserNameTag()

    override fun getVBDownloadStatus(confInstInfo: ConfInstInfo): Int = 0

    override fun needPromptVBDownload(confInstInfo: ConfInstInfo): Boolean = false

    override fun setInterceptVB(confInstInfo: ConfInstInfo, intercept: Boolean) {}

    override fun confirmAVPreview(confInstInfo: ConfInstInfo, screenName: String?, videoOn: Boolean, audioOn: Boolean, alwaysShowPreview: Boolean) {}

    override fun confirmScreenName(confInstInfo: ConfInstInfo, confirmed: Boolean, screenName: String) {}

    override fun confirmPasscode(confInstInfo: ConfInstInfo, passcode: String, screenName: String, confirmed: Boolean) {}

    override fun confirm(confInstInfo: ConfInstInfo, code: String, agree: Boolean, remember: Boolean) {}

    override fun acceptRecordingReminder(confInstInfo: ConfInstInfo, code: String, agree: Boolean, remember: Boolean) {}

    override fun agreeAndJoinConf(confInstInfo: ConfInstInfo, agree: Boolean) {}

    override fun setAgreement(confInstInfo: ConfInstInfo, agree: Boolean) {}

    override fun setLoginDisclaimerAgree(confInstInfo: ConfInstInfo, agree: Boolean) {}

    override fun setLoginDisclaimerAgreeWithParam(confInstInfo: ConfInstInfo, code: String, agree: Boolean, remember: Boolean) {}

    override fun handleJoinConfirm(confInstInfo: ConfInstInfo, agree: Boolean) {}

    override fun confirmMeetingPrivacy(confInstInfo: ConfInstInfo) {}

    override fun confirmStartArchive(confInstInfo: ConfInstInfo, agree: Boolean) {}

    override fun confirmRecoverMeeting(confInstInfo: ConfInstInfo, cancel: Boolean) {}

    override fun allowMeetingConnectorGuestJoin(confInstInfo: ConfInstInfo, allow: Boolean) {}

    override fun allowInternalMmrGuestJoin(confInstInfo: ConfInstInfo, allow: Boolean) {}

    override fun allowHostUnmute(confInstInfo: ConfInstInfo) {}

    override fun denyHostUnmute(confInstInfo: ConfInstInfo) {}

    override fun canRecord(confInstInfo: ConfInstInfo): Boolean = false

    override fun getMeetingId(confInstInfo: ConfInstInfo): String? = null

    override fun getHostName(confInstInfo: ConfInstInfo): String? = null

    override fun getDialInNumber(confInstInfo: ConfInstInfo): String? = null

    override fun getPasscode(confInstInfo: ConfInstInfo): String? = null

    override fun getMeetingPassword(confInstInfo: ConfInstInfo): String? = null

    override fun getRecordingInfo(confInstInfo: ConfInstInfo): String? = null

    override fun getInviteUrl(confInstInfo: ConfInstInfo): String? = null

    override fun getEventUrl(confInstInfo: ConfInstInfo): String? = null

    override fun getSipInfo(confInstInfo: ConfInstInfo): String? = null

    override fun getWebinarInfo(confInstInfo: ConfInstInfo): String? = null

    override fun isSharingMyScreen(confInstInfo: ConfInstInfo): Boolean = false

    override fun isScreenCaptureAllowed(confInstInfo: ConfInstInfo): Boolean = true

    override fun getProctoringModeContextBytes(confInstInfo: ConfInstInfo): ByteArray? = null

    override fun getPresenterLayoutWallpaper(confInstInfo: ConfInstInfo, wallpaperId: String): ByteArray? = null

    override fun applyPresenterLayoutWallpaper(confInstInfo: ConfInstInfo, wallpaperId: String): Boolean = false

    override fun isMeetingShareActive(confInstInfo: ConfInstInfo): Boolean = false

    override fun isShareLayoutLocked(confInstInfo: ConfInstInfo): Boolean = false

    override fun isShareLockedByHost(confInstInfo: ConfInstInfo): Boolean = false
}
