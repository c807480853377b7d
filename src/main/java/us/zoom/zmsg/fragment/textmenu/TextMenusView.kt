/*
 * A ViewGroup that inflates its buttons into itself and forwards each button click as a
 * TextMenuAction to the action listener. It also asks the selected listener for visibility and
 * selection state. updateButtons applies that state to all four buttons. onMeasure sets the height
 * to the tallest visible child plus padding. onLayout lays out the visible children left to right
 * in one row, using either an even gap or a fixed gap. The more and emoji buttons exclude each
 * other: selecting one clears the other.
 */
package us.zoom.zmsg.fragment.textmenu

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import us.zoom.libtools.utils.DensityUtils
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.ZmChatInputTextMenusBinding

/**
 * group the "more", "richText", "mention" and "emoji" buttons
 */
class TextMenusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as parent, so the buttons become the children that onMeasure and
     * onLayout arrange.
     */
    internal val binding: ZmChatInputTextMenusBinding
    private var actionListener: OnTextMenuActionListener? = null
    private var selectedListener: OnSelectedListener? = null
    /**
     * Limit in pixels, converted from 80dp. If the even gap would be wider than this, onLayout
     * uses itemSpacing (12dp) instead.
     */
    private val spacingThreshold: Int
    private val itemSpacing: Int

    init {
        binding = ZmChatInputTextMenusBinding.inflate(LayoutInflater.from(context), this)
        spacingThreshold = DensityUtils.dpToPx(context, 80f)
        itemSpacing = DensityUtils.dpToPx(context, 12f)
        // The action fires before selection is read back, so the listener can change its state
        // first. The button's selection then mirrors whatever the listener reports afterwards.
        binding.moreMenuBtn.setOnClickListener {
            actionListener?.onAction(TextMenuAction.MoreMenus)
            it.isSelected = selectedListener?.isMoreMenuSelected() == true
            binding.emojiPanelBtn.isSelected = false
            it.contentDescription = context.getString(if (it.isSelected) R.string.zm_description_mm_more_btn_hide_115414 else R.string.zm_description_mm_more_btn_show_115414)
        }
        binding.richTextPanelBtn.setOnClickListener {
            actionListener?.onAction(TextMenuAction.Format)
        }
        binding.mentionPanelBtn.setOnClickListener {
            actionListener?.onAction(TextMenuAction.Mention)
        }
        // This mirrors the more button's handler. It fires Emoji, reads selection back, and clears
        // the more button.
        binding.emojiPanelBtn.setOnClickListener {
            actionListener?.onAction(TextMenuAction.Emoji)
            it.isSelected = selectedListener?.isEmojiSelected() == true
            binding.moreMenuBtn.isSelected = false
            it.contentDescription = context.getString(if (it.isSelected) R.string.zm_description_mm_btn_mode_keyboard_307509 else R.string.zm_description_mm_btn_mode_emoji_307509)
        }
    }

    /**
     * Copying the listener to a local value allows a smart cast. With no listener set, all four
     * buttons are hidden and both selections are cleared.
     */
    fun updateButtons() {
        val selectedListener = selectedListener
        binding.moreMenuBtn.visibility =
            if (selectedListener?.isMoreMenuVisible() == true) View.VISIBLE else View.GONE
        binding.moreMenuBtn.isSelected =
            selectedListener != null && selectedListener.isMoreMenuSelected()
      binding.moreMenuBtn.contentDescription =
          context.getString(if (binding.moreMenuBtn.isSelected) R.string.zm_description_mm_more_btn_hide_115414 else R.string.zm_description_mm_more_btn_show_115414)
        // Clear the state description announced by accessibility services
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // stateDescription exists only from API 30 (R), which is why this line sits behind the
            // version check.
            binding.moreMenuBtn.stateDescription = ""
        }

      binding.emojiPanelBtn.visibility =
          if (selectedListener?.isEmojiVisible() == true) View.VISIBLE else View.GONE
        binding.emojiPanelBtn.isSelected =
            selectedListener != null && selectedListener.isEmojiSelected()
        binding.emojiPanelBtn.contentDescription =
            context.getString(if (binding.emojiPanelBtn.isSelected) R.string.zm_description_mm_btn_mode_keyboard_307509 else R.string.zm_description_mm_btn_mode_emoji_307509)
        // Clear the state description announced by accessibility services
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            binding.emojiPanelBtn.stateDescription = ""
        }
        binding.mentionPanelBtn.visibility =
            if (selectedListener?.isMentionVisible() == true) View.VISIBLE else View.GONE
        binding.richTextPanelBtn.visibility =
            if (selectedListener?.isRichTextVisible() == true) View.VISIBLE else View.GONE
    }

    /**
     * Example with a measured width of 300 and three visible 48px children: spacing is (300 - 144)
     * / 3 = 52, so each child is followed by a 52px gap. With a width of 400, spacing is 85; with
     * a threshold of 80, the fixed 12px gap is used instead.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var spacing: Int
        val childCount = childCount
        var childRight = 0
        var childLeft: Int
        var childWidth = 0
        var visibleCount = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility != View.GONE) {
                childWidth += child.measuredWidth
                visibleCount++
            }
        }
        // With no visible child there is nothing to place, and this return also prevents dividing
        // by zero.
        if (visibleCount == 0) {
            return
        }
        // The gap divides by the number of children rather than the number of gaps, so a share of
        // free space is left after the last child.
        spacing = (measuredWidth - childWidth).div(visibleCount)

        val fixed = spacing > spacingThreshold
        childRight = paddingLeft
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility != View.GONE) {
                // Place the child at the current left offset.
                childLeft = childRight
                child.layout(
                    childLeft,
                    paddingTop,
                    childLeft + child.measuredWidth,
                    paddingTop + child.measuredHeight,
                )
                // The next child starts after this one's width plus the chosen gap. GONE children
                // take no space.
                childRight += child.measuredWidth + (if (fixed) itemSpacing else spacing)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        var maxHeight = 0
        // Measure the children and keep the height of the tallest visible one
        val childCount = childCount
        // Only visible children contribute to the height, and hidden buttons do not add height.
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility != View.GONE) {
                measureChildren(widthMeasureSpec, heightMeasureSpec)
                val childHeight = child.measuredHeight
                maxHeight = maxHeight.coerceAtLeast(childHeight)
            }
        }
        // Add the vertical padding and resolve against the parent's constraint
        maxHeight += paddingTop + paddingBottom
        // An EXACTLY spec keeps the parent's size, AT_MOST caps the result at its limit, and
        // UNSPECIFIED keeps maxHeight. For example, a 40px child with 4px padding on each side
        // gives 48, which an AT_MOST of 30 reduces to 30.
        val height = resolveSize(maxHeight, heightMeasureSpec)
        val heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)

        // Call super with heightSpec as it could be constrained
        super.onMeasure(widthMeasureSpec, heightSpec)
    }

    /**
     * Replaces any earlier listener; only one receives actions.
     */
    fun setOnActionListener(onActionListener: OnTextMenuActionListener) {
        this.actionListener = onActionListener
    }

    fun setOnSelectedListener(onSelectedListener: OnSelectedListener) {
        this.selectedListener = onSelectedListener
    }

    /**
     * Queried by the click handlers after each action and by updateButtons for every refresh.
     */
    interface OnSelectedListener {
        fun isMoreMenuVisible(): Boolean
        fun isMoreMenuSelected(): Boolean

        fun isEmojiVisible(): Boolean
      fun isEmojiSelected(): Boolean
        fun isMentionVisible(): Boolean
        fun isRichTextVisible(): Boolean
    }
}
