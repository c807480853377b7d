/*
 * Tests how MMMessageListData.from turns one message of a chat into a list item. teamChat builds a
 * fake signed-in messenger whose engine knows only the one-to-one chat "s1" and the messages
 * passed in. from runs the builder on that messenger for a message id, with an optional filter.
 * The first test checks the fields copied into the item. The second checks four cases: a type 16
 * message that names another id resolves to that other message; forwarded messages are flagged; an
 * unknown id gives null; and a rejecting filter or a messenger without "s1" gives null.
 */
package us.zoom.zmsg.fragment.comm

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zimmsg.navigation.ChatNavigationProvider
import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.ptapp.jnibean.ZoomBuddy
import us.zoom.zmsg.ptapp.jnibean.ZoomChatSession
import us.zoom.zmsg.ptapp.jnibean.ZoomMessage
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger

@RunWith(RobolectricTestRunner::class)
class MMMessageListDataTest {

    /** A signed-in team chat whose engine holds one one-to-one chat "s1" with these messages. */
    private fun teamChat(vararg messages: ZoomMessage): MessengerInstance {
        val chat = object : ZoomChatSession("s1", false, 0, null, ZoomBuddy("bob@x", "Bob")) {
            // Lookup searches only the messages given to teamChat, so any other id returns null.
            // The XMPP guid lookup reuses it, so both id forms find the same message.
            override fun getMessageById(messageId: String?) = messages.firstOrNull { it.messageID == messageId }
            override fun getMessageByXMPPGuid(guid: String?) = getMessageById(guid)
        }
        val messenger = object : ZoomMessenger() {
            // Only the id "s1" resolves to the chat; every other session id gives null.
            override fun getSessionById(sessionId: String?) = chat.takeIf { sessionId == "s1" }
            override fun getMyself() = ZoomBuddy("me@x", "Me")
        }
        // Delegates everything to the module's shared instance except the messenger, so the item
        // builder reads the fake engine.
        return object : MessengerInstance by MessengerModule.getInstance() {
            override fun getZoomMessenger() = messenger
        }
    }

    /**
     * The default filter accepts every message, so only a test that passes its own exercises
     * rejection.
     */
    private fun from(inst: MessengerInstance, msgId: String, condition: (ZoomMessage) -> Boolean = { true }) =
        MMMessageListData.from(RuntimeEnvironment.getApplication(), inst, ChatNavigationProvider.getInstance(), "s1", msgId,
            condition = condition)

    @Test
    fun aMessageOfAChatBecomesItsListItem() {
        val item = from(teamChat(ZoomMessage("m1", 0, null, false, "hello")), "m1")!!

        assertEquals("s1", item.sessionId)
        assertEquals("m1", item.messageId)
        assertEquals("hello", item.formattedContent.toString())
        assertFalse(item.isGroupMessage)
        assertEquals("bob@x", item.buddyMetaInfo?.jid)
        assertEquals("me@x", item.selfInfo?.jid)
        assertTrue(item.isShowSenderInfo)
        assertFalse(item.isForwardMessage)
    }

    @Test
    fun linksAreFollowedOnceForwardsAreMarkedAndMissingOrRejectedMessagesGiveNone() {
        val inst = teamChat(
            ZoomMessage("link", 16, "target", false, null),
            ZoomMessage("target", 0, null, false, "the original"),
            ZoomMessage("dangling", 16, "gone", false, null),
            ZoomMessage("fwd", 0, null, true, "passed on"),
        )
        // Asking for "link" yields the item of "target", the message it names, and not the link
        // itself.
        assertEquals("target", from(inst, "link")?.messageId)
        // A link whose named message "gone" is absent from the chat yields no item at all.
        assertNull(from(inst, "dangling"))

        val forwarded = from(inst, "fwd")!!
        assertTrue(forwarded.isForwardMessage)
        assertFalse(forwarded.isShowSenderInfo)
        assertEquals("passed on", forwarded.formattedContent.toString())

        assertNull(from(inst, "nothing"))
        // The filter sees the resolved message; "target" has type 0, so this filter rejects it and
        // the result is null.
        assertNull(from(inst, "target") { it.messageType != 0 })
        // Without the fake messenger override, "s1" is not found, so no item is built.
        assertNull(from(MessengerModule.getInstance(), "target"))
    }
}
