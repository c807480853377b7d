/*
 * Shows the fax covers as a two-column grid in a dialog fragment, lets the user select or deselect
 * one, preview one through a popup menu, and returns the chosen id to the hosting activity. The
 * companion launcher passes a starting cover id in the arguments, and onViewCreated seeds the
 * selection from it. The selection lives both in the adapter and in selectedCoverId, and Save
 * reads the adapter's value. The grid and the preview panel share the screen, and only visibility
 * switches between them.
 */
package us.zoom.zphone.zpbx.ui.efax.view

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.belrozo.videobox.SimpleActivity
import us.zoom.prism.button.ZMPrismButton
import us.zoom.prism.common.Icon
import us.zoom.prism.image.ZMPrismImageButton
import us.zoom.prism.image.ZMPrismImageView
import us.zoom.prism.layout.ZMPrismConstraintLayout
import us.zoom.prism.layout.ZMPrismLinearLayout
import us.zoom.prism.menu.PrismMenu
import us.zoom.prism.menu.PrismMenuItem
import us.zoom.prism.recyclerview.ZMPrismRecyclerView
import us.zoom.prism.text.ZMPrismTextView
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.ZmFaxCoverFragmentBinding
import us.zoom.zphone.zpbx.efax.PBXFaxManager
import us.zoom.zphone.zpbx.ui.efax.FaxCoverInfo
import us.zoom.zphone.zpbx.ui.efax.adapter.FaxCoverAdapter
import us.zoom.zphone.zpbx.ui.efax.adapter.OnCoverClickListener

class FaxCoverFragment : ZMDialogFragment(), View.OnClickListener, OnCoverClickListener {

    companion object Launcher {
        const val TAG = "FaxCoverFragment"

        const val ARG_COVER_ID = "arg_cover_id"

        /** Launch the [FaxCoverFragment] from a parent [Fragment]. */
        fun show(fragment: Fragment?, coverId: String?) {
            // The cover id may be null, and it is stored as given.
            val args = Bundle().apply {
                putString(ARG_COVER_ID, coverId)
            }

            SimpleActivity.show(
                fragment,
                FaxCoverFragment::class.java.name,
                args,
                0,

            )
        }
    }

    /**
     * Kept so a new menu request can dismiss the previous one; the menu's dismiss listener clears
     * it.
     */
    private var previewMenu: PrismMenu? = null

    private lateinit var layoutCovers: ZMPrismConstraintLayout

    // Title bar
    private lateinit var titleBar: ZMPrismConstraintLayout
    private lateinit var btnCancel: ZMPrismButton
    private lateinit var btnSave: ZMPrismButton

    // RecyclerView
    private lateinit var rvCover: ZMPrismRecyclerView
    private lateinit var faxCoverAdapter: FaxCoverAdapter

    // Preview
    private lateinit var layoutPreview: ZMPrismLinearLayout
    private lateinit var tvPreviewTitle: ZMPrismTextView
    private lateinit var btnClose: ZMPrismImageButton
    private lateinit var imgPreview: ZMPrismImageView

    /**
     * Seeded from the arguments and then kept equal to the adapter's selected id on each tap.
     */
    private var selectedCoverId: String? = null

    /**
     * Kept only so confirmCoverSelection can find the selected cover; it stays null when the
     * manager returns no list.
     */
    private var coverList: List<FaxCoverInfo>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = ZmFaxCoverFragmentBinding.inflate(inflater, container, false)
        titleBar = binding.titleBar
        layoutCovers = binding.layoutCovers
        btnCancel = binding.btnCancel
        btnSave = binding.btnSave

        rvCover = binding.rvCover

        layoutPreview = binding.layoutPreview
        tvPreviewTitle = binding.tvPreviewTitle
        btnClose = binding.btnClose
        imgPreview = binding.imgPreview
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The id must be read before resetToCovers, because setupAdapter hands selectedCoverId to
        // the new adapter.
        arguments?.let {
            selectedCoverId = it.getString(ARG_COVER_ID)
        }

        bindClickListeners()
        // This call must come before loadCovers, which writes into faxCoverAdapter and would fail
        // on the uninitialized lateinit.
        resetToCovers()
        loadCovers()
    }

    private fun bindClickListeners() {
        btnCancel.setOnClickListener(this)
        btnSave.setOnClickListener(this)
        btnClose.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // A null view or an unlisted id does nothing.
        if (v == null) {
            return
        }
        when (v.id) {
            R.id.btnCancel -> finishFragment(true)
            R.id.btnSave -> confirmCoverSelection()
            R.id.btnClose -> hidePreview()
        }
    }

    // Shows a one-item menu anchored to the cover; choosing it opens the cover preview.
    override fun onCoverMenuRequested(view: View, item: FaxCoverInfo) {
        // Returns when the fragment has no context; otherwise it dismisses any open menu, so only
        // one is tracked.
        val context = context ?: return
        dismissPreviewMenu()
        val menu = PrismMenu.create(context)
        val previewItem = PrismMenuItem(getString(R.string.zm_mm_title_image_send_confirm))
        previewItem.icon = Icon(R.drawable.zm_fax_cover_icon_preview)
        menu.setItems(listOf(previewItem))
        menu.setOnDismissListener { previewMenu = null }
        menu.setOnMenuItemClickListener {
            // Picking the item swaps the grid for the preview panel and decodes the cover image
            // from its file path.
            layoutCovers.visibility = View.GONE
            layoutPreview.visibility = View.VISIBLE
            tvPreviewTitle.text = item.title
            imgPreview.setImageBitmap(BitmapFactory.decodeFile(item.path))
        }
        menu.show(view)
        previewMenu = menu
    }

    override fun onCoverSelected(view: View, position: Int, item: FaxCoverInfo) {
        val newId = item.id
        // Tapping a new cover selects it, and tapping the selected one again clears it. For
        // example, with "a" selected, a tap on "b" gives "b", and a tap on "a" gives null.
        if (newId != faxCoverAdapter.getSelectedId()) {
            faxCoverAdapter.setSelectedId(newId)
            selectedCoverId = newId
        } else {
            faxCoverAdapter.setSelectedId(null)
            selectedCoverId = null
        }
        // Rebinds every item, so both the old and the new highlight redraw.
        faxCoverAdapter.notifyDataSetChanged()

        // Save is enabled even after a deselect, so saving then returns a null id.
        btnSave.isEnabled = true
    }

    private fun resetToCovers() {
        // Save starts disabled even when the arguments preselect a cover, until the user taps one.
        btnSave.isEnabled = false
        layoutCovers.visibility = View.VISIBLE
        layoutPreview.visibility = View.GONE
        setupAdapter()
        setupRecyclerView()
    }

    private fun loadCovers() {
        val covers = PBXFaxManager.getFaxCovers()
        coverList = covers
        // If the manager returns null, the adapter keeps no data.
        covers?.let { faxCoverAdapter.setData(it) }
    }

    private fun confirmCoverSelection() {
        activity?.also { activity ->
            val selectedCoverId = faxCoverAdapter.getSelectedId()

            val selectedCover = coverList?.firstOrNull { it.id == selectedCoverId }
            val intent = Intent().apply {
                putExtra("arg_select_cover_id", selectedCover?.id)

            }
            // Without an attached activity no result is set, but the fragment still finishes.
            activity.setResult(Activity.RESULT_OK, intent)
        }
        finishFragment(true)
    }

    private fun hidePreview() {
        // Only visibility changes; the decoded image stays in imgPreview until the next preview.
        layoutCovers.visibility = View.VISIBLE
        layoutPreview.visibility = View.GONE
    }

    private fun setupAdapter() {
        // A new adapter is built on each reset and carries the current selectedCoverId.
        faxCoverAdapter = FaxCoverAdapter(requireContext())
        faxCoverAdapter.setSelectedId(selectedCoverId)
        faxCoverAdapter.setListener(this)
    }

    private fun setupRecyclerView() {
        val layoutManager = GridLayoutManager(requireContext(), 2)
        rvCover.layoutManager = layoutManager
        rvCover.adapter = faxCoverAdapter
    }

    private fun dismissPreviewMenu() {
        // Does nothing when the fragment is not added, leaving previewMenu as it is.
        if (!isAdded) {
            return
        }
        previewMenu?.dismiss()
        previewMenu = null
    }
}
