/*
 * Wraps a native E2EE call-controller handle and returns early from every method when that handle
 * is 0. It wires the controller to the shared IE2EECallListenerUI: attachListener initializes that
 * listener if needed before registering its handle, and release unregisters it before
 * uninitializing it.
 */
package us.zoom.zphone.zpbx.server

public class IE2EECallController(private val mNativeHandler: Long) {

    public fun release() {
        if (mNativeHandler == 0L) {
            return
        }

        val listener = IE2EECallListenerUI.instance
        if (!listener.initialized()) {
            return
        }

        // Clearing comes first, so the controller no longer holds the listener handle by the time
        // nativeUninit resets it to 0.
        clearListenerImpl(mNativeHandler)
        listener.nativeUninit()
    }

    private external fun startE2EEImpl(nativeHandler: Long, callId: String): Boolean
    private external fun setListenerImpl(nativeHandler: Long, listenerHandler: Long)
    private external fun clearListenerImpl(nativeHandler: Long)

    public fun startE2EE(callId: String): Boolean {
        if (mNativeHandler == 0L) {
            return false
        }

        return startE2EEImpl(mNativeHandler, callId)
    }

    public fun getNativeHandle(): Long {
        return mNativeHandler
    }

    public fun attachListener() {
        if (mNativeHandler == 0L) {
            return
        }

        val listenerUI = IE2EECallListenerUI.instance

        // Because of the short-circuit, init() runs only when the listener is not yet initialized,
        // and a 0 result leaves no handle to register.
        if (!listenerUI.initialized() && listenerUI.init() == 0L) {
            return
        }

        setListenerImpl(mNativeHandler, listenerUI.mNativeHandler)
    }
}
