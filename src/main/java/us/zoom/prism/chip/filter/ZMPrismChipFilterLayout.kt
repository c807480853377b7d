/*
 * Turns ZMPrismChipFilterNode children into FilterChip objects and passes them to the base
 * layout's addChip. Each chip gets a new FilterChipView. attachChipView is the entry point: it
 * copies the node's id, tag and text into the chip. Click and selection callbacks from the base
 * class go to the optional listener, with this layout as the parent argument. FilterChip keeps its
 * text and pushes each change into its view once one is attached.
 */
package us.zoom.prism.chip.filter

import android.content.Context
import android.util.AttributeSet
import android.view.View
import us.zoom.prism.chip.ZMPrismChipLayout
import us.zoom.videomeetings.R

open class ZMPrismChipFilterLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.ZMPrismChipTabFilterStyle,
    defStyleRes: Int = 0
) : ZMPrismChipLayout<ZMPrismChipFilterLayout.FilterChip, FilterChipView>(
    context,
    attrs,
    defStyleAttr,
    defStyleRes
) {

    /**
     * When this is null, click and select events are dropped.
     */
    var onChipFilterSelectListener: OnChipFilterSelectListener? = null

    override fun attachChipView(child: View, index: Int) {
        // Any other child type throws IllegalArgumentException, so only filter nodes can be
        // declared inside this layout.
        if (child is ZMPrismChipFilterNode) {
            addChipNode(child, index)
        } else {
            throw IllegalArgumentException("Only ZMPrismChipTabNode can be added to ZMPrismChipTabLayout.")
        }
    }

    override fun onChipClicked(chip: FilterChip) {
        onChipFilterSelectListener?.onChipClick(chip, this)
    }

    override fun onChipSelected(chip: FilterChip) {
        onChipFilterSelectListener?.onSelect(chip, this)
    }

    private fun addChipNode(node: ZMPrismChipFilterNode, index: Int) {
        addChip(createChip(node), index)
    }

    /**
     * The node itself is never added as a chip; only its id, tag and text are copied into the new
     * chip.
     */
    fun createChip(node: ZMPrismChipFilterNode): FilterChip {
        return FilterChip().also { newChip ->
            newChip.setId(node.getChipId())
            newChip.setTag(node.tag)
            newChip.text = node.getText()
            // The view is set last so that setView can fill it with the text that was already
            // assigned.
            newChip.setView(createChipView())
        }
    }

    override fun createChipView(): FilterChipView {
        return FilterChipView(context)
    }

    open class FilterChip(
        text: CharSequence? = null
    ) : ChipData<FilterChipView>() {

        open var text: CharSequence? = text
            set(value) {
                field = value
                // The view is updated only if one is attached; otherwise the value is kept and
                // applied later in setView.
                viewRef?.get()?.setText(value)
            }

        override fun setView(view: FilterChipView) {
            super.setView(view)
            view.setText(text)
        }

    }

    interface OnChipFilterSelectListener {
        fun onSelect(chip: FilterChip, parent: ZMPrismChipFilterLayout)
        /**
         * This has an empty default body, so implementers only have to supply onSelect.
         */
        fun onChipClick(chip: FilterChip, parent: ZMPrismChipFilterLayout) {
        }
    }

}
