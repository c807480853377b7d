/**
 * Stand-in for the meeting engine's API (no engine runs here): the conference instance's native calls.
 */
package us.zoom.component.sdk.meetingsdk.api.meeting

import com.belrozo.videobox.confapp.CmmUserNameTag
import com.belrozo.videobox.confapp.ConfAppProtos

interface ConfInstNative {
    /** The join flow's answers: join, join as guest, sign in, cancel. */
    fun joinConf(confInstInfo: ConfInstInfo)

    fun joinAsGuest(confInstInfo: ConfInstInfo)

    fun login(confInstInfo: ConfInstInfo)

    fun openLoginLink(confInstInfo: ConfInstInfo)

    fun cancelJoin(confInstInfo: ConfInstInfo)

    /** Leaving: this user leaves the conference (by phone when joined by phone), or ends it for everyone. */
    fun leave(confInstInfo: ConfInstInfo)

    fun leaveByPhone(confInstInfo: ConfInstInfo)

    fun endConf(confInstInfo: ConfInstInfo)

    fun isLoginRequired(confInstInfo: ConfInstInfo): Boolean

    fun isLoginUser(confInstInfo: ConfInstInfo): Boolean

    fun isIntercloudJoinBlocked(confInstInfo: ConfInstInfo): Boolean

    fun isSwitchAccountNeeded(confInstInfo: ConfInstInfo): Boolean

    fun isWebinar(confInstInfo: ConfInstInfo): Boolean

    fun getTopic(confInstInfo: ConfInstInfo): String?

    /** The archiving reminder's texts: its disclaimer, status text, extra text and the account owner's link (null for none). */
    fun isArchivingDisclaimerAvailable(confInstInfo: ConfInstInfo): Boolean

    fun getArchivingStatusText(confInstInfo: ConfInstInfo): String?

    fun getArchivingDisclaimerExtra(confInstInfo: ConfInstInfo): String?

    fun getAccountOwnerLink(confInstInfo: ConfInstInfo): String?

    /** The conference's state as the meeting screens ask it. */
    fun isConfConnected(confInstInfo: ConfInstInfo): Boolean

    fun isConfBlocked(confInstInfo: ConfInstInfo): Boolean

    fun isInSilentMode(confInstInfo: ConfInstInfo): Boolean

    fun isUiHidden(confInstInfo: ConfInstInfo): Boolean

    fun isMuteOnEntryEnabled(confInstInfo: ConfInstInfo): Boolean

    fun canShareOutContent(confInstInfo: ConfInstInfo): Boolean

    fun hasPasscode(confInstInfo: ConfInstInfo): Boolean

    /**
     * The whiteboard security settings: whether whiteboards are allowed (and whether that is locked),
     * who may grab a shared whiteboard (0 the host, 1 everyone) and who may start one (0 the host,
     * 1 internal participants, 2 everyone).
     */
    fun isWhiteboardLocked(confInstInfo: ConfInstInfo): Boolean

    fun isWhiteboardEnabled(confInstInfo: ConfInstInfo): Boolean

    fun setWhiteboardEnabled(confInstInfo: ConfInstInfo, enabled: Boolean)

    fun getWhoCanGrabWhiteboard(confInstInfo: ConfInstInfo): Int

    fun setWhoCanGrabWhiteboard(confInstInfo: ConfInstInfo, who: Int)

    fun getWhoCanStartWhiteboard(confInstInfo: ConfInstInfo): Int

    fun setWhoCanStartWhiteboard(confInstInfo: ConfInstInfo, who: Int)

    /** The join flow: the audio/video preview's status and presets before joining (beforeJoin), the waiting room. */
    fun getAvPreviewStatus(confInstInfo: ConfInstInfo, isJBH: Boolean): ConfAppProtos.AVPreviewStatus

    fun presetAudioStatus(confInstInfo: ConfInstInfo, beforeJoin: Boolean, audioOn: Boolean, joinVoip: Boolean): Boolean

    fun presetVideoStatus(confInstInfo: ConfInstInfo, beforeJoin: Boolean, videoOn: Boolean): Boolean

    fun canJoinVoip(confInstInfo: ConfInstInfo, beforeJoin: Boolean): Boolean

    fun getConfStatus(confInstInfo: ConfInstInfo): Int

    fun isUnmanualNotification(confInstInfo: ConfInstInfo): Boolean

    fun getWaitingRoomSplashData(confInstInfo: ConfInstInfo): ConfAppProtos.CmmWaitingRoomSplashData?

    fun requestWaitingRoomVideo(confInstInfo: ConfInstInfo)

    fun notifyStartLogin(confInstInfo: ConfInstInfo, reason: String?)

    /** The video preview: why the meeting screen was launched (1 to start one's own meeting), one's name and name tag, the background download, the join. */
    fun getLaunchReason(confInstInfo: ConfInstInfo): Int

    fun getMyScreenName(confInstInfo: ConfInstInfo): String?

    fun needPromptInputScreenName(confInstInfo: ConfInstInfo): Boolean

    fun isAlwaysShowPreview(confInstInfo: ConfInstInfo): Boolean

    fun getMyNameTag(confInstInfo: ConfInstInfo): CmmUserNameTag

    fun getVBDownloadStatus(confInstInfo: ConfInstInfo): Int

    fun needPromptVBDownload(confInstInfo: ConfInstInfo): Boolean

    fun setInterceptVB(confInstInfo: ConfInstInfo, intercept: Boolean)

    fun confirmAVPreview(confInstInfo: ConfInstInfo, screenName: String?, videoOn: Boolean, audioOn: Boolean, alwaysShowPreview: Boolean)

    /** The join prompts' answers: name and passcode, disclaimers, privacy and archiving notices. */
    fun confirmScreenName(confInstInfo: ConfInstInfo, confirmed: Boolean, screenName: String)

    fun confirmPasscode(confInstInfo: ConfInstInfo, passcode: String, screenName: String, confirmed: Boolean)

    fun confirm(confInstInfo: ConfInstInfo, code: String, agree: Boolean, remember: Boolean)

    fun acceptRecordingReminder(confInstInfo: ConfInstInfo, code: String, agree: Boolean, remember: Boolean)

    fun agreeAndJoinConf(confInstInfo: ConfInstInfo, agree: Boolean)

    fun setAgreement(confInstInfo: ConfInstInfo, agree: Boolean)

    fun setLoginDisclaimerAgree(confInstInfo: ConfInstInfo, agree: Boolean)

    fun setLoginDisclaimerAgreeWithParam(confInstInfo: ConfInstInfo, code: String, agree: Boolean, remember: Boolean)

    fun handleJoinConfirm(confInstInfo: ConfInstInfo, agree: Boolean)

    fun confirmMeetingPrivacy(confInstInfo: ConfInstInfo)

    fun confirmStartArchive(confInstInfo: ConfInstInfo, agree: Boolean)

    fun confirmRecoverMeeting(confInstInfo: ConfInstInfo, cancel: Boolean)

    fun allowMeetingConnectorGuestJoin(confInstInfo: ConfInstInfo, allow: Boolean)

    fun allowInternalMmrGuestJoin(confInstInfo: ConfInstInfo, allow: Boolean)

    /** The host's request to unmute this user, answered once when joining. */
    fun allowHostUnmute(confInstInfo: ConfInstInfo)

    fun denyHostUnmute(confInstInfo: ConfInstInfo)

    /** Whether the conference may be recorded to the cloud by me. */
    fun canRecord(confInstInfo: ConfInstInfo): Boolean

    /** The meeting information the top bar shows (null when the engine has none). */
    fun getMeetingId(confInstInfo: ConfInstInfo): String?

    fun getHostName(confInstInfo: ConfInstInfo): String?

    fun getDialInNumber(confInstInfo: ConfInstInfo): String?

    fun getPasscode(confInstInfo: ConfInstInfo): String?

    fun getMeetingPassword(confInstInfo: ConfInstInfo): String?

    fun getRecordingInfo(confInstInfo: ConfInstInfo): String?

    fun getInviteUrl(confInstInfo: ConfInstInfo): String?

    fun getEventUrl(confInstInfo: ConfInstInfo): String?

    fun getSipInfo(confInstInfo: ConfInstInfo): String?

    fun getWebinarInfo(confInstInfo: ConfInstInfo): String?

    /** Whether I share my screen in the conference. */
    fun isSharingMyScreen(confInstInfo: ConfInstInfo): Boolean

    /** Whether the conference lets the screen be captured (screenshots, recording). */
    fun isScreenCaptureAllowed(confInstInfo: ConfInstInfo): Boolean

    fun getProctoringModeContextBytes(confInstInfo: ConfInstInfo): ByteArray?

    fun getPresenterLayoutWallpaper(confInstInfo: ConfInstInfo, wallpaperId: String): ByteArray?

    fun applyPresenterLayoutWallpaper(confInstInfo: ConfInstInfo, wallpaperId: String): Boolean

    fun isMeetingShareActive(confInstInfo: ConfInstInfo): Boolean

    fun isShareLayoutLocked(confInstInfo: ConfInstInfo): Boolean

    fun isShareLockedByHost(confInstInfo: ConfInstInfo): Boolean
}
