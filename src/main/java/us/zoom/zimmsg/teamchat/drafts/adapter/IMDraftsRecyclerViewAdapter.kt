/*
 * Shows a list of ChatMessageItem drafts or scheduled messages in a RecyclerView, with one row per
 * item in the order the items were last passed to setDrafts. The adapter owns three pieces of
 * shared state: the draft list, the current Mode and the selectedDrafts set. The inner
 * DraftViewHolder reads all three directly while binding. onBindViewHolder binds click listeners,
 * then the title, then the content, and builds the accessibility description last, because that
 * description reads the text the earlier steps put into the views. Each method that changes the
 * selection reports the new count to DraftsActionListener.onSelectionCountChanged as (selected,
 * total).
 */
package us.zoom.zimmsg.teamchat.drafts.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.belrozo.videobox.emoji.EmojiFormatHelper
import com.belrozo.videobox.view.AvatarView
import us.zoom.libtools.utils.StringUtils2
import us.zoom.uicommon.utils.TimeUtils
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.ZmImDraftItemViewBinding
import us.zoom.videomeetings.richtext.extension.setTextWithIcon
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zimmsg.navigation.ChatNavigationProvider
import us.zoom.zmsg.BuddyAvatarHelper
import us.zoom.zmsg.model.ZmBuddyMetaInfo
import us.zoom.zmsg.msgapp.model.ChatMessageItem
import us.zoom.zmsg.util.EmojiTextUtils
import us.zoom.zmsg.view.mm.BriefInfoTitleItem
import us.zoom.zmsg.view.mm.BuddyContactState
import us.zoom.zmsg.view.mm.MMZoomGroup

/**
 * adapterType is fixed for the adapter's lifetime. It chooses between draftTime and scheduleTime,
 * and between the "last edited" label and the schedule-date label, when a row's date line is
 * bound.
 */
class IMDraftsRecyclerViewAdapter(private val adapterType: DraftsAdapterType) : androidx.recyclerview.widget.RecyclerView.Adapter<IMDraftsRecyclerViewAdapter.DraftViewHolder>() {

    /**
     * In Normal, taps and long presses go to the listener. In Edit, a tap toggles the row's
     * selection and every row shows a checkbox.
     */
    enum class Mode {
        Normal, Edit
    }

    enum class DraftsAdapterType{
        Draft, Schedule
    }

    /**
     * Null until setDrafts is called and counted as zero rows. Adapter positions index straight
     * into this list.
     */
    private var drafts: MutableList<ChatMessageItem>? = null
    /**
     * The click listener classes read this field at click time, so replacing it takes effect
     * without rebinding rows.
     */
    private var listener: DraftsActionListener? = null
    private var mode: Mode = Mode.Normal
    /**
     * Items are matched by ChatMessageItem equality, and mutableSetOf keeps insertion order, so
     * getSelectedDrafts returns items in the order they were selected. Only setMode and the
     * deselect branch of toggleSelectAll clear the set; setDrafts leaves it as it is.
     */
    private val selectedDrafts = mutableSetOf<ChatMessageItem>()

    /**
     * The list is copied, so later changes to the caller's list do not reach the adapter. A null
     * list empties the adapter.
     */
    fun setDrafts(data: List<ChatMessageItem>?) {
        drafts = data?.toMutableList()
        notifyDataSetChanged()
    }

    /**
     * Swaps the stored element for the passed one at the same index, so the list then holds the
     * caller's instance. For example, with [A, B, C] and a refreshed B2 equal to B, indexOf gives
     * 1, the list becomes [A, B2, C] and row 1 rebinds. An item that isn't in the list, or a null
     * list, changes nothing.
     */
    fun refreshDraft(item: ChatMessageItem?) {
        item ?: return
        if (drafts?.contains(item) != true) return
        val position = drafts?.indexOf(item) ?: -1
        if (position < 0) return
        if (drafts?.remove(item) != true) return
        drafts?.add(position, item)
        notifyItemChanged(position)
    }

    /**
     * Selects every draft unless all are already selected, and then clears the set instead. Only
     * the sizes are compared. With 5 drafts and 2 selected, all 5 become selected and the listener
     * gets (5, 5); calling it again gives (0, 5). With a null list the set stays empty and (0, 0)
     * is reported.
     */
    fun toggleSelectAll() {
        if (selectedDrafts.isEmpty() || selectedDrafts.size != drafts?.size) {
            drafts?.forEach { selectedDrafts.add(it) }
        } else {
            selectedDrafts.clear()
        }
        // A full rebind is used because potentially every row's checkbox has changed.
        notifyDataSetChanged()
        listener?.onSelectionCountChanged(selectedDrafts.size, drafts?.size ?: 0)
    }

    override fun onBindViewHolder(holder: DraftViewHolder, position: Int) {
        // When drafts is null, nothing is bound. updateContentDescription must stay after
        // bindTitle and bindContent because it copies their text.
        drafts?.get(position)?.let { draft ->
            holder.bindClickListeners(draft, mode)
            holder.bindTitle(draft)
            holder.bindContent(draft)
            holder.updateContentDescription(draft)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DraftViewHolder {
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        return DraftViewHolder(ZmImDraftItemViewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ))
    }

    /**
     * Besides the removal animation, the rows after the removed one are rebound. With 5 items and
     * a removal at index 1, the size becomes 4 and the range (1, 3) covers the rows now at
     * positions 1 to 3. Unknown or null items are ignored.
     */
    fun removeDraft(item: ChatMessageItem?) {
        item ?: return
        if (drafts?.contains(item) != true) return
        val position = drafts?.indexOf(item) ?: -1
        if (position < 0) return
        if (drafts?.remove(item) != true) return
        notifyItemRemoved(position)
        notifyItemRangeChanged(position, (drafts?.size ?: 0) - position)
    }
    /**
     * Returns a snapshot, so later toggles don't alter a list that was already returned.
     */
    fun getSelectedDrafts(): List<ChatMessageItem> = selectedDrafts.toList()
    fun setListener(listener: DraftsActionListener?) {
        this.listener = listener
    }

    /**
     * Clears the selection and reports (0, total) before the mode changes, even when the same mode
     * is set again. The full rebind rewires every row's click listener and checkbox for the new
     * mode.
     */
    fun setMode(mode: Mode) {
        selectedDrafts.clear()
        listener?.onSelectionCountChanged(0, drafts?.size ?: 0)
        this.mode = mode
        notifyDataSetChanged()
    }

    fun getMode() = mode
    /**
     * Finds the first draft whose draftId matches. An unknown id returns before the selection is
     * touched. Otherwise it toggles membership, rebinds that row and reports the new count, the
     * same steps DraftSelectionClickListener takes for a tapped row.
     */
    fun toggleSelection(draftId: String) {
        val draft = drafts?.find { it.draftId == draftId } ?: return
        if (selectedDrafts.contains(draft)) {
            selectedDrafts.remove(draft)
        } else {
            selectedDrafts.add(draft)
        }

        if (drafts?.contains(draft) != true) return
        val position = drafts?.indexOf(draft) ?: -1
        if (position < 0) return
        notifyItemChanged(position)
        listener?.onSelectionCountChanged(selectedDrafts.size, drafts?.size ?: 0)
    }

    override fun getItemCount(): Int {
        return drafts?.size ?: 0
    }

    /**
     * The item is captured when the row is bound. Each rebind installs a new listener, so the item
     * follows the row's current draft.
     */
    inner class DraftClickListener(private val adapter: IMDraftsRecyclerViewAdapter, private val item: ChatMessageItem) : View.OnClickListener {
        override fun onClick(v: View?) {
            adapter.listener?.onDraftClick(item)
        }
    }

    /**
     * Returns false when no listener is set, which leaves the long press unconsumed.
     */
    inner class DraftLongClickListener(private val adapter: IMDraftsRecyclerViewAdapter, private val item: ChatMessageItem) : View.OnLongClickListener {
        override fun onLongClick(v: View): Boolean {
            return adapter.listener?.onDraftLongClick(v, item) ?: false
        }
    }

    /**
     * Edit-mode tap handler. notifyItemChanged makes bindTitle redraw the check or uncheck image
     * and updateContentDescription rewrite the selected or unselected prefix for this row.
     */
    inner class DraftSelectionClickListener(private val adapter: IMDraftsRecyclerViewAdapter, private val item: ChatMessageItem) : View.OnClickListener {
        override fun onClick(v: View?) {
            if (adapter.selectedDrafts.contains(item)) {
                adapter.selectedDrafts.remove(item)
            } else {
                adapter.selectedDrafts.add(item)
            }
            if (adapter.drafts?.contains(item) != true) return
            val position = adapter.drafts?.indexOf(item) ?: -1
            if (position < 0) return
            adapter.notifyItemChanged(position)
            adapter.listener?.onSelectionCountChanged(adapter.selectedDrafts.size, adapter.drafts?.size ?: 0)
        }
    }

    /**
     * Inner class, so bindTitle and updateContentDescription read the adapter's mode and
     * selectedDrafts directly.
     */
    inner class DraftViewHolder(private val binding: ZmImDraftItemViewBinding) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {

        /**
         * Both modes install a new click listener on layout2. Edit stops long clicks with
         * setLongClickable(false) rather than removing the long-click listener set by an earlier
         * Normal bind.
         */
        fun bindClickListeners(item: ChatMessageItem, mode: Mode) {
            when (mode) {
                Mode.Normal -> {
                    binding.layout2.setLongClickable(true)
                    binding.layout2.setOnLongClickListener(
                        DraftLongClickListener(
                            this@IMDraftsRecyclerViewAdapter,
                            item
                        )
                    )
                    binding.layout2.setOnClickListener(
                        DraftClickListener(
                            this@IMDraftsRecyclerViewAdapter,
                            item
                        )
                    )
                }
                Mode.Edit -> {
                    binding.layout2.setLongClickable(false)
                    binding.layout2.setOnClickListener(
                        DraftSelectionClickListener(
                            this@IMDraftsRecyclerViewAdapter,
                            item
                        )
                    )
                }
            }
        }

        /**
         * Joins the row's visible text into one newline-separated string on layout2. The string
         * has an optional selected or unselected line in Edit mode, the recipient label, the
         * title, the date line, the reply-to line, the content and the attachment text. Fields
         * that are empty still add an empty line. bindTitle marks the title view as not important
         * for accessibility, so the title reaches screen readers only through this string.
         */
        fun updateContentDescription(item: ChatMessageItem) {
            val contentDescription = StringBuilder()
            // If getTitleView returns null, the title part of the string is empty.
            val titleView = binding.sessionListItemTitleView.getTitleView(
                ChatNavigationProvider.getInstance()
            )
            if (mode == Mode.Edit) {
                if (selectedDrafts.contains(item)) {
                    contentDescription.append(binding.root.context.getString(R.string.zm_draft_ax_selected_478534) ?: "")
                } else {
                    contentDescription.append(
                        binding.root.context.getString(R.string.zm_draft_ax_unselected_478534) ?: ""
                    )
                }
                contentDescription.append("\n")
            }
            contentDescription.append(
                binding.root.context.getString(R.string.zm_draft_tab_accessibility_recipient_426252)
                    ?: ""
            ).append("\n")
            contentDescription.append(titleView?.text ?: "").append("\n")
            contentDescription.append(binding.datetimeTextview.text ?: "").append("\n")
            contentDescription.append(binding.replytoTextview.text ?: "").append("\n")
            contentDescription.append(binding.contentTextview.text ?: "").append("\n")
            contentDescription.append(binding.fileTextview.text ?: "")
            binding.layout2.setContentDescription(contentDescription.toString())
        }

        fun bindContent(item: ChatMessageItem) {
            // The same timestamp is used throughout: draftTime for Draft and scheduleTime for
            // Schedule. On the current day only the time is shown through formatTime; any other
            // day uses formatDateWithContext. Drafts get "<last edited label>, <time>", and
            // scheduled messages pass the time into the schedule-date string.
            binding.datetimeTextview.text = run {
                binding.datetimeTextview.let {
                    var dateTime = ""
                    val context = binding.root.context
                    val messageDay =
                        TimeUtils.getDay(if (adapterType == DraftsAdapterType.Draft) item.draftTime else item.scheduleTime)
                    val today = TimeUtils.getDay(System.currentTimeMillis())
                    dateTime = if (today != messageDay)
                        TimeUtils.formatDateWithContext(
                            context,
                            if (adapterType == DraftsAdapterType.Draft) item.draftTime else item.scheduleTime
                        )
                    else
                        TimeUtils.formatTime(if (adapterType == DraftsAdapterType.Draft) item.draftTime else item.scheduleTime)
                    if (adapterType == DraftsAdapterType.Draft) {
                        String.format(
                            "%s, %s",
                            context.getString(R.string.zm_draft_tab_last_edited_426252),
                            dateTime
                        )
                    } else {
                        context.getString(R.string.zm_scheduled_message_schedule_date_579327, dateTime)
                    }
                }
            }

            // Holders are reused, so the indicator is hidden first and is made visible again only
            // by the branch below.
            binding.progressIndicator.visibility = View.GONE

            // With syncStatus not -1 and errorCode 0, a pending item whose syncStatus isn't 1
            // keeps its date line, and the indicator appears only for syncStatus 2 or 3. Any other
            // item with that syncStatus and errorCode gets the local-draft label in place of the
            // date. For example, pending with syncStatus 0 keeps the date with no indicator, and
            // syncStatus 1 shows the local-draft label.
            if (item.syncStatus != -1 && item.errorCode == 0) {
                if (item.isPending && item.syncStatus != 1) {
                    if(item.syncStatus == 2 || item.syncStatus == 3)
                        binding.progressIndicator.visibility = View.VISIBLE
                } else {
                    binding.datetimeTextview.text =
                        binding.root.context.getText(R.string.zm_draft_tab_local_draft_478534)
                            ?: ""
                }
            } else {
                // A syncStatus of -1 or a nonzero errorCode replaces the date with the warning
                // text and the sync-error text. setTextWithIcon is then given the warning string,
                // zm_ic_warning and the 16sp dimension as both sizes, with 0 when resources is
                // null.
                binding.datetimeTextview.text = String.format(
                    "%s %s",
                    binding.root.context.getString(R.string.zm_draft_tab_sync_error_warning_478534)
                        ?: "[warning]",
                    binding.root.context.getString(R.string.zm_draft_tab_sync_error_478534) ?: ""
                )
                binding.datetimeTextview.setTextWithIcon(
                    binding.root.context.getString(R.string.zm_draft_tab_sync_error_warning_478534)
                        ?: "[warning]",
                    R.drawable.zm_ic_warning,
                    binding.root.context.resources?.getDimension(
                        R.dimen.zm_ui_kit_text_size_16sp
                    )?.toInt() ?: 0,
                    binding.root.context.resources?.getDimension(
                        R.dimen.zm_ui_kit_text_size_16sp
                    )?.toInt() ?: 0
                )
            }
            // A null content gives an empty string. Otherwise the font style, when present, is
            // applied through EmojiTextUtils.applyFontStyle, keeping the raw content if that
            // returns null. Emoji are then formatted at the view's current text size, which the
            // pair carries into the second let.
            binding.contentTextview.text = run {
                var content: CharSequence = (item.content
                        ?.let { content ->
                            content to binding.contentTextview.textSize
                        }
                        ?.let { (content, fontSize) ->
                            EmojiFormatHelper.formatEmoji(
                                fontSize,
                                item.getFontStyle()?.let { style ->
                                    EmojiTextUtils.applyFontStyle(
                                        StringUtils2.safeString(
                                            content
                                        ),
                                        style,
                                        MessengerModule.getInstance()
                                    ) ?: content
                                } ?: content,
                                true
                            )
                        }
                        ?: "")
                content
            }

            // Without attachments, the content may use 2 lines and the attachment row is hidden;
            // with attachments, the content gets 1 line. An image count sets the image plural, and
            // any files then overwrite it with the file plural of the combined count. For example,
            // 2 images and 1 file give the file plural for 3, while 2 images alone give the image
            // plural for 2.
            if ((item.fileCount + item.imageCount) == 0) {
                binding.contentTextview.maxLines = 2
                binding.fileImageview.visibility = View.GONE
                binding.fileTextview.visibility = View.GONE
            } else {
                binding.contentTextview.maxLines = 1
                binding.fileImageview.visibility = View.VISIBLE
                binding.fileTextview.visibility = View.VISIBLE
                if (item.imageCount > 0) {
                    binding.fileTextview.text = binding.root.context.resources?.getQuantityString(
                        R.plurals.zm_draft_tab_image_426252,
                        item.imageCount,
                        item.imageCount
                    ) ?: ""
                }
                if (item.fileCount > 0) {
                    binding.fileTextview.text = binding.root.context.resources?.getQuantityString(
                        R.plurals.zm_draft_tab_file_426252,
                        (item.imageCount + item.fileCount),
                        (item.imageCount + item.fileCount)
                    ) ?: ""
                }
                // If no label was produced, for instance because resources was null, the row
                // returns to the no-attachment layout.
                if (StringUtils2.isEmptyText(binding.fileTextview.text)) {
                    binding.contentTextview.maxLines = 2
                    binding.fileImageview.visibility = View.GONE
                    binding.fileTextview.visibility = View.GONE
                }
            }

            // An empty content view is removed from the layout so the row collapses.
            if (StringUtils2.isEmptyText(binding.contentTextview.text)) {
                binding.contentTextview.visibility = View.GONE
            } else {
                binding.contentTextview.visibility = View.VISIBLE
            }

            // Without a messenger, the method returns here and the reply-to line is left as it is.
            val zoomMessenger = MessengerModule.getInstance().zoomMessenger ?: return
            // A sender name is looked up only when the draft has a messageId. Any null along the
            // getMessagePtr chain yields an empty name.
            val messageSender =
                if (!StringUtils2.isEmptyString(item.messageId))
                    zoomMessenger.threadDataProvider?.getMessagePtr(
                        item.sessionId,
                        item.messageId
                    )?.senderName ?: ""
                else ""

            if (!StringUtils2.isEmptyString(messageSender)) {
                binding.replytoTextview.text = binding.root.context.getString(
                    R.string.zm_draft_tab_reply_to_478534,
                    messageSender
                ) ?: ""
                binding.replytoTextview.visibility = View.VISIBLE
            } else {
                // The text is cleared as well as hidden so a reused row doesn't keep an earlier
                // sender.
                binding.replytoTextview.text = ""
                binding.replytoTextview.visibility = View.GONE
            }

        }

        /**
         * item.sessionId is used as the session id, the buddy JID and the group id. Rows fall into
         * three cases: a non-group session with a buddy, a group, or an unknown recipient whose
         * avatar stays null.
         */
        fun bindTitle(item: ChatMessageItem) {
            val zoomMessenger = MessengerModule.getInstance().zoomMessenger ?: return
            val session = zoomMessenger.getSessionById(item.sessionId)
            val buddy = zoomMessenger.getBuddyWithJID(item.sessionId)
            val isMuted = ChatNavigationProvider.getInstance().notificationSettingMgr?.isMutedSession(item.sessionId)
            var isArchived = false
            var avatar: AvatarView.ParamsBuilder? = null
            val briefInfoTitleItem = BriefInfoTitleItem()
            if (session?.isGroup == true) {
                isArchived = session.sessionGroup?.isArchiveChannel == true
            }
            // The title is set to 13sp and uses the secondary color when the session is muted. It
            // is excluded from accessibility because updateContentDescription already includes its
            // text.
            with(binding.sessionListItemTitleView.getTitleView(ChatNavigationProvider.getInstance())) {
                this?.run {
                    textSize = 13f
                    importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                    setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            if (isMuted == true) R.color.zm_v2_txt_secondary
                            else R.color.zm_v2_txt_primary
                        )
                    )
                }
            }
            // Hidden by default; only the group branch can show it.
            binding.imgE2EFlag.visibility = View.GONE
            if (session?.isGroup != true && buddy != null) {
                binding.sessionListItemTitleView.getTitleView(ChatNavigationProvider.getInstance())
                    ?.text = buddy.screenName
                val info = ZmBuddyMetaInfo.fromZoomBuddy(
                    buddy,
                    MessengerModule.getInstance()
                ) ?: return
                // The contact flags from ZmBuddyMetaInfo feed the title item, which is applied
                // only in Normal mode.
                briefInfoTitleItem.buddyContactState = BuddyContactState(
                    info.isZoomRoomContact,
                    info.isRobot,
                    info.isExternalUser,
                    info.isExternalUserForUi,
                    info.accountStatus
                )
                avatar = BuddyAvatarHelper.buildAvatarInfo(info) ?: return
            } else if (session?.isGroup == true) {
                val zoomGroup = zoomMessenger.getGroupById(item.sessionId)
                val group =
                    zoomGroup?.let {
                        MMZoomGroup.initWithZoomGroup(
                            it,
                            MessengerModule.getInstance()
                        )
                    }
                val isSpaceGeneral = zoomGroup?.isSharedSpaceGeneralChannel == true
                // The first matching case wins. An archived channel gets the archive icon even if
                // it is also an announcement or a room. Rooms use the public icon when public or a
                // shared-space general channel, and the private icon otherwise.
                avatar = when {
                    isArchived -> AvatarView.ParamsBuilder(0, true).setResource(R.drawable.zm_ic_archive_in_draft, null)
                    MessengerModule.getInstance().isAnnouncement(item.sessionId) -> AvatarView.ParamsBuilder(0, true).setResource(
                        R.drawable.zm_ic_announcement,
                        null)

                    group?.isPMCRecurring == true -> AvatarView.ParamsBuilder(0, true).setResource(
                        R.drawable.zm_ic_pmc_recurring,
                        null
                    )

                    group?.isPMCGroup == true -> AvatarView.ParamsBuilder(0, true).setResource(R.drawable.zm_ic_pmc, null)

                    zoomGroup?.isRoom == true -> {
                        if(zoomGroup.isPublicRoom || zoomGroup.isSharedSpaceGeneralChannel) AvatarView.ParamsBuilder(0, true).setResource(R.drawable.zm_ic_avatar_room, null)
                        else AvatarView.ParamsBuilder(0, true).setResource(R.drawable.zm_ic_avatar_private_room, null)
                    }

                    else -> AvatarView.ParamsBuilder(0, true).setResource(R.drawable.zm_ic_avatar_group, null)
                }
                // Muted and archived flags are set only for groups; one-to-one rows carry only
                // buddyContactState.
                briefInfoTitleItem.isMuted = isMuted == true
                briefInfoTitleItem.isArchived = isArchived

                // For a general channel with groupName "Design", the title becomes the
                // general-channel label followed by " (Design)". An empty name falls back to
                // getGroupDisplayName.
                if (isSpaceGeneral) {
                    val groupName = zoomGroup?.groupName ?: ""
                    if (StringUtils2.isEmptyString(groupName)) {
                        binding.sessionListItemTitleView.getTitleView(
                            ChatNavigationProvider.getInstance()
                        )
                            ?.text = zoomGroup?.getGroupDisplayName(binding.root.context)
                    } else {
                        binding.sessionListItemTitleView.getTitleView(
                            ChatNavigationProvider.getInstance()
                        )?.text = binding.root.context.getString(
                            R.string.zm_shared_spaces_general_channel_636397
                        ) + " (" + groupName + ")"
                    }
                } else {
                    binding.sessionListItemTitleView.getTitleView(
                        ChatNavigationProvider.getInstance()
                    )
                        ?.text = zoomGroup?.groupName ?: ""
                }
                binding.imgE2EFlag.visibility = if (group?.isE2E == true) View.VISIBLE else View.GONE
            } else {
                // The avatar stays null here, so the avatar view becomes INVISIBLE below.
                binding.sessionListItemTitleView.getTitleView(
                    ChatNavigationProvider.getInstance()
                )
                    ?.text = binding.root.context.getString(R.string.zm_draft_unknown_recipient_743553)
                    ?: ""
            }

            // In Edit, the checkbox shows the check or uncheck image from selectedDrafts.
            // bindTitleItem runs only in Normal mode, so the title item built above is not applied
            // while editing.
            if (mode == Mode.Edit) {
                binding.checkBoxLayout.visibility = View.VISIBLE
                if (selectedDrafts.contains(item)) {
                    binding.checkImageView.visibility = View.VISIBLE
                    binding.uncheckImageView.visibility = View.GONE
                } else {
                    binding.checkImageView.visibility = View.GONE
                    binding.uncheckImageView.visibility = View.VISIBLE
                }
            } else {
                binding.checkBoxLayout.visibility = View.GONE
                binding.sessionListItemTitleView.bindTitleItem(briefInfoTitleItem, false)
            }

            // The avatar is shown only when one was built; otherwise the view is hidden while
            // keeping its space.
            avatar?.run { binding.avatarView.show(this) }
            binding.avatarView.visibility = if (avatar != null) View.VISIBLE else View.INVISIBLE
        }

    }

    /**
     * onDraftLongClick's result decides whether the long press is consumed.
     * onSelectionCountChanged receives the selected count and the list size after each toggle,
     * select-all and mode change.
     */
    interface DraftsActionListener {
        fun onDraftClick(data: ChatMessageItem)
        fun onDraftLongClick(view: View, data: ChatMessageItem): Boolean
        fun onSelectionCountChanged(selectedCount: Int, total: Int)
    }
}
