/*
 * Tests PipWindow on its own, built from a PipUtils and a PipController wired to a local Meeting
 * that is both data source and action controller. The show helper remembers the window,
 * initializes it, shows it and idles the main looper, and tearDown hides and releases the window
 * last shown. One test checks that button labels and the hint text follow the meeting and that
 * clicks flip its state. The other checks the window size derived from the screen width in both
 * orientations.
 */
package com.galsalin.pip.ui

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.galsalin.pip.api.PipAPI
import com.galsalin.pip.api.PipActionController
import com.galsalin.pip.api.PipDataSource
import com.galsalin.pip.ui.controller.PipController
import com.galsalin.pip.utils.PipUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import us.zoom.core.helper.AppContextHelper
import us.zoom.videomeetings.R

@RunWith(RobolectricTestRunner::class)
class PipWindowTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    /** A meeting whose audio is connected; the buttons switch its state. */
    private class Meeting : PipAPI, PipDataSource, PipActionController {
        // Starts with audio off and video on, which the first assertions read back as unmute audio
        // and stop video.
        var audioOn = false
        var videoOn = true

        override fun getPipDataSource(): PipDataSource = this
        override fun getPipActionController(): PipActionController = this
        // Always connected, so the audio button is shown, unlike the meeting in PipManagerTest,
        // which has no audio button.
        override fun isAudioConnected(): Boolean = true
        override fun isAudioOn(): Boolean = audioOn
        override fun isVideoOn(): Boolean = videoOn
        // Each click flips a flag, so one click on each button turns audio on and video off.
        override fun toggleAudio() { audioOn = !audioOn }
        override fun toggleVideo() { videoOn = !videoOn }
        // Does nothing; no test here presses leave.
        override fun leaveMeeting() {}
    }

    /**
     * Only the latest window is kept, so a test that shows twice must hide and release the first
     * one itself.
     */
    private var window: PipWindow? = null

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun show(meeting: PipAPI): PipWindow =
        PipWindow(context, PipUtils(context), PipController(context, meeting)).also {
            window = it
            // Order used everywhere here: initialize2, then showPipWindow, then an idle before any
            // view is read.
            it.initialize2()
            it.showPipWindow()
            idle()
        }

    private fun PipWindow.hint() = findViewById<TextView>(R.id.tv_pip_hint).text.toString()

    private fun PipWindow.label(id: Int) = findViewById<View>(id).contentDescription

    @Before
    fun setUp() {
        AppContextHelper.setContext(context)
        ShadowSettings.setCanDrawOverlays(true)
    }

    @After
    fun tearDown() {
        window?.hidePipWindow()
        window?.release2()
    }

    @Test
    fun theActionPanelFollowsTheMeetingAndItsButtonsSwitchIt() {
        val meeting = Meeting()
        val window = show(meeting)
        assertTrue(window.findViewById<View>(R.id.btn_audio).isShown)
        // Audio is off, so the label offers the next action, unmuting.
        assertEquals("unmute audio", window.label(R.id.btn_audio))
        assertEquals("stop video", window.label(R.id.btn_video))
        assertEquals("Your audio is OFF\nYour video is ON", window.hint())

        window.findViewById<View>(R.id.btn_audio).performClick()
        window.findViewById<View>(R.id.btn_video).performClick()
        // The clicks change the meeting's flags at once; labels and hint are read only after
        // idling, so any queued refresh has run.
        idle()
        assertEquals("mute audio", window.label(R.id.btn_audio))
        assertEquals("start video", window.label(R.id.btn_video))
        assertEquals("Your audio is ON\nYour video is OFF", window.hint())
    }

    @Test
    fun theWindowsLongSideIs35PercentOfTheScreenWidthAtNineBySixteen() {
        // The default screen is upright, 320 px wide: the long side 112, the short 63.
        val upright = show(Meeting()).getChildAt(0).layoutParams
        // Upright, the short side is the width and the long side is the height.
        assertEquals(63, upright.width)
        assertEquals(112, upright.height)
        // The upright window is torn down here because the next show overwrites the only reference
        // to it.
        window?.hidePipWindow()
        window?.release2()

        // The land qualifier turns the screen to landscape for the rest of this test.
        RuntimeEnvironment.setQualifiers("+land")
        val screenWidth = PipUtils(context).getScreenWidth()
        // In landscape the width is the long side, 35% of the screen width truncated, and the
        // height is 0.5625 of that, also truncated; for a 470 px width that gives 164 and 92.
        val base = (screenWidth * 0.35f).toInt()
        val lying = show(Meeting()).getChildAt(0).layoutParams
        assertEquals(base, lying.width)
        assertEquals((base * 0.5625f).toInt(), lying.height)
    }
}
