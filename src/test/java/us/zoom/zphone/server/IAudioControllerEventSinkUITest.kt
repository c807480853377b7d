/*
 * Tests how IAudioControllerEventSinkUI passes engine callbacks to its listeners. recorder builds
 * a dynamic proxy of the listener interface that logs each call as its method name plus its
 * argument list. equals and hashCode on the proxy use identity, so the sink can match and remove
 * the same proxy. The second test replaces the default uncaught handler, and restoreHandler puts
 * the earlier one back after each test.
 */
package us.zoom.zphone.server

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import us.zoom.core.interfaces.IEventListener
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class IAudioControllerEventSinkUITest {

    private val sink = IAudioControllerEventSinkUI()
    /**
     * The handler is read when the test instance is built, before any test replaces it.
     */
    private val previousHandler = Thread.getDefaultUncaughtExceptionHandler()

    @After
    fun restoreHandler() {
        Thread.setDefaultUncaughtExceptionHandler(previousHandler)
    }

    /** A listener that writes down each callback it gets, by name and arguments. */
    private fun recorder(calls: MutableList<String>): IAudioControllerEventSinkUI.IAudioControllerEventSink =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IAudioControllerEventSinkUI.IAudioControllerEventSink::class.java)) { proxy, m, args ->
            when (m.name) {
                "equals" -> proxy === args[0]
                "hashCode" -> System.identityHashCode(proxy)
                else -> { calls += m.name + (args?.toList() ?: emptyList<Any>()); null }
            }
        } as IAudioControllerEventSinkUI.IAudioControllerEventSink

    @Test
    fun engineEventsReachEveryListenerOnce() {
        val first = mutableListOf<String>()
        val second = mutableListOf<String>()
        val a = recorder(first)
        sink.addListener(a)
        // Adding the same listener twice leaves it with one registration, so first records each
        // event once.
        sink.addListener(a)
        sink.addListener(recorder(second))

        sink.OnMuteCallResult(true)
        sink.OnSoundPlayEnd(7)
        // After removal, only the second recorder gets the onEnableSIPAudio call.
        sink.removeListener(a)
        sink.OnEnableSIPAudio(1)

        assertEquals(listOf("onMuteCallResult[true]", "onSoundPlayEnd[7]"), first)
        assertEquals(listOf("onMuteCallResult[true]", "onSoundPlayEnd[7]", "onEnableSIPAudio[1]"), second)
    }

    @Test
    fun aForeignListenerStopsTheDispatchAndGoesToTheUncaughtHandler() {
        val caught = mutableListOf<Throwable>()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> caught += e }
        val after = mutableListOf<String>()
        // This listener does not implement the sink's listener interface, so the cast during
        // dispatch fails.
        sink.addListener(object : IEventListener {})
        sink.addListener(recorder(after))

        sink.OnMuteCallResult(false)

        // The sink itself does not throw. Exactly one ClassCastException reaches the uncaught
        // handler, and the recorder added afterwards gets nothing, so dispatch stops at the
        // failing listener.
        assertEquals(1, caught.size)
        assertTrue(caught[0] is ClassCastException)
        assertTrue(after.isEmpty())
    }
}
