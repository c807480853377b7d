/*
 * Tests the notification settings page, always opening it as a user would. A host activity starts
 * the settings list, and the list's notifications row starts the page as a SimpleActivity. The
 * tests then compare the promotions switch with the common app's setting, and check which panels
 * show for the system notification state. That state is set on the shadow NotificationManager
 * before the page opens. Activities are tracked by start() and destroyed newest first after each
 * test, with the main looper idled afterwards.
 */
package com.belrozo.videobox.fragment

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.view.View
import android.widget.CheckedTextView
import com.belrozo.videobox.SimpleActivity
import com.belrozo.videobox.fragment.profile.ZmSettingsV2Fragment
import com.belrozo.videobox.ptapp.ZmPTApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.videomeetings.R

/**
 * The notification settings page: the settings list's notifications row opens it; the promotions
 * switch turns the account's promotions notifications on; with the system's notifications off the
 * page offers to turn them on and hides the calls settings.
 */
@RunWith(RobolectricTestRunner::class)
class SettingNotificationV2FragmentTest {

    /**
     * Every controller a test started, in start order, so close() can destroy them newest first.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    private fun <T : Activity> start(controller: ActivityController<T>): T = controller.also { screens.add(it) }.setup().get()

    @After
    fun close() {
        // Newest first, so a page goes before the activity that started it. Idling runs anything
        // the teardown posted.
        screens.asReversed().forEach { it.pause().stop().destroy() }
        ShadowLooper.idleMainLooper()
    }

    private fun openFromSettingsList(): SimpleActivity {
        val host = start(Robolectric.buildActivity(ZMActivity::class.java))
        ZmSettingsV2Fragment.showActivity(host)
        val list = start(Robolectric.buildActivity(SimpleActivity::class.java, shadowOf(host).nextStartedActivity))
        // Tapping the list's notifications row must start a SimpleActivity naming
        // SettingNotificationV2Fragment; the page is built from that intent.
        list.findViewById<View>(R.id.notificationsLayout).performClick()
        val next = shadowOf(list).nextStartedActivity
        assertEquals(SettingNotificationV2Fragment::class.java.name, next.getStringExtra(SimpleActivity.ARG_FRAGMENT_CLASS))
        return start(Robolectric.buildActivity(SimpleActivity::class.java, next))
    }

    @Test
    fun theNotificationsRowOpensThePageAndThePromotionsSwitchTurnsPromotionsOn() {
        val page = openFromSettingsList()
        val check = page.findViewById<CheckedTextView>(R.id.chkPromotions)
        // The starting state is read rather than assumed, so the test holds whichever way the
        // switch starts.
        val before = check.isChecked

        page.findViewById<View>(R.id.optionPromotions).performClick()

        // One tap flips both the check mark and the common app's promotions setting, from before
        // to its opposite.
        assertEquals(!before, check.isChecked)
        assertEquals(!before, ZmPTApp.getInstance().commonApp.isClientPromotionNotificationSettingEnabled)
    }

    @Test
    fun withSystemNotificationsOffThePageOffersToTurnThemOn() {
        // Notifications are turned off on the shadow manager before the page opens, so the page
        // sees them off from its first layout.
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        shadowOf(manager).setNotificationsEnabled(false)

        val page = openFromSettingsList()

        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.panelTurnOnNotification).visibility)
        // With system notifications off, both the calls panel and the notification-for panel are
        // gone.
        assertEquals(View.GONE, page.findViewById<View>(R.id.panelCalls).visibility)
        assertEquals(View.GONE, page.findViewById<View>(R.id.panelNotificationForLayout).visibility)
    }

    @Test
    fun withSystemNotificationsOnTheCallsSettingsShow() {
        // Notifications are on by default under Robolectric, so no setup is needed for this case.
        val page = openFromSettingsList()

        assertEquals(View.GONE, page.findViewById<View>(R.id.panelTurnOnNotification).visibility)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.panelCalls).visibility)
    }

    @Test
    fun backClosesThePage() {
        val page = openFromSettingsList()

        // System back on the page's activity finishes it.
        page.onBackPressed()

        assertTrue(page.isFinishing)
    }
}
