/*
 * Robolectric tests of the call history view model on its own. Call logs arrive through the
 * engine's call-log sink and are delivered on the main looper. Every list change the view model
 * reports to its listener is collected in `operations`, so the tests can check both the list
 * contents and the exact change events.
 */
package us.zoom.zphone.zpbx.ui.history

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import us.zoom.zphone.zpbx.history.CmmCallLog
import us.zoom.zphone.zpbx.history.CmmCallLogViewSinkUI

@RunWith(RobolectricTestRunner::class)
class PhonePBXHistoryNewViewModelTest {

    private val store = ViewModelStore()
    private lateinit var viewModel: PhonePBXHistoryNewViewModel
    /**
     * Change events in the order the view model reported them.
     */
    private val operations = ArrayList<ListOperate>()

    @Before
    fun setUp() {
        viewModel = ViewModelProvider(store, ViewModelProvider.NewInstanceFactory())[PhonePBXHistoryNewViewModel::class.java]
        shadowOf(Looper.getMainLooper()).idle()
        // Set after the first idle, so nothing posted during creation is recorded.
        viewModel.listener = { operations.add(it) }
    }

    @After
    fun tearDown() {
        store.clear()
    }

    private fun engineSends(vararg ids: String) {
        // Handles start at 1 and numbers end in the index, so "call-1" gets +16505550100 and
        // "call-2" gets +16505550101. A later single send restarts at 0.
        val callLogs = ids.mapIndexed { i, id -> CmmCallLog(i + 1L, id = id, peerNumber = "+1650555010$i") }
        CmmCallLogViewSinkUI.getInstance().OnCallLogViewAddInOrder(callLogs, 1)
        // The sink's delivery runs on the main looper, so the idle is needed before the view model
        // shows the logs.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun callLogsTheEngineViewSendsAreListedInTheirOrder() {
        engineSends("call-1", "call-2")

        assertEquals("call-1", viewModel.getCallLogAt(0)?.getId())
        assertEquals("+16505550101", viewModel.getCallLogAt(1)?.getPeerPhoneNumber())
        // An index past the end gives null rather than throwing.
        assertNull(viewModel.getCallLogAt(2))
        // Two logs into an empty list are reported as one range insert at 0 of length 2.
        assertEquals(listOf<ListOperate>(ListOperate.InsertRange(0, 2)), operations)

        // A page sent after them goes below them.
        engineSends("call-3")
        assertEquals("call-3", viewModel.getCallLogAt(2)?.getId())
        // The third log is appended at index 2 as a range of one.
        assertEquals(ListOperate.InsertRange(2, 1), operations.last())
    }

    @Test
    fun aRemovalThatEmptiesTheListResetsItInsteadOfRemovingARow() {
        engineSends("call-1", "call-2")
        operations.clear()

        CmmCallLogViewSinkUI.getInstance().OnCallLogViewDelete(listOf("call-1"))
        // Removing the first of two reports a single Remove at 0, and call-2 moves up.
        assertEquals(listOf<ListOperate>(ListOperate.Remove(0)), operations)
        assertEquals("call-2", viewModel.getCallLogAt(0)?.getId())

        CmmCallLogViewSinkUI.getInstance().OnCallLogViewDelete(listOf("call-2"))
        // Removing the last one reports Reset instead of Remove(0).
        assertEquals(ListOperate.Reset, operations.last())
        assertEquals(false, viewModel.hasCallLogItems())
    }

    @Test
    fun selectAllChecksEveryCallLogAndASecondTimeChecksNone() {
        engineSends("call-1", "call-2")
        viewModel.setSelectMode(true)
        // One of two is already selected, so the toggle does not see everything selected and
        // selects the rest.
        viewModel.selectById("call-2", true)

        viewModel.toggleSelectAll()
        assertEquals(2, viewModel.selectedCount)
        assertEquals(true, viewModel.isItemSelected("call-1"))

        viewModel.toggleSelectAll()
        assertEquals(0, viewModel.selectedCount)
        assertEquals(false, viewModel.isItemSelected("call-2"))
        // Clearing the whole selection is reported as a Reset.
        assertEquals(ListOperate.Reset, operations.last())
    }
}
