/*
 * Drives the audio settings page against the audio engine object returned by
 * AudioSettingHelper.getInstance(). Each test seeds the engine's profile and audio isolation
 * flags, then opens the page through a host activity and an opener fragment. It taps rows and
 * dialog buttons, then checks both the profile stored in the engine and which check mark shows.
 * Activities started through start() are kept in screens and torn down newest first after every
 * test, and the isolation flags are put back to false.
 */
package com.belrozo.videobox.fragment

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.belrozo.videobox.SimpleActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import us.zoom.common.setting.audio.AudioSettingHelper
import us.zoom.prism.dialog.AlertDialog2
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.videomeetings.R

/**
 * The audio settings page: a tapped profile goes to the audio engine and takes the check mark;
 * audio isolation without a voice sample asks first, then opens the voice-sample page, whose saved
 * sample makes it the profile.
 */
@RunWith(RobolectricTestRunner::class)
class SettingAudioFragmentTest {

    /**
     * Every controller a test started, in start order, so closeScreens can take them down newest
     * first.
     */
    private val screens = mutableListOf<ActivityController<*>>()
    /**
     * The engine instance the tests seed before opening the page and read back afterwards.
     */
    private val engine = AudioSettingHelper.getInstance()

    /**
     * Records the controller before setting it up, so a screen that fails during setup is still
     * torn down.
     */
    private fun <T : Activity> start(controller: ActivityController<T>): T = controller.also { screens.add(it) }.setup().get()

    @After
    fun closeScreens() {
        // Newest first, so a page is destroyed before the activity that started it. Idling then
        // runs any work the teardown posted.
        screens.asReversed().forEach { it.pause().stop().destroy() }
        ShadowLooper.idleMainLooper()
        // Only the isolation flags are reset here; each test sets the profile itself before
        // opening the page.
        engine.isPAISupported = false
        engine.isPAIAllowed = false
    }

    private fun openSettings(): SimpleActivity {
        val host = start(Robolectric.buildActivity(ZMActivity::class.java))
        val opener = Fragment()
        host.supportFragmentManager.beginTransaction().add(opener, "opener").commitNow()
        // showSettings only records an intent on the host; the page is then built from that intent
        // and tracked for teardown.
        SettingAudioFragment.showSettings(opener)
        return start(Robolectric.buildActivity(SimpleActivity::class.java, shadowOf(host).nextStartedActivity))
    }

    private fun latestDialog(): AlertDialog2 {
        // Idles the main looper first so a dialog shown by posted work exists before the latest
        // one is read. The cast fails the test if that dialog is of another type.
        ShadowLooper.idleMainLooper()
        return ShadowDialog.getLatestDialog() as AlertDialog2
    }

    /** A dialog button hands its tap on through the main looper. */
    private fun press(dialog: AlertDialog2, button: Int) {
        // Idling after the click lets a button action that was handed on through the looper take
        // effect before the caller asserts.
        dialog.getButton(button).performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun aTappedProfileGoesToTheEngineAndTakesTheCheckMark() {
        // Profile 1 is the one whose check shows on the auto-noise row, as the asserts below show.
        // With isolation unsupported, its whole row is gone.
        engine.setAudioProfile(1)
        val page = openSettings()
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.chkAutoNoise).visibility)
        assertEquals(View.INVISIBLE, page.findViewById<View>(R.id.chkOriginalSound).visibility)
        assertEquals(View.GONE, page.findViewById<View>(R.id.layoutAudioIso).visibility)

        // Tapping the original-sound row stores profile 2 in the engine and moves the check to
        // that row.
        page.findViewById<View>(R.id.optionOriginalSound).performClick()

        assertEquals(2, engine.getAudioProfileResult()!!.getProfile())
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.chkOriginalSound).visibility)
        assertEquals(View.INVISIBLE, page.findViewById<View>(R.id.chkAutoNoise).visibility)
        // The now-selected row is no longer clickable.
        assertFalse(page.findViewById<View>(R.id.optionOriginalSound).isClickable)
    }

    @Test
    fun audioIsolationAsksOpensTheVoiceSamplePageAndASavedSampleSelectsIt() {
        // With isolation both supported and allowed, its row is shown. Profile 2, original sound,
        // is the starting point.
        engine.setAudioProfile(2)
        engine.isPAISupported = true
        engine.isPAIAllowed = true
        val page = openSettings()
        val isolation = page.findViewById<View>(R.id.optionAudioIso)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.layoutAudioIso).visibility)

        isolation.performClick()
        // The negative button starts no page and leaves the engine on profile 2.
        press(latestDialog(), DialogInterface.BUTTON_NEGATIVE)
        assertNull(shadowOf(page).nextStartedActivity)
        assertEquals(2, engine.getAudioProfileResult()!!.getProfile())

        isolation.performClick()
        // The positive button starts the voice-sample page as a SimpleActivity naming
        // SettingPAIRecordFragment.
        press(latestDialog(), DialogInterface.BUTTON_POSITIVE)
        val recorder = shadowOf(page).nextStartedActivity
        assertEquals(SettingPAIRecordFragment::class.java.name, recorder.getStringExtra(SimpleActivity.ARG_FRAGMENT_CLASS))
        // Only checks that the recorder page builds and has its record button; the !! fails the
        // test if the button is missing.
        start(Robolectric.buildActivity(SimpleActivity::class.java, recorder)).findViewById<View>(R.id.btnRecording)!!

        // Returning RESULT_OK for the recorder's own intent makes the settings page store profile
        // 4 and move the check to the isolation row.
        shadowOf(page).receiveResult(recorder, Activity.RESULT_OK, null)
        assertEquals(4, engine.getAudioProfileResult()!!.getProfile())
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.chkAudioIso).visibility)
        assertEquals(View.INVISIBLE, page.findViewById<View>(R.id.chkOriginalSound).visibility)
    }

    @Test
    fun onADeviceWithoutAudioIsolationTheTapExplainsAndOpensNothing() {
        // Allowed but not supported. Tapping the isolation row gives the device-unavailable
        // message, starts no page and leaves profile 1 in place.
        engine.setAudioProfile(1)
        engine.isPAIAllowed = true
        val page = openSettings()

        page.findViewById<View>(R.id.optionAudioIso).performClick()

        val dialog = latestDialog()
        // The dialog's text is compared with the string resource itself, so the check holds
        // whatever the resource's wording is.
        assertEquals(page.getString(R.string.zm_msg_pai_unavailable_device_804107), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertNull(shadowOf(page).nextStartedActivity)
        assertEquals(1, engine.getAudioProfileResult()!!.getProfile())
    }
}
