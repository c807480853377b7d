/*
 * Receives IPC calls on the PT side and forwards each one to the PTReceiver given at construction,
 * wrapping the call in runInThreadModeBlocked with the caller's threadMode. Null message arrays
 * become empty arrays and null request ids become empty strings before forwarding, while param and
 * response pass through nullable. When the wrapped call yields null, doActionInPT returns false
 * and each query returns the fallback the caller supplied, so every value-returning method hands
 * back a non-null result.
 */
package us.zoom.component.blbase.blcore.messenger

import us.zoom.component.blbase.blcore.messenger.aidl.PTServiceStub
import us.zoom.component.blbase.blcore.messenger.interfaces.PTReceiver
import us.zoom.component.blbase.blcore.utils.runInThreadModeBlocked

internal class ZmPTServiceBinder(
    private val ptReceiver: PTReceiver,
) : PTServiceStub.Stub() {

    companion object {
        private const val TAG = "ZmPTServiceBinder"
    }

    override fun sendNativeMessageToPT(from: Int, threadMode: Int, message: ByteArray?) {
        // Any result of the wrapped call is discarded, so only the receiver's side effects matter
        // here.
        runInThreadModeBlocked(threadMode) { ptReceiver.sendNativeMessage(from, message ?: ByteArray(0)) }
    }

    override fun responseToPT(from: Int, threadMode: Int, requestId: String?, response: ByteArray?) {
        runInThreadModeBlocked(threadMode) {
            ptReceiver.sendResponse(
                from,
                requestId ?: "",
                response
            )
        }
    }

    override fun doActionInPT(
        from: Int,
        threadMode: Int,
        requestId: String?,
        action: Int,
        param: ByteArray?
    ): Boolean {
        // A receiver that returns false and a wrapped call that yields null both produce false, so
        // callers cannot tell the two cases apart.
        return runInThreadModeBlocked(threadMode) { ptReceiver.doAction(from, requestId ?: "", action, param) } ?: false
    }

    override fun queryBooleanResultInPT(
        from: Int,
        threadMode: Int,
        requestId: String?,
        query: Int,
        fallback: Boolean,
        param: ByteArray?
    ): Boolean {
        return runInThreadModeBlocked(threadMode) { ptReceiver.queryBoolean(from, requestId ?: "", query, param) } ?: fallback
    }

    override fun queryLongResultInPT(
        from: Int,
        threadMode: Int,
        requestId: String?,
        query: Int,
        fallback: Long,
        param: ByteArray?
    ): Long {
        // Example: if the wrapped query yields null and the caller passed fallback = 0L, the
        // method returns 0L.
        return runInThreadModeBlocked(threadMode) { ptReceiver.queryLong(from, requestId ?: "", query, param) } ?: fallback
    }

    override fun queryStringResultInPT(
        from: Int,
        threadMode: Int,
        requestId: String?,
        query: Int,
        fallback: String,
        param: ByteArray?
    ): String {
        return runInThreadModeBlocked(threadMode) { ptReceiver.queryString(from, requestId ?: "", query, param) } ?: fallback
    }

    override fun queryResultInPT(
        from: Int,
        threadMode: Int,
        requestId: String?,
        query: Int,
        fallback: ByteArray,
        param: ByteArray?
    ): ByteArray {
        return runInThreadModeBlocked(threadMode) { ptReceiver.queryBytes(from, requestId ?: "", query, param) } ?: fallback
    }
}
