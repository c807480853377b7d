/*
 * Shows the user's scheduled messages in a pull-to-refresh list and lets them act on each one
 * through a long-press menu. The view model holds the list and all results, and setupObserver
 * pushes its streams into the adapter, the empty-state views, toasts, the clipboard, editor
 * navigation and error dialogs. Row taps and long presses go back to the view model, which answers
 * through editTarget, errorType or contextMenu. A menu choice is routed in handleMenuItemClick to
 * the view model, a date-time picker, or a chat input fragment that sends the draft with
 * background send turned on. Lists reload on every resume and on pull-to-refresh.
 */
package us.zoom.zimmsg.teamchat.drafts

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrozo.videobox.ptapp.ZMsgProtos
import us.zoom.android.navigation.AppResources
import us.zoom.libtools.utils.StringUtils2
import us.zoom.libtools.utils.ZmMimeTypeUtils
import us.zoom.prism.common.Icon
import us.zoom.prism.menu.MenuItem2
import us.zoom.prism.menu.PrismMenu
import us.zoom.prism.menu.PrismMenuItem
import us.zoom.uicommon.dialog.ZMAlertDialogBuilder
import us.zoom.uicommon.fragment.ZMFragment
import us.zoom.uicommon.widget.ToastHelper
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.ZmFragmentDraftsIaSubScheduleBinding
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zimmsg.navigation.ChatNavigationProvider
import us.zoom.zimmsg.navigation.NavigationLimits
import us.zoom.zimmsg.sharedspaces.SharedSpaceRepositoryProvider
import us.zoom.zimmsg.teamchat.drafts.adapter.IMDraftsRecyclerViewAdapter
import us.zoom.zimmsg.teamchat.drafts.model.DraftListItem
import us.zoom.zimmsg.teamchat.drafts.model.IMScheduleSortType
import us.zoom.zimmsg.teamchat.drafts.viewmodel.IMDraftsViewModel
import us.zoom.zimmsg.teamchat.drafts.viewmodel.IMScheduleViewModel
import us.zoom.zimmsg.teamchat.drafts.viewmodel.factory.IMScheduleViewModelFactory
import us.zoom.zimmsg.utils.ChatAppUtils
import us.zoom.zimmsg.teamchat.drafts.util.DraftsUtils
import us.zoom.zmsg.draft.DraftTelemetry
import us.zoom.zmsg.fragment.ComposeMenuAnchor
import us.zoom.zmsg.fragment.MMScheduledMessageDateTimePickerFragment
import us.zoom.zmsg.list.FilterSortListener
import us.zoom.zmsg.list.ListFilter
import us.zoom.zmsg.list.ListSort
import us.zoom.zmsg.msgapp.model.ChatMessageItem
import us.zoom.zmsg.util.telemetry.TelemetryTracker
import us.zoom.zmsg.viewmodel.MsgRepositoryProvider

/**
 * Scheduled Messages
 */
class IMDraftsSubScheduleFragment : ZMFragment(),
    FilterSortListener<DraftListItem> {

    /**
     * Each value becomes a menu item id in showContextMenu and is matched again in
     * handleMenuItemClick, so values must stay distinct; the order in which items appear comes
     * from the add calls, not from this order.
     */
    enum class ContextMenu(val value: Int) {
        COPY(0),
        EDIT_SCHEDULE(1),
        EDIT(2),
        SEND_NOW(3),
        CANCEL_SCHEDULE(4),
        DELETE(5)
    }

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window, so callbacks that can arrive after the view is gone must use this field with safe
     * calls, as onSendFailed does.
     */
    private var _binding: ZmFragmentDraftsIaSubScheduleBinding? = null
    private val binding: ZmFragmentDraftsIaSubScheduleBinding get() = _binding!!

    /**
     * The factory lambda runs only when the view model is first created for this fragment; later
     * reads, including after the view is recreated, reuse that instance.
     */
    private val scheduleViewModel: IMScheduleViewModel by viewModels {
        val module = MsgRepositoryProvider.getInstance(MessengerModule.getInstance())
        IMScheduleViewModelFactory(
            module.messageRepository(),
            module.sessionRepository(),
            module.deepLinkRepository(),
            SharedSpaceRepositoryProvider.getRepository(MessengerModule.getInstance())
        )
    }

    /**
     * Assigned in onViewCreated, so observers and menu handlers that touch it must not run before
     * the view is created.
     */
    private lateinit var draftsRecyclerViewAdapter: IMDraftsRecyclerViewAdapter

    /**
     * Shared by the Send now action and its send listener: set once the input fragment reports
     * ready and cleared on failure or success; while it is true, another Send now returns early.
     */
    private var isMessageSending = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = ZmFragmentDraftsIaSubScheduleBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy; after this the binding getter throws until the next
        // onCreateView.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new adapter is made for each new view, and the Schedule type selects its
        // scheduled-message behaviour.
        draftsRecyclerViewAdapter = IMDraftsRecyclerViewAdapter(IMDraftsRecyclerViewAdapter.DraftsAdapterType.Schedule)
        binding.scheduleRecyclerView.adapter = draftsRecyclerViewAdapter
        binding.scheduleRecyclerView.layoutManager = LinearLayoutManager(activity)
        // Pull-to-refresh only asks for a reload; the loading observer then sets the spinner
        // state.
        binding.swipeRefreshLayout.setOnRefreshListener {
            scheduleViewModel.loadScheduledMessages()
        }
        draftsRecyclerViewAdapter.setListener(object: IMDraftsRecyclerViewAdapter.DraftsActionListener {
            // Selection counts are not used on this list.
            override fun onSelectionCountChanged(count: Int, total: Int) {
                // Nothing to do
            }

            // Only hands the draft id to the view model; any outcome reaches this fragment through
            // the observed streams, not through a return value.
            override fun onDraftClick(data: ChatMessageItem) {
                data.draftId.also {
                    scheduleViewModel.openSchedule(it)
                }
            }

            // Returning true consumes the long press; the menu itself appears later, when
            // contextMenu emits with this view as its anchor.
            override fun onDraftLongClick(view: View, data: ChatMessageItem): Boolean {
                scheduleViewModel.openContextMenu(data.draftId, view)
                return true
            }
        })
        setupObserver()
    }

    /**
     * Every observer is tied to viewLifecycleOwner, so they detach in onDestroyView and are added
     * again for the next view; calling this twice for one view would register each observer twice.
     */
    fun setupObserver() {
        scheduleViewModel.loading.observe(viewLifecycleOwner) { loading ->
            binding.swipeRefreshLayout.isRefreshing = loading
        }
        scheduleViewModel.messageList.observe(viewLifecycleOwner) { list ->
            draftsRecyclerViewAdapter.setDrafts(list)
        }
        // Refreshes single rows in place, while messageList replaces the whole list.
        scheduleViewModel.messages.observe(viewLifecycleOwner) { list ->
            list.forEach { item ->
                draftsRecyclerViewAdapter.refreshDraft(item)
            }
        }
        // Exactly one of the two views is visible at a time: the empty layout or the list with its
        // refresh wrapper.
        scheduleViewModel.emptyState.observe(viewLifecycleOwner) { empty ->
            if (empty) {
                binding.emptyLayout.visibility = View.VISIBLE
                binding.swipeRefreshLayout.visibility = View.GONE
            } else {
                binding.emptyLayout.visibility = View.GONE
                binding.swipeRefreshLayout.visibility = View.VISIBLE
            }
        }
        // Only true shows the toast; false is ignored.
        scheduleViewModel.sent.observe(viewLifecycleOwner) { sent ->
            if (sent) {
                val text = binding.root.context.getString(R.string.zm_scheduled_message_sent_message_479453)
                ToastHelper.showMessage(text, 1)
            }
        }
        scheduleViewModel.cancelled.observe(viewLifecycleOwner) { cancelled ->
            if (cancelled) {
                val text = binding.root.context.getString(R.string.zm_scheduled_message_cancel_schedule_479453)
                ToastHelper.showMessage(text, 1)
            }
        }
        // A null item is ignored; for a non-null one the clipboard gets the plain draftText, plus
        // the whole item serialized with toByteArray in the intent extra.
        scheduleViewModel.draftItem.observe(viewLifecycleOwner) {
            it?.also {
                val intent = Intent().apply {
                    putExtra("draft_copy_text", it.toByteArray())
                }
                ZmMimeTypeUtils.copyToClipboard(context, "draft_copy_clipboard", it.draftText, null, intent, false)
            }
        }
        scheduleViewModel.contextMenu.observe(viewLifecycleOwner) {
            val anchor = it.anchorView
            val item = it.draftItemInfo
            // The menu is shown only when both the anchor view and the draft info are present.
            if (anchor != null && item != null) {
                showContextMenu(anchor, item, it.draftEnabled)
            }
        }
        scheduleViewModel.editTarget.observe(viewLifecycleOwner) {
            // The three parts of the target are passed to the editor in the same order they appear
            // in the triple.
            DraftsUtils.openDraftEditor(requireActivity(), it.first, it.second, it.third)
        }
        scheduleViewModel.errorType.observe(viewLifecycleOwner) {
            // Both no-session cases share one message; any error type not listed here falls into
            // else and shows nothing.
            when (it) {
                IMDraftsViewModel.DraftsErrorType.NoSession,
                IMDraftsViewModel.DraftsErrorType.NoSessionToEdit -> {
                    ZMAlertDialogBuilder.Builder(requireContext())
                        .setMessage(R.string.zm_draft_schedule_error_no_permission_683421)
                        .setPositiveButton(R.string.zm_btn_ok, null)
                        .show()
                }
                IMDraftsViewModel.DraftsErrorType.NoThread -> {
                    ZMAlertDialogBuilder.Builder(requireContext())
                        .setMessage(R.string.zm_draft_schedule_error_no_recipient_719533)
                        .setPositiveButton(R.string.zm_btn_ok, null)
                        .show()
                }
                IMDraftsViewModel.DraftsErrorType.NoThreadToEdit -> {
                    ZMAlertDialogBuilder.Builder(requireContext())
                        .setMessage(R.string.zm_draft_schedule_error_no_thread_719533)
                        .setPositiveButton(R.string.zm_btn_ok, null)
                        .show()
                }
                IMDraftsViewModel.DraftsErrorType.Archived -> {
                    ZMAlertDialogBuilder.Builder(requireContext())
                        .setMessage(R.string.zm_draft_tab_unable_to_edit_short_478534)
                        .setPositiveButton(R.string.zm_btn_ok, null)
                        .show()
                }
                else -> {}
            }
        }
    }

    /**
     * Only Delete passes destructive as true; every other item keeps the default false.
     */
    private fun buildMenuItem(text: String, icon: Icon, id: Int, destructive: Boolean = false): MenuItem2 {
        val menuItem = MenuItem2(text)
        menuItem.setItemId(id)
        menuItem.icon = icon
        menuItem.config.isDestructive = destructive
        return menuItem
    }

    /**
     * Copy and Delete are always offered, and the four schedule actions only when draftEnabled is
     * true. For example, with draftEnabled false the menu shows Copy, a divider, then Delete.
     */
    private fun showContextMenu(anchorView: View, data: ZMsgProtos.DraftItemInfo, draftEnabled: Boolean) {
        val actionItems = mutableListOf<MenuItem2>()
        actionItems.add(buildMenuItem(getString(R.string.zm_btn_copy), Icon(R.drawable.ic_im_draft_copy), ContextMenu.COPY.value))
        if (draftEnabled) {
            actionItems.add(buildMenuItem(getString(R.string.zm_scheduled_message_menu_edit_scheduled_time_479453), Icon(R.drawable.ic_im_draft_clock), ContextMenu.EDIT_SCHEDULE.value))
            actionItems.add(buildMenuItem(getString(R.string.zm_btn_edit), Icon(R.drawable.ic_im_draft_edit), ContextMenu.EDIT.value))
            actionItems.add(buildMenuItem(getString(R.string.zm_scheduled_message_menu_send_now_479453), Icon(R.drawable.ic_im_draft_send), ContextMenu.SEND_NOW.value))
            actionItems.add(buildMenuItem(getString(R.string.zm_scheduled_message_menu_cancel_schedule_479453), Icon(R.drawable.zm_schedule_menu_cancel), ContextMenu.CANCEL_SCHEDULE.value))
        }

        val deleteItems = mutableListOf<MenuItem2>()
        deleteItems.add(buildMenuItem(getString(R.string.zm_lbl_delete), Icon(R.drawable.ic_im_draft_trash), ContextMenu.DELETE.value, true))

        PrismMenu.show(binding.root.context, anchorView) {
            setMenuGroups(listOf(actionItems, deleteItems))
            setHorizontalOffset(AppResources.dpToPx(16))
            setVerticalOffset(AppResources.dpToPx(4))
            setShowDivider(true)
            // The draft info is captured here so the click handler knows which draft the chosen
            // item refers to.
            setOnMenuItemClickListener { item -> handleMenuItemClick(data, item) }
        }
    }

    private fun handleMenuItemClick(data: ZMsgProtos.DraftItemInfo, item: PrismMenuItem) {
        when (item.getItemId()) {
            ContextMenu.COPY.value -> {
                scheduleViewModel.loadMessageToCopy(data.draftId)
            }
            ContextMenu.EDIT_SCHEDULE.value -> {
                // The picker opens in edit-time mode for this draft on the activity's fragment
                // manager, and both telemetry calls run right after it is shown, whether or not
                // the user then changes the time.
                val fragment = MMScheduledMessageDateTimePickerFragment()
                fragment.setScheduleType(MMScheduledMessageDateTimePickerFragment.ScheduleType.EDIT_TIME)
                fragment.setDraftId(data.draftId)
                fragment.show(
                    MessengerModule.getInstance(),
                    requireActivity().supportFragmentManager,
                    "MMDraftsScheduleFragment",
                    false
                )
                DraftTelemetry.reportEditScheduledTime(MessengerModule.getInstance(), data.sessionId) // Edit schedule
                TelemetryTracker.trackEditScheduledTime(MessengerModule.getInstance())
            }
            ContextMenu.EDIT.value -> {
                // When navigation to this session is not supported, the reason is shown only if it
                // is non-empty, and the method returns before opening the draft or tracking
                // telemetry.
                if (!NavigationLimits.isNavigationSupported(data.sessionId)) {
                    val msg = NavigationLimits.getLimitReason(data.sessionId)
                    if (!StringUtils2.isEmptyOrNull(msg)) {
                        ToastHelper.showMessage(msg, 1)
                    }
                    return
                }
                scheduleViewModel.openSchedule(data.draftId)
                TelemetryTracker.trackEditScheduled(MessengerModule.getInstance())
            }
            ContextMenu.SEND_NOW.value -> {
                val messenger = MessengerModule.getInstance().zoomMessenger
                val mgr = messenger?.draftMessageMgr
                // Returns with no message when there is no messenger, the connection is not good,
                // a send is already in progress, or there is no draft manager.
                if (messenger == null || !messenger.isConnectionGood ||
                    isMessageSending || mgr == null
                ) {
                    return
                }
                val existingDraft = mgr.getMessageDraftSync(data.draftId)
                // A missing draft or missing text counts as length 0 and passes the check. If the
                // limit were 100, a 101-character draft would stop here with a warning, while a
                // 100-character one would go on.
                val msgLen = existingDraft?.draftText?.length ?: 0
                if (msgLen > ChatAppUtils.getMaxMessageLength(MessengerModule.getInstance(), data.sessionId)) {
                    ToastHelper.showMessageRes(R.string.zm_im_draft_exceeding_length_warning_831756, 1)
                    return
                }
                // Shows the spinner as a send indicator; among the callbacks below, only
                // onSendFailed turns it off.
                binding.swipeRefreshLayout.isRefreshing = true
                val intent = Intent().apply {
                    // A null draft id is passed as an empty string.
                    putExtra("arg_scheduled_draft_id", data.draftId ?: "")
                }
                val chatInputFragment = ChatNavigationProvider.getInstance().getChatInputFragmentFactory().createChatInputFragment(
                    intent, data.sessionId, data.threadId, null
                ) ?: return
                chatInputFragment.setBackgroundSend(true)
                chatInputFragment.setSendListener(object: ComposeMenuAnchor {
                    override fun isInterceptingSend(): Boolean = false
                    override fun onInputReady() {
                        isMessageSending = true
                        // Posting to the main looper runs sendMessage after the ready callback
                        // returns, not from inside it.
                        Handler(Looper.getMainLooper()).post {
                            chatInputFragment.sendMessage()
                        }
                    }

                    override fun onSendFailed(sessionId: String?, messageId: String?) {
                        // Uses the nullable field because the view may already be destroyed when
                        // the failure arrives.
                        _binding?.swipeRefreshLayout?.isRefreshing = false
                        isMessageSending = false
                    }

                    // Success for a comment is handled the same way as success for a message:
                    // toast, remove the schedule entry, clear the sending flag.
                    override fun onCommentSent(sessionId: String?, messageId: String?, commentId: String?) {
                        ToastHelper.showMessageRes(R.string.zm_draft_tab_sent_message_478534, 1)
                        // Delete entry after success
                        scheduleViewModel.deleteSchedule(data.draftId)
                        isMessageSending = false
                    }

                    override fun onMessageSent(sessionId: String?, messageId: String?) {
                        ToastHelper.showMessageRes(R.string.zm_draft_tab_sent_message_478534, 1)
                        // Delete entry after success
                        scheduleViewModel.deleteSchedule(data.draftId)
                        isMessageSending = false
                    }
                })
                // The send starts only once this fragment is attached and reports it is ready; if
                // no manager is returned, it is never attached and no callback fires.
                val fragmentMgr = getFragmentManagerByType(1)
                if (fragmentMgr != null) {
                    val transaction = fragmentMgr.beginTransaction()
                    transaction.replace(R.id.chat_input_fragment_layout, chatInputFragment)
                    // Commits even after the activity has saved its state, at the risk of losing
                    // this transaction if that state is later restored.
                    transaction.commitAllowingStateLoss()
                }
                TelemetryTracker.trackSendNow(MessengerModule.getInstance())
            }
            ContextMenu.CANCEL_SCHEDULE.value -> {
                // Cancelling goes through the view model's cancel path, whose result is the
                // cancelled toast; Delete below removes the entry instead.
                scheduleViewModel.cancelSchedule(data.draftId)
                TelemetryTracker.trackCancelSchedule(MessengerModule.getInstance())
            }
            ContextMenu.DELETE.value -> {
                scheduleViewModel.deleteSchedule(data.draftId)
                TelemetryTracker.trackDeleteScheduled(MessengerModule.getInstance())
            }
        }
    }

    fun sort(sortType: IMScheduleSortType) {
        // Only writes the sort type; any re-sorting happens where the view model observes it.
        scheduleViewModel.sortType.value = sortType
    }

    override fun onFilterChanged(filter: ListFilter<DraftListItem>?) {
        // not used
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so returning from the editor or the time picker shows current
        // data.
        scheduleViewModel.loadScheduledMessages()
    }

    override fun onSortChanged(sort: ListSort<DraftListItem>?) {
        // A null sort is ignored; otherwise its type is mapped through fromValue and applied the
        // same way sort() does.
        sort?.also {
            sort(IMScheduleSortType.fromValue(sort.type))
        }
    }

    override fun notifyScrollToTheTop() {
        // Needs a live view, because the binding getter throws after onDestroyView.
        binding.scheduleRecyclerView.scrollToPosition(0)
    }
}
