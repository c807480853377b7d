/**
 * Stand-in for the meeting engine's API (no engine runs here): the conference context's native calls.
 */
package us.zoom.component.sdk.meetingsdk.api.meeting

interface MeetingService {
    /** The id of the conference's clinical-note indicator (empty when there is none). */
    fun getClinicalNoteIndicatorId(confInstInfo: ConfInstInfo): String

    /** Whether the conference puts joiners in a waiting room. */
    fun isWaitingRoomEnabled(confInstInfo: ConfInstInfo): Boolean

    /** The conference's encryption: 1 ECB, 2 GCM, anything else none that the top bar shows. */
    fun getEncryptionType(confInstInfo: ConfInstInfo): Int

    fun isE2eEncrypted(confInstInfo: ConfInstInfo): Boolean

    fun isPrivateMode(confInstInfo: ConfInstInfo): Boolean

    fun hasRecordingPermission(confInstInfo: ConfInstInfo): Boolean

    fun canStartLocalRecording(confInstInfo: ConfInstInfo): Boolean

    fun isPasscodeHidden(confInstInfo: ConfInstInfo): Boolean
}
