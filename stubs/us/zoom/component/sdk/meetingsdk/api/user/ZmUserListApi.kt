/**
 * Stand-in for the meeting engine's API (no engine runs here): the engine's user list calls.
 */
package us.zoom.component.sdk.meetingsdk.api.user

import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo

interface ZmUserListApi {
    /** The conference's users in the engine's video order. */
    fun getUsers(confInstInfo: ConfInstInfo): List<UserInfo>

    /** A user of the conference that the engine finds by the two flags; null for none. */
    fun findUser(confInstInfo: ConfInstInfo, isMyself: Boolean, includeSilent: Boolean): UserInfo?

    /** The user of the conference with this id, or null when there is none. */
    fun getUserInfo(confInstInfo: ConfInstInfo, userId: Long): UserInfo?
}
