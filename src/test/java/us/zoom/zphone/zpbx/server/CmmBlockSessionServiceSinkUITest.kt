/*
 * Tests how CmmBlockSessionServiceSinkUI passes `OnBlockDataChange` on to its listeners. Only
 * listeners that implement BlockDataListener get the numbers. A listener that throws has its
 * exception handed to the default uncaught exception handler instead of out of
 * `OnBlockDataChange`. `clear` empties the shared sink's listeners after each test.
 */
package us.zoom.zphone.zpbx.server

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import us.zoom.core.interfaces.IEventListener

@RunWith(RobolectricTestRunner::class)
class CmmBlockSessionServiceSinkUITest {

    private val sink = CmmBlockSessionServiceSinkUI.getInstance()

    @After
    fun clear() {
        sink.clearListener()
    }

    @Test
    fun blockedNumbersReachOnlyBlockDataListeners() {
        val heard = mutableListOf<List<String?>?>()
        // A plain IEventListener is skipped without error, so `heard` gets exactly one entry.
        sink.addListener(object : IEventListener {})
        sink.addListener(object : CmmBlockSessionServiceSinkUI.BlockDataListener {
            override fun onBlockDataChanged(numbers: List<String?>?) {
                heard += numbers
            }
        })

        sink.OnBlockDataChange(listOf("+14085550100"))

        assertEquals(listOf(listOf("+14085550100")), heard)
    }

    @Test
    fun aFailingListenerGoesToTheUncaughtHandlerInsteadOfTheEngine() {
        val caught = mutableListOf<Throwable>()
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        // The handler collects what reaches it and is restored in `finally`, so other tests keep
        // the usual one.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> caught += e }
        try {
            sink.addListener(object : CmmBlockSessionServiceSinkUI.EmptyBlockDataListener() {
                override fun onBlockDataChanged(numbers: List<String?>?) {
                    throw IllegalStateException("listener failed")
                }
            })

            // The call returns normally, because otherwise the exception would fail the test
            // before the assertion, so the throw can only have reached the handler.
            sink.OnBlockDataChange(null)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous)
        }

        // `single()` also asserts that exactly one failure was handed over.
        assertEquals("listener failed", caught.single().message)
    }
}
