/**
 * Stand-in for the meeting engine's API (no engine runs here): the meeting's users: the user natives,
 * the user infos the engine's calls take, and whether two user ids are the same user.
 */
package us.zoom.component.sdk.meetingsdk.api.user

import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo

interface ZmUserApi {
    fun getUserList(): ZmUserListApi

    fun getUser(): UserNativeApi

    fun createUserInfo(confInstType: Int, roomID: Int, userID: Long, nativeHandle: Long): UserInfo

    fun createUserInfoFor(confInstInfo: ConfInstInfo, userID: Long, nativeHandle: Long): UserInfo

    fun isSameUser(userInfo1: UserInfo, userInfo2: UserInfo): Boolean

    fun isSameUserInMeeting(confInstInfo: ConfInstInfo, userID1: Long, userID2: Long): Boolean
}
