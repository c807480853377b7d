/*
 * Shows the user's message drafts in a tab and lets them open, copy, edit, schedule, send
 * immediately or delete a draft, or select several drafts to delete at once. User actions on the
 * adapter, the context menu and the selection buttons call IMDraftsViewModel, and the LiveData
 * observers registered in setupObservers push results back into the adapter, the empty view and
 * dialogs. The activity-scoped TabControlViewModel and IMTeamChatViewModel are told when selection
 * mode starts and ends so the surrounding tab UI can follow. Binding and adapter exist only
 * between onViewCreated and onDestroyView, and onResume reloads the list each time the fragment
 * resumes.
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
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrozo.videobox.fragment.SimpleMessageDialog
import com.belrozo.videobox.ptapp.ZMsgProtos
import us.zoom.android.navigation.AppResources
import us.zoom.libtools.utils.StringUtils2
import us.zoom.libtools.utils.ZmMimeTypeUtils
import us.zoom.prism.common.Icon
import us.zoom.prism.menu.MenuItem2
import us.zoom.prism.menu.PrismMenu
import us.zoom.prism.menu.PrismMenuItem
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.fragment.ZMFragment
import us.zoom.uicommon.utils.DialogUtils
import us.zoom.uicommon.widget.ToastHelper
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.ZmFragmentDraftsIaSubDraftBinding
import us.zoom.zimmsg.draft.DraftFeatureFlags
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zimmsg.navigation.ChatNavigationProvider
import us.zoom.zimmsg.navigation.NavigationLimits
import us.zoom.zimmsg.sharedspaces.SharedSpaceRepositoryProvider
import us.zoom.zimmsg.teamchat.drafts.adapter.IMDraftsRecyclerViewAdapter
import us.zoom.zimmsg.teamchat.drafts.model.DraftListItem
import us.zoom.zimmsg.teamchat.drafts.model.IMDraftSortType
import us.zoom.zmsg.deeplink.ChatSessionHelper
import us.zoom.zimmsg.teamchat.drafts.viewmodel.IMDraftsViewModel
import us.zoom.zimmsg.teamchat.drafts.viewmodel.factory.IMDraftsViewModelFactory
import us.zoom.zimmsg.teamchat.viewmodel.IMTeamChatViewModel
import us.zoom.zimmsg.utils.ChatAppUtils
import us.zoom.zmsg.draft.DraftUtils
import us.zoom.zmsg.fragment.ComposeMenuAnchor
import us.zoom.zmsg.fragment.MMScheduledMessageDateTimePickerFragment
import us.zoom.zmsg.list.AbsSecondaryFragment
import us.zoom.zmsg.list.FilterSortListener
import us.zoom.zmsg.list.ListFilter
import us.zoom.zmsg.list.ListSort
import us.zoom.zmsg.list.TabBackHandler
import us.zoom.zmsg.list.TabControlViewModel
import us.zoom.zmsg.list.TabLifecycle
import us.zoom.zmsg.msgapp.model.ChatMessageItem
import us.zoom.zmsg.util.telemetry.TelemetryTracker

/**
 * Acts as a tab page: onBack, notifyScrollToTheTop and getCurrentState serve the tab host, and of
 * the filter/sort callbacks only sorting has an effect.
 */
class IMDraftsSubDraftFragment : ZMFragment(), TabBackHandler,
    FilterSortListener<DraftListItem> {

    /**
     * Each value becomes a menu item id in buildMenuItem and is matched back in
     * onContextMenuItemClicked, so the values must stay distinct.
     */
    enum class ContextMenu(val value: Int) {
        SELECT(0),
        COPY(1),
        EDIT(2),
        SCHEDULE(3),
        SEND_NOW(4),
        DELETE(5)
    }

    /**
     * Host callbacks set through setDraftListener; the field is nullable, so every call is made
     * with a safe call and nothing happens without a host.
     */
    interface DraftListener {
        fun onDraftsChanged()

        fun onModeChanged(mode: IMDraftsRecyclerViewAdapter.Mode)

        fun onScheduleDismissed()
    }

    private var draftListener: DraftListener? = null

    /**
     * Non-null only from onCreateView until onDestroyView.
     */
    private var _binding: ZmFragmentDraftsIaSubDraftBinding? = null

    /**
     * Throws a NullPointerException outside that window, which is why callbacks that can arrive
     * after the view is gone use _binding directly.
     */
    private val binding get() = _binding!!

    /**
     * Assigned in onViewCreated; onBack or a menu click before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var draftsRecyclerViewAdapter: IMDraftsRecyclerViewAdapter

    /**
     * Both are fetched from the activity's ViewModelProvider, so they are shared with other
     * fragments of the same activity; they are cleared in onDestroyView and re-fetched in the next
     * onViewCreated, hence the safe calls.
     */
    private var tabControlViewModel: TabControlViewModel? = null
    private var rootViewModel: IMTeamChatViewModel? = null

    /**
     * Scoped to this fragment and created lazily on first access; the factory receives the draft
     * repository, deep link handler and shared-space repository from the messenger module.
     */
    private val draftsViewModel: IMDraftsViewModel by viewModels {
        IMDraftsViewModelFactory(
            DraftFeatureFlags.getInstance(MessengerModule.getInstance()).draftRepository,
            DraftFeatureFlags.getInstance(MessengerModule.getInstance()).deepLinkHandler,
            SharedSpaceRepositoryProvider.getRepository(MessengerModule.getInstance()),
        )
    }

    /**
     * Blocks a second Send now: set true once the input fragment is ready and back to false on any
     * send outcome.
     */
    private var isMessageSending: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = ZmFragmentDraftsIaSubDraftBinding.inflate(inflater)
        return _binding?.root
    }

    /**
     * Both conditions are needed: a resumed but hidden tab reports CREATED.
     */
    override fun getCurrentState(): TabLifecycle.State =
        if (isResumed && isVisible) TabLifecycle.State.VISIBLE else TabLifecycle.State.CREATED

    override fun onResume() {
        super.onResume()
        // Reloading on every resume picks up drafts changed while the fragment was paused, such as
        // one edited in the chat opened from this list.
        draftsViewModel.loadDraftsList()
    }

    /**
     * rootViewModel and tabControlViewModel are dropped together with the binding because the next
     * onViewCreated fetches them again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        rootViewModel = null
        _binding = null
        tabControlViewModel = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new adapter per view; the Draft type selects the adapter's draft-list behaviour.
        draftsRecyclerViewAdapter =
            IMDraftsRecyclerViewAdapter(IMDraftsRecyclerViewAdapter.DraftsAdapterType.Draft)
        binding.draftRecyclerView.adapter = draftsRecyclerViewAdapter
        binding.draftRecyclerView.layoutManager = LinearLayoutManager(activity)

        // Pull-to-refresh uses the same load as onResume; the loading observer turns the spinner
        // off again.
        binding.swipeRefreshLayout.setOnRefreshListener {
            draftsViewModel.loadDraftsList()
        }

        binding.selectAllButton.setOnClickListener { onSelectAllClicked() }

        tabControlViewModel =
            ViewModelProvider(requireActivity()).get(TabControlViewModel::class.java)

        rootViewModel = ViewModelProvider(requireActivity()).get(IMTeamChatViewModel::class.java)

        binding.selectDeleteButton.setOnClickListener { onDeleteSelectedClicked() }

        draftsRecyclerViewAdapter.setListener(object :
            IMDraftsRecyclerViewAdapter.DraftsActionListener {
            override fun onDraftClick(chatMessageItem: ChatMessageItem) {
                // Items without a draft id are ignored on tap.
                chatMessageItem.draftId?.let {
                    draftsViewModel.requestToEdit(it)
                }
            }

            override fun onDraftLongClick(
                anchor: View,
                chatMessageItem: ChatMessageItem
            ): Boolean {
                // Returns true to consume the long press only when a draft id exists; otherwise
                // the event is left to the view.
                chatMessageItem.draftId?.let {
                    draftsViewModel.openContextMenu(it, anchor)
                    return true
                }
                return false
            }

            // Keeps the two selection buttons in step with the count: 0 of 3 hides Delete and
            // shows Select all, 2 of 3 shows "Delete 2" and Select all, 3 of 3 shows "Delete 3"
            // and Deselect all.
            override fun onSelectionCountChanged(selected: Int, total: Int) {
                if (selected == 0) {
                    binding.selectDeleteButton.visibility = View.GONE
                } else {
                    binding.selectDeleteButton.visibility = View.VISIBLE
                    binding.selectDeleteButton.text =
                        getString(
                            R.string.zm_draft_tab_delete_delete_count_478534,
                            selected,
                        )
                }

                if (selected == 0 || selected != total) {
                    binding.selectAllButton.text =
                        getString(R.string.zm_draft_tab_delete_select_all_478534)
                } else {
                    binding.selectAllButton.text =
                        getString(R.string.zm_draft_tab_delete_deselect_all_478534)
                }
            }
        })

        // Registered last because the observers use both the binding and the adapter set up above.
        setupObservers()
    }

    private fun setupObservers() {
        // Observers are tied to viewLifecycleOwner, so they stop before _binding is cleared and
        // never touch a destroyed view.
        draftsViewModel.loading.observe(viewLifecycleOwner) { isRefreshing ->
            binding.swipeRefreshLayout.isRefreshing = isRefreshing
        }

        // The whole list is replaced and redrawn; an empty list shows the empty view and hides the
        // list together with its pull-to-refresh.
        draftsViewModel.draftList.observe(viewLifecycleOwner) { drafts ->
            draftsRecyclerViewAdapter.setDrafts(drafts)
            draftsRecyclerViewAdapter.notifyDataSetChanged()
            if (drafts.isEmpty()) {
                binding.emptyViewLayout.visibility = View.VISIBLE
                binding.swipeRefreshLayout.visibility = View.GONE
            } else {
                binding.emptyViewLayout.visibility = View.GONE
                binding.swipeRefreshLayout.visibility = View.VISIBLE
            }
        }
        // The pair's two values are passed in order to openSession, with null for the last
        // argument.
        draftsViewModel.editTarget.observe(viewLifecycleOwner) { uuids ->
            ChatSessionHelper.openSession(
                requireActivity(),
                uuids.first,
                uuids.second,
                null,
            )
        }

        // Each draft id is handed to the adapter as an otherwise empty item.
        draftsViewModel.deletedDraftIds.observe(viewLifecycleOwner) { draftIds ->
            draftIds.forEach { draftId ->
                draftsRecyclerViewAdapter.removeDraft(
                    ChatMessageItem("", "", draftId = draftId)
                )
            }
        }

        // Redraws a single draft rather than the whole list.
        draftsViewModel.draftItem.observe(viewLifecycleOwner) { draft ->
            draftsRecyclerViewAdapter.refreshDraft(draft)
        }

        // 3: scheduling blocked by DLP, 2: DLP asks the user to confirm.
        draftsViewModel.scheduleResult.observe(viewLifecycleOwner) { info ->
            if (info.first == 3) {
                // The block case shows an OK-only dialog and reports nothing back to the view
                // model.
                val message =
                    getString(R.string.zm_mm_lbl_dlp_user_action_block_dialog_message_341192)
                val dialog = SimpleMessageDialog.newInstance(
                    message,
                    getString(R.string.zm_draft_tab_dlp_unable_to_schedule_548175),
                )
                dialog.setPositiveButton(R.string.zm_btn_ok)
                dialog.show(getFragmentManagerByType(1), "dlp_user_action_block")
            } else if (info.first == 2) {
                val message =
                    getString(R.string.zm_mm_lbl_dlp_user_action_prompt_dialog_message_341192)
                val activity = requireActivity()
                // The confirm dialog needs a ZMActivity; with any other activity nothing is shown
                // and neither dlpOk nor dlpCancel is called. Codes other than 2 and 3 are ignored.
                if (activity is ZMActivity) {
                    DialogUtils.showCancelableConfirmDialog(
                        activity,
                        getString(R.string.zm_draft_tab_dlp_schedule_message_548175),
                        message,
                        R.string.zm_scheduled_message_send_button_479453,
                        R.string.zm_btn_cancel,
                        true,
                        { _, _ ->
                            draftsViewModel.dlpOk(info.second)
                        },
                        { _, _ ->
                            draftsViewModel.dlpCancel(info.second)
                        },
                    )
                }
            }
        }

        // A null value copies nothing; otherwise the plain draft text goes to the clipboard and
        // the serialized draft message rides along in the intent extra.
        draftsViewModel.messageToCopy.observe(viewLifecycleOwner) { draft ->
            draft?.let {
                val intent = Intent().apply {
                    putExtra("draft_copy_text", it.toByteArray())
                }
                ZmMimeTypeUtils.copyToClipboard(
                    context,
                    "draft_copy_clipboard",
                    draft.draftText,
                    null,
                    intent,
                    false
                )
            }
        }

        // The event is dropped unless both the anchor view and the draft info are present.
        draftsViewModel.contextMenu.observe(viewLifecycleOwner) { contextMenuModel ->
            val anchorView: View = contextMenuModel.anchorView ?: return@observe
            val draft: ZMsgProtos.DraftItemInfo = contextMenuModel.draftItemInfo ?: return@observe
            showContextMenu(
                anchorView,
                draft,
                contextMenuModel.draftEnabled,
                contextMenuModel.scheduleEnabled
            )
        }

        // A new picker is shown for each event, and its dismissal is forwarded to the host through
        // ScheduleDialogListener.
        draftsViewModel.scheduleDraftEvent.observe(viewLifecycleOwner) { draftId ->
            val fragment = MMScheduledMessageDateTimePickerFragment()
            fragment.setDraftId(draftId)
            fragment.setScheduleSelectionListener(ScheduleDialogListener())
            fragment.show(
                MessengerModule.getInstance(),
                requireActivity().supportFragmentManager,
                "MMChatInputFragment",
                false,
            )
        }

        // Also drives the empty view; null counts as false, and whichever of this and the
        // draftList observer fires last decides visibility.
        draftsViewModel.draftsEmpty.observe(viewLifecycleOwner) { show ->
            binding.emptyViewLayout.visibility = if (show == true) View.VISIBLE else View.GONE
        }
    }

    private fun showContextMenu(
        anchorView: View,
        draft: ZMsgProtos.DraftItemInfo,
        draftEnabled: Boolean,
        scheduleEnabled: Boolean
    ) {
        // Select and Copy always appear; Edit and Send now need draftEnabled, and Schedule also
        // needs scheduleEnabled and the global schedule setting. For example, draftEnabled true
        // and scheduleEnabled false gives Select, Copy, Edit, Send now.
        val primaryItems = mutableListOf<MenuItem2>().apply {
            add(
                buildMenuItem(
                    getString(R.string.zm_btn_select),
                    Icon(R.drawable.ic_im_draft_select),
                    ContextMenu.SELECT.value
                )
            )
            add(
                buildMenuItem(
                    getString(R.string.zm_btn_copy),
                    Icon(R.drawable.ic_im_draft_copy),
                    ContextMenu.COPY.value
                )
            )
            if (draftEnabled) {
                add(
                    buildMenuItem(
                        getString(R.string.zm_btn_edit),
                        Icon(R.drawable.ic_im_draft_edit),
                        ContextMenu.EDIT.value
                    )
                )
                if (scheduleEnabled && DraftUtils.isScheduleMessageEnabled(MessengerModule.getInstance())) {
                    add(
                        buildMenuItem(
                            getString(R.string.zm_btn_schedule),
                            Icon(R.drawable.ic_im_draft_clock),
                            ContextMenu.SCHEDULE.value
                        )
                    )
                }
                add(
                    buildMenuItem(
                        getString(R.string.zm_scheduled_message_menu_send_now_479453),
                        Icon(R.drawable.ic_im_draft_send),
                        ContextMenu.SEND_NOW.value
                    )
                )
            }
        }

        // Delete sits in its own group and is flagged destructive.
        val secondaryItems = mutableListOf<MenuItem2>().apply {
            add(
                buildMenuItem(
                    getString(R.string.zm_lbl_delete),
                    Icon(R.drawable.ic_im_draft_trash),
                    ContextMenu.DELETE.value,
                    isDangerous = true
                )
            )
        }

        // Offsets are given in dp and converted to pixels.
        PrismMenu.show(
            binding.root.context,
            anchorView,
        ) {
            setMenuGroups(listOf(primaryItems, secondaryItems))
            setHorizontalOffset(AppResources.dpToPx(16))
            setVerticalOffset(AppResources.dpToPx(4))
            // The draft is captured here, so the click handler acts on the draft the menu was
            // opened for.
            setOnMenuItemClickListener { item -> onContextMenuItemClicked(draft, item) }
        }
    }

    private fun onContextMenuItemClicked(data: ZMsgProtos.DraftItemInfo, item: PrismMenuItem) {
        // Ids that match no ContextMenu value do nothing.
        when (item.getItemId()) {
            ContextMenu.SELECT.value -> {
                // Select mode is entered before toggling so the long-pressed draft becomes the
                // first selected item.
                enterSelectMode()
                draftsRecyclerViewAdapter.toggleSelection(data.draftId)
            }
            ContextMenu.COPY.value -> {
                draftsViewModel.loadMessageToCopy(data.draftId)
            }
            ContextMenu.EDIT.value -> {
                // When navigation to the session is not allowed, a non-empty reason is toasted and
                // the edit is abandoned without telemetry.
                if (!NavigationLimits.isNavigationSupported(data.sessionId)) {
                    val limitReason = NavigationLimits.getLimitReason(data.sessionId)
                    if (!StringUtils2.isEmptyOrNull(limitReason)) {
                        ToastHelper.showMessage(limitReason, 1)
                    }
                    return
                }
                draftsViewModel.requestToEdit(data.draftId)
                TelemetryTracker.trackDraftEdit(MessengerModule.getInstance())
            }
            ContextMenu.SCHEDULE.value -> {
                draftsViewModel.scheduleMessage(data.draftId)
                TelemetryTracker.trackDraftSchedule(MessengerModule.getInstance())
            }
            ContextMenu.SEND_NOW.value -> {
                val zoomMessenger = MessengerModule.getInstance().zoomMessenger
                val draftMessageMgr = zoomMessenger?.draftMessageMgr
                // Without a messenger, with a poor connection, while a send is in progress or
                // without a draft manager, the request is ignored silently.
                if (zoomMessenger == null || !zoomMessenger.isConnectionGood || isMessageSending ||
                    draftMessageMgr == null
                ) {
                    return
                }
                // The text is read synchronously from the draft manager; a missing draft or text
                // counts as length 0 and passes. With a limit of 100, a 120-character draft is
                // rejected with a toast.
                val length = draftMessageMgr.getMessageDraftSync(data.draftId)?.draftText?.length ?: 0
                if (length > ChatAppUtils.getMaxMessageLength(MessengerModule.getInstance(), data.sessionId)) {
                    ToastHelper.showMessageRes(R.string.zm_im_draft_exceeding_length_warning_831756, 1)
                    return
                }
                // The refresh spinner serves as send progress; onSendFailed clears it.
                binding.swipeRefreshLayout.isRefreshing = true
                // The input fragment is given the draft to send before it is created and attached.
                val intent = Intent().apply { putExtra("arg_scheduled_draft_id", data.draftId ?: "") }
                // The draft is sent through a chat input fragment attached off screen.
                val chatInputFragment = ChatNavigationProvider.getInstance().getChatInputFragmentFactory()
                    .createChatInputFragment(intent, data.sessionId, data.threadId, null) ?: return
                // The fragment sends in the background through the listener set below.
                chatInputFragment.setBackgroundSend(true)
                chatInputFragment.setSendListener(object : ComposeMenuAnchor {
                    override fun isInterceptingSend(): Boolean = false

                    // A comment reply counts as a success: toast, delete the sent draft, then
                    // allow another send.
                    override fun onCommentSent(sessionId: String?, messageId: String?, commentId: String?) {
                        ToastHelper.showMessageRes(R.string.zm_draft_tab_sent_message_478534, 1)
                        draftsViewModel.requestToDelete(data.draftId, data.sessionId, data.threadId)
                        isMessageSending = false
                    }

                    // The flag is raised once the input is ready; sendMessage is posted to the
                    // main looper so it runs after this callback returns.
                    override fun onInputReady() {
                        isMessageSending = true
                        Handler(Looper.getMainLooper()).post { chatInputFragment.sendMessage() }
                    }

                    // Same success handling as onCommentSent for a top-level message.
                    override fun onMessageSent(sessionId: String?, messageId: String?) {
                        ToastHelper.showMessageRes(R.string.zm_draft_tab_sent_message_478534, 1)
                        draftsViewModel.requestToDelete(data.draftId, data.sessionId, data.threadId)
                        isMessageSending = false
                    }

                    // Uses _binding because this can arrive after the view is destroyed.
                    override fun onSendFailed(sessionId: String?, messageId: String?) {
                        _binding?.swipeRefreshLayout?.isRefreshing = false
                        isMessageSending = false
                    }
                })
                // The input fragment takes the chat_input_fragment_layout slot;
                // commitAllowingStateLoss avoids an exception when state is already saved. If no
                // manager is returned, nothing is attached.
                val fragmentManager = getFragmentManagerByType(1)
                if (fragmentManager != null) {
                    val transaction = fragmentManager.beginTransaction()
                    transaction.replace(R.id.chat_input_fragment_layout, chatInputFragment)
                    transaction.commitAllowingStateLoss()
                }
                // Recorded when the send is started, whatever its outcome.
                TelemetryTracker.trackDraftSendNow(MessengerModule.getInstance())
            }
            ContextMenu.DELETE.value -> {
                // A single delete from the menu has no confirmation, unlike deleting a selection.
                draftsViewModel.requestToDelete(data.draftId, data.sessionId, data.threadId)
                TelemetryTracker.trackDraftDelete(MessengerModule.getInstance())
            }
        }
    }

    /**
     * Undoes enterSelectMode: tab control, adapter and host, the root view model, and the extra
     * top-bar-less call when the parent is an AbsSecondaryFragment with its top bar hidden.
     */
    fun exitSelectMode() {
        tabControlViewModel?.exitEditMode()
        cancelSelectMode()
        rootViewModel?.onExitSelectMode()
        val parent = parentFragment
        if (parent is AbsSecondaryFragment<*, *> && !parent.isTopBarShown()) {
            rootViewModel?.onExitSelectModeWithoutTopBar()
        }
    }

    /**
     * Resets only the adapter, the host listener and the selection bar, without the view models.
     */
    private fun cancelSelectMode() {
        draftsRecyclerViewAdapter.setMode(IMDraftsRecyclerViewAdapter.Mode.Normal)
        draftListener?.onModeChanged(IMDraftsRecyclerViewAdapter.Mode.Normal)
        binding.selectionLayout.visibility = View.GONE
    }

    override fun notifyScrollToTheTop() {
        binding.draftRecyclerView.scrollToPosition(0)
    }

    /**
     * Back is consumed only to leave Edit mode; otherwise the tab host handles it.
     */
    override fun onBack(): Boolean {
        return if (draftsRecyclerViewAdapter.getMode() == IMDraftsRecyclerViewAdapter.Mode.Edit) {
            exitSelectMode()
            true
        } else {
            false
        }
    }

    /**
     * Telemetry is chosen from the selection before toggling: nothing selected counts as select
     * all, anything selected as deselect all.
     */
    private fun onSelectAllClicked() {
        if (draftsRecyclerViewAdapter.getSelectedDrafts().isEmpty()) {
            TelemetryTracker.trackDraftSelectAll(MessengerModule.getInstance())
        } else {
            TelemetryTracker.trackDraftDeselectAll(MessengerModule.getInstance())
        }

        draftsRecyclerViewAdapter.toggleSelectAll()
    }

    private fun onDeleteSelectedClicked() {
        deleteSelectedDraft()
        TelemetryTracker.trackDraftDeleteSelected(MessengerModule.getInstance())
    }

    /**
     * Only the positive button deletes; the dialog is attached to the front activity rather than
     * this fragment's.
     */
    fun deleteAll() {
        DialogUtils.showConfirmDialog(
            ZMActivity.getFrontActivity(),
            getString(R.string.zm_draft_tab_delete_delete_all_478534),
            getString(R.string.zm_draft_tab_delete_delete_all_alert_478534),
            R.string.zm_draft_tab_delete_delete_all_478534,
            R.string.zm_draft_tab_cancel_478534
        ) { _, _ ->
            draftsViewModel.requestToDeleteAll()
        }
        TelemetryTracker.trackDraftDeleteAll(MessengerModule.getInstance())
    }

    fun sort(sortType: IMDraftSortType) {
        draftsViewModel.setSortType(sortType)
    }

    /**
     * A null sort is ignored; the sort's type is mapped through IMDraftSortType.fromValue.
     */
    override fun onSortChanged(sort: ListSort<DraftListItem>?) {
        sort?.let { sort(IMDraftSortType.fromValue(it.type)) }
    }

    /**
     * Filters are ignored.
     */
    override fun onFilterChanged(filter: ListFilter<DraftListItem>?) {}

    fun setDraftListener(listener: DraftListener?) {
        draftListener = listener
    }

    /**
     * Tells the tab control, adapter, selection bar, root view model and host in that order, and
     * adds the top-bar-less call when the parent's top bar is hidden.
     */
    fun enterSelectMode() {
        tabControlViewModel?.enterEditMode()
        val mode = IMDraftsRecyclerViewAdapter.Mode.Edit
        draftsRecyclerViewAdapter.setMode(mode)
        binding.selectionLayout.visibility = View.VISIBLE
        rootViewModel?.onEnterSelectMode()
        val parent = parentFragment
        if (parent is AbsSecondaryFragment<*, *> && !parent.isTopBarShown()) {
            rootViewModel?.onEnterSelectModeWithoutTopBar()
        }
        draftListener?.onModeChanged(mode)
        TelemetryTracker.trackDraftSelectMode(MessengerModule.getInstance())
    }

    /**
     * The selection is read once before the dialog, so the count shown and the drafts deleted are
     * the same set; confirming also notifies the host and leaves select mode.
     */
    private fun deleteSelectedDraft() {
        val selectedItems = draftsRecyclerViewAdapter.getSelectedDrafts()
        DialogUtils.showConfirmDialog(
            ZMActivity.getFrontActivity(),
            getString(R.string.zm_draft_tab_delete_delete_seleted_alert_title_478534),
            getString(
                R.string.zm_draft_tab_delete_delete_seleted_alert_478534,
                selectedItems.size.toString()
            ),
            R.string.zm_draft_tab_delete_delete_478534,
            R.string.zm_draft_tab_cancel_478534
        ) { _, _ ->
            draftsViewModel.requestToDeleteSelected(selectedItems)
            draftListener?.onDraftsChanged()
            exitSelectMode()
        }
    }

    /**
     * Inner so it can reach draftListener, which may have changed since the picker was shown.
     */
    private inner class ScheduleDialogListener :
        MMScheduledMessageDateTimePickerFragment.ScheduleSelectionListener {
        override fun onScheduleDismissed() {
            draftListener?.onScheduleDismissed()
        }
    }

    /**
     * The tag becomes the item id matched in onContextMenuItemClicked; isDangerous sets the
     * destructive style.
     */
    private fun buildMenuItem(
        titleStr: String,
        icon: Icon,
        tag: Int,
        isDangerous: Boolean = false,
    ): MenuItem2 {
        return MenuItem2(titleStr).apply {
            setItemId(tag)
            this.icon = icon
            config.isDestructive = isDangerous
        }
    }
}
