/*
 * Tests live data that delivers values only while its owner has reached a required lifecycle
 * state. LifecycleSingleLiveData keeps a value set below that state and hands it over exactly
 * once. SingleLifecycleNodeLiveData drops such a value, and replays an earlier value to a new
 * observer only when built sticky.
 */
package us.zoom.zmsg.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LifecycleSingleLiveDataTest {

    private class Owner : LifecycleOwner {
        /**
         * createUnsafe skips the main-thread check, so the tests set currentState straight from
         * the test thread and every state change takes effect synchronously.
         */
        val registry = LifecycleRegistry.createUnsafe(this)
        override val lifecycle: Lifecycle get() = registry
    }

    @Test
    fun aValueSetWhileOnlyStartedWaitsForResumeAndComesOnce() {
        val owner = Owner().apply { registry.currentState = Lifecycle.State.STARTED }
        val data = LifecycleSingleLiveData<String>(Lifecycle.State.RESUMED)
        val heard = mutableListOf<String>()
        data.observe(owner) { heard += it }

        data.value = "draft"
        assertEquals(emptyList<String>(), heard)
        // The owner goes to RESUMED, back to STARTED, then to RESUMED again. The single expected
        // entry shows the kept value is used up on the first resume and not sent again on the
        // second.
        owner.registry.currentState = Lifecycle.State.RESUMED
        owner.registry.currentState = Lifecycle.State.STARTED
        owner.registry.currentState = Lifecycle.State.RESUMED

        assertEquals(listOf("draft"), heard)
    }

    @Test
    fun aValueHeldBeforeSubscribingIsNotReplayedUnlessSticky() {
        val owner = Owner().apply { registry.currentState = Lifecycle.State.RESUMED }
        val plain = SingleLifecycleNodeLiveData("old")
        val sticky = SingleLifecycleNodeLiveData("old", enableSticky = true)
        val heard = mutableListOf<String>()

        plain.observe(owner) { heard += "plain:$it" }
        sticky.observe(owner) { heard += "sticky:$it" }
        plain.value = "new"

        assertEquals(listOf("sticky:old", "plain:new"), heard)
    }

    @Test
    fun aNodeBelowItsStateDropsTheValue() {
        val owner = Owner().apply { registry.currentState = Lifecycle.State.STARTED }
        val data = SingleLifecycleNodeLiveData<String>(Lifecycle.State.RESUMED)
        val heard = mutableListOf<String>()
        data.observe(owner) { heard += it }

        data.value = "dropped"
        owner.registry.currentState = Lifecycle.State.RESUMED

        assertEquals(emptyList<String>(), heard)
    }
}
