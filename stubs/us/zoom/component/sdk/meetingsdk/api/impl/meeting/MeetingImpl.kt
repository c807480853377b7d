/**
 * Stand-in for the meeting engine's API (no engine runs here): what the engine asks the app while
 * joining a meeting.
 */
package us.zoom.component.sdk.meetingsdk.api.impl.meeting

interface MeetingImpl {
    fun NeedAddtionalUserConfirmWhenJoinMeeting(): Boolean
}
