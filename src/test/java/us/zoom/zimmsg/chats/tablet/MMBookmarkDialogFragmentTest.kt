/*
 * Tests MMBookmarkDialogFragment against an engine whose channel "team" has messages m1 and m2,
 * with only m1 bookmarked. openDialog builds a fresh ZMActivity, calls show, and returns the
 * fragment found under the class name tag, or null when show added nothing. The tests cover
 * listing only bookmarked messages and closing on a pick along with a chat info dialog. They also
 * cover refusing empty or null session ids, the close button, and DismissDialogEvent. That event
 * closes the dialog only in a tablet-sized configuration and only when it carries true.
 */
package us.zoom.zimmsg.chats.tablet

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import us.zoom.libtools.eventbus.EventBus
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.videomeetings.R
import us.zoom.zmsg.eventbus.DismissDialogEvent
import us.zoom.zmsg.ptapp.jnibean.ZoomChatSession
import us.zoom.zmsg.ptapp.jnibean.ZoomGroup
import us.zoom.zmsg.ptapp.jnibean.ZoomMessage
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger

@RunWith(RobolectricTestRunner::class)
class MMBookmarkDialogFragmentTest {

    private val engine = ZoomMessenger()

    @Before
    fun signIn() {
        ZoomMessenger.setSignedIn(engine)
        val team = ZoomChatSession("team", true, 0, ZoomGroup("Team", null, true, true), null)
        team.addMessage(ZoomMessage("m1", 0, "Ship it", "bob", 1000L, null, 0L))
        team.addMessage(ZoomMessage("m2", 0, "Lunch?", "bob", 2000L, null, 0L))
        engine.addSession(team)
        engine.addBookmarkMessage("team", "m1")
    }

    @After
    fun signOut() {
        ZoomMessenger.setSignedIn(null)
    }

    /**
     * Idling lets the show transaction run before the lookup. The cast to a nullable type turns a
     * missing dialog into null instead of an exception.
     */
    private fun openDialog(sessionId: String?): Pair<ZMActivity, MMBookmarkDialogFragment?> {
        val activity = Robolectric.buildActivity(ZMActivity::class.java).setup().get()
        MMBookmarkDialogFragment.show(activity.supportFragmentManager, sessionId)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("MMBookmarkDialogFragment")
        return activity to (dialog as MMBookmarkDialogFragment?)
    }

    @Test
    fun showListsTheChatsBookmarksAndAPickClosesItAndTheChatInfo() {
        val (activity, dialog) = openDialog("team")
        val fm = activity.supportFragmentManager
        // A chat info dialog in the same manager lets the test see that picking a bookmark closes
        // it as well.
        MMChatInfoDialogFragment().showNow(fm, "chatInfo")
        assertTrue(dialog!!.showsDialog)

        val list = dialog.requireView().findViewById<RecyclerView>(R.id.zm_bookmark_list_view)
        val adapter = list.adapter!!
        // Only m1 is bookmarked, so m2 gets no row.
        assertEquals(1, adapter.itemCount)
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(0))
        adapter.bindViewHolder(holder, 0)
        assertEquals("Ship it", holder.itemView.findViewById<TextView>(android.R.id.text1).text.toString())

        // Clicking the row dismisses both the bookmark dialog and the chat info dialog; idling
        // lets both removals finish.
        holder.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(fm.findFragmentByTag("MMBookmarkDialogFragment"))
        assertNull(fm.findFragmentByTag("chatInfo"))
    }

    @Test
    fun showWithoutASessionShowsNothing() {
        // Both an empty and a null session id leave no dialog in the manager.
        assertNull(openDialog("").second)
        assertNull(openDialog(null).second)
    }

    @Test
    fun closeButtonCloses() {
        val (activity, dialog) = openDialog("team")
        dialog!!.requireView().findViewById<android.view.View>(R.id.zm_bookmark_close_btn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("MMBookmarkDialogFragment"))
    }

    @Test
    @Config(qualifiers = "sw800dp-w1280dp-h800dp")
    fun dismissEventClosesItOnATabletOnlyWhenAsked() {
        val (activity, _) = openDialog("team")
        val fm = activity.supportFragmentManager
        // An event carrying false leaves the dialog open even here.
        EventBus.getInstance().post(DismissDialogEvent(false))
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(fm.findFragmentByTag("MMBookmarkDialogFragment"))

        EventBus.getInstance().post(DismissDialogEvent(true))
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(fm.findFragmentByTag("MMBookmarkDialogFragment"))
    }

    @Test
    fun dismissEventLeavesItOpenOnAPhone() {
        val (activity, _) = openDialog("team")
        // In the default configuration, even an event carrying true leaves the dialog open.
        EventBus.getInstance().post(DismissDialogEvent(true))
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("MMBookmarkDialogFragment"))
    }
}
