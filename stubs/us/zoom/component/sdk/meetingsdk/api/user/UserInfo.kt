/**
 * Stand-in for the meeting engine's API (no engine runs here): a user of a conference instance, by
 * its id and the engine's handle.
 */
package us.zoom.component.sdk.meetingsdk.api.user

import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo

interface UserInfo {
    val confInstInfo: ConfInstInfo

    val userID: Long

    val nativeHandle: Long
}
