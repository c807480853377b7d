/*
 * Builds a screen from a shared layout with a top bar, a row of filter chips built from tabList, a
 * cancel button and a subclass content area. Selecting a chip passes that chip's tab id to
 * onSelectTab, while selectTab drives the chip row by id or by key. The cancelBtnShow LiveData of
 * tabControlViewModel swaps the chip row for the cancel button. A click on the cancel button is
 * forwarded to onBackEventListener.
 */
package us.zoom.zmsg.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import us.zoom.core.helper.AppContextHelper
import us.zoom.prism.chip.filter.ZMPrismChipFilterLayout
import us.zoom.prism.topbar.ZMPrismDefaultTopBar
import us.zoom.videomeetings.databinding.LayoutZmMultiModeFragmentBinding
import us.zoom.zmsg.dataflow.DataFlowItem

abstract class AbsMultiModeFragment<K, V : DataFlowItem<K>> : AbsSecondaryFragment<K, V>(),
    ZMPrismChipFilterLayout.OnChipFilterSelectListener {

    /**
     * This value is passed to selectIndex, so it is used as a position in tabList.
     */
    open val defaultTabId = 0
    var binding: LayoutZmMultiModeFragmentBinding? = null
    abstract val tabList: List<TabData>
    /**
     * A value of 0 means no content area is inflated.
     */
    abstract val contentLayout: Int
    open val onBackEventListener: BackEventListener? = null

    override fun getTopBar(): ZMPrismDefaultTopBar? {
        return binding?.topBar?.viewTopBar
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LayoutZmMultiModeFragmentBinding.inflate(inflater, container, false)
        // With contentLayout at 0, onInflateContent is never called.
        if (contentLayout != 0) {
            binding?.contentView?.apply {
                layoutResource = contentLayout
                // The content stub is inflated once per new binding, and the resulting view is
                // handed to the subclass before the chips are added.
                val v = inflate()
                onInflateContent(v)
            }
        }

        binding?.tabLayout?.apply {
            onChipFilterSelectListener = this@AbsMultiModeFragment
            // Each chip carries its TabData id, title and key, which onSelect and both selectTab
            // overloads rely on.
            addChips(tabList.map {
                TabChipItem(it).apply {
                    setId(tabData.id)
                    text = AppContextHelper.getString(tabData.titleResId)
                    setTag(tabData.key)
                }
            })
            selectIndex(defaultTabId)

        }

        // onBackEventListener is null by default, so this click does nothing unless a subclass
        // overrides it.
        binding?.cancelBtn?.setOnClickListener {
            onBackEventListener?.onBack()
        }


        return binding?.root
    }

    override fun onSelect(chip: ZMPrismChipFilterLayout.FilterChip, parent: ZMPrismChipFilterLayout) {
        // The chip id is the TabData id assigned when the chips were built.
        onSelectTab(chip.getId())
    }

    abstract fun onInflateContent(view: View)

    abstract fun onSelectTab(tabId: Int)

    fun selectTab(tabId: Int) {
        binding?.tabLayout?.selectById(tabId)
    }

    fun selectTab(key: String) {
        binding?.tabLayout?.selectByTag(key)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is bound to viewLifecycleOwner, so it can only be registered once the view
        // exists.
        registerObservers()
    }

    private fun registerObservers() {
        // true hides the cancel button and shows the tabs again
        tabControlViewModel.cancelBtnShow.observe(viewLifecycleOwner) {
            if (it) {
                closeCancelTopBar()
            } else {
                openCancelTopBar()
            }
        }
    }

    /**
     * The two methods below keep exactly one of cancelBtn or tabLayout visible, and both do
     * nothing when the binding is null.
     */
    fun openCancelTopBar() {
        binding?.let { binding ->
            binding.cancelBtn.visibility = View.VISIBLE
            binding.tabLayout.visibility = View.GONE
        }
    }

    fun closeCancelTopBar() {
        binding?.let { binding ->
            binding.cancelBtn.visibility = View.GONE
            binding.tabLayout.visibility = View.VISIBLE
        }
    }
}
