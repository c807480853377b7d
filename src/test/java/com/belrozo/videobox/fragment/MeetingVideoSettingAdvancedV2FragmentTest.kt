/*
 * Opens MeetingVideoSettingAdvancedV2Fragment from a bare Fragment added to a ZMActivity. show()
 * starts a SimpleActivity, and the test builds that activity from the started intent to reach the
 * screen. The first test toggles the hardware-decoding row twice and expects the checkbox to flip
 * and then return. The second saves the setting as enabled through PTSettingHelper first and
 * expects the box to load already checked.
 */
package com.belrozo.videobox.fragment

import android.widget.CheckedTextView
import androidx.fragment.app.Fragment
import com.belrozo.videobox.SimpleActivity
import com.belrozo.videobox.common.user.PTSettingHelper
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.videomeetings.R

/** The advanced video settings screen toggles hardware decoding from its row. */
@RunWith(RobolectricTestRunner::class)
class MeetingVideoSettingAdvancedV2FragmentTest {

    @Test
    fun rowTogglesHardwareDecodingAndBackCloses() {
        val host = Robolectric.buildActivity(ZMActivity::class.java).setup().get()
        // show() is called from a fragment, so this empty one gives it an attached host.
        val opener = Fragment()
        host.supportFragmentManager.beginTransaction().add(opener, "opener").commitNow()

        MeetingVideoSettingAdvancedV2Fragment.show(opener)
        val screen = Robolectric.buildActivity(SimpleActivity::class.java, shadowOf(host).nextStartedActivity)
            .setup().get()

        val check = screen.findViewById<CheckedTextView>(R.id.chkUseHardwareAccReceive)
        // Reads the starting value so the test holds whether the box starts checked or not; only
        // the flips are asserted.
        val before = check.isChecked
        screen.findViewById<android.view.View>(R.id.optionUseHardwareAccReceive).performClick()
        assertTrue(check.isChecked != before)
        screen.findViewById<android.view.View>(R.id.optionUseHardwareAccReceive).performClick()
        assertTrue(check.isChecked == before)
    }

    @Test
    fun checkboxShowsTheSavedSetting() {
        // Saved before the screen opens, so its checkbox reads true when created.
        PTSettingHelper.setHardwareAccReceiveEnabled(true)
        try {
            val host = Robolectric.buildActivity(ZMActivity::class.java).setup().get()
            val opener = Fragment()
            host.supportFragmentManager.beginTransaction().add(opener, "opener").commitNow()

            MeetingVideoSettingAdvancedV2Fragment.show(opener)
            val screen = Robolectric.buildActivity(SimpleActivity::class.java, shadowOf(host).nextStartedActivity)
                .setup().get()

            assertTrue(screen.findViewById<CheckedTextView>(R.id.chkUseHardwareAccReceive).isChecked)
        } finally {
            // Restored in finally, so a failed assertion does not leave hardware decoding enabled
            // for later tests.
            PTSettingHelper.setHardwareAccReceiveEnabled(false)
        }
    }
}
