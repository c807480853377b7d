/*
 * The test takes ShareOutUiListenerAndHostViewModel from the activity through getInstance and
 * checks that repeated lookups return the same object. Two Recorder listeners write into one log,
 * so the order of delivery across listeners is visible. Every event goes to all listeners still
 * registered, in registration order. Questions about capture and annotation are answered by the
 * bound host, and are false while none is bound. After onCleared, events reach no listener and the
 * host answers are false again.
 */
package us.zoom.feature.shareout.ui.viewmodel

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import us.zoom.feature.shareout.data.ShareOutContentInfo
import us.zoom.feature.shareout.state.CaptureFrameState
import us.zoom.feature.shareout.ui.fragment.ShareOutHost
import us.zoom.feature.shareout.ui.fragment.ShareOutUiListener
import us.zoom.feature.shareout.ui.view.ShareOutBaseView
import us.zoom.feature.shareout.ui.viewmodel.ShareOutUiListenerAndHostViewModel.Companion.getInstance

/** The share-out screen and its meeting host talk through one view model of their activity. */
@RunWith(RobolectricTestRunner::class)
class ShareOutUiListenerAndHostViewModelTest {
    /**
     * Each callback appends "name event" to the shared log, so entries from both recorders
     * interleave in call order.
     */
    private class Recorder(val name: String, val log: MutableList<String>) : ShareOutUiListener {
        override fun onContainerInitialized(container: FrameLayout, context: Context) { log += "$name container" }
        override fun onContentInitialized(info: ShareOutContentInfo, baseShareOutView: ShareOutBaseView) { log += "$name content $info" }
        override fun onNewCachedCreated(bitmap: Bitmap, canvas: Canvas) { log += "$name cached" }
        override fun onDrawingBitmap(canvas: Canvas?) { log += "$name drawing" }
        /**
         * Logs only the state's simple class name, for example "a PausedState".
         */
        override fun onCapturingFrameStateChanged(state: CaptureFrameState) { log += "$name ${state.javaClass.simpleName}" }
        override fun onFlashLightButtonNeedRefresh() { log += "$name flash" }
        override fun onFlashLightButtonHeightChanged(height: Int) { log += "$name flash $height" }
        override fun disableAnnotation() { log += "$name no annotation" }
    }

    @Test
    fun eventsReachEveryListenerInOrderAndQuestionsTheBoundHost() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val viewModel = activity.getInstance()
        // A second lookup on the same activity must give back the identical view model.
        assertSame(viewModel, activity.getInstance())
        val log = mutableListOf<String>()
        val first = Recorder("a", log)
        viewModel.registerListener(first)
        viewModel.registerListener(Recorder("b", log))

        // The logged text comes from the data class toString of WebViewContentInfo, which is why
        // the expected strings spell out its field.
        viewModel.onContentInitialized(ShareOutContentInfo.WebViewContentInfo("https://example.org"), shownContent)
        viewModel.onCapturingFrameStateChanged(CaptureFrameState.PausedState)
        viewModel.unregisterListener(first)
        // Only "b flash 48" appears, because recorder a was unregistered just before.
        viewModel.onFlashLightButtonHeightChanged(48)
        assertEquals(
            listOf(
                "a content WebViewContentInfo(url=https://example.org)", "b content WebViewContentInfo(url=https://example.org)",
                "a PausedState", "b PausedState", "b flash 48"
            ),
            log
        )

        // With no host bound, the query answers false.
        assertFalse(viewModel.isHostCapturing())
        viewModel.bindHost(object : ShareOutHost {
            override fun isHostCapturing() = true
            override fun isHostAnnotating() = false
        })
        // Once a host is bound, both answers come from it: true for capturing and false for
        // annotating.
        assertTrue(viewModel.isHostCapturing())
        assertFalse(viewModel.isHostAnnotating())

        // onCleared is called directly. After it, disableAnnotation adds no entry (the log stays
        // at 5) and the host query returns to false.
        viewModel.onCleared()
        viewModel.disableAnnotation()
        assertFalse(viewModel.isHostCapturing())
        assertEquals(5, log.size)
    }

    /** Some content view; the relay only hands it on. */
    private val shownContent = object : ShareOutBaseView {
        override fun start() {}
        override fun pause() {}
        override fun resume() {}
        override fun stop() {}
        override fun releaseResource() {}
        override fun onVideoRotationChanged() {}
        override fun needsFullScreen() = false
    }
}
