/*
 * Tests the shared space channels page against a fake engine with shared spaces on and two group
 * chats, Design and Ops, added to space1 with Ops first. The engine is set up and signed in before
 * each test and signed out after it. The page is opened with the space's id and name in its
 * arguments, over an activity whose team chat view model is made in advance. The tests check the
 * list's order and title, that tapping a row goes through the jump service found via the service
 * bridge, and that back posts a subpage event with no data.
 */
package us.zoom.zimmsg.teamchat.sharedspaces

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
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
import java.lang.reflect.Proxy
import us.zoom.bridge.ServiceBridge
import us.zoom.module.api.chat.IIMJumpService
import us.zoom.android.navigation.ZmNavigationViewModel
import us.zoom.prism.topbar.ZMPrismDefaultTopBar
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.videomeetings.R
import us.zoom.zimmsg.teamchat.viewmodel.IMTeamChatViewModel
import us.zoom.zimmsg.teamchat.viewmodel.IMTeamChatViewModelFactory
import us.zoom.zmsg.ptapp.jnibean.ZoomChatSession
import us.zoom.zmsg.ptapp.jnibean.ZoomGroup
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger

@RunWith(RobolectricTestRunner::class)
class IMShareSpaceChannelsFragmentTest {

    /**
     * JUnit builds a new test instance for each test, so each test gets its own engine and
     * sessions.
     */
    private val engine = ZoomMessenger()

    @Before
    fun signIn() {
        engine.setSharedSpacesEnabled(true)
        engine.addSession(ZoomChatSession("design", true, 0, ZoomGroup("Design", null, true), null))
        engine.addSession(ZoomChatSession("ops", true, 0, ZoomGroup("Ops", null, true), null))
        // Ops is added to the space before Design, and the list must follow that order rather than
        // the order the sessions were added or the names.
        engine.addChannelToSharedSpace("space1", "ops")
        engine.addChannelToSharedSpace("space1", "design")
        ZoomMessenger.setSignedIn(engine)
    }

    @After
    fun signOut() {
        ZoomMessenger.setSignedIn(null)
    }

    /**
     * This field and the view model below are made while the test instance is built, which happens
     * before signIn runs.
     */
    private val activity = Robolectric.buildActivity(ZMActivity::class.java).setup().get()

    /** The team chat's view model, made on the activity as the team chat screen makes it. */
    private val teamChat = ViewModelProvider(activity, IMTeamChatViewModelFactory(ZmNavigationViewModel(SavedStateHandle())))
        .get(IMTeamChatViewModel::class.java)

    /** Enters the page over the team chat as a subpage, with the space in its arguments. */
    private fun open(): IMShareSpaceChannelsFragment {
        val page = IMShareSpaceChannelsFragment()
        // The page reads the space's id and name from these two argument keys.
        page.arguments = bundleOf("SHARED_SPACE_ID_KEY" to "space1", "SHARED_SPACE_NAME_KEY" to "Design team")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return page
    }

    /**
     * Collects the text of every TextView under view, depth first in child order; any view that is
     * neither kind adds nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun thePageListsTheSpacesChannelsInItsOrderUnderItsName() {
        val page = open()
        val list = page.requireView().findViewById<RecyclerView>(R.id.shared_spaces_channels_recyclerview)
        val adapter = list.adapter!!
        // Each position gets a new holder that is created and bound by hand, so the check needs no
        // layout pass.
        val names = (0 until adapter.itemCount).map { position ->
            val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
            adapter.bindViewHolder(holder, position)
            holder.itemView.findViewById<TextView>(R.id.mucName).text.toString()
        }
        assertEquals(listOf("Ops", "Design"), names)
        val topBar = page.requireView().findViewById<ZMPrismDefaultTopBar>(R.id.top_bar)
        // The space's name from the arguments must appear in some text view inside the top bar.
        assertTrue(texts(topBar).contains("Design team"))
    }

    @Test
    fun tappingAChannelRowOpensThatChatThroughTheJumpService() {
        val opened = mutableListOf<Any?>()
        // A dynamic proxy implements the jump service interface. It records the second argument of
        // each jumpToSessionById call and returns null from every method.
        val jumpService = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IIMJumpService::class.java)) { _, method, args ->
            if (method.name == "jumpToSessionById") opened.add(args[1])
            null
        } as IIMJumpService
        // The proxy is registered before the page opens and unregistered in finally, so a failing
        // step cannot leave it registered for later tests.
        ServiceBridge.getInstance().register(IIMJumpService::class.java, jumpService)
        try {
            val list = open().requireView().findViewById<RecyclerView>(R.id.shared_spaces_channels_recyclerview)
            val adapter = list.adapter!!
            val row = adapter.createViewHolder(list, adapter.getItemViewType(0)).also { adapter.bindViewHolder(it, 0) }
            row.itemView.performClick()
        } finally {
            ServiceBridge.getInstance().unregister(IIMJumpService::class.java)
        }

        // Tapping the first row, Ops, should pass its session id, ops, to the jump service.
        assertEquals(listOf<Any?>("ops"), opened)
    }

    @Test
    fun backOnTheTopBarAsksTheTeamChatToGoBackOnePage() {
        val page = open()
        val topBar = page.requireView().findViewById<ZMPrismDefaultTopBar>(R.id.top_bar)
        // Back should leave a subpage event with null data on the team chat view model; the value
        // is read right away, without idling the looper.
        topBar.getActionListener()!!.onBack()
        val event = teamChat.subpageLiveData.value
        assertTrue(event != null)
        assertNull(event!!.data)
    }
}
