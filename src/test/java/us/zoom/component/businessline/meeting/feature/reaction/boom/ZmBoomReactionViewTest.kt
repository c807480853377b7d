/*
 * Inflates the conference control panel binding in a Robolectric activity and exercises its boom
 * reaction view. Once running, the view gets an emoji reaction through the static
 * ZmProcessEmojiUniversalUISink. The test then checks the base and effect animation views before
 * and after stopRunning.
 */
package us.zoom.component.businessline.meeting.feature.reaction.boom

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import java.nio.ByteBuffer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import us.zoom.component.sdk.meetingsdk.sink.universalui.ZmProcessEmojiUniversalUISink
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.ZmConfControlViewPanelBinding

@RunWith(RobolectricTestRunner::class)
class ZmBoomReactionViewTest {

    /**
     * Eight bytes, int 1 then int 0, passed to the sink as the conference instance.
     */
    private val confInst = ByteBuffer.allocate(8).putInt(1).putInt(0).array()

    @Test
    fun theControlPanelsBoomViewRunsWhileAttachedAndStopsItsAnimations() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val panel = ZmConfControlViewPanelBinding.inflate(LayoutInflater.from(activity))
        activity.setContentView(panel.root)
        // Draining the looper lets attach and layout finish before child views are looked up.
        ShadowLooper.idleMainLooper()
        val boom = panel.boomReactionView
        val base = boom.findViewById<View>(R.id.anim_base)
        val effect = boom.findViewById<View>(R.id.anim_effect)

        boom.startRunning()
        // An emoji with no animated form plays nothing: the views stay as laid out.
        ZmProcessEmojiUniversalUISink.OnProcessEmojiReactionReceived(confInst, false, 0, 7L, "Ann", "\uD83D\uDC4D", 1)
        assertEquals(View.VISIBLE, base.visibility)

        boom.stopRunning()
        // After stopRunning, both animation views are GONE, whatever they showed before.
        assertEquals(View.GONE, base.visibility)
        assertEquals(View.GONE, effect.visibility)
    }
}
