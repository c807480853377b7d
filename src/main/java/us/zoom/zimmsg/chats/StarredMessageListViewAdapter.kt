/*
 * Shows only starred messages, with optional per-day date marker rows of message type 95. The
 * starMessages map acts as a filter that updateItem applies before handing rows to the base list.
 * Date markers are added either in a batch by insertDateMarkers or one at a time by
 * ensureDateMarker, depending on the path. Every removal path sends the removed rows to
 * refreshDateMarkers, which drops markers whose day no longer has any message. setStarMessages
 * must run before messages arrive, or every non-marker row is dropped.
 */
package us.zoom.zimmsg.chats

import android.content.Context
import android.text.TextUtils
import kotlin.math.abs
import us.zoom.business.buddy.BuddyNameUtils
import us.zoom.libtools.utils.CollectionUtils
import us.zoom.libtools.utils.StringUtils2
import us.zoom.uicommon.utils.TimeUtils
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zimmsg.navigation.ChatNavigationProvider
import us.zoom.zimmsg.utils.MessageListConfig
import us.zoom.zmsg.fragment.comm.MMMessageListData
import us.zoom.zmsg.fragment.comm.business.MessageListDataSource
import us.zoom.zmsg.ptapp.jnibean.ZoomMessage
import us.zoom.zmsg.view.adapter.MessageListAdapter
import us.zoom.zmsg.view.mm.MMMessageItem

class StarredMessageListViewAdapter(context: Context) : MessageListAdapter(context), MessageListDataSource {

    /**
     * Maps a session id to the message times starred in it. With an empty map, isStarred accepts
     * only date-marker rows.
     */
    private var starMessages: Map<String, Set<Long>> = HashMap()

    /**
     * Replaces the whole map rather than merging into it, and rows already in mData are not
     * filtered again.
     */
    fun setStarMessages(starMessages: Map<String, Set<Long>>) {
        this.starMessages = starMessages
    }

    /**
     * Unstarred messages are dropped without any callback. The isStarred flag is read again from
     * the messenger, so it becomes false when no messenger is available.
     */
    override fun updateItem(message: MMMessageItem?, onlyUpdate: Boolean) {
        if (isStarred(message)) {
            message?.let {
                it.isStarred = messengerInstance?.zoomMessenger?.isStarMessage(it.sessionId, it.messageTime) == true
            }
            val dateMarkersEnabled = MessageListConfig.isDateMarkersEnabled()
            super.addItem(message, onlyUpdate, !dateMarkersEnabled)
            // The membership check ensures a marker is only added for a row that the base addItem
            // actually kept.
            if (dateMarkersEnabled && message in mData) {
                ensureDateMarker(message)
            }
        }
    }

    override fun updateMessage(message: MMMessageItem, onlyUpdate: Boolean) {
        updateItem(message, onlyUpdate)
    }

    override fun removeMessage(sessionId: String?, messageId: String) {
        // For a null entry, the predicate matches when the given sessionId equals
        // currentSessionId.
        val removed = removeItem { message ->
            message?.let {
                StringUtils2.isEqual(sessionId, it.sessionId) && StringUtils2.isEqual(messageId, it.messageId)
            } ?: (sessionId == currentSessionId)
        }
        if (MessageListConfig.isDateMarkersEnabled()) {
            refreshDateMarkers(removed)
        }
    }

    fun removeSession(sessionId: String) {
        val removed = removeItem { message ->
            message?.let { StringUtils2.isEqual(sessionId, it.sessionId) } ?: (sessionId == currentSessionId)
        }
        if (MessageListConfig.isDateMarkersEnabled()) {
            refreshDateMarkers(removed)
        }
    }

    override fun removeSessions(sessionIds: List<String>) {
        // Null entries are removed when currentSessionId is in the list.
        val removed = removeItem { message ->
            message?.let { sessionIds.contains(it.sessionId) } ?: sessionIds.contains(currentSessionId)
        }
        if (MessageListConfig.isDateMarkersEnabled()) {
            refreshDateMarkers(removed)
        }
    }

    override fun removeBuddyMessages(fromJids: List<String>) {
        val removed = removeItemsByJids(fromJids)
        if (MessageListConfig.isDateMarkersEnabled()) {
            refreshDateMarkers(removed)
        }
    }

    override fun findMessage(sessionId: String, messageId: String): MMMessageItem? {
        return findMessageItem(sessionId, messageId)
    }

    private fun findMessageItem(sessionId: String, messageId: String): MMMessageItem? {
        return mData.firstOrNull { data ->
            TextUtils.equals(sessionId, data.sessionId) &&
                TextUtils.equals(messageId, data.messageId)
        }
    }

    /**
     * Matches on message ID alone, across all sessions, and only rows already shown can be
     * rebuilt. Returns null when there is no match, when the matched row has no session id, or
     * when loading fails.
     */
    override fun createMessageItem(message: ZoomMessage): MMMessageItem? {
        val itemToUpdate = mData.firstOrNull { data -> data.messageId == message.messageID }
            ?: return null
        val messageItem = loadMessage(itemToUpdate.sessionId ?: return null, itemToUpdate.messageId ?: "")
        return messageItem?.also {
            updateMessage(it, false)
        }
    }

    override fun refreshMessage(sessionId: String?, messageId: String?, onlyUpdate: Boolean) {
        // Does nothing when either id is null or the message cannot be loaded.
        loadMessage(sessionId ?: return, messageId ?: return)?.let { item ->
            updateMessage(item, true)
        }
    }

    /**
     * Sets the display name from the session. Groups use the group title, with rooms prefixed by
     * "#". One-to-one chats use the buddy found by JID. An empty session id gives a null name.
     */
    override fun loadMessage(sessionId: String, messageId: String): MMMessageItem? {
        return MMMessageListData.from(
            mContext,
            MessengerModule.getInstance(),
            ChatNavigationProvider.getInstance(),
            sessionId,
            messageId,
            false
        ) {
            true
        }?.also { messageItem ->
            if (StringUtils2.isNotEmpty(sessionId)) {
                if (messageItem.isGroupMessage) {
                    val groupName = MessengerModule.getInstance().getGroupTitle(mContext, sessionId)
                    // Rooms show "#" followed by the group title ("" when none).
                    messageItem.displayName = if (MessengerModule.getInstance().isRoom(sessionId)) {
                        "#${StringUtils2.safeString(groupName)}"
                    } else {
                        groupName
                    }
                } else {
                    val zoomMessenger = MessengerModule.getInstance().zoomMessenger
                    val buddy = zoomMessenger?.getBuddyWithJID(sessionId)
                    messageItem.displayName = BuddyNameUtils.getBuddyDisplayName(buddy, null)
                }
            } else {
                messageItem.displayName = null
            }
        }
    }

    // Item type 95 marks a date marker row, which is always kept.
    private fun isStarred(item: MMMessageItem?): Boolean {
        if (item != null && item.messageType == 95) {
            return true
        }
        // A null item, an unknown session or a missing time all give false. For example, the map
        // {"s1": {1000}} accepts s1 at 1000 but rejects s1 at 2000.
        return starMessages[item?.sessionId]?.contains(item?.messageTime) ?: false
    }

    private fun ensureDateMarker(item: MMMessageItem?) {
        item?.let { messageItem ->
            val timestamp = messageItem.messageTime
            // Rows with time 0 get no marker, and neither does a day that already has one, as
            // reported by the base hasDateMarker.
            if (timestamp != 0L &&
                isStarred(messageItem) &&
                !hasDateMarker(timestamp)
            ) {
                super.addItem(createDateMarker(timestamp), false, false)
            }
        }
    }

    private fun refreshDateMarkers(removedItems: List<MMMessageItem>) {
        if (removedItems.isEmpty()) {
            return
        }

        // Only the distinct days are checked. For example, removing two rows from the same day
        // triggers a single check.
        val daysToCheck = removedItems.map { item ->
            TimeUtils.truncateToDate(item.messageTime)
        }.toSet()

        daysToCheck.forEach { day ->
            if (mData.none { it.messageType != 95 && TimeUtils.truncateToDate(it.messageTime) == day }) {
                removeItem { item ->
                    matchesDateMarker(day, item)
                }
            }
        }
    }

    private fun matchesDateMarker(day: Long, item: MMMessageItem?): Boolean {
        // Builds the same ids as createDateMarker, so day must be a value already truncated by
        // truncateToDate. For an older day D the id is "date_marker_prefixD".
        val dayKey = when {
            TimeUtils.isToday(day) -> "date_marker_today"
            TimeUtils.isYesterday(day) -> "date_marker_yesterday"
            else -> "date_marker_prefix$day"
        }
        return item != null &&
            item.messageType == 95 &&
            StringUtils2.isEqual(dayKey, item.messageId)
    }

    private fun insertDateMarkers(
        messages: List<MMMessageItem>
    ): List<MMMessageItem> {
        // Without a messenger or navigation context, the input is returned unsorted and without
        // markers.
        val messengerInst = messengerInstance ?: return messages
        val nav = navContext ?: return messages
        val result = ArrayList<MMMessageItem>()
        // Sorting ascending by time is what lets comparing each row with the previous one detect a
        // day change.
        val messages = messages.sortedWith(MessageTimeComparator())

        var hasTodayMarker = false
        var hasYesterdayMarker = false

        messages.forEachIndexed { index, item ->
            val timestamp = item.messageTime

            // A header is built for every message, but only the ones added in the when branches
            // reach the result.
            val dateHeader = MMMessageItem(messengerInst, nav).apply {
                messageType = 95
                this.messageTime = TimeUtils.truncateToDate(timestamp)
                timeLabel = TimeUtils.formatStyleV3(mContext, timestamp)
            }

            when {
                // Today and yesterday each get one header at most. Once used, later rows from that
                // day fall through to the day-difference branch, where the difference is 0, so no
                // header is added.
                TimeUtils.isToday(timestamp) && !hasTodayMarker -> {
                    hasTodayMarker = true
                    dateHeader.messageId = "date_marker_today"
                    result.add(dateHeader)
                }

                TimeUtils.isYesterday(timestamp) && !hasYesterdayMarker -> {
                    hasYesterdayMarker = true
                    dateHeader.messageId = "date_marker_yesterday"
                    result.add(dateHeader)
                }

                // The first row always starts a day. For example, times on days A, A and B give a
                // header before the first A row and another before the B row.
                index == 0 || abs(
                    TimeUtils.getDayDiff(
                        messages[index - 1].messageTime,
                        timestamp
                    )
                ) >= 1 -> {
                    dateHeader.messageId = "date_marker_prefix${dateHeader.messageTime}"
                    result.add(dateHeader)
                }
            }

            result.add(item)
        }

        return result
    }

    /**
     * Returns null without a messenger or navigation context. The ids match those that
     * matchesDateMarker looks for.
     */
    private fun createDateMarker(timestamp: Long): MMMessageItem? {
        val messengerInst = messengerInstance ?: return null
        val nav = navContext ?: return null
        return MMMessageItem(messengerInst, nav).apply {
            messageType = 95
            this.messageTime = TimeUtils.truncateToDate(timestamp)
            timeLabel = TimeUtils.formatStyleV3(mContext, timestamp)
            messageId = when {
                TimeUtils.isToday(timestamp) -> "date_marker_today"
                TimeUtils.isYesterday(timestamp) -> "date_marker_yesterday"
                else -> "date_marker_prefix${this.messageTime}"
            }
        }
    }

    fun addMessages(messages: List<MMMessageItem>, onlyUpdate: Boolean) {
        if (CollectionUtils.isEmpty(messages)) {
            return
        }

        // Unstarred rows are filtered out before markers are inserted, so markers only appear for
        // days that have starred messages. When markers are off, the unfiltered list is passed on,
        // and updateItem drops the unstarred rows.
        val processed = if (MessageListConfig.isDateMarkersEnabled()) {
            insertDateMarkers(messages.filter { isStarred(it) })
        } else {
            messages
        }
        for (item in processed) {
            // Marker rows pass updateItem because isStarred accepts type 95. onMessageItemAdded
            // runs for each processed item, whether or not updateItem kept it.
            updateItem(item, onlyUpdate)
            onMessageItemAdded(item)
        }
    }

    private class MessageTimeComparator : Comparator<MMMessageItem> {
        override fun compare(o1: MMMessageItem?, o2: MMMessageItem?): Int {
            // compareValues orders a null time before any non-null time.
            return compareValues(o1?.messageTime, o2?.messageTime)
        }
    }
}
