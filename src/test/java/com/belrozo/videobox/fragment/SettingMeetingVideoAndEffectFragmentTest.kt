/*
 * Exercises the video and effects settings page and the two picker pages it leads to. A pick is
 * made on a picker SimpleActivity and then read back from the settings page, either by pausing and
 * resuming that page or by opening a fresh one. So the tests depend on picks being stored outside
 * the picker. The HD and mirror switches are checked both on screen and through
 * ZMPolicyDataHelper. Every activity started through start() is destroyed newest first after each
 * test.
 */
package com.belrozo.videobox.fragment

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.belrozo.videobox.SimpleActivity
import com.belrozo.videobox.fragment.profile.ZmSettingsV2Fragment
import com.belrozo.videobox.util.ZMPolicyDataHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.videomeetings.R

/**
 * The video and effects settings page, opened from the settings list's video effects row: the
 * aspect ratio row opens its page, whose pick is stored and shown back on the row; the virtual
 * background lifecycle page's pick likewise; the HD video and mirror rows store their switches.
 */
@RunWith(RobolectricTestRunner::class)
class SettingMeetingVideoAndEffectFragmentTest {

    /**
     * Every controller a test started, in start order, so close() can destroy them newest first.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    private fun <T : Activity> start(controller: ActivityController<T>): T = controller.also { screens.add(it) }.setup().get()

    /**
     * Builds and tracks a SimpleActivity from a recorded intent, the way each picker or list page
     * is opened here.
     */
    private fun page(intent: Intent): SimpleActivity = start(Robolectric.buildActivity(SimpleActivity::class.java, intent))

    @After
    fun close() {
        screens.asReversed().forEach { it.pause().stop().destroy() }
    }

    /**
     * Opens the settings page directly from an opener fragment. It returns the controller of a
     * page that is already set up, so callers can still drive lifecycle steps.
     */
    private fun openSettings(): ActivityController<SimpleActivity> {
        val host = start(Robolectric.buildActivity(ZMActivity::class.java))
        val opener = Fragment()
        host.supportFragmentManager.beginTransaction().add(opener, "opener").commitNow()
        SettingMeetingVideoAndEffectFragment.show(opener)
        val controller = Robolectric.buildActivity(SimpleActivity::class.java, shadowOf(host).nextStartedActivity)
        start(controller)
        return controller
    }

    @Test
    fun theAspectRatioPickedIsStoredAndShownOnTheSettingsRow() {
        // Reaches the settings page the way a user does: the settings list first, then its video
        // effects row.
        val host = start(Robolectric.buildActivity(ZMActivity::class.java))
        ZmSettingsV2Fragment.showActivity(host)
        val list = page(shadowOf(host).nextStartedActivity)
        list.findViewById<View>(R.id.videoEffectsLayout).performClick()
        val settings = Robolectric.buildActivity(SimpleActivity::class.java, shadowOf(list).nextStartedActivity)
        start(settings)
        val selection = settings.get().findViewById<TextView>(R.id.txtVideoAspectRatioSelection)
        // Expects the default, Original, before any pick is made.
        assertEquals("Original", selection.text.toString())

        settings.get().findViewById<View>(R.id.optionVideoAspectRatio).performClick()
        val next = shadowOf(settings.get()).nextStartedActivity
        assertEquals(VideoAspectRatioFragment::class.java.name, next.getStringExtra(SimpleActivity.ARG_FRAGMENT_CLASS))
        val picker = page(next)
        // Picking scale to fit moves the mark from the original row to the scale-to-fit row.
        picker.findViewById<View>(R.id.panel_scale_to_fit).performClick()
        assertEquals(View.VISIBLE, picker.findViewById<View>(R.id.img_scale_to_fit).visibility)
        assertEquals(View.GONE, picker.findViewById<View>(R.id.img_original).visibility)
        // The picker's back button finishes the picker activity.
        picker.findViewById<View>(R.id.btnBack).performClick()
        assertTrue(picker.isFinishing)

        // Pausing and then resuming makes the settings page re-read the stored pick. The TextView
        // found before the pick now shows Scale to fit.
        settings.pause().resume()
        assertEquals("Scale to fit", selection.text.toString())
    }

    @Test
    fun theVirtualBackgroundLifecyclePickedIsStoredAndShownOnTheSettingsRow() {
        val host = start(Robolectric.buildActivity(ZMActivity::class.java))
        // The picker starts with All meetings marked; 1023 is passed to show() as given.
        VirtualBackgroundLifecycleFragment.show(host, 1023)
        val picker = page(shadowOf(host).nextStartedActivity)
        assertEquals(View.VISIBLE, picker.findViewById<View>(R.id.img_all_meetings).visibility)
        picker.findViewById<View>(R.id.panel_current_meeting).performClick()
        assertEquals(View.VISIBLE, picker.findViewById<View>(R.id.img_current_meeting).visibility)
        assertEquals(View.GONE, picker.findViewById<View>(R.id.img_all_meetings).visibility)

        // A settings page opened afresh shows Current meeting, so the pick was stored and not only
        // held by the picker.
        val settings = openSettings().get()
        assertEquals("Current meeting", settings.findViewById<TextView>(R.id.txtVirtualBackgroundLifecycleSelection).text.toString())
    }

    @Test
    fun theHDVideoAndMirrorRowsStoreTheirSwitches() {
        val settings = openSettings().get()
        settings.findViewById<View>(R.id.optionHDVideo).performClick()
        assertTrue(settings.findViewById<CheckedTextView>(R.id.chkHDVideo).isChecked)
        // The HD row's switch is read back as boolean policy 170.
        assertTrue(ZMPolicyDataHelper.getInstance().queryBooleanPolicy(170).result)

        settings.findViewById<View>(R.id.optionMirrorEffect).performClick()
        assertTrue(settings.findViewById<CheckedTextView>(R.id.chkMirrorEffect).isChecked)
        // The mirror row turns on two policies, 199 and 452, and both read back as true.
        assertTrue(ZMPolicyDataHelper.getInstance().queryBooleanPolicy(199).result)
        assertTrue(ZMPolicyDataHelper.getInstance().queryBooleanPolicy(452).result)
    }
}
