/*
 * Wraps a native merge-call controller handle: it forwards merge requests and connects the shared
 * IMergeCallControllerListenerUI instance to the controller. attachListener initializes that
 * instance if needed before passing its handle. releaseListener acts only on an initialized
 * instance.
 */
package us.zoom.zphone.server

class IMergeCallController(nativeHandle: Long) {
    /**
     * The handle is set once in the init block; a value of zero makes every method return early.
     */
    private val nativeHandle: Long
    private external fun mergeCallImpl(nativeHandle: Long, src_call_id: String, dst_call_id: String): Boolean
    private external fun setListenerImpl(nativeHandle: Long, listenerHandle: Long)
    private external fun clearListenerImpl(nativeHandle: Long)
    fun releaseListener() {
        if (nativeHandle == 0L) {
            return
        }
        val listener = IMergeCallControllerListenerUI.instance
        if (!listener.initialized()) {
            return
        }
        // The native listener is cleared before nativeUninit is called on the shared instance.
        clearListenerImpl(nativeHandle)
        listener.nativeUninit()
    }

    fun attachListener() {
        if (nativeHandle == 0L) {
            return
        }
        val listener = IMergeCallControllerListenerUI.instance
        if (!listener.initialized()) {
            // If initialization yields a zero handle, nothing is attached. An instance that is
            // already initialized skips init and is attached directly through mNativeHandler.
            val handle = listener.init()
            if (handle == 0L) {
                return
            }
        }
        setListenerImpl(nativeHandle, listener.mNativeHandler)
    }

    fun mergeCall(src_call_id: String, dst_call_id: String): Boolean {
        if (nativeHandle == 0L) {
            return false
        }
        return mergeCallImpl(nativeHandle, src_call_id, dst_call_id)
    }

    init {
        this.nativeHandle = nativeHandle
    }
}
