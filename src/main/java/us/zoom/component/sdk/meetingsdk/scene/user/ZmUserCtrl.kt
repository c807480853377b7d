/*
 * Implements the user API by handing out lazily created native user and user list objects,
 * building UserInfo values, and deciding whether two user IDs name the same user. Both comparison
 * methods go through compareUsers, which may ask the native user object for the user's ID in the
 * given conference.
 */
package us.zoom.component.sdk.meetingsdk.scene.user

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo
import us.zoom.component.sdk.meetingsdk.api.user.UserInfo
import us.zoom.component.sdk.meetingsdk.api.user.UserNativeApi
import us.zoom.component.sdk.meetingsdk.api.user.ZmUserApi
import us.zoom.component.sdk.meetingsdk.api.user.ZmUserListApi
import us.zoom.component.sdk.meetingsdk.jni.user.ZmUserListNative
import us.zoom.component.sdk.meetingsdk.jni.user.ZmUserNative
import us.zoom.component.sdk.meetingsdk.scene.meeting.ConfInstInfoImpl

class ZmUserCtrl(private val appCtx: Context, private val mainScope: CoroutineScope) : ZmUserApi {

    companion object {
        private const val TAG = "ZmUserCtrl"
        private const val SPECIAL_USER_ID = 1L
    }

    /**
     * The object is created on first access and then reused, so getUser and compareUsers always
     * work on the same instance for the life of this controller.
     */
    private val userNative by lazy { ZmUserNative() }
    private val userListNative by lazy { ZmUserListNative() }

    override fun getUserList(): ZmUserListApi {
        return userListNative
    }

    override fun getUser(): UserNativeApi {
        return userNative
    }

    override fun createUserInfo(confInstType: Int, roomID: Int, userID: Long, nativeHandle: Long): UserInfo {
        return UserInfoImpl(ConfInstInfoImpl(confInstType, roomID), userID, nativeHandle)
    }

    override fun createUserInfoFor(confInstInfo: ConfInstInfo, userID: Long, nativeHandle: Long): UserInfo {
        return UserInfoImpl(confInstInfo, userID, nativeHandle)
    }

    override fun isSameUser(userInfo1: UserInfo, userInfo2: UserInfo): Boolean {
        return compareUsers(userInfo1.confInstInfo, userInfo2.confInstInfo, userInfo1.userID, userInfo2.userID)
    }

    /**
     * The same ConfInstInfo is passed twice, so the type check in compareUsers always passes here.
     */
    override fun isSameUserInMeeting(confInstInfo: ConfInstInfo, userID1: Long, userID2: Long): Boolean {
        return compareUsers(confInstInfo, confInstInfo, userID1, userID2)
    }

    /**
     * Only confInstType is compared between the two conference infos. An ID of zero on either side
     * never matches. After any ID of 1 is resolved, the IDs match when they are equal once the low
     * 10 bits are dropped. For example, 16385 and 16390 both become 16 and match, while 17409
     * becomes 17 and does not match 16385.
     */
    private fun compareUsers(confInstInfo1: ConfInstInfo, confInstInfo2: ConfInstInfo, userID1: Long, userID2: Long): Boolean {
        if (confInstInfo1.confInstType != confInstInfo2.confInstType) {
            return false
        }

        var local1 = userID1
        var local2 = userID2
        if (local1 == 0L || local2 == 0L) {
            return false
        }

        if (local1 == 1L || local2 == 1L) {
            // Two IDs of 1 match without querying the native side.
            if (local1 == local2) {
                return true
            }

            // An ID of 1 is replaced by the ID the user service reports for this conference
            val local = userNative.getUserIdForConf(confInstInfo1, true)
            if (local1 == 1L) {
                local1 = local
            } else if (local2 == 1L) {
                local2 = local
            }
        }

        // Compare the IDs without their lower 10 bits
        local1 = local1 shr 10
        local2 = local2 shr 10

        return local1 == local2
    }

}
