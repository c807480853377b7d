/*
 * Drives ZmPTServiceBinder through raw Binder transactions, the way a caller in another process
 * would, and checks what reaches the PTReceiver and what comes back in the reply. Each test wraps
 * a Receiver that records actions and answers no query. call() writes the interface token and the
 * arguments, sends them, and rewinds the reply for reading. The tests pin two conversions: a null
 * request id reaches the receiver as an empty string, and a null query answer is replaced by the
 * fallback the caller wrote.
 */
package us.zoom.component.blbase.blcore.messenger

import android.os.IBinder
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import us.zoom.component.blbase.blcore.messenger.aidl.PTServiceStub
import us.zoom.component.blbase.blcore.messenger.interfaces.PTReceiver

@RunWith(RobolectricTestRunner::class)
class ZmPTServiceBinderTest {

    /** The main side's receiver: it takes actions and knows no query. */
    private class Receiver : PTReceiver {
        /**
         * Each action the binder forwards, as (from, requestId, action); the param is dropped.
         */
        val actions = mutableListOf<Triple<Int, String, Int>>()

        override fun sendNativeMessage(from: Int, message: ByteArray) {}
        /**
         * Returns true, which the binder writes back to the caller as the int 1.
         */
        override fun doAction(from: Int, requestId: String, action: Int, param: ByteArray?): Boolean {
            actions += Triple(from, requestId, action)
            return true
        }
        override fun sendResponse(from: Int, requestId: String, response: ByteArray?) {}
        /**
         * Every query answers null, so each query test sees how the binder behaves when the main
         * side has no answer.
         */
        override fun queryBoolean(from: Int, requestId: String, query: Int, param: ByteArray?): Boolean? = null
        override fun queryLong(from: Int, requestId: String, query: Int, param: ByteArray?): Long? = null
        override fun queryString(from: Int, requestId: String, query: Int, param: ByteArray?): String? = null
        override fun queryBytes(from: Int, requestId: String, query: Int, param: ByteArray?): ByteArray? = null
    }

    /**
     * The thread mode travels as its enum ordinal; every call here writes Unspecified.
     */
    private val inline = IZmBusinessLineThreadMode.Unspecified.ordinal

    /**
     * Sends one transaction with the given code and returns the reply, rewound to its start; the
     * caller reads the result and recycles the reply.
     */
    private fun call(binder: IBinder, code: Int, write: Parcel.() -> Unit): Parcel {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        // The stub checks this token before it reads any argument, so it must be written first.
        data.writeInterfaceToken(PTServiceStub.Stub.DESCRIPTOR)
        data.write()
        // transact returns false for a code the binder does not handle, which fails the test here
        // instead of leaving an empty reply to be misread.
        assertTrue(binder.transact(code, data, reply, 0))
        // The in-process call has finished when transact returns, so the data parcel is no longer
        // needed.
        data.recycle()
        // transact leaves the reply's position after what the binder wrote, so reading must start
        // again from 0.
        reply.setDataPosition(0)
        // Throws if the binder wrote an exception header instead of a result, so an error inside
        // the binder fails the test.
        reply.readException()
        return reply
    }

    @Test
    fun aLinesActionReachesTheMainSideWithAnEmptyRequestIdForNone() {
        val receiver = Receiver()
        val binder = ZmPTServiceBinder(receiver)

        // Arguments in order: from 1, thread mode, a null request id, action 4 and no param.
        val reply = call(binder, IBinder.FIRST_CALL_TRANSACTION + 2) { // doActionInPT
            writeInt(1); writeInt(inline); writeString(null); writeInt(4); writeByteArray(null)
        }

        // The boolean result is written as an int, and 1 means true.
        assertEquals(1, reply.readInt())
        assertEquals(listOf(Triple(1, "", 4)), receiver.actions)
        reply.recycle()
    }

    @Test
    fun aQueryTheMainSideCannotAnswerGetsTheCallersFallback() {
        val binder = ZmPTServiceBinder(Receiver())

        val long = call(binder, IBinder.FIRST_CALL_TRANSACTION + 4) { // queryLongResultInPT
            // For a query, the fallback (42L) sits after the query number and before the param.
            writeInt(1); writeInt(inline); writeString("r"); writeInt(0); writeLong(42L); writeByteArray(null)
        }
        // The receiver returned null, so the reply carries the fallback 42 unchanged.
        assertEquals(42L, long.readLong())
        long.recycle()

        val text = call(binder, IBinder.FIRST_CALL_TRANSACTION + 5) { // queryStringResultInPT
            writeInt(1); writeInt(inline); writeString("r"); writeInt(0); writeString("none"); writeByteArray(null)
        }
        assertEquals("none", text.readString())
        text.recycle()
    }
}
