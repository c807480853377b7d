/*
 * Robolectric tests that build a schedule-meeting card from a meeting record, then check its
 * texts, which views are visible and the actions its clicks send. Each test calls card(). It wraps
 * a Meetings manager in a TeamChat instance and creates message item "m1" in session "channel". It
 * then attaches the view to a resumed Activity and binds it. Clicks land in the actions list
 * through listener, and join requests land in Meetings.joins. meeting() returns an unbuilt
 * builder, so a test can add start, end or started times before calling build().
 */
package us.zoom.zmsg.view.mm.message

import android.app.Activity
import android.graphics.Paint
import android.view.View
import android.widget.TextView
import com.belrozo.videobox.ptapp.IMProtos
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import us.zoom.videomeetings.R
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zimmsg.navigation.ChatNavigationProvider
import us.zoom.zmsg.cmmlib.CmmTime
import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.ptapp.jnibean.ZoomBuddy
import us.zoom.zmsg.ptapp.jnibean.ZoomMessage
import us.zoom.zmsg.ptapp.mgr.ScheduleChannelMeetingMgr
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger
import us.zoom.zmsg.tempbean.MeetingCard
import us.zoom.zmsg.tempbean.SectionExtraParams
import us.zoom.zmsg.view.mm.MMMessageItem
import us.zoom.zmsg.view.mm.MessageItemAction
import us.zoom.zmsg.view.mm.MessageItemData
import us.zoom.zmsg.view.mm.MessageItemPayload

@RunWith(RobolectricTestRunner::class)
class MMScheduleMeetingViewV2Test {

    /** The engine's channel meetings: who is in meeting 42, and the joins asked for. */
    private class Meetings(val inMeeting: List<String> = emptyList()) : ScheduleChannelMeetingMgr() {
        /**
         * Each joinMeeting call is kept in call order as (message id, meeting number, password). A
         * test can then check that the card passed its own message id and the meeting's number and
         * password.
         */
        val joins = mutableListOf<Triple<String?, Long, String?>>()
        /**
         * Only number 42, the number meeting() sets, returns the attendee list. A card that asks
         * under any other number gets an empty list and shows nobody.
         */
        override fun searchMeetingAttendees(key: String?, number: Long) = if (number == 42L) inMeeting else emptyList()
        override fun joinMeeting(messageId: String?, number: Long, password: String?): Boolean {
            joins.add(Triple(messageId, number, password))
            return true
        }
    }

    /** A signed-in team chat whose user is me@x. */
    private class TeamChat(val meetings: Meetings) : MessengerInstance {
        /**
         * The module supplies all the UI managers returned below. Only the messenger and the
         * schedule-meeting manager come from this class.
         */
        private val module = MessengerModule.getInstance()
        private val messenger = object : ZoomMessenger() {
            // The signed-in user is me@x. A meeting whose host id is me@x is therefore the user's
            // own, and the running-meeting test relies on this to get a Start button.
            override fun getMyself() = ZoomBuddy("me@x", "Me")
        }
        override fun getMessengerUIListenerMgr() = module.messengerUIListenerMgr
        override fun getSharedSpaceHelperUI() = module.sharedSpaceHelperUI
        override fun getMentionGroupMgrUI() = module.mentionGroupMgrUI
        override fun getBaseMsgUI() = module.baseMsgUI
        override fun getZoomGroupInvitationUI() = module.zoomGroupInvitationUI
        override fun getZoomMessengerGroupUI() = module.zoomMessengerGroupUI
        override fun getZoomMessenger() = messenger
        override fun getScheduleChannelMeetingMgr() = meetings
    }

    /**
     * Each callback is stored as the action paired with its data cast to MessageItemPayload. Data
     * of any other type would make the cast throw inside onMessageAction.
     */
    private val actions = mutableListOf<Pair<MessageItemAction?, MessageItemPayload>>()
    private val listener = object : AbsMessageView.MessageActionListener {
        override fun onMessageAction(action: MessageItemAction?, data: MessageItemData): Boolean {
            actions.add(action to data as MessageItemPayload)
            return true
        }
    }

    /**
     * setup() takes the activity through create, start and resume, so the card is laid out in a
     * live window.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Fixed values are number 42, password pw, topic Planning, host name Ann, 3 invitees,
     * recurring type 0 and the chat button on. Only the status and the host id vary.
     */
    private fun meeting(status: Int, host: String = "ann@x") = IMProtos.ScheduleMeetingInfo.newBuilder()
        .setNumber(42).setPassword("pw").setTopic("Planning").setHostId(host).setHostName("Ann")
        .setInviteeCount(3).setStatus(status).setRecurringType(0).setShowChatButton(true)

    /**
     * The callback is set before bind2, so any action raised during binding already reaches the
     * listener. flags goes into MeetingCard, and the records test reads the icons it controls.
     */
    private fun card(info: IMProtos.ScheduleMeetingInfo, meetings: Meetings = Meetings(), flags: Int = 0): MMScheduleMeetingViewV2 {
        val inst = TeamChat(meetings)
        val item = MMMessageItem.create(inst, ChatNavigationProvider.getInstance(), activity, inst.zoomMessenger,
            ZoomMessage("m1", 0, null, false, null, info), MMMessageItem.Builder().setSessionId("channel"))!!
        val view = MMScheduleMeetingViewV2(activity)
        activity.setContentView(view)
        view.setScheduleMeetingCallback(listener)
        view.bind2(item, MeetingCard(flags), SectionExtraParams())
        return view
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * Only VISIBLE counts as shown, so INVISIBLE and GONE are both treated as hidden.
     */
    private fun View.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun anUpcomingMeetingCountsDownToItsStartAndJoinAsksTheListToJoinIt() {
        val meetings = Meetings()
        // The start is 30 minutes after CmmTime.now() as read here. The countdown assertion
        // expects the count to come out as 30, even though a few milliseconds pass before the view
        // reads the clock.
        val view = card(meeting(0x10).setStartTime(CmmTime.now() + TimeUnit.MINUTES.toMillis(30))
            .setEndTime(CmmTime.now() + TimeUnit.MINUTES.toMillis(60)).build(), meetings)

        assertEquals("Planning", view.text(R.id.txtMeetingTitle))
        assertEquals(activity.getString(R.string.zm_schedule_meeting_host_786048, "Ann"), view.text(R.id.txtHost))
        assertEquals(activity.resources.getQuantityString(R.plurals.zm_schedule_meeting_invitees_count_786048, 3, 3),
            view.text(R.id.txtInviteesCount))
        assertEquals(activity.resources.getQuantityString(R.plurals.zm_schedule_meeting_count_donw_404978, 30, 30),
            view.text(R.id.txtMeetingStatus))
        assertEquals(activity.getString(R.string.zm_lbl_join_a_meeting_21854), view.text(R.id.btnAction))
        assertTrue(view.shown(R.id.btnChat))

        view.findViewById<View>(R.id.btnAction).performClick()
        // One click on the action button gives exactly one join, carrying "m1", 42 and "pw", and
        // one ScheduleMeetingJoinMeeting action.
        assertEquals(listOf(Triple<String?, Long, String?>("m1", 42L, "pw")), meetings.joins)
        assertEquals(MessageItemAction.ScheduleMeetingJoinMeeting, actions.single().first)
        assertEquals("m1", actions.single().second.messageId)

        // A click on the card body asks for meeting details, and the chat button asks to chat with
        // everyone. The expected list keeps click order after the earlier join.
        view.performClick()
        view.findViewById<View>(R.id.btnChat).performClick()
        assertEquals(listOf(MessageItemAction.ScheduleMeetingJoinMeeting,
            MessageItemAction.ScheduleMeetingShowMeetingDetailsForScheduleMeeting,
            MessageItemAction.ScheduleMeetingChatWithEveryOne), actions.map { it.first })
    }

    @Test
    fun myRunningMeetingShowsHowLongItHasLastedAndWhoIsInItAndJoinStartsIt() {
        val meetings = Meetings(listOf("ann@x", "bob@x", "cy@x"))
        // The host is me@x and the meeting started 65 000 ms ago, while Meetings reports three
        // people in meeting 42.
        val view = card(meeting(0x01, host = "me@x").setStartedTime(CmmTime.now() - 65_000L).build(), meetings)

        // 65 seconds is 1 minute 5 seconds, so the duration text should read like "1:05". Checking
        // only the prefix "1:0" leaves slack for the seconds that pass during the test.
        assertTrue(view.text(R.id.txtDuration).startsWith("1:0"))
        assertTrue(view.shown(R.id.panelMembers))
        // The three attendee ids returned for number 42 give exactly three avatar children.
        assertEquals(3, view.findViewById<android.widget.LinearLayout>(R.id.panelAvatars).childCount)
        // Because the user is the host, the action button reads Start, and clicking it sends
        // ScheduleMeetingStartMeeting rather than a join.
        assertEquals(activity.getString(R.string.zm_btn_start), view.text(R.id.btnAction))

        view.findViewById<View>(R.id.btnAction).performClick()
        view.findViewById<View>(R.id.panelMembers).performClick()
        assertEquals(listOf(MessageItemAction.ScheduleMeetingStartMeeting, MessageItemAction.ScheduleMeetingShowMemberList),
            actions.map { it.first })
    }

    @Test
    fun aCancelledMeetingIsStruckThroughWithoutItsButton() {
        // Status 0x08 is expected to show the cancelled status text.
        val view = card(meeting(0x08).build())

        assertEquals(activity.getString(R.string.zm_schedule_meeting_status_cancelled_311995), view.text(R.id.txtStatus))
        val title = view.findViewById<TextView>(R.id.txtMeetingTitle)
        // paintFlags is tested bitwise, so other paint flags may be set alongside the
        // strike-through flag.
        assertTrue(title.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
        assertEquals(View.GONE, view.findViewById<View>(R.id.btnAction).visibility)
        // Besides the strike-through and the hidden button, the title is drawn in the disabled
        // state colour.
        assertEquals(activity.getColor(R.color.state_state_disable), title.currentTextColor)
    }

    @Test
    fun theCardNamesTheMeetingsRecordsAndARecurringMeetingOffersItsTip() {
        // flags is 8 or 4, which is 12, and recurring type 1. The card should then show the
        // summary and recording icons, hide the transcript icon and show the recurring marker.
        val view = card(meeting(0x02).setRecurringType(1).build(), flags = 8 or 4)

        assertTrue(view.shown(R.id.summaryImage))
        assertTrue(view.shown(R.id.recordingImage))
        assertEquals(View.GONE, view.findViewById<View>(R.id.transcriptImage).visibility)
        // The attachment text joins the two labels with ", ", summary first.
        assertEquals(activity.getString(R.string.zm_im_meeting_card_summary_with_uppercase_823878) + ", " +
            activity.getString(R.string.zm_im_meeting_card_recording_823878), view.text(R.id.attachmentsText))

        assertTrue(view.shown(R.id.recurring))
        view.findViewById<View>(R.id.recurring).performClick()
        // Only the recurring marker was clicked, so exactly one action,
        // ScheduleMeetingShowRecurringTip, is recorded.
        assertEquals(MessageItemAction.ScheduleMeetingShowRecurringTip, actions.single().first)
    }
}
