/*
 * Robolectric tests for the new call history adapter, fed by a real view model. In setUp the
 * engine's call-log sink delivers two logs, and the adapter gets the view model's items. A
 * manually sized RecyclerView is laid out so row views exist for the tests. The tests check what
 * rows show, what a tap reports and how select mode turns a tap into a checkbox toggle.
 */
package us.zoom.zphone.zpbx.ui.history

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import us.zoom.videomeetings.R
import us.zoom.zphone.zpbx.history.CallLogBean
import us.zoom.zphone.zpbx.history.CmmCallLog
import us.zoom.zphone.zpbx.history.CmmCallLogViewSinkUI

@RunWith(RobolectricTestRunner::class)
class PhonePBXHistoryNewAdapterTest {

    /**
     * The test owns the store, so clearing it in tearDown clears the view model.
     */
    private val store = ViewModelStore()
    private lateinit var viewModel: PhonePBXHistoryNewViewModel
    private lateinit var list: RecyclerView
    private lateinit var adapter: PhonePBXHistoryNewAdapter
    private lateinit var host: ActivityController<AppCompatActivity>

    @Before
    fun setUp() {
        host = Robolectric.buildActivity(AppCompatActivity::class.java)
        host.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = host.setup().get()
        viewModel = ViewModelProvider(store, ViewModelProvider.NewInstanceFactory())[PhonePBXHistoryNewViewModel::class.java]
        // Runs what the view model posted on creation before the engine sends it logs.
        shadowOf(Looper.getMainLooper()).idle()
        val callLogs = listOf(
            CmmCallLog(1L, id = "call-1", peerNumber = "+16505550100", peerName = "Ada Lovelace"),
            CmmCallLog(2L, id = "call-2", peerNumber = "+16505550101", peerName = "Alan Turing", missedCall = true),
        )
        // The sink delivers both logs on the main looper, so the idle below is needed before
        // itemsLive has them.
        CmmCallLogViewSinkUI.getInstance().OnCallLogViewAddInOrder(callLogs, 1)
        shadowOf(Looper.getMainLooper()).idle()

        adapter = PhonePBXHistoryNewAdapter(activity, viewModel)
        list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = adapter
        activity.setContentView(list)
        // The adapter is handed the current items directly, and itemsLive must already hold a
        // value or this throws.
        adapter.setItems(viewModel.itemsLive.value!!)
        // RecyclerView creates no rows until measured and laid out, and 1080×1920 leaves room for
        // both.
        layOut()
    }

    @After
    fun tearDown() {
        store.clear()
        host.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Exact measure specs give the list a fixed 1080×1920 size, since it is not laid out by a real
     * window.
     */
    private fun layOut() {
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
        )
        list.layout(0, 0, 1080, 1920)
    }

    /**
     * Fails with a null error if the row at that position has not been laid out.
     */
    private fun row(position: Int): View = list.findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun theCallLogsOfTheEngineViewAreShownAsRowsAndATapGoesToTheScreen() {
        assertEquals(2, adapter.itemCount)
        assertEquals("Ada Lovelace", row(0).findViewById<TextView>(R.id.txtBuddyName).text.toString())
        assertEquals("Alan Turing", row(1).findViewById<TextView>(R.id.txtBuddyName).text.toString())
        // Outside select mode the checkbox is hidden.
        assertEquals(View.GONE, row(0).findViewById<View>(R.id.checkSelectItem).visibility)

        val tapped = ArrayList<Pair<Int, String?>>()
        adapter.setOnItemActionListener(object : PhonePBXHistoryNewAdapter.ItemActionListener {
            override fun onItemAction(view: View, position: Int, item: CallLogBean) {
                tapped.add(position to item.getId())
            }
        })
        row(1).performClick()
        // Only the tapped row's position and call id reach the listener.
        assertEquals(listOf(1 to "call-2"), tapped)
    }

    @Test
    fun inSelectModeATapChecksTheRowInsteadOfCalling() {
        adapter.setOnItemActionListener(object : PhonePBXHistoryNewAdapter.ItemActionListener {
            override fun onItemAction(view: View, position: Int, item: CallLogBean) {
                throw AssertionError("a tap in select mode must not reach the screen")
            }
        })
        viewModel.setSelectMode(true)
        // Select mode lives in the view model; the rows are rebound and laid out again so they
        // show the checkboxes.
        adapter.notifyDataSetChanged()
        layOut()
        assertEquals(View.VISIBLE, row(0).findViewById<View>(R.id.checkSelectItem).visibility)

        row(0).performClick()
        // The tap selects the row's call id in the view model, and the listener that would throw
        // is never called.
        assertTrue(viewModel.isItemSelected("call-1"))
        assertEquals(1, viewModel.selectedCount)

        row(0).performClick()
        // A second tap on the same row deselects it.
        assertEquals(0, viewModel.selectedCount)
    }
}
