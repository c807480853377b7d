/*
 * Supplies the starred tab's session IDs. It takes all starred sessions from the messenger and
 * drops announcements and AAD contacts. When the messenger reports an unstarred announcement, it
 * may also add the first broadcast session.
 */
package us.zoom.zimmsg.teamchat.chatlist.starred

import us.zoom.core.helper.Logger2
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zimmsg.teamchat.chatlist.comm.ChatListDataFilter
import us.zoom.zimmsg.teamchat.chatlist.comm.ChatListSourceBase
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger
import us.zoom.zmsg.util.addIfNotNull

class CLStarredDataSource(dataFilter: ChatListDataFilter):ChatListSourceBase(dataFilter) {

    companion object{
        private const val TAG = "CLStarredDataSource"
    }

    override val logTag: String get() = TAG

    override val dataType: Int get() = 9

    private var loaded: Boolean = false

    override fun isLoaded(): Boolean {
        return loaded
    }

    override fun getSessionIdList(messenger: ZoomMessenger): List<String>? {
        val instance = MessengerModule.getInstance()
        val starredSessionIdList = messenger.starSessionGetAll()
        // A null result from starSessionGetAll leaves mutableList null, which skips both the
        // filtering and the broadcast append, and the method then returns null.
        val mutableList = starredSessionIdList?.toMutableList()
        mutableList?.let {
            Logger2.e(logTag, "starSessionGetAll: $mutableList")
            // Announcements and AAD contacts are not listed as starred sessions
            it.removeIf { instance.isAnnouncement(it) || messenger.isAADContact(it) }
        }
        // This runs after removeIf, so the appended broadcast ID is kept even if it is an
        // announcement. For example, [a, ann, b] filters to [a, b], and a broadcast list [x, y]
        // then yields [a, b, x].
        if (messenger.isUnstarredAnnouncement() && mutableList != null) {
            mutableList.addIfNotNull(messenger.getBroadcast()?.getOrNull(0))
        }

        return mutableList
    }
}
