/*
 * Shows the Avaya feature buttons as a list and turns taps on list rows into button updates. The
 * view model owns the item list, and its live data feeds the adapter, which also sets the empty
 * state. Service listeners are added when the view is built and removed when it is destroyed.
 * Events that create or destroy the button set cause a full reload through the view model. Submit,
 * status and pickup events only redraw the current rows. Some taps open a context-menu dialog, and
 * its confirm callback sends the new value back through updateButton.
 */
package us.zoom.zphone.zpsi.ui.avaya

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrozo.videobox.SimpleActivity
import us.zoom.libtools.utils.ZmDeviceUtils
import us.zoom.prism.prismswitch.ZMPrismSwitch
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.ZmAvayaButtonModuleBinding
import us.zoom.zphone.zpsi.server.avaya.CmmAvayaServiceHelper
import us.zoom.zphone.zpsi.server.avaya.IAvayaFeatureButtonServiceListenerUI
import us.zoom.zphone.zpsi.server.avaya.IFNUButton
import us.zoom.zphone.zpsi.server.avaya.IFNUButtonUniversalListenerUI

class AvayaButtonModuleFragment : ZMDialogFragment() {
    /**
     * Assigned in onCreateView, so updateEmptyState and the live-data observer must only run after
     * the view exists.
     */
    private lateinit var mViewBinding: ZmAvayaButtonModuleBinding

    private val viewModel: AvayaButtonModuleViewModel by viewModels()
    /**
     * Lazy because requireContext() only works once the fragment is attached; the first access
     * happens in onCreateView.
     */
    private val adapter by lazy { AvayaButtonModuleAdapter(requireContext(), viewModel) }

    companion object Launcher {
        /**
         * Opens the fragment by class name inside SimpleActivity, so no instance is built here.
         */
        fun show(activity: ZMActivity) {
            SimpleActivity.show(
                activity,
                AvayaButtonModuleFragment::class.java.name,
                null,
                0,
                1,
                false,
                1
            )
        }

        @JvmStatic
        fun newInstance(): AvayaButtonModuleFragment {
            return AvayaButtonModuleFragment()
        }
    }

    /**
     * A change to the button set itself needs a full reload, not just a redraw of the existing
     * rows.
     */
    private val featureButtonListener = object : IAvayaFeatureButtonServiceListenerUI.FeatureButtonListener {
        override fun onCreateFNUButtons(list: List<IFNUButton>) {
            viewModel.reloadButtons()
        }

        override fun onDestroyFNUButtons() {
            viewModel.reloadButtons()
        }
    }

    /**
     * Each of these callbacks only redraws the rows; the item list stays as it is until the next
     * reload.
     */
    private val universalListener = object : IFNUButtonUniversalListenerUI.UniversalListener {
        override fun onSubmitResult(buttonId: String, success: Boolean, errorCode: Int, extraWarnings: Map<Int, Int>) {
            refreshAdapter()
        }

        override fun onGroupPickupUpdate(callId: String?) {
            refreshAdapter()
        }

        override fun onSubmitActionResult(buttonId: String, errorCode: Int) {
            refreshAdapter()
        }

        override fun onStatusUpdated(buttonId: String, prevStatus: Int, curStatus: Int) {
            refreshAdapter()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With showsDialog off, the view from onCreateView is placed in the host layout instead of
        // a dialog window.
        showsDialog = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mViewBinding = ZmAvayaButtonModuleBinding.inflate(inflater, container, false)
        mViewBinding.apply {
            rvContent.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = this@AvayaButtonModuleFragment.adapter
            }

            // The close button and title are only shown on tablets; elsewhere they keep their
            // layout visibility.
            if (ZmDeviceUtils.isTabletNew()) {
                btnClose.apply {
                    isVisible = true
                    setOnClickListener {
                        activity?.finish()
                    }
                }
                tvTitle.isVisible = true
            }
        }

        adapter.setItemClickListener(object : AvayaButtonModuleAdapter.OnItemClickListener {
            override fun onItemClick(v: View, position: Int, item: AvayaButtonModuleItem) {
                // Items that are not button items give null here, which matches no branch, so the
                // tap does nothing.
                when ((item as? AvayaButtonModuleButtonItem)?.type) {
                    7 -> {
                        val activity = activity
                        if (activity is ZMActivity) {
                            AvayaEnhancedCallForwardingFragment.show(activity)
                        }
                    }

                    8,
                    6,
                    -> {
                        val prismSwitch = v as? ZMPrismSwitch
                        if (prismSwitch != null) {
                            val buttonItem = item as AvayaButtonModuleButtonItem
                            // An update is only sent when the switch and status disagree. Example:
                            // the switch reads checked and status is 3, so true != false, and
                            // updateButton gets enabled = false.
                            if (prismSwitch.isChecked != (buttonItem.status != 3)) {
                                viewModel.updateButton(buttonItem.buttonId, enabled = !prismSwitch.isChecked)
                            }
                        }
                    }

                    // Type 2 is the only menu with a toggle. Its content comes from string item 0
                    // of the service button, which is null if no button has that id.
                    2 -> {
                        val buttonItem = item as AvayaButtonModuleButtonItem
                        val button = CmmAvayaServiceHelper.instance.findButtonById(buttonItem.buttonId)
                        showContextMenu(
                            buttonItem.buttonId,
                            buttonItem.label,
                            activity?.getString(R.string.zm_psi_avaya_hint_number_917955),
                            button?.getItemStringValue(0),
                            true,
                            buttonItem.status == 3,
                        )
                    }

                    5 -> {
                        val buttonItem = item as AvayaButtonModuleButtonItem
                        showContextMenu(
                            buttonItem.buttonId,
                            buttonItem.label,
                            activity?.getString(R.string.zm_psi_avaya_hint_extension_917955)
                        )
                    }

                    4 -> {
                        val buttonItem = item as AvayaButtonModuleButtonItem
                        showContextMenu(
                            buttonItem.buttonId,
                            buttonItem.label,
                            activity?.getString(R.string.zm_psi_avaya_hint_group_pickup_917955)
                        )
                    }

                    // The button is always updated with enabled = true, whatever its current
                    // status.
                    9 -> {
                        viewModel.updateButton((item as AvayaButtonModuleButtonItem).buttonId, enabled = true)
                    }

                    3 -> {
                        viewModel.refresh()
                    }
                }
            }

        })
        // Paired with removeListener in onDestroyView, so a rebuilt view does not leave duplicate
        // listeners registered.
        IAvayaFeatureButtonServiceListenerUI.instance.addListener(featureButtonListener)
        IFNUButtonUniversalListenerUI.instance.addListener(universalListener)
        return mViewBinding.root
    }

    /**
     * If the defaults are kept, the dialog opens with no prefilled content and no toggle.
     */
    private fun showContextMenu(
        buttonId: String,
        title: String?,
        hint: String?,
        content: String? = null,
        showToggle: Boolean = false,
        enabled: Boolean = false,
    ) {
        AvayaButtonModuleContextMenuDialog.Builder(context).apply {
            withButtonId(buttonId)
            withTitle(title)
            withContent(content)
            withHint(hint)
            withShowToggle(showToggle)
            withEnabled(enabled)
            withActionListener(object : AvayaButtonModuleContextMenuDialog.ActionListener {
                // The enabled value may be null, and it is passed on to the view model as given.
                override fun onConfirm(buttonId: String, value: String, enabled: Boolean?) {
                    viewModel.updateButton(buttonId, value, enabled)
                }
            })
        }.show(activity?.supportFragmentManager)
    }

    private fun refreshAdapter() {
        // Every row is rebound from the adapter's current items, with no diffing.
        adapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        // Removed before super, while the listeners can still reach the adapter and view model.
        IAvayaFeatureButtonServiceListenerUI.instance.removeListener(featureButtonListener)
        IFNUButtonUniversalListenerUI.instance.removeListener(universalListener)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on each resume, so changes made while another screen was showing, such as call
        // forwarding, appear on return.
        viewModel.reloadButtons()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViewModel()
    }

    private fun updateEmptyState() {
        mViewBinding.apply {
            // Runs after setItems, so itemCount already reflects the new list and exactly one of
            // the two views is visible.
            rvContent.isVisible = adapter.itemCount != 0
            layoutNoButton.isVisible = adapter.itemCount == 0
        }
    }

    private fun initViewModel() {
        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed and mViewBinding
        // is no longer touched.
        viewModel.liveItemsView.observe(viewLifecycleOwner) {
            adapter.setItems(it)
            updateEmptyState()
        }

        // The view model is observed on the fragment lifecycle rather than the view lifecycle, so
        // it gets lifecycle callbacks for the whole fragment.
        lifecycle.addObserver(viewModel)
    }

}
