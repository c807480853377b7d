/*
 * Keeps a list of chat messages that mention the current user and shows them newest first, with
 * date header rows between them, in a RecyclerView. Every change goes through the same path: build
 * the full list of mention items, remove repeated message IDs in mergeMentions, then sort and add
 * headers in commitWithDateHeaders, and finally submit the rows to the async differ. The differ's
 * current list holds both header rows and mention rows and is the only state, so row positions
 * count headers. Messenger callbacks for removed messages or sessions, refreshes, file-info loads
 * and unread changes all read from or rebuild that list.
 */
package us.zoom.zimmsg.teamchat.mention

import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.belrozo.videobox.ptapp.ZMsgProtos.MsgFileInfo
import com.belrozo.videobox.ptapp.ZMsgProtos.ZVisibleMsgItem
import us.zoom.core.helper.AppContextHelper
import us.zoom.core.helper.Logger2
import us.zoom.libtools.utils.StringUtils2
import us.zoom.uicommon.utils.TimeUtils
import us.zoom.uicommon.widget.recyclerview.ZMAsyncListDiffer
import us.zoom.zimmsg.mentions.IMMentionItem
import us.zoom.zimmsg.mentions.MentionUnreadHelper
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zimmsg.teamchat.comm.mlist.BaseListViewHolder
import us.zoom.zimmsg.teamchat.comm.mlist.DateHeaderItem
import us.zoom.zimmsg.teamchat.comm.mlist.DateHeaderViewHolder
import us.zoom.zimmsg.teamchat.comm.mlist.DefaultDateHeaderViewHolder
import us.zoom.zimmsg.teamchat.comm.mlist.MessageListItem
import us.zoom.zimmsg.utils.MessengerProvider
import us.zoom.zmsg.fragment.comm.MMMessageListData
import us.zoom.zmsg.fragment.comm.business.MessageListCallback
import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.navigation.NavContext
import us.zoom.zmsg.ptapp.jnibean.ZoomMessage
import us.zoom.zmsg.util.ListFileStatusHelper
import us.zoom.zmsg.view.adapter.MessageViewFactory
import us.zoom.zmsg.view.mm.MMMessageItem
import us.zoom.zmsg.view.mm.message.AbsMessageView

class IMMentionsListAdapter(
    actionCallback: AbsMessageView.MessageActionListener
) : RecyclerView.Adapter<BaseListViewHolder<out MessageListItem>>(),
    MessageListCallback, ListFileStatusHelper.VisibleItemsLoader {

    companion object {
        private const val TAG = "Mention_IMMentionsListAdapter"
    }

    /**
     * Set as the action listener on every message view that onCreateViewHolder builds.
     */
    private val messageActionCallback: AbsMessageView.MessageActionListener = actionCallback
    /**
     * The differ owns the displayed rows, and every read in this adapter uses its currentList. New
     * lists only arrive through submitList, called from commitWithDateHeaders.
     */
    private val asyncListDiffer: ZMAsyncListDiffer<MessageListItem> =
        ZMAsyncListDiffer<MessageListItem>(this, MentionItemDiffCallback())
    private val context: Context = MessengerProvider.getContext()
    private val messageApp: MessengerInstance = MessengerProvider.getMessengerInstance()
    private val navigator: NavContext = MessengerProvider.getNavContext()
    /**
     * Filters the header rows out of the current rows and keeps the mention rows in display order,
     * newest first.
     */
    val mentionItems: List<IMMentionItem>
        get() {
            return asyncListDiffer.currentList.mapNotNull { (it as? IMMentionItem) }
        }
    val messages: List<MMMessageItem>
        get() {
            return mentionItems.map { it.messageItem }
        }
    /**
     * Headers are only added just before a mention row, so this is empty exactly when there are no
     * mentions, and hasMentions is its opposite.
     */
    val isEmpty: Boolean
        get() = asyncListDiffer.currentList.isEmpty()
    val hasMentions: Boolean
        get() = !asyncListDiffer.currentList.isEmpty()

    /**
     * Returns null when either ID is null or no messenger is available, so callers skip the item
     * instead of merging it.
     */
    private fun createMentionItem(
        sessionId: String?,
        messageId: String?
    ): IMMentionItem? {
        if (sessionId == null || messageId == null) {
            return null
        }
        val messenger = MessengerProvider.getZoomMessenger() ?: return null
        return IMMentionItem.create(
            MessengerProvider.getContext(),
            messenger,
            MessengerModule.getInstance(),
            MessengerProvider.getNavContext(),
            sessionId,
            messageId
        )
    }

    /**
     * Drops every mention whose sender JID is in the list. Nothing is resubmitted if none match.
     */
    override fun onMessageRemoved(fromJids: List<String>) {
        this.removeMentions { fromJids.contains(it.messageItem.fromJid) }
    }

    override fun onBindViewHolder(
        holder: BaseListViewHolder<out MessageListItem>,
        position: Int
    ) {
        // Each row is cast to the holder type that onCreateViewHolder made for its view type.
        // Mention rows get a MentionViewHolder and header rows a date-header holder.
        val item = asyncListDiffer.currentList[position]
        if (item is IMMentionItem) {
            (holder as MentionViewHolder).bind(item)
        } else if (item is DateHeaderItem) {
            (holder as DateHeaderViewHolder).bind(item)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseListViewHolder<out MessageListItem> {
        // View type -1 gives a date-header holder. Any other type is built by MessageViewFactory,
        // and if the factory returns null for that type, an IllegalStateException is thrown.
        val holder: BaseListViewHolder<out MessageListItem> = if (viewType == -1) {
            DefaultDateHeaderViewHolder(parent)
        } else {
            val view =
                MessageViewFactory.createMessageView(parent.context, viewType, messageApp, navigator)
            if (view != null) {
                view.setOnMessageActionListener(messageActionCallback)
                MentionViewHolder(view)
            } else {
                throw IllegalStateException("Do not support message type $viewType")
            }
        }
        return holder
    }

    override fun findMessage(
        sessionId: String,
        messageId: String
    ): MMMessageItem? {
        // Both session and message ID must match. Header rows are already excluded by
        // mentionItems.
        return mentionItems.firstOrNull { (it.messageItem.messageId == messageId) && (it.messageItem.sessionId == sessionId) }
            ?.messageItem
    }

    /**
     * The incoming items are placed before the current ones, so when a message ID repeats, the new
     * copy is kept and the old one is dropped. For example, merging [B'] into [A, B] keeps [B',
     * A]. Sorting by time happens later in commitWithDateHeaders.
     */
    fun mergeMentions(
        list: List<IMMentionItem>,
        commitCallback: Runnable? = null
    ) {
        val items = list + this.mentionItems
        // A null msgId is also added to the set, so at most one mention with a null ID survives.
        val hashSet = HashSet<String?>()
        val list = ArrayList<IMMentionItem>()
        for (mention in items) {
            if (hashSet.add(mention.msgId)) {
                list.add(mention)
            }
        }
        commitWithDateHeaders(list.toMutableList(), commitCallback)
    }

    override fun onMessageRemoved(
        sessionId: String,
        messageId: String
    ) {
        removeMentions { (it.messageItem.sessionId == sessionId) && (it.messageItem.messageId == messageId) }
    }

    override fun onSessionRemoved(sessionIds: List<String>) {
        removeMentions { sessionIds.contains(it.messageItem.sessionId) }
    }

    /**
     * Rebuilds the whole row list from the mentions passed in. The caller's list is sorted in
     * place, newest first.
     */
    private fun commitWithDateHeaders(
        list: MutableList<IMMentionItem>,
        commitCallback: Runnable? = null
    ) {
        if (list.size > 1) {
            list.sortWith(MentionTimeComparator())
        }
        val rows = ArrayList<MessageListItem>()
        val appContext = AppContextHelper.getContext()
        // index follows the position in the sorted mention list, not in rows, so list.get(index -
        // 1) is the previous mention.
        val iterator = list.iterator()
        var yesterdayAdded = false
        var todayAdded = false
        var index = 0
        while (iterator.hasNext()) {
            val item = iterator.next()
            val msgTime = item.messageItem.messageTime
            val dateText = TimeUtils.formatStyleV3(appContext, msgTime)
            // Today and yesterday get a single header each; other messages get one when the day changes.
            if (TimeUtils.isToday(msgTime) && !todayAdded) {
                rows.add(DateHeaderItem(dateText))
                todayAdded = true
            } else if (!TimeUtils.isYesterday(msgTime) || yesterdayAdded) {
                if (index != 0) {
                    val previousMsgTime = list.get(index - 1).messageItem.messageTime
                    if (Math.abs(TimeUtils.getDayDiff(previousMsgTime, msgTime)) >= 1) {
                        rows.add(DateHeaderItem(dateText))
                    }
                } else {
                    rows.add(DateHeaderItem(dateText))
                }
            } else {
                rows.add(DateHeaderItem(dateText))
                yesterdayAdded = true
            }
            rows.add(item)
            index += 1
        }
        // The commit callback is handed to the differ along with the rebuilt rows.
        this.asyncListDiffer.submitList(rows, commitCallback)
    }

    /**
     * Works on a copy, and only re-commits when at least one mention was removed. This avoids a
     * pointless diff when nothing matches.
     */
    fun removeMentions(predicate: (IMMentionItem) -> Boolean) {
        val mentionItems = (ArrayList<IMMentionItem>(this.mentionItems))
        if (mentionItems.removeAll(predicate)) {
            this.commitWithDateHeaders(mentionItems, null)
        }
    }

    fun upsertMention(mention: IMMentionItem) {
        // This index is a row position that counts header rows, which is the form updateItem
        // takes.
        val messageIndex = asyncListDiffer.currentList
            .indexOfFirst { it is IMMentionItem && it.msgId == mention.msgId }
        if (messageIndex >= 0) {
            // The item is replaced in place, without sorting again or rebuilding headers. A
            // changed time would therefore not move the row.
            asyncListDiffer.updateItem(messageIndex, mention)
            return
        }
        this.mergeMentions(listOf(mention))
    }

    /**
     * With onlyUpdate true, only a message already in the list is rebuilt. With false, the message
     * is fetched and merged even if it is new. Messages without a session or message ID are
     * ignored.
     */
    override fun updateMessage(message: MMMessageItem, onlyUpdate: Boolean) {
        val sessionId = message.sessionId ?: return
        val messageId = message.messageId ?: return
        if (findMessage(sessionId, messageId) != null || !onlyUpdate) {
            val mention = createMentionItem(sessionId, messageId)
            if (mention != null) {
                mergeMentions(listOf(mention))
            }
        }
    }

    override fun refreshByZoomMessage(message: ZoomMessage): MMMessageItem? {
        // The match uses the message ID only, not the session. The return value is the old
        // MMMessageItem, not the rebuilt one.
        val mentionItem = mentionItems.firstOrNull { it.messageItem.messageId == message.messageID }
            ?: return null
        val messageItem = mentionItem.messageItem
        val newMentionItem = createMentionItem(messageItem.sessionId, messageItem.messageId)
        if (newMentionItem != null) {
            mergeMentions(listOf(newMentionItem))
        }
        return messageItem
    }

    override fun refreshMessage(
        sessionId: String,
        messageId: String,
        onlyUpdate: Boolean
    ) {
        // Does nothing unless the message ID is already listed. The sessionId parameter is not
        // used for the lookup.
        val messageItem =
            mentionItems.firstOrNull { it.messageItem.messageId == messageId }?.messageItem
                ?: return
        val newMentionItem = createMentionItem(messageItem.sessionId, messageItem.messageId)
        if (newMentionItem != null) {
            mergeMentions(listOf(newMentionItem))
        }
    }

    override fun createMessageById(sessionId: String, messageId: String): MMMessageItem? {
        // Builds the item through MMMessageListData, passing a filter that accepts only messages
        // for which isMessageAtMe is true.
        return MMMessageListData.from(
            context,
            messageApp,
            navigator,
            sessionId,
            messageId,
            true,
            object : Function1<ZoomMessage, Boolean> {
                override fun invoke(message: ZoomMessage): Boolean {
                    return message.isMessageAtMe
                }
            }
        )
    }

    override fun onSessionRemoved(sessionId: String) {
        removeMentions { it.messageItem.sessionId == sessionId }
    }

    /**
     * Positions come from the current rows, which include headers, so notifyItemChanged gets the
     * adapter position. Each file info refreshes only the first row with its message ID.
     */
    override fun onFileInfosLoaded(list: MutableList<MsgFileInfo>?) {
        if (list.isNullOrEmpty()) {
            return
        }
        val items = asyncListDiffer.currentList
        if (items.isEmpty()) {
            return
        }
        for (fileInfo in list) {
            val position = items.indexOfFirst {
                it is IMMentionItem && it.messageItem.messageId == fileInfo.msgId
            }
            if (position >= 0) {
                notifyItemChanged(position)
                Logger2.e(
                    "ListFileStatusHelper",
                    "Mention_IMMentionsListAdapter->notifyItemChanges, msgid=" + fileInfo.msgId + ", position=" + position
                )
            }
        }
    }

    /**
     * The range is inclusive on both ends. An empty list, a negative start, an end past the list,
     * or a start after the end all give an empty result.
     */
    override fun getVisibleItems(
        firstPos: Int,
        lastPos: Int
    ): MutableList<ZVisibleMsgItem> {
        val list = asyncListDiffer.currentList
        if (list.isEmpty() || (firstPos < 0) || (lastPos >= list.size) || (firstPos > lastPos)) {
            return arrayListOf()
        }
        val visibleItems = ArrayList<ZVisibleMsgItem>()
        for (position in firstPos..lastPos) {
            val item = list.get(position)
            // Header rows and mentions with a null or empty message ID are skipped. For example,
            // rows 0 to 2 as header, m1, m2 give two entries.
            if (item is IMMentionItem) {
                val messageItem: MMMessageItem = item.messageItem
                val msgId: String? = messageItem.messageId
                if (!msgId.isNullOrEmpty()) {
                    visibleItems.add(
                        ZVisibleMsgItem.newBuilder().apply {
                            setMsgId(StringUtils2.safeString(messageItem.messageId))
                            setSessionId(StringUtils2.safeString(messageItem.sessionId))
                        }.build()
                    )
                }
            }
        }
        return visibleItems
    }

    /**
     * Rebuilds only the mentions whose messages are end-to-end encrypted, then merges them.
     * Because merging puts the new items first, the fresh copies replace the old ones by msgId. If
     * a rebuild fails, the old item stays.
     */
    fun updateE2EMessages() {
        Logger2.log(TAG, "updateE2EMessage")
        val e2EMessages =
            this
                .mentionItems
                .filter { it.messageItem.isE2EMessage }
        val arrayList = ArrayList<IMMentionItem>()
        for (mentionItem in e2EMessages) {
            val newMentionItem = createMentionItem(mentionItem.sessionId, mentionItem.msgId)
            if (newMentionItem != null) {
                arrayList.add(newMentionItem)
            }
        }
        mergeMentions(arrayList)
    }

    /**
     * Updates unread state on each mention row's message item in place. No new list is submitted.
     */
    fun updateUnreadState() {
        val zoomMessenger = MessengerModule.getInstance().zoomMessenger ?: return
        asyncListDiffer.forEachMatching(
            { true },
            {
                if (it is IMMentionItem) {
                    MentionUnreadHelper.updateUnreadState(zoomMessenger, it.messageItem)
                }
            }
        )
    }

    override fun getItemCount(): Int {
        return asyncListDiffer.currentList.size
    }

    override fun getItemViewType(position: Int): Int {
        return asyncListDiffer.currentList[position].viewType
    }

    /**
     * Arguments are swapped in compareValues so that newer message times sort first, giving
     * descending order.
     */
    private class MentionTimeComparator : Comparator<IMMentionItem> {
        override fun compare(
            mention1: IMMentionItem,
            mention2: IMMentionItem
        ): Int {
            return compareValues(mention2.messageItem.messageTime, mention1.messageItem.messageTime)
        }
    }

    /**
     * Compares rows for the differ. Rows of different view types are never the same item.
     */
    class MentionItemDiffCallback : DiffUtil.ItemCallback<MessageListItem>() {
        override fun areContentsTheSame(
            oldItem: MessageListItem,
            newItem: MessageListItem
        ): Boolean {
            // Only header rows can have the same contents. Mention rows always report changed
            // contents, so every matched mention is bound again after each submit.
            if (oldItem.viewType == newItem.viewType &&
                oldItem is DateHeaderItem
            ) {
                return TextUtils.equals(oldItem.dateText, (newItem as DateHeaderItem).dateText)
            }
            return false
        }

        override fun areItemsTheSame(
            oldItem: MessageListItem,
            newItem: MessageListItem
        ): Boolean {
            // Headers match by date text and mentions by message ID. Any other pair with equal
            // view types counts as a different item.
            if (oldItem.viewType == newItem.viewType) {
                if (oldItem is DateHeaderItem) {
                    return oldItem.dateText == (newItem as DateHeaderItem).dateText
                }
                if (oldItem is IMMentionItem && newItem is IMMentionItem) {
                    return oldItem.messageItem.messageId == newItem.messageItem.messageId
                }
                return false
            }
            return false
        }
    }
}
