/*
 * Robolectric tests for the prism selection widgets: the navigation bar and its item badges, the
 * notifier badge, the avatar view and the chip tab layout. Each test builds its widget on a themed
 * context and, where events matter, attaches a listener that records each callback as a short
 * string. It then drives the widget through its setters or through performClick on an item's own
 * view, and checks the order of recorded events and the checked state of each item view. Item
 * views are reached through getViewRef() or viewRef and unwrapped with !!, so an item with no view
 * fails the test at once.
 */
package us.zoom.prism

import androidx.appcompat.view.ContextThemeWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import us.zoom.prism.avatar.ZMPrismAvatarView
import us.zoom.prism.badge.NotifierBadge
import us.zoom.prism.badge.NotifierBadgeStyle
import us.zoom.prism.chip.tab.ZMPrismChipTabLayout
import us.zoom.prism.navigationbar.ZMPrismNavigationBar
import us.zoom.prism.presencestatus.PrismVariation

@RunWith(RobolectricTestRunner::class)
class PrismNavigationWidgetsTest {

    /**
     * Material widgets need a Material theme to inflate. Wrapping the application in
     * Theme_MaterialComponents_Light_NoActionBar gives them one without starting an activity.
     */
    private val context = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar
    )

    @Test
    fun navigationBarTapSelectsItemAndReportsTheSwitch() {
        val bar = ZMPrismNavigationBar(context)
        val chats = ZMPrismNavigationBar.NavigationItem().apply { itemId = 1; text = "Chats" }
        val calls = ZMPrismNavigationBar.NavigationItem().apply { itemId = 2; text = "Calls" }
        bar.setItems(listOf(chats, calls))
        val events = mutableListOf<String>()
        bar.onNavigationItemSelectListener = object : ZMPrismNavigationBar.OnNavigationItemSelectListener {
            override fun onItemSelected(item: ZMPrismNavigationBar.NavigationItem, parent: ZMPrismNavigationBar) {
                events += "on ${item.text}"
            }

            override fun onItemUnselected(item: ZMPrismNavigationBar.NavigationItem, parent: ZMPrismNavigationBar) {
                events += "off ${item.text}"
            }
        }
        // The listener is attached before this call, so the first recorded event, "on Chats",
        // comes from selectItemById and not from the tap below.
        bar.selectItemById(1)

        // The tap goes through the item's view, so the bar's own click handling must report the
        // unselect of Chats before the select of Calls.
        calls.getViewRef()!!.get()!!.performClick()

        assertEquals(listOf("on Chats", "off Chats", "on Calls"), events)
        // selectedIndex is the position in the list given to setItems. Calls sits at position 1,
        // while its itemId is 2.
        assertEquals(1, bar.selectedIndex)
        assertTrue(calls.getViewRef()!!.get()!!.isChecked)
        assertFalse(chats.getViewRef()!!.get()!!.isChecked)
    }

    @Test
    fun navigationItemBadgeFollowsBarStyleUntilItSetsItsOwn() {
        val bar = ZMPrismNavigationBar(context)
        // A count of 120 is above 99, so once numbers are shown the description reads "More than
        // 99 notifications" instead of the count.
        val chats = ZMPrismNavigationBar.NavigationItem().apply { text = "Chats"; badgeCount = 120 }
        bar.addItem(chats)
        val view = chats.getViewRef()!!.get()!!

        // Under the bar's starting badge style the description is only the text, even though a
        // count is set.
        assertEquals("Chats", view.contentDescription.toString())
        // The bar's style reaches an item that was already added and has no style of its own.
        bar.badgeStyle = NotifierBadgeStyle.NUMBER
        assertEquals("Chats, More than 99 notifications", view.contentDescription.toString())
        // Once the item sets its own style it overrides the bar's. DOT is described as a new
        // notification, without the count.
        chats.badgeStyle = NotifierBadgeStyle.DOT
        assertEquals("Chats, New notification", view.contentDescription.toString())
        // NONE on the item also overrides the bar, so the badge part drops out although the bar is
        // still NUMBER.
        chats.badgeStyle = NotifierBadgeStyle.NONE
        assertEquals("Chats", view.contentDescription.toString())
    }

    @Test
    fun notifierBadgeShowsCountUpToItsMaximum() {
        val badge = NotifierBadge(context)
        // With no count set the badge takes no width.
        assertEquals(0, badge.intrinsicWidth)
        badge.setCount(7)
        assertEquals("7", badge.getDisplayText())
        badge.setMaxCount(5)
        // A count of 7 above a maximum of 5 is shown as the maximum followed by "+".
        assertEquals("5+", badge.getDisplayText())
        badge.setShowNumber(false)
        // With numbers turned off there is no text, but the badge still takes width.
        assertEquals(null, badge.getDisplayText())
        assertTrue(badge.intrinsicWidth > 0)
    }

    @Test
    fun avatarDescribesNameAndPresenceWhereItsSizeShowsPresence() {
        val avatar = ZMPrismAvatarView(context)
        avatar.setName("Ann Lee", "ann@example.com")
        avatar.setPresenceStatus(PrismVariation.Away)
        // The description joins the name and the presence with a comma. The second argument to
        // setName does not appear in it.
        assertEquals("Ann Lee, Away", avatar.contentDescription.toString())

        // At AVATAR_SIZE_20 the presence already set is cleared, and a later setPresenceStatus is
        // ignored, so both reads give NoPresence.
        avatar.setAvatarSize(ZMPrismAvatarView.AVATAR_SIZE_20)
        assertEquals(PrismVariation.NoPresence, avatar.getPresenceStatus())
        avatar.setPresenceStatus(PrismVariation.Busy)
        assertEquals(PrismVariation.NoPresence, avatar.getPresenceStatus())
    }

    @Test
    fun chipTabTapSelectsChipAndReportsClick() {
        val layout = ZMPrismChipTabLayout(context)
        val all = ZMPrismChipTabLayout.TabChip("All")
        val unread = ZMPrismChipTabLayout.TabChip("Unread")
        layout.addChips(listOf(all, unread))
        val events = mutableListOf<String>()
        layout.onChipTabSelectListener = object : ZMPrismChipTabLayout.OnChipTabSelectListener {
            override fun onChipSelected(chip: ZMPrismChipTabLayout.TabChip, parent: ZMPrismChipTabLayout) {
                events += "selected ${chip.text}"
            }

            override fun onChipClick(chip: ZMPrismChipTabLayout.TabChip, parent: ZMPrismChipTabLayout) {
                events += "click ${chip.text}"
            }
        }
        // selectChip reports only "selected All". It makes no click event.
        layout.selectChip(all)

        unread.viewRef!!.get()!!.performClick()

        // A tap reports the click first and the selection after it. This listener has no unselect
        // callback, so All's loss of selection shows only in its checked state.
        assertEquals(listOf("selected All", "click Unread", "selected Unread"), events)
        assertFalse(all.viewRef!!.get()!!.isChecked)
        assertTrue(unread.viewRef!!.get()!!.isChecked)
    }
}
