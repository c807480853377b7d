/*
 * Registers small named tasks with per-phase init managers and checks when each task runs and on
 * which thread. Each task records its name in a synchronized list and its thread in a synchronized
 * map, since tasks that are not main-thread tasks write from other threads. The tests cover
 * dependency order with main-thread tasks on the caller's thread, a dependency that names no task,
 * and a main-thread task whose dependency belongs to another phase's manager.
 */
package us.zoom.android.initializaition

import java.util.Collections
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class InitManagerTest {

    /**
     * Synchronized because background tasks and the calling thread both append to it.
     */
    private val ran: MutableList<String> = Collections.synchronizedList(mutableListOf())
    private val threads: MutableMap<String, Thread> = Collections.synchronizedMap(mutableMapOf())

    // The flow keeps one node per task class, so each task is a class of its own.
    private abstract inner class Step(
        private val name: String,
        private val main: Boolean,
        override val dependencies: List<String>
    ) : InitTask<InitOptions> {
        override fun isMainThread() = main

        override fun execute(options: InitOptions) {
            threads[name] = Thread.currentThread()
            ran.add(name)
        }
    }

    @Test
    fun tasksRunAfterTheirDependenciesMainThreadOnesOnTheCaller() {
        // Each test uses a phase name no other test uses, so registrations from one test do not
        // reach another.
        val manager = InitManager.getInstance(RuntimeEnvironment.getApplication(), "orderPhase")
        manager.addTask("cache", object : Step("cache", false, emptyList()) {})
        manager.addTask("ui", object : Step("ui", true, listOf("cache")) {})
        manager.addTask("sync", object : Step("sync", true, listOf("ui")) {})
        var finished = false
        manager.addInitFlowListener(object : InitFlowListener {
            override fun onInitStart() {}
            override fun onInitFinish() { finished = true }
        })

        // The checks right after this call expect every task done and the listener told, so
        // startInit(true) must wait for the whole flow.
        manager.startInit(true)

        assertEquals(listOf("cache", "ui", "sync"), ran)
        assertSame(Thread.currentThread(), threads["ui"])
        // cache is not a main-thread task, so it ran on another thread even though ui waited for
        // it.
        assertNotSame(Thread.currentThread(), threads["cache"])
        assertEquals(true, finished)
    }

    @Test
    fun aTaskWhoseDependencyIsUnknownStillRuns() {
        val manager = InitManager.getInstance(RuntimeEnvironment.getApplication(), "missingPhase")
        // notRegistered names no task in this phase, and report must still run rather than wait
        // for it.
        manager.addTask("report", object : Step("report", true, listOf("notRegistered")) {})

        manager.startInit(true)

        assertEquals(listOf("report"), ran)
    }

    @Test
    fun aMainThreadTaskWaitingOnAnotherPhasesTaskLetsTheFlowFinish() {
        // prefs is registered on a different phase's manager, and that manager is never started
        // here.
        InitManager.getInstance(RuntimeEnvironment.getApplication(), "earlyPhase")
            .addTask("prefs", object : Step("prefs", false, emptyList()) {})
        val manager = InitManager.getInstance(RuntimeEnvironment.getApplication(), "crossPhase")
        manager.addTask("banner", object : Step("banner", true, listOf("prefs")) {})
        manager.addTask("index", object : Step("index", false, emptyList()) {
            override fun execute(options: InitOptions) {
                // The 200 ms sleep keeps this background task running for a while after the flow
                // has begun.
                Thread.sleep(200)
                super.execute(options)
            }
        })

        // The flow runs on a daemon thread with a 5 s join, so a flow that never finishes fails
        // the isAlive check instead of hanging the test run.
        val flow = thread(isDaemon = true) { manager.startInit(true) }
        flow.join(5000)

        assertFalse(flow.isAlive)
        // Sorted because tasks on different threads finish in no fixed order; prefs also appears
        // even though its own manager was never started.
        assertEquals(listOf("banner", "index", "prefs"), ran.sorted())
    }
}
