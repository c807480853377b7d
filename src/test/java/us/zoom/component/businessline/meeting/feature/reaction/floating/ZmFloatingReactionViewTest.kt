/*
 * Tests ZmFloatingReactionView through a Container subclass. Its item views use EmojiTextView, and
 * its handler wraps the emoji string in brackets, so the bracketed text shows the handler built
 * it. Each test gets a fresh activity with the container attached at 1080x1920 px. Reactions
 * arrive through the static emoji sink, always with the same conference bytes and user id 7. The
 * tests cover what an item shows, the sender line per reaction type, reuse of a finished item's
 * view, and a container that was never attached.
 */
package us.zoom.component.businessline.meeting.feature.reaction.floating

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.belrozo.videobox.view.EmojiTextView
import java.nio.ByteBuffer
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import us.zoom.component.businessline.meeting.feature.reaction.floating.director.ZmFloatingReactionDirector
import us.zoom.component.businessline.meeting.feature.reaction.floating.view.ZmFloatingReactionItemView
import us.zoom.component.businessline.meeting.feature.reaction.floating.view.ZmFloatingReactionView
import us.zoom.component.sdk.meetingsdk.sink.universalui.ZmProcessEmojiUniversalUISink
import us.zoom.videomeetings.R

@RunWith(RobolectricTestRunner::class)
class ZmFloatingReactionViewTest {

    /** The container as a business line sets it up: its item views show emoji text, its handler knows the emoji. */
    private class Container(context: Context) : ZmFloatingReactionView(context) {
        /**
         * Every item the container creates shows its emoji in an EmojiTextView.
         */
        override fun createItemView() = object : ZmFloatingReactionItemView(context) {
            override fun getEmojiTextView(context: Context) = EmojiTextView(context)
        }

        override fun createCustomReactionHandler() = object : ZmFloatingReactionDirector.EmojiHandler {
            // The emoji counts as installed, so the handler's unicode methods are used.
            override fun isEmojiInstalled() = true
            override fun onDisplayCustomReaction(imageView: ImageView, fileID: String) {}
            // For example, "x" is shown as "[x]". The test checks for this exact bracketed form.
            override fun getEmojiOutputByUnicode(unicode: String): CharSequence = "[$unicode]"
            override fun getEmojiNameByUnicode(unicode: String) = unicode
        }
    }

    private lateinit var activity: Activity
    private lateinit var container: Container
    private val confInst = ByteBuffer.allocate(8).putInt(1).putInt(0).array()

    @Before
    fun attach() {
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        container = Container(activity)
        // The container is the activity's content view, sized 1080 by 1920 px.
        activity.setContentView(container, FrameLayout.LayoutParams(1080, 1920))
        // Draining the looper lets the container attach before any test sends a reaction.
        ShadowLooper.idleMainLooper()
    }

    private fun receive(isMyself: Boolean, reactionType: Int, sender: String, emoji: String, category: Int) {
        // The arguments go to the sink positionally. The conference bytes and 7L are the same for
        // every reaction.
        ZmProcessEmojiUniversalUISink.OnProcessEmojiReactionReceived(confInst, isMyself, reactionType, 7L, sender, emoji, category)
    }

    /**
     * The cast fails the test if the child is not a ZmFloatingReactionItemView.
     */
    private fun item(index: Int) = container.getChildAt(index) as ZmFloatingReactionItemView

    private fun nameOf(item: View) = item.findViewById<TextView>(R.id.item_name)

    @Test
    fun aReceivedEmojiFloatsWithItsSenderWhileRunning() {
        container.startRunning()
        receive(isMyself = false, reactionType = 0, sender = "Ann", emoji = "\uD83D\uDC4D", category = 1)

        assertEquals(1, container.childCount)
        assertEquals(View.VISIBLE, item(0).visibility)
        assertEquals("Ann", nameOf(item(0)).text.toString())
        // The emoji text is the first child of the item's text reaction container, as built by
        // getEmojiOutputByUnicode.
        val text = item(0).findViewById<FrameLayout>(R.id.text_reaction_container).getChildAt(0) as EmojiTextView
        assertEquals("[\uD83D\uDC4D]", text.text.toString())

        container.stopRunning()
        // After stopRunning, a new reaction does not bring the item back. The existing child stays
        // GONE.
        receive(isMyself = false, reactionType = 0, sender = "Ann", emoji = "\uD83D\uDC4D", category = 1)
        assertEquals(View.GONE, item(0).visibility)
    }

    @Test
    fun theSenderLineFollowsTheReactionType() {
        container.startRunning()
        // Four reactions with different self flags, types and categories yield only two items.
        receive(isMyself = true, reactionType = 0, sender = "Me", emoji = "a", category = 1)
        receive(isMyself = false, reactionType = 1, sender = "Bob", emoji = "b", category = 1)
        receive(isMyself = false, reactionType = 2, sender = "Cy", emoji = "c", category = 1)
        receive(isMyself = false, reactionType = 0, sender = "Di", emoji = "d", category = 0)

        assertEquals(2, container.childCount)
        // A reaction from this client shows the "you" label, not the sender text "Me".
        assertEquals(activity.getString(R.string.zm_lbl_content_you), nameOf(item(0)).text.toString())
        // The second item hides its name line rather than showing a sender.
        assertEquals(View.GONE, nameOf(item(1)).visibility)
    }

    @Test
    fun finishedReactionsLeaveTheirViewsForTheNextOnes() {
        container.startRunning()
        receive(isMyself = false, reactionType = 0, sender = "Ann", emoji = "a", category = 1)
        // Advancing 6 seconds lets the first reaction finish, which leaves its item GONE.
        ShadowLooper.idleMainLooper(6, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals(View.GONE, item(0).visibility)

        receive(isMyself = false, reactionType = 0, sender = "Bob", emoji = "b", category = 1)
        // The child count stays at 1, so the finished view was reused rather than a new one added.
        assertEquals(1, container.childCount)
        assertEquals("Bob", nameOf(item(0)).text.toString())
        assertEquals(View.VISIBLE, item(0).visibility)
    }

    @Test
    fun nothingFloatsBeforeTheContainerIsAttached() {
        // This container is never added to a window, unlike the one from attach.
        val detached = Container(activity)
        detached.startRunning()
        receive(isMyself = false, reactionType = 0, sender = "Ann", emoji = "a", category = 1)
        // Running but detached, it adds no child when a reaction arrives.
        assertEquals(0, detached.childCount)
    }
}
