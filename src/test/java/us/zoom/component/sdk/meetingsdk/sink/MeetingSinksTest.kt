/*
 * Exercises the meeting UI sinks through which native callbacks enter. Conf-status events carry
 * the conf instance as a byte array that is decoded into a ConfInstInfoImpl and passed to
 * registered observers, the join-confirm query is answered by an injected MeetingImpl, and
 * sub-conference join and leave events move the conf-instance controller's current instance. Each
 * test undoes its observer or injection in a finally block, since the sinks are shared objects
 * that outlive a single test.
 */
package us.zoom.component.sdk.meetingsdk.sink

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import us.zoom.component.sdk.meetingsdk.MeetingSdkHolder
import us.zoom.component.sdk.meetingsdk.api.impl.meeting.MeetingImpl
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo
import us.zoom.component.sdk.meetingsdk.api.sink.meeting.MeetingConfEventSink
import us.zoom.component.sdk.meetingsdk.scene.meeting.ConfInstInfoImpl
import us.zoom.component.sdk.meetingsdk.sink.meeting.ZmMeetingUISink
import us.zoom.component.sdk.meetingsdk.sink.meeting.ZmMultiConfEventSink
import java.nio.ByteBuffer

@RunWith(RobolectricTestRunner::class)
class MeetingSinksTest {

    /**
     * Packs two big-endian ints into 8 bytes, the layout the sinks decode; confInstBytes(1, 0)
     * becomes 00 00 00 01 00 00 00 00.
     */
    private fun confInstBytes(type: Int, room: Int): ByteArray =
        ByteBuffer.allocate(8).putInt(type).putInt(room).array()

    @Test
    fun aConfStatusEventReachesTheObserversWithItsDecodedInstance() {
        val received = mutableListOf<String>()
        val observer = object : MeetingConfEventSink {
            override fun OnConfStatusChanged(confInstInfo: ConfInstInfo, cmd: Int, ret: Long) {
                received.add("$confInstInfo $cmd $ret")
            }
        }
        ZmMeetingUISink.observe(observer)
        try {
            ZmMeetingUISink.OnConfStatusChanged(confInstBytes(1, 0), 5, 7L)
            // A two-byte array is too short for that layout, and the final assertion expects no
            // entry for it.
            ZmMeetingUISink.OnConfStatusChanged(byteArrayOf(1, 2), 6, 8L)
        } finally {
            ZmMeetingUISink.unobserve(observer)
        }
        // Sent after unobserve, so it must not reach the list.
        ZmMeetingUISink.OnConfStatusChanged(confInstBytes(1, 0), 9, 9L)
        // Only the first event arrives, formatted through ConfInstInfoImpl's string form plus cmd
        // and ret.
        assertEquals(listOf("${ConfInstInfoImpl(1, 0)} 5 7"), received)
    }

    @Test
    fun joinConfirmationAsksTheInjectedImplAndIsNoWithoutOne() {
        // With nothing injected the answer is false.
        assertFalse(ZmMeetingUISink.NeedAddtionalUserConfirmWhenJoinMeeting())
        ZmMeetingUISink.inject(object : MeetingImpl {
            override fun NeedAddtionalUserConfirmWhenJoinMeeting() = true
        })
        try {
            assertTrue(ZmMeetingUISink.NeedAddtionalUserConfirmWhenJoinMeeting())
        } finally {
            ZmMeetingUISink.uninject()
        }
    }

    @Test
    fun joiningAndLeavingASubConferenceMovesTheCurrentInstance() {
        val controller = MeetingSdkHolder.getInstance().getConfInstController()
        assertEquals(controller.newDefaultConfInst(), controller.getCurConfInst())
        // The new current instance takes its type (8) from the bytes and its room (3) from the
        // second argument, so the room value packed in the bytes does not appear in it.
        ZmMultiConfEventSink.OnJoinSub(confInstBytes(8, 0xFFFF), 3, 0)
        assertEquals(ConfInstInfoImpl(8, 3), controller.getCurConfInst())
        ZmMultiConfEventSink.OnLeaveSub(confInstBytes(8, 3), 3, 0)
        assertEquals(controller.newDefaultConfInst(), controller.getCurConfInst())
    }
}
