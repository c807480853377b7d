/*
 * Tests the list's context-menu handler on message "m1" of type 4. Its menu is always built as
 * actions 9, 5 and 3, then filtered by the policy and by which actions the MessageHandler
 * supports. By default only the handled actions 3 and 9 remain, followed by the policy's extra
 * item 297. Clicking a row runs that action's handler and closes the menu. An enabled menu config
 * instead whitelists action types and message-type mappings.
 */
package us.zoom.zmsg.fragment.comm

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.adapter.ActivityListAdapter
import us.zoom.videomeetings.R
import us.zoom.zimmsg.comm.CommMsgListPolicy
import us.zoom.zimmsg.module.ChatOptionModule
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zimmsg.navigation.ChatNavigationProvider
import us.zoom.zmsg.message.MessageContext
import us.zoom.zmsg.message.MessageHandler
import us.zoom.zmsg.view.SimpleContextMenuDialog
import us.zoom.zmsg.view.mm.MMMessageItem
import us.zoom.zmsg.view.mm.message.ContextMenuItem

@RunWith(RobolectricTestRunner::class)
class MMCommMsgListContextMenuHandlerTest {

    private val activity = Robolectric.buildActivity(ZMActivity::class.java).setup().get()
    /**
     * Each handled action is recorded as a pair of the action and the message id it ran on.
     */
    private val handled = mutableListOf<Pair<Int, String?>>()
    private val screen = object : MessageContext {
        override fun getActivity() = activity
        override fun getMessengerInst() = MessengerModule.getInstance()
        override fun getChatOption() = ChatOptionModule.getInstance()
        override fun getNavContext() = ChatNavigationProvider.getInstance()
    }

    /** The list handles actions 3 and 9. */
    private val messageHandler = MessageHandler(
        listOf(3, 9).associateWith { action -> { _: MessageContext, m: MMMessageItem -> handled += action to m.messageId } }
    )
    /**
     * Message type 4 is one of the types the whitelist test maps to action 9.
     */
    private val message = MMMessageItem().apply { messageId = "m1"; messageType = 4 }

    /** A list whose menus, before the policy filters them, hold actions 9, 5 and 3, as the list fragment builds them. */
    private fun menuHandler(policy: CommMsgListPolicy, handler: MessageHandler? = messageHandler) =
        object : MMCommMsgListContextMenuHandler(screen, handler, policy) {
            // Replacing the built items with a fixed list makes the effect of filtering visible.
            override fun buildContextMenuItems(activity: FragmentActivity, message: MMMessageItem?) =
                arrayListOf(ContextMenuItem("nine", 9), ContextMenuItem("five", 5), ContextMenuItem("three", 3))
        }

    /**
     * Idling first lets pending dialog transactions commit before the fragments are read.
     */
    private fun shownMenus(): List<SimpleContextMenuDialog> {
        ShadowLooper.idleMainLooper()
        return activity.supportFragmentManager.fragments.filterIsInstance<SimpleContextMenuDialog>()
    }

    /**
     * single() also asserts that exactly one menu is open.
     */
    private fun rows(): RecyclerView = shownMenus().single().requireView().findViewById(R.id.menu_list)

    private fun shownActions(): List<Int> {
        val adapter = rows().adapter as ActivityListAdapter<*>
        return (0 until adapter.itemCount).map { adapter.getItem(it)!!.action }
    }

    @Test
    fun aLongPressShowsTheHandledActionsInOrderAndAChosenRowIsHandled() {
        val policy = CommMsgListPolicy().apply {
            getMenuOptionConfig().getExtraMenuItems().add { ContextMenuItem("jump", 297) }
        }
        assertTrue(menuHandler(policy).onShowContextMenu(message))

        // Action 5 is dropped because no handler supports it. The rows appear as 3, 9 and then
        // 297, although they were built as 9, 5, 3.
        assertEquals(listOf(3, 9, 297), shownActions())
        val list = rows()
        // The RecyclerView is measured and laid out by hand so view holders exist. Without this,
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        assertEquals(listOf(3 to "m1"), handled)
        // Choosing a row dismisses the menu.
        assertTrue(shownMenus().isEmpty())
    }

    @Test
    fun aWhitelistKeepsTheAllowedActionsAndOnlyOneMenuIsOpen() {
        val policy = CommMsgListPolicy().apply {
            getMenuOptionConfig().setEnabled(true)
            getMenuOptionConfig().getActionTypes().add(5)
            getMenuOptionConfig().addMessageTypes(listOf(4, 5), setOf(9))
        }
        val handler = menuHandler(policy)
        assertTrue(handler.onShowContextMenu(message))
        // Asking twice still leaves one menu, which shownActions checks through single().
        assertTrue(handler.onShowContextMenu(message))
        // With the config enabled, action 5 is shown even though the MessageHandler does not
        // handle it, and action 9 comes from the mapping for message type 4.
        assertEquals(listOf(5, 9), shownActions())

        // Without a list handler nothing is supported; without a message the open menu just closes.
        assertTrue(menuHandler(CommMsgListPolicy(), null).onShowContextMenu(message))
        assertEquals(2, shownMenus().size)
        assertFalse(handler.onShowContextMenu(null))
        // After the first handler's menu closes, the one left is from the handler without a
        // MessageHandler, and it has no rows.
        assertEquals(emptyList<Int>(), shownActions())
    }
}
