/*
 * Receives IPC calls on the BL side and forwards each one to the BLReceiver supplied at
 * construction, wrapping the call in runInThreadModeBlocked with the caller's threadMode. Nullable
 * arguments are normalised before forwarding: a null message becomes an empty byte array and a
 * null requestId becomes an empty string, while param and response stay nullable. The methods that
 * return a value fall back when the wrapped call yields null. doActionInBL then returns false, and
 * each query method returns the fallback the caller passed in.
 */
package us.zoom.component.blbase.blcore.messenger

import us.zoom.component.blbase.blcore.messenger.aidl.IBLService.BLServiceStub
import us.zoom.component.blbase.blcore.messenger.interfaces.BLReceiver
import us.zoom.component.blbase.blcore.utils.runInThreadModeBlocked

internal class ZmBLServiceBinder(private val blReceiver: BLReceiver) : BLServiceStub() {

    companion object {
        private const val TAG = "ZmBLServiceBinder"
    }

    override fun sendNativeMessageToBL(to: Int, threadMode: Int, message: ByteArray?) {
        // Any result of the wrapped call is discarded, so only the receiver's side effects matter
        // here.
        runInThreadModeBlocked(threadMode) { blReceiver.sendNativeMessage(to, message ?: ByteArray(0)) }
    }

    override fun doActionInBL(
        to: Int,
        threadMode: Int,
        requestId: String?,
        action: Int,
        param: ByteArray?
    ): Boolean {
        return runInThreadModeBlocked(threadMode) { blReceiver.doAction(to, requestId ?: "", action, param) } ?: false
    }

    override fun queryBooleanResultInBL(
        to: Int,
        threadMode: Int,
        requestId: String?,
        query: Int,
        fallback: Boolean,
        param: ByteArray?
    ): Boolean {
        // Example: if the wrapped query yields null and the caller passed fallback = true, the
        // method returns true.
        return runInThreadModeBlocked(threadMode) { blReceiver.queryBoolean(to, requestId ?: "", query, param) } ?: fallback
    }

    override fun queryLongResultInBL(
        to: Int,
        threadMode: Int,
        requestId: String?,
        query: Int,
        fallback: Long,
        param: ByteArray?
    ): Long {
        return runInThreadModeBlocked(threadMode) { blReceiver.queryLong(to, requestId ?: "", query, param) } ?: fallback
    }

    override fun queryStringResultInBL(
        to: Int,
        threadMode: Int,
        requestId: String?,
        query: Int,
        fallback: String,
        param: ByteArray?
    ): String {
        return runInThreadModeBlocked(threadMode) { blReceiver.queryString(to, requestId ?: "", query, param) } ?: fallback
    }

    override fun queryResultInBL(
        to: Int,
        threadMode: Int,
        requestId: String?,
        query: Int,
        fallback: ByteArray,
        param: ByteArray?
    ): ByteArray {
        return runInThreadModeBlocked(threadMode) { blReceiver.queryBytes(to, requestId ?: "", query, param) } ?: fallback
    }

    override fun responseToBL(to: Int, threadMode: Int, requestId: String?, response: ByteArray?) {
        runInThreadModeBlocked(threadMode) {
            // Unlike message, response is passed on as-is, and null stays null.
            blReceiver.sendResponse(
                to,
                requestId ?: "",
                response
            )
        }
    }
}
