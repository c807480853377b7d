/*
 * Tests collectInViewScope on a fragment. While the activity is only started, a flow event reaches
 * the handler only if its canRunInBackground returns true. Once the activity is resumed, every
 * event reaches it. It also checks that resolveFragmentManager on an added fragment returns the
 * activity's support fragment manager.
 */
package us.zoom.zmsg.util

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import us.zoom.uicommon.fragment.ZMFragment
import us.zoom.zmsg.dataflow.BackgroundAwareEvent

@RunWith(RobolectricTestRunner::class)
class QuickAccessTest {

    class Screen : ZMFragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context)
    }

    class Event(private val background: Boolean) : BackgroundAwareEvent {
        override fun canRunInBackground() = background
    }

    @Test
    fun eventsReachAScreenOnlyWhileItIsInFrontUnlessTheyMayRunInTheBackground() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).create().start()
        val screen = Screen()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        // The extra buffer lets tryEmit succeed without suspending, even though the collector runs
        // only when the main looper is idled.
        val flow = MutableSharedFlow<Event>(extraBufferCapacity = 8)
        val heard = mutableListOf<Event>()
        screen.collectInViewScope(flow) { heard += it }
        ShadowLooper.idleMainLooper()

        val inBackground = Event(true)
        // The activity is started but not resumed here, so this event is skipped and never
        // delivered later. The final list holds only inBackground and inFront.
        flow.tryEmit(Event(false))
        flow.tryEmit(inBackground)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(inBackground), heard)

        controller.resume()
        val inFront = Event(false)
        flow.tryEmit(inFront)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(inBackground, inFront), heard)
        assertSame(controller.get().supportFragmentManager, screen.resolveFragmentManager())
    }
}
