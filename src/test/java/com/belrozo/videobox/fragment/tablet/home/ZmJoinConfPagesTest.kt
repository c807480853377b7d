/*
 * Builds ZmBaseJoinConfFragment with a from-source, a number and a name in its arguments. It is
 * shown either as a full-screen fragment or as a dialog, and the tests work the join form held by
 * its ZmJoinMeetingChildFragment child. Joins are read from ZMJoinById.getLastStarted() and saved
 * fields from PreferenceUtil, so results are checked in those records. The call-room dialog is
 * shown through its static showRoomDialog and closed by its own button.
 */
package com.belrozo.videobox.fragment.tablet.home

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.belrozo.videobox.confapp.meeting.premeeting.joinscene.ZMJoinById
import com.belrozo.videobox.fragment.ZmJoinMeetingChildFragment
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import us.zoom.libtools.storage.PreferenceUtil
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.videomeetings.R

/** The join screen (its meeting page joins by number) and the call-room dialog. */
@RunWith(RobolectricTestRunner::class)
class ZmJoinConfPagesTest {

    /**
     * One activity per test; the first test expects it to finish after a join.
     */
    private val controller = Robolectric.buildActivity(ZMActivity::class.java).setup()
    private val activity = controller.get()
    private val manager = activity.supportFragmentManager

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The from-source changes the page's title and tabs; home and welcome are the two used below.
     */
    private fun joinPage(fromSource: String): ZmBaseJoinConfFragment {
        val page = ZmBaseJoinConfFragment()
        page.arguments = Bundle().apply {
            putString(ZmBaseJoinConfFragment.KEY_FROM_SOURCE, fromSource)
            putString(ZmBaseJoinConfFragment.KEY_HANGOUT_NUMBER, "123 456 789")
            putString(ZmBaseJoinConfFragment.KEY_SCREEN_NAME, "Ann")
        }
        return page
    }

    /**
     * Idles first, so the child fragment has been added before it is looked up.
     */
    private fun meetingPage(page: ZmBaseJoinConfFragment): View {
        idle()
        val child = page.childFragmentManager.fragments.first { it is ZmJoinMeetingChildFragment }
        return child.requireView()
    }

    @Test
    fun theMeetingPageJoinsTheTypedNumberAndTheScreenCloses() {
        val page = joinPage("home")
        manager.beginTransaction().add(android.R.id.content, page).commitNow()
        assertFalse(page.showsDialog)
        assertEquals(activity.getString(R.string.zm_title_join_conf),
            page.requireView().findViewById<TextView>(R.id.join_conf_title_view).text.toString())

        val meeting = meetingPage(page)
        // filled from the screen's launch arguments
        assertEquals("123 456 789", meeting.findViewById<EditText>(R.id.edtConfNumber).text.toString())
        assertEquals("Ann", meeting.findViewById<EditText>(R.id.edtScreenName).text.toString())
        // Dashes typed in the number are dropped: 987-654-3210 becomes 9876543210, both in the
        // join and in the stored conf_number.
        meeting.findViewById<EditText>(R.id.edtConfNumber).setText("987-654-3210")
        meeting.findViewById<EditText>(R.id.edtScreenName).setText("Bea")
        // Only no-video is toggled, so the join carries no-video on and no-audio off.
        meeting.findViewById<View>(R.id.optionNoVideo).performClick()
        meeting.findViewById<View>(R.id.btnJoin).performClick()
        idle()

        // The !! fails if no join was started.
        val join = ZMJoinById.getLastStarted()!!
        assertEquals(9876543210L, join.confNumber)
        assertEquals("Bea", join.screenName)
        assertFalse(join.isNoAudio)
        assertTrue(join.isNoVideo)
        assertEquals("9876543210", PreferenceUtil.readStringValue("conf_number", null))
        assertEquals("Bea", PreferenceUtil.readStringValue("screen_name", null))
        // shown as a full screen, it closes by finishing its activity
        assertTrue(activity.isFinishing)
    }

    @Test
    fun fromTheWelcomeScreenItHasAMeetingAndAnEventsTabAndAsADialogBackDismissesIt() {
        val page = joinPage("welcome")
        // showNow commits synchronously and shows the page as a dialog.
        page.showNow(manager, "join")
        assertTrue(page.showsDialog)
        val view = page.requireView()
        assertEquals(activity.getString(R.string.zm_lbl_join_a_meeting_21854),
            view.findViewById<TextView>(R.id.join_conf_title_view).text.toString())
        val tabs = view.findViewById<TabLayout>(R.id.zm_join_conf_tablayout)
        assertEquals(View.VISIBLE, tabs.visibility)
        assertEquals(2, tabs.tabCount)
        // Each tab has a custom view whose text view carries its label; tab 0 is meeting and tab 1
        // is events.
        assertEquals(activity.getString(R.string.zm_join_conf_tab_meeting_belfrag3),
            tabs.getTabAt(0)!!.customView!!.findViewById<TextView>(R.id.zm_join_conf_tab_item_text).text.toString())
        assertEquals(activity.getString(R.string.zm_join_conf_tab_events_belfrag3),
            tabs.getTabAt(1)!!.customView!!.findViewById<TextView>(R.id.zm_join_conf_tab_item_text).text.toString())

        // an empty number joins nothing
        val before = ZMJoinById.getLastStarted()
        // The last join is static and may still hold an earlier test's join, so the check compares
        // with the value read before the click rather than with null.
        val meeting = meetingPage(page)
        meeting.findViewById<EditText>(R.id.edtConfNumber).setText("")
        meeting.findViewById<View>(R.id.btnJoin).performClick()
        idle()
        assertEquals(before, ZMJoinById.getLastStarted())

        // As a dialog, back only dismisses the page; the activity keeps running.
        view.findViewById<View>(R.id.join_conf_btn_back).performClick()
        idle()
        assertNull(manager.findFragmentByTag("join"))
        assertFalse(activity.isFinishing)
    }

    @Test
    fun theCallRoomDialogShowsOnceWithItsNumberAndCloses() {
        // Called twice with the same arguments; only one dialog is added.
        ZmCallRoomDialogFragment.showRoomDialog(manager, "555 123", "action")
        ZmCallRoomDialogFragment.showRoomDialog(manager, "555 123", "action")
        assertEquals(1, manager.fragments.count { it is ZmCallRoomDialogFragment })
        val dialog = manager.fragments.single { it is ZmCallRoomDialogFragment } as ZmCallRoomDialogFragment
        // Shown as a real dialog, not only as an embedded fragment.
        assertNotNull(dialog.dialog)
        assertEquals("555 123",
            dialog.requireView().findViewById<TextView>(R.id.txtCallRoomHangoutNumber).text.toString())

        // Close removes the dialog from the manager.
        dialog.requireView().findViewById<View>(R.id.btnCallRoomClose).performClick()
        idle()
        assertTrue(manager.fragments.none { it is ZmCallRoomDialogFragment })
    }
}
