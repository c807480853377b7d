/*
 * Shows one call's live transcript in a dialog, with search inside the text, a button to resume
 * auto-scroll and a menu for the speaking language. A TranscriptViewModel keyed by the call id
 * pushes transcript items, status, engine type and events through LiveData, and the observers map
 * each value onto the views. Editing the query lowercases it, stores it under searchLock as
 * filterText and submits a background task over a snapshot of the list's data; the task builds
 * (item index, match ordinal) pairs and posts them back, and onSearchResultsReady copies them into
 * matchPairs for the search bar's navigation. A search asked for before the list holds data is
 * marked pending and is run again on the next transcript update. onStart and onStop tell
 * CmmSIPCallManager when the transcript is started and stopped.
 */
package us.zoom.zphone.zpbx.ui.livetranscript

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.util.Pair
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.belrozo.videobox.repository.other.Event
import com.belrozo.videobox.view.ZMSearchBar
import java.lang.ref.WeakReference
import us.zoom.core.helper.Logger2
import us.zoom.libtools.core.ThreadHelper
import us.zoom.libtools.utils.CollectionUtils
import us.zoom.libtools.utils.KeyboardUtils
import us.zoom.libtools.utils.StringUtils2
import us.zoom.prism.dialog.PrismDialogBuilder
import us.zoom.prism.image.ZMPrismImageView
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.adapter.BaseMenuAdapter
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.uicommon.fragment.ZmContainerDialogFragment
import us.zoom.uicommon.widget.view.LoadingViewHelper
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.ZmSipLiveTranscriptionBinding
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zmsg.BuddyAvatarHelper
import us.zoom.zmsg.view.SimpleContextMenuDialog
import us.zoom.zphone.server.CmmSIPCallManager
import us.zoom.zphone.utils.pbx.PbxUtils2
import us.zoom.zphone.zpbx.PbxLanguageManager

/**
 * Live transcript popup dialog.
 */
class PBXLiveTranscriptFragment : ZMDialogFragment(), View.OnClickListener {

    private lateinit var btnDone: Button
    private lateinit var btnLanguage: Button
    private lateinit var searchBar: PBXLiveTranscriptSearchBar
    private lateinit var rvTranscription: PBXLiveTranscriptRecyclerView
    private lateinit var tvAutoScroll: TextView
    private lateinit var tvPrompt: TextView
    private lateinit var tvAsrEngine: TextView
    private lateinit var promptPanel: View
    private lateinit var ivLoading: ZMPrismImageView
    /**
     * Created lazily on first access, so callId must already be read in onCreate; if it is still
     * null the factory gets an empty string.
     */
    private val viewModel: TranscriptViewModel by viewModels {
        TranscriptViewModel.Factory(callId.orEmpty())
    }

    private var callId: String? = null
    /**
     * The lowercased current query, written under searchLock; the background task compares against
     * it to notice that a newer query has replaced its own.
     */
    private var filterText: String? = null
    /**
     * Set when a search is requested while the list has no items but the view model list is
     * missing or not empty; updateTranscript runs the search again once data arrives.
     */
    private var isSearchPending = false

    /**
     * Held weakly so a dismissed menu is not kept alive; used only to dismiss the previous menu
     * before a new one is shown.
     */
    private var contextMenuRef: WeakReference<SimpleContextMenuDialog>? = null
    /**
     * Guards the handoff of filterText and foundPairs between the main thread and the search task.
     */
    private val searchLock = Any()

    /**
     * Main-thread list of (item index, match ordinal) pairs; the search bar's 1-based position
     * indexes into it.
     */
    private val matchPairs = arrayListOf<Pair<Int, Int>>()
    // The matches of the last finished search, handed from the background search to the main thread.
    @Volatile
    private var foundPairs: List<Pair<Int, Int>> = emptyList()
    /**
     * A single shared instance, so applySearchFilter can remove a result post that an earlier
     * search left queued.
     */
    private val searchRunnable = Runnable { onSearchResultsReady() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the fragment stays open with a null call id; with an empty id it logs
        // and closes.
        val args = arguments ?: return
        callId = args.getString(ARG_CALL_ID_KEY)
        if (StringUtils2.isEmptyOrNull(callId)) {
            Logger2.error(TAG, "call id cannot be empty.")
            hideSelf()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The lateinit view fields are only valid after this method has returned.
        val binding = ZmSipLiveTranscriptionBinding.inflate(inflater, container, false)
        btnDone = binding.btnDone
        btnLanguage = binding.btnLanguage
        searchBar = binding.searchBar
        rvTranscription = binding.rvTranscription
        tvAutoScroll = binding.tvResumeAutoScroll
        tvPrompt = binding.tvTranscriptPrompt
        tvAsrEngine = binding.tvAsrEngine
        promptPanel = binding.promptPanel
        ivLoading = binding.ivLoading
        return binding.root
    }

    /**
     * Touching the list hides the keyboard and drops focus from the search field.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupScrollListener()
        setupClickListeners()
        setupSearchBar()
        searchBar.editText?.clearFocus()
        rvTranscription.setOnDownEventListener {
            hideKeyboardAndClearFocus()
            searchBar.editText?.clearFocus()
        }
        observeViewModel()

        // Closes the dialog when the call it was opened for is not the current call.
        if (!StringUtils2.isSameString(callId, CmmSIPCallManager.getInstance().getCurrentCallId())) {
            hideSelf()
        }
    }

    override fun onStart() {
        super.onStart()
        CmmSIPCallManager.getInstance().onLiveTranscriptStart()
    }

    override fun onStop() {
        super.onStop()
        CmmSIPCallManager.getInstance().onLiveTranscriptStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        hideKeyboardAndClearFocus()
    }

    /**
     * Observers are tied to the fragment's own lifecycle, not to the view's lifecycle.
     */
    private fun observeViewModel() {
        // observe transcript state
        viewModel.transcriptList.observe(this) { updateTranscript(it) }
        viewModel.engineType.observe(this) { updateEngineType(it) }
        viewModel.dialogEvent.observe(this) { handleDialogEvent(it) }
        viewModel.navigationEvent.observe(this) { handleNavigationEvent(it) }
        viewModel.searchMode.observe(this) { updateSearchModeState(it) }
        viewModel.transcriptStatus.observe(this) { updateTranscriptStatusUI(it) }
        viewModel.enableSwitchLanguage.observe(this) { handleIsEnableSwitchLanguage(it) }
    }

    private fun setupScrollListener() {
        rvTranscription.setOnAutoScrollChangeListener { updateCheckedCorner(it) }
    }

    private fun updateEngineType(type: Int) {
        // When no engine name is known for the type, the label is hidden rather than left with old
        // text.
        val engineName = PbxUtils2.getAsrEngineName(type)
        if (engineName.isNullOrEmpty()) {
            tvAsrEngine.visibility = View.GONE
        } else {
            tvAsrEngine.text = getString(R.string.zm_powered_by_321270, engineName)
            tvAsrEngine.visibility = View.VISIBLE
        }
    }

    private fun setupClickListeners() {
        tvAutoScroll.setOnClickListener(this)
        btnDone.setOnClickListener(this)
        btnLanguage.setOnClickListener(this)
    }

    private fun setupSearchBar() {
        searchBar.setOnSearchBarListener(object : ZMSearchBar.OnSearchBarListener {
            override fun onClearSearch() {
                applySearchFilter(null)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit

            // An empty text outside search mode is ignored, so clearing the field does not enter
            // search mode; any other edit enters search mode and runs the search again with the
            // bar's current text.
            override fun afterTextChanged(s: Editable) {
                if (s.isEmpty() && !viewModel.isInSearchMode()) {
                    return
                }
                viewModel.updateSearchMode(true)
                applySearchFilter(searchBar.text)
            }

            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs.
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    viewModel.updateSearchMode(true)
                    applySearchFilter(searchBar.text)
                }
                return false
            }
        })

        searchBar.setSearchOperateListener(object : PBXLiveTranscriptSearchBar.OnSearchOperateListener {
            // pos is 1-based: pos 3 selects matchPairs[2]; pos 0 or a pos past the list size
            // clears the selection. On a click, the selected item's text is handed to the search
            // bar.
            override fun onSearchIndexChanged(pos: Int, clicked: Boolean) {
                val index = pos - 1
                if (index >= 0 && index < matchPairs.size) {
                    val pair = matchPairs[index]
                    rvTranscription.setSearchSelected(pair)
                    if (clicked) {
                        val data = rvTranscription.getData()
                        val viewItem = data[pair.first]
                        val searchableTranscriptItem = viewItem as? SearchableTranscriptItem
                        val key = searchableTranscriptItem?.text
                        searchBar.setSelectedResultText(key)
                    }
                } else {
                    rvTranscription.setSearchSelected(null)
                }
            }

            override fun onCancel() {
                viewModel.updateSearchMode(false)
            }
        })

        searchBar.editText?.let {
            // Gaining focus enters search mode and reports an event for the current call.
            it.onFocusChangeListener =
                View.OnFocusChangeListener { editText: View?, hasFocus: Boolean ->
                    if (hasFocus) {
                        viewModel.updateSearchMode(true)
                        CmmSIPCallManager.getInstance().reportEvent(
                            CmmSIPCallManager.getInstance().getCurrentCallId(),
                            199,
                            0,
                            5,
                            234,
                            455,
                            185
                        )
                    }
                }
        }
    }

    private fun updateTranscript(transcripts: List<TranscriptionItem>?) {
        // An empty or null list shows the prompt panel and hides both the list and the engine
        // label; otherwise the panel stays visible unless the status is SUCCESS.
        if (CollectionUtils.isEmpty(transcripts)) {
            promptPanel.visibility = View.VISIBLE
            rvTranscription.visibility = View.GONE
            tvAsrEngine.visibility = View.GONE
        } else {
            promptPanel.visibility = if (viewModel.transcriptStatus.value == PBXLiveTranscriptStatus.SUCCESS) View.GONE else View.VISIBLE
            rvTranscription.visibility = View.VISIBLE
            rvTranscription.updateData(transcripts)
            if (isSearchPending) {
                applySearchFilter(filterText)
            }
        }
    }

    private fun handleDialogEvent(event: Event<out PBXLiveTranscriptDialogEvent>) {
        // Only the three listed events open a dialog; a null or any other value does nothing.
        when (event.getContentIfNotHandled()) {
            PBXLiveTranscriptDialogEvent.TRY_AGAIN -> showTranscriptFailedDialog()
            PBXLiveTranscriptDialogEvent.SWITCH_LANGUAGE_FAILED -> showSwitchFailedDialog()
            PBXLiveTranscriptDialogEvent.MISS_MATCH -> showSwitchLanguageDialog()
            else -> Unit
        }
    }

    private fun handleNavigationEvent(event: Event<out PBXLiveTranscriptNavigationEvent>) {
        if (event.getContentIfNotHandled() == PBXLiveTranscriptNavigationEvent.FINISH) {
            hideSelf()
        }
    }

    private fun handleIsEnableSwitchLanguage(isEnable: Boolean) {
        btnLanguage.visibility = if (isEnable) View.VISIBLE else View.GONE
    }

    private fun showSwitchFailedDialog() {
        // Skipped when the fragment is detached, since the builder needs a live context.
        if (!this.isAdded) {
            return
        }
        val ctx = context ?: return
        PrismDialogBuilder(ctx)
            .setTitle(R.string.zm_pbx_live_transcript_switch_speaking_language_failed_819583)
            .setPositiveButton(R.string.zm_btn_ok, null)
            .show()
    }

    private fun showSwitchLanguageDialog() {
        showLanguageMenu(R.string.zm_pbx_live_transcript_confirm_speaking_language_819583, R.string.zm_pbx_live_transcript_confirm_speaking_language_prompt_819583)
    }

    private fun updateTranscriptStatusUI(status: PBXLiveTranscriptStatus) {
        // Only SUCCESS enables the language button and can hide the panel (when items exist);
        // SWITCHING is the only state that starts the loading animation.
        when (status) {
            PBXLiveTranscriptStatus.SUCCESS -> {
                val item = viewModel.transcriptList.value
                promptPanel.visibility = if (item.isNullOrEmpty()) View.VISIBLE else View.GONE
                tvPrompt.text = this@PBXLiveTranscriptFragment.getString(R.string.zm_pbx_transcript_ready_prompt_288876)
                LoadingViewHelper.stopLoading(ivLoading)
                btnLanguage.isEnabled = true
            }

            PBXLiveTranscriptStatus.PREPARING -> {
                promptPanel.visibility = View.VISIBLE
                tvPrompt.text = this@PBXLiveTranscriptFragment.getString(R.string.zm_pbx_transcript_preparing_prompt_288876)
                LoadingViewHelper.stopLoading(ivLoading)
                btnLanguage.isEnabled = false
            }

            PBXLiveTranscriptStatus.SWITCHING -> {
                promptPanel.visibility = View.VISIBLE
                tvPrompt.text = this@PBXLiveTranscriptFragment.getString(R.string.zm_pbx_live_transcript_processing_819583)
                LoadingViewHelper.startLoading(ivLoading)
                btnLanguage.isEnabled = false
            }

            PBXLiveTranscriptStatus.FAILED -> {
                promptPanel.visibility = View.VISIBLE
                tvPrompt.text = this@PBXLiveTranscriptFragment.getString(R.string.zm_pbx_transcript_failed_prompt_288876)
                LoadingViewHelper.stopLoading(ivLoading)
                btnLanguage.isEnabled = false
            }

            else -> Unit
        }
    }

    private fun showTranscriptFailedDialog() {
        if (!this.isAdded) {
            return
        }
        val ctx = context ?: return
        PrismDialogBuilder(ctx)
            .setTitle(R.string.zm_pbx_transcript_failed_dialog_title_288876)
            .setMessage(R.string.zm_pbx_transcript_failed_dialog_msg_288876)
            .setPositiveButton(R.string.zm_pbx_transcript_failed_dialog_try_again_288876) { _, _ -> viewModel.retryTranscript() }
            .setNegativeButton(R.string.zm_pbx_transcript_failed_dialog_cancel_288876, null)
            .show()
    }

    override fun onClick(v: View) {
        // Identity checks pick the clicked view; the auto-scroll label reports an event before
        // resuming auto-scroll.
        if (v === tvAutoScroll) {
            CmmSIPCallManager.getInstance().reportEvent(
                CmmSIPCallManager.getInstance().getCurrentCallId(),
                199,
                0,
                40,
                234,
                552,
                185
            )
            rvTranscription.resumeAutoScroll()
        } else if (v === btnDone) {
            hideSelf()
        } else if (v === btnLanguage) {
            showLanguageMenu(R.string.zm_pbx_live_transcript_select_speaking_language_819583)
        }
    }

    /**
     * Any open menu is dismissed first, so at most one menu is tracked. The subtitle is shown only
     * for the mismatch prompt, and picking an item asks the view model to switch the speaking
     * language.
     */
    private fun showLanguageMenu(titleResId: Int, subTitleResId: Int? = null) {
        if (!isAdded) return
        hideContextMenu()
        val adapter = ContextMenuAdapter(context)
        adapter.addAll(PbxLanguageManager.getInstance().getSpeakingLanguageItems(context, callId))
        val subTitle = if (subTitleResId == null) null else getString(subTitleResId)
        val headerView = PBXLiveTranscriptMenuHelper.createHeaderView(context, getString(titleResId), subTitle)
        val dialog = SimpleContextMenuDialog.builder(requireContext())
            .setAdapter(adapter) { _, position ->
                val item = adapter.getItem(position) ?: return@setAdapter
                viewModel.switchSpeakingLanguage(item.language)
            }
            .setHeaderView(headerView)
            .setCancelable(true)
            .build()
        dialog.show(getFragmentManagerByType(1))
        contextMenuRef = WeakReference(dialog)
    }

    private fun hideContextMenu() {
        val menu = contextMenuRef?.get()
        menu?.dismiss()
        contextMenuRef = null
    }


    /**
     * Inside a container dialog the whole container is dismissed, allowing state loss; otherwise
     * the fragment finishes itself.
     */
    private fun hideSelf() {
        val parentFragment = getParentFragment()
        if (parentFragment is ZmContainerDialogFragment) {
            (parentFragment as ZmContainerDialogFragment).dismissAllowingStateLoss()
        } else {
            finishFragment(true)
        }
    }

    /**
     * Collects start offsets of non-overlapping matches, because each next search begins after the
     * end of the previous match. Example: src "aaaa" with filter "aa" gives offsets 0 and 2, not
     * 0, 1 and 2. An empty src or filter leaves the cleared list empty.
     */
    private fun findMatches(src: String, filter: String, indexList: MutableList<Int>) {
        indexList.clear()
        if (StringUtils2.isEmptyOrNull(src) || StringUtils2.isEmptyOrNull(filter)) {
            return
        }

        val filterLen = filter.length
        var index = src.indexOf(filter, 0)
        while (index != -1) {
            indexList.add(index)
            index = src.indexOf(filter, index + filterLen)
        }
    }

    private fun updateCheckedCorner(rvOnScroll: Boolean) {
        // The resume label shows only when the listener reports false and search mode is off; e.g.
        // scrolling during a search keeps it hidden.
        val showResumeAutoScroll = !rvOnScroll && !viewModel.isInSearchMode()
        tvAutoScroll.visibility =
            if (showResumeAutoScroll) View.VISIBLE else View.GONE
    }

    private fun updateSearchModeState(searchMode: Boolean) {
        // Leaving search mode hides the keyboard, drops the matches and any pending search, and
        // resets the view model's search state; the list is told the mode in both cases.
        if (searchMode) {
            searchBar.enterSearchMode()
        } else {
            hideKeyboardAndClearFocus()
            searchBar.editText?.clearFocus()
            matchPairs.clear()
            rvTranscription.setSearchResultVisible(false)
            searchBar.exitSearchMode()
            isSearchPending = false
            viewModel.resetSearch()
        }
        rvTranscription.setInSearchMode(searchMode)
    }

    /**
     * Runs on the main thread through a post from the search task, copying its published pairs
     * into matchPairs before updating the count.
     */
    private fun onSearchResultsReady() {
        matchPairs.clear()
        matchPairs.addAll(foundPairs)
        rvTranscription.setSearchResultVisible(true)
        searchBar.setSearchResultCount(matchPairs.size)
    }

    private fun hideKeyboardAndClearFocus() {
        KeyboardUtils.hideSoftKeyboard(context, searchBar.editText)
    }

    /**
     * The lowercased query is stored under the lock before any work, so a task still running for
     * an older query stops or discards its result. If the list is empty while the view model list
     * is null or not empty, the search is deferred as pending; only an empty view model list lets
     * it go on and find nothing.
     */
    private fun applySearchFilter(filter: String?) {
        val filterLower = filter?.lowercase()
        synchronized(searchLock) {
            this.filterText = filterLower
        }
        val transcriptItems = rvTranscription.getData()
        isSearchPending = false
        if (transcriptItems.isEmpty()) {
            val h2CItems = viewModel.transcriptList.value as List<*>?
            if (h2CItems == null || h2CItems.isNotEmpty()) {
                Logger2.warn(TAG, "[handleSearch] Data is not synchronous, try to search again.")
                isSearchPending = true
                return
            }
        }

        matchPairs.clear()
        // Clearing the matches and cancelling a queued result post keeps an older result from
        // replacing this search's result.
        rvTranscription.removeCallbacks(searchRunnable)
        // An empty query hides the results and resets the counter instead of starting a task.
        if (StringUtils2.isEmptyOrNull(filterLower)) {
            rvTranscription.setSearchResultVisible(false)
            searchBar.resetSearchResult()
        } else {
            // The task gets the list snapshot taken above and a reference to the fragment, which
            // it keeps until it ends.
            ThreadHelper.getExecutor().submit(Runnable {
                runSearchTask(filterLower, transcriptItems, this)
            })
        }
    }

    companion object {
        private const val TAG = "PBXLiveTranscriptFragment"
        private const val ARG_CALL_ID_KEY = "arg_call_id"

        /**
         * Opens the transcript inside its own activity, passing the call id as an argument.
         */
        @JvmStatic
        fun show(activity: ZMActivity?, callId: String?) {
            val args = Bundle().apply {
                putString(ARG_CALL_ID_KEY, callId)
            }
            PBXLiveTranscriptActivity.launch(activity, args)
        }

        /**
         * Opens the transcript inside a container dialog; a null manager does nothing.
         */
        fun show(fragmentManager: FragmentManager?, callId: String?) {
            fragmentManager ?: return
            val fragmentName = PBXLiveTranscriptFragment::class.java.name
            val args = Bundle().apply {
                putString(ARG_CALL_ID_KEY, callId)
            }
            ZmContainerDialogFragment.show(fragmentManager, fragmentName, args)
        }

        /**
         * Rechecks filterText before each item and returns silently once it changes, and stops at
         * the first item that is not a SearchableTranscriptItem. Each item's search key length and
         * match offsets are written into the item itself, and one pair is added per match: item 4
         * with two matches adds (4,0) and (4,1).
         */
        private fun runSearchTask(
            filter: String?,
            searchData: List<TranscriptionItem>,
            fragment: PBXLiveTranscriptFragment
        ) {
            // Not null here, because applySearchFilter only submits the task for a non-empty
            // query.
            val filterLength = filter!!.length
            val pairs = arrayListOf<Pair<Int, Int>>()
            for (i in searchData.indices) {
                if (!StringUtils2.isSameString(filter, fragment.filterText)) {
                    // new filter is updated, just return
                    return
                }

                val item = searchData[i] as? SearchableTranscriptItem ?: return
                val rawText = item.text
                if (!StringUtils2.isEmptyOrNull(rawText)) {
                    val searchableText = rawText!!.lowercase()
                    item.setSearchKeyLength(filterLength)
                    val matchIndexList = item.searchResult
                    fragment.findMatches(searchableText, filter, matchIndexList)
                    for (index in matchIndexList.indices) {
                        pairs.add(Pair.create(i, index))
                    }
                }
            }

            // Checking and publishing under the lock that guards filterText writes means a result
            // is posted only if no newer query was stored first.
            synchronized(fragment.searchLock) {
                if (StringUtils2.isSameString(filter, fragment.filterText)) {
                    fragment.foundPairs = pairs
                    fragment.rvTranscription.post(fragment.searchRunnable)
                } else {
                    Logger2.warn(TAG, "filter changed, abort search result.")
                }
            }
        }
    }

    /**
     * Adapter for transcript context menu items.
     */
    class ContextMenuAdapter(context: Context?) :
        BaseMenuAdapter<TranscriptMenuItem>(context) {
        /**
         * Looks up the picture through BuddyAvatarHelper using the messenger module instance.
         */
        override fun getChatAppShortCutPicture(chatAppInfo: Any?): String {
            return BuddyAvatarHelper.getChatAppShortCutPicture(MessengerModule.getInstance(), chatAppInfo)
        }
    }
}
