/*
 * Drives ZmPListCallback through the static methods of ZmPListUniversalUISink. It records what
 * reaches the meeting event bus and a PListObserver. The observer appends one string per callback
 * to heard, in call order. Each test starts listening first, and tearDown stops listening before
 * it cancels the main scope the callback runs on.
 */
package us.zoom.component.businessline.meeting.feature.plist

import android.os.Looper
import java.nio.ByteBuffer
import java.time.Duration
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import us.zoom.component.businessline.meeting.events.ZmMeetingDialogEvent
import us.zoom.component.businessline.meeting.events.ZmMeetingEventBus
import us.zoom.component.features.plist.api.PListObserver
import us.zoom.component.sdk.meetingsdk.MeetingSdkHolder
import us.zoom.component.sdk.meetingsdk.sink.universalui.ZmPListUniversalUISink

@RunWith(RobolectricTestRunner::class)
class ZmPListCallbackTest {

    /**
     * Eight bytes, int 1 then int 0, written big-endian as ByteBuffer does by default.
     */
    private val conf = ByteBuffer.allocate(8).putInt(1).putInt(0).array()
    private val scope = MainScope()
    private val bus = ZmMeetingEventBus()
    private val heard = mutableListOf<String>()
    private val list = object : PListObserver {
        // The search keys are recorded in List.toString form, so a status change would show up as
        // one entry.
        override fun onPListUserStatusChanged(searchKeys: List<String>) { heard += "status $searchKeys" }
        override fun onPListBodyDataChanged() { heard += "body" }
        override fun onPListHeaderDataChanged() { heard += "header" }
    }
    private val callback = ZmPListCallback(scope, bus, MeetingSdkHolder, list)

    @After
    fun tearDown() {
        callback.stopListening()
        scope.cancel()
    }

    /**
     * Advances the Robolectric main looper's clock by ms and runs every task due by then.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun theEnginesRemoveParticipantAskShowsTheRemoveDialogForThatUser() {
        val events = mutableListOf<ZmMeetingDialogEvent>()
        // The collector is registered before listening starts, so the dialog event cannot arrive
        // unheard.
        bus.collectDialogEvents(scope) { events += it }
        callback.startListening()

        ZmPListUniversalUISink.OnUiShouldPopRemoveDlg(ByteArray(0), "Ann")
        // idle(0) runs only tasks already due, without moving the clock.
        idle(0)

        // single() fails if no event or more than one event arrived.
        val event = events.single() as ZmMeetingDialogEvent.RemoveDialogEvent
        assertEquals(ZmMeetingDialogEvent.Action.SHOW, event.action)
        assertEquals("Ann", event.param.userName)
    }

    @Test
    fun listChangesAreBatchedIntoOneBodyChangeAndStopWithListening() {
        callback.startListening()
        // The sink hands a coach-mark update to its observers (it called itself before).
        ZmPListUniversalUISink.OnPlistCoachMarkVisibilityUpdated(2)
        // Three changes arrive with no time passing between them.
        repeat(3) { ZmPListUniversalUISink.OnParticipantListDisplayedListChanged(conf) }
        // After 1100 ms, heard holds exactly one "body". The three changes gave one notification,
        // and the coach-mark update added nothing.
        idle(1100)
        assertEquals(listOf("body"), heard)

        callback.stopListening()
        ZmPListUniversalUISink.OnParticipantListDisplayedListChanged(conf)
        // 3000 ms is well past the first wait, yet heard is unchanged, so nothing is delivered
        // once listening has stopped.
        idle(3000)
        assertEquals(listOf("body"), heard)
    }
}
