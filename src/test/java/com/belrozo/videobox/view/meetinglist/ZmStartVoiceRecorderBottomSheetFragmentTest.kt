/*
 * Shows the voice recorder bottom sheet in a plain FragmentActivity. show() writes the
 * tips-checked preference, and a second show() while the sheet is on screen adds nothing. Continue
 * dismisses the sheet even though the host is not a ZMActivity.
 */
package com.belrozo.videobox.view.meetinglist

import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import us.zoom.libtools.storage.PreferenceUtil
import us.zoom.videomeetings.R

@RunWith(RobolectricTestRunner::class)
class ZmStartVoiceRecorderBottomSheetFragmentTest {

    @Test
    fun openingTheSheetRecordsTheTipAndContinueClosesIt() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        // The Material theme is set before setup because Material components in the sheet's layout
        // need it to inflate.
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val fm = controller.setup().get().supportFragmentManager
        // The flag starts false in a fresh Robolectric run, so its later true value can only come
        // from show().
        assertFalse(PreferenceUtil.readBooleanValue("START_VOICE_RECORDER_TIPS_CHECKED", false))

        ZmStartVoiceRecorderBottomSheetFragment.show(fm)
        // The sheet is found by a tag equal to its class's simple name.
        val sheet = fm.findFragmentByTag("ZmStartVoiceRecorderBottomSheetFragment") as ZmStartVoiceRecorderBottomSheetFragment
        assertTrue(PreferenceUtil.readBooleanValue("START_VOICE_RECORDER_TIPS_CHECKED", false))

        // A second request while the sheet is open adds no second sheet.
        ZmStartVoiceRecorderBottomSheetFragment.show(fm)
        // Only fragments of the sheet's class are counted, so exactly one must be present.
        assertEquals(1, fm.fragments.count { it is ZmStartVoiceRecorderBottomSheetFragment })

        // Outside a ZMActivity no meeting is started; the sheet closes all the same.
        val button = sheet.requireView().findViewById<android.view.View>(R.id.continueBtn)
        assertNotNull(button)
        button.performClick()
        // The dismissal runs on the main looper, so the tag lookup returns null only after idling.
        ShadowLooper.idleMainLooper()
        assertNull(fm.findFragmentByTag("ZmStartVoiceRecorderBottomSheetFragment"))
    }
}
