package us.zoom.zmsg.view.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belrozo.videobox.ptapp.IMProtos
import us.zoom.videomeetings.R
import us.zoom.zmsg.fragment.comm.business.MessageListDataSource
import us.zoom.zmsg.fragment.comm.business.onMessageUpdate
import us.zoom.zmsg.model.MessageListCallbacks
import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.navigation.NavContext
import us.zoom.zmsg.pinhistory.PinHistoryRepository
import us.zoom.zmsg.ptapp.jnibean.ZoomMessage
import us.zoom.zmsg.view.mm.MMMessageItem

/**
 * The rows of a chat's pin history, newest pin first: each pinned message's text over its sender
 * (blank until a contact-info notice names the sender), the chat's current top pin shown selected,
 * and a "More" row at the end while more pins can be loaded.
 * It is the page's message data source: the engine's changes reload or remove its rows.
 */
class PinHistoryAdapter(private val context: Context?) :
    BaseMessageListAdapter<RecyclerView.ViewHolder>(), MessageListDataSource {

    private val messages = ArrayList<MMMessageItem>()
    private var callbacks: MessageListCallbacks? = null
    private var onLoadMoreClick: (() -> Unit)? = null
    private var onMessageClick: ((MMMessageItem) -> Unit)? = null
    private var sessionId: String? = null
    private var messengerInst: MessengerInstance? = null
    private var navContext: NavContext? = null
    private var pinnedGuids: Set<String> = emptySet()
    private var topPinMessage: IMProtos.PinMessageInfo? = null
    private var hasMore = true
    private var loading = false

    fun getData(): List<MMMessageItem> = messages

    fun setCallbacks(callbacks: MessageListCallbacks) {
        this.callbacks = callbacks
    }

    fun setOnLoadMoreClickListener(listener: () -> Unit) {
        onLoadMoreClick = listener
    }

    /** A tap on a row that the page's onMessageSelected does not take. */
    fun setOnMessageClickListener(listener: (MMMessageItem) -> Unit) {
        onMessageClick = listener
    }

    fun setSessionId(sessionId: String?) {
        this.sessionId = sessionId
    }

    fun setMessengerInst(messengerInst: MessengerInstance) {
        this.messengerInst = messengerInst
    }

    fun setNavContext(navContext: NavContext) {
        this.navContext = navContext
    }

    /** The guids of the chat's pin history the page keeps; a reload keeps only listed rows among these. */
    fun setPinnedGuids(pinnedGuids: Set<String>) {
        this.pinnedGuids = pinnedGuids
    }

    fun setTopPinMessage(info: IMProtos.PinMessageInfo?) {
        topPinMessage = info
        refreshAll()
    }

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
        refreshAll()
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
        refreshAll()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshAll() {
        notifyDataSetChanged()
    }

    /** Adds the messages the page takes and not yet listed, before the listed ones with [addToTop], else after them. */
    fun addMessages(items: List<MMMessageItem>, addToTop: Boolean) {
        val added = items.filter { item -> callbacks?.canHandleMessage(item) != false && messages.none { it.messageId == item.messageId } }
        if (addToTop) messages.addAll(0, added) else messages.addAll(added)
        refreshAll()
    }

    fun refreshMessages(guids: List<String>) {
        guids.forEach { refreshMessage(it) }
    }

    /** Reloads the listed message [guid] from the engine; one the engine no longer has leaves. */
    fun refreshMessage(guid: String) {
        refreshMessage(sessionId, guid, true)
    }

    /** The list base reloads the listed row on the same E2E notice. */
    fun updateE2EState(sessionId: String?, messageId: String?, state: Int) {
    }

    /** A link preview's favicon or image was downloaded: the rows are drawn again. */
    fun onDownloadResult(result: Int, reqId: String?) {
        refreshAll()
    }

    /** The row of the thread whose first message has the server time [threadSvr]; -1 when none is listed. */
    fun indexOfThread(threadSvr: Long): Int = messages.indexOfFirst { it.messageTime == threadSvr }

    fun notifyMessageChanged(index: Int) {
        if (index in messages.indices) notifyItemChanged(index)
    }

    /** Removes the listed message [guid]; whether it was listed. */
    fun removeMessage(guid: String): Boolean {
        val index = messages.indexOfFirst { it.messageId == guid }
        if (index < 0) return false
        messages.removeAt(index)
        // The last row takes the "More" row with it: two rows go, so all are drawn again.
        if (messages.isEmpty()) refreshAll() else notifyItemRemoved(index)
        return true
    }

    /** Lists the pin history's messages again as the engine has them now. */
    fun reloadData() {
        val sessionId = sessionId ?: return
        val reloaded = messages.mapNotNull { it.messageId }.filter { it in pinnedGuids }
            .mapNotNull { loadMessage(sessionId, it) }
        messages.clear()
        messages.addAll(reloaded)
        refreshAll()
    }

    override fun getItem(position: Int): MMMessageItem? = messages.getOrNull(position)

    override fun getItemCount(): Int = messages.size + if (hasMore && !loading && messages.isNotEmpty()) 1 else 0

    override fun getItemViewType(position: Int): Int = if (position < messages.size) VIEW_TYPE_MESSAGE else VIEW_TYPE_MORE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = if (viewType == VIEW_TYPE_MESSAGE) android.R.layout.simple_list_item_2 else android.R.layout.simple_list_item_1
        val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemView = holder.itemView
        if (getItemViewType(position) == VIEW_TYPE_MORE) {
            itemView.findViewById<TextView>(android.R.id.text1).setText(R.string.zm_btn_more)
            itemView.setOnClickListener { onLoadMoreClick?.invoke() }
            return
        }
        val item = messages[position]
        itemView.findViewById<TextView>(android.R.id.text1).text = item.message
        itemView.findViewById<TextView>(android.R.id.text2).text = item.senderName
        itemView.isSelected = isTopPin(item)
        itemView.setOnClickListener {
            if (callbacks?.onMessageSelected(item.sessionId, item.messageId) != true) onMessageClick?.invoke(item)
        }
    }

    /** The chat's top pin is matched by server time, as the message list matches it. */
    private fun isTopPin(item: MMMessageItem): Boolean {
        val svrTime = topPinMessage?.message?.svrTime ?: return false
        return svrTime != 0L && item.messageTime == svrTime
    }

    override fun findMessage(sessionId: String, messageId: String): MMMessageItem? =
        messages.firstOrNull { it.sessionId == sessionId && it.messageId == messageId }

    override fun loadMessage(sessionId: String, messageId: String): MMMessageItem? =
        messengerInst?.let { PinHistoryRepository.loadItem(it, context, sessionId, messageId) }

    override fun updateMessage(item: MMMessageItem, incrementUpdate: Boolean) {
        val index = messages.indexOfFirst { it.sessionId == item.sessionId && it.messageId == item.messageId }
        if (index < 0) return
        messages[index] = item
        if (incrementUpdate) notifyItemChanged(index) else refreshAll()
    }

    override fun removeMessage(sessionId: String?, messageId: String) {
        if (sessionId == this.sessionId) removeMessage(messageId)
    }

    override fun removeSessions(sessionIds: List<String>) {
        if (sessionId in sessionIds) {
            messages.clear()
            refreshAll()
        }
    }

    override fun removeBuddyMessages(jids: List<String>) {
        if (messages.removeAll { it.fromJid in jids }) refreshAll()
    }

    override fun createMessageItem(message: ZoomMessage): MMMessageItem? {
        val inst = messengerInst ?: return null
        val messenger = inst.zoomMessenger
        val isGroup = messenger?.getSessionById(sessionId)?.isGroup ?: false
        return MMMessageItem.create(
            inst, navContext, context, messenger, message,
            MMMessageItem.Builder().setSessionId(sessionId).setGroup(isGroup)
        )
    }

    override fun refreshMessage(sessionId: String?, messageId: String?, onlyUpdate: Boolean) {
        onMessageUpdate(sessionId, messageId, onlyUpdate)
    }

    companion object {
        private const val VIEW_TYPE_MESSAGE = 0
        private const val VIEW_TYPE_MORE = 1
    }
}
