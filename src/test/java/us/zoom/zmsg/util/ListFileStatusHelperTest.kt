/*
 * Tests that ListFileStatusHelper, once attached and started, asks its listener for the visible
 * item range only after scrolling has rested for a delay. It also checks that an empty list is
 * retried and that a detached list is no longer queried. The listener records each (first, last)
 * pair in asked, which is the only thing the assertions inspect. Time moves by idling
 * Robolectric's main looper for set durations, so every posted delay runs deterministically.
 */
package us.zoom.zmsg.util

import android.app.Activity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrozo.videobox.ptapp.ZMsgProtos
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import us.zoom.zimmsg.module.MessengerModule

@RunWith(RobolectricTestRunner::class)
class ListFileStatusHelperTest {

    /**
     * Each row is 100 pixels tall, and count can change after creation, so an empty adapter can be
     * filled later.
     */
    private class Rows(var count: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply { height = 100; text = "row" }) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        override fun getItemCount() = count
    }

    private val asked = mutableListOf<Pair<Int, Int>>()
    private val listener = object : ListFileStatusHelper.FileStateListener {
        override fun getVisibleItems(firstPos: Int, lastPos: Int): MutableList<ZMsgProtos.ZVisibleMsgItem> {
            asked.add(firstPos to lastPos)
            return mutableListOf()
        }
        override fun onFileInfoUpdated(items: List<ZMsgProtos.MsgFileInfo>?, result: Boolean) {}
    }

    private fun shownList(rows: Rows): RecyclerView {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); adapter = rows }
        // The fixed 450-pixel height shows rows 0 to 4, the fifth only partly, which is why the
        // first request is 0 to 4.
        activity.setContentView(list, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 450))
        ShadowLooper.idleMainLooper()
        return list
    }

    private fun advance(ms: Long) = ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)

    @Test
    fun anOpenedListAsksForTheFilesOfItsShownRowsOnceScrollingRests() {
        val list = shownList(Rows(20))
        val helper = ListFileStatusHelper(MessengerModule.getInstance(), listener)
        helper.attachToRecyclerView(list)
        helper.start()
        // No request at 499 ms and one at 500 ms, so the default delay is exactly 500 ms.
        advance(499)
        assertEquals(emptyList<Pair<Int, Int>>(), asked)
        advance(1)
        assertEquals(listOf(0 to 4), asked)

        // a scroll that starts again before the delay is over asks nothing
        helper.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE)
        advance(300)
        // Dragging 300 ms into the idle wait cancels the pending request. A full second later
        // asked still holds only the first call.
        helper.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_DRAGGING)
        advance(1000)
        assertEquals(1, asked.size)
    }

    @Test
    fun anEmptyListIsTriedAgainLaterAndADetachedOneNoMore() {
        val rows = Rows(0)
        val list = shownList(rows)
        // With delayTime -1 and no rows, nothing is asked by 1000 ms. After rows arrive, still
        // nothing at 4999 ms in total, then 0 to 2 by 5500 ms. So the empty list is retried later
        // rather than given up.
        val helper = ListFileStatusHelper(MessengerModule.getInstance(), listener, delayTime = -1)
        helper.attachToRecyclerView(list)
        helper.start()
        advance(1000)
        rows.count = 3
        rows.notifyDataSetChanged()
        advance(3999)
        assertEquals(emptyList<Pair<Int, Int>>(), asked)
        advance(501)
        assertEquals(listOf(0 to 2), asked)

        val empty = shownList(Rows(0))
        val other = ListFileStatusHelper(MessengerModule.getInstance(), listener)
        other.attachToRecyclerView(empty)
        other.start()
        // Detaching before any retry fires means the adapter filled afterwards is never queried.
        // After 20 seconds asked holds only the first helper's entry.
        other.detachFromRecyclerView(empty)
        (empty.adapter as Rows).count = 3
        advance(20_000)
        assertEquals(1, asked.size)
    }
}
