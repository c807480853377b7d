/*
 * Pushes an EventAction from a background thread onto a ZMActivity's eventTaskManager, then drains
 * the main looper and checks the action recorded the main thread as the one it ran on.
 */
package us.zoom.core.event

import android.os.Looper
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import us.zoom.uicommon.activity.ZMActivity
import kotlin.concurrent.thread

/** A task pushed from another thread runs on the main one. */
@RunWith(RobolectricTestRunner::class)
class EventTaskManagerTest {

    @Test
    fun aTaskPushedFromAnotherThreadRunsOnTheMainOne() {
        val activity = Robolectric.buildActivity(ZMActivity::class.java).setup().get()
        var ranOn: Thread? = null
        // join makes the push finish before the main looper is drained, so the queued task is
        // there for idle to run.
        thread {
            activity.eventTaskManager.push(object : EventAction("t") {
                override fun run(ui: EventUi) {
                    ranOn = Thread.currentThread()
                }
            })
        }.join()
        // Robolectric runs main-looper work only when told, so the action runs here.
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(Looper.getMainLooper().thread, ranOn)
    }
}
