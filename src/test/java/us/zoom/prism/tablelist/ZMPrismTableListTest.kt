/*
 * Checks that ZMPrismTableList draws each item with the binder registered for that item's type.
 * Two marker types are mapped to text binders with different prefixes, and three lines are handed
 * to the list. The main looper is then drained, the list is measured and laid out at a fixed 480
 * by 800 size, and each child's text is read back in order. initAdapter runs first, before the
 * types and the items are set.
 */
package us.zoom.prism.tablelist

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ZMPrismTableListTest {

    /**
     * Two singleton item types, each mapped below to its own binder.
     */
    private object Heading : TableItemType
    private object Row : TableItemType

    /**
     * An item is a type plus some text, which the binder shows behind its prefix.
     */
    private data class Line(override val itemType: TableItemType, val text: String) : TableListItem

    /**
     * Each binder makes a plain TextView and writes its prefix before the line's text, so "#
     * Recent" shows that the heading binder handled the item. bindView casts blindly, so it
     * accepts only Line items.
     */
    private class TextBinder(private val prefix: String) : TableItemBinder {
        override fun createView(context: Context, parent: ViewGroup): View = TextView(context)

        override fun bindView(view: View, item: TableListItem) {
            (view as TextView).text = prefix + (item as Line).text
        }
    }

    @Test
    fun tableListShowsTheItemsGivenEachByItsTypesBinder() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val list = ZMPrismTableList(activity)
        activity.setContentView(list)
        list.initAdapter()
        list.setItemTypes(Heading to TextBinder("# "), Row to TextBinder("- "))

        list.setItems(listOf(Line(Heading, "Recent"), Line(Row, "Ada"), Line(Row, "Grace")))
        // Lets any work that setItems queued on the main looper run before layout.
        shadowOf(Looper.getMainLooper()).idle()
        // Exact specs give the list a concrete size, so the three rows are laid out and exist as
        // children to read.
        list.measure(
            View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 480, 800)

        // Reads the children in child order, which has to match the item order for the equality
        // below to hold.
        val shown = (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
        assertEquals(listOf("# Recent", "- Ada", "- Grace"), shown)
        assertEquals(3, list.itemList.size)
    }
}
