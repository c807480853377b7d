package us.zoom.zphone.zpbx.ui.history

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.videomeetings.R
import us.zoom.zphone.zpbx.history.CmmCallLog
import us.zoom.zphone.zpbx.history.CmmCallLogViewSinkUI
import us.zoom.zphone.zpbx.ui.PhonePBXTabFragment

@RunWith(RobolectricTestRunner::class)
class PhonePBXHistoryNewFragmentTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The history page inside the phone tab, its parent, as the screen says it must be hosted. */
    private fun openInTab(): Pair<PhonePBXTabFragment, PhonePBXHistoryNewFragment> {
        val activity = Robolectric.buildActivity(ZMActivity::class.java).setup().get()
        val tab = PhonePBXTabFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab, "phone").commitNow()
        val history = PhonePBXHistoryNewFragment()
        tab.childFragmentManager.beginTransaction().add(tab.requireView().id, history, "history").commitNow()
        idle()
        return tab to history
    }

    private fun layOut(list: RecyclerView) {
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 1080, 1920)
    }

    @Test
    fun listsTheEngineCallHistoryAndInSelectModeARowTapChecksItAndExitLeavesTheMode() {
        val (tab, history) = openInTab()
        CmmCallLogViewSinkUI.getInstance().OnCallLogViewAddInOrder(
            listOf(
                CmmCallLog(1L, id = "call-1", peerNumber = "+16505550100"),
                CmmCallLog(2L, id = "call-2", peerNumber = "+16505550101"),
            ),
            1
        )
        idle()
        val list = history.requireView().findViewById<RecyclerView>(R.id.listView)
        layOut(list)
        val firstRow = list.findViewHolderForAdapterPosition(0)!!.itemView
        val name = firstRow.findViewById<TextView>(R.id.txtBuddyName).text.toString()
        val number = firstRow.findViewById<TextView>(R.id.txtCallNo).text.toString()
        assertTrue("row shows '$name' / '$number'",
            (name + " " + number).filter { it.isDigit() }.contains("6505550100"))

        // Select mode (the more menu's Edit): the tab is being edited, a row tap checks the row.
        val viewModel = ViewModelProvider(history)[PhonePBXHistoryNewViewModel::class.java]
        viewModel.setSelectMode(true)
        idle()
        assertTrue(tab.isEditing())
        layOut(list)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        assertEquals(1, viewModel.selectedCount)
        assertTrue(viewModel.isItemSelected("call-2"))

        // The exit button leaves select mode and the tab is no longer edited.
        history.requireView().findViewById<View>(R.id.btnExitModeHistoryNewNav).performClick()
        idle()
        assertFalse(viewModel.isSelectMode)
        assertFalse(tab.isEditing())
        assertEquals(0, viewModel.selectedCount)
    }
}
