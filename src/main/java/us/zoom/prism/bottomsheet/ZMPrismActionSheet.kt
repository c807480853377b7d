/*
 * Shows an action sheet as a bottom-sheet dialog fragment, with an optional title and message
 * above a RecyclerView list of items. Title, message and items are kept in fields so they can be
 * set before any view exists. onViewCreated copies them onto the inflated binding, while the
 * setters and updateItems touch views only while a binding is present. The adapter is created with
 * the fragment and outlives each view, so the click listener set through it survives view
 * recreation. The title bar and list padding follow whether the title or the message is visible.
 */
package us.zoom.prism.bottomsheet

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import us.zoom.prism.recyclerview.ZMPrismLinearLayoutManager
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.ZmPrismActionSheetLayoutBinding

public class ZMPrismActionSheet : ZMPrismBottomSheetDialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; the setters check it to decide whether
     * views can be updated now.
     */
    private var binding: ZmPrismActionSheetLayoutBinding? = null

    private var title: CharSequence? = null

    private var message: CharSequence? = null

    private var items: List<ActionSheetItem>? = null

    /**
     * Built once per fragment instance, so it keeps its items and listener across view
     * destruction.
     */
    private val adapter: ActionSheetAdapter = ActionSheetAdapter(this)

    public fun setTitle(title: CharSequence?) {
        this.title = title
        binding?.apply {
            this.title.text = title
            // Null or empty text hides the view, so "" behaves like no title.
            this.title.visibility = title?.let { if (it.isEmpty()) GONE else VISIBLE } ?: GONE
            updateHeaderVisibility()
        }
    }

    public fun setMessage(message: CharSequence?) {
        this.message = message
        binding?.apply {
            this.message.text = message
            this.message.visibility = message?.let { if (it.isEmpty()) GONE else VISIBLE } ?: GONE
            updateHeaderVisibility()
        }
    }

    public fun setItemClickListener(itemClickListener: ItemClickListener?) {
        adapter.setItemClickListener(itemClickListener)
    }

    public override fun onCreateDialog(savedInstanceState: Bundle?): ZMPrismBottomSheetDialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setTintColor(dialog.context.getColor(R.color.background_bg_default))
        return dialog
    }

    /**
     * Shows the title bar only when the title or the message is visible and adjusts the list padding.
     */
    private fun updateHeaderVisibility() {
        // Returns early when the fragment has no context or no view, leaving visibility to be
        // applied later in onViewCreated.
        val context = context ?: return
        val b = binding ?: return
        val show = b.title.visibility == VISIBLE || b.message.visibility == VISIBLE
        b.titleBar.visibility = if (show) VISIBLE else GONE
        // With a header, the list gets both top and bottom padding; without one, only bottom
        // padding, so the first item sits flush at the top of the sheet.
        if (show) b.recyclerView.setPadding(
            0,
            context.resources.getDimensionPixelSize(R.dimen.zm_prism_action_sheet_list_top_padding),
            0,
            context.resources.getDimensionPixelSize(R.dimen.zm_prism_action_sheet_list_bottom_padding)
        )
        else b.recyclerView.setPadding(
            0,
            0,
            0,
            context.resources.getDimensionPixelSize(R.dimen.zm_prism_action_sheet_list_bottom_padding)
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    public fun updateItems(items: List<ActionSheetItem>?) {
        this.items = items
        // Handing the list to the adapter and notifying depend on view state. Items stored while
        // detached are given to the adapter in onViewCreated.
        if (this.binding != null && isAdded) {
            // A null list leaves the adapter's previous items in place, but the notify below still
            // runs.
            items?.let { adapter.setItems(it) }
            adapter.notifyDataSetChanged()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ZmPrismActionSheetLayoutBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding makes later setter calls only store values until a new view is
        // created.
        binding = null
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val b = binding ?: return
        val context = requireContext()
        b.title.text = title
        b.title.visibility = title?.let { if (it.isEmpty()) GONE else VISIBLE } ?: GONE
        b.message.text = message
        b.message.visibility = message?.let { if (it.isEmpty()) GONE else VISIBLE } ?: GONE
        // Must run after both visibilities are set, because it reads them to decide the header.
        updateHeaderVisibility()
        val layoutManager = ZMPrismLinearLayoutManager(context)
        b.recyclerView.layoutManager = layoutManager
        // The accessibility delegate reads from the same adapter that is attached to the list.
        layoutManager.accessibilityDelegate = (
            ZMPrismLinearLayoutManager.AccessibilityInfoProvider(layoutManager, adapter)
        )
        b.recyclerView.adapter = adapter
        // Items stored earlier, for example by the Builder or by updateItems while detached, reach
        // the adapter here.
        items?.let {
            adapter.setItems(it)
            adapter.notifyDataSetChanged()
        }
    }

    public class Builder(private val context: Context) {

        private var title: CharSequence? = null

        private var message: CharSequence? = null

        private var items: List<ActionSheetItem>? = null

        private var itemClickListener: ItemClickListener? = null

        public fun setTitle(title: CharSequence?): Builder {
            this.title = title
            return this
        }

        public fun setTitle(resId: Int): Builder {
            this.title = context.getText(resId)
            return this
        }

        public fun setMessage(message: CharSequence): Builder {
            this.message = message
            return this
        }

        public fun setMessage(resId: Int): Builder {
            this.message = context.getText(resId)
            return this
        }

        public fun setItems(items: List<ActionSheetItem>?): Builder {
            this.items = items
            return this
        }

        public fun setItemClickListener(itemClickListener: ItemClickListener?): Builder {
            this.itemClickListener = itemClickListener
            return this
        }

        public fun build(): ZMPrismActionSheet = ZMPrismActionSheet().apply {
            // Fields are assigned directly instead of through setTitle and setMessage, because no
            // binding exists yet; onViewCreated applies them.
            title = this@Builder.title
            message = this@Builder.message
            items = this@Builder.items
            // The listener goes straight to the adapter, so it takes effect before the sheet is
            // shown.
            setItemClickListener(this@Builder.itemClickListener)
        }

    }

    /**
     * As a fun interface it can be given as a Kotlin lambda.
     */
    public fun interface ItemClickListener {

        public fun onItemClick(item: ActionSheetItem)

    }

}
