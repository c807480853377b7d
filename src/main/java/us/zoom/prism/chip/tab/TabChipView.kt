package us.zoom.prism.chip.tab

import android.content.Context
import android.view.View
import us.zoom.prism.badge.NotifierBadge
import us.zoom.prism.badge.NotifierBadgeStyle
import us.zoom.prism.badge.ZMPrismNotifierBadgeImageView
import us.zoom.prism.chip.ChipView

/**
 * A chip of [ZMPrismChipTabLayout]: its label and a notifier badge after it. The chip's own badge
 * style wins over the layout's unless it is FOLLOW_PARENT.
 */
open class TabChipView(context: Context) : ChipView(context) {

    private val badgeView = ZMPrismNotifierBadgeImageView(context)
    private var badgeStyle = NotifierBadgeStyle.FOLLOW_PARENT
    private var parentBadgeStyle = NotifierBadgeStyle.NONE

    init {
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        params.marginStart = (4 * resources.displayMetrics.density).toInt()
        addView(badgeView, params)
        updateBadge()
    }

    fun setBadgeStyle(style: NotifierBadgeStyle) {
        badgeStyle = style
        updateBadge()
    }

    fun setParentBadgeStyle(style: NotifierBadgeStyle) {
        parentBadgeStyle = style
        updateBadge()
    }

    fun setBadgeCount(count: Int) {
        badgeView.setCount(count)
        updateBadge()
    }

    fun setMaxBadgeCount(max: Int) {
        badgeView.setMaxCount(max)
    }

    fun setCustomBadgeDesc(config: NotifierBadge.BadgeConfig?) {
        badgeView.customBadgeDesc = config
    }

    private fun updateBadge() {
        val style = badgeStyle.resolve(parentBadgeStyle)
        badgeView.setShowNumber(style == NotifierBadgeStyle.NUMBER)
        val shown = style.shows(badgeView.count)
        badgeView.visibility = if (shown) View.VISIBLE else View.GONE
        val badgeDesc = if (shown) (badgeView.drawable as? NotifierBadge)?.getContentDescription() else null
        contentDescription = if (badgeDesc.isNullOrEmpty()) labelView.text else "${labelView.text}, $badgeDesc"
    }
}
