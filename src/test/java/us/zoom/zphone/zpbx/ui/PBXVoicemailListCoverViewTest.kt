/*
 * Tests the voicemail cover that expands over a row of PhonePBXVoiceMailListView. Each test puts
 * the list in a 600 by 1000 container, inflates the cover from its view-stub binding into the same
 * container, attaches the list and the container, and marks the selected row. It then loads an
 * item with `playItem`, calls `start` and advances the main looper clock by 400 ms so the
 * animation can finish. The first test checks placement, height and delete, and the second checks
 * a smooth dismiss and a repeated dismiss.
 */
package us.zoom.zphone.zpbx.ui

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.ZmPbxVoicemailCoverViewStubBinding
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PBXVoicemailListCoverViewTest {

    /**
     * Only the id varies, so the rows can be told apart by id and by identity.
     */
    private fun voicemail(id: String) = CallHistoryItem().apply {
        this.id = id
        number = "+14085550100"
        displayName = "Pat Lee"
    }

    @Test
    fun aVoicemailOpensInACoverOverItsRowAndADeleteDropsTheRowAndClosesIt() {
        val host = Robolectric.buildActivity(ZMActivity::class.java)
        host.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = host.setup().get()
        val container = FrameLayout(activity)
        activity.setContentView(container)
        val list = PhonePBXVoiceMailListView(activity)
        val first = voicemail("vm1")
        val second = voicemail("vm2")
        // The list is mutable because the delete removes from it, and ArrayAdapter can't remove
        // from a fixed-size list.
        list.adapter = ArrayAdapter(activity, android.R.layout.simple_list_item_1, mutableListOf(first, second))
        // A fixed size lets the rows lay out with real positions, and the height 1000 is reused as
        // the cap below.
        container.addView(list, FrameLayout.LayoutParams(600, 1000))
        val cover = ZmPbxVoicemailCoverViewStubBinding.inflate(LayoutInflater.from(activity), container, true).voicemailCoverView
        // Idling runs the layout pass, so `getChildAt` returns laid-out rows.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(cover.isCoverShown)

        // The voicemail screen opens the cover over the tapped row.
        val row = list.getChildAt(1)
        cover.attachViews(list, container)
        // The selected row is the one whose top the cover is moved to.
        cover.mSelectListItemView = row
        cover.playItem(second, false)
        cover.start()
        // 400 ms of main looper time is what the assertions below expect to be enough for the
        // expand to finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))

        assertTrue(cover.isCoverShown)
        assertEquals("vm2", cover.getItemId())
        // The cover sits at the tapped row's top offset.
        assertEquals(row.top.toFloat(), cover.translationY)
        // The cap is the smaller of the list height and the expand dimension, so a 1200 px
        // dimension would give a cap of 1000.
        val cap = minOf(1000, activity.resources.getDimensionPixelSize(R.dimen.zm_sip_phone_call_videomail_expand_second_phase_item_height))
        assertTrue(cover.getExpandedHeight() in 1..cap)
        // The layout params take the expanded height as their height.
        assertEquals(cover.getExpandedHeight(), cover.layoutParams.height)

        // The voicemail was deleted: its row goes and the cover closes.
        second.removed = true
        // The item is marked `removed` before the click, and the click then drops that row from
        // the adapter and closes the cover.
        cover.findViewById<View>(R.id.btnDelete).performClick()
        assertFalse(cover.isCoverShown)
        assertEquals(1, list.adapter.count)
        // Only the first voicemail is left, in position 0.
        assertEquals(first, list.adapter.getItem(0))
    }

    @Test
    fun aSmoothDismissShrinksTheCoverToItsRowBeforeItHides() {
        val activity = Robolectric.buildActivity(ZMActivity::class.java).setup().get()
        val container = FrameLayout(activity)
        activity.setContentView(container)
        val list = PhonePBXVoiceMailListView(activity)
        list.adapter = ArrayAdapter(activity, android.R.layout.simple_list_item_1, mutableListOf(voicemail("vm1")))
        container.addView(list, FrameLayout.LayoutParams(600, 1000))
        val cover = ZmPbxVoicemailCoverViewStubBinding.inflate(LayoutInflater.from(activity), container, true).voicemailCoverView
        shadowOf(Looper.getMainLooper()).idle()
        cover.attachViews(list, container)
        cover.mSelectListItemView = list.getChildAt(0)
        cover.playItem(list.adapter.getItem(0) as CallHistoryItem, false)
        cover.start()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))

        // A smooth dismiss animates, so the clock is advanced again before checking.
        cover.dismissSmooth()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertFalse(cover.isCoverShown)
        // The cover shrinks back to its row's measured height.
        assertEquals(list.getChildAt(0).measuredHeight, cover.layoutParams.height)
        // A dismissed cover stays closed when it is dismissed again.
        cover.dismissSmooth()
        assertFalse(cover.isCoverShown)
    }
}
