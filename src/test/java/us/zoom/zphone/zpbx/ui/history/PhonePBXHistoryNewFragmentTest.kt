/*
 * A Robolectric test of the new call history page hosted inside the phone tab. It feeds call logs
 * through the engine sink and checks the first row. It then switches on the global test flags for
 * the call-log trash and cloud PBX, and picks "Recently deleted" from the more menu's popup.
 * Choosing it puts the page's view model into trash view and select mode and makes the tab report
 * editing. The exit button undoes all three. tearDown switches both global flags back off for
 * later tests.
 */
package us.zoom.zphone.zpbx.ui.history

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.videomeetings.R
import us.zoom.zphone.ZPhoneFeatures
import us.zoom.zphone.server.CmmSIPCallManager
import us.zoom.zphone.zpbx.history.CmmCallLog
import us.zoom.zphone.zpbx.history.CmmCallLogViewSinkUI
import us.zoom.zphone.zpbx.ui.PhonePBXTabFragment

@RunWith(RobolectricTestRunner::class)
class PhonePBXHistoryNewFragmentTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The history page inside the phone tab, its parent, as the screen says it must be hosted. */
    private fun openInTab(): Pair<PhonePBXTabFragment, PhonePBXHistoryNewFragment> {
        // ZMActivity is set up with its default theme, unlike the other tests that set an
        // AppCompat theme first.
        val activity = Robolectric.buildActivity(ZMActivity::class.java).setup().get()
        val tab = PhonePBXTabFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab, "phone").commitNow()
        val history = PhonePBXHistoryNewFragment()
        // The history page is a child of the tab, placed in the tab's root view, so it finds the
        // tab as its parent.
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

    @After
    fun tearDown() {
        ZPhoneFeatures.callLogTrashForTest = false
        CmmSIPCallManager.getInstance().setCloudPBXForTest(false)
    }

    @Test
    fun listsTheEngineCallHistoryAndTheMoreMenusRecentlyDeletedRowOpensTheTrashUntilExit() {
        val (tab, history) = openInTab()
        // The second argument 1 is passed exactly as the other history tests pass it.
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
        // Only the digits of name and number together are checked, so the row may show the number
        // as a name or in either field, and with any formatting.
        assertTrue("row shows '$name' / '$number'",
            (name + " " + number).filter { it.isDigit() }.contains("6505550100"))

        // A cloud PBX account whose call log has the trash on offers "Recently deleted" in the
        // more menu; its row applies the trash filter and enters select mode.
        ZPhoneFeatures.callLogTrashForTest = true
        CmmSIPCallManager.getInstance().setCloudPBXForTest(true)
        val recentlyDeleted = history.getString(R.string.zm_pbx_call_history_filter_recently_deleted_364421)
        history.requireView().findViewById<View>(R.id.btnMoreHistoryNewNav).performClick()
        idle()
        // The more button shows a PopupWindow, found through the application shadow.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        val menuList = popup.contentView.findViewById<RecyclerView>(R.id.listView)
        // The popup's list is not laid out on its own; a fixed width and an AT_MOST height let it
        // create all its rows.
        menuList.measure(
            View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST)
        )
        menuList.layout(0, 0, 600, menuList.measuredHeight)
        val rows = (0 until menuList.childCount).map { menuList.getChildAt(it) }
        // A menu row is matched either by a title child or, if it is itself a TextView, by its own
        // text; first() throws if no row says "Recently deleted".
        val trashRow = rows.first { row ->
            (row.findViewById<TextView>(R.id.title)?.text ?: (row as? TextView)?.text).toString() == recentlyDeleted
        }
        trashRow.performClick()
        idle()
        // Read from the fragment's own store, so this is the view model the page uses.
        val viewModel = ViewModelProvider(history)[PhonePBXHistoryNewViewModel::class.java]
        assertTrue(viewModel.isTrashView)
        assertTrue(viewModel.isSelectMode)
        assertTrue(tab.isEditing())
        // In trash view the select bar title is the "Recently deleted" label.
        assertEquals(recentlyDeleted, viewModel.selectTitle.value?.text)

        // The exit button leaves select mode and the trash, and the tab is no longer edited.
        history.requireView().findViewById<View>(R.id.btnExitModeHistoryNewNav).performClick()
        idle()
        // Also runs work posted up to 200 ms ahead before checking the exit.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
        assertFalse(viewModel.isSelectMode)
        assertFalse(viewModel.isTrashView)
        assertFalse(tab.isEditing())
    }
}
