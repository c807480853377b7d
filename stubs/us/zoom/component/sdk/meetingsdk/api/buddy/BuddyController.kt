/**
 * Stand-in for the meeting engine's API (no engine runs here): makes the buddies (chat contacts in a
 * meeting) that the engine's calls take, and hands out the buddy native.
 */
package us.zoom.component.sdk.meetingsdk.api.buddy

import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo

interface BuddyController {
    fun getBuddyNative(): BuddyNative

    fun createBuddyByInstType(confInstType: Int, roomID: Int, jid: String, nativeHandle: Long): Buddy

    fun createBuddyByConfInst(confInstInfo: ConfInstInfo, jid: String, nativeHandle: Long): Buddy
}
