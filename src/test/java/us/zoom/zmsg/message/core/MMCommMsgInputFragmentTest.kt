/*
 * Exercises MMCommMsgInputFragment's input handling through ChatScreen, a subclass for chat "s1"
 * that attaches the chat navigation's input fragment as a child and stubs every other hook. Before
 * each test, a fake engine is signed in that records each sent text with its session and returns
 * the ids "m1", "m2" and so on; after each test it is signed out. openChat adds the screen to a
 * fresh activity and calls ensureInputFragment, which must succeed before any input method is
 * used. The tests cover the draft text, sending, sender mentions, filling the input from a message
 * or its translation, and detaching the input.
 */
package us.zoom.zmsg.message.core

import android.graphics.Rect
import android.view.View
import androidx.fragment.app.FragmentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.belrozo.videobox.ptapp.IMProtos
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.zimmsg.module.ChatOptionModule
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zimmsg.navigation.ChatNavigationProvider
import us.zoom.zmsg.chat.ChatContext
import us.zoom.zmsg.deeplink.DeepLinkAction
import us.zoom.zmsg.deeplink.DeepLinkProcessor
import us.zoom.zmsg.fragment.MMChatInputFragment
import us.zoom.zmsg.message.MessageHandler
import us.zoom.zmsg.message.handler.itf.base.IClickMessageHandler
import us.zoom.zmsg.message.handler.itf.base.IContextMenuHandler
import us.zoom.zmsg.message.handler.itf.base.IMessageListHandler
import us.zoom.zmsg.message.handler.itf.opt.IOptionalMessageHandler
import us.zoom.zmsg.model.MMZoomFile
import us.zoom.zmsg.model.SingleEvent
import us.zoom.zmsg.model.ZmBuddyMetaInfo
import us.zoom.zmsg.ptapp.jnibean.ZoomMessage
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger
import us.zoom.zmsg.repository.TranslationRepository
import us.zoom.zmsg.view.MessageViewHelper
import us.zoom.zmsg.view.CommandEditText
import us.zoom.zmsg.view.mm.FileMenuItem
import us.zoom.zmsg.view.mm.MMMessageItem
import us.zoom.zmsg.view.mm.MessageItemAction
import us.zoom.zmsg.view.mm.MessageItemData
import us.zoom.zmsg.view.mm.message.ContextMenuItem
import us.zoom.zmsg.viewmodel.TranslationViewModel

@RunWith(RobolectricTestRunner::class)
class MMCommMsgInputFragmentTest {

    /**
     * Each sent text paired with its session id, in the order sent.
     */
    private val sent = mutableListOf<Pair<String?, String>>()

    // The engine's side: it takes every message sent.
    private val engine = object : ZoomMessenger() {
        // Ignores every argument except the session and the text.
        override fun sendText(sessionId: String?, jid: String?, text: CharSequence?, isE2E: Boolean,
                              atInfo: Any?, threadId: Any?, isQuote: Boolean, extra: Any?): String {
            sent.add(sessionId to text.toString())
            // The id is built from the count after adding, so the first send returns "m1", the id
            // the first test later tracks.
            return "m${sent.size}"
        }
    }

    /** The chat "s1": it hosts the team chat's input, made by the chat navigation's factory, among its child fragments. */
    class ChatScreen : MMCommMsgInputFragment() {
        /**
         * Ignores show: each call adds a newly made input under the tag "input" and stores it in
         * chatInputFragment, and a null from the factory leaves both unchanged.
         */
        override fun showInputFragment(sessionId: String?, show: Boolean) {
            val input = ChatNavigationProvider.getInstance().chatInputFragmentFactory
                .createChatInputFragment(null, sessionId, null, null) ?: return
            // commitNow adds the child synchronously, so the tests' tag lookup finds it without
            // idling.
            childFragmentManager.beginTransaction().add(input, "input").commitNow()
            chatInputFragment = input
        }

        /**
         * Gives the tests the input currently stored, or null once none is held.
         */
        fun input(): MMChatInputFragment? = chatInputFragment

        override fun getChatContext() = ChatContext("s1", 0)
        override fun getTranslationViewModel() = TranslationViewModel(TranslationRepository(getMessengerInst()))
        override fun getMessengerInst() = MessengerModule.getInstance()
        override fun getChatOption() = ChatOptionModule.getInstance()
        override fun getNavContext() = ChatNavigationProvider.getInstance()
        /**
         * A processor with an empty body, so deep link events do nothing here.
         */
        override fun getDeepLinkProcessor() = DeepLinkProcessor { }
        override fun refreshInputState() {}
        override fun shouldOpenChat(sessionId: String?, threadId: String?, messageId: String?) = true
        override fun scrollToMessage(threadId: String?, messageId: String?, serverTime: Long) {}
        override fun onItemSelected(item: MMMessageItem?) {}
        /**
         * The hooks built with error throw IllegalStateException if reached, which fails the test
         * with that message.
         */
        override fun getInputCallback(): InputCallback = error("not used")
        override fun createMessageItems(activity: FragmentActivity?, item: MMMessageItem?): ArrayList<ContextMenuItem> = arrayListOf()
        override fun onMessageAction(view: View?, position: Int, item: MMMessageItem?, action: String?, text: CharSequence?) {}
        override fun getItemBounds(item: MMMessageItem?): Rect = Rect()
        override fun initMenuConfig() {}
        override fun initViewStyle() {}
        override fun createContextMenuHandler(): IContextMenuHandler = error("not used")
        override fun createClickHandler(): IClickMessageHandler = error("not used")
        override fun createOptionalHandler(): IOptionalMessageHandler = error("not used")
        override fun createMessageListHandler(): IMessageListHandler? = null
        override fun getFileMenuItems(message: MMMessageItem, activity: FragmentActivity?, file: MMZoomFile): List<FileMenuItem> = emptyList()
        override fun showGroupPreview(sessionId: String, linkId: String, groupInfo: IMProtos.PrevewGroupInfo) {}
        override fun createMessageItem(message: ZoomMessage): MMMessageItem? = null
        override fun updateMessageItem(item: MMMessageItem, incrementUpdate: Boolean) {}
        override fun removeMessageItem(item: MMMessageItem) {}
        override fun findMessageItem(sessionId: String?, messageId: String?): MMMessageItem? = null
        override fun obtainMessageHandler(): MessageHandler? = null
        override fun onRequestError(errCode: Int) {}
        override fun onDeepLinkEvent(event: SingleEvent<DeepLinkAction>) {}
        override fun onMessageAction(action: MessageItemAction?, data: MessageItemData): Boolean = false
    }

    @Before
    fun signIn() {
        // Installs the recording engine as the signed-in messenger before any screen is built.
        ZoomMessenger.setSignedIn(engine)
    }

    @After
    fun signOut() {
        // Clears the sign-in so neither this engine nor the translating one carries into the next
        // test.
        ZoomMessenger.setSignedIn(null)
    }

    private fun openChat(): ChatScreen {
        val activity = Robolectric.buildActivity(ZMActivity::class.java).setup().get()
        val screen = ChatScreen()
        activity.supportFragmentManager.beginTransaction().add(screen, "chat").commitNow()
        // The first call creates the input, so it must report true here.
        assertTrue(screen.ensureInputFragment())
        return screen
    }

    @Test
    fun typedTextIsSentToTheChatThroughTheMessenger() {
        val screen = openChat()
        // The input is made once and lives among the screen's child fragments.
        assertFalse(screen.ensureInputFragment())
        assertTrue(screen.childFragmentManager.findFragmentByTag("input") is MMChatInputFragment)

        screen.setInputText("Hello team")
        // draftText reads back what setInputText placed in the input.
        assertEquals("Hello team", screen.draftText)
        // True while typed text sits unsent in the input.
        assertTrue(screen.hasPendingInput(false))

        // Sends the draft as a plain message; the fake engine records it and returns "m1".
        assertTrue(screen.sendCommand(screen.draftText, null, CommandEditText.SendMsgType.MESSAGE))
        // The engine received the chat id from getChatContext together with the exact text.
        assertEquals(listOf<Pair<String?, String>>("s1" to "Hello team"), sent)
        // Sent: nothing waits in the input, and the send's record is reported once.
        assertFalse(screen.hasPendingInput(false))
        // A send leaves a performance record on the input until a message is tracked.
        assertNotNull(screen.input()!!.getPerformanceInfo())
        screen.trackMessagePerformance(ZoomMessage("m1", 0, null, false, "Hello team"))
        // Tracking "m1", the id the send returned, consumes the record.
        assertNull(screen.input()!!.getPerformanceInfo())
    }

    @Test
    fun tappingASenderMentionsThemAndAMessageTextFillsTheInput() {
        val screen = openChat()
        // A sender that has only a screen name, which is all the mention uses.
        val sender = ZmBuddyMetaInfo(MessengerModule.getInstance()).apply { screenName = "Bob" }
        val message = MMMessageItem().apply { fromBuddyMetaInfo = sender; formattedContent = "Lunch at noon?" }

        assertTrue(screen.createBaseMessageHandler()!!.onSenderClick(message))
        // setInputText replaces the whole draft, including any mention the first tap inserted.
        screen.setInputText("Hi ")
        assertTrue(screen.createBaseMessageHandler()!!.onSenderClick(message))
        // The mention is "@", the screen name and a trailing space, appended after the text
        // already present.
        assertEquals("Hi @Bob ", screen.draftText)

        // With no translation set up, the message's formatted content replaces the whole draft,
        // mention included.
        screen.prepareMessageText(message)
        assertEquals("Lunch at noon?", screen.draftText)
    }

    @Test
    fun aTranslatedMessageFillsTheInputWithItsTranslationAndKeepsItsOwnText() {
        // Translation is on, into French, and the engine has the message's translation.
        val translating = object : ZoomMessenger() {
            // Returns text only for message "m7" into "fr"; any other pair gives null.
            override fun isTranslationEnabled() = true
            override fun getTranslatedText(sessionId: String?, messageId: String?, language: String?) =
                if (messageId == "m7" && language == "fr") "Déjeuner à midi ?" else null
        }
        translating.translationTargetLanguage = "fr"
        // Signing in again replaces the engine installed by the Before hook for this test only.
        ZoomMessenger.setSignedIn(translating)
        // The view helper is told that "m7" in "s1" is shown in French, and the same translated
        // text is cached.
        MessageViewHelper.setCurrentLanguage("s1", "m7", "fr")
        MessageViewHelper.setTranslation("s1", "m7", "fr", "Déjeuner à midi ?")
        val screen = openChat()
        val message = MMMessageItem().apply { sessionId = "s1"; messageId = "m7"; formattedContent = "Lunch at noon?" }

        screen.prepareMessageText(message)

        assertEquals("Déjeuner à midi ?", screen.draftText)
        // The item's own content stays as it was; the translation goes only into the draft.
        assertEquals("Lunch at noon?", message.formattedContent.toString())
    }

    @Test
    fun detachingRemovesTheInputAndLaterSendsDoNothing() {
        val screen = openChat()
        // Detaching reports true once and removes the child registered under the tag.
        assertTrue(screen.detachInputFragment())
        assertNull(screen.childFragmentManager.findFragmentByTag("input"))
        // With no input, send returns false and the engine is never called.
        assertFalse(screen.sendCommand("Hello", null, CommandEditText.SendMsgType.MESSAGE))
        assertFalse(screen.hasPendingInput(false))
        assertTrue(sent.isEmpty())
        // A second detach finds nothing to remove and returns false.
        assertFalse(screen.detachInputFragment())
    }
}
