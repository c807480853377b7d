/*
 * Tests two panels built on EmojiFragment: the team chat panel, with a grid of the common emoji
 * set, and the meeting panel, with a row of sample reactions. inflate() sets the listener and
 * initializes the panel against the activity. It then puts the panel root into the activity's
 * content, inflates the stub and drains the main looper. The listener writes each emoji pick into
 * picks and each delete press into operations. Its enabled flag has opposite effects on the grid
 * and on the sample row, as the two tests show.
 */
package us.zoom.zmsg.view.mm.sticker

import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import us.zoom.core.data.emoji.CommonEmoji
import us.zoom.videomeetings.R
import us.zoom.zimmsg.view.mm.sticker.stickerV2.IMEmojiFragment
import us.zoom.zmeetingmsg.view.stickerV2.MeetingEmojiFragment
import us.zoom.zmsg.view.emoji.CommonIEmojiPanelView
import us.zoom.zmsg.view.mm.sticker.stickerV2.EmojiFragment

@RunWith(RobolectricTestRunner::class)
class EmojiPanelTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    /**
     * Each pick is the callback's six arguments, kept in order as one list.
     */
    private val picks = mutableListOf<List<Any?>>()
    private val operations = mutableListOf<Boolean>()
    /**
     * The first lambda takes six arguments. The second takes the selected flag and ignores its
     * other argument.
     */
    private val listener = EmojiFragment.OnInflatedListener(
        { selected, emoji, view, offset, text, any -> picks.add(listOf(selected, emoji, view, offset, text, any)) },
        { selected, _ -> operations.add(selected) },
    )

    private fun inflate(panel: EmojiFragment) {
        panel.setOnInflatedListener(listener)
        panel.initialize(activity)
        // The root is in the content before inflateViewStub runs, so the inflated views can be
        // found through activity.findViewById.
        activity.setContentView(FrameLayout(activity).apply { addView(panel.getRoot()) })
        panel.inflateViewStub()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun theTeamChatPanelOffersTheCommonSetAndAPickReachesTheListenerUnlessTheSampleTakesClicks() {
        val panel = IMEmojiFragment()
        inflate(panel)
        val panelView = activity.findViewById<CommonIEmojiPanelView>(R.id.panelEmojiPanelView)
        assertSame(panelView, panel.commonEmojiPanelView)
        val grid = activity.findViewById<RecyclerView>(R.id.panelEmojiRecyclerView)
        // The grid has one item per string in zm_common_emoji_set.
        assertEquals(activity.resources.getStringArray(R.array.zm_common_emoji_set).size, grid.adapter!!.itemCount)

        // With enabled still false, a click at position 1 sends selected false, the panel's emoji
        // at index 1, the panel view, offset 0, empty text and null.
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(listOf(false, panelView.emojis[1], panelView, 0, "", null), picks.single())

        listener.enabled = true
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // After enabled is set to true, a grid click no longer reaches the listener, so picks
        // keeps its single entry.
        assertEquals(1, picks.size)

        panel.onHeightChanged(120)
        // A height change of 120 becomes the panel view's bottom padding.
        assertEquals(120, panelView.paddingBottom)
        panel.hide()
        assertEquals(false, panel.isContentShown())
    }

    @Test
    fun theMeetingReactionSampleHandsOnItsEmojiAndDeleteOnlyWhileEnabled() {
        // isSelectedChat is set before inflate, so the panel is built for a selected chat.
        val panel = MeetingEmojiFragment().apply { isSelectedChat = true }
        inflate(panel)
        val sample = panel.reactionEmojiSampleView!!
        // The meeting panel has a reaction sample but no common emoji panel view.
        assertNull(panel.commonEmojiPanelView)
        panel.setupReactionEmojiSample()
        val first = sample.findViewById<View>(R.id.emoji1)
        assertEquals(View.VISIBLE, sample.findViewById<View>(R.id.btn_del).visibility)
        // The sample row shows its delete button and hides its more button.
        assertEquals(View.GONE, sample.findViewById<View>(R.id.btn_more).visibility)

        first.performClick()
        sample.findViewById<View>(R.id.btn_del).performClick()
        // While enabled is false, neither an emoji click nor a delete press reaches the listener.
        assertEquals(0, picks.size + operations.size)

        listener.enabled = true
        first.performClick()
        val emoji = activity.resources.getStringArray(R.array.zm_common_emoji_set)[0]
        val pick = picks.single()
        // The emoji argument is null. The text and the last argument are the first string of the
        // common set and a CommonEmoji made from it. The offset at index 3 is not checked.
        assertEquals(listOf(true, null, first, emoji, CommonEmoji(emoji)), listOf(pick[0], pick[1], pick[2], pick[4], pick[5]))
        sample.findViewById<View>(R.id.btn_del).performClick()
        // A delete press reports selected true.
        assertEquals(listOf(true), operations)
    }
}
