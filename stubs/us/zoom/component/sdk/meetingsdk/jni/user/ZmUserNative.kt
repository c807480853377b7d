/**
 * Stand-in for the meeting engine's native UserNativeApi (no engine library is loaded here; no
 * meeting ever runs, so no conference instance has a user of mine: its id is 0, and I host none; a
 * user has a display name only when the engine's side, a test, puts one in displayNames, by user id).
 */
package us.zoom.component.sdk.meetingsdk.jni.user

import com.belrozo.videobox.confapp.ConfAppProtos
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo
import us.zoom.component.sdk.meetingsdk.api.user.UserInfo
import us.zoom.component.sdk.meetingsdk.api.user.UserNativeApi

class ZmUserNative : UserNativeApi {
    override fun getUserIdForConf(confInstInfo: ConfInstInfo, isMyself: Boolean): Long = 0L

    val displayNames = mutableMapOf<Long, String>()

    override fun getDisplayName(user: UserInfo): String? = displayNames[user.userID]

    override fun isMyselfHost(confInstInfo: ConfInstInfo): Boolean = false

    override fun isMyselfCoHost(confInstInfo: ConfInstInfo): Boolean = false

    override fun isMyselfBoModerator(confInstInfo: ConfInstInfo): Boolean = false

    override fun isMyselfRoomDevice(confInstInfo: ConfInstInfo): Boolean = false

    override fun getShareStatus(user: UserInfo): ConfAppProtos.CmmShareStatus? = null
}
