/*
 * Drives the in-person meeting page controller from the outside. Each test builds a
 * FakeInPersonMeeting from canned answers keyed by call name, passes its api to
 * ZmPersonalMeetingMgr.initialize, fires one meeting event through a listener, and then reads the
 * controller's state flows. The controller comes from the manager's DI container, so tests fetch
 * it only after startMeeting.
 */
package us.zoom.meeting.inperson

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.belrozo.videobox.confapp.ConfAppProtos.CCMessage
import com.belrozo.videobox.confapp.personalmeeting.listener.ZmPersonalMeetingLTTListener
import com.belrozo.videobox.confapp.personalmeeting.listener.ZmPersonalMeetingUIListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import us.zoom.component.sdk.meetingsdk.MeetingSdkHolder
import us.zoom.meeting.inperson.data.ChatItem.ContentChatItem
import us.zoom.meeting.inperson.data.ChatItem.SpeakerChatItem
import us.zoom.meeting.inperson.data.ChatItem.TimeChatItem
import us.zoom.meeting.inperson.data.InPersonBottomBarState.DefaultState
import us.zoom.videomeetings.R

@RunWith(RobolectricTestRunner::class)
class ZmPersonalMeetingPageControllerTest {

    private val confInst get() = MeetingSdkHolder.getInstance().getMeetingApi().getMeetingModule().getCurrentConfInst()

    private fun message(id: String, speakerId: Long, time: Long, content: String): CCMessage =
        CCMessage.newBuilder().setId(id).setSpeakerId(speakerId).setTime(time).setContent(content).build()

    private fun startMeeting(answers: Map<String, Any?>): FakeInPersonMeeting =
        FakeInPersonMeeting(answers).also {
            ZmPersonalMeetingMgr.initialize(RuntimeEnvironment.getApplication(), it.api)
        }

    /**
     * The manager is reached statically and outlives a test, so it is reset before the next test's
     * initialize.
     */
    @After
    fun tearDown() {
        ZmPersonalMeetingMgr.uninitialize()
    }

    @Test
    fun newTranscriptLinesComeInGroupedBySpeaker() {
        val messages = listOf(
            message("a", 1, 1000, "Hello"),
            message("b", 1, 1100, ", world"),
            message("c", 2, 1200, "Next"),
            message("d", 2, 1600, "Later")
        )
        // Maps each message id to its speaker, so the isSameUser answer below pairs a with b
        // (speaker 1) and c with d (speaker 2).
        val speakers = messages.associate { it.id to it.speakerId }
        // loadItems returns the messages from its first index up to, but not including, its
        // second. getNameByMsg builds the label from its second argument, which gives Speaker 1
        // and Speaker 2.
        startMeeting(
            mapOf(
                "getCloseCaptionMessageCount" to messages.size,
                "loadItems" to { args: List<Any?> -> messages.subList(args[0] as Int, args[1] as Int) },
                "isSameUser" to { args: List<Any?> -> speakers[args[0]] == speakers[args[1]] },
                "canEditSpeakerTag" to { args: List<Any?> -> args[0] != "d" },
                "isTextDirectionLFT" to true,
                "getNameByMsg" to { args: List<Any?> -> "Speaker ${args[1]}" }
            )
        )

        ZmPersonalMeetingLTTListener().OnLTTTextMessageReceived(confInst, ByteArray(0), 1)

        // The list is read right after the listener call with no looper idle, so the test expects
        // it to be rebuilt within that call.
        val items = ZmPersonalMeetingMgr.getDiContainer().getController().chatItems.value
        // A header opens each speaker's run (a renamable one with the speaker's name where the
        // speaker can be tagged, else the time), a gap of five minutes opens another, and close lines of one speaker are one.
        assertEquals(
            listOf("S:a:Speaker 1", "C:a:Hello, world", "S:c:Speaker 2", "C:c:Next", "T:d", "C:d:Later"),
            items.map {
                // Traced: b follows a from the same speaker and joins it as "Hello, world" under
                // id a. c changes speaker and gets a Speaker 2 header. d comes 400 after c, and
                // canEditSpeakerTag answers false for it, so it gets the time header T:d.
                when (it) {
                    is SpeakerChatItem -> "S:${it.id}:${it.speaker}"
                    is TimeChatItem -> "T:${it.id}"
                    is ContentChatItem -> "C:${it.id}:${it.content}"
                }
            }
        )
    }

    @Test
    fun aPausedRecordingShowsPausedAndOffersResume() {
        startMeeting(mapOf("isPaused" to true, "isReccordingPaused" to true, "isRecordingInProgress" to true))
        val controller = ZmPersonalMeetingMgr.getDiContainer().getController()

        ZmPersonalMeetingUIListener().OnConfStatusChanged(confInst, 4, 0L)

        assertEquals(
            listOf(R.string.zm_meeting_voice_recording_aic_off_ax_893176, R.string.zm_record_status_paused),
            controller.statusBarItems.value.map { it.des }
        )
        val bar = controller.showDefaultBottombar.value as DefaultState
        assertEquals(R.string.zm_record_btn_resume, bar.startItem.nameId)
        // The meeting may not be deleted, so the bar has no delete button.
        assertNull(bar.fullItem)
    }

    @Test
    fun aMeetingThatIsNotConnectedEndsTheInPersonPage() {
        val meeting = startMeeting(emptyMap())
        val controller = ZmPersonalMeetingMgr.getDiContainer().getController()

        ZmPersonalMeetingUIListener().OnConfStatusChanged(confInst, 8, 0L)
        // Work that the status change posts to the main looper runs before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        // The manager has let go of its dependency, while the controller fetched earlier keeps its
        // loading flag on.
        assertNull(ZmPersonalMeetingMgr.getDependency())
        assertTrue(controller.loadingVisible.value)
        // calls is searched for the name startRecording and is printed if that name is there.
        assertTrue("recording was started: ${meeting.calls}", "startRecording" !in meeting.calls)
    }
}
