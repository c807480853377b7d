/*
 * These tests cover the channel list of a shared space. `signIn` fills a `ZoomMessenger` engine
 * with shared spaces on, two group chats "design" and "ops", and space "space1" linked to "design"
 * and to "left", which has no chat. It also registers a dynamic proxy as `IIMJumpService` that
 * records each call in `jumps`. `open` starts the page through `launch` in a `SimpleActivity`.
 * `rows` builds every row by creating and binding view holders straight from the adapter. The
 * tests change the engine or call the messenger's listeners after opening, then read the rows
 * again.
 */
package us.zoom.zimmsg.sharedspaces

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belrozo.videobox.SimpleActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import us.zoom.bridge.ServiceBridge
import us.zoom.module.api.chat.IIMJumpService
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.videomeetings.R
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zmsg.model.GroupAction
import us.zoom.zmsg.ptapp.jnibean.ZoomChatSession
import us.zoom.zmsg.ptapp.jnibean.ZoomGroup
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class SharedSpaceChannelsFragmentTest {

    /**
     * One engine per test instance, kept so tests can change it after the page opens.
     */
    private val engine = ZoomMessenger()

    /** The jump service's calls: method name and the chat id passed. */
    private val jumps = mutableListOf<Pair<String, Any?>>()

    @Before
    fun signIn() {
        engine.setSharedSpacesEnabled(true)
        engine.addSession(ZoomChatSession("design", true, 2, ZoomGroup("Design", null, true), null))
        engine.addSession(ZoomChatSession("ops", true, 0, ZoomGroup("Ops", null, true), null))
        // "ops" is not in space1 yet; the sort test adds it after the page opens.
        engine.addChannelToSharedSpace("space1", "design")
        // A channel the messenger has no chat for is left out of the list.
        engine.addChannelToSharedSpace("space1", "left")
        ZoomMessenger.setSignedIn(engine)
        // The proxy answers every method with null and only records the call.
        val service = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IIMJumpService::class.java)) { _, method, args ->
            jumps += method.name to args?.getOrNull(1)
            null
        } as IIMJumpService
        // Registered under the interface, so the page's jumps reach the proxy instead of the real
        // service.
        ServiceBridge.getInstance().register(IIMJumpService::class.java, service)
    }

    @After
    fun signOut() {
        ZoomMessenger.setSignedIn(null)
        ServiceBridge.getInstance().unregister(IIMJumpService::class.java)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Opens the page as its launcher does: a SimpleActivity started from the front activity. */
    private fun open(spaceId: String, name: String): Pair<SimpleActivity, SharedSpaceChannelsFragment> {
        val host = Robolectric.buildActivity(ZMActivity::class.java).setup().get()
        SharedSpaceChannelsFragment.launch(host, spaceId, name)
        val intent = shadowOf(host).nextStartedActivity
        val screen = Robolectric.buildActivity(SimpleActivity::class.java, intent).also {
            // The theme is set before `setup()` creates the activity.
            it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        }.setup().get()
        idle()
        // `single()` fails the test unless the screen holds exactly one fragment.
        return screen to screen.supportFragmentManager.fragments.single() as SharedSpaceChannelsFragment
    }

    /** The list's rows, each made and bound by its adapter. */
    private fun rows(page: SharedSpaceChannelsFragment): List<View> {
        // Lets pending list updates reach the adapter before it is read.
        idle()
        val list = page.requireView().findViewById<RecyclerView>(R.id.shared_spaces_channels_recyclerview)
        val adapter = list.adapter!!
        // Each holder is created and bound directly by the adapter, so every item gets a view
        // without the `RecyclerView` laying them out.
        return (0 until adapter.itemCount).map { position ->
            adapter.createViewHolder(list, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }.itemView
        }
    }

    private fun rowNames(page: SharedSpaceChannelsFragment) =
        rows(page).map { it.findViewById<TextView>(R.id.mucName).text.toString() }

    @Test
    fun launchListsTheSpacesChannelsUnderItsNameAndATapOpensThatChat() {
        val (_, page) = open("space1", "Design team")
        val view = page.requireView()
        assertEquals("Design team", view.findViewById<TextView>(R.id.txtTitle).text.toString())
        // Only "Design" appears: "left" has no chat and "ops" is not in space1.
        assertEquals(listOf("Design"), rowNames(page))
        assertEquals(View.GONE, view.findViewById<View>(R.id.empty_shared_spaces_channels_view).visibility)

        // Tapping the row asks the jump service to open the "design" chat.
        rows(page).single().performClick()
        assertEquals(listOf("jumpToSessionById" to "design"), jumps)
    }

    @Test
    fun aSpaceWithoutChannelsShowsTheEmptyView() {
        // "space9" has no channels in the engine.
        val (_, page) = open("space9", "Empty")
        val view = page.requireView()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.empty_shared_spaces_channels_view).visibility)
        // The empty view replaces the list, which is hidden.
        assertEquals(View.GONE, view.findViewById<View>(R.id.shared_spaces_channels_recyclerview).visibility)
    }

    @Test
    fun withSharedSpacesOffThePageSaysSoAndCloses() {
        // Turned off before `open`, so the page sees it when it starts.
        engine.setSharedSpacesEnabled(false)
        val (screen, _) = open("space1", "Design team")
        assertEquals(screen.getString(R.string.zm_shared_spaces_disabled_525481), ShadowToast.getTextOfLatestToast())
        // After the toast, the hosting activity finishes.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun backCloses() {
        val (screen, page) = open("space1", "Design team")
        page.requireView().findViewById<View>(R.id.btnBack).performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun sortDataReadyReloadsOnlyForThisSpaceOrAllSpaces() {
        val (_, page) = open("space1", "Design team")
        // The list does not show "ops" until the page reloads.
        engine.addChannelToSharedSpace("space1", "ops")
        val listeners = MessengerModule.getInstance().getSharedSpaceHelperUI().getListeners()

        // The notice names only "space2", so space1's list is not reloaded and stays at one row.
        listeners.forEach { it.NotifySharedSpaceChannelSortDataReady(listOf("space2")) }
        assertEquals(listOf("Design"), rowNames(page))

        // A null list of spaces means all spaces, so space1 reloads and "ops" appears after
        // "design".
        listeners.forEach { it.NotifySharedSpaceChannelSortDataReady(null) }
        assertEquals(listOf("Design", "Ops"), rowNames(page))
    }

    @Test
    fun aChannelRenameRenamesItsRowInPlace() {
        val (_, page) = open("space1", "Design team")
        // The group id "design" and the new name "Design v2" are the values this test relies on.
        val rename = GroupAction(0, 0, "design", "Design v2", null, 0, null)
        MessengerModule.getInstance().getMessengerUIListenerMgr().getListeners()
            .forEach { it.onGroupAction(0, rename, null, MessengerModule.getInstance()) }
        // The existing row takes the new name and no row is added.
        assertEquals(listOf("Design v2"), rowNames(page))
    }
}
