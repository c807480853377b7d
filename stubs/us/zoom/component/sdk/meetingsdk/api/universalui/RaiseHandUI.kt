/**
 * Stand-in for the meeting engine's API (no engine runs here): the engine's RaiseHandUI calls.
 */
package us.zoom.component.sdk.meetingsdk.api.universalui

import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo

interface RaiseHandUI {
    fun isRaiseHandEnabled(confInstInfo: ConfInstInfo): Boolean

    fun isMyHandRaised(confInstInfo: ConfInstInfo): Boolean

    /** Raises the user's hand; true when it went out. */
    fun raiseMyHand(confInstInfo: ConfInstInfo): Boolean

    /** Lowers the user's hand; true when it went out. */
    fun lowerMyHand(confInstInfo: ConfInstInfo): Boolean
}
