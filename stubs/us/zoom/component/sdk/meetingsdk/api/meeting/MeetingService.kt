/**
 * Stand-in for the meeting engine's API (no engine runs here): the conference context's native calls.
 */
package us.zoom.component.sdk.meetingsdk.api.meeting

import com.belrozo.videobox.ptapp.MeetingInfoProtos

interface MeetingService {
    /** The id of the conference's clinical-note indicator (empty when there is none). */
    fun getClinicalNoteIndicatorId(confInstInfo: ConfInstInfo): String

    /** Whether the conference puts joiners in a waiting room. */
    fun isWaitingRoomEnabled(confInstInfo: ConfInstInfo): Boolean

    /** The waiting room's texts: the chosen audio (0 none yet, 1 none, 2 VoIP, 3 phone), the meeting item and what it hides. */
    fun getAudioState(confInstInfo: ConfInstInfo): Int

    fun setAudioState(confInstInfo: ConfInstInfo, state: Int)

    fun getMeetingInfo(confInstInfo: ConfInstInfo): MeetingInfoProtos.MeetingInfoProto?

    /** The meeting lifecycle's calls; with no engine there is no language, loop, instance or end info. */
    fun setLanguage(confInstInfo: ConfInstInfo, languageTag: String) {}

    fun dispatchIdleMsg(confInstInfo: ConfInstInfo) {}

    fun releaseConfInst(confInstInfo: ConfInstInfo) {}

    fun leaveConf(confInstInfo: ConfInstInfo, reason: String, notifyOthers: Boolean, endForAll: Boolean) {}

    fun getMeetingEndInfo(confInstInfo: ConfInstInfo): String? = null

    /** Whether joining the conference's webinar needs a registration, and the host's approval of it. */
    fun isRegistrationEnabled(confInstInfo: ConfInstInfo): Boolean

    fun isApprovalRequired(confInstInfo: ConfInstInfo): Boolean

    fun isTimeHidden(confInstInfo: ConfInstInfo): Boolean

    fun isSeriesHidden(confInstInfo: ConfInstInfo): Boolean

    fun isWaitingRoomActive(confInstInfo: ConfInstInfo): Boolean

    fun isManualNotifyEnabled(confInstInfo: ConfInstInfo): Boolean

    /** Whether the conference is connected to the meeting. */
    fun isConfConnected(confInstInfo: ConfInstInfo): Boolean

    /** Whether the conference's meeting is going on. */
    fun isMeetingActive(confInstInfo: ConfInstInfo): Boolean

    /** The conference's encryption: 1 ECB, 2 GCM, anything else none that the top bar shows. */
    fun getEncryptionType(confInstInfo: ConfInstInfo): Int

    fun isE2eEncrypted(confInstInfo: ConfInstInfo): Boolean

    fun isPrivateMode(confInstInfo: ConfInstInfo): Boolean

    fun hasRecordingPermission(confInstInfo: ConfInstInfo): Boolean

    fun canStartLocalRecording(confInstInfo: ConfInstInfo): Boolean

    fun isPasscodeHidden(confInstInfo: ConfInstInfo): Boolean

    /** The cloud storages' root pages that the share sheet opens (null when the conference has none). */
    fun getBoxRootPageUrl(confInstInfo: ConfInstInfo): String?

    fun getGoogleDriveRootPageUrl(confInstInfo: ConfInstInfo): String?

    fun getSharePointUrl(confInstInfo: ConfInstInfo): String?

    fun getDropboxRootPageUrl(confInstInfo: ConfInstInfo): String?

    fun getOneDriveRootPageUrl(confInstInfo: ConfInstInfo): String?

    /** What the conference disables for sharing: the screen, the desktop. */
    fun getIsScreenShareDisabled(confInstInfo: ConfInstInfo): Boolean

    fun getIsDesktopShareDisabled(confInstInfo: ConfInstInfo): Boolean

    /** Whether the conference lets this user only view (no share, no docs). */
    fun isViewOnlyMeeting(confInstInfo: ConfInstInfo): Boolean

    /** Whether a video effect (background, filter, avatar) is on the user's video. */
    fun isVideoEffectsApplied(confInstInfo: ConfInstInfo): Boolean

    /** Whether the conference's service is running. */
    fun isConfServiceAlive(confInstInfo: ConfInstInfo): Boolean

    /** Brings the conference's screen back to the front. */
    fun returnToConf(confInstInfo: ConfInstInfo)

    /** The docs that this user opened in the conference: whether they can be stopped, and stopping them. */
    fun canStopCurDocs(confInstInfo: ConfInstInfo): Boolean

    fun stopCurDocs(confInstInfo: ConfInstInfo)

    /** What the conference shows this user: focus mode, docs or the web whiteboard as a viewer, a participant's full screen. */
    fun isFocusModeOn(confInstInfo: ConfInstInfo): Boolean

    fun isInDocAsViewer(confInstInfo: ConfInstInfo): Boolean

    fun isInFullScreenModeAsParticipant(confInstInfo: ConfInstInfo): Boolean

    fun isInWebWhiteboardAsViewer(confInstInfo: ConfInstInfo): Boolean

    fun isMeetingShareEnabled(confInstInfo: ConfInstInfo): Boolean

    fun isShareSessionActive(confInstInfo: ConfInstInfo): Boolean

    fun isShareSessionPaused(confInstInfo: ConfInstInfo): Boolean

    fun isShareSessionStarted(confInstInfo: ConfInstInfo): Boolean

    /** The conference's co-host calls. */
    fun getCohostService(): CohostService = CohostService.NoEngine
}
