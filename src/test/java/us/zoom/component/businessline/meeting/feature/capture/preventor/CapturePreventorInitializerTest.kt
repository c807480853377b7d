/*
 * Initializes CapturePreventorInitializer, feeds conference status changes through the UI sink,
 * and reads the CapturePreventor state once the looper has drained after each change. After the
 * test it releases the initializer and drains the main looper again. Command 9 must leave the
 * preventor Stopped, and command 8 must move it to Allow.
 */
package us.zoom.component.businessline.meeting.feature.capture.preventor

import android.os.Looper
import java.nio.ByteBuffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import us.zoom.component.sdk.meetingsdk.sink.meeting.ZmMeetingUISink
import us.zoom.uicommon.capture.preventor.CapturePreventor
import us.zoom.uicommon.capture.preventor.base.ICapturePreventorHost
import us.zoom.uicommon.capture.preventor.state.CapturePreventorStateValue

@RunWith(RobolectricTestRunner::class)
class CapturePreventorInitializerTest {

    /**
     * Both sink calls use this same eight-byte payload; only the command number changes.
     */
    private val conf = ByteBuffer.allocate(8).putInt(1).putInt(0).array()

    /**
     * Casts CapturePreventor.di to ICapturePreventorHost and reads the current state value. If di
     * is of another type, the cast throws ClassCastException.
     */
    private fun state() = (CapturePreventor.di as ICapturePreventorHost).state.capturePreventorState.value

    @After
    fun release() {
        CapturePreventorInitializer.release()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theMeetingsReadyAndCaptureSettingEventsStartThePreventorOnTheMeetingsRules() {
        CapturePreventorInitializer.initialize()

        // Another conference command leaves the preventor stopped.
        ZmMeetingUISink.OnConfStatusChanged(conf, 9, 0L)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(CapturePreventorStateValue.Stopped, state())

        // Conference ready: the engine allows screen capture and no screen is shared.
        ZmMeetingUISink.OnConfStatusChanged(conf, 8, 0L)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(CapturePreventorStateValue.Allow, state())
    }
}
