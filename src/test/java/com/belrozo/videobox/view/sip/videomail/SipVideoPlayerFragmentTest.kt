/*
 * Hosts SipVideoPlayerFragment in a ZMActivity, with only a preview path and play-when-ready off,
 * and checks its preview image, its toast and its speaker switching. open() sets these before
 * adding the fragment and commits at once, so its views exist when a test reads them. The toast
 * test writes a small PNG to the cache dir as the preview. The speaker test uses the AudioManager
 * shadow's list of output devices.
 */
package com.belrozo.videobox.view.sip.videomail

import android.content.Context
import android.graphics.Bitmap
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import org.robolectric.RuntimeEnvironment
import com.google.android.exoplayer2.ui.PlayerView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.AudioDeviceInfoBuilder
import us.zoom.core.helper.AppContextHelper
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.zphone.zpbx.ui.ToastView

/** The video-mail player: its preview, its toasts and the speaker it turns on while playing. */
@RunWith(RobolectricTestRunner::class)
class SipVideoPlayerFragmentTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The speakerphone state that the fragment sets is read from this manager.
     */
    private val audio = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    @Before
    fun setUp() {
        AppContextHelper.setContext(context)
    }

    private fun open(preview: String?): Pair<ZMActivity, SipVideoPlayerFragment> {
        val activity = Robolectric.buildActivity(ZMActivity::class.java).setup().get()
        val player = SipVideoPlayerFragment()
        // Paths and play-when-ready are set before the fragment is added, not after.
        player.setPaths(null, preview)
        player.setPlayWhenReady(false)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, player).commitNow()
        // Lets work posted while the fragment is created finish before the test reads views.
        shadowOf(Looper.getMainLooper()).idle()
        return activity to player
    }

    @Test
    fun showsThePreviewOverThePlayerAndAFullScreenToastNearTheTopThatHidesItself() {
        val preview = File(context.cacheDir, "preview.png")
        // A 4 by 4 ARGB bitmap compressed to PNG at quality 100 gives a small valid image file,
        // and use closes the stream.
        preview.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val (activity, player) = open(preview.path)

        val overlay = activity.findViewById<PlayerView>(us.zoom.videomeetings.R.id.playerView).overlayFrameLayout!!
        // The preview is expected as an ImageView somewhere among the player view's overlay
        // children.
        assertTrue((0 until overlay.childCount).any { overlay.getChildAt(it) is ImageView })

        // The second argument true is the full-screen case, which is expected to place the toast
        // at a vertical bias of 0.2.
        player.showToast("Saved", true)
        shadowOf(Looper.getMainLooper()).idle()
        val toast = activity.findViewById<ToastView>(android.R.id.message)
        assertEquals("Saved", toast.text.toString())
        assertEquals(View.VISIBLE, toast.visibility)
        // A bias of 0.2 puts the toast a fifth of the way down its constrained space, near the
        // top.
        assertEquals(0.2f, (toast.layoutParams as ConstraintLayout.LayoutParams).verticalBias)

        // After 3000 ms of looper time the toast must be hidden by itself.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(3000))
        assertEquals(View.GONE, toast.visibility)
    }

    @Test
    fun playingTurnsTheSpeakerOnAndStoppingOffUnlessAHeadsetIsConnected() {
        val (_, player) = open(null)

        player.updateSpeakerState(true)
        assertTrue(audio.isSpeakerphoneOn)
        player.updateSpeakerState(false)
        // Stopping with no headset turns the speaker back off.
        assertFalse(audio.isSpeakerphoneOn)

        // With a wired headset among the output devices, starting playback leaves the speaker off.
        shadowOf(audio).setOutputDevices(listOf(AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_WIRED_HEADSET).build()))
        player.updateSpeakerState(true)
        assertFalse(audio.isSpeakerphoneOn)
    }
}
