/*
 * Checks that a reaction arriving through the process-emoji sink is shown by
 * ZmOldFloatingReactionView as an item view that holds the sender's name and the emoji as text.
 * The view is attached with a fixed size and started before the sink call, and it is stopped at
 * the end.
 */
package com.belrozo.videobox.confapp.meeting.reaction.floating

import android.app.Activity
import android.widget.FrameLayout
import android.widget.TextView
import java.nio.ByteBuffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import us.zoom.component.sdk.meetingsdk.sink.universalui.ZmProcessEmojiUniversalUISink
import us.zoom.videomeetings.R
import us.zoom.zmsg.view.emoji.CommonEmojiTextView

@RunWith(RobolectricTestRunner::class)
class ZmOldFloatingReactionViewTest {

    @Test
    fun anEmojiOfTheCommonSetFloatsAsItsText() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = ZmOldFloatingReactionView(activity)
        // A fixed 1080×1920 size gives the view real bounds for placing floating items.
        activity.setContentView(view, FrameLayout.LayoutParams(1080, 1920))
        ShadowLooper.idleMainLooper()
        // Running is started before the event is sent, and stopped again on the last line.
        view.startRunning()

        // An 8-byte buffer holding the ints 1 then 0, big-endian, which is ByteBuffer's default
        // order.
        val confInst = ByteBuffer.allocate(8).putInt(1).putInt(0).array()
        ZmProcessEmojiUniversalUISink.OnProcessEmojiReactionReceived(confInst, false, 0, 7L, "Ann", "\uD83D\uDE00", 1)

        // The reaction is expected to be added at once as the view's first child, with no idling
        // in between.
        val item = view.getChildAt(0)
        assertTrue(item is ZmOldFloatingReactionItemView)
        assertEquals("Ann", item.findViewById<TextView>(R.id.item_name).text.toString())
        val text = item.findViewById<FrameLayout>(R.id.text_reaction_container).getChildAt(0)
        // The emoji is shown in a CommonEmojiTextView placed inside the text reaction container.
        assertTrue(text is CommonEmojiTextView)
        assertEquals("\uD83D\uDE00", (text as TextView).text.toString())
        view.stopRunning()
    }
}
