/**
 * Stand-in for the meeting engine's API (no engine runs here): the conference context's native calls.
 */
package us.zoom.component.sdk.meetingsdk.api.meeting

interface MeetingService {
    /** The id of the conference's clinical-note indicator (empty when there is none). */
    fun getClinicalNoteIndicatorId(confInstInfo: ConfInstInfo): String

    /** Whether the conference puts joiners in a waiting room. */
    fun isWaitingRoomEnabled(confInstInfo: ConfInstInfo): Boolean
}
