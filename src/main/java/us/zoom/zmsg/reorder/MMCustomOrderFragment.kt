/*
 * Shows a reorderable list whose contents, adapter, title and description come from a subclass.
 * onCreateView sets up the bar, the text and a drag helper on the list. onViewCreated then creates
 * the view model, loads it and builds the adapter from its items. Each drag step moves the row in
 * the adapter and then in the view model, so both keep the same order.
 */
package us.zoom.zmsg.reorder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import us.zoom.prism.topbar.ZMPrismDefaultTopBar
import us.zoom.uicommon.adapter.ActivityListAdapter
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.uicommon.model.ChatAppInfo
import us.zoom.videomeetings.databinding.ZmCustomizeOrderBinding
import us.zoom.zmsg.DeepLinkHost

/**
 * A custom order screen: under its title and description, the items of its view model as rows
 * (the adapter each form builds); a row dragged to another place moves the item there, which the
 * view model saves. Back closes it.
 */
abstract class MMCustomOrderFragment<T> : ZMDialogFragment(), DeepLinkHost {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: ZmCustomizeOrderBinding? = null
    private var adapter: ActivityListAdapter<ChatAppInfo>? = null
    /**
     * Set in onViewCreated, after onCreateView, so it is ready before any drag can reach onMove.
     */
    protected lateinit var viewModel: MMCustomOrderViewModel<T>

    abstract fun createViewModel(): MMCustomOrderViewModel<T>

    abstract fun createAdapter(data: List<ChatAppInfo>): ActivityListAdapter<ChatAppInfo>

    abstract fun getDefaultTitle(): String

    abstract fun getDefaultDescription(): String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = ZmCustomizeOrderBinding.inflate(inflater, container, false)
        binding = b
        b.topBar.setTitle(getDefaultTitle())
        b.topBar.setActionListener(object : ZMPrismDefaultTopBar.ActionListener {
            override fun onBack() {
                finishFragment(true)
            }
        })
        b.txtDescription.text = getDefaultDescription()
        b.moreOptionsBtn.visibility = View.GONE
        b.shortcutsRV.layoutManager = LinearLayoutManager(b.root.context)
        // Only up and down drags are allowed and the swipe flags are 0, so onSwiped never runs.
        ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
            override fun onMove(rv: RecyclerView, from: RecyclerView.ViewHolder, to: RecyclerView.ViewHolder): Boolean {
                val fromPos = from.bindingAdapterPosition
                val toPos = to.bindingAdapterPosition
                // The adapter is moved first so the row redraws; then the view model gets the same
                // from and to positions, which keeps the two orders aligned.
                adapter?.moveItem(fromPos, toPos)
                viewModel.move(fromPos, toPos)
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
        }).attachToRecyclerView(b.shortcutsRV)
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = createViewModel()
        viewModel.load()
        // If the view model holds no value yet, this gives an empty list, so the screen starts
        // empty instead of failing.
        val items = viewModel.items.value.orEmpty()
        // Each item is converted with the view's context into the row type that the subclass's
        // adapter expects.
        adapter = createAdapter(items.map { viewModel.toChatAppInfo(view.context, it) })
        binding?.shortcutsRV?.adapter = adapter
    }

    override fun onDestroyView() {
        // Dropping the binding and adapter stops the fragment from holding the destroyed views; a
        // later onCreateView and onViewCreated build new ones.
        binding = null
        adapter = null
        super.onDestroyView()
    }
}
