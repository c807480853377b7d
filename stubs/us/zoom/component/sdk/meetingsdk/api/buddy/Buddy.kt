/**
 * Stand-in for the meeting engine's API (no engine runs here): a buddy of a conference instance, by
 * its jid and the engine's handle.
 */
package us.zoom.component.sdk.meetingsdk.api.buddy

import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo

interface Buddy {
    val confInstInfo: ConfInstInfo

    val jid: String

    val nativeHandle: Long
}
