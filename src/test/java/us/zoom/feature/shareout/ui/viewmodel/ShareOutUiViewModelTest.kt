/*
 * The meeting API comes from fakeMeetingApi with a handler that records each pushFrame call's
 * size, stride, rectangle and buffer length, and returns null for every call. ShareOutHolder is
 * initialized with that API before each test. After each test the capture controller is resumed
 * and then released, so a paused capture does not carry over.
 */
package us.zoom.feature.shareout.ui.viewmodel

import android.graphics.Bitmap
import java.nio.ByteBuffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import us.zoom.feature.shareout.ShareOutHolder
import us.zoom.feature.shareout.fakeMeetingApi

/**
 * The share-out screen's capture: a captured frame of the shared content goes on, whole, to the
 * meeting's share port; while the capture is paused, frames are held back until it resumes.
 */
@RunWith(RobolectricTestRunner::class)
class ShareOutUiViewModelTest {

    /**
     * Keeps width, height, stride, the four rectangle ints and the bytes remaining in the pushed
     * buffer.
     */
    private class Pushed(val width: Int, val height: Int, val stride: Int, val rect: List<Int>, val bytes: Int)

    private val pushed = mutableListOf<Pushed>()

    private val meetingApi = fakeMeetingApi { method, args ->
        if (method.name == "pushFrame") {
            // The handler reads pushFrame arguments by position: 0 to 2 are the sizes and stride,
            // 3 to 6 are the rectangle and 7 is the ByteBuffer.
            val a = args!!
            val buffer = a[7] as ByteBuffer
            pushed += Pushed(a[0] as Int, a[1] as Int, a[2] as Int,
                listOf(a[3] as Int, a[4] as Int, a[5] as Int, a[6] as Int), buffer.remaining())
        }
        null
    }

    @Before
    fun startMeeting() {
        ShareOutHolder.initialize(RuntimeEnvironment.getApplication()) { meetingApi }
    }

    @After
    fun endMeeting() {
        // Resumed before release, so a test that paused capture leaves the shared controller
        // running.
        ShareOutHolder.di.getCaptureController().onCaptureResumed()
        ShareOutHolder.release()
    }

    /**
     * At 4x3 in ARGB_8888 (4 bytes per pixel), a row is 16 bytes and the frame is 48 bytes.
     */
    private fun frame(): Bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888)

    @Test
    fun aCapturedFrameGoesToTheSharePort() {
        ShareOutUiViewModel().onFrameCaptured(frame())

        assertEquals(1, pushed.size)
        val p = pushed[0]
        // A stride of 16 is 4 pixels times 4 bytes, so the rows have no padding.
        assertEquals(listOf(4, 3, 16), listOf(p.width, p.height, p.stride))
        // The rectangle covers the whole frame, from (0,0) to (4,3).
        assertEquals(listOf(0, 0, 4, 3), p.rect)
        // The buffer holds the whole frame, from its start: 3 rows of 16 bytes.
        assertEquals(48, p.bytes)
    }

    @Test
    fun framesArriveNoMoreWhilePausedAndAgainOnResume() {
        val viewModel = ShareOutUiViewModel()
        // Capture is marked supported before pausing, so the pause applies to a capture that could
        // run.
        viewModel.updateCaptureSupported(true)

        viewModel.pauseCapture()
        viewModel.onFrameCaptured(frame())
        assertTrue(pushed.isEmpty())

        viewModel.resumeCapture()
        viewModel.onFrameCaptured(frame())
        assertEquals(1, pushed.size)
        // Resets the capture status this view model changed before endMeeting runs.
        viewModel.resetCaptureStatus()
    }
}
