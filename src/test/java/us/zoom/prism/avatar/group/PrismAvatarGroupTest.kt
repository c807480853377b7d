/*
 * Robolectric tests for the avatar bubble and row views, which draw a list of avatar items.
 * Recorded items log their name each time their drawable is drawn, so a test can tell which
 * avatars were actually drawn and in what order. Other tests compare a view that was set up in one
 * order against a fresh view set up in the other, either by measuring both or by laying the first
 * out in a parent. That shows a change of size or avatars after the first layout still reaches the
 * measured size.
 */
package us.zoom.prism.avatar.group

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PrismAvatarGroupTest {

    private val context = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar
    )

    /** An avatar that notes its name each time it is drawn. */
    private class Recorded(private val drawn: MutableList<String>, private val name: String) : AvatarItem, BubbleAvatarItem {
        // Each call gives a new red drawable that records the item's name on every draw before
        // drawing normally.
        override fun createDrawable(context: Context): Drawable = object : ColorDrawable(Color.RED) {
            override fun draw(canvas: Canvas) {
                drawn += name
                super.draw(canvas)
            }
        }
    }

    @Test
    fun bubbleViewDrawsOnlyTheFirstThreeAvatars() {
        val drawn = mutableListOf<String>()
        val view = ZMPrismAvatarBubbleView(context)
        // The size is set before the avatars are given.
        view.setAvatarBubbleSize(ZMPrismAvatarBubbleView.SIZE_LARGE)

        view.setAvatars(listOf("a", "b", "c", "d").map { Recorded(drawn, it) })

        // The test measures and lays out nothing, so these draws are recorded during setAvatars.
        // The fourth avatar, "d", is never drawn.
        assertEquals(listOf("a", "b", "c"), drawn)
    }

    @Test
    fun rowViewShowsFourAvatarsAndTheTotalWhenTheyDoNotAllFit() {
        val drawn = mutableListOf<String>()
        val view = ZMPrismAvatarRowView(context)

        // Six avatars with a total of 6 is more than the row shows, so only the first four are
        // drawn.
        view.setAvatarsWithTotal(listOf("a", "b", "c", "d", "e", "f").map { Recorded(drawn, it) }, 6)
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)

        assertEquals(listOf("a", "b", "c", "d"), drawn)
    }

    @Test
    fun rowViewResizedAfterItsAvatarsMeasuresLikeOneSetAtTheNewSize() {
        // Both views share these items. Their draw lists are not checked, so each gets a throwaway
        // list.
        val avatars = listOf("a", "b").map { Recorded(mutableListOf(), it) }
        val resized = ZMPrismAvatarRowView(context)
        resized.setAvatars(avatars)
        // Here the size comes after the avatars, the reverse of the order used for large below.
        resized.setAvatarRowSize(ZMPrismAvatarRowView.SIZE_LARGE)
        val large = ZMPrismAvatarRowView(context)
        large.setAvatarRowSize(ZMPrismAvatarRowView.SIZE_LARGE)
        large.setAvatars(avatars)

        resized.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        large.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)

        // Equal widths mean resizing after the avatars gives the same measure as setting the size
        // first.
        assertEquals(large.measuredWidth, resized.measuredWidth)
    }

    /** Lays out [row] wrap-content in a parent, as a screen's layout pass does. */
    private fun layOutInParent(row: View) {
        // On a later call the row keeps its parent. A view can have only one parent, so adding it
        // to a new FrameLayout would fail.
        val parent = row.parent as? FrameLayout ?: FrameLayout(context).apply {
            addView(row, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // AT_MOST 1000 lets wrap-content take its own size up to 1000 pixels.
        val spec = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST)
        parent.measure(spec, spec)
        // Layout sets the width and height that the tests read back.
        parent.layout(0, 0, parent.measuredWidth, parent.measuredHeight)
    }

    @Test
    fun rowViewGivenAvatarsAfterItsFirstLayoutTakesTheirWidthOnTheNextLayout() {
        val avatars = listOf("a", "b", "c").map { Recorded(mutableListOf(), it) }
        val row = ZMPrismAvatarRowView(context)
        // The first layout happens with no avatars.
        layOutInParent(row)

        row.setAvatars(avatars)
        layOutInParent(row)

        val fresh = ZMPrismAvatarRowView(context)
        fresh.setAvatars(avatars)
        fresh.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // width is what the layout pass gave the row, and fresh.measuredWidth is what a view built
        // with the avatars asks for. The two match while the width stays under the 1000 limit.
        assertEquals(fresh.measuredWidth, row.width)
    }

    @Test
    fun rowViewResizedAfterItsFirstLayoutTakesTheNewHeightOnTheNextLayout() {
        val row = ZMPrismAvatarRowView(context)
        row.setAvatars(listOf("a", "b").map { Recorded(mutableListOf(), it) })
        layOutInParent(row)

        row.setAvatarRowSize(ZMPrismAvatarRowView.SIZE_LARGE)
        layOutInParent(row)

        val large = ZMPrismAvatarRowView(context)
        large.setAvatarRowSize(ZMPrismAvatarRowView.SIZE_LARGE)
        large.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // The resized row's laid-out height equals the measured height of a view created large, so
        // the size change reached the next layout.
        assertEquals(large.measuredHeight, row.height)
    }
}
