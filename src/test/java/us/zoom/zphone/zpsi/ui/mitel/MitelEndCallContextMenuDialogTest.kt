/*
 * Robolectric tests for MitelEndCallContextMenuDialog: each test builds a fresh AppCompat
 * activity, opens the menu through create with a call id and runs the main looper before
 * asserting. The first test lays out the menu's RecyclerView to read its rows' texts and colours,
 * then checks that a row click dismisses the menu. The second drives the shared
 * ICallServiceListenerUI.instance to check that ending the menu's call, or a different call
 * starting, removes the menu.
 */
package us.zoom.zphone.zpsi.ui.mitel

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import us.zoom.videomeetings.R
import us.zoom.zphone.server.ICallServiceListenerUI

@RunWith(RobolectricTestRunner::class)
class MitelEndCallContextMenuDialogTest {

    /**
     * The theme is set before setup() runs onCreate, since an AppCompatActivity requires a
     * Theme.AppCompat theme.
     */
    private fun activity(): AppCompatActivity =
        Robolectric.buildActivity(AppCompatActivity::class.java).also {
            it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        }.setup().get()

    /**
     * Runs every task queued on the main looper, such as pending fragment commits and dismissals,
     * so that their effects can be asserted.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theMenuOffersEndForAllInRedAndHostLeaveAndClosesOnAPick() {
        val activity = activity()
        val menu = MitelEndCallContextMenuDialog.create(activity, activity.supportFragmentManager, "mitel-call")!!
        idle()
        val list = menu.requireView().findViewById<RecyclerView>(R.id.menu_list)
        // A RecyclerView makes no row views until it is measured and laid out; the 1000 by 1000
        // box leaves room for both rows.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        val labels = (0 until list.childCount).map {
            list.getChildAt(it).findViewById<TextView>(R.id.menu_text).text.toString()
        }
        assertEquals(
            listOf(R.string.zm_psi_mitel_conference_end_for_all_857618, R.string.zm_psi_mitel_conference_host_leave_857618)
                .map { activity.getString(it) },
            labels
        )
        fun textColour(row: Int) = list.getChildAt(row).findViewById<TextView>(R.id.menu_text).currentTextColor
        assertEquals(activity.resources.getColor(R.color.zm_v1_red_A120), textColour(0))
        // the host-leave row keeps the menu's own colour
        assertNotEquals(textColour(0), textColour(1))

        // Picking the second row, host leave, must dismiss the menu once the looper runs.
        list.getChildAt(1).performClick()
        idle()
        assertFalse(menu.isAdded)
    }

    @Test
    fun theMenuClosesWhenItsCallEndsOrAnotherCallComes() {
        val activity = activity()
        // An empty call id gives no menu at all.
        assertNull(MitelEndCallContextMenuDialog.create(activity, activity.supportFragmentManager, ""))

        val ended = MitelEndCallContextMenuDialog.create(activity, activity.supportFragmentManager, "mitel-call")!!
        idle()
        assertTrue(ended.isAdded)
        ICallServiceListenerUI.instance.OnCallTerminate("mitel-call", 0)
        idle()
        assertFalse(ended.isAdded)

        val newCall = MitelEndCallContextMenuDialog.create(activity, activity.supportFragmentManager, "mitel-call")!!
        idle()
        try {
            // The finally block sends a terminate for the second call whether or not the assertion
            // passes.
            ICallServiceListenerUI.instance.OnNewCallGenerated("other-call", 0)
            idle()
            assertFalse(newCall.isAdded)
        } finally {
            ICallServiceListenerUI.instance.OnCallTerminate("other-call", 0)
        }
    }
}
