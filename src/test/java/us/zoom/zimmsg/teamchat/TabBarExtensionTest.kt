/*
 * Checks two pieces of shared team chat code. The first is how long the tab bar and pager view
 * models handed out by getTabBarViewModel and getPagerViewModel live: while a screen observed
 * through lifecycleObserver is alive, the same instances come back, and after it is destroyed new
 * ones do. The second is the list helpers removeFirstIndex, getAt and checkIndexOrElse at
 * positions inside and outside a list.
 */
package us.zoom.zimmsg.teamchat

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TabBarExtensionTest {

    @Test
    fun theSharedTabBarAndPagerLastUntilTheObservedScreenIsDestroyed() {
        val screen = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override val lifecycle: Lifecycle get() = registry
        }
        // The observer is added before any state change, so it receives every event up to
        // DESTROYED.
        screen.registry.addObserver(lifecycleObserver)
        screen.registry.currentState = Lifecycle.State.RESUMED
        val tabBar = getTabBarViewModel()
        val pager = getPagerViewModel()
        assertSame(tabBar, getTabBarViewModel())

        // CREATED is stopped but not destroyed, so the same pager instance is still returned.
        screen.registry.currentState = Lifecycle.State.CREATED
        assertSame(pager, getPagerViewModel())

        // Only reaching DESTROYED makes both getters hand out new instances.
        screen.registry.currentState = Lifecycle.State.DESTROYED
        assertNotSame(tabBar, getTabBarViewModel())
        assertNotSame(pager, getPagerViewModel())
    }

    @Test
    fun positionsOutsideTheCollectionAreRefusedOrReported() {
        val statuses = mutableListOf("a", "b", "b")
        // Only the first "b", at index 1, is removed, and its index is returned; the second "b"
        // stays.
        assertEquals(1, statuses.removeFirstIndex("b"))
        assertEquals(listOf("a", "b"), statuses)
        // A missing element gives -1 and leaves the list as it was.
        assertEquals(-1, statuses.removeFirstIndex("c"))

        assertEquals("b", statuses.getAt(1))
        val error = assertThrows(RuntimeException::class.java) { statuses.getAt(2) }
        // The message holds the asked position and the range from 0 to the size, here 2.
        assertEquals("position[2] out of range(0,2)", error.message)

        val calls = mutableListOf<String>()
        // Position 1 is in range, so only the next block runs.
        checkIndexOrElse(statuses, 1, { calls.add("error"); "" }, { calls.add("stop"); null }, { calls.add("next") })
        // Out of range: the stop block runs first; only when it gives nothing is the error block run.
        checkIndexOrElse(statuses, 2, { calls.add("error"); "" }, { calls.add("stop"); "stopped" }, { calls.add("next") })
        // With -1 the stop block returns null, so it is followed by the error block, which gives
        // the trailing "stop", "error" below.
        checkIndexOrElse(statuses, -1, { calls.add("error"); "" }, { calls.add("stop"); null }, { calls.add("next") })
        assertEquals(listOf("next", "stop", "stop", "error"), calls)
    }
}
