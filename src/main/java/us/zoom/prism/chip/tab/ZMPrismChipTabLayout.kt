/*
 * Turns ZMPrismChipTabNode children into TabChip objects, each with a new TabChipView. Base-layout
 * click and select callbacks go to an optional listener. The layout-wide badgeStyle reaches each
 * chip's view in two ways: when the style changes, and in addChip when a chip is added. This keeps
 * older and newer chips in step. TabChip holds the text, badge settings, icon and content
 * description. Each setter updates the attached view if there is one, and setView copies every
 * field into a newly set view.
 */
package us.zoom.prism.chip.tab

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import us.zoom.prism.badge.NotifierBadge
import us.zoom.prism.badge.NotifierBadgeStyle
import us.zoom.prism.chip.ZMPrismChipLayout
import us.zoom.videomeetings.R

open class ZMPrismChipTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.ZMPrismChipTabLayoutStyle,
    defStyleRes: Int = 0,
) : ZMPrismChipLayout<ZMPrismChipTabLayout.TabChip, TabChipView>(
    context,
    attrs,
    defStyleAttr,
    defStyleRes
) {

    /**
     * The default is NONE. An unchanged value does nothing; a new value goes to every chip in
     * _chips that has a view attached.
     */
    var badgeStyle: NotifierBadgeStyle = NotifierBadgeStyle.NONE
        set(value) {
            if (field != value) {
                field = value
                _chips.forEach {
                    it.viewRef?.get()?.setParentBadgeStyle(value)
                }
            }
        }

    var onChipTabSelectListener: OnChipTabSelectListener? = null

    /**
     * Any other child type throws IllegalArgumentException.
     */
    override fun attachChipView(child: View, index: Int) {
        if (child is ZMPrismChipTabNode) {
            addChipNode(child, index)
        } else {
            throw IllegalArgumentException("Only ZMPrismChipTabNode can be added to ZMPrismChipTabLayout.")
        }
    }

    override fun onChipClicked(chip: TabChip) {
        onChipTabSelectListener?.onChipClick(chip, this)
    }

    override fun onChipSelected(chip: TabChip) {
        onChipTabSelectListener?.onChipSelected(chip, this)
    }

    /**
     * Applying the style after super.addChip makes a new chip follow the layout's current
     * badgeStyle. A chip without an attached view skips this step.
     */
    override fun addChip(chip: TabChip, index: Int) {
        super.addChip(chip, index)
        chip.viewRef?.get()?.setParentBadgeStyle(badgeStyle)
    }

    private fun addChipNode(node: ZMPrismChipTabNode, index: Int) {
        addChip(createChip(node), index)
    }

    /**
     * The node's id, tag and text are copied. setView comes last so the view receives every field
     * already set.
     */
    fun createChip(node: ZMPrismChipTabNode): TabChip {
        return TabChip().also { newChip ->
            newChip.setId(node.getChipId())
            newChip.setTag(node.tag)
            newChip.text = node.getText()
            newChip.setView(createChipView())
        }
    }

    override fun createChipView(): TabChipView {
        return TabChipView(context)
    }

    open class TabChip(
        text: CharSequence? = null,
    ) : ChipData<TabChipView>() {

        open var text: CharSequence? = text
            set(value) {
                field = value
                viewRef?.get()?.setText(value)
            }

        /**
         * The default is FOLLOW_PARENT. The layout's own style reaches the view separately,
         * through setParentBadgeStyle.
         */
        open var badgeStyle: NotifierBadgeStyle = NotifierBadgeStyle.FOLLOW_PARENT
            set(value) {
                field = value
                viewRef?.get()?.setBadgeStyle(value)
            }

        open var badgeCount: Int = 0
            set(value) {
                field = value
                viewRef?.get()?.setBadgeCount(value)
            }

        /**
         * The default of 99 is passed to the view along with badgeCount. Neither setter checks
         * badgeCount against this cap.
         */
        open var maxBadgeCount: Int = 99
            set(value) {
                field = value
                viewRef?.get()?.setMaxBadgeCount(value)
            }

        open var customBadgeDesc: NotifierBadge.BadgeConfig? = null
            set(value) {
                field = value
                viewRef?.get()?.setCustomBadgeDesc(value)
            }

        /** The icon shown before the text; none when null. */
        open var icon: Drawable? = null
            set(value) {
                field = value
                viewRef?.get()?.setIcon(value)
            }

        /** What the chip reads out; its text when null. */
        open var contentDescription: CharSequence? = null
            set(value) {
                field = value
                // A null value falls back to the current text. For example, with text "All" and
                // null here, the view reads "All". A later text change does not update the
                // description.
                viewRef?.get()?.contentDescription = value ?: text
            }

        override fun setView(view: TabChipView) {
            super.setView(view)
            view.apply {
                setText(text)
                setBadgeStyle(badgeStyle)
                setBadgeCount(badgeCount)
                setMaxBadgeCount(maxBadgeCount)
                setCustomBadgeDesc(customBadgeDesc)
                setIcon(icon)
                // Unlike the setter, a null description here leaves the view's existing
                // description as it is instead of copying the text.
                this@TabChip.contentDescription?.let { contentDescription = it }
            }
        }

    }

    interface OnChipTabSelectListener {
        fun onChipSelected(chip: TabChip, parent: ZMPrismChipTabLayout)
        /**
         * This has an empty default body, so implementers only have to supply onChipSelected.
         */
        fun onChipClick(chip: TabChip, parent: ZMPrismChipTabLayout) {
        }
    }
}
