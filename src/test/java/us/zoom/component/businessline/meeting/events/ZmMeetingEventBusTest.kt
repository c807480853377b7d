/*
 * Checks that ZmMeetingEventBus keeps dialog and custom events on separate streams and replays
 * nothing to late collectors. UnconfinedTestDispatcher starts collectors at once and delivers
 * emissions before the emit call returns, so the assertions can follow the emits directly.
 */
package us.zoom.component.businessline.meeting.events

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Robolectric: the test dispatcher looks up the main dispatcher, which reads android.os.Build.
@RunWith(RobolectricTestRunner::class)
@OptIn(ExperimentalCoroutinesApi::class)
class ZmMeetingEventBusTest {

    @Test
    fun eachStreamReachesItsOwnCollectorsOnly() = runTest(UnconfinedTestDispatcher()) {
        val bus = ZmMeetingEventBus()
        val dialogs = mutableListOf<ZmMeetingDialogEvent>()
        val customs = mutableListOf<CustomEvent>()
        // Sent before anyone collects: lost.
        bus.emitDialogEventInScope(this, ZmMeetingDialogEvent.EmptyDialogEvent)
        // Both collect calls return the collector's Job, which the test cancels to stop that
        // stream's delivery.
        val dialogJob = bus.collectDialogEvents(this) { dialogs += it }
        val customJob = bus.collectCustomEvents(this) { customs += it }

        bus.emitDialogEvent(ZmMeetingDialogEvent.HostNameDialogEvent(ZmMeetingDialogEvent.Action.SHOW, "Host"))
        bus.emitCustomEventInScope(this, CustomEvent.ServiceStarted(7))

        // Only "Host" arrives; the EmptyDialogEvent sent before collection began is absent.
        assertEquals(listOf("Host"), dialogs.map { (it as ZmMeetingDialogEvent.HostNameDialogEvent).hostName })
        assertEquals(7, (customs.single() as CustomEvent.ServiceStarted).requestCode)

        // Cancelling the dialog collector stops dialog delivery but leaves the custom collector
        // running.
        dialogJob.cancel()
        bus.emitDialogEvent(ZmMeetingDialogEvent.EmptyDialogEvent)
        assertEquals(1, dialogs.size)
        assertTrue(customJob.isActive)
        // runTest waits for its child coroutines, so a live collector would keep the test from
        // completing.
        customJob.cancel()
    }
}
