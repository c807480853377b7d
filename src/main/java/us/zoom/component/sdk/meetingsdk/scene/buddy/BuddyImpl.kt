package us.zoom.component.sdk.meetingsdk.scene.buddy

import us.zoom.component.sdk.meetingsdk.api.buddy.Buddy
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo

/**
 * A buddy of a conference instance, by its jid and the engine's handle.
 */
data class BuddyImpl(
    override val confInstInfo: ConfInstInfo,
    override val jid: String,
    override val nativeHandle: Long
) : Buddy
