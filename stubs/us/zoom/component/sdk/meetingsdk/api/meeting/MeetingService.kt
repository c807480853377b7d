/**
 * Stand-in for the meeting engine's API (no engine runs here): the conference context's native calls.
 */
package us.zoom.component.sdk.meetingsdk.api.meeting

interface MeetingService {
    /** The id of the conference's clinical-note indicator (empty when there is none). */
    fun getClinicalNoteIndicatorId(confInstInfo: ConfInstInfo): String

    /** Whether the conference puts joiners in a waiting room. */
    fun isWaitingRoomEnabled(confInstInfo: ConfInstInfo): Boolean

    /** Whether the conference is connected to the meeting. */
    fun isConfConnected(confInstInfo: ConfInstInfo): Boolean

    /** Whether the conference's meeting is going on. */
    fun isMeetingActive(confInstInfo: ConfInstInfo): Boolean
}
