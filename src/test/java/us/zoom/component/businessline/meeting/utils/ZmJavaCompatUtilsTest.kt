/*
 * Checks that runOnMainThreadDelayed posts its runnable to the main looper. Advancing the looper
 * by one second leaves it unrun. A second one-second step reaches the 2,000 ms delay and runs it
 * once, on the test's own thread.
 */
package us.zoom.component.businessline.meeting.utils

import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ZmJavaCompatUtilsTest {

    @Test
    fun runnableRunsOnTheMainThreadAfterItsDelay() {
        val ran = mutableListOf<Thread>()
        ZmJavaCompatUtils.runOnMainThreadDelayed({ ran.add(Thread.currentThread()) }, 2_000L)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(0, ran.size)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(listOf(Thread.currentThread()), ran)
    }
}
