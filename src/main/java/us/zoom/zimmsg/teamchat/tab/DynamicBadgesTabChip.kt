/*
 * A tab chip that pushes its badge state to a weakly held TabBadgeRefresher. Setting the badge
 * style, count or maximum schedules an update on the chip's view. The posted runnable reads all
 * three values when it runs, not when it was scheduled.
 */
package us.zoom.zimmsg.teamchat.tab

import java.lang.ref.WeakReference
import us.zoom.prism.badge.NotifierBadgeStyle
import us.zoom.prism.chip.tab.ZMPrismChipTabLayout

class DynamicBadgesTabChip(text: CharSequence? = null) : ZMPrismChipTabLayout.TabChip(text) {
	
	/**
	 * Copies icon, description, badge fields and tag from an existing chip, but takes the text
	 * from the argument rather than from tab.
	 */
	constructor(tab: ZMPrismChipTabLayout.TabChip, text: CharSequence? = null) : this(text) {
		icon = tab.icon
		contentDescription = tab.contentDescription
		badgeStyle = tab.badgeStyle
		badgeCount = tab.badgeCount
		maxBadgeCount = tab.maxBadgeCount
		setTag(tab.getTag())
	}
	
	var badgeRef: WeakReference<TabBadgeRefresher>? = null
	
	override var badgeStyle: NotifierBadgeStyle
		get() = super.badgeStyle
		set(value) {
			super.badgeStyle = value
			
			// Removing before posting collapses several setter calls made before the queue runs
			// into one refresh. With no live view, nothing is scheduled.
			viewRef?.get()?.apply {
				removeCallbacks(badgeChangeRunnable)
				post(badgeChangeRunnable)
			}
		}
	
	override var badgeCount: Int
		get() = super.badgeCount
		set(value) {
			super.badgeCount = value
			
			viewRef?.get()?.apply {
				removeCallbacks(badgeChangeRunnable)
				post(badgeChangeRunnable)
			}
		}
	
	override var maxBadgeCount: Int
		get() = super.maxBadgeCount
		set(value) {
			super.maxBadgeCount = value
			
			viewRef?.get()?.apply {
				removeCallbacks(badgeChangeRunnable)
				post(badgeChangeRunnable)
			}
		}
	
	private val badgeChangeRunnable: Runnable by lazy {
		val chip = this@DynamicBadgesTabChip
		Runnable {
			// The overflow flag compares count with maximum: count 120 with maximum 99 passes
			// true, and count 99 passes false.
			chip.badgeRef?.get()?.updateBadge(chip.badgeStyle, chip.badgeCount, chip.badgeCount > chip.maxBadgeCount)
		}
	}
}
