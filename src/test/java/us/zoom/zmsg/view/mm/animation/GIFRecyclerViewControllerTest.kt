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
        private var running = true
        override fun start() { running = true }
        override fun stop() { running = false }
        override fun isRunning() = running
    }

    private fun view(gif: Gif) =
        GifAnimationView(RuntimeEnvironment.getApplication()).apply { setImageDrawable(gif) }

    @Test
    fun pausingStopsTheListsGifsAndViewsAddedOrFilledMeanwhileStayStillUntilResumed() {
        val controller = GIFRecyclerViewController()
        val first = Gif()
        val firstView = view(first)
        controller.addAnimationViewListener(firstView)
        controller.addAnimationViewListener(firstView)

        controller.pausePlayback()
        assertEquals(false, first.isRunning)
        assertEquals(1, firstView.state)

        val second = Gif()
        val secondView = view(second)
        controller.addAnimationViewListener(secondView)
        assertEquals(false, second.isRunning)
        val later = Gif()
        secondView.setImageDrawable(later)
        assertEquals(false, later.isRunning)

        controller.removeAnimationViewListener(firstView)
        controller.resumePlayback()
        assertEquals(true, later.isRunning)
        assertEquals(0, secondView.state)
        assertEquals(false, first.isRunning)
    }
}
