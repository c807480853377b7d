package us.zoom.component.blbase.blcore.messenger.messages.platform

import java.io.Serializable

/** Why the meeting ended and the engine's end message, for the platform side to show. */
data class ActionEndMeetingMsgParam(
    val reason: Long,
    val meetingEndInfo: String?,
    val endMsgConfig: String?,
    val endMsgOption: Int
) : Serializable
