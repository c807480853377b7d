/*
 * Builds a navigation item as a linear layout that holds an icon box and a label. The box stacks
 * the tinted icon with two badges pinned at its top end, and at most one of the badges is visible.
 * The setters store state and then call updateBadge or updateColors. Those two recompute
 * visibility and tint from the whole current state, not from the changed value, so the badge and
 * check setters may come in any order. The check state drives both the colours and View selection.
 * The content description merges the label with whichever badge is showing.
 */
package us.zoom.prism.navigationbar

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Checkable
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import us.zoom.prism.badge.NotifierBadge
import us.zoom.prism.badge.NotifierBadgeStyle
import us.zoom.prism.badge.TextBadgeDrawable
import us.zoom.prism.badge.ZMPrismNotifierBadgeImageView
import us.zoom.prism.badge.ZMPrismTextBadgeImageView
import us.zoom.prism.image.ZMPrismImageView
import us.zoom.prism.layout.ZMPrismFrameLayout
import us.zoom.prism.layout.ZMPrismLinearLayout
import us.zoom.prism.text.ZMPrismTextView
import us.zoom.videomeetings.R

/**
 * One item of [ZMPrismNavigationBar]: its icon with a badge at the icon's top end, and its label.
 * The item's own badge style wins over the bar's unless it is FOLLOW_PARENT; a text badge, when
 * set, shows in place of the notifier badge.
 */
class ZMPrismNavigationItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ZMPrismLinearLayout(context, attrs), Checkable {

    private val iconView = ZMPrismImageView(context)
    private val labelView = ZMPrismTextView(context)
    private val badgeView = ZMPrismNotifierBadgeImageView(context)
    private val textBadgeView = ZMPrismTextBadgeImageView(context)

    private var badgeStyle = NotifierBadgeStyle.FOLLOW_PARENT
    private var parentBadgeStyle = NotifierBadgeStyle.NONE
    private var checked = false

    init {
        gravity = Gravity.CENTER
        // Converts the dp size to pixels: at density 2.0, 24 becomes 48 px, and toInt drops any
        // fraction.
        val iconSize = (ICON_SIZE_DP * resources.displayMetrics.density).toInt()
        val iconBox = ZMPrismFrameLayout(context)
        iconBox.addView(iconView, FrameLayout.LayoutParams(iconSize, iconSize, Gravity.CENTER))
        val badgeParams = FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END)
        iconBox.addView(badgeView, badgeParams)
        // A copy of the same params, since each child needs its own LayoutParams object; both
        // badges land at the icon's top end and overlap.
        iconBox.addView(textBadgeView, FrameLayout.LayoutParams(badgeParams))
        addView(iconBox, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(labelView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        labelView.gravity = Gravity.CENTER
        // The item speaks for its parts.
        iconBox.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
        // The label's text still reaches screen readers through getContentDescription's fallback
        // to it.
        labelView.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        isClickable = true
        // Starts in the layout for a horizontal bar until updateOrientation is called again; the
        // two updates after it make the initial badge visibility and colours match the defaults.
        updateOrientation(ZMPrismNavigationBar.HORIZONTAL)
        updateBadge()
        updateColors()
    }

    fun setText(text: CharSequence?) {
        labelView.text = text
        // Null or empty text removes the label from layout (GONE), which leaves the icon alone in
        // the item.
        labelView.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setIcon(icon: Drawable?) {
        iconView.setImageDrawable(icon)
        // Re-tints because the new drawable has not yet taken the check-state colour.
        updateColors()
    }

    fun setBadgeStyle(style: NotifierBadgeStyle) {
        badgeStyle = style
        // The effective style decides both number display and visibility, so the shown badge is
        // recomputed.
        updateBadge()
    }

    fun setParentBadgeStyle(style: NotifierBadgeStyle) {
        parentBadgeStyle = style
        updateBadge()
    }

    fun setBadgeColorStyle(style: NotifierBadge.ColorStyle) {
        badgeView.colorStyle = style
    }

    fun setBadgeCount(count: Int) {
        badgeView.setCount(count)
        // Visibility depends on the count through the effective style's shows check, so it is
        // recomputed here.
        updateBadge()
    }

    fun setMaxBadgeCount(max: Int) {
        badgeView.setMaxCount(max)
    }

    fun setCustomBadgeDesc(config: NotifierBadge.BadgeConfig?) {
        badgeView.customBadgeDesc = config
    }

    fun setTextBadge(text: CharSequence?) {
        textBadgeView.text = text
        // A non-empty text badge hides the notifier badge. Clearing it to null or empty brings the
        // notifier badge back if the style shows for the current count.
        updateBadge()
    }

    fun setTextBadgeColorStyle(style: TextBadgeDrawable.TextColorStyle) {
        textBadgeView.colorStyle = style
    }

    /**
     * In a horizontal bar the icon stands above the label; in a vertical one beside it.
     */
    fun updateOrientation(barOrientation: Int) {
        orientation = if (barOrientation == ZMPrismNavigationBar.HORIZONTAL) VERTICAL else HORIZONTAL
    }

    private fun effectiveBadgeStyle(): NotifierBadgeStyle = badgeStyle.resolve(parentBadgeStyle)

    private fun updateBadge() {
        val hasTextBadge = !textBadgeView.text.isNullOrEmpty()
        // The text badge takes precedence: its visibility is settled first, and the notifier badge
        // shows only when no text badge does.
        textBadgeView.visibility = if (hasTextBadge) View.VISIBLE else View.GONE
        val style = effectiveBadgeStyle()
        badgeView.setShowNumber(style == NotifierBadgeStyle.NUMBER)
        badgeView.visibility = if (!hasTextBadge && style.shows(badgeView.count)) View.VISIBLE else View.GONE
    }

    private fun updateColors() {
        val color = ContextCompat.getColor(context, if (checked) R.color.text_text_primary else R.color.text_text_neutral)
        labelView.setTextColor(color)
        // mutate gives this view its own drawable state, so the tint does not spread to other
        // users of the same drawable; with no icon set, nothing is tinted.
        iconView.drawable?.mutate()?.setTint(color)
    }

    override fun setChecked(checked: Boolean) {
        // No-op for an unchanged state, so repeated calls do not redo the colour work.
        if (this.checked == checked) return
        this.checked = checked
        // Mirrors the check into View selection, so selector drawables keyed on the selected state
        // follow it.
        isSelected = checked
        updateColors()
    }

    override fun isChecked(): Boolean = checked

    override fun toggle() {
        setChecked(!checked)
    }

    private var accessibilityRole: CharSequence? = null

    /** What a screen reader calls this item (for example "button"). */
    fun setAccessibilityRole(role: CharSequence?) {
        accessibilityRole = role
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)
        // A null role leaves the node's default role description in place.
        accessibilityRole?.let { AccessibilityNodeInfoCompat.wrap(info).roleDescription = it }
    }

    /**
     * The item's description, with its badge's when one shows.
     */
    override fun getContentDescription(): CharSequence? {
        // An explicit description wins over the label text.
        val own = super.getContentDescription() ?: labelView.text
        val badge = when {
            // Checked in the same order as updateBadge's precedence, so the badge read out is the
            // one on screen.
            textBadgeView.visibility == View.VISIBLE -> textBadgeView.contentDescription
            badgeView.visibility == View.VISIBLE -> (badgeView.drawable as? NotifierBadge)?.getContentDescription()
            else -> null
        }
        // Joins with a comma: own "Chat" and badge "3 unread" give "Chat, 3 unread"; an empty side
        // yields the other unchanged.
        return if (badge.isNullOrEmpty()) own else if (own.isNullOrEmpty()) badge else "$own, $badge"
    }

    private companion object {
        const val ICON_SIZE_DP = 24f
    }
}
