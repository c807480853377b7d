package us.zoom.component.sdk.meetingsdk.scene.meeting

import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo

/**
 * One conference instance of the engine; two are the same instance when type and room agree.
 * A type given alone is in room 0.
 */
data class ConfInstInfoImpl(
    override val confInstType: Int,
    override val roomID: Int = 0
) : ConfInstInfo
