/*
 * Tests the tab reorder adapter on a laid-out list built the way the screen builds it: a pinned
 * header, DMs and Channels pinned, the more bar header, then Starred and Files. Tapping a tab's
 * hide button moves it to the other side of the more bar, flips its pin state, reports a pin
 * toggle to the action listener, and marks the order as changed. onItemMove reorders tabs within
 * or across sections and refuses moves onto the top header. layOut must run after each change
 * before holderAt can find rows at their new positions.
 */
package us.zoom.zimmsg.teamchat.tabreorder

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import us.zoom.videomeetings.R
import us.zoom.zimmsg.teamchat.tab.def.MMCLTabItemDef
import us.zoom.zimmsg.teamchat.tabreorder.model.CustomizeTabItem
import us.zoom.zimmsg.teamchat.tabreorder.model.TabItemKind

@RunWith(RobolectricTestRunner::class)
class ReorderTabBarAdapterTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val recyclerView = RecyclerView(activity).apply {
        // The row layout holds only the views the code looks up; its rows take their content's height.
        layoutManager = object : LinearLayoutManager(activity) {
            // Every row gets match-parent width and wrap-content height, whatever the inflated
            // attributes say.
            override fun generateLayoutParams(c: Context, attrs: AttributeSet) =
                RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
    /**
     * The callback allows no drag or swipe directions, so the tests change the order only by
     * tapping buttons or calling onItemMove directly.
     */
    private val touchHelper = ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(0, 0) {
        override fun onMove(rv: RecyclerView, from: RecyclerView.ViewHolder, to: RecyclerView.ViewHolder) = false
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
    })
    private val adapter = ReorderTabBarAdapter(activity, touchHelper)
    /**
     * Counts onTabPinToggled calls; each tab moved by a tap adds one.
     */
    private var pinToggles = 0

    init {
        adapter.setOnActionOpListener(object : OnTabActionListener {
            override fun onAdded() {}
            override fun onRemoved() {}
            override fun onTabPinToggled() {
                pinToggles++
            }
        })
        recyclerView.adapter = adapter
        // The list as the screen builds it: the pinned header, the pinned tabs, the more bar, the rest.
        adapter.setTabs(
            listOf(
                TabItemKind.pinnedHeader(),
                tab(MMCLTabItemDef.DIRECTION_MESSAGES, pinned = true),
                tab(MMCLTabItemDef.CHANNELS, pinned = true),
                TabItemKind.unpinnedHeader(),
                tab(MMCLTabItemDef.STARRED, pinned = false),
                tab(MMCLTabItemDef.FILES, pinned = false),
            )
        )
        // One layout pass here lets every test start with holders for all six positions.
        layOut()
    }

    /**
     * Pinned tabs get pin type 1 and the rest get 0; the third argument is false for every tab
     * here.
     */
    private fun tab(def: MMCLTabItemDef, pinned: Boolean) =
        CustomizeTabItem(def.tabKey(), def.tabNameRes(), false, CustomizeTabItem.PinType(if (pinned) 1 else 0))

    private fun layOut() {
        recyclerView.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY),
        )
        recyclerView.layout(0, 0, 1080, 5000)
    }

    private fun holderAt(position: Int) = recyclerView.findViewHolderForAdapterPosition(position)!!


    private fun keys() = adapter.currentTabs.map { it.key }

    /**
     * Only CustomizeTabItem entries can be pinned, so the headers are filtered out; pinned keys
     * keep their list order.
     */
    private fun pinnedKeys() = adapter.currentTabs.filterIsInstance<CustomizeTabItem>()
        .filter { it.getPinType().isPinned() }.map { it.key }

    @Test
    fun theTabButtonMovesATabBetweenTheTabBarAndMore() {
        assertFalse(adapter.hasOrderChanged())

        // Position 4 is Starred; its button moves it above the more bar as the last pinned tab, so
        // the keys become Separator, DMs, Channels, Starred, MoreBar, Files.
        holderAt(4).itemView.findViewById<View>(R.id.hide_ib).performClick()
        // The layout pass gives the holders their new positions before position 1 is looked up.
        layOut()
        assertEquals(listOf("Separator", "DMs", "Channels", "Starred", "MoreBar", "Files"), keys())
        assertEquals(listOf("DMs", "Channels", "Starred"), pinnedKeys())
        assertTrue(adapter.hasOrderChanged())

        // Position 1 is DMs; unpinning it sends it to the end of the list, after Files, and brings
        // the toggle count to 2.
        holderAt(1).itemView.findViewById<View>(R.id.hide_ib).performClick()
        assertEquals(listOf("Separator", "Channels", "Starred", "MoreBar", "Files", "DMs"), keys())
        assertEquals(listOf("Channels", "Starred"), pinnedKeys())
        assertEquals(2, pinToggles)
    }

    @Test
    fun aSecondTapBeforeTheListIsLaidOutAgainIsIgnored() {
        // The button is captured before the first click, so the second click comes from the same
        // row.
        val button = holderAt(4).itemView.findViewById<View>(R.id.hide_ib)
        button.performClick()
        // Until the next layout the tapped row has no position in the changed list.
        button.performClick()

        assertEquals(listOf("Separator", "DMs", "Channels", "Starred", "MoreBar", "Files"), keys())
        assertEquals(listOf("DMs", "Channels", "Starred"), pinnedKeys())
        // Only the first click counts: the list shows one move and the toggle count is 1.
        assertEquals(1, pinToggles)
    }

    @Test
    fun draggingATabOntoTheOtherSectionPinsItAndTheHeadersTakeNoTabButTheMoreBar() {
        // Dragging Starred from position 4 onto position 2 (Channels) places it between DMs and
        // Channels and pins it.
        assertTrue(adapter.onItemMove(holderAt(4), holderAt(2)))
        layOut()
        assertEquals(listOf("Separator", "DMs", "Starred", "Channels", "MoreBar", "Files"), keys())
        assertEquals(listOf("DMs", "Starred", "Channels"), pinnedKeys())

        // Position 0 is the pinned header; a move onto it is refused and returns false.
        assertFalse(adapter.onItemMove(holderAt(1), holderAt(0)))

        // Moving Channels from position 3 onto the more bar at position 4 carries it past the more
        // bar and unpins it.
        assertTrue(adapter.onItemMove(holderAt(3), holderAt(4)))
        assertEquals(listOf("Separator", "DMs", "Starred", "MoreBar", "Channels", "Files"), keys())
        assertEquals(listOf("DMs", "Starred"), pinnedKeys())
    }
}
