/*
 * Tests the waiting room page controller against a Meeting class that records requests, plus a
 * real ZmWaitingRoomInterfaceImpl relay sharing an Unconfined ObserverDispatcher. The first test
 * goes one layer further. ZmWaitingRoomCallback listens to ZmMeetingUISink and forwards engine
 * events through the relay. Calling the sink's static entry points therefore exercises the whole
 * path: engine, meeting-side callback, relay, dispatcher, controller state. startListening is
 * paired with stopListening in a finally block, so a failing step cannot leave the sink
 * subscribed.
 */
package us.zoom.component.features.joinflow.waitingroom

import androidx.fragment.app.FragmentActivity
import com.belrozo.videobox.confapp.ConfAppProtos
import com.belrozo.videobox.ptapp.MeetingInfoProtos
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import java.nio.ByteBuffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import us.zoom.component.features.joinflow.avpreview.api.AvPreviewDataSource
import us.zoom.component.features.joinflow.waitingroom.api.WaitingRoomApi
import us.zoom.component.features.joinflow.waitingroom.api.WaitingRoomCallback
import us.zoom.component.features.joinflow.waitingroom.business.ZmWaitingRoomInterfaceImpl
import us.zoom.component.features.joinflow.waitingroom.controller.ZmWaitingRoomPageController
import us.zoom.component.features.joinflow.waitingroom.data.WaitingRoomLayoutType
import us.zoom.component.businessline.meeting.feature.joinflow.waitingroom.ZmWaitingRoomCallback
import us.zoom.component.sdk.meetingsdk.MeetingSdkHolder
import us.zoom.component.sdk.meetingsdk.sink.ObserverDispatcher
import us.zoom.component.sdk.meetingsdk.sink.meeting.ZmMeetingUISink
import us.zoom.component.sdk.meetingsdk.utils.ConfInstCodec
import us.zoom.videomeetings.R

@RunWith(RobolectricTestRunner::class)
class ZmWaitingRoomPageControllerTest {

    private val app = RuntimeEnvironment.getApplication()

    /** The meeting side of the waiting room, as the engine would answer it; it writes down what the page asks. */
    private class Meeting : WaitingRoomApi {
        // isJBH, getUnreadChatMessage and getWaitingRoomSplashData read these live, so tests
        // change them between relay calls.
        var jbh = false
        var unread = 0L
        var splash: ConfAppProtos.CmmWaitingRoomSplashData? = null
        val asked = mutableListOf<String>()
        override fun isJBH() = jbh
        override fun getAvPreviewDataSource(): AvPreviewDataSource? = null
        override fun checkAudioType() { asked += "check audio" }
        override fun getAVPreviewStatus(isJBH: Boolean): ConfAppProtos.AVPreviewStatus? = null
        // Only user id 7 has a name and every other id resolves to empty. The clear check relies
        // on this: a rename for id 8 that still reached the page would blank the name.
        override fun getScreenName(userId: Long) = if (userId == 7L) "Ann" else ""
        override fun getMeetingItemProtoData(): MeetingInfoProtos.MeetingInfoProto? = null
        override fun getWaitingMessage(meetingInfo: MeetingInfoProtos.MeetingInfoProto, isJBH: Boolean) = ""
        override fun getMeetingTime(meetingInfo: MeetingInfoProtos.MeetingInfoProto) = ""
        override fun getWaitingRoomSplashData() = splash
        override fun getUnreadChatMessage() = unread
        override fun isReportIssueEnabled() = false
        override fun isTabletUiMode() = false
        override fun showSignBtn() = false
        override fun enterPipMode(activity: FragmentActivity) {}
        override fun leaveMeeting(activity: FragmentActivity?) {}
        override fun onClickChat(activity: FragmentActivity, chatCount: Long) {}
        override fun onClickReportIssue(activity: FragmentActivity, isJBH: Boolean) {}
        override fun initializePlayer() {}
        override fun notifyPTStartLogin(reason: String?) {}
        override fun requestToDownloadWaitingRoomVideo() { asked += "download video" }
        override fun hideWaitingRoom() { asked += "hide" }
    }

    private val meeting = Meeting()
    private val dispatcher = ObserverDispatcher<WaitingRoomCallback>("test", CoroutineScope(Dispatchers.Unconfined))

    /** The meeting side tells the page through the join flow's relay. */
    private val relay: WaitingRoomCallback = ZmWaitingRoomInterfaceImpl(dispatcher)

    /**
     * Built with null as the second argument and started before any relay call.
     */
    private fun shownPage() = ZmWaitingRoomPageController(meeting, null, dispatcher, app).also { it.start() }

    @Test
    fun thePageFollowsTheEnginesWaitingRoomEventsUntilItIsCleared() {
        val page = shownPage()
        val meetingSide = ZmWaitingRoomCallback(MainScope(), MeetingSdkHolder, relay)
        // The same eight-byte conference handle goes to every sink call. ConfInstCodec decodes it
        // for onWaitingRoomVideoReady, so all events target one conference.
        val conf = ByteBuffer.allocate(8).putInt(1).putInt(0).array()
        meetingSide.startListening()
        try {
            // asked must end up holding "check audio", "download video" and "hide", in that order.
            // This request supplies the middle entry.
            page.requestWaitingRoomVideo()
            ZmMeetingUISink.OnUserStatusChanged(conf, 49, 7L, 0, true)
            // A download progress of 45 must reach the brand info as the fraction 0.45.
            ZmMeetingUISink.NotifyWaitingRoomVideoDownloadProgress(conf, 45)
            assertEquals(0.45f, page.uiStateFlow.value.brandInfo.downloadProgress, 0f)
            // The splash data has layout 1, a video path and an empty title. After
            // onWaitingRoomVideoReady the state must show the VIDEO layout and that path. Its
            // title must be zm_msg_waiting_meeting_nitification_277592.
            meeting.splash = ConfAppProtos.CmmWaitingRoomSplashData.newBuilder()
                .setLayout(1).setVideoDownloadStatus(1).setTitle("").setVideoPath("wr.mp4").build()
            meetingSide.onWaitingRoomVideoReady(ConfInstCodec.decode(conf)!!)
            // The guest-role result must set isGuest. The conference status event that follows
            // must end, through asked, in hideWaitingRoom.
            ZmMeetingUISink.OnVerifyMyGuestRoleResult(conf, true, true)
            ZmMeetingUISink.OnConfStatusChanged(conf, 45, 0L)
        } finally {
            meetingSide.stopListening()
        }

        val state = page.uiStateFlow.value
        assertEquals("Ann", state.screenName)
        assertEquals(WaitingRoomLayoutType.VIDEO, state.brandInfo.layoutType)
        assertEquals(app.getString(R.string.zm_msg_waiting_meeting_nitification_277592), state.brandInfo.title)
        assertEquals("wr.mp4", state.brandInfo.videoPath)
        assertTrue(state.isGuest)
        assertEquals(listOf("check audio", "download video", "hide"), meeting.asked)

        // After requestClear and leave, a rename through the relay must no longer change the
        // screen name.
        page.requestClear()
        page.leave()
        relay.onNameChanged(8L)
        assertEquals("Ann", page.uiStateFlow.value.screenName)
    }

    @Test
    fun beforeTheHostJoinsTheUnreadBadgeAndCountdownWaitAndTheBadgeThenStays() {
        // While jbh is true with 3 unread messages, the unread update must keep the badge hidden.
        // The countdown must leave waitingMessage unchanged.
        meeting.jbh = true
        meeting.unread = 3
        val page = shownPage()
        val waiting = page.uiStateFlow.value.waitingMessage

        relay.updateUnreadMsgCount()
        relay.waitingRoomCountdown()
        assertFalse(page.uiStateFlow.value.isUnreadVisible)
        assertEquals(waiting, page.uiStateFlow.value.waitingMessage)

        // Once jbh turns false and updateViewType is sent, the badge shows. After the count drops
        // to 0 it must stay visible showing 0. The countdown then switches waitingMessage to the
        // silent-mode countdown text.
        meeting.jbh = false
        relay.updateViewType()
        relay.updateUnreadMsgCount()
        assertTrue(page.uiStateFlow.value.isUnreadVisible)
        meeting.unread = 0
        relay.updateUnreadMsgCount()
        relay.waitingRoomCountdown()

        assertTrue(page.uiStateFlow.value.isUnreadVisible)
        assertEquals(0L, page.uiStateFlow.value.unreadChatCount)
        assertEquals(app.getString(R.string.zm_msg_njf_waiting_countdown_silent_mode_463437), page.uiStateFlow.value.waitingMessage)
    }
}
