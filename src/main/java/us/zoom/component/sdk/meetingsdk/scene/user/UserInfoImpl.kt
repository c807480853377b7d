package us.zoom.component.sdk.meetingsdk.scene.user

import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo
import us.zoom.component.sdk.meetingsdk.api.user.UserInfo

/**
 * A user of a conference instance, by its id and the engine's handle.
 */
data class UserInfoImpl(
    override val confInstInfo: ConfInstInfo,
    override val userID: Long,
    override val nativeHandle: Long
) : UserInfo
