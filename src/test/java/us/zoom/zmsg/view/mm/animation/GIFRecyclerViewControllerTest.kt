/*
 * Tests that GIFRecyclerViewController pauses and resumes the GifAnimationView instances it
 * tracks. The test drawable's running flag shows whether start or stop was last called. A view
 * added while paused is stopped at once. A view added twice and then removed once is not restarted
 * by resumePlayback.
 */
package us.zoom.zmsg.view.mm.animation

import android.graphics.drawable.Animatable
import android.graphics.drawable.ColorDrawable
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GIFRecyclerViewControllerTest {

    class Gif : ColorDrawable(), Animatable {
        /**
         * Starts true, so a false result can only come from the controller calling stop.
         */
        private var running = true
        override fun start() { running = true }
        override fun stop() { running = false }
        override fun isRunning() = running
    }

    private fun view(gif: Gif) =
        GifAnimationView(RuntimeEnvironment.getApplication()).apply { setImageDrawable(gif) }

    @Test
    fun pausingStopsTheListsGifsAndViewsAddedMeanwhileStayStillUntilResumed() {
        val controller = GIFRecyclerViewController()
        val first = Gif()
        val firstView = view(first)
        controller.addAnimationViewListener(firstView)
        controller.addAnimationViewListener(firstView)

        controller.pausePlayback()
        assertEquals(false, first.isRunning)

        val second = Gif()
        val secondView = view(second)
        controller.addAnimationViewListener(secondView)
        assertEquals(false, second.isRunning)

        controller.removeAnimationViewListener(firstView)
        controller.resumePlayback()
        assertEquals(true, second.isRunning)
        assertEquals(false, first.isRunning)
    }
}
