/*
 * Feeds synthetic drag events to a navigation bar laid out 400 px wide and checks where a dragged
 * item lands. Every event carries the dragged item as its local state at y 50, and the return
 * value of dispatchDragEvent tells whether a drop was accepted. A drag location adds a placeholder
 * child without changing the data. The drop turns the placeholder into the item and reports the
 * item and its index to onItemDropped, while a bar holding five items refuses the drop.
 */
package us.zoom.android.navigation

import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import android.view.DragEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.DragEventBuilder
import us.zoom.videomeetings.R

@RunWith(RobolectricTestRunner::class)
class DragLinearLayoutTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get().apply {
        setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
    }

    /**
     * All items share one label and icon, so only the unique id tells them apart.
     */
    private fun item(id: String) =
        NavItem(id, R.string.zm_prism_acc_button_suffix, R.drawable.zm_prism_icon_checkmark_fill, 0, true)

    /** A bar 400 px wide in the activity's window, holding the given items side by side. */
    private fun bar(vararg ids: String) = DragLinearLayout(activity).apply {
        ids.forEach { addItem(item(it)) }
        // The fixed 400 by 100 size gives each of four items 100 px, and the x positions used
        // below depend on that.
        activity.setContentView(FrameLayout(activity).also { it.addView(this, FrameLayout.LayoutParams(400, 100)) })
        // Idling the main looper lets layout run, so the children have positions before any drag.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun DragLinearLayout.drag(action: Int, x: Float, dragged: NavItem): Boolean =
        dispatchDragEvent(
            DragEventBuilder.newBuilder().setAction(action).setX(x).setY(50f).setLocalState(dragged).build()
        )

    @Test
    fun droppedItemLandsAtThePlaceholderBetweenTheItemsItCrossed() {
        val bar = bar("chat", "phone", "mail", "apps")
        val dropped = mutableListOf<Pair<String, Int>>()
        bar.onItemDropped = { item, index -> dropped += item.uniqueId to index }
        val docs = item("docs")

        bar.drag(DragEvent.ACTION_DRAG_STARTED, 0f, docs)
        // centres at 50, 150, 250, 350: x = 120 falls between the first two
        bar.drag(DragEvent.ACTION_DRAG_LOCATION, 120f, docs)
        // Four items plus one placeholder child, while getData still lists only the real items.
        assertEquals(5, bar.childCount)
        assertEquals(listOf("chat", "phone", "mail", "apps"), bar.getData().map { it.uniqueId })
        bar.drag(DragEvent.ACTION_DROP, 120f, docs)
        bar.drag(DragEvent.ACTION_DRAG_ENDED, 120f, docs)

        assertEquals(listOf("chat", "docs", "phone", "mail", "apps"), bar.getData().map { it.uniqueId })
        // Index 1 is where the placeholder stood, right after chat, which matches the data above.
        assertEquals(listOf("docs" to 1), dropped)
    }

    @Test
    fun aFullBarRefusesTheDropAndADropOutsideAddsNothing() {
        // Five items fill the bar; the drop below is refused and the child count stays at five.
        val full = bar("a", "b", "c", "d", "e")
        val extra = item("f")
        full.drag(DragEvent.ACTION_DRAG_STARTED, 0f, extra)
        full.drag(DragEvent.ACTION_DRAG_ENTERED, 10f, extra)
        full.drag(DragEvent.ACTION_DRAG_LOCATION, 10f, extra)
        assertFalse(full.drag(DragEvent.ACTION_DROP, 10f, extra))
        assertEquals(5, full.childCount)

        val bar = bar("a", "b")
        bar.drag(DragEvent.ACTION_DRAG_STARTED, 0f, extra)
        bar.drag(DragEvent.ACTION_DRAG_LOCATION, 390f, extra)
        // The drop at x 450 lies outside the 400 px bar; it is still accepted, yet it adds nothing
        // to the data.
        assertTrue(bar.drag(DragEvent.ACTION_DROP, 450f, extra))
        // the placeholder is left until the drag ends; no item was added
        assertEquals(listOf("a", "b"), bar.getData().map { it.uniqueId })
    }
}
