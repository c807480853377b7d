/**
 * Stand-in for the meeting engine's native MeetingService (no engine library is loaded here; no meeting
 * ever runs): no conference has a clinical-note indicator, waiting room or meeting item, none is
 * connected, no meeting is going on and no audio is chosen; none has encryption, a hidden passcode
 * or a recording permission; none has cloud storage pages, share limits, docs, video effects or a
 * running conference service. Its share session has started only when the engine's side (a test)
 * says so (shareSessionStarted).
 */
package us.zoom.component.sdk.meetingsdk.jni.meeting

import com.belrozo.videobox.ptapp.MeetingInfoProtos

import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo
import us.zoom.component.sdk.meetingsdk.api.meeting.MeetingService

class ZmConfContextNative : MeetingService {
    override fun getClinicalNoteIndicatorId(confInstInfo: ConfInstInfo): String = ""

    override fun isWaitingRoomEnabled(confInstInfo: ConfInstInfo): Boolean = false

    override fun getAudioState(confInstInfo: ConfInstInfo): Int = 0

    override fun setAudioState(confInstInfo: ConfInstInfo, state: Int) {}

    override fun getMeetingInfo(confInstInfo: ConfInstInfo): MeetingInfoProtos.MeetingInfoProto? = null

    override fun isRegistrationEnabled(confInstInfo: ConfInstInfo): Boolean = false

    override fun isApprovalRequired(confInstInfo: ConfInstInfo): Boolean = false

    override fun isTimeHidden(confInstInfo: ConfInstInfo): Boolean = false

    override fun isSeriesHidden(confInstInfo: ConfInstInfo): Boolean = false

    override fun isWaitingRoomActive(confInstInfo: ConfInstInfo): Boolean = false

    override fun isManualNotifyEnabled(confInstInfo: ConfInstInfo): Boolean = false

    override fun isConfConnected(confInstInfo: ConfInstInfo): Boolean = false

    override fun isMeetingActive(confInstInfo: ConfInstInfo): Boolean = false

    override fun getEncryptionType(confInstInfo: ConfInstInfo): Int = 0

    override fun isE2eEncrypted(confInstInfo: ConfInstInfo): Boolean = false

    override fun isPrivateMode(confInstInfo: ConfInstInfo): Boolean = false

    override fun hasRecordingPermission(confInstInfo: ConfInstInfo): Boolean = false

    override fun canStartLocalRecording(confInstInfo: ConfInstInfo): Boolean = false

    override fun isPasscodeHidden(confInstInfo: ConfInstInfo): Boolean = false

    override fun getBoxRootPageUrl(confInstInfo: ConfInstInfo): String? = null

    override fun getGoogleDriveRootPageUrl(confInstInfo: ConfInstInfo): String? = null

    override fun getSharePointUrl(confInstInfo: ConfInstInfo): String? = null

    override fun getDropboxRootPageUrl(confInstInfo: ConfInstInfo): String? = null

    override fun getOneDriveRootPageUrl(confInstInfo: ConfInstInfo): String? = null

    override fun getIsScreenShareDisabled(confInstInfo: ConfInstInfo): Boolean = false

    override fun getIsDesktopShareDisabled(confInstInfo: ConfInstInfo): Boolean = false

    override fun isViewOnlyMeeting(confInstInfo: ConfInstInfo): Boolean = false

    override fun isVideoEffectsApplied(confInstInfo: ConfInstInfo): Boolean = false

    override fun isConfServiceAlive(confInstInfo: ConfInstInfo): Boolean = false

    override fun returnToConf(confInstInfo: ConfInstInfo) {}

    override fun canStopCurDocs(confInstInfo: ConfInstInfo): Boolean = false

    override fun stopCurDocs(confInstInfo: ConfInstInfo) {}

    override fun isFocusModeOn(confInstInfo: ConfInstInfo): Boolean = false

    override fun isInDocAsViewer(confInstInfo: ConfInstInfo): Boolean = false

    override fun isInFullScreenModeAsParticipant(confInstInfo: ConfInstInfo): Boolean = false

    override fun isInWebWhiteboardAsViewer(confInstInfo: ConfInstInfo): Boolean = false

    override fun isMeetingShareEnabled(confInstInfo: ConfInstInfo): Boolean = false

    override fun isShareSessionActive(confInstInfo: ConfInstInfo): Boolean = false

    override fun isShareSessionPaused(confInstInfo: ConfInstInfo): Boolean = false

    var shareSessionStarted = false

    override fun isShareSessionStarted(confInstInfo: ConfInstInfo): Boolean = shareSessionStarted
}
