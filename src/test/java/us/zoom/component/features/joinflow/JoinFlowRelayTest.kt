/*
 * Checks that a whiteboard export passes through the observer dispatcher unchanged. The scope uses
 * Dispatchers.Unconfined, which starts a coroutine in the caller's thread, so a call the
 * dispatcher launches there is recorded before the assertions. recorder builds a dynamic Proxy for
 * the observer interface. It answers equals, hashCode and toString itself, and logs every other
 * method's name with its arguments before returning null.
 */
package us.zoom.component.features.joinflow

import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import us.zoom.component.features.webwhiteboard.api.WebWbObserver
import us.zoom.component.features.webwhiteboard.business.ZmWebWbInterface
import us.zoom.component.sdk.meetingsdk.sink.ObserverDispatcher

class JoinFlowRelayTest {

    private val scope = CoroutineScope(Dispatchers.Unconfined)

    /** An observer that writes down each call it hears, with its arguments. */
    private fun <T> recorder(type: Class<T>, calls: MutableList<Pair<String, List<Any?>>>): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, m, args ->
            when (m.name) {
                "equals" -> proxy === args?.get(0)
                "hashCode" -> System.identityHashCode(proxy)
                "toString" -> "recorder"
                else -> calls.add(m.name to (args?.toList() ?: emptyList())).let { null }
            }
        })

    @Test
    fun exportedWhiteboardFileReachesTheObserverUnchanged() {
        // The name passed in only labels the dispatcher; the scope is what decides where observer
        // calls run.
        val dispatcher = ObserverDispatcher<WebWbObserver>("test", scope)
        val calls = mutableListOf<Pair<String, List<Any?>>>()
        dispatcher.observe(recorder(WebWbObserver::class.java, calls))
        val data = byteArrayOf(1, 2, 3)

        ZmWebWbInterface(dispatcher).onExportFile("board.pdf", data)

        assertEquals("onExportFile", calls.single().first)
        assertEquals("board.pdf", calls.single().second[0])
        // assertArrayEquals compares contents; the cast fails if the second recorded argument is
        // not a ByteArray.
        assertArrayEquals(data, calls.single().second[1] as ByteArray)
    }
}
