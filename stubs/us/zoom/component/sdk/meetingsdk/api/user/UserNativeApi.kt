/**
 * Stand-in for the meeting engine's API (no engine runs here): the engine's user calls.
 */
package us.zoom.component.sdk.meetingsdk.api.user

import com.belrozo.videobox.confapp.ConfAppProtos
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo

interface UserNativeApi {
    /** The user id of the current user (myself) in the conference instance; 0 when there is none. */
    fun getUserIdForConf(confInstInfo: ConfInstInfo, isMyself: Boolean): Long

    fun getDisplayName(user: UserInfo): String?

    /** Whether I am the conference's host. */
    fun isMyselfHost(confInstInfo: ConfInstInfo): Boolean

    /** Whether I am a co-host, a breakout rooms' moderator, or a room device, in the conference. */
    fun isMyselfCoHost(confInstInfo: ConfInstInfo): Boolean

    fun isMyselfBoModerator(confInstInfo: ConfInstInfo): Boolean

    fun isMyselfRoomDevice(confInstInfo: ConfInstInfo): Boolean

    fun getShareStatus(user: UserInfo): ConfAppProtos.CmmShareStatus?
}
