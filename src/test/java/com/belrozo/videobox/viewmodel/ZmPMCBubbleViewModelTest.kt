/*
 * Wires ZmPMCBubbleViewModel to a fake BubbleContext host, a StickerViewHelper and a fake
 * signed-in messenger whose new-logic flag a test can switch. It then drives the model by telling
 * every messenger listener that a meeting ended. The tooltip shows in the helper, with the group
 * as its session id, when messages were sent, an anchor exists and the chat tab is not open.
 * Inside the chat tab a PMCBubbleEvent is posted instead, and this class receives it as an
 * EventBus subscriber. The tooltip count is read back from preferences.
 */
package com.belrozo.videobox.viewmodel

import android.app.Activity
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import com.belrozo.videobox.ptapp.ZMsgProtos
import com.google.common.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import us.zoom.core.helper.AppContextHelper
import us.zoom.libtools.eventbus.EventBus
import us.zoom.libtools.storage.PreferenceUtil
import us.zoom.videomeetings.R
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zmsg.eventbus.PMCBubbleEvent
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger
import us.zoom.zmsg.view.mm.sticker.StickerViewHelper

@RunWith(RobolectricTestRunner::class)
class ZmPMCBubbleViewModelTest {

    /**
     * Mutable so a test can turn the new logic on after the engine is built.
     */
    private var newLogic = false
    private val engine = object : ZoomMessenger() {
        override fun isEnableCMCPostMeetingTooltipNewLogic() = newLogic
    }

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val anchor = View(activity)
    /**
     * Inflated without a parent, the host returns this view as the action view whose buttons the
     * tests tap.
     */
    private val actionView = LayoutInflater.from(activity).inflate(R.layout.zm_pmc_bubble_not_in_chat_tab_view, null)
    private val helper = StickerViewHelper(activity)
    private val host = Host()
    /**
     * Group ids of the PMCBubbleEvents this class receives, in order.
     */
    private val posted = mutableListOf<String>()
    private val vm = ZmPMCBubbleViewModel()

    private inner class Host : BubbleContext {
        var inChatTab = false
        var hasAnchor = true
        // Navigation requests from the model, in the order they came.
        val calls = mutableListOf<String>()
        override fun isInChatTab() = inChatTab
        override fun getActionView() = actionView
        // With hasAnchor false the host offers no anchor view.
        override fun getAnchorView() = if (hasAnchor) anchor else null
        override fun goToChat(groupId: String) { calls.add("goToChat $groupId") }
        override fun showChatTab() { calls.add("showChatTab") }
        override fun openSession(groupId: String) { calls.add("openSession $groupId") }
    }

    @Subscribe
    fun onBubble(event: PMCBubbleEvent) {
        posted.add(event.groupId)
    }

    init {
        AppContextHelper.setContext(activity.application)
        // The anchor is placed inside the activity's content at 100 by 100.
        activity.setContentView(FrameLayout(activity).apply { addView(anchor, 100, 100) })
        ZoomMessenger.setSignedIn(engine)
        // The host and helper are given to the model before attach, so they are in place for the
        // first meeting-ended call.
        vm.setBubbleContext(host)
        vm.setStickerViewHelper(helper)
        vm.attach(MessengerModule.getInstance())
        EventBus.getInstance().register(this)
    }

    @After
    fun tearDown() {
        // Undoes init: the tooltip is dismissed, the model detached, this class unregistered and
        // the messenger reset.
        helper.dismiss()
        vm.detach(MessengerModule.getInstance())
        EventBus.getInstance().unregister(this)
        ZoomMessenger.setSignedIn(null)
    }

    /** The chat engine tells its listeners that the meeting of [groupId] ended. */
    private fun meetingEnds(groupId: String, messageSent: Boolean = true) {
        val param = ZMsgProtos.PMCMeetingEndedParam.newBuilder()
            .setGroupId(groupId).setIsGroupRealSentMsg(messageSent).build()
        // Every messenger listener is told, then the looper is idled so the model's reaction runs.
        MessengerModule.getInstance().messengerUIListenerMgr.listeners.forEach { it.PMC_NotifyMeetingEnded(param) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun tap(id: Int) {
        // Buttons are looked up on the action view, not in the activity's layout.
        actionView.findViewById<Button>(id).performClick()
    }

    @Test
    fun aMeetingWithMessagesShowsTheTooltipOnceAndGotItClosesIt() {
        meetingEnds("g1")
        assertTrue(helper.isShowing())
        assertEquals("g1", helper.getSessionId())

        tap(R.id.btnGot)
        assertFalse(helper.isShowing())

        // Without the new logic it shows only until it has been shown once.
        meetingEnds("g2")
        // Without the new logic, g2 gets no tooltip because it has already been shown once.
        assertFalse(helper.isShowing())
    }

    @Test
    fun goToChatOpensTheGroupsChatOnAPhone() {
        meetingEnds("g1")
        tap(R.id.btnGoToChat)

        assertFalse(helper.isShowing())
        // On the default phone configuration the host gets a single goToChat request for the
        // group.
        assertEquals(listOf("goToChat g1"), host.calls)
    }

    @Test
    @Config(qualifiers = "sw800dp-w800dp-h1280dp")
    fun goToChatSwitchesToTheChatTabOnATablet() {
        meetingEnds("g1")
        tap(R.id.btnGoToChat)

        assertFalse(helper.isShowing())
        assertEquals(listOf("showChatTab", "openSession g1"), host.calls)
    }

    @Test
    fun withTheNewLogicTheTooltipShowsThreeTimes() {
        newLogic = true
        // Four meetings, g0 to g3, end with the new logic on, and each shown tooltip is closed
        // with Got it.
        repeat(4) {
            meetingEnds("g$it")
            if (helper.isShowing()) tap(R.id.btnGot)
        }

        // The count stops at 3, so the fourth meeting shows nothing.
        assertEquals(3, PreferenceUtil.readIntValue("pmc_post_meeting_tooltip_count", 0))
    }

    @Test
    fun nothingShowsWithoutMessagesOrAnchorAndTheChatTabGetsAnEvent() {
        // With no message sent, nothing shows, and with no anchor, g2 shows nothing either, so the
        // count stays 0.
        meetingEnds("g1", messageSent = false)
        host.hasAnchor = false
        meetingEnds("g2")
        assertFalse(helper.isShowing())
        assertEquals(0, PreferenceUtil.readIntValue("pmc_post_meeting_tooltip_count", 0))

        host.inChatTab = true
        meetingEnds("g3")
        assertFalse(helper.isShowing())
        // Only g3 produced an event, since g1 and g2 posted none.
        assertEquals(listOf("g3"), posted)
    }
}
