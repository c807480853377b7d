/*
 * Wraps a native call-service handle. It reads call items by index or by call id, and it attaches
 * or detaches the shared IAvayaCallServiceListenerUI's native handler. Every method returns 0 or
 * does nothing when the handle is 0.
 */
package us.zoom.zphone.zpsi.server.avaya

import us.zoom.zphone.zpsi.server.IPSICallService

class IAvayaCallService(nativeHandle: Long) : IPSICallService(nativeHandle) {

    companion object {
        private const val TAG = "IAvayaCallService"
    }

    override fun getCallBaseItemByIndex(index: Int): Long {
        // A zero handle short-circuits before any native call, so index 3 on a zero handle returns
        // 0.
        if (nativeHandle == 0L) return 0L
        return getCallItemByIndexImpl(nativeHandle, index)
    }

    override fun getCallBaseItemByCallId(callId: String?): Long {
        // A null call id is treated like a missing handle and returns 0 without reaching native
        // code.
        if (nativeHandle == 0L || callId == null) return 0L
        return getCallItemByCallIDImpl(nativeHandle, callId)
    }

    override fun onPrepare() {
        if (nativeHandle == 0L) return
        val listener =
            IAvayaCallServiceListenerUI.instance.apply {
                // This return exits onPrepare, so a listener that was never initialized is not
                // initialized just to be removed.
                if (!initialized()) return
            }
        removeListenerImpl(nativeHandle, listener.mNativeHandler)
    }

    override fun onStateChanged() {
        if (nativeHandle == 0L) return
        val listener = IAvayaCallServiceListenerUI.instance.apply {
            // Initializes the shared listener on demand; if init() returns 0 the method returns
            // and nothing is registered.
            if (!initialized() && init() == 0L) return
        }
        setListenerImpl(nativeHandle, listener.mNativeHandler)
    }

    //region Native and callback methods
    private external fun setListenerImpl(nativeHandle: Long, listenerHandler: Long)
    private external fun removeListenerImpl(nativeHandle: Long, listenerHandler: Long)

    private external fun getCallItemByIndexImpl(nativeHandle: Long, index: Int): Long
    private external fun getCallItemByCallIDImpl(nativeHandle: Long, callId: String): Long

    //endregion

}
