/**
 * Stand-in for the meeting engine's native ZmUserListApi (no engine library is loaded here; no
 * meeting ever runs): no conference has users.
 */
package us.zoom.component.sdk.meetingsdk.jni.user

import us.zoom.component.sdk.meetingsdk.api.user.ZmUserListApi

import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo
import us.zoom.component.sdk.meetingsdk.api.user.UserInfo

class ZmUserListNative : ZmUserListApi {
    override fun getUserInfo(confInstInfo: ConfInstInfo, userId: Long): UserInfo? = null
}
