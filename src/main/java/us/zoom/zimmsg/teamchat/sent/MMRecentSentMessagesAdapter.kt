/*
 * Shows a user's recently sent chat messages as a RecyclerView list of date title rows, message
 * rows and one trailing "view more" footer. Callers pass pages of ChatMessageItem to
 * updateMessages or addMessages. These turn the page into title and message items, either replace
 * or extend the current list, de-duplicate by uniqueKey, move the footer to the end and hand the
 * result to the async differ. Item count, view types, binding and click handling all read the
 * differ's current list. The loading, enabled and footer-visible flags are adapter state that the
 * footer holder reads at bind time; the setters refresh the footer so changes reach the screen.
 */
package us.zoom.zimmsg.teamchat.sent

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.belrozo.videobox.emoji.EmojiFormatHelper
import com.belrozo.videobox.view.PrismAvatarViewWrapper
import kotlin.math.abs
import us.zoom.business.buddy.BuddyNameUtils
import us.zoom.core.helper.Logger2
import us.zoom.libtools.utils.DensityUtils
import us.zoom.libtools.utils.StringUtils2
import us.zoom.prism.text.ZMPrismTextView
import us.zoom.uicommon.utils.TimeUtils
import us.zoom.uicommon.widget.recyclerview.ZMAsyncListDiffer
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.ZmItemViewSentMessageNewBinding
import us.zoom.zimmsg.draft.sentmessage.model.FooterDataItem
import us.zoom.zimmsg.draft.sentmessage.model.SentMessageDataItem
import us.zoom.zimmsg.draft.sentmessage.model.SentMessageInfo
import us.zoom.zimmsg.draft.sentmessage.model.TitleDataItem
import us.zoom.zimmsg.draft.sentmessage.model.base.BaseDataItem
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zimmsg.view.AvatarController
import us.zoom.zimmsg.viewmodel.bo.ChatMessageItem
import us.zoom.zmsg.BuddyAvatarHelper
import us.zoom.zmsg.model.ZmBuddyMetaInfo
import us.zoom.zmsg.util.EmojiTextUtils
import us.zoom.zmsg.view.avatar.AvatarDrawableBuilder
import us.zoom.zmsg.view.mm.MMZoomGroup

class MMRecentSentMessagesAdapter(
    private val mContext: Context,
) : RecyclerView.Adapter<MMRecentSentMessagesAdapter.BaseSentViewHolder<out BaseDataItem>>() {
    companion object {
        const val TAG = "MMRecentSentMessagesAdapter"
    }


    /**
     * Holds the displayed list, and every read goes through differ.currentList, so changes must go
     * through submitList, updateItem or clear rather than editing a list in place.
     */
    private val differ = ZMAsyncListDiffer(this, DiffCallback())

    /**
     * True while a page request is in flight; the footer then shows its progress bar and ignores
     * clicks.
     */
    private var loadingMore: Boolean = false
    /**
     * Read by FooterViewHolder.bind to show or hide the load-more panel.
     */
    private var footerVisible: Boolean = true
    /**
     * When false the footer shows the end-of-list text and clicks no longer reach
     * loadMoreListener.
     */
    private var loadMoreEnabled: Boolean = true

    /**
     * One footer instance is reused for the adapter's lifetime; the setters change its text, and
     * updateMessages places it last in every list it submits.
     */
    private val footerItem: FooterDataItem =
        FooterDataItem(mContext.getString(R.string.zm_btn_view_more))

    private var loadMoreListener: OnLoadMoreListener? = null
    /**
     * Receives the SentMessageInfo of a tapped message row; while null, taps do nothing.
     */
    var mOnItemEventListener: OnItemEventListener? = null

    /**
     * 点击加载更多的监听
     */
    fun interface OnLoadMoreListener {
        /**
         * 当点击“加载更多”按钮时调用
         *
         * @param v 被点击的View对象
         */
        fun onLoadMoreClick(v: View)
    }

    interface OnItemEventListener {
        fun onMessageClick(data: SentMessageInfo)
    }

    /**
     * 按消息时间比较
     */
    private class MessageComparator : Comparator<ChatMessageItem> {
        /**
         * Orders by messageTime ascending, so older messages come first; equal times compare as 0.
         */
        override fun compare(o1: ChatMessageItem, o2: ChatMessageItem): Int {

            return compareValues(o1.messageItem.messageTime, o2.messageItem.messageTime)
        }
    }

    private class DiffCallback : DiffUtil.ItemCallback<BaseDataItem>() {

        /**
         * Entries count as the same item when their view types match and either both titles are
         * equal or both messages share session id and message id; footers and any other type never
         * match here.
         */
        override fun areItemsTheSame(oldItem: BaseDataItem, newItem: BaseDataItem): Boolean {
            if (oldItem.viewType != newItem.viewType) {
                return false
            }

            // The TitleDataItem cast relies on an equal viewType meaning the same item class.
            return when (oldItem) {
                is TitleDataItem -> oldItem.title == (newItem as TitleDataItem).title
                is SentMessageDataItem -> newItem is SentMessageDataItem &&
                    oldItem.sentMessageInfo.sessionId == newItem.sentMessageInfo.sessionId &&
                    oldItem.sentMessageInfo.messageId == newItem.sentMessageInfo.messageId
                else -> false
            }
        }

        /**
         * Only title rows can be reported unchanged; matched messages and footers always return
         * false, so DiffUtil treats them as changed and rebinds them on each submitted list.
         */
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: BaseDataItem, newItem: BaseDataItem): Boolean {
            if (oldItem.viewType != newItem.viewType) {
                return false
            }

            return when (oldItem) {
                is TitleDataItem -> TextUtils.equals(
                    oldItem.title,
                    (newItem as TitleDataItem).title
                )
                else -> false
            }
        }
    }

    fun getDataList(): List<BaseDataItem> {
        return differ.currentList
    }

    /**
     * 设置是否正在加载中，状态未变化时只记录日志
     *
     * @param state true 正在加载，否则为false
     */
    fun setLoadingMore(state: Boolean) {
        // A repeated call with the same state only logs, so the footer text is not rewritten.
        if (loadingMore == state) {
            Logger2.warn(TAG, "loading state hasn't ended up.")
            return
        }

        if (state) {
            footerItem.text = mContext.getString(R.string.zm_msg_loading)
        } else {
            footerItem.text = mContext.getString(R.string.zm_btn_view_more)
        }

        // With an empty list there is no footer row to refresh, but the new text stays in
        // footerItem and shows once a list containing it is submitted.
        if (itemCount > 0) {
            differ.updateItem(footerItem)
        }

        // FooterViewHolder.bind reads this flag to decide whether the progress bar is visible.
        loadingMore = state
    }

    fun setFooterVisible(visibility: Boolean) {
        // Only the last position is refreshed, because updateMessages keeps the footer at the end
        // of the list.
        footerVisible = visibility
        notifyItemChanged(itemCount - 1)
    }

    /**
     * 重置所有数据项。
     */
    fun clearItems() {
        // Empties the displayed list through the differ; the loading, enabled and visibility flags
        // keep their values.
        differ.clear()
    }

    /**
     * 设置是否可以加载更多
     *
     * @param enabeld true 可以，否则为false
     */
    fun setLoadMoreEnabled(enabeld: Boolean) {
        // Same-state calls only log and leave the footer text untouched.
        if (loadMoreEnabled == enabeld) {
            Logger2.warn(TAG, "loading enabled has been $enabeld.")
            return
        }

        if (enabeld) {
            // Forcing loadingMore to true makes the following setLoadingMore(false) see a state
            // change instead of returning early, so it resets the footer text to "view more" and
            // clears the loading flag.
            loadingMore = true
            setLoadingMore(false)
        } else {
            // Disabling shows the end-of-list text but leaves loadingMore as it was.
            footerItem.text = mContext.getString(R.string.zm_recycler_load_end_296308)
        }

        // Refreshes the footer so the text chosen above reaches the screen; skipped when nothing
        // is listed.
        if (itemCount > 0) {
            differ.updateItem(footerItem)
        }

        loadMoreEnabled = enabeld
    }

    fun setLoadMoreListener(listener: OnLoadMoreListener) {
        this.loadMoreListener = listener
    }

    fun submitList(newList: List<BaseDataItem>) {
        // Hands the list to the async differ; the screen changes only once the differ applies it.
        differ.submitList(newList)
    }

    fun addMessages(msgs: List<ChatMessageItem>) {
        // Appends a page to what is already shown, keeping existing items.
        updateMessages(msgs, clearCache = false)
    }

    /**
     * 添加消息item，clearCache为true时覆盖原有数据
     */
    fun updateMessages(
        msgs: List<ChatMessageItem>,
        clearCache: Boolean,
    ) {
        Logger2.info(TAG, "start to add messages")
        // An empty page changes nothing, even with clearCache true, so it cannot clear the list;
        // clearItems does that.
        if (msgs.isEmpty()) {
            Logger2.info(TAG, "empty msgs.")
            return
        }

        msgs.sortedWith(MessageComparator())

        // These flags ensure the "today" and "this year" headers are each added at most once per
        // call, before the month-gap rule applies.
        var today = false
        var thisYear = false
        val items =
            msgs.foldIndexed(mutableListOf<BaseDataItem>()) { index, list, chatMessageItem ->

                val timestamp = chatMessageItem.messageItem.messageTime
                // The header text is formatted from this message's own timestamp, so each header
                // carries the time of the first message under it.
                val dateStr = TimeUtils.formatStyleV3(mContext, timestamp)
                val titleDataItem = TitleDataItem(dateStr)

                // 当前项的时间和上一项的时间不同，则添加标题项
                if (TimeUtils.isToday(chatMessageItem.messageItem.messageTime) && !today) {
                    // Header rules are checked in order: first message from today, first message
                    // from this year that is not today, first message of the call, then a gap of
                    // one or more months from the previous entry in msgs. For [today, today,
                    // March, January, last December], headers go before the 1st, 3rd, 4th and 5th
                    // messages, given monthsBetween reports those gaps as at least one.
                    list.add(titleDataItem)
                    today = true
                } else if (!TimeUtils.isToday(chatMessageItem.messageItem.messageTime) &&
                    TimeUtils.isThisYear(chatMessageItem.messageItem.messageTime) && !thisYear) {
                    list.add(titleDataItem)
                    thisYear = true
                } else if (index == 0) {
                    list.add(titleDataItem)
                } else if (msgs[index - 1].let {
                        abs(
                            TimeUtils.monthsBetween(
                                it.messageItem.messageTime,
                                chatMessageItem.messageItem.messageTime
                            )
                        )
                    } >= 1) {
                    list.add(titleDataItem)
                }

                // Copies the ids and thread times that onMessageClick later hands to the listener.
                val sentMessageInfo = SentMessageInfo(
                    chatMessageItem.sessionId,
                    chatMessageItem.messageId,
                    chatMessageItem.serverTime,
                    chatMessageItem.threadId, chatMessageItem.threadServerTime
                )
                list.add(
                    SentMessageDataItem(
                        sentMessageInfo,
                        chatMessageItem.messageItem, chatMessageItem.displayText
                    )
                )
                list
            }

        if (items.isEmpty()) {
            return
        }

        // clearCache 时重新覆盖
        if (clearCache) {
            // Replace mode keeps only the new page; distinctBy keeps the first item for each
            // uniqueKey, so a later repeat in the page is dropped.
            val firstPageItems = items
                .distinctBy { it.uniqueKey }
                .toMutableList()

            // The footer is added if missing, or removed and re-added, so that it always ends up
            // last.
            if (!firstPageItems.contains(footerItem)) {
                firstPageItems.add(footerItem)
            } else {
                firstPageItems.remove(footerItem)
                firstPageItems.add(footerItem)
            }

            submitList(firstPageItems)
            return
        }


        // Append mode puts existing items first, so for a duplicate uniqueKey the item already
        // shown wins over the new copy; the old footer in this list is moved back to the end
        // below.
        val lastPageItems = differ.currentList

        // 在已有数据后追加新数据并去重
        val newData = (lastPageItems + items)
            .distinctBy { it.uniqueKey }
            .toMutableList()

        if (!newData.contains(footerItem)) {
            newData.add(footerItem)
        } else {
            newData.remove(footerItem)
            newData.add(footerItem)
        }
        submitList(newData)
    }

    /**
     * item的数量
     *
     * @return 数量
     */
    override fun getItemCount(): Int {
        // Counts the differ's current list including titles and the footer, so one loaded message
        // with its header gives a count of 3.
        return getDataList().size
    }

    /**
     * 获取对应位置的item view type
     *
     * @param position 位置
     * @return 类型
     */
    override fun getItemViewType(position: Int): Int {
        // The view type comes from the item itself; onCreateViewHolder maps it to a holder.
        return getDataList()[position].let {
            it.viewType
        }
    }


    /**
     * 返回对应位置的item视图。
     *
     * @param parent   被填充到的父 ViewGroup
     * @param viewType 当前消息的type
     * @return 对应的ViewHolder对象
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseSentViewHolder<out BaseDataItem> {


        // Types 1, 2 and 4 build message, title and footer holders; any other type falls through
        // to the zero-size holder below.
        when (viewType) {
            // 消息
            1 -> {
                val itemBinding = ZmItemViewSentMessageNewBinding.inflate(
                    LayoutInflater.from(mContext),
                    parent,
                    false
                )
                val holder = MessageVH(itemBinding, mContext)

                // 点击消息回调
                holder.itemView.setOnClickListener {
                    // bindingAdapterPosition is range-checked because it can be NO_POSITION (-1)
                    // or out of step with the list while the differ applies an update; only
                    // SentMessageDataItem entries trigger the callback.
                    if (holder.bindingAdapterPosition in 0 until getDataList().size) {
                        if (getDataList()[holder.bindingAdapterPosition] is SentMessageDataItem) {
                            mOnItemEventListener?.onMessageClick(getDataList()[holder.bindingAdapterPosition].let { it as SentMessageDataItem }.sentMessageInfo)
                        }
                    }
                }
                return holder
            }
            // 底部
            4 -> {
                // Inflated without a parent, so the layout params are set by hand to span the list
                // width.
                val footerView = View.inflate(mContext, R.layout.zm_list_load_more_footer, null)
                footerView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                return FooterViewHolder(footerView)
            }
            // 标题
            2 -> {

                // Title rows are built in code as a vertical LinearLayout that TitleViewHolder
                // fills with a text view and a divider.
                return TitleViewHolder(LinearLayout(mContext).apply {
                    layoutParams = RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    orientation = LinearLayout.VERTICAL
                })
            }

        }

        // Unknown view types get an invisible zero-size view, which onBindViewHolder does not
        // bind.
        return BaseSentViewHolder(View(mContext).apply {
            layoutParams = ViewGroup.LayoutParams(0, 0)
        })
    }

    open class BaseSentViewHolder<T : BaseDataItem>(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        /**
         * Default bind does nothing; subclasses override it for their own item type.
         */
        open fun bind(data: T) {

        }
    }

    inner class TitleViewHolder(val container: LinearLayout) :
        BaseSentViewHolder<TitleDataItem>(container) {
        private val titleView: ZMPrismTextView
        private val divider: View

        /**
         * The title text is added before the divider, so the divider draws beneath it.
         */
        init {
            titleView = ZMPrismTextView(mContext).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
                setPadding(
                    DensityUtils.dip2px(16F),
                    DensityUtils.dip2px(11F),
                    DensityUtils.dip2px(16F),
                    DensityUtils.dip2px(11F)
                )
                setTextAppearance(R.style.Body1_Emphsis)
                setTextSize(17f)
                setMaxLines(1)
                container.addView(this)
            }
            // A 0.5dp line inset 16dp from the start edge separates the header from the rows
            // below.
            divider = View(mContext).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    DensityUtils.dip2px(0.5F)
                ).apply {
                    marginStart = DensityUtils.dip2px(16F)
                }

                setBackgroundColor(mContext.getColor(R.color.state_state_contrary_subtle_transparent_hover))
                container.addView(this)
            }
        }

        override fun bind(data: TitleDataItem) {
            titleView.text = data.title
        }
    }


    override fun onBindViewHolder(
        holder: BaseSentViewHolder<out BaseDataItem>,
        position: Int,
    ) {
        val data: BaseDataItem = getDataList()[position]
        when {
            // Both the data type and the holder type must match; a mismatch only logs and leaves
            // the holder unbound.
            data is TitleDataItem && holder is TitleViewHolder -> holder.bind(data)
            data is SentMessageDataItem && holder is MessageVH -> holder.bind(data)
            data is FooterDataItem && holder is FooterViewHolder -> holder.bind(data)
            else -> Logger2.warn(TAG, "no matched data in list.")
        }
    }

    /**
     * 底部View的ViewHolder
     */
    inner class FooterViewHolder(itemView: View) : BaseSentViewHolder<FooterDataItem>(itemView) {
        val progressBar = itemView.findViewById<View>(R.id.progressBar)
        var textView: TextView = itemView.findViewById(R.id.txtMsg)

        init {
            // The click checks adapter state at click time, so a tap while loading or after load
            // more is disabled does nothing.
            textView.setOnClickListener { v ->
                if (loadMoreEnabled && !loadingMore) {
                    loadMoreListener?.onLoadMoreClick(v)
                }
            }
        }

        override fun bind(data: FooterDataItem) {
            // Progress bar and panel visibility come from adapter fields, not from the item, which
            // is why the setters refresh the footer after changing them.
            progressBar.visibility = if (loadingMore) View.VISIBLE else View.GONE
            textView.text = data.text
            // The panel is looked up on each bind, and the null-safe call skips it if the layout
            // lacks that view.
            itemView.findViewById<View>(R.id.panelLoadMoreView)?.setVisibility(if (footerVisible) View.VISIBLE else View.GONE)
        }
    }


    inner class MessageVH(
        binding: ZmItemViewSentMessageNewBinding,
        context: Context
    ) : BaseSentViewHolder<SentMessageDataItem>(binding.root) {

        /**
         * Created on first access in bindSession and wraps the binding's avatar view.
         */
        private val avatarController: AvatarController by lazy {
            AvatarController(context, PrismAvatarViewWrapper(binding.avatarView))
        }
        private val titleView: ZMPrismTextView = binding.sessionListItemTitleView

        private val timeView: ZMPrismTextView = binding.dateTimeText

        private val messageView: ZMPrismTextView = binding.messageText

        override fun bind(data: SentMessageDataItem) {
            // The content description is built last because it reads the texts set by bindSession
            // and bindContent.
            bindSession(data)
            bindContent(data)
            updateContentDescription()
        }

        private fun bindContent(item: SentMessageDataItem?) {
            if (item == null) {
                return
            }
            timeView.text = item.let { data ->
                val timestamp = data.messageItem.messageTime
                // Messages from a year other than the current one get the full date; same-year
                // messages get the shorter form.
                val dateText = if (TimeUtils.getYear(System.currentTimeMillis()) != TimeUtils.getYear(
                        timestamp
                    )
                ) {
                    TimeUtils.formatFullDate(mContext, timestamp)
                } else {
                    TimeUtils.formatShortDate(timestamp)
                }
                dateText!!
            }
            messageView.let {
                // Pre-rendered displayText wins; otherwise the raw message is styled and
                // emoji-formatted.
                if (item.displayText.isNotEmpty()) {
                    it.text = item.displayText
                } else {
                    it.text =
                        EmojiFormatHelper.formatEmoji(
                            it.textSize,
                            item.messageItem.let { message ->
                                val metaInfo = message.fontStyle
                                // With font style metadata the styled text is used, falling back
                                // to the plain message when applyFontStyle returns null;
                                // formatEmoji then sizes emoji to the view's current text size,
                                // and a null result becomes an empty string.
                                val text = if (metaInfo != null) {
                                    EmojiTextUtils.applyFontStyle(
                                        StringUtils2.safeString(message.message?.toString()),
                                        metaInfo,
                                        MessengerModule.getInstance()
                                    ) ?: message.message

                                } else message.message
                                text

                            }, true
                        ) ?: ""
                }

                // The message line is hidden when it ends up empty, leaving only title and time in
                // the row.
                if (StringUtils2.isEmpty(messageView.text)) {
                    it.visibility = View.GONE
                } else {
                    it.visibility = View.VISIBLE
                }
            }
        }

        private fun bindSession(item: SentMessageDataItem?) {
            if (item == null) {
                return
            }
            // Returns before touching any view when the messenger or the session is unavailable,
            // leaving title and avatar as they were.
            val zoomMessenger = MessengerModule.getInstance().zoomMessenger ?: return
            val sessionById = zoomMessenger.getSessionById(item.sentMessageInfo.sessionId) ?: return
            // The session id is also looked up as a buddy JID; a one-to-one chat is a non-group
            // session whose buddy is found.
            val buddyWithJID = zoomMessenger.getBuddyWithJID(item.sentMessageInfo.sessionId)
            val isGroup = sessionById.isGroup()
            var avatarBuilder: AvatarDrawableBuilder? = null
            // When the session is not a group and no buddy is found, neither branch runs and no
            // title or avatar is set.
            if (!isGroup && buddyWithJID != null) {
                val metaInfo = ZmBuddyMetaInfo.fromZoomBuddy(buddyWithJID, MessengerModule.getInstance())
                titleView.text = BuddyNameUtils.getBuddyDisplayName(buddyWithJID, metaInfo)
                avatarController.setBuddyMetaInfo(metaInfo)
                val avatarMetaInfo = ZmBuddyMetaInfo.fromZoomBuddy(buddyWithJID, MessengerModule.getInstance())
                if (avatarMetaInfo != null) {
                    avatarBuilder = BuddyAvatarHelper.createAvatarBuilder(avatarMetaInfo, null)
                }
            } else if (isGroup) {
                // Buddy meta info is cleared so a group row does not keep person data from an
                // earlier bind of this holder.
                avatarController.setBuddyMetaInfo(null)
                val groupById = zoomMessenger.getGroupById(item.sentMessageInfo.sessionId)
                val zoomGroup = if (groupById != null) {
                    MMZoomGroup.initWithZoomGroup(groupById, MessengerModule.getInstance())
                } else {
                    null
                }
                // 根据会话类型选择群组头像
                avatarBuilder = when {
                    MessengerModule.getInstance().isAnnouncement(item.sentMessageInfo.sessionId) ->
                        AvatarDrawableBuilder(0).withDrawable(R.drawable.zm_ic_announcement, null)
                    zoomGroup != null && zoomGroup.isPMCRecurring ->
                        AvatarDrawableBuilder(0).withDrawable(R.drawable.zm_ic_pmc_recurring, null)
                    zoomGroup != null && zoomGroup.isPMCGroup ->
                        AvatarDrawableBuilder(0).withDrawable(R.drawable.zm_ic_pmc, null)
                    groupById != null && groupById.isRoom() ->
                        if (!groupById.isPublicRoom() && !groupById.isSharedSpaceGeneralChannel()) {
                            AvatarDrawableBuilder(0).withDrawable(R.drawable.zm_ic_avatar_private_room, null)
                        } else {
                            AvatarDrawableBuilder(0).withDrawable(R.drawable.zm_ic_avatar_room, null)
                        }
                    else -> AvatarDrawableBuilder(0).withDrawable(R.drawable.zm_ic_avatar_group, null)
                }
                val isSharedSpaceGeneralChannel = groupById?.isSharedSpaceGeneralChannel() ?: false
                val groupName = groupById?.getGroupName() ?: ""
                // Shared-space general channels are titled with the general-channel label plus the
                // name in parentheses, e.g. "<label> (Design)"; with an empty name the group's
                // display name is used. Other groups show groupName, which is empty when the group
                // is not found.
                if (isSharedSpaceGeneralChannel) {
                    if (StringUtils2.isEmptyOrNull(groupName)) {
                        titleView.text = groupById?.getGroupDisplayName(mContext)
                    } else {
                        titleView.text =
                            mContext.getString(R.string.zm_shared_spaces_general_channel_636397) + " (" + groupName + ")"
                    }
                } else {
                    titleView.text = groupName
                }
            }
            // The avatar is replaced only when a builder was chosen; a one-to-one chat whose meta
            // info is null keeps the previous builder.
            if (avatarBuilder != null) {
                avatarController.setAvatarBuilder(avatarBuilder)
            }
        }

        private fun updateContentDescription() {
            // Joins the recipient label, title, time and message with newlines; a null text
            // contributes an empty line.
            val description =
                mContext.getString(R.string.zm_draft_tab_accessibility_recipient_426252) + "\n" +
                        (titleView.text ?: "") + "\n" +
                        (timeView.text ?: "") + "\n" +
                        (messageView.text ?: "")
            itemView.contentDescription = description
        }


    }


}
