/*
 * Builds the video effects callback data source over the default SDK holder. It then calls the
 * static UI sink entry points directly and checks what a registered VideoEffectsCallback recorded.
 * Heard appends one string per callback, so the order and arguments of the delivered events are
 * compared as one list. Events for instance type 1 and device status 3 reach the callback; other
 * instances, status 2, and anything after unregistering do not.
 */
package us.zoom.component.businessline.meeting.feature.videoeffects

import java.nio.ByteBuffer
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import us.zoom.component.businessline.meeting.events.ZmMeetingEventBus
import us.zoom.component.sdk.meetingsdk.MeetingSdkHolder
import us.zoom.component.sdk.meetingsdk.sink.meeting.ZmMeetingUISink
import us.zoom.feature.videoeffects.api.VideoEffectsCallback

@RunWith(RobolectricTestRunner::class)
class ZmVideoEffectsCallbackDataSourceTest {

    /**
     * An eight-byte array holding a big-endian int with the instance type, then an int 0.
     */
    private fun confInst(type: Int) = ByteBuffer.allocate(8).putInt(type).putInt(0).array()

    private class Heard : VideoEffectsCallback {
        val events = mutableListOf<String>()
        override fun onNeedPromptBiometricDisclaimer() { events += "disclaimer" }
        override fun onFaceMakeupDataDownloaded(result: Boolean, type: Int, index: Int, category: Int) {
            events += "makeup $result $type $index $category"
        }
        override fun onCameraDefaultChecked() { events += "camera" }
    }

    /**
     * JUnit makes a new test instance per test, so each test gets its own source and registrations
     * do not carry over.
     */
    private val source = ZmVideoEffectsCallbackDataSource(
        RuntimeEnvironment.getApplication(), MainScope(), ZmMeetingEventBus(), MeetingSdkHolder.getInstance()
    )

    @Test
    fun theMainInstancesVideoEffectsEventsReachTheRegisteredCallbacks() {
        val heard = Heard()
        source.registerVECallback(heard)
        ZmMeetingUISink.OnNeedPromptBiometricDisclaimer(confInst(1))
        // The result flag and the three ints are passed through unchanged: true, 2, 3, 4 become
        // the string "makeup true 2 3 4".
        ZmMeetingUISink.OnFaceMakeupDataDownloaded(confInst(1), true, 2, 3, 4)
        // Device status 3 on instance 1 is the one expected to produce the camera callback.
        ZmMeetingUISink.OnDeviceStatusChanged(confInst(1), 3, 0)
        assertEquals(listOf("disclaimer", "makeup true 2 3 4", "camera"), heard.events)
        source.unregisterVECallback(heard)
    }

    @Test
    fun otherInstancesOtherDeviceCommandsAndUnregisteredCallbacksHearNothing() {
        val heard = Heard()
        source.registerVECallback(heard)
        // Instance type 2 instead of 1: this disclaimer must not be delivered.
        ZmMeetingUISink.OnNeedPromptBiometricDisclaimer(confInst(2))
        // Status 2 on the main instance must produce no camera callback.
        ZmMeetingUISink.OnDeviceStatusChanged(confInst(1), 2, 0)
        source.unregisterVECallback(heard)
        // Sent after unregistering, so even an event for the main instance must not reach the
        // callback.
        ZmMeetingUISink.OnNeedPromptBiometricDisclaimer(confInst(1))
        assertEquals(emptyList<String>(), heard.events)
    }
}
