/*
 * Checks that a DynamicBadgesTabChip built from another chip keeps that chip's content description
 * once it is given a view. It also checks that badge changes made while the chip is shown reach
 * its weakly referenced refresher after the main looper runs. Three properties are set in a row,
 * and the refresher should see one call carrying the final style, count 12, and overflow true.
 */
package us.zoom.zimmsg.teamchat.tab

import androidx.fragment.app.FragmentActivity
import java.lang.ref.WeakReference
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import us.zoom.prism.badge.NotifierBadgeStyle
import us.zoom.prism.chip.tab.TabChipView
import us.zoom.prism.chip.tab.ZMPrismChipTabLayout

@RunWith(RobolectricTestRunner::class)
class DynamicBadgesTabChipTest {

    @Test
    fun badgeChangesOnAShownChipReachTheRefresherOnceAndACopyKeepsTheChipsLook() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val updates = mutableListOf<Triple<NotifierBadgeStyle, Int, Boolean>>()
        val refresher = object : TabBadgeRefresher {
            override fun updateBadge(style: NotifierBadgeStyle, count: Int, overflow: Boolean) {
                updates.add(Triple(style, count, overflow))
            }
        }
        val original = ZMPrismChipTabLayout.TabChip("Mentions").apply {
            contentDescription = "Mentions, 3 unread"
            badgeCount = 3
        }
        val chip = DynamicBadgesTabChip(original, "Mentions")

        // The chip holds the refresher only weakly; the local val keeps it reachable for the rest
        // of the test.
        chip.badgeRef = WeakReference(refresher)
        val view = TabChipView(activity)
        activity.setContentView(view)
        chip.setView(view)
        assertEquals("Mentions, 3 unread", view.contentDescription)
        // With a maximum of 9, a count of 12 is over the limit, so overflow is expected to be true
        // while the raw count 12 is still passed on.
        chip.maxBadgeCount = 9
        chip.badgeCount = 12
        chip.badgeStyle = NotifierBadgeStyle.FOLLOW_PARENT
        // The update is expected only once the looper runs, as one call rather than one per
        // property.
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(Triple(NotifierBadgeStyle.FOLLOW_PARENT, 12, true)), updates)
    }
}
