/*
 * Tests the more-send-options sheet through the events it posts on the shared EventBus and the
 * visibility of its send-to-multiple row. A subscriber registered when the test object is built
 * collects every ZMMoreSendEvent, and it is unregistered after each test. messenger() builds an
 * instance that delegates to MessengerModule except for its engine stub. show() sets the session
 * info and shows the sheet synchronously.
 */
package us.zoom.zmsg.fragment

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.google.common.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import us.zoom.libtools.eventbus.EventBus
import us.zoom.videomeetings.R
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zmsg.eventbus.ZMMoreSendEvent
import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger

@RunWith(RobolectricTestRunner::class)
class MMMoreSendOptionsFragmentTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val events = mutableListOf<ZMMoreSendEvent>()
    /**
     * The subscriber collects each posted ZMMoreSendEvent so a test can assert the command,
     * session and thread of the single event.
     */
    private val subscriber = object {
        @Subscribe
        fun onEvent(event: ZMMoreSendEvent) {
            events.add(event)
        }
    }

    /**
     * JUnit builds a new test object for each test, so registration happens once per test and is
     * undone in tearDown.
     */
    init {
        EventBus.getInstance().register(subscriber)
    }

    @After
    fun tearDown() {
        // Unregistering keeps a later test's events from reaching this test's list.
        EventBus.getInstance().unregister(subscriber)
    }

    /** A team chat whose messenger has send-to-multiple on or off and the given encryption option. */
    private fun messenger(sendToMany: Boolean, e2eOption: Int = 0): MessengerInstance =
        object : MessengerInstance by MessengerModule.getInstance() {
            override fun getZoomMessenger() = object : ZoomMessenger() {
                // Only setting id 1 can report enabled, and only when sendToMany is true. Every
                // other setting id reads as disabled.
                override fun isSettingsEnabled(setting: Int) = sendToMany && setting == 1
                override fun e2eGetMyOption() = e2eOption
            }
        }

    private fun show(inst: MessengerInstance?, reply: Boolean = false): MMMoreSendOptionsFragment {
        val sheet = MMMoreSendOptionsFragment()
        // The session "s1", thread "t1", instance and reply flag are set before showNow, which
        // commits the fragment synchronously.
        sheet.setSessionInfo("s1", "t1", inst, reply)
        sheet.showNow(activity.supportFragmentManager, "more")
        ShadowLooper.idleMainLooper()
        return sheet
    }

    private fun MMMoreSendOptionsFragment.sendToMany() =
        requireView().findViewById<View>(R.id.send_to_multiple_button)

    @Test
    fun schedulingAsksForTheSchedulerOfTheChatAndClosesTheSheet() {
        val sheet = show(messenger(sendToMany = true))
        sheet.requireView().findViewById<View>(R.id.schedule_message_button).performClick()
        ShadowLooper.idleMainLooper()

        // single() also fails if the click posted anything other than exactly one event.
        assertEquals(ZMMoreSendEvent.Command.OPEN_SCHEDULER, events.single().command)
        assertEquals("s1", events.single().sessionId)
        assertEquals("t1", events.single().threadId)
        assertFalse(sheet.isAdded)
    }

    @Test
    fun sendToMultipleIsOfferedOnlyWhenTheAccountAllowsItOutsideRepliesAndFullEncryption() {
        val offered = show(messenger(sendToMany = true))
        assertEquals(View.VISIBLE, offered.sendToMany().visibility)
        assertEquals(View.VISIBLE, offered.requireView().findViewById<View>(R.id.divider3).visibility)
        offered.sendToMany().performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(ZMMoreSendEvent.Command.OPEN_SEND_MULTIPLE, events.single().command)
        assertFalse(offered.isAdded)

        // These four sheets cover a reply, encryption option 2, the setting turned off and a null
        // instance. Each must hide both the button and its divider.
        for (sheet in listOf(
            show(messenger(sendToMany = true), reply = true),
            show(messenger(sendToMany = true, e2eOption = 2)),
            show(messenger(sendToMany = false)),
            show(null),
        )) {
            assertEquals(View.GONE, sheet.sendToMany().visibility)
            assertEquals(View.GONE, sheet.requireView().findViewById<View>(R.id.divider3).visibility)
        }
    }
}
