/*
 * Checks that the sample tab page, opened while a fake engine holding one group chat named Design
 * is signed in, hosts an all-chats tab whose list shows only that chat's name. The engine is
 * signed in before the fragment is added. After each test the activity is torn down and the engine
 * signed out, so a sign-in does not carry into the next test. Each view is measured and laid out
 * at 1000 by 1000 before its rows are read.
 */
package us.zoom.zimmsg.teamchat.sample

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.videomeetings.R
import us.zoom.zimmsg.teamchat.chatlist.all.CLAllFragment
import us.zoom.zmsg.ptapp.jnibean.ZoomChatSession
import us.zoom.zmsg.ptapp.jnibean.ZoomGroup
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger

@RunWith(RobolectricTestRunner::class)
class DemoTabFragmentTest {

    /**
     * The engine returns one session, c1, whose group is named Design; getSessionById gives null
     * for any other id.
     */
    private val engine = object : ZoomMessenger() {
        private val chats = mapOf("c1" to ZoomChatSession("c1", true, 0, ZoomGroup("Design", null, false), null))
        override fun getChatSessionIds() = chats.keys.toList()
        override fun getSessionById(sessionId: String?) = chats[sessionId]
    }

    private val host = Robolectric.buildActivity(ZMActivity::class.java).also {
        // The theme is set on the activity before setup runs, so the views inflated afterwards use
        // the Material Components theme.
        it.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
    }.setup()
    private val activity = host.get()

    @After
    fun closeAndSignOut() {
        // The activity goes through pause, stop and destroy, and then the engine is cleared so the
        // next test starts signed out.
        host.pause().stop().destroy()
        ZoomMessenger.setSignedIn(null)
    }

    private fun layOut(view: View) {
        val exactly = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY)
        view.measure(exactly, exactly)
        view.layout(0, 0, 1000, 1000)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theSamplePageShowsAnAllChatsTabListingTheChats() {
        ZoomMessenger.setSignedIn(engine)
        val page = DemoTabFragment().apply { arguments = bundleOf("show_sub_topbar" to true) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        layOut(page.requireView())

        // Finds the first tab's fragment by the tag "f" plus its item id, the form of tag
        // ViewPager2's FragmentStateAdapter gives the fragments it adds. The cast fails if that
        // tab is not a CLAllFragment.
        val tab = page.childFragmentManager.findFragmentByTag("f" + page.tabAdapter.getItemId(0)) as CLAllFragment
        val rows = tab.requireView().findViewById<RecyclerView>(R.id.chatsListView)
        // The chat list gets its own layout pass so its rows exist; each child is read as a
        // TextView, and exactly one, Design, is expected.
        layOut(rows)
        assertEquals(listOf("Design"), (0 until rows.childCount).map { (rows.getChildAt(it) as TextView).text.toString() })
    }
}
