/**
 * Stand-in for the conference engine's share state (the native meeting engine is not part of this
 * build), as the share source part reads it through ShareBaseContext.di: which meeting instance
 * holds the main share, whether interpretation is on, the instance this client's SDK runs, the
 * instance related to it, and each instance's user shares. Without the engine nothing shares: the
 * values start empty and only the engine's side (a test) sets them.
 */
package us.zoom.share.base

class ShareMeetingInfo {
    val shareMainInfo = ShareMainInfo()
    val shareInstTypeManager = ShareInstTypeManager()
    val shareShowContent = ShareShowContent()

    class ShareMainInfo {
        var isInteprepteing: Boolean = false
        var sDKInstance: Int = 1
        private var mainShareInstType: Int? = null

        fun getCurrMainShareInstType(): Int? = mainShareInstType

        fun setCurrMainShareInstType(value: Int?) {
            mainShareInstType = value
        }
    }

    class ShareInstTypeManager {
        var relatedInstanceType: Int = 1
    }

    /** One user's share: its category (1 screen, 2 web whiteboard, 3 document), source and presenter. */
    data class UserShareInfo(val category: Int, val shareSourceId: Long, val presenterId: Int)

    class UserShareInfos(val infosList: List<UserShareInfo>)

    class ShareShowContent {
        private val infos = mutableMapOf<Int, UserShareInfos>()

        fun getUserShareInfos(instanceType: Int): UserShareInfos? = infos[instanceType]

        fun setUserShareInfos(instanceType: Int, value: UserShareInfos?) {
            if (value == null) infos.remove(instanceType) else infos[instanceType] = value
        }
    }
}
