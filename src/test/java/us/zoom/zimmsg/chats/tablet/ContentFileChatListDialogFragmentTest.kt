/*
 * Checks ContentFileChatListDialogFragment.show against an engine holding channel "team" and
 * contact chat "bob". The fragment opens as a dialog, registered under its class name as tag, and
 * lists one row per share action. Rows are created and bound through the adapter by hand. Each
 * row's text is the channel name, the contact's name, or the raw id when the engine lacks the
 * session. The cancel button in the title dismisses the dialog.
 */
package us.zoom.zimmsg.chats.tablet

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.videomeetings.R
import us.zoom.zmsg.model.MMZoomShareAction
import us.zoom.zmsg.ptapp.jnibean.ZoomBuddy
import us.zoom.zmsg.ptapp.jnibean.ZoomChatSession
import us.zoom.zmsg.ptapp.jnibean.ZoomGroup
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger

@RunWith(RobolectricTestRunner::class)
class ContentFileChatListDialogFragmentTest {

    private val engine = ZoomMessenger()

    @Before
    fun signIn() {
        ZoomMessenger.setSignedIn(engine)
        engine.addSession(ZoomChatSession("team", true, 0, ZoomGroup("Team", null, true, true), null))
        engine.addSession(ZoomChatSession("bob", false, 0, null, ZoomBuddy("bob", "Bob")))
    }

    @After
    fun signOut() {
        ZoomMessenger.setSignedIn(null)
    }

    @Test
    fun showListsTheChatsTheFileWasSharedToAndCancelCloses() {
        val activity = Robolectric.buildActivity(ZMActivity::class.java).setup().get()
        val fm = activity.supportFragmentManager
        // The "gone" share names a session never added to the engine, which covers the fallback to
        // the id.
        val shares = arrayListOf(MMZoomShareAction("team"), MMZoomShareAction("bob"), MMZoomShareAction("gone"))
        ContentFileChatListDialogFragment.show(fm, "file-1", shares, arrayListOf())
        shadowOf(Looper.getMainLooper()).idle()

        // The lookup relies on show using the class's simple name as the tag.
        val dialog = fm.findFragmentByTag("ContentFileChatListDialogFragment") as ContentFileChatListDialogFragment
        assertTrue(dialog.showsDialog)
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.content_file_list_view)
        val adapter = list.adapter!!
        // One row a share, named as the engine knows the chat: the channel, the contact, else the id.
        val names = (0 until adapter.itemCount).map { position ->
            val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
            adapter.bindViewHolder(holder, position)
            holder.itemView.findViewById<TextView>(R.id.txtMessage).text.toString()
        }
        assertEquals(listOf("Team", "Bob", "gone"), names)

        // Idling after the click lets the dismissal finish before the tag lookup runs.
        dialog.requireView().findViewById<android.view.View>(R.id.zm_file_chat_list_title_cancel_btn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(fm.findFragmentByTag("ContentFileChatListDialogFragment"))
    }
}
