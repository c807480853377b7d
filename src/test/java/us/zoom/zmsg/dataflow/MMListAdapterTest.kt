/*
 * Tests MMListAdapter through a small subclass. Chat items carry a key, title, time and dirty
 * bits; Row beans take their hash from the time and count prepare and release calls; Adapter
 * records each key it binds and shows the title in a TextView. Data reaches the adapter only
 * through getListener() callbacks. rows() idles the main looper, then measures and lays the list
 * out at 480×800, so the visible children show the current order, newest time first. The tests
 * cover a targeted redraw, re-sorting on a new time, removal under a filter, events batched during
 * a block, and the cooldown sequence.
 */
package us.zoom.zmsg.dataflow

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import us.zoom.uicommon.widget.recyclerview.BaseRecyclerAdapter
import us.zoom.zmsg.list.ListFilter
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MMListAdapterTest {

    class Chat(override val key: String, val title: String, val time: Long, override val dirty: Long = 0L) : DataItem<String>

    class Row(data: Chat) : DataBean<String, Chat>(data) {
        var prepared = 0
        var released = false
        /**
         * Only the time feeds the hash. A change in time moves the row, while a title change with
         * no dirty bits is not drawn.
         */
        override val hash: Long get() = data.time
        override fun prepare() { prepared++ }
        override fun release() { released = true }
    }

    class Adapter(activity: FragmentActivity) : MMListAdapter<String, Chat, Row>(activity, MMViewOwner(activity, null)) {
        val binds = mutableListOf<String>()
        override fun getLogTag() = "TestListAdapter"
        override fun createBeanFactory() = object : BeanFactory<String, Chat, Row> {
            override fun create(raw: Chat) = Row(raw)
            override fun updateBean(bean: Row) {}
        }
        /**
         * The row shown when the filter accepts no item.
         */
        override fun createFilterBean(filter: ListFilter<Chat>) = Row(Chat("none", "No match", 0))
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BaseRecyclerAdapter.BaseViewHolder(TextView(parent.context))
        override fun bindItem(holder: BaseRecyclerAdapter.BaseViewHolder, position: Int, item: Row) {
            binds.add(item.data.key)
            (holder.itemView as TextView).text = item.data.title
        }
    }

    private lateinit var list: RecyclerView
    private lateinit var adapter: Adapter

    @Before
    fun setUp() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        adapter = Adapter(activity)
        // No item animator, so changes show up in a single layout pass.
        list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); itemAnimator = null }
        list.adapter = adapter
        activity.setContentView(list)
        // Ann at time 2 sorts above Bob at time 1.
        adapter.getListener().onDataListChanged(listOf(Chat("a", "Ann", 2), Chat("b", "Bob", 1)))
    }

    private fun rows(): List<String> {
        shadowOf(Looper.getMainLooper()).idle()
        // Exact specs give LinearLayoutManager a real size, so it creates the visible rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        return (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
    }

    private fun bean(key: String) = adapter.getBean(key)!!

    @Test
    fun theDataBecomesRowsAndAnUpdateRedrawsOnlyItsRow() {
        assertEquals(listOf("Ann", "Bob"), rows())
        adapter.binds.clear()

        // dirty = 1 marks the item changed, so only row a is bound again. prepare is not called a
        // second time.
        adapter.getListener().onItemUpdated(Chat("a", "Anna", 2, dirty = 1L), resort = true)

        assertEquals(listOf("Anna", "Bob"), rows())
        assertEquals(listOf("a"), adapter.binds)
        assertEquals("the row is redrawn with its dirty bits, not prepared again", 1, bean("a").prepared)

        // After onClear the list is empty and no bean is kept for "a".
        adapter.getListener().onClear()
        assertEquals(emptyList<String>(), rows())
        assertEquals(null, adapter.getBean("a"))
    }

    @Test
    fun anUpdateWithoutDirtyBitsIsNotDrawnAndANewSortKeyMovesTheRow() {
        rows()
        adapter.binds.clear()

        // Same time and no dirty bits: the row is neither bound nor retitled.
        adapter.getListener().onItemUpdated(Chat("b", "Bobby", 1), resort = true)
        assertEquals(listOf("Ann", "Bob"), rows())
        assertTrue(adapter.binds.isEmpty())

        // Time 3 is above Ann's 2, so Bobby moves to the top.
        adapter.getListener().onItemUpdated(Chat("b", "Bobby", 3), resort = true)
        assertEquals(listOf("Bobby", "Ann"), rows())
    }

    @Test
    fun aRemovedItemLeavesTheListAndWithAFilterTheLastGivesWayToTheFilterRow() {
        rows()
        // Only key "a" passes. The data is sent again so the filter applies to it.
        adapter.setFilter(object : ListFilter<Chat> {
            override fun accept(item: Chat) = item.key == "a"
        })
        adapter.getListener().onDataListChanged(listOf(Chat("a", "Ann", 2), Chat("b", "Bob", 1)))
        assertEquals(listOf("Ann"), rows())
        // The adapter still holds a bean for "b" even though the filter hides its row.
        val b = bean("b")

        // Removing b releases its bean; the visible list does not change.
        adapter.getListener().onItemRemoved(Chat("b", "Bob", 1))
        assertEquals(listOf("Ann"), rows())
        assertTrue(b.released)

        // With the last accepted item gone, the filter row takes its place.
        adapter.getListener().onItemRemoved(Chat("a", "Ann", 2))
        assertEquals(listOf("No match"), rows())
    }

    @Test
    fun eventsDuringABlockWaitAndArriveTogetherWhenItEnds() {
        rows()
        // For 1000 ms, events are held. Their net effect after the block: c is added and renamed
        // Cyd (time 5, on top), a is removed, and d is added then removed, leaving Cyd and Bob.
        adapter.onBlockStart(1000)
        adapter.getListener().onItemAdded(Chat("c", "Cy", 5))
        adapter.getListener().onItemUpdated(Chat("c", "Cyd", 5), resort = false)
        adapter.getListener().onItemRemoved(Chat("a", "Ann", 2))
        adapter.getListener().onItemAdded(Chat("d", "Di", 4))
        adapter.getListener().onItemRemoved(Chat("d", "Di", 4))
        assertEquals(listOf("Ann", "Bob"), rows())

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))

        assertEquals(listOf("Cyd", "Bob"), rows())
    }

    @Test
    fun theExponentialCooldownDoublesThenGrowsByItsStepUpToItsCap() {
        val cooldown = MMListAdapter.ExponentialCooldownCalculator()
        // Step counts 0, 1, 3, 4, 5 and 6 map to 0, 1000, 4000, 6000, 8000 and 8000 ms. From 1000
        // it reaches 4000 by step 3, then grows by 2000 per step until it stops at 8000.
        assertEquals(listOf(0L, 1000L, 4000L, 6000L, 8000L, 8000L), listOf(0, 1, 3, 4, 5, 6).map { cooldown.calculateCooldown(it) })
    }
}
