/*
 * Tests the ICallServiceListenerUI singleton. Call status and terminate events should reach both
 * the adapter listeners and CallEventHub in the order they are sent. A null registration result
 * should still reach listeners. An exception from a listener should go to the default uncaught
 * handler. Because the singleton outlives each test, tearDown removes this class's listener.
 */
package us.zoom.zphone.server

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import us.zoom.zphone.CallEventHub
import us.zoom.zphone.RegisterResult

@RunWith(RobolectricTestRunner::class)
class ICallServiceListenerUITest {

    private val ui = ICallServiceListenerUI.instance
    private val seen = mutableListOf<String>()
    private val listener = object : ICallServiceListenerUI.ICallServiceListenerAdapter() {
        override fun OnCallStatusUpdate(callId: String, status: Int) {
            seen += "status $callId $status"
        }

        override fun OnCallTerminate(callId: String, reason: Int) {
            seen += "terminate $callId $reason"
        }

        override fun OnRegisterResult(result: RegisterResult) {
            seen += "register ${result.getRegisterStatus()} ${result.getResponseMessage()}"
        }
    }

    @After
    fun tearDown() {
        ui.removeListener(listener)
    }

    @Test
    fun callEventsReachTheCallHubAndTheListenersInOrder() = runBlocking {
        ui.addListener(listener)
        // UNDISPATCHED runs the async body at once, up to its first suspension, so collection
        // starts before the two calls below. With the default start, collection would begin only
        // when the test suspends at await, after the events were already sent.
        val hubEvents = async(start = CoroutineStart.UNDISPATCHED) {
            // take(2) ends the collection after two events, so await returns.
            CallEventHub.getInstance().events.take(2).toList()
        }

        ui.OnCallStatusUpdate("c1", 3)
        ui.OnCallTerminate("c1", 7)

        assertEquals(listOf("status c1 3", "terminate c1 7"), seen)
        assertEquals(
            listOf(CallEventHub.CallEvent.StatusUpdate("c1", 3), CallEventHub.CallEvent.Terminate("c1", 7)),
            hubEvents.await()
        )
    }

    @Test
    fun aRegistrationWithoutAnAnswerStillReachesTheListeners() {
        ui.addListener(listener)

        ui.OnRegisterResult(null)

        // A null result still reaches listeners, as a RegisterResult with status 0 and a null
        // message.
        assertEquals(listOf("register 0 null"), seen)
    }

    @Test
    fun aFailingListenerGoesToTheUncaughtHandlerInsteadOfTheEngine() {
        val failing = object : ICallServiceListenerUI.ICallServiceListenerAdapter() {
            override fun OnCallTerminate(callId: String, reason: Int) = throw IllegalStateException("boom")
        }
        var caught: Throwable? = null
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> caught = e }
        try {
            ui.addListener(failing)
            // The exception from failing goes to the uncaught handler, and this call returns
            // normally.
            ui.OnCallTerminate("c2", 1)
        } finally {
            // Removing the listener and restoring the handler in finally keeps the singleton and
            // the thread clean even if the call throws.
            ui.removeListener(failing)
            Thread.setDefaultUncaughtExceptionHandler(previous)
        }
        assertEquals("boom", caught?.message)
        // This class's own listener is never added in this test, so seen stays empty.
        assertNull(seen.firstOrNull())
    }
}
