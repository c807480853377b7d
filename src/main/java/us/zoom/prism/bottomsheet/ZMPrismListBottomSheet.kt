package us.zoom.prism.bottomsheet

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import us.zoom.prism.layout.ZMPrismLinearLayout
import us.zoom.prism.recyclerview.ZMPrismLinearLayoutManager
import us.zoom.prism.topbar.ZMPrismDefaultTopBar
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.ZmPrismListSheetLayoutBinding

/**
 * A pre-configured bottom sheet modal that is used to present contents in a simple list,
 * and created with [ZMPrismListBottomSheet.Builder]. The apps can provide multiple views as
 * listing items by customizing [RecyclerView.Adapter], which is displayed in a [RecyclerView].
 */
open class ZMPrismListBottomSheet : ZMPrismBottomSheetDialogFragment() {

    internal var binding: ZmPrismListSheetLayoutBinding? = null

    /**
     *  The adapter of the list. The adapter will be configured by app to render list items.
     */
    internal var adapter: RecyclerView.Adapter<*>? = null

    /**
     * An optional header view.
     */
    internal var headerView: View? = null

    /**
     * An optional footer view.
     */
    internal var footerView: View? = null

    /**
     * Whether to show divider between items. Default is true
     */
    internal var showDivider = true

    /**
     * Configure [ZMPrismDefaultTopBar] of this bottom sheet.
     */
    internal var topBarConfig: (ZMPrismDefaultTopBar.() -> Unit)? = null

    /**
     * A standard builder to create a [ZMPrismListBottomSheet]. You can optionally provide items,
     * header and footer to construct a [ZMPrismListBottomSheet]
     */
    class Builder {

        private var adapter: RecyclerView.Adapter<*>? = null
        private var headerView: View? = null
        private var footerView: View? = null
        private var topBarConfig: (ZMPrismDefaultTopBar.() -> Unit)? = null
        private var showDivider = true

        /**
         * Config the adapter to render list items.
         * In its [RecyclerView.Adapter.onCreateViewHolder] and [RecyclerView.Adapter.onBindViewHolder],
         * app can inflate and manipulate the view.
         */
        fun withAdapter(adapter: RecyclerView.Adapter<*>?): Builder {
            this.adapter = adapter
            return this
        }

        /**
         * With an optional content header view, presented above the list of items.
         * If it's null, no header view will be presented.
         */
        fun withHeaderView(view: View?): Builder {
            this.headerView = view
            return this
        }

        /**
         * With an optional footer view, presented below the list of items.
         * Pass null to this function will not show the view.
         */
        fun withFooterView(view: View?): Builder {
            footerView = view
            return this
        }

        /**
         * Whether to show divider between items. Default is true
         */
        fun withShowDivider(show: Boolean): Builder {
            this.showDivider = show
            return this
        }

        /**
         * Configure the [ZMPrismDefaultTopBar] of this bottom sheet with a lambda. Pass null to
         * leave the top bar unconfigured.
         */
        fun withTopBarConfig(config: (ZMPrismDefaultTopBar.() -> Unit)?): Builder {
            this.topBarConfig = config
            return this
        }

        /**
         * Build a [ZMPrismListBottomSheet]
         */
        fun build(): ZMPrismListBottomSheet {
            return ZMPrismListBottomSheet().apply {
                this@apply.adapter = this@Builder.adapter
                this@apply.headerView = this@Builder.headerView
                this@apply.footerView = this@Builder.footerView
                this@apply.showDivider = this@Builder.showDivider
                this@apply.topBarConfig = this@Builder.topBarConfig
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): ZMPrismBottomSheetDialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setTintColor(
            dialog.context.getColor(R.color.background_bg_darker_neutral)
        )
        // The top bar is configured only after the dialog has been created by super, and this runs
        // on every dialog creation.
        topBarConfig?.invoke(dialog.topBar)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ZmPrismListSheetLayoutBinding.inflate(inflater, container, false)
            .also { binding = it }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared once the view is destroyed, because the fragment can outlive its
        // view.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If the binding is already gone, nothing is configured.
        val binding = this.binding ?: return
        val context = requireContext()
        if (showDivider) {
            // A new RecyclerView is inflated for each view, so the decoration is not added twice.
            binding.recyclerView.addItemDecoration(ListDividerDecoration(context))
        }
        // List content is clipped to the RecyclerView's outline.
        binding.recyclerView.clipToOutline = true
        // With no adapter, no layout manager is set and the list stays empty.
        adapter?.let { adapter ->
            val layoutManager = ZMPrismLinearLayoutManager(context)
            binding.recyclerView.layoutManager = layoutManager
            // The accessibility delegate is given the same adapter that is attached below.
            layoutManager.accessibilityDelegate =
                ZMPrismLinearLayoutManager.AccessibilityInfoProvider(layoutManager, adapter)
            binding.recyclerView.adapter = adapter
        }

        headerView?.let { header ->
            val layoutParams = header.layoutParams?.let {
                ZMPrismLinearLayout.LayoutParams(it)
            } ?: ZMPrismLinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Index 0 puts the header before every other child of the root, so it sits above the
            // list.
            (header.parent as? ViewGroup)?.removeView(header)
            binding.root.addView(header, 0, layoutParams)
        }

        footerView?.let { footer ->
            val layoutParams = footer.layoutParams?.let {
                ZMPrismLinearLayout.LayoutParams(it)
            } ?: ZMPrismLinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // An index of -1 appends the footer as the last child of the root, so it sits below
            // the list and below any header.
            (footer.parent as? ViewGroup)?.removeView(footer)
            binding.root.addView(footer, -1, layoutParams)
        }
    }

    /**
     * Decoration for listing items
     */
    class ListDividerDecoration(context: Context) : RecyclerView.ItemDecoration() {
        private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = context.getColor(R.color.border_border_subtle_neutral)
        }
        private val bounds: Rect = Rect()
        private val dividerHeight =
            context.resources.getDimensionPixelSize(R.dimen.dimension_control_stroke_md)
        private val horizontalPadding =
            context.resources.getDimensionPixelSize(R.dimen.dimension_list_item_list_item_padding_horizontal_lg)

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            // no divider above the first item
            if (position != 0) {
                // This reserves dividerHeight pixels above every item except adapter position 0,
                // which is the space onDraw paints into.
                outRect.set(0, dividerHeight, 0, 0)
            }
        }

        override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            // The canvas is restored to this count in finally, so its state is left unchanged even
            // if drawing throws.
            val saveCount = canvas.save()
            try {
                val size = parent.childCount

                for (index in 0 until size) {
                    val child = parent.getChildAt(index)
                    val position = parent.getChildAdapterPosition(child)
                    if (position != 0) {
                        // These bounds include the top offset from getItemOffsets, so bounds.top
                        // is the top of the reserved gap and the divider fills exactly that gap.
                        parent.getDecoratedBoundsWithMargins(child, bounds)
                        val top = bounds.top.toFloat()
                        // For example, with a divider height of 2px and bounds.top at 100, the
                        // rect spans 100 to 102.
                        val bottom = top + dividerHeight

                        // The left edge is inset by the horizontal padding and the right edge
                        // reaches the full parent width, so the divider is indented on the left
                        // only.
                        canvas.drawRect(
                            horizontalPadding.toFloat(),
                            top,
                            parent.width.toFloat(),
                            bottom,
                            dividerPaint
                        )
                    }
                }
            } finally {
                canvas.restoreToCount(saveCount)
            }
        }
    }
}
