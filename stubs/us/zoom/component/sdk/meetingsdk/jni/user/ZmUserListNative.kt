/**
 * Stand-in for the meeting engine's native ZmUserListApi (no engine library is loaded here; no
 * meeting ever runs, so no conference has a user unless the engine's side, a test, adds one to
 * users, by user id).
 */
package us.zoom.component.sdk.meetingsdk.jni.user

import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo
import us.zoom.component.sdk.meetingsdk.api.user.UserInfo
import us.zoom.component.sdk.meetingsdk.api.user.ZmUserListApi

class ZmUserListNative : ZmUserListApi {
    override fun getUsers(confInstInfo: ConfInstInfo): List<UserInfo> = emptyList()

    override fun findUser(confInstInfo: ConfInstInfo, isMyself: Boolean, includeSilent: Boolean): UserInfo? = null

    val users = mutableMapOf<Long, UserInfo>()

    override fun getUserInfo(confInstInfo: ConfInstInfo, userId: Long): UserInfo? = users[userId]
}
