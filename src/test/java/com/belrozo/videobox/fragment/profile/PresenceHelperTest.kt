/*
 * Drives PresenceHelper against a fake ZoomMessenger whose presence handler is a
 * ZoomPresenceHandler subclass, so each test sets engine state, opens the menu and reads state
 * back from that same handler. helper() signs the engine in, attaches an anchor view and a
 * fragment, and must run before any menu is shown; signOut clears the signed-in engine after each
 * test. shownRows() settles the main looper and lays out the newest Robolectric pop-up, so rows
 * come from whichever menu opened last. After each click the tests call shownRows() or idle again
 * before checking.
 */
package com.belrozo.videobox.fragment.profile

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.belrozo.videobox.SimpleActivity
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
import us.zoom.uicommon.fragment.ZMFragment
import us.zoom.uicommon.utils.TimeUtils
import us.zoom.videomeetings.R
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger
import us.zoom.zmsg.ptapp.trigger.ZoomPresenceHandler

/**
 * The profile's presence menu: it marks the engine's presence and sets the picked one; its
 * do-not-disturb sub-menu snoozes for the picked time and shows when the snooze ends; its daily
 * recurring row opens the period page, whose switch turns the period on.
 */
@RunWith(RobolectricTestRunner::class)
class PresenceHelperTest {

    /**
     * Both overrides read this on every call, so a test must set it before the menu is built; the
     * one flag switches the busy and out-of-office rows together.
     */
    private var offersBusyAndOutOfOffice = false

    /**
     * Only the two feature checks are overridden; presence, snooze and period values go through
     * the handler's own members, which the tests set and read directly.
     */
    private val presence = object : ZoomPresenceHandler() {
        override fun isBusyPresenceEnabled() = offersBusyAndOutOfOffice
        override fun isOutOfOfficeEnabled() = offersBusyAndOutOfOffice
    }

    /**
     * The engine returns the one handler above, so what the menu writes is what the assertions
     * read.
     */
    private val engine = object : ZoomMessenger() {
        override fun getZoomPresenceHandler() = presence
    }

    /**
     * A Material Components theme is applied so widgets from that library can inflate inside the
     * menus and pages.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().apply {
        setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
    }

    /**
     * Anchor for the pop-up; helper() places it in the activity's content so it is attached to a
     * window.
     */
    private val anchor = View(activity)

    /**
     * Counts listener calls; tests compare it against a value saved before a click.
     */
    private var changes = 0

    /**
     * The signed-in engine is held statically, so it is cleared to keep one test's engine from
     * reaching the next.
     */
    @After
    fun signOut() {
        ZoomMessenger.setSignedIn(null)
    }

    /**
     * Signs in before the fragment and helper exist; commitNow attaches the fragment synchronously
     * so the helper gets an attached host.
     */
    private fun helper(): PresenceHelper {
        ZoomMessenger.setSignedIn(engine)
        activity.setContentView(FrameLayout(activity).apply { addView(anchor) })
        val fragment = ZMFragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "profile").commitNow()
        return PresenceHelper(fragment).apply {
            setPresenceLayout(anchor)
            setOnPresenceChangedListener(object : PresenceHelper.OnPresenceChangedListener {
                override fun onPresenceChanged() {
                    changes++
                }
            })
        }
    }

    /** The rows of the pop-up last shown, laid out. */
    private fun shownRows(): List<View> {
        // Runs posted work first, so a menu opened by the last click exists before the latest
        // pop-up is read.
        shadowOf(Looper.getMainLooper()).idle()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        val list = popup.contentView.findViewById<RecyclerView>(R.id.listView)
        // The RecyclerView creates children only on layout; exactly 600 px wide and up to 4000 px
        // tall leaves room for every row of these menus, so childCount covers them all.
        list.measure(
            View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST)
        )
        list.layout(0, 0, 600, list.measuredHeight)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Formats today at hour:00 with the same TimeUtils formatter the page uses, so the expected
     * text follows the device's time format; for example 22 gives the 10 PM or 22:00 label.
     */
    private fun atHour(context: android.content.Context, hour: Int) =
        TimeUtils.formatTime(context, java.util.Calendar.getInstance().apply { set(java.util.Calendar.HOUR_OF_DAY, hour); set(java.util.Calendar.MINUTE, 0) })

    private fun View.title() = findViewById<TextView>(R.id.title).text.toString()

    /**
     * Returns null when the subtitle view is not visible, so a hidden subtitle differs from an
     * empty one.
     */
    private fun View.subtitle() = findViewById<TextView>(R.id.subtitle).let { if (it.visibility == View.VISIBLE) it.text.toString() else null }

    /**
     * A row counts as marked when its trailing icon is visible.
     */
    private fun View.isMarked() = findViewById<View>(R.id.trailingIcon).visibility == View.VISIBLE

    @Test
    fun theMenuMarksTheEnginesPresenceAndSetsThePickedOne() {
        // Seeds the engine presence before the menu is built; the assertions expect it to mark the
        // first row only.
        presence.myPresence = 3
        val helper = helper()

        helper.showPresenceMenus()
        val rows = shownRows()
        // available, away, divider, do not disturb
        assertEquals(listOf("Available", "Away"), rows.take(2).map { it.title() })
        assertEquals("Do not disturb", rows[3].title())
        assertTrue(rows[0].isMarked())
        assertFalse(rows[1].isMarked())

        val before = changes
        // Row 1 is Away; picking it should write presence 1, fire the listener once and close the
        // pop-up.
        rows[1].performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, presence.myPresence)
        assertEquals(before + 1, changes)
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.isShowing)
    }

    @Test
    fun busyAndOutOfOfficeShowOnlyWhenTheAccountOffersThem() {
        // With both features on and presence 6, the four presence rows come first and only the
        // last of them is marked.
        offersBusyAndOutOfOffice = true
        presence.myPresence = 6
        helper().showPresenceMenus()

        val rows = shownRows()
        assertEquals(listOf("Available", "Away", "Busy", "Out of office"), rows.take(4).map { it.title() })
        assertEquals(listOf(false, false, false, true), rows.take(4).map { it.isMarked() })
    }

    @Test
    fun aSnoozePickedInTheDoNotDisturbMenuRunsAndShowsItsEnd() {
        val helper = helper()
        helper.showPresenceMenus()
        val main = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        // The last main row is Do not disturb; it opens a second pop-up while the main one stays
        // showing.
        shownRows().last().performClick()
        assertTrue(main.isShowing)

        var rows = shownRows()
        // title, none, 20 minutes, 1, 2, 4, 8 and 24 hours, divider, daily recurring
        assertEquals(
            listOf("Do not disturb", "None", "20 minutes", "1 hour", "2 hours", "4 hours", "8 hours", "24 hours"),
            rows.take(8).map { it.title() }
        )
        // Row 9, after the divider, is daily recurring; with no period set, its subtitle shows the
        // switch-off text.
        assertEquals(activity.getString(R.string.zm_switch_off_186458), rows[9].subtitle())
        // the title row's mark is its expand indicator; the options start unmarked
        assertFalse(rows.subList(1, 8).any { it.isMarked() })

        // Row 3 is 1 hour: the duration becomes 60 minutes and the end lies at least 59 × 60,000 =
        // 3,540,000 ms ahead, leaving a minute of slack for the clock; the title row's subtitle
        // then shows that end time.
        rows[3].performClick()
        rows = shownRows()
        assertEquals(60L, presence.snoozeDuration)
        assertTrue(presence.snoozeEndTime > System.currentTimeMillis() + 59 * 60_000L)
        assertTrue(rows[3].isMarked())
        assertEquals(TimeUtils.formatTime(activity, presence.snoozeEndTime), rows[0].subtitle())

        // Row 1 is None: both snooze values return to 0, only None is marked and the title's
        // subtitle hides.
        rows[1].performClick()
        rows = shownRows()
        assertEquals(0L, presence.snoozeEndTime)
        assertEquals(0L, presence.snoozeDuration)
        assertEquals(listOf(true, false, false), rows.subList(1, 4).map { it.isMarked() })
        assertEquals(null, rows[0].subtitle())
    }

    @Test
    fun theDailyRecurringRowOpensThePeriodPageWhoseSwitchTurnsItOn() {
        // A disabled period from minute 1320 (22:00) to minute 420 (07:00) of the day.
        presence.setScheduledDnd(false, 22 * 60, 7 * 60)
        helper().showPresenceMenus()
        // The first click opens the do-not-disturb sub-menu, whose last row is daily recurring.
        shownRows().last().performClick()
        shownRows().last().performClick()

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(CustomDNDTimeFragment::class.java.name, next.getStringExtra(SimpleActivity.ARG_FRAGMENT_CLASS))
        // The page is built from the captured intent; its time rows stay hidden while the period
        // is off.
        val page = Robolectric.buildActivity(SimpleActivity::class.java, next).setup().get()
        val times = page.findViewById<View>(R.id.recuringTimeLayout)
        assertEquals(View.GONE, times.visibility)

        // Tapping the switch panel enables the period and keeps the stored start and end, which
        // then show as the from and to times.
        page.findViewById<View>(R.id.panelPsDndScheduled).performClick()

        assertTrue(presence.isScheduledDndEnabled)
        assertEquals(22 * 60, presence.scheduledDndStartMinutes)
        assertEquals(7 * 60, presence.scheduledDndEndMinutes)
        assertEquals(View.VISIBLE, times.visibility)
        assertEquals(atHour(page, 22), page.findViewById<TextView>(R.id.txtScheduledDndFrom).text.toString())
        assertEquals(atHour(page, 7), page.findViewById<TextView>(R.id.txtScheduledDndTo).text.toString())
    }
}
