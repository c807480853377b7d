/*
 * Tests IMTaskCache, which gathers tasks submitted within its delay and hands them to its callback
 * as one list. Tasks are submitted on an activity's lifecycleScope, and the main looper is
 * advanced by the delay to let a batch fire. The tests show that duplicates are dropped and first
 * submission order is kept. A pause holds tasks back, resume with false sends them, and resume
 * with true drops them. With a zero delay, each task goes at once, duplicates included.
 */
package us.zoom.zimmsg.comm

import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class IMTaskCacheTest {

    private val scope = Robolectric.buildActivity(ComponentActivity::class.java).setup().get().lifecycleScope
    /**
     * JUnit creates a new test class instance for each test, so this list starts empty every time.
     */
    private val batches = mutableListOf<List<String>>()

    @Test
    fun tasksWithinTheDelayComeOnceInOneBatchInFirstOrder() {
        val cache = IMTaskCache<String>(100) { batches += it }
        cache.submitInScope(scope, "b")
        cache.submitAllInScope(scope, listOf("a", "b"))
        assertEquals(0, batches.size)

        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)

        // b came first, then a; the second b was already held, so the single batch is b, a.
        assertEquals(listOf(listOf("b", "a")), batches)
    }

    @Test
    fun aPausedCacheKeepsItsTasksUntilResumedOrCleared() {
        val cache = IMTaskCache<String>(100) { batches += it }
        cache.submitInScope(scope, "a")
        cache.pause()
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertEquals(0, batches.size)

        cache.resume(scope, false)
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertEquals(listOf(listOf("a")), batches)

        cache.submitInScope(scope, "b")
        cache.pause()
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
        // Resuming with true drops the held b, so no second batch arrives.
        cache.resume(scope, true)
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertEquals(listOf(listOf("a")), batches)
    }

    @Test
    fun withoutADelayEachTaskGoesAtOnce() {
        val cache = IMTaskCache<String>(0) { batches += it }
        cache.submitInScope(scope, "a")
        cache.submitInScope(scope, "a")
        // With delay 0 nothing is held, so the same task submitted twice gives two one-item
        // batches synchronously.
        assertEquals(listOf(listOf("a"), listOf("a")), batches)
    }
}
