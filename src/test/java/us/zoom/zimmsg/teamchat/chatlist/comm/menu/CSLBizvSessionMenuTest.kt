/*
 * Tests CSLBizvSessionMenu, the long-press menu of a chat list row, bound to a host page, a
 * ChatListDataStore holding one channel item, and a messenger instance. That instance delegates to
 * the module instance but returns the test's notification settings and stub engine. openMenuRows
 * shows the menu for the channel and lays out the dialog's rows; pick clicks a row by its label.
 * The tests check what each row changes: mute state, the first-mute preference, unread counts in a
 * reloaded list, the store, the jump service call, and the dialog closing on pause. The first-mute
 * preference is reset to true before and after every test so each one starts as if no group had
 * been muted.
 */
package us.zoom.zimmsg.teamchat.chatlist.comm.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.recyclerview.widget.RecyclerView
import com.belrozo.videobox.fragment.SimpleMessageDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.lang.reflect.Proxy
import us.zoom.android.navigation.ZmNavigationViewModel
import us.zoom.bridge.ServiceBridge
import us.zoom.libtools.storage.PreferenceUtil
import us.zoom.module.api.chat.IIMJumpService
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.adapter.ActivityListAdapter
import us.zoom.videomeetings.R
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zimmsg.teamchat.chatlist.all.CLAllDataFilter
import us.zoom.zimmsg.teamchat.chatlist.all.CLAllDataSource
import us.zoom.zimmsg.teamchat.chatlist.comm.ChatListDataStore
import us.zoom.zimmsg.teamchat.viewmodel.IMTeamChatViewModel
import us.zoom.zmsg.dataflow.MMViewOwner
import us.zoom.zmsg.deeplink.DeepLinkRepositoryImpl
import us.zoom.zmsg.deeplink.DeepLinkViewModel
import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.ptapp.jnibean.ZoomChatSession
import us.zoom.zmsg.ptapp.mm.NotificationSettingMgr
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger
import us.zoom.zmsg.view.SimpleContextMenuDialog
import us.zoom.zmsg.view.mm.ChatListItem
import us.zoom.zmsg.viewmodel.Success

/** A chat list page the session menu is bound to. */
class ChatListHost : Fragment() {
    /**
     * A bare view is enough; the host only needs a view lifecycle for the menu to bind to.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)
}

@RunWith(RobolectricTestRunner::class)
class CSLBizvSessionMenuTest {

    /**
     * The empty set is the settings the channel starts from; the first menu shows Mute for it.
     */
    private val settings = NotificationSettingMgr(true, emptySet())

    /** The engine with the chat the menu is opened on, as the list's load reads it. */
    private val engine = object : ZoomMessenger() {
        override fun getChatSessionIds() = listOf("channel1")
    }.apply { addSession(ZoomChatSession("channel1", true, 2)) }

    /** The team chat's instance, with the engine's notification settings. */
    private val inst = object : MessengerInstance by MessengerModule.getInstance() {
        // Every other member of the instance is delegated to the module instance.
        override fun getNotificationSettingMgr(): NotificationSettingMgr = settings
        override fun getZoomMessenger(): ZoomMessenger = engine
    }

    private val controller = Robolectric.buildActivity(ZMActivity::class.java).setup()
    private val activity = controller.get()
    private val host = ChatListHost()
    private val dataStore = ChatListDataStore(inst)
    /**
     * The same item object is put in the store and passed to showMenu, so its fields show what the
     * menu changed.
     */
    private val channel = ChatListItem("channel1", "Team", unreadCount = 2).apply { isGroup = true }
    private val menu: CSLBizvSessionMenu

    init {
        PreferenceUtil.saveBooleanValue("ZM_MM_FIRST_MUTE_GROUP", true)
        ZoomMessenger.setSignedIn(engine)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        // The item is stored before the menu is built, so the menu finds it in the store.
        dataStore.put(channel)
        menu = CSLBizvSessionMenu(
            host,
            dataStore,
            DeepLinkViewModel(null, DeepLinkRepositoryImpl(inst)),
            IMTeamChatViewModel(ZmNavigationViewModel(SavedStateHandle()))
        )
        // The menu is added as a child fragment before it is bound.
        host.childFragmentManager.beginTransaction().add(menu, "sessionMenu").commitNow()
        // Binding uses the host's view lifecycle owner, which exists only after the host's
        // commitNow above.
        menu.onBind(host, MMViewOwner(host.viewLifecycleOwner, null))
    }

    @After
    fun tearDown() {
        PreferenceUtil.saveBooleanValue("ZM_MM_FIRST_MUTE_GROUP", true)
        ZoomMessenger.setSignedIn(null)
    }

    private fun openMenuRows(showHide: Boolean = true): RecyclerView {
        // showMenu returns true when it shows the menu; showHide decides whether a Hide row is
        // added.
        assertTrue(menu.showMenu(host, inst, channel, showHide))
        ShadowLooper.idleMainLooper()
        // Exactly one menu dialog must be open, or single throws.
        val dialog = host.childFragmentManager.fragments.filterIsInstance<SimpleContextMenuDialog>().single()
        return dialog.requireView().findViewById<RecyclerView>(R.id.menu_list).apply {
            // Measuring and laying out creates the row view holders that pick clicks.
            measure(0, 0)
            layout(0, 0, 1000, 1000)
        }
    }

    /** The rows the all-chats list shows when it loads again from the engine. */
    private fun reloadedListRows(): List<ChatListItem> {
        // A fresh data source with a default filter loads page 0 from the engine, so the rows
        // reflect only what the engine keeps.
        val source = CLAllDataSource(CLAllDataFilter())
        source.loadData(0, false)
        // The first element of the loaded pair holds the rows.
        return (source.getDataState().value as Success).data!!.first
    }

    private fun RecyclerView.labels(): List<String?> {
        val adapter = adapter as ActivityListAdapter<*>
        return (0 until adapter.itemCount).map { adapter.getItem(it)!!.label }
    }

    private fun RecyclerView.pick(label: String) {
        // A label not shown gives index -1, no view holder, and a failed test.
        findViewHolderForAdapterPosition(labels().indexOf(label))!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun longPressMenuListsTheChatsRowsAndMutingAChannelShowsTheMuteTipOnlyTheFirstTime() {
        val rows = openMenuRows()
        // A muted-free channel with unread messages shows these four rows in this order.
        assertEquals(listOf("Open", "Mark as read", "Mute", "Hide"), rows.labels())

        rows.pick("Mute")

        assertTrue(settings.isMutedSession("channel1"))
        assertTrue(channel.isMuted)
        // Muting a group for the first time sets the first-mute preference to false.
        assertFalse(PreferenceUtil.readBooleanValue("ZM_MM_FIRST_MUTE_GROUP", true))
        val unmuteRows = openMenuRows()
        // Once muted, the same row reads Unmute.
        assertEquals(listOf("Open", "Mark as read", "Unmute", "Hide"), unmuteRows.labels())
        unmuteRows.pick("Unmute")
        assertFalse(settings.isMutedSession("channel1"))
        openMenuRows().pick("Mute")

        assertTrue(settings.isMutedSession("channel1"))
        // After a mute, an unmute and a second mute, only one message dialog exists, so the mute
        // tip was shown only once.
        assertEquals(1, host.childFragmentManager.fragments.filterIsInstance<SimpleMessageDialog>().size)
    }

    @Test
    fun markAsReadAndMarkAsUnreadStayInTheRowsTheListReloads() {
        openMenuRows().pick("Mark as read")

        // The read state reaches the engine: the reloaded row has 0 unread, and the store reports
        // channel1 as updated.
        assertEquals(0, reloadedListRows().single().unreadCount)
        assertEquals(listOf("channel1"), dataStore.updatedSessions.value)
        openMenuRows(showHide = false).apply {
            // Without the Hide row, and now read, the second row reads Mark as unread.
            assertEquals(listOf("Open", "Mark as unread", "Mute"), labels())
            pick("Mark as unread")
        }

        // Marking as unread brings the reloaded row back to 1 unread.
        assertEquals(1, reloadedListRows().single().unreadCount)
    }

    @Test
    fun pickingHideKeepsTheChatOutOfTheListWhenItReloads() {
        openMenuRows().pick("Hide")

        // Hiding takes the item out of the store, and the engine no longer lists it either.
        assertNull(dataStore.get("channel1"))
        assertTrue(reloadedListRows().isEmpty())
    }

    @Test
    fun pickingOpenOpensTheChatThroughTheJumpService() {
        val opened = mutableListOf<Any?>()
        // The proxy answers every method with null and records the second argument of
        // jumpToSessionById, the session id.
        val jumpService = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IIMJumpService::class.java)) { _, method, args ->
            if (method.name == "jumpToSessionById") opened.add(args[1])
            null
        } as IIMJumpService
        // The proxy is registered only around the click; the finally block unregisters it even
        // when the click fails.
        ServiceBridge.getInstance().register(IIMJumpService::class.java, jumpService)
        try {
            openMenuRows().pick("Open")
        } finally {
            ServiceBridge.getInstance().unregister(IIMJumpService::class.java)
        }

        assertEquals(listOf<Any?>("channel1"), opened)
    }

    @Test
    fun theOpenMenuIsClosedWhenThePagePauses() {
        openMenuRows()

        // Pausing the activity pauses the host, and the open menu dialog is removed.
        controller.pause()
        ShadowLooper.idleMainLooper()

        assertTrue(host.childFragmentManager.fragments.none { it is SimpleContextMenuDialog })
    }
}
