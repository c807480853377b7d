/*
 * Tests the session title views against a fake messenger engine. ZmSessionBriefInfoTitleSlimView
 * sets its private-channel, muted and external icons from the session looked up by id.
 * IMSessionBriefInfoTitleView builds its title view once and labels a bot contact. The fake
 * instance delegates everything to the module's instance except the messenger getter, which
 * returns the two-session engine. Any other id makes getSessionById return null.
 */
package us.zoom.zmsg.view

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import us.zoom.videomeetings.R
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zimmsg.navigation.ChatNavigationProvider
import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.navigation.NavContext
import us.zoom.zmsg.ptapp.jnibean.ZoomBuddy
import us.zoom.zmsg.ptapp.jnibean.ZoomChatSession
import us.zoom.zmsg.ptapp.jnibean.ZoomGroup
import us.zoom.zmsg.ptapp.mm.NotificationSettingMgr
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger
import us.zoom.zmsg.view.mm.BriefInfoTitleItem
import us.zoom.zmsg.view.mm.BuddyContactState

@RunWith(RobolectricTestRunner::class)
class SessionBriefInfoTitleViewTest {

    private val context = RuntimeEnvironment.getApplication()

    /** An engine with a private channel "p" and a one-to-one chat "b". */
    private val engine = object : ZoomMessenger() {
        override fun getSessionById(sessionId: String?) = when (sessionId) {
            "p" -> ZoomChatSession("p", true, 0, ZoomGroup("Ops", null, false), null)
            "b" -> ZoomChatSession("b", false, 0, null, ZoomBuddy("b", "Bea"))
            else -> null
        }
    }
    private val inst = object : MessengerInstance by MessengerModule.getInstance() {
        override fun getZoomMessenger() = engine
    }
    private val nav = object : NavContext {
        // Under this manager session "p" is shown as muted and session "b" is not, as the
        // assertions require.
        override fun getNotificationSettingMgr() = NotificationSettingMgr(true, setOf("p"))
    }

    @Test
    fun aMutedPrivateChannelShowsItsIconsAndAOneToOneChatHidesThem() {
        val view = ZmSessionBriefInfoTitleSlimView(context)
        // The same view is reused for both sessions, so the second call must hide icons the first
        // one turned on.
        view.updateSession("p", inst, nav)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.ivPrivateChannel).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.ivMuted).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.txtSessionListExternal).visibility)

        view.updateSession("b", inst, nav)
        assertEquals(View.GONE, view.findViewById<View>(R.id.ivPrivateChannel).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.ivMuted).visibility)
    }

    @Test
    fun theTitleComesFromTheStubOnceAndABotIsLabelled() {
        val view = IMSessionBriefInfoTitleView(context)
        val title = view.createTitleView(ChatNavigationProvider.getInstance())
        assertNotNull(title)
        // A second call returns the very same view, so the title is created from its stub only the
        // first time.
        assertSame(title, view.createTitleView(ChatNavigationProvider.getInstance()))

        view.bindBriefInfoTitleItem(BriefInfoTitleItem().apply {
            isArchived = true
            // With this contact state the external label carries the bot accessibility text, and
            // the archived flag makes ivArchived visible.
            buddyContactState = BuddyContactState(false, true, false, false, 0)
        }, false)
        val label = view.findViewById<android.widget.TextView>(R.id.txtSessionListExternal)
        assertEquals(context.getString(R.string.zm_accessibility_robot_icon_395123), label.text.toString())
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.ivArchived).visibility)
    }
}
