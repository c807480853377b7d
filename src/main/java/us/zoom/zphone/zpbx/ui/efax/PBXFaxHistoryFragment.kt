/*
 * Rows come from the view model's data list, and a chip bar gets one chip per FaxHistoryFilter
 * entry. Button and row taps become view-model calls. The view model reports list edits back
 * through a handler set in onViewCreated and cleared in onDestroyView. LiveData observers drive
 * the refresh spinner, the empty state, toasts and the file preview. Select mode is a flag on the
 * adapter; turning it off clears all picks in the view model, so bulk actions, folder switches and
 * an empty folder all end with setSelectMode(false).
 */
package us.zoom.zphone.zpbx.ui.efax

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrozo.videobox.repository.other.Event2
import us.zoom.prism.chip.tab.ZMPrismChipTabLayout
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.widget.ToastUtils
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.ZmPbxFaxHistoryFragmentBinding
import us.zoom.zphone.zpbx.ui.PBXSMSActivity
import us.zoom.zphone.zpbx.ui.SipPickInfo
import us.zoom.zphone.zpbx.ui.efax.view.FaxDownloadFragment

/**
 * The fax history: one folder's faxes at a time (the chips pick inbox, follow-up, sent, drafts or
 * deleted), each row opening its fax (its file once downloaded, else the download page) or, for a
 * draft, the create screen with it; select mode deletes or follows up the picked rows; the create
 * button opens a new fax. The rows and their changes come from PBXFaxHistoryViewModel.
 */
class PBXFaxHistoryFragment : Fragment() {

    companion object {
        /**
         * Request code shared by the new-fax launch and the draft launch.
         */
        private const val REQUEST_CREATE_FAX = 1001
    }

    private val viewModel: PBXFaxHistoryViewModel by viewModels()

    private var binding: ZmPbxFaxHistoryFragmentBinding? = null

    private var adapter: PBXFaxHistoryAdapter? = null

    /**
     * getValue below throws for a folder with no key here, so each FaxHistoryFilter entry needs a
     * label.
     */
    private val folderLabels = mapOf(
        FaxHistoryFilter.ACTION_INBOX to R.string.zm_pbx_fax_folder_inbox,
        FaxHistoryFilter.ACTION_FOLLOW_UP to R.string.zm_pbx_fax_folder_follow_up,
        FaxHistoryFilter.ACTION_SENT to R.string.zm_pbx_fax_folder_sent,
        FaxHistoryFilter.ACTION_DRAFTS to R.string.zm_pbx_fax_folder_drafts,
        FaxHistoryFilter.ACTION_DELETED to R.string.zm_pbx_fax_folder_deleted
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ZmPbxFaxHistoryFragmentBinding.inflate(inflater, container, false)
        // Kept so that later callbacks can reach the views; it is set back to null in
        // onDestroyView, and every later use checks for null.
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        // With no data list yet, the whole setup is skipped: no adapter, chips, listeners or
        // observers. Later changes to the rows reach the screen only through the notify calls in
        // handleListOperate and the click handlers.
        val rows = viewModel.getDataLiveData().value ?: return
        val adapter = PBXFaxHistoryAdapter(rows, ::onRowClick, ::onRowDelete)
        this.adapter = adapter
        binding.listView.layoutManager = LinearLayoutManager(requireContext())
        binding.listView.adapter = adapter

        FaxHistoryFilter.entries.forEach { folder ->
            val chip = ZMPrismChipTabLayout.TabChip(getString(folderLabels.getValue(folder)))
            // The chip id is the folder id, so chip.getId() in the listener and getFilterType()
            // compare as folder ids.
            chip.setId(folder.id)
            binding.chipTabs.addChip(chip)
        }
        // Selects the chip for the view model's current folder, which outlives a recreated view.
        binding.chipTabs.selectById(viewModel.getFilterType(), false)
        binding.chipTabs.onChipTabSelectListener = object : ZMPrismChipTabLayout.OnChipTabSelectListener {
            override fun onChipSelected(chip: ZMPrismChipTabLayout.TabChip, parent: ZMPrismChipTabLayout) {
                // Leaving select mode first drops picks made in the folder being left.
                setSelectMode(false)
                viewModel.setFilterType(chip.getId())
            }
        }

        binding.ivCreateFax.setOnClickListener { PBXFaxCreateFragment.launch(this, REQUEST_CREATE_FAX) }
        binding.btSelect.setOnClickListener { setSelectMode(!adapter.isSelectMode) }
        binding.btSelectAll.setOnClickListener {
            // selectAll changes the rows inside the view model, so the adapter must redraw them
            // all.
            viewModel.selectAll(true)
            adapter.notifyDataSetChanged()
        }
        binding.btDelete.setOnClickListener {
            // Positions are read before setSelectMode(false), which clears the picks. For example,
            // if rows 0 and 2 are picked, the result is [0, 2].
            val picked = pickedPositions()
            // In the drafts folder, picked rows are discarded through the draft call instead of
            // being deleted.
            if (viewModel.getFilterType() == FaxHistoryFilter.ACTION_DRAFTS.id) {
                viewModel.onDraftsDiscard(picked)
            } else {
                viewModel.onItemsDelete(picked)
            }
            setSelectMode(false)
        }
        binding.btFollowUp.setOnClickListener {
            viewModel.onItemsFollowUp(pickedPositions())
            setSelectMode(false)
        }
        binding.btSync.setOnClickListener { viewModel.queryFaxHistory() }
        binding.refreshLayout.setOnRefreshListener { viewModel.queryFaxHistory() }
        // The same loading state drives the spinner for both the sync button and pull-to-refresh.
        viewModel.getLoadingLiveData().observe(viewLifecycleOwner) { binding.refreshLayout.isRefreshing = it }

        // The view model keeps this handler until onDestroyView passes null, so edits never reach
        // a destroyed view.
        viewModel.setOnOperate(ListOperateHandler(this))
        val noFaxes = NoFaxesHandler(this)
        viewModel.getIsEmptyLiveData().observe(viewLifecycleOwner) { noFaxes(it) }
        val showTip = ShowTipHandler(this)
        viewModel.getToastLiveData().observe(viewLifecycleOwner) { showTip(it) }
        val pickSip = PickSipHandler(this)
        viewModel.getItemClickLiveData().observe(viewLifecycleOwner) { pickSip(it) }
        // Starts outside select mode: the action bar is hidden and the create button is shown.
        setSelectMode(false)
    }

    override fun onDestroyView() {
        viewModel.setOnOperate(null)
        binding = null
        adapter = null
        super.onDestroyView()
    }

    private fun setSelectMode(selectMode: Boolean) {
        val binding = binding ?: return
        if (!selectMode) {
            // Only leaving select mode clears picks; entering it keeps any existing ones.
            viewModel.clearAllSelection()
        }
        adapter?.isSelectMode = selectMode
        binding.layoutSelectSelected.visibility = if (selectMode) View.VISIBLE else View.GONE
        binding.ivCreateFax.visibility = if (selectMode) View.GONE else View.VISIBLE
    }

    private fun pickedPositions(): MutableList<Int> {
        val rows = viewModel.getDataLiveData().value ?: return mutableListOf()
        // Rows that are not ProgressListener count as unpicked.
        return rows.indices.filterTo(mutableListOf()) { (rows[it] as? ProgressListener)?.isSelected() == true }
    }

    /** In select mode a tap picks or unpicks the row; else it opens the draft or the fax. */
    private fun onRowClick(pos: Int) {
        val row = viewModel.getItemAt(pos) ?: return
        if (adapter?.isSelectMode == true) {
            // In select mode, a row that FaxHelper.actions marks unselectable ignores the tap and
            // is not opened either.
            if (!FaxHelper.actions.isUnselectable(row)) {
                row.setSelected(!row.isSelected())
                adapter?.notifyItemChanged(pos)
            }
            return
        }
        when (row) {
            is FaxDraft -> PBXFaxCreateFragment.launchWithDraft(this, REQUEST_CREATE_FAX, row.id)
            is FaxHistoryItem ->
                if (row.getDownloadInfo()?.isDownloaded() == true) {
                    // A downloaded fax goes through the view model; one not yet downloaded opens
                    // the download page with its id.
                    viewModel.onItemSelected(pos)
                } else {
                    FaxDownloadFragment.show(this, row.id)
                }
        }
    }

    private fun onRowDelete(pos: Int) {
        when {
            // The draft check comes first, so a draft is discarded in any folder. In the deleted
            // folder, other rows are removed permanently; elsewhere they take the ordinary delete.
            viewModel.getItemAt(pos) is FaxDraft -> viewModel.onDraftDiscard(pos)
            viewModel.getFilterType() == FaxHistoryFilter.ACTION_DELETED.id -> viewModel.onItemPermanentlyDelete(pos)
            else -> viewModel.onItemDelete(pos)
        }
    }

    private fun handleListOperate(operate: PBXFaxListOperate) {
        val adapter = adapter ?: return
        when (operate) {
            is PBXFaxListOperate.Inserted -> adapter.notifyItemInserted(operate.position)
            is PBXFaxListOperate.RangeInserted -> adapter.notifyItemRangeInserted(operate.start, operate.count)
            is PBXFaxListOperate.Removed -> adapter.notifyItemRemoved(operate.position)
            is PBXFaxListOperate.Changed -> adapter.notifyItemChanged(operate.position)
            // Reset is a single object, so it is matched without "is".
            PBXFaxListOperate.Reset -> adapter.notifyDataSetChanged()
        }
    }

    /** With no fax in the folder there is nothing to pick. */
    private fun handleNoFaxes(empty: Boolean) {
        // Select is disabled while the folder is empty, and any open select mode is closed.
        binding?.btSelect?.isEnabled = !empty
        if (empty) {
            setSelectMode(false)
        }
    }

    /** Opens the SMS conversation with the number. */
    private fun handleSms(event: Event2<String>) {
        // When the event has no unhandled content, nothing opens.
        val number = event.getContentIfNotHandled() ?: return
        (activity as? ZMActivity)?.let { PBXSMSActivity.showAsToNumbers(it, listOf(number)) }
    }

    /** The picked fax's downloaded file, shown in the fax preview. */
    private fun handlePickSip(event: Event2<SipPickInfo>) {
        val info = event.getContentIfNotHandled() ?: return
        val path = info.filePath
        // A null or empty path shows no preview.
        if (!path.isNullOrEmpty()) {
            PBXFaxLocalPreviewFragment.show(this, path, info.fileName)
        }
    }

    private fun handleShowTipOnUI(event: Event2<String>) {
        event.getContentIfNotHandled()?.let { ToastUtils.showToast(it) }
    }

    /**
     * Forwards list edits from the view model to handleListOperate.
     */
    private class ListOperateHandler(private val fragment: PBXFaxHistoryFragment) :
        Function1<PBXFaxListOperate, Unit> {
        override fun invoke(p0: PBXFaxListOperate) {
            fragment.handleListOperate(p0)
        }
    }

    /**
     * Forwards the empty flag to handleNoFaxes.
     */
    private class NoFaxesHandler(private val fragment: PBXFaxHistoryFragment) :
        Function1<Boolean, Unit> {
        override fun invoke(p0: Boolean) {
            fragment.handleNoFaxes(p0)
        }
    }

    /**
     * Forwards number events to handleSms.
     */
    private class SmsHandler(private val fragment: PBXFaxHistoryFragment) :
        Function1<Event2<String>, Unit> {
        override fun invoke(p0: Event2<String>) {
            fragment.handleSms(p0)
        }
    }

    /**
     * Forwards file events to handlePickSip.
     */
    private class PickSipHandler(private val fragment: PBXFaxHistoryFragment) :
        Function1<Event2<SipPickInfo>, Unit> {
        override fun invoke(p0: Event2<SipPickInfo>) {
            fragment.handlePickSip(p0)
        }
    }

    /**
     * Forwards message events to handleShowTipOnUI.
     */
    private class ShowTipHandler(private val fragment: PBXFaxHistoryFragment) :
        Function1<Event2<String>, Unit> {
        override fun invoke(p0: Event2<String>) {
            fragment.handleShowTipOnUI(p0)
        }
    }

}
